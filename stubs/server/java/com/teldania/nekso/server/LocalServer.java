package com.teldania.nekso.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for every server the passenger app talks to, on 127.0.0.1: the app's REST API
 * ({@link Api}, under /api/), the map web APIs, the API gateway and the social picture endpoints
 * ({@link Maps}), the card processors ({@link Cards}) on HTTP port 8089, and the MQTT broker with
 * its simulated drivers ({@link Fleet}) on port 1883 (settings nekso.server.http and nekso.server.mqtt). The state lives in memory for the life of
 * the process. Start it with
 * {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.teldania.nekso.server.LocalServer}
 * or from a test with {@link #start()} and {@link #stop()}.
 */
public final class LocalServer {

    public static final int HTTP_PORT = Integer.getInteger("nekso.server.http", 8089);
    public static final int MQTT_PORT = Integer.getInteger("nekso.server.mqtt", 1883);

    static final ObjectMapper JSON = new ObjectMapper();

    private static LocalServer instance;

    final JsonNode data;
    final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "local-server-timer");
        t.setDaemon(true);
        return t;
    });
    final Api api;
    final Maps maps;
    final Cards cards;
    final Fleet fleet;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private HttpServer http;

    private LocalServer() throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("data.json")) {
            data = JSON.readTree(in);
        }
        maps = new Maps(this);
        fleet = new Fleet(this);
        api = new Api(this);
        cards = new Cards(this);
    }

    /**
     * Starts the server once per process and returns it; later calls return the running one.
     */
    public static synchronized LocalServer start() {
        if (instance == null) {
            try {
                LocalServer server = new LocalServer();
                server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 50);
                server.http.createContext("/", server::handle);
                server.http.setExecutor(server.workers);
                server.http.start();
                server.fleet.start();
                instance = server;
                log("Listening on http://127.0.0.1:" + HTTP_PORT + "/ and tcp://127.0.0.1:" + MQTT_PORT);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the local server", e);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.fleet.stop();
            instance.http.stop(0);
            instance.workers.shutdownNow();
            instance.timer.shutdownNow();
            instance = null;
        }
    }

    /**
     * Starts the server; with the settings nekso.user and nekso.password it also creates that
     * passenger, for a run of the app against this process to log in with.
     */
    public static void main(String[] args) throws InterruptedException {
        start();
        String user = System.getProperty("nekso.user");
        if (user != null) instance.createAccount("Ana", "Pérez", user, System.getProperty("nekso.password"), "584140000000");
        Thread.currentThread().join();
    }

    /**
     * Milliseconds between the steps of an accepted ride (arrival, pickup, drop-off) and the delay
     * of a driver's answer; 0 leaves the steps to {@link #advanceRide(String)}. Setting
     * nekso.server.step gives the starting value (5000).
     */
    public void setStepMillis(long millis) {
        fleet.step = millis;
    }

    /**
     * Milliseconds that a ride request waits for a driver before it ends without answer
     * (NO_RESPONSE); 60000 unless set.
     */
    public void setRequestMillis(long millis) {
        fleet.requestMillis = millis;
    }

    private volatile boolean down;

    /**
     * While down, every HTTP request is answered 503, as an outage of the servers would leave it.
     */
    public void setDown(boolean down) {
        this.down = down;
    }

    /**
     * Moves a ride one step on now: accept, arrival, pickup, drop-off. Returns its new state.
     */
    public String advanceRide(String rideId) {
        return fleet.advance(rideId);
    }

    /**
     * A ride that a passenger requests from one point to another, as POST /api/rides would create
     * it (cash); the drivers then take it on, or {@link #advanceRide(String)} does. Returns its id.
     */
    public String requestRide(String userId, double lat, double lng, double toLat, double toLng) {
        return requestRide(userId, lat, lng, toLat, toLng, "CASH");
    }

    /**
     * {@link #requestRide(String, double, double, double, double)} to be paid with the given method
     * (CASH, CARD ...).
     */
    public String requestRide(String userId, double lat, double lng, double toLat, double toLng, String method) {
        return requestRide(userId, lat, lng, toLat, toLng, obj("method", method));
    }

    /**
     * {@link #requestRide(String, double, double, double, double)} to be paid with a saved card of
     * the user (its id), sent as the app's preferences send it: merchant, card id, type (methodId) and last digits.
     */
    public String requestRide(String userId, double lat, double lng, double toLat, double toLng, String merchant, String cardId) {
        ObjectNode card = cards.cards(userId, merchant).stream().filter(c -> c.get("id").asText().equals(cardId)).findFirst().get();
        return requestRide(userId, lat, lng, toLat, toLng, obj("method", "CARD", "merchant", merchant, "cardId", cardId,
                "methodId", card.get("type").asText().toLowerCase(), "lastDigits", card.get("lastDigits")));
    }

    private String requestRide(String userId, double lat, double lng, double toLat, double toLng, ObjectNode payment) {
        ObjectNode info = obj("passengerPickup", Maps.text(new double[]{lat, lng}),
                "passengerDestination", Maps.text(new double[]{toLat, toLng}));
        return api.createRide(userId, obj("rideInfo", info, "type", "STANDARD", "paymentInfo", payment)).get("id").asText();
    }

    /**
     * The driver cancels a ride for a reason (a CancellationReason name): the ride ends, the
     * driver is free again and the passenger gets the CANCELLED push.
     */
    public void driverCancels(String rideId, String reason) {
        Fleet.Ride ride = fleet.rides.get(rideId);
        ride.json.put("flowStatus", "CANCELLED");
        ride.json.put("cancellationReason", reason);
        fleet.release(ride);
        api.pushStatus(ride, "CANCELLED", "reason", reason);
    }

    /**
     * The driver whom a pending ride request reached turns it down: the ride ends REJECTED.
     */
    public void driverRejects(String rideId) {
        fleet.reject(fleet.rides.get(rideId));
    }

    /**
     * The JSON of a ride as the server holds it (flowStatus, cancellationReason, sos, the passenger's
     * messages ...).
     */
    public String ride(String rideId) {
        // the server's threads may change the ride while it is written out: it is read again then
        for (;;) {
            try {
                return fleet.rides.get(rideId).json.toString();
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause != null && !(cause instanceof ConcurrentModificationException)) cause = cause.getCause();
                if (cause == null) throw e;
            }
        }
    }

    /**
     * A push about a ride to its passenger from the driver or the taxi line: RIDE_NOTIFICATION
     * (a talk message), PICKUP_REMINDER or CANCELLATION_ALERT; message may be null.
     */
    public void notifyPassenger(String rideId, String category, String message) {
        Fleet.Ride ride = fleet.rides.get(rideId);
        api.push(ride.passengerId, category, "rideId", rideId, "message", message);
    }

    /**
     * The last SMS code sent to a phone number (also printed in the log).
     */
    public String smsCode(String phone) {
        return api.smsCodes.get(Api.digits(phone));
    }

    /**
     * {@link #createAccount} for a friend who signs up with a passenger's referral code (both get
     * a reward, and the passenger a REWARD push).
     */
    public String createAccount(String firstName, String lastName, String email, String password, String phone,
                                String referralCode) {
        return api.newPassenger(obj("firstName", firstName, "lastName", lastName, "email", email, "password", password,
                "phone", phone, "countryInfo", "VE"), api.referrer(referralCode)).get("id").asText();
    }

    /**
     * The referral code of a passenger, as a friend would have it to redeem.
     */
    public String referralCode(String userId) {
        return api.passengers.get(userId).get("referralCode").asText();
    }

    /**
     * Gives a passenger the profile picture that the sign-up uploads.
     */
    public void givePicture(String userId) {
        try {
            api.storePicture(userId, null, Maps.picture(userId).body);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The link of the last e-mail check sent to an address (also printed in the log), or null.
     */
    public String mailLink(String email) {
        return api.mailLinks.get(email.toLowerCase());
    }

    /**
     * The passenger with this e-mail, as JSON, or null.
     */
    public String account(String email) {
        JsonNode passenger = api.byEmail(email);
        return passenger == null ? null : passenger.toString();
    }

    /**
     * A new Facebook account with these names and e-mail, as Facebook's Graph API would tell them
     * for its access token; returns that token.
     */
    public String facebookAccount(String firstName, String lastName, String email) {
        String token = "fb-" + java.util.UUID.randomUUID();
        api.facebookAccounts.put(token, obj("given_name", firstName, "family_name", lastName, "email", email));
        return token;
    }

    /**
     * Links a Google or Facebook account ("google" / "facebook") to a passenger, as the profile
     * screen does.
     */
    public void linkSocial(String userId, String network, String accountId) {
        api.socialAccounts.put(network + ":" + accountId, userId);
        api.passengers.get(userId).set(network + "Info", obj("accountId", accountId, "accessToken", network + "-token"));
    }

    /**
     * Ends every session of a passenger (its tokens and refresh tokens stop working) and pushes
     * INVALIDATE_SESSION to it.
     */
    public void endSessions(String userId) {
        api.tokens.values().removeIf(userId::equals);
        api.refreshTokens.values().removeIf(userId::equals);
        api.push(userId, "INVALIDATE_SESSION");
    }

    /**
     * Sets a passenger's status (OK, TEMPORAL, SUSPENDED ...) and pushes USER_STATUS_CHANGED to it.
     */
    public void setStatus(String userId, String status) {
        api.passengers.get(userId).put("status", status);
        api.push(userId, "USER_STATUS_CHANGED", "status", status);
    }

    /**
     * Sets the newest app version and the oldest one still served; (1.20.9, 1.0) at the start.
     */
    public void setVersions(String latest, String minimum) {
        api.latestVersion = latest;
        api.minimumVersion = minimum;
    }

    /**
     * Creates a Venezuelan passenger account as the sign-up does, with a checked phone, and returns
     * its id.
     */
    public String createAccount(String firstName, String lastName, String email, String password, String phone) {
        return api.newPassenger(obj("firstName", firstName, "lastName", lastName, "email", email, "password", password,
                "phone", phone, "countryInfo", "VE"), null).get("id").asText();
    }

    /**
     * The pushes the server would have sent through GCM since the last call, oldest first, each as
     * the string map of its data keys (category, userId, message, ...).
     */
    public List<Map<String, String>> takePushes() {
        synchronized (api.pushes) {
            List<Map<String, String>> list = new ArrayList<>(api.pushes);
            api.pushes.clear();
            return list;
        }
    }

    /**
     * Saves a favourite ride of a user between the places nearest to two {lat, lng} points.
     */
    public void addFavorite(String userId, String name, double[] from, double[] to) {
        api.favorite(userId, name, from, to);
    }

    /**
     * The favourite rides of a user as JSON, oldest first.
     */
    public List<String> favorites(String userId) {
        List<ObjectNode> list = new ArrayList<>(api.favorites(userId).values());
        list.sort(java.util.Comparator.comparingLong(f -> f.get("createdDate").asLong()));
        return list.stream().map(JsonNode::toString).collect(java.util.stream.Collectors.toList());
    }

    /**
     * A ride of a user that a driver takes from one {lat, lng} point to the other, paid in cash
     * and rated both ways, as it then stands in the user's history. Returns its driver's code.
     */
    public String completedRide(String userId, double[] from, double[] to) {
        String id = api.createRide(userId, obj("rideInfo", obj("passengerPickup", Maps.text(from),
                "passengerPickupAddress", maps.address(maps.nearest("places", from)), "passengerDestination", Maps.text(to),
                "passengerDestinationAddress", maps.address(maps.nearest("places", to))))).get("id").asText();
        for (int i = 0; i < 10 && !"DROPOFF_CONFIRMED".equals(advanceRide(id)); i++) ;
        Fleet.Ride ride = fleet.rides.get(id);
        ((ObjectNode) ride.json.get("paymentInfo")).put("status", "COMPLETED");
        ride.json.put("flowStatus", "COMPLETED");
        ride.json.put("passengerStatus", "DONE");
        ride.json.set("driverRate", obj("rate", 4.0));
        ride.json.set("passengerRate", obj("rate", 5.0));
        fleet.release(ride);
        takePushes();
        return ride.driver.referralCode;
    }

    /**
     * Puts the driver with the given code in a user's trusted network as PENDING or ACCEPTED.
     */
    public void trust(String userId, String driverCode, String status) {
        fleet.drivers.stream().filter(d -> d.referralCode.equals(driverCode))
                .forEach(d -> api.trusted(userId).put(d.id, status));
    }

    /**
     * A card of a user kept by a processor (MERCADOPAGO or PAYMENTEZ), as its add-card would
     * store it (expiring 12/2030); returns its id.
     */
    public String addCard(String userId, String merchant, String number) {
        ObjectNode card = Cards.card(Cards.type(number), number, 12, 2030, "ANA PEREZ");
        cards.cards(userId, merchant).add(card);
        return card.get("id").asText();
    }

    /**
     * Links a user to the first company of the data, as its code and an e-mail of its domain would.
     */
    public void linkCorporation(String userId) {
        api.link(userId, data.path("corporations").get(0));
    }

    /**
     * The driver takes the fare in cash and closes the payment himself: the ride is paid, as the
     * app's cash payment would leave it, and the passenger gets the PAID push.
     */
    public void driverCollects(String rideId) {
        Fleet.Ride ride = fleet.rides.get(rideId);
        ride.json.set("paymentInfo", obj("method", "CASH", "status", "COMPLETED", "driverAllowedToPay", true));
        ride.json.put("flowStatus", "COMPLETED");
        ride.json.put("passengerStatus", "RATING");
        ride.json.put("driverStatus", "RATING");
        fleet.release(ride);
        api.pushStatus(ride, "PAID", "paymentMethod", "CASH", "paymentStatus", "COMPLETED");
    }

    /**
     * Sets one of a passenger's preferences (commentSuggestion, favoriteSuggestion) as the app's
     * PUT .../preferences would.
     */
    public void setPreference(String userId, String name, boolean value) {
        ((ObjectNode) api.passengers.get(userId).get("preferences")).put(name, value);
    }

    // --- HTTP plumbing ---

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /**
     * Adds a route; {x} in the path matches one segment. Literal routes must come before the
     * ones with a segment in the same place.
     */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{[a-z]+\\}", "([^/]+)") + "/?"), handler));
    }

    /**
     * An answer with its own status, type and bytes (pages, pictures, plain text).
     */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Raw(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * An error as the app maps it: the HTTP status and a {code, message, userDescription} body.
     */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * One request: the groups of its route, the query, the headers and the body.
     */
    final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        Matcher matcher;

        Call(HttpExchange exchange, String path, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parse(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String g(int group) {
            return decode(matcher.group(group));
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }

        Map<String, String> form() {
            return parse(new String(body, StandardCharsets.UTF_8));
        }

        /**
         * The position of the Geolocation header ("geo:lat,lng;cgen:gps"), or null.
         */
        double[] geo() {
            String value = header("Geolocation");
            return value == null ? null : Maps.latLng(value.replaceFirst("^geo:", "").replaceFirst(";.*", ""));
        }

        /**
         * The id of the user whose token the Authorization header carries (Bearer, Token or raw).
         */
        String user() {
            String value = header("Authorization");
            String user = value == null ? null : api.tokens.get(value.replaceFirst("^(Bearer|Token) ", "").trim());
            if (user == null) {
                throw new Fail(401, Api.TOKEN_INVALID, "Invalid token");
            }
            return user;
        }

        /**
         * user(), checked against the id in the path.
         */
        String user(int group) {
            String user = user();
            if (!user.equalsIgnoreCase(g(group))) {
                throw new Fail(401, Api.TOKEN_INVALID, "The token belongs to another user");
            }
            return user;
        }

        String baseUrl() {
            return "http://127.0.0.1:" + HTTP_PORT + "/";
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Call call = new Call(exchange, path, exchange.getRequestBody().readAllBytes());
            Object result = null;
            boolean found = false;
            try {
                if (down) throw new Fail(503, 503, "Service unavailable");
                for (Route route : routes) {
                    Matcher matcher = route.path.matcher(path);
                    if (route.method.equals(call.method) && matcher.matches()) {
                        call.matcher = matcher;
                        found = true;
                        result = route.handler.handle(call);
                        break;
                    }
                }
                if (!found) {
                    throw new Fail(404, 404, "No such resource: " + call.method + " " + path);
                }
            } catch (Fail f) {
                ObjectNode error = obj("code", f.code, "message", f.getMessage(), "userDescription", f.getMessage());
                result = new Raw(f.status, "application/json", JSON.writeValueAsBytes(error));
            } catch (Exception e) {
                log("Failure on " + call.method + " " + path + ": " + e);
                ObjectNode error = obj("code", 500, "message", String.valueOf(e), "userDescription", "Server failure");
                result = new Raw(500, "application/json", JSON.writeValueAsBytes(error));
            }
            Raw raw;
            if (result == null) {
                raw = new Raw(204, null, new byte[0]);
            } else if (result instanceof Raw) {
                raw = (Raw) result;
            } else if (result instanceof String) {
                raw = new Raw(200, "text/plain; charset=utf-8", (String) result);
            } else {
                raw = new Raw(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(result));
            }
            log(call.method + " " + exchange.getRequestURI() + " -> " + raw.status);
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            if (raw.type != null) {
                exchange.getResponseHeaders().set("Content-Type", raw.type);
            }
            raw.headers.forEach(exchange.getResponseHeaders()::add);
            boolean empty = raw.status == 204 || raw.body.length == 0;
            exchange.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
            if (!empty) {
                exchange.getResponseBody().write(raw.body);
            }
        } finally {
            exchange.close();
        }
    }

    // --- helpers shared by the parts ---

    static void log(String line) {
        System.out.println("[local-server] " + line);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    /**
     * A JSON object from name/value pairs; null values are left out.
     */
    static ObjectNode obj(Object... pairs) {
        ObjectNode node = JSON.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                node.set((String) pairs[i], JSON.valueToTree(pairs[i + 1]));
            }
        }
        return node;
    }

    static ArrayNode arr(Iterable<? extends JsonNode> nodes) {
        ArrayNode array = JSON.createArrayNode();
        nodes.forEach(array::add);
        return array;
    }

    void later(long millis, Runnable task) {
        timer.schedule(() -> {
            try {
                task.run();
            } catch (Throwable th) {
                log("Timer task failed: " + th);
            }
        }, millis, TimeUnit.MILLISECONDS);
    }
}
