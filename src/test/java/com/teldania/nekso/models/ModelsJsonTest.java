/*
 * Checks that JSONParser turns the models into JSON and back. An ActorLocation written out and
 * read back through the base Message type comes back as an ActorLocation that holds a DriverInfo.
 * A GeoJSON Point keeps longitude before latitude. Input that cannot be parsed gives null rather
 * than an exception.
 */
package com.teldania.nekso.models;

import com.teldania.nekso.rest.models.Point;
import com.teldania.nekso.utils.JSONParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The JSON the server and the MQTT drivers send reads back as the app's models.
 */
public class ModelsJsonTest {

    @Test
    public void aDriverLocationReadsBackAsAMessageOfItsOwnKind() {
        DriverInfo driver = new DriverInfo();
        driver.setId("d1");
        String json = JSONParser.writeValueAString(new ActorLocation.Builder().setId("l1").setTimestamp(5)
                .setActorInfo(driver).setGeolocation(new Geolocation(10.5, -66.9)).setStatus(ActorStatus.AVAILABLE).build());

        // Reading as the base Message class needs the concrete type to be written into the JSON;
        // the instanceof checks prove that both classes come back, not just the field values.
        Message<?> message = JSONParser.readValue(json, Message.class);
        assertTrue(message instanceof ActorLocation);
        ActorLocation location = (ActorLocation) message;
        assertTrue(location.getActorInfo() instanceof DriverInfo);
        assertEquals("d1", location.getActorInfo().getId());
        assertEquals(10.5, location.getGeolocation().getLatitude(), 0);
        assertEquals(-66.9, location.getGeolocation().getLongitude(), 0);
    }

    @Test
    public void pointsAreLongitudeFirstAndBadJsonGivesNull() {
        // The coordinates [-66.9, 10.5] give latitude 10.5, so the second element is the latitude.
        Point point = JSONParser.readValue("{\"type\":\"Point\",\"coordinates\":[-66.9,10.5]}", Point.class);
        assertEquals(10.5, point.toGeolocation().getLatitude(), 0);
        assertEquals("{\"type\":\"Point\",\"coordinates\":[-66.9,10.5]}",
                JSONParser.writeValueAString(Point.from(new Geolocation(10.5, -66.9))));
        // A parse failure returns null instead of throwing.
        assertNull(JSONParser.readValue("{not json", Point.class));
    }
}
