/*
 * Answers the map, gateway and profile-picture requests that LocalServer routes here, working each
 * answer out from the coordinates in the query and the places, cities, countries and fares in
 * data.json, with no outside service.
 */
package com.teldania.nekso.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static com.teldania.nekso.server.LocalServer.arr;
import static com.teldania.nekso.server.LocalServer.obj;

/**
 * Stand-in for the map web APIs (reverse geocode, directions, place text search and details
 * under /maps/api/), the API gateway's gmaps/rgeocode and gmaps/directions (under /gateway/) and
 * the Google and Facebook profile picture endpoints (under /google/ and /facebook/). Answers come
 * from the place list in data.json and from the coordinates sent: routes are straight lines
 * driven at the fare's speed.
 */
final class Maps {

    private static final double EARTH = 6371000;
    /** A place farther than this from a point does not describe it. */
    private static final double GEOCODE_RADIUS = 50000;

    private final LocalServer server;

    Maps(LocalServer server) {
        this.server = server;
        server.route("GET", "/maps/api/geocode/json", c -> geocode(Maps.latLng(c.q("latlng"))));
        server.route("GET", "/maps/api/directions/json", c -> directions(position(c.q("origin")), position(c.q("destination"))));
        server.route("GET", "/maps/api/place/textsearch/json", c -> textSearch(c.q("query"), c.q("location"), c.q("radius")));
        server.route("GET", "/maps/api/place/details/json", c -> details(c.q("placeid")));
        server.route("GET", "/maps/api/place/autocomplete/json", c -> autocomplete(c.q("input"), c.q("location"), c.q("radius")));
        server.route("GET", "/gateway/+gmaps/rgeocode", c -> gatewayGeocode(Maps.latLng(firstLatLng(c.q("latlng"), c))));
        server.route("GET", "/gateway/+gmaps/directions", c -> gatewayDirections(position(c.q("origin")), position(c.q("destination"))));
        server.route("GET", "/google/{id}", c -> obj("id", c.g(1), "image",
                obj("url", c.baseUrl() + "social/picture/" + c.g(1) + "?sz=50", "isDefault", false)));
        server.route("GET", "/facebook/{id}/picture", c -> obj("data",
                obj("url", c.baseUrl() + "social/picture/" + c.g(1) + "?width=" + c.q("width"), "is_silhouette", false)));
        server.route("GET", "/social/picture/{id}", c -> picture(c.g(1)));
    }

    // --- geometry ---

    /**
     * "lat,lng" as {lat, lng}, or null.
     */
    static double[] latLng(String value) {
        if (value == null) return null;
        String[] parts = value.trim().split("\\s*,\\s*");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A position as the app sends it: the "lat,lng" string of Geolocation or a GeoJSON Point.
     */
    static double[] latLng(JsonNode node) {
        if (node == null || node.isNull()) return null;
        if (node.isTextual()) return latLng(node.asText());
        if (node.has("coordinates")) {
            return new double[]{node.get("coordinates").get(1).asDouble(), node.get("coordinates").get(0).asDouble()};
        }
        return node.has("lat") ? new double[]{node.get("lat").asDouble(), node.path("lng").asDouble(node.path("lon").asDouble())} : null;
    }

    static String text(double[] p) {
        return String.format(Locale.US, "%.6f,%.6f", p[0], p[1]);
    }

    static ObjectNode point(double[] p) {
        return p == null ? null : obj("type", "Point", "coordinates", new double[]{p[1], p[0]});
    }

    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH * Math.asin(Math.sqrt(h));
    }

    /**
     * The point at the given fraction of the way from a to b.
     */
    static double[] between(double[] a, double[] b, double fraction) {
        return new double[]{a[0] + (b[0] - a[0]) * fraction, a[1] + (b[1] - a[1]) * fraction};
    }

    /**
     * A point at the given distance (m) and bearing (rad) from p.
     */
    static double[] offset(double[] p, double meters, double bearing) {
        double dLat = meters * Math.cos(bearing) / EARTH, dLng = meters * Math.sin(bearing) / (EARTH * Math.cos(Math.toRadians(p[0])));
        return new double[]{p[0] + Math.toDegrees(dLat), p[1] + Math.toDegrees(dLng)};
    }

    /**
     * The centre of the Web-Mercator tile of a quadkey.
     */
    static double[] tileCenter(String quadkey) {
        int x = 0, y = 0, zoom = quadkey.length();
        for (int i = 0; i < zoom; i++) {
            int digit = quadkey.charAt(i) - '0', mask = 1 << (zoom - 1 - i);
            if ((digit & 1) != 0) x |= mask;
            if ((digit & 2) != 0) y |= mask;
        }
        double n = Math.PI - 2 * Math.PI * (y + 0.5) / (1 << zoom);
        return new double[]{Math.toDegrees(Math.atan(Math.sinh(n))), (x + 0.5) / (1 << zoom) * 360 - 180};
    }

    /**
     * The quadkey of a point as an MQTT topic: 8 digits, then one level per digit.
     */
    static String quadkeyTopic(double[] p, int zoom) {
        int n = 1 << zoom;
        int x = (int) Math.floor((p[1] + 180) / 360 * n);
        double lat = Math.toRadians(p[0]);
        int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
        StringBuilder key = new StringBuilder();
        for (int i = zoom; i > 0; i--) {
            int mask = 1 << (i - 1);
            key.append((char) ('0' + ((x & mask) != 0 ? 1 : 0) + ((y & mask) != 0 ? 2 : 0)));
            if (key.length() >= 8 && i > 1) key.append('/');
        }
        return key.toString();
    }

    /**
     * Google's encoded polyline of the points.
     */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // --- places ---

    List<JsonNode> places() {
        List<JsonNode> list = new ArrayList<>();
        server.data.get("places").forEach(list::add);
        return list;
    }

    static double[] at(JsonNode place) {
        return new double[]{place.get("lat").asDouble(), place.get("lng").asDouble()};
    }

    JsonNode nearest(String listName, double[] p) {
        JsonNode best = null;
        for (JsonNode node : server.data.get(listName)) {
            if (best == null || distance(p, at(node)) < distance(p, at(best))) best = node;
        }
        return best;
    }

    JsonNode city(String name) {
        for (JsonNode city : server.data.get("cities")) {
            if (city.get("name").asText().equals(name)) return city;
        }
        return null;
    }

    JsonNode country(String iso) {
        for (JsonNode country : server.data.get("countries")) {
            if (country.get("iso").asText().equalsIgnoreCase(iso)) return country;
        }
        return null;
    }

    /**
     * The city nearest to a point, which gives the country, currency and taxi lines there.
     */
    JsonNode cityAt(double[] p) {
        return nearest("cities", p);
    }

    private static String placeId(JsonNode place) {
        // The id is the accent-folded name with runs of other characters turned into dashes, so
        // two places with the same name share one id and details returns the first; Google's place
        // ids are opaque strings unique to each place.
        return fold(place.get("name").asText()).replaceAll("[^a-z0-9]+", "-");
    }

    String address(JsonNode place) {
        JsonNode city = city(place.get("city").asText());
        return place.get("route").asText() + " " + place.get("number").asText() + ", " + place.get("neighborhood").asText()
                + ", " + city.get("name").asText() + ", " + country(city.get("country").asText()).get("name").asText();
    }

    /**
     * A place position from "lat,lng" or from a place's name.
     */
    private double[] position(String value) {
        double[] p = latLng(value);
        if (p == null && value != null) {
            for (JsonNode place : places()) {
                if (fold(place.get("name").asText()).equals(fold(value))) return at(place);
            }
        }
        if (p == null) throw new LocalServer.Fail(400, 400, "Unknown position: " + value);
        return p;
    }

    private static String firstLatLng(String given, LocalServer.Call call) {
        return given != null ? given : call.query.values().stream().filter(v -> latLng(v) != null).findFirst().orElse(null);
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The address components of the place nearest to p: its street, number and neighbourhood, its
     * city, province and country; null when no place is near.
     */
    private List<String[]> components(double[] p) {
        JsonNode place = nearest("places", p);
        if (p == null || place == null || distance(p, at(place)) > GEOCODE_RADIUS) return null;
        JsonNode city = city(place.get("city").asText());
        JsonNode country = country(city.get("country").asText());
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"street_number", place.get("number").asText(), place.get("number").asText()});
        list.add(new String[]{"route", place.get("route").asText(), place.get("route").asText()});
        list.add(new String[]{"neighborhood", place.get("neighborhood").asText(), place.get("neighborhood").asText()});
        list.add(new String[]{"locality", city.get("name").asText(), city.get("name").asText()});
        list.add(new String[]{"administrative_area_level_1", city.get("province").asText(), city.get("province").asText()});
        list.add(new String[]{"country", country.get("iso").asText(), country.get("name").asText()});
        return list;
    }

    private ObjectNode geocode(double[] p) {
        List<String[]> components = components(p);
        // At most one result, built from the nearest listed place, and ZERO_RESULTS when every
        // place is over 50 km away; Google's reverse geocoding gives several results for most
        // points on land.
        if (components == null) return obj("status", "ZERO_RESULTS", "results", new int[0]);
        ArrayNode array = LocalServer.JSON.createArrayNode();
        for (String[] c : components) {
            array.add(obj("types", new String[]{c[0]}, "short_name", c[1], "long_name", c[2]));
        }
        JsonNode place = nearest("places", p);
        ObjectNode result = obj("address_components", array, "formatted_address", address(place),
                "geometry", obj("location", obj("lat", p[0], "lng", p[1])), "place_id", placeId(place));
        return obj("status", "OK", "results", arr(List.of(result)));
    }

    private ObjectNode gatewayGeocode(double[] p) {
        List<String[]> components = components(p);
        ArrayNode array = LocalServer.JSON.createArrayNode();
        if (components != null) {
            for (String[] c : components) {
                array.add(obj("types", new String[]{c[0]}, "shortName", c[1], "longName", c[2]));
            }
        }
        return obj("addressComponents", array);
    }

    /**
     * Meters and seconds of the drive from a to b: the straight line, a third longer for the
     * streets, at the fare's speed.
     */
    long[] drive(double[] a, double[] b) {
        // The distance is the great-circle line times 1.3 and the time comes from one fixed speed
        // in data.json, unlike Google's directions, which follow the road network.
        long meters = Math.round(distance(a, b) * 1.3);
        double speed = server.data.get("fares").get("speedKmh").asDouble() / 3.6;
        return new long[]{meters, Math.round(meters / speed)};
    }

    private List<double[]> path(double[] a, double[] b) {
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= 4; i++) points.add(between(a, b, i / 4.0));
        return points;
    }

    /**
     * Each leg has four steps, the equal quarters of the straight line with no turn instructions,
     * while Google's steps follow the streets and carry an instruction each.
     */
    private ObjectNode directions(double[] a, double[] b) {
        long[] drive = drive(a, b);
        List<double[]> points = path(a, b);
        ArrayNode steps = LocalServer.JSON.createArrayNode();
        for (int i = 1; i < points.size(); i++) {
            long[] part = drive(points.get(i - 1), points.get(i));
            steps.add(obj("distance", obj("value", part[0]), "duration", obj("value", part[1]),
                    "start_location", obj("lat", points.get(i - 1)[0], "lng", points.get(i - 1)[1]),
                    "end_location", obj("lat", points.get(i)[0], "lng", points.get(i)[1]),
                    "polyline", obj("points", polyline(points.subList(i - 1, i + 1)))));
        }
        ObjectNode leg = obj("distance", obj("value", drive[0], "text", String.format(Locale.US, "%.1f km", drive[0] / 1000.0)),
                "duration", obj("value", drive[1], "text", Math.max(1, drive[1] / 60) + " min"),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]), "steps", steps);
        ObjectNode route = obj("legs", arr(List.of(leg)), "overview_polyline", obj("points", polyline(points)));
        return obj("status", "OK", "routes", arr(List.of(route)));
    }

    private ObjectNode gatewayDirections(double[] a, double[] b) {
        long[] drive = drive(a, b);
        return obj("distance", drive[0], "duration", drive[1] * 1000, "polyline", polyline(path(a, b)));
    }

    private ObjectNode placeJson(JsonNode place) {
        double[] p = at(place);
        return obj("place_id", placeId(place), "name", place.get("name").asText(), "formatted_address", address(place),
                "icon", "http://127.0.0.1:" + LocalServer.HTTP_PORT + "/social/picture/" + placeId(place),
                "geometry", obj("location", obj("lat", p[0], "lng", p[1])));
    }

    /**
     * Places whose name or address holds every word of the query, nearest first, within the
     * radius of the location when one is given.
     */
    private ObjectNode textSearch(String query, String location, String radius) {
        double[] center = latLng(location);
        double limit = radius == null ? Double.MAX_VALUE : Double.parseDouble(radius);
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode place : places()) {
            String text = fold(place.get("name").asText() + " " + address(place));
            boolean all = true;
            // Every folded word of the query must occur as a substring of the name and address,
            // and the results are sorted only by distance, with no sorting when no location is
            // given; Google's text search also returns loosely matching places ranked by
            // relevance.
            for (String word : fold(query == null ? "" : query).split("\\s+")) all &= text.contains(word);
            if (all && (center == null || distance(center, at(place)) <= limit)) found.add(place);
        }
        if (center != null) found.sort(Comparator.comparingDouble(place -> distance(center, at(place))));
        List<ObjectNode> results = new ArrayList<>();
        found.forEach(place -> results.add(placeJson(place)));
        return obj("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", arr(results));
    }

    /**
     * The places that a text search of the input finds, as predictions "name, address".
     */
    private ObjectNode autocomplete(String input, String location, String radius) {
        ArrayNode predictions = LocalServer.JSON.createArrayNode();
        for (JsonNode place : textSearch(input, location, radius).get("results")) {
            predictions.add(obj("description", place.get("name").asText() + ", " + place.get("formatted_address").asText(),
                    "place_id", place.get("place_id")));
        }
        return obj("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private ObjectNode details(String placeId) {
        for (JsonNode place : places()) {
            if (placeId(place).equals(placeId)) return obj("status", "OK", "result", placeJson(place));
        }
        return obj("status", "NOT_FOUND");
    }

    /**
     * A square picture in a colour taken from the id, as PNG.
     */
    static LocalServer.Raw picture(String id) throws IOException {
        // The profile-picture endpoints here give a plain 64-pixel square whose colour comes from
        // the id's hash, where Google and Facebook return the account's own photo.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(id.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new LocalServer.Raw(200, "image/png", out.toByteArray());
    }
}
