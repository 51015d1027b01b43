package com.teldania.nekso.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.teldania.nekso.server.LocalServer.log;
import static com.teldania.nekso.server.LocalServer.obj;

/**
 * Stand-in for the MQTT server and the drivers behind it: a Moquette broker that takes the app's
 * client id with a token of the REST API as password, and simulated drivers. A few drivers are
 * placed near every position a passenger shows (the map tiles it subscribes to, its Geolocation
 * header, its published location); each publishes its position on
 * loc/[ryl/]drv/id/status/controller/quadkey/ every few seconds, answers a ride request (rqs/...,
 * rqp/... or the ride's creation) on acp/psg/ride/driver/, then takes the ride through arrival,
 * pickup and drop-off, one step every {@link #step} ms, updating the ride the REST API serves.
 */
final class Fleet {

    private static final long PUBLISH_PERIOD = 3500;
    private static final int DRIVERS_NEAR = 5;
    private static final double NEAR = 1500;
    private static final int TOPIC_ZOOM = 20;
    private static final Pattern MAP_FILTER = Pattern.compile("loc/(ryl/)?drv/\\+/available/\\+/([0-3/]+)/#");

    /** Ride states, in the order the drivers move a ride. */
    static final int REQUESTED = 0, ACCEPTED = 1, ARRIVED = 2, PICKED_UP = 3, DROPPED_OFF = 4, ENDED = 5;

    private final LocalServer server;
    private final Random random = new Random();
    private final Server broker = new Server();
    final List<Driver> drivers = new CopyOnWriteArrayList<>();
    final Map<String, Ride> rides = new ConcurrentHashMap<>();
    private final Map<String, List<double[]>> pendingTiles = new ConcurrentHashMap<>();
    volatile long step = Long.getLong("nekso.server.step", 5000);
    /** How long a ride request waits for a driver (its requestExpiration) before it ends without answer. */
    volatile long requestMillis = 60000;

    Fleet(LocalServer server) {
        this.server = server;
    }

    static final class Driver {
        String id;
        String firstName;
        String lastName;
        String phone;
        String referralCode;
        JsonNode controller;
        JsonNode car;
        String color;
        String plate;
        int year;
        boolean royal;
        float rating = 4.8f;
        int rides;
        double[] home;
        volatile double[] at;
        volatile Ride ride;

        String status() {
            return ride == null ? "AVAILABLE" : "UNAVAILABLE";
        }
    }

    static final class Ride {
        final String id;
        final String passengerId;
        final ObjectNode json;
        final double[] pickup;
        final double[] destination;
        /** The driver asked for in preferred mode, or null. */
        final String preferred;
        volatile int state = REQUESTED;
        volatile Driver driver;
        volatile boolean answering;

        Ride(String id, String passengerId, ObjectNode json, double[] pickup, double[] destination, String preferred) {
            this.id = id;
            this.preferred = preferred;
            this.passengerId = passengerId;
            this.json = json;
            this.pickup = pickup;
            this.destination = destination;
        }
    }

    // --- broker ---

    void start() throws IOException {
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(LocalServer.MQTT_PORT));
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("websocket_port", "disabled");
        broker.startServer(new MemoryConfig(properties), Collections.singletonList(new Listener()), null,
                (clientId, username, password) -> password != null
                        && server.api.tokens.containsKey(new String(password, StandardCharsets.UTF_8)), null);
    }

    void stop() {
        broker.stopServer();
    }

    private final class Listener extends AbstractInterceptHandler {

        @Override
        public String getID() {
            return "fleet";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            log("MQTT error: " + error);
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            Matcher matcher = MAP_FILTER.matcher(message.getTopicFilter());
            if (matcher.matches()) {
                // The map subscribes to the tiles around its centre one filter at a time: gather
                // them for a moment and place drivers around their middle.
                List<double[]> tiles = pendingTiles.computeIfAbsent(message.getClientID(), k -> new CopyOnWriteArrayList<>());
                if (tiles.isEmpty()) {
                    server.later(300, () -> {
                        List<double[]> all = pendingTiles.remove(message.getClientID());
                        double lat = 0, lng = 0;
                        for (double[] tile : all) {
                            lat += tile[0] / all.size();
                            lng += tile[1] / all.size();
                        }
                        seen(new double[]{lat, lng}, true);
                    });
                }
                tiles.add(Maps.tileCenter(matcher.group(2).replace("/", "")));
            }
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            String topic = message.getTopicName();
            try {
                JsonNode payload = LocalServer.JSON.readTree(message.getPayload().toString(StandardCharsets.UTF_8));
                if (topic.startsWith("rqs/") || topic.startsWith("rqp/")) {
                    Ride ride = rides.get(payload.path("id").asText());
                    if (ride != null && "PENDING".equals(payload.path("sta").asText())) {
                        answer(ride, step / 2);
                    }
                } else if (topic.startsWith("loc/psg/")) {
                    seen(Maps.latLng(payload.get("geolocation")), false);
                }
            } catch (IOException e) {
                log("Unreadable message on " + topic + ": " + e);
            }
        }
    }

    private void publish(String topic, JsonNode message) {
        byte[] bytes = message.toString().getBytes(StandardCharsets.UTF_8);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.wrappedBuffer(bytes)).build(), "fleet");
    }

    // --- drivers ---

    /**
     * A passenger is at p: make sure a few drivers are available around it, and let those
     * drivers show themselves soon when asked.
     */
    synchronized void seen(double[] p, boolean showNow) {
        if (p == null) return;
        List<Driver> near = new ArrayList<>();
        for (Driver driver : drivers) {
            if (driver.ride == null && Maps.distance(p, driver.at) < NEAR) near.add(driver);
        }
        // the royal taxis near do not count: standard rides need standard ones
        for (int i = (int) near.stream().filter(d -> !d.royal).count(); i < DRIVERS_NEAR; i++) {
            Driver driver = spawn(Maps.offset(p, 200 + random.nextInt(700), random.nextDouble() * 2 * Math.PI));
            long first = 300 + 250L * i;
            server.timer.scheduleAtFixedRate(() -> move(driver), first, PUBLISH_PERIOD, TimeUnit.MILLISECONDS);
        }
        if (showNow) {
            for (int i = 0; i < near.size(); i++) {
                Driver driver = near.get(i);
                server.later(100 + 250L * i, () -> publishLocation(driver));
            }
        }
    }

    private Driver spawn(double[] at) {
        JsonNode data = server.data;
        JsonNode city = server.maps.cityAt(at);
        List<JsonNode> lines = new ArrayList<>();
        for (JsonNode controller : server.api.controllers()) {
            if (controller.get("city").asText().equals(city.get("name").asText())) lines.add(controller);
        }
        int n = drivers.size();
        Driver driver = new Driver();
        driver.id = String.format("drv-%04d", n + 1);
        driver.firstName = data.get("firstNames").get(n % data.get("firstNames").size()).asText();
        driver.lastName = data.get("lastNames").get(n % data.get("lastNames").size()).asText();
        driver.phone = "+" + server.maps.country(city.get("country").asText()).get("callingCode").asText()
                + String.format("41%08d", random.nextInt(100000000));
        driver.referralCode = String.format("D%05d", n + 1);
        driver.controller = lines.get(n % lines.size());
        driver.royal = driver.controller.path("royal").asBoolean();
        driver.car = data.get("cars").get(n % data.get("cars").size());
        driver.color = data.get("colors").get(n % data.get("colors").size()).asText();
        driver.plate = String.format("%c%c%03d%c%c", 'A' + random.nextInt(26), 'A' + random.nextInt(26),
                random.nextInt(1000), 'A' + random.nextInt(26), 'A' + random.nextInt(26));
        driver.year = 2010 + random.nextInt(10);
        driver.home = at;
        driver.at = at;
        drivers.add(driver);
        log("Driver " + driver.id + " at " + Maps.text(at));
        return driver;
    }

    Driver driver(String id) {
        for (Driver driver : drivers) {
            if (driver.id.equalsIgnoreCase(id)) return driver;
        }
        return null;
    }

    /**
     * One move of a driver: free ones wander around their home, one with a ride drives towards
     * the pickup or, with the passenger, towards the destination. Then it tells where it is.
     */
    private void move(Driver driver) {
        Ride ride = driver.ride;
        if (ride == null) {
            double[] next = Maps.offset(driver.at, 30, random.nextDouble() * 2 * Math.PI);
            driver.at = Maps.distance(next, driver.home) > 1000 ? Maps.between(driver.at, driver.home, 0.2) : next;
        } else if (ride.state == ACCEPTED) {
            driver.at = Maps.between(driver.at, ride.pickup, 0.5);
        } else if (ride.state == PICKED_UP && ride.destination != null) {
            driver.at = Maps.between(driver.at, ride.destination, 0.3);
        }
        publishLocation(driver);
    }

    private void publishLocation(Driver driver) {
        String topic = "loc/" + (driver.royal ? "ryl/" : "") + "drv/" + driver.id + "/" + driver.status().toLowerCase()
                + "/" + driver.controller.get("id").asText() + "/" + Maps.quadkeyTopic(driver.at, TOPIC_ZOOM) + "/";
        publish(topic, actorLocation(driver));
        // The line's first free driver around his stand (his home) also shows his taxi line there,
        // a moment later (not in step with the other drivers) so that the map's debounce lets both through.
        if (driver.ride == null && drivers.stream().filter(d -> d.controller == driver.controller && d.ride == null
                && Maps.distance(d.home, driver.home) < NEAR).findFirst().orElse(null) == driver)
            server.later(120 + random.nextInt(1000), () -> publishLine(driver));
    }

    /** A taxi line on the map: an available ActorLocation of its ControllerInfo, with its free drivers. */
    private void publishLine(Driver driver) {
        String id = driver.controller.get("id").asText();
        ObjectNode line = (ObjectNode) driverInfo(driver).get("controllerInfo");
        line.put("numberOfDrivers", drivers.stream().filter(d -> d.controller == driver.controller && d.ride == null).count());
        publish("loc/" + (driver.royal ? "ryl/" : "") + "drv/" + id + "/available/" + id + "/" + Maps.quadkeyTopic(driver.home, TOPIC_ZOOM) + "/",
                obj("@class", ".ActorLocation", "id", id, "ts", System.currentTimeMillis(), "actorInfo", line,
                        "geolocation", Maps.text(driver.home), "status", "AVAILABLE"));
    }

    private ObjectNode actorLocation(Driver driver) {
        return obj("@class", ".ActorLocation", "id", driver.id, "ts", System.currentTimeMillis(),
                "actorInfo", driverInfo(driver), "geolocation", Maps.text(driver.at), "status", driver.status());
    }

    /**
     * The driver as the MQTT messages carry it (DriverInfo).
     */
    ObjectNode driverInfo(Driver driver) {
        JsonNode controller = driver.controller;
        return obj("@class", ".DriverInfo", "id", driver.id, "name", driver.firstName + " " + driver.lastName,
                "phone", driver.phone, "picture", driver.id, "ratingInfo", obj("rate", driver.rating, "ridesCompleted", driver.rides),
                "controllerInfo", obj("@class", ".ControllerInfo", "id", controller.get("id"), "name", controller.get("name"),
                        "phone", controller.get("phone"), "picture", controller.get("id"),
                        "ratingInfo", obj("rate", controller.get("rating"), "ridesCompleted", controller.get("ridesCount")),
                        "masterPhone", controller.get("phone")),
                "carInfo", obj("car", car(driver), "year", driver.year, "color", driver.color, "plate", driver.plate,
                        "picture", driver.id + "-car", "alias", driver.firstName, "royal", driver.royal));
    }

    private ObjectNode car(Driver driver) {
        return obj("id", (driver.car.get("make").asText() + "-" + driver.car.get("model").asText()).toLowerCase(),
                "make", driver.car.get("make"), "model", driver.car.get("model"));
    }

    /**
     * The driver as the REST API serves it (Driver).
     */
    ObjectNode driverJson(Driver driver) {
        return obj("id", driver.id, "firstName", driver.firstName, "lastName", driver.lastName, "phone", driver.phone,
                "profilePictureId", driver.id, "alias", driver.firstName, "rating", driver.rating, "ridesCount", driver.rides,
                "royal", driver.royal, "referralCode", driver.referralCode,
                "carInfo", obj("car", car(driver), "year", driver.year, "color", driver.color, "plate", driver.plate,
                        "pictureId", driver.id + "-car"),
                "controller", server.api.controllerJson(driver.controller));
    }

    // --- rides ---

    /**
     * A new ride: unless a request on MQTT comes first, the drivers hear of it after a step.
     */
    void requested(Ride ride) {
        rides.put(ride.id, ride);
        seen(ride.pickup, false);
        answer(ride, step);
        long expiration = ride.json.get("requestExpiration").asLong();
        server.later(expiration, () -> {
            if (ride.state == REQUESTED && "REQUESTED".equals(ride.json.get("flowStatus").asText())) {
                ride.json.put("flowStatus", "NO_RESPONSE");
                server.api.pushStatus(ride, "NO_RESPONSE");
            }
        });
    }

    private void answer(Ride ride, long delay) {
        if (delay > 0 && !ride.answering) {
            ride.answering = true;
            server.later(delay, () -> accept(ride));
        }
    }

    /**
     * The driver asked for (preferred mode) or the nearest free one of the ride's type takes the
     * ride and answers on acp/psg/ride/driver/.
     */
    private synchronized boolean accept(Ride ride) {
        if (ride.state != REQUESTED || !"REQUESTED".equals(ride.json.path("flowStatus").asText())) return false;
        Driver chosen = asked(ride);
        if (chosen == null || chosen.ride != null) return false;
        chosen.ride = ride;
        ride.driver = chosen;
        ride.state = ACCEPTED;
        long eta = server.maps.drive(chosen.at, ride.pickup)[1] * 1000;
        ObjectNode info = (ObjectNode) ride.json.get("rideInfo");
        info.set("driverPosition", Maps.point(chosen.at));
        info.put("estimatedPickupTime", eta);
        ride.json.put("flowStatus", "DRIVER_ONGOING");
        ride.json.put("driverStatus", "ONGOING");
        ride.json.put("passengerStatus", "ONGOING");
        ride.json.set("driver", driverJson(chosen));
        ride.json.set("controller", server.api.controllerJson(chosen.controller));
        ObjectNode passenger = server.api.passengers.get(ride.passengerId);
        ObjectNode accept = obj("@class", ".AcceptRequest", "id", ride.id, "ts", System.currentTimeMillis(),
                "actorInfo", obj("@class", ".PassengerInfo", "id", ride.passengerId,
                        "name", passenger.path("firstName").asText() + " " + passenger.path("lastName").asText(),
                        "phone", passenger.get("phone"), "picture", passenger.get("profilePictureId"),
                        "ratingInfo", obj("rate", passenger.get("rating"), "ridesCompleted", passenger.get("ridesCount"))),
                "actorLocation", actorLocation(chosen), "eta", eta,
                "priceInfo", priceInfo(ride.json.get("pricingInfo")));
        publish("acp/psg/" + ride.id + "/" + chosen.id + "/", accept);
        server.api.pushStatus(ride, "DRIVER_ONGOING", "rideInfo", ride.json.toString());
        log("Ride " + ride.id + " accepted by " + chosen.id);
        next(ride);
        return true;
    }

    /** The driver asked for (preferred mode) or the nearest free one of the ride's type, or null. */
    private Driver asked(Ride ride) {
        boolean royal = "ROYAL".equals(ride.json.path("type").asText());
        Driver chosen = ride.preferred == null ? null : driver(ride.preferred);
        if (chosen == null) {
            for (Driver driver : drivers) {
                if (driver.ride == null && driver.royal == royal && Maps.distance(driver.at, ride.pickup) < 3 * NEAR
                        && (chosen == null || Maps.distance(driver.at, ride.pickup) < Maps.distance(chosen.at, ride.pickup))) {
                    chosen = driver;
                }
            }
        }
        return chosen;
    }

    /**
     * The driver asked turns the ride down: it ends REJECTED, and he answers on acp/psg/ride/driver/
     * without the passenger (so the app reads a rejection), and by the REJECTED push.
     */
    synchronized void reject(Ride ride) {
        Driver driver = asked(ride);
        if (ride.state != REQUESTED || driver == null) return;
        ride.json.put("flowStatus", "REJECTED");
        release(ride);
        publish("acp/psg/" + ride.id + "/" + driver.id + "/", obj("@class", ".AcceptRequest", "id", ride.id,
                "ts", System.currentTimeMillis(), "actorLocation", actorLocation(driver)));
        server.api.pushStatus(ride, "REJECTED");
        log("Ride " + ride.id + " rejected by " + driver.id);
    }

    /**
     * The estimate as the display strings of an AcceptRequest (PriceInfo).
     */
    private static ObjectNode priceInfo(JsonNode pricing) {
        return obj("showed", true, "priceChanged", false, "finalPrice", false, "taximeter", false, "priceEstimated", true,
                "currency", pricing.get("currency"), "baseAmount", money(pricing, "baseAmount"),
                "distanceAmount", money(pricing, "baseDistanceAmount"), "timeAmount", money(pricing, "baseTimeAmount"),
                "commission", money(pricing, "commission"), "platformCommission", money(pricing, "applicationCommissionFee"),
                "totalPlusCommission", money(pricing, "totalPlusCommission"), "total", money(pricing, "total"));
    }

    private static String money(JsonNode pricing, String field) {
        return String.format(java.util.Locale.US, "%.2f", pricing.path(field).asDouble());
    }

    private void next(Ride ride) {
        int state = ride.state;
        if (step > 0 && state < DROPPED_OFF) {
            server.later(step, () -> {
                if (ride.state == state) advance(ride.id);
            });
        }
    }

    /**
     * Moves a ride one step on: accept, arrival, pickup, drop-off.
     */
    synchronized String advance(String rideId) {
        Ride ride = rides.get(rideId);
        if (ride == null) throw new IllegalArgumentException("No ride " + rideId);
        if (!"DRIVER_ONGOING".equals(ride.json.path("flowStatus").asText()) && ride.state != REQUESTED) {
            return ride.json.path("flowStatus").asText();
        }
        ObjectNode info = (ObjectNode) ride.json.get("rideInfo");
        long now = System.currentTimeMillis();
        switch (ride.state) {
            case REQUESTED:
                if (!accept(ride)) return ride.json.path("flowStatus").asText();
                return "DRIVER_ONGOING";
            case ACCEPTED:
                ride.driver.at = ride.pickup;
                ride.state = ARRIVED;
                info.put("driverArrivalTime", now);
                info.set("driverPosition", Maps.point(ride.pickup));
                server.api.pushStatus(ride, "DRIVER_ARRIVED");
                break;
            case ARRIVED:
                ride.state = PICKED_UP;
                info.put("realPickupTime", now);
                server.api.pushStatus(ride, "PICKUP_CONFIRMED");
                break;
            case PICKED_UP:
                double[] end = ride.destination != null ? ride.destination : ride.driver.at;
                long meters = Math.round(Maps.distance(ride.pickup, end) * 1.3);
                ride.driver.at = end;
                ride.state = DROPPED_OFF;
                info.put("realTravelTime", now - info.get("realPickupTime").asLong());
                info.put("rideStretchDistance", meters);
                info.set("driverPosition", Maps.point(end));
                ObjectNode pricing = server.api.price(ride.pickup, meters, now - info.get("realPickupTime").asLong(),
                        "ROYAL".equals(ride.json.path("type").asText()));
                pricing.put("priceSubmitted", true);
                pricing.put("estimated", false);
                ride.json.set("pricingInfo", pricing);
                server.api.pushStatus(ride, "DROPOFF_CONFIRMED", "pricingInfo", pricing.toString());
                server.api.autoPay(ride);
                break;
            default:
                return "DROPOFF_CONFIRMED";
        }
        log("Ride " + ride.id + " now in state " + ride.state);
        next(ride);
        return new String[]{"REQUESTED", "DRIVER_ONGOING", "DRIVER_ARRIVED", "PICKUP_CONFIRMED", "DROPOFF_CONFIRMED"}[Math.min(ride.state, DROPPED_OFF)];
    }

    /**
     * The ride is over for its driver (paid, cancelled or closed): it is free again.
     */
    void release(Ride ride) {
        Driver driver = ride.driver;
        if (driver != null && driver.ride == ride) {
            if (ride.state == DROPPED_OFF) driver.rides++;
            driver.home = driver.at;
            driver.ride = null;
        }
        ride.state = ENDED;
    }
}
