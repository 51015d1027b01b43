/*
 * Keeps every passenger, token, code, favourite, picture, wallet, reward and trusted-driver link
 * in in-memory maps, and reads fares, cities, promotions and other fixed data from the server's
 * data. Each route is registered on LocalServer in the constructor, and most of them first resolve
 * the caller through Call.user before reading or changing these maps. SMS codes, e-mail links and
 * reset passwords are written to the log rather than sent, and pushes are kept in the pushes list.
 * Card charges, wallet top-ups included, always answer FAILED, with 659 from a ride's third card
 * attempt on.
 */
package com.teldania.nekso.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.teldania.nekso.server.LocalServer.Call;
import com.teldania.nekso.server.LocalServer.Fail;
import com.teldania.nekso.server.LocalServer.Raw;

import static com.teldania.nekso.server.LocalServer.arr;
import static com.teldania.nekso.server.LocalServer.log;
import static com.teldania.nekso.server.LocalServer.obj;

/**
 * Stand-in for the app's REST API, passenger side, under /api/: sessions and tokens, passengers
 * and their verification codes, favourites, pictures, rides, payments and wallet, cards,
 * promotions, rewards, achievements, trusted drivers and the taxi lines. Errors carry the status
 * and the {code, message, userDescription} body the app maps.
 */
final class Api {

    static final int TOKEN_INVALID = 616;
    static final int INVALID_CREDENTIALS = 619;
    static final int REFRESH_TOKEN_INVALID = 630;
    static final int USER_ALREADY_EXIST = 622;
    static final int SOCIAL_USER_ALREADY_LINKED = 621;
    static final int VALIDATION_CODE_INVALID = 646;
    /** Sent with 400: the app reads 678 only from errors other than 406 (NotAcceptable). */
    static final int PHONE_ALREADY_EXIST = 678;
    static final int REFERRAL_CODE_NOT_FOUND = 603;
    static final int REFERRAL_CODE_INVALID = 668;
    static final int REFERRAL_CODE_CONSTRAINTS_VIOLATION = 669;
    static final int RIDE_IN_PROCESS = 627;
    static final int DRIVER_UNAVAILABLE = 639;
    static final int INVALID_STATUS_CHANGE = 637;
    static final int CANCEL_ERROR_PAYMENT_COMPLETED = 679;
    static final int CANCEL_ERROR_DROPOFF_CONFIRMED = 695;
    /** A driver no-show claimed while the driver is still on his way and not yet late. */
    static final int DRIVER_NO_ARRIVED = 691;
    /** Any 412 but 691 and 695 on a cancellation reads as "wait the no-show time". */
    static final int CANCEL_ERROR_NO_SHOW_TIME = 692;
    /** The configuration's counterpartTimeNoShow. */
    static final long NO_SHOW_TIME = 300000;
    static final int PAYMENT_ERROR_OTHER = 660;
    /** A ride's card payment fails with this from its third attempt on: the passenger pays cash. */
    static final int PAYMENT_ERROR_MAX_ATTEMPTS = 659, MAX_PAYMENT_ATTEMPTS = 3;
    static final int PAYMENT_INFO_INVALID = 677;
    static final int INSUFFICIENT_BALANCE = 665;
    static final int CORPORATE_NOT_EMPLOYEE = 674;
    static final int CORPORATE_LINKING_INVALID_CODE = 646;
    static final int CORPORATE_LINKING_INVALID_EMAIL = 675;
    static final int NOT_FOUND = 404;
    static final int EMAIL_NOT_VERIFIED = 606;
    static final int USER_STATUS_SUSPENDED = 612;
    /** The card processors' fee, in percent of the price. */
    static final int CARD_COMMISSION = 5;

    private static final String P = "/api/passengers/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final LocalServer server;
    final Map<String, ObjectNode> passengers = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> mailTokens = new ConcurrentHashMap<>();
    final Map<String, String> mailLinks = new ConcurrentHashMap<>();
    final Map<String, String> socialAccounts = new ConcurrentHashMap<>();
    /** The Facebook accounts that the server, standing in for Facebook's Graph API, knows: access token -> names and e-mail. */
    final Map<String, ObjectNode> facebookAccounts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, double[]> positions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, ObjectNode>> favorites = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> read = new ConcurrentHashMap<>();
    private final Map<String, List<ObjectNode>> rewards = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> trusted = new ConcurrentHashMap<>();
    private final Map<String, List<ObjectNode>> corporations = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> wallets = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> walletTransactions = new ConcurrentHashMap<>();
    final List<Map<String, String>> pushes = new ArrayList<>();
    /** The newest app version, and the oldest one still served (older ones get 406 / 620). */
    volatile String latestVersion = "1.20.9", minimumVersion = "1.0";
    private final List<ObjectNode> controllers = new ArrayList<>();

    Api(LocalServer server) {
        this.server = server;
        for (JsonNode line : server.data.get("controllers")) {
            ObjectNode controller = line.deepCopy();
            controller.put("id", "ctl-" + (controllers.size() + 1));
            controller.put("rating", 4.5);
            controller.put("ridesCount", 1000 + 250 * controllers.size());
            controllers.add(controller);
        }
        // sessions
        server.route("GET", "/api/auth/version/check", c -> {
            if (older(c.q("app_version"), minimumVersion)) throw new Fail(406, 406, "This version is no longer supported");
            return older(c.q("app_version"), latestVersion) ? obj("version", latestVersion) : null;
        });
        server.route("GET", "/api/auth/token", this::login);
        server.route("GET", "/api/auth/refresh", this::refresh);
        server.route("GET", "/api/auth/logout", c -> {
            c.user();
            tokens.remove(c.header("Authorization").replaceFirst("^(Bearer|Token) ", "").trim());
            return null;
        });
        server.route("POST", "/api/auth/(google|facebook)/info", this::socialInfo);
        server.route("GET", "/api/auth/(google|facebook)", this::socialLogin);
        server.route("GET", "/api/utilities/countries", c -> countries());
        server.route("GET", P + "configuration", this::config);
        server.route("POST", P + "validate", this::sendCode);
        server.route("GET", P + "email/{email}/exists", c -> {
            if (byEmail(c.g(1)) == null) throw new Fail(404, NOT_FOUND, "E-mail not registered");
            return null;
        });
        server.route("GET", P + "email/verify/{token}", c -> {
            ObjectNode passenger = passengers.get(mailTokens.getOrDefault(c.g(1), ""));
            if (passenger == null) throw new Fail(404, NOT_FOUND, "Unknown link");
            passenger.put("emailVerified", true);
            return new Raw(200, "text/html; charset=utf-8", "<html><body>E-mail verified</body></html>");
        });
        server.route("GET", P + "password/reset", this::resetPassword);
        server.route("GET", P + "rewards/validate", c -> {
            referrer(c.q("code"));
            return null;
        });
        server.route("POST", "/api/passengers", this::register);
        // the passenger
        server.route("GET", P + "{id}", c -> passenger(c.user(1)));
        server.route("PUT", P + "{id}", this::update);
        server.route("GET", P + "{id}/badges", this::badges);
        server.route("PUT", P + "{id}/password", this::changePassword);
        server.route("PUT", P + "{id}/preferences", c -> {
            passenger(c.user(1)).set("preferences", c.json());
            return c.json();
        });
        server.route("PUT", P + "{id}/device", c -> {
            passenger(c.user(1)).set("deviceInfo", c.json());
            return null;
        });
        server.route("GET", P + "{id}/validate", c -> config(c.user(1), c.geo()));
        server.route("POST", P + "{id}/(google|facebook)", this::linkSocial);
        server.route("GET", P + "{id}/favorites", c -> arr(favorites(c.user(1)).values()));
        server.route("POST", P + "{id}/favorites", c -> saveFavorite(c.user(1), null, (ObjectNode) c.json()));
        server.route("PUT", P + "{id}/favorites/{fav}", c -> saveFavorite(c.user(1), c.g(2), (ObjectNode) c.json()));
        server.route("DELETE", P + "{id}/favorites/{fav}", c -> {
            if (favorites(c.user(1)).remove(c.g(2)) == null) throw new Fail(404, NOT_FOUND, "No such favourite");
            return null;
        });
        server.route("GET", P + "{id}/corporations", c -> arr(corporations.getOrDefault(c.user(1), List.of())));
        server.route("POST", P + "{id}/corporations/link", this::linkCorporation);
        server.route("GET", P + "{id}/rides/validate", this::validateRide);
        server.route("POST", P + "{id}/pictures", c -> savePicture(c.user(1), null, c));
        server.route("PUT", P + "{id}/pictures/{pic}", c -> savePicture(c.user(1), c.g(2), c));
        server.route("GET", "/api/(?:passengers/[^/]+/)?pictures/{pic}(?:/[^/]*)?", c -> picture(c.g(1)));
        server.route("GET", "/api/drivers/{id}", c -> {
            c.user();
            return driverJson(c.g(1));
        });
        // rides
        server.route("GET", "/api/rides/types", this::rideTypes);
        server.route("GET", "/api/rides/pricing-info", c -> {
            c.user();
            double[] origin = Maps.latLng(c.q("origin")), destination = Maps.latLng(c.q("destination"));
            return estimate(origin, destination, "ROYAL".equals(c.q("ride_type")));
        });
        server.route("POST", "/api/rides", this::createRide);
        server.route("GET", P + "{id}/rides/active", this::activeRide);
        server.route("GET", P + "{id}/rides/summary", this::summary);
        server.route("GET", P + "{id}/rides/common/{driver}", c -> completed(c.user(1)).stream()
                .filter(r -> c.g(2).equalsIgnoreCase(r.json.path("driver").path("id").asText())).count());
        server.route("GET", P + "{id}/rides", this::history);
        server.route("GET", "/api/rides/{ride}", c -> view(ride(c)));
        server.route("POST", "/api/rides/{ride}/close", c -> {
            Fleet.Ride ride = ride(c);
            if ("REQUESTED".equals(ride.json.get("flowStatus").asText())) {
                ride.json.put("flowStatus", "CLOSED");
                server.fleet.release(ride);
            }
            return null;
        });
        server.route("POST", "/api/rides/{ride}/notify/{type}", c -> {
            log("Ride " + ride(c).id + ": the passenger tells the driver " + c.g(2));
            ride(c).json.withArray("messages").add(c.g(2));
            return null;
        });
        server.route("POST", "/api/rides/{ride}/sos", c -> {
            log("SOS on ride " + ride(c).id + " at " + c.q("location"));
            ride(c).json.put("sos", true);
            ride(c).json.put("sosLocation", c.q("location"));
            return null;
        });
        server.route("POST", "/api/rides/{ride}/cancel", this::cancel);
        server.route("POST", "/api/rides/{ride}/rates", this::rate);
        // payments
        server.route("GET", "/api/rides/{ride}/payments/methods", c -> paymentMethods(ride(c).passengerId, ride(c).pickup));
        server.route("GET", P + "{id}/payments/methods", c -> {
            if (!passenger(c.user(1)).path("emailVerified").asBoolean()) throw new Fail(412, EMAIL_NOT_VERIFIED, "The e-mail is not verified");
            return paymentMethods(c.user(1), position(c.user(1), c.geo()));
        });
        server.route("POST", "/api/rides/{ride}/pay", this::pay);
        server.route("GET", P + "{id}/wallet", c -> wallet(c.user(1)));
        server.route("GET", P + "{id}/wallet/payment-methods", c -> {
            // the merchant that takes cards where the passenger is
            String merchant = merchantAt(position(c.user(1), c.geo()));
            return arr(List.of(obj("id", merchant, "publicKey", Cards.publicKey(merchant), "commissionPercentage", CARD_COMMISSION)));
        });
        server.route("POST", P + "{id}/wallet/top-up", this::topUp);
        server.route("GET", P + "{id}/wallet/top-up/{tx}", c -> {
            ObjectNode tx = walletTransactions.get(c.user(1) + "/" + c.g(2));
            if (tx == null) throw new Fail(404, NOT_FOUND, "No such transaction");
            return tx;
        });
        // promotions, rewards, achievements
        server.route("GET", P + "{id}/promotions", c -> arr(promotions(c.user(1), false)));
        server.route("GET", P + "{id}/promotions/unread", c -> arr(promotions(c.user(1), true)));
        server.route("GET", P + "{id}/promotions/{promo}", c -> promotions(c.user(1), false).stream()
                .filter(p -> p.get("id").asText().equals(c.g(2))).findFirst()
                .orElseThrow(() -> new Fail(404, NOT_FOUND, "No such promotion")));
        server.route("PUT", P + "{id}/(promotions|rewards|achievements)/{item}/read", c -> {
            read(c.user(1)).add(c.g(2) + "/" + c.g(3));
            return null;
        });
        server.route("GET", P + "{id}/texts", this::texts);
        server.route("POST", P + "{id}/rewards/{code}/redeem", this::redeem);
        server.route("GET", P + "{id}/rewards", c -> "true".equals(c.q("count"))
                ? rewards(c.user(1), false).size() : arr(rewards(c.user(1), false)));
        server.route("GET", P + "{id}/rewards/unread", c -> arr(rewards(c.user(1), true)));
        server.route("GET", P + "{id}/achievements", c -> arr(achievements(c.user(1), false)));
        server.route("GET", P + "{id}/achievements/unread", c -> arr(achievements(c.user(1), true)));
        // trusted drivers
        server.route("GET", P + "{id}/trusted-drivers/search", this::searchDriver);
        server.route("GET", P + "{id}/trusted-drivers/(accepted|pending|suggested)", c -> {
            List<String> ids = new ArrayList<>();
            trusted(c.user(1)).forEach((driver, status) -> {
                if (status.equalsIgnoreCase(c.g(2))) ids.add(driver);
            });
            return ids;
        });
        server.route("GET", P + "{id}/trusted-drivers", this::trustedDrivers);
        server.route("POST", P + "{id}/trusted-drivers", this::addTrusted);
        server.route("DELETE", P + "{id}/trusted-drivers/{driver}", c -> {
            String user = c.user(1), driver = c.g(2);
            if (trusted(user).remove(driver) == null) {
                // a suggested driver is dismissed, and no longer suggested
                if (completed(user).stream().noneMatch(r -> r.driver != null && r.driver.id.equals(driver))) {
                    throw new Fail(404, NOT_FOUND, "Not in the trusted network");
                }
                trusted(user).put(driver, "REMOVED");
            }
            return null;
        });
        // taxi lines
        server.route("GET", "/api/controllers/cities", c -> {
            List<ObjectNode> list = new ArrayList<>();
            for (JsonNode city : server.data.get("cities")) {
                if (c.q("country") == null || city.get("country").asText().equalsIgnoreCase(c.q("country"))) {
                    list.add(obj("name", city.get("name"), "geolocation", Maps.text(Maps.at(city))));
                }
            }
            return arr(list);
        });
        server.route("GET", "/api/controllers", this::controllerList);
    }

    // --- helpers ---

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static String code(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        return code.toString();
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    private ObjectNode passenger(String id) {
        ObjectNode passenger = passengers.get(id);
        if (passenger == null) throw new Fail(404, NOT_FOUND, "No such passenger");
        return passenger;
    }

    ObjectNode byEmail(String email) {
        for (ObjectNode passenger : passengers.values()) {
            if (passenger.path("email").asText().equalsIgnoreCase(email)) return passenger;
        }
        return null;
    }

    private ObjectNode byPhone(String phone) {
        String digits = digits(phone);
        for (ObjectNode passenger : passengers.values()) {
            if (!digits.isEmpty() && digits(passenger.path("phone").asText()).equals(digits)) return passenger;
        }
        return null;
    }

    private double[] position(String user, double[] geo) {
        if (geo != null) {
            positions.put(user, geo);
            server.fleet.seen(geo, false);
        }
        double[] p = positions.get(user);
        return p != null ? p : Maps.at(server.data.get("cities").get(0));
    }

    private Set<String> read(String user) {
        return read.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
    }

    private JsonNode countryOf(String user) {
        JsonNode country = passengers.get(user).get("countryInfo");
        return server.maps.country(country.get("iso").asText());
    }

    void push(String user, String category, String... pairs) {
        Map<String, String> push = new LinkedHashMap<>();
        push.put("category", category);
        push.put("userId", user);
        for (int i = 0; i < pairs.length; i += 2) push.put(pairs[i], pairs[i + 1]);
        synchronized (pushes) {
            pushes.add(push);
        }
    }

    void pushStatus(Fleet.Ride ride, String status, String... pairs) {
        String[] all = new String[pairs.length + 4];
        all[0] = "flowStatus";
        all[1] = status;
        all[2] = "rideId";
        all[3] = ride.id;
        System.arraycopy(pairs, 0, all, 4, pairs.length);
        push(ride.passengerId, "RIDE_STATUS_CHANGED", all);
    }

    // --- sessions ---

    private ObjectNode session(String user) {
        if ("SUSPENDED".equals(passengers.get(user).path("status").asText())) throw new Fail(401, USER_STATUS_SUSPENDED, "The account is suspended");
        String token = id(), refresh = id();
        tokens.put(token, user);
        refreshTokens.put(refresh, user);
        return obj("id", user, "token", token, "refreshToken", refresh);
    }

    /** Whether version a is older than b (dotted numbers). */
    static boolean older(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("[^0-9]", "")) : 0, v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) return u < v;
        }
        return false;
    }

    /** The calls that carry app_version refuse versions no longer served with 620. */
    private void supported(Call c) {
        if (older(c.q("app_version"), minimumVersion)) throw new Fail(401, 620, "Update the app to go on");
    }

    private Object login(Call c) {
        supported(c);
        String header = c.header("Authorization");
        if (header == null || !header.startsWith("Basic ")) throw new Fail(401, INVALID_CREDENTIALS, "Invalid user/password");
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        ObjectNode passenger = byEmail(credentials[0]);
        if (passenger == null || credentials.length < 2
                || !credentials[1].equals(passwords.get(passenger.get("id").asText()))) {
            throw new Fail(401, INVALID_CREDENTIALS, "Invalid user/password");
        }
        return session(passenger.get("id").asText());
    }

    private Object refresh(Call c) {
        supported(c);
        String user = refreshTokens.remove(c.q("refresh_token") == null ? "" : c.q("refresh_token"));
        if (user == null || !passengers.containsKey(user)) throw new Fail(401, REFRESH_TOKEN_INVALID, "Invalid refresh token");
        return session(user);
    }

    private Object socialLogin(Call c) {
        supported(c);
        String user = socialAccounts.get(c.g(1) + ":" + c.q("account_id"));
        if (user == null) throw new Fail(404, NOT_FOUND, "No passenger with this " + c.g(1) + " account");
        return session(user);
    }

    private Object socialInfo(Call c) throws Exception {
        JsonNode info = c.json();
        String network = c.g(1), account = info.path("accountId").asText();
        String user = socialAccounts.get(network + ":" + account);
        ObjectNode passenger = user == null ? null : passengers.get(user);
        String picture = c.baseUrl() + "social/picture/" + account;
        if (passenger == null) {
            JsonNode claims = claims(network, info.path("accessToken").asText());
            // no socialInfo: the app adds the account itself, with its network (which JSON does not carry)
            return obj("firstName", claims.get("given_name"), "lastName", claims.get("family_name"), "email", claims.get("email"),
                    "picture", picture, "verified", 0, "editable", true);
        }
        return obj("id", user, "firstName", passenger.get("firstName"), "lastName", passenger.get("lastName"),
                "email", passenger.get("email"), "phone", passenger.get("phone"),
                "country", obj("isoCode", passenger.path("countryInfo").get("iso"), "phoneCode", passenger.path("countryInfo").get("callingCode")),
                "picture", picture, "status", passenger.get("status"),
                "verified", (passenger.path("phoneVerified").asBoolean() ? 1 : 0) + (passenger.path("emailVerified").asBoolean() ? 2 : 0),
                "editable", true);
    }

    /**
     * What the network tells of its account: Google's ID token (a JWT) carries the names and e-mail,
     * Facebook's Graph API gives those of the account that the access token belongs to.
     */
    private JsonNode claims(String network, String accessToken) throws Exception {
        String[] jwt = accessToken.split("\\.");
        return "google".equals(network) && jwt.length > 1
                ? LocalServer.JSON.readTree(Base64.getUrlDecoder().decode(jwt[1]))
                : facebookAccounts.getOrDefault(accessToken, LocalServer.JSON.createObjectNode());
    }

    /** The name of the network's account, as the network shows it. */
    private String displayName(String network, String accessToken) throws Exception {
        JsonNode claims = claims(network, accessToken);
        return (claims.path("given_name").asText() + " " + claims.path("family_name").asText()).trim();
    }

    private Object linkSocial(Call c) throws Exception {
        String user = c.user(1), network = c.g(2);
        JsonNode info = c.json();
        String key = network + ":" + info.path("accountId").asText();
        String owner = socialAccounts.putIfAbsent(key, user);
        if (owner != null && !owner.equals(user)) throw new Fail(406, SOCIAL_USER_ALREADY_LINKED, "The account is linked to another user");
        ObjectNode linked = obj("accountId", info.get("accountId"), "accessToken", info.get("accessToken"),
                "displayName", info.path("displayName").asText(displayName(network, info.path("accessToken").asText())));
        passengers.get(user).set(network + "Info", linked);
        return linked;
    }

    private Object countries() {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode country : server.data.get("countries")) {
            list.add(obj("iso", country.get("iso"), "name", country.get("name"), "callingCode", country.get("callingCode"),
                    "digits", country.get("digits")));
        }
        return arr(list);
    }

    private Object config(Call c) {
        String header = c.header("Authorization");
        String user = header == null ? null : tokens.get(header.replaceFirst("^(Bearer|Token) ", "").trim());
        return config(user, c.geo());
    }

    private ObjectNode config(String user, double[] geo) {
        double[] p = user != null ? position(user, geo) : geo != null ? geo : Maps.at(server.data.get("cities").get(0));
        return obj("tileZoom", 15, "royalTileZoom", 15, "etaSpeed", 1.0, "counterpartTimeNoShow", NO_SHOW_TIME,
                "maximumDistanceFromPickup", 500, "minimumRideDistance", 300, "maximumRideDistance", 100000,
                "matchSearchingTime", 60000, "matchSelectionTime", 15000, "driversShowedTime", 30000,
                "matchingDistances", new int[]{1000, 2000, 4000}, "royalMatchingDistances", new int[]{2000, 4000},
                "busyMode", 600000, "keepAvailable", 300000, "rideTypes", new String[]{"STANDARD", "ROYAL"},
                "location", obj("lat", p[0], "lon", p[1]));
    }

    /**
     * Sends the SMS code to a phone (written to the log) or the verification link to an e-mail.
     */
    private Object sendCode(Call c) {
        String phone = c.q("phone"), email = c.q("email");
        if (phone != null && !phone.isEmpty()) {
            ObjectNode owner = byPhone(phone);
            String header = c.header("Authorization");
            String user = header == null ? null : tokens.get(header.replaceFirst("^(Bearer|Token) ", "").trim());
            if (owner != null && !owner.get("id").asText().equals(user) && !"true".equals(c.q("ignore_duplicates"))) {
                throw new Fail(400, PHONE_ALREADY_EXIST, "The phone belongs to another user");
            }
            String code = code(4);
            smsCodes.put(digits(phone), code);
            log("SMS to " + phone + ": your verification code is " + code);
        } else {
            ObjectNode passenger = byEmail(email);
            if (passenger == null) throw new Fail(404, NOT_FOUND, "E-mail not registered");
            String token = id();
            mailTokens.put(token, passenger.get("id").asText());
            mailLinks.put(email.toLowerCase(), c.baseUrl() + "api/passengers/email/verify/" + token);
            log("Mail to " + email + ": verify at " + mailLinks.get(email.toLowerCase()));
        }
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        String digits = digits(phone);
        for (Map.Entry<String, String> entry : smsCodes.entrySet()) {
            if (!digits.isEmpty() && (digits.endsWith(entry.getKey()) || entry.getKey().endsWith(digits))
                    && entry.getValue().equals(code)) {
                smsCodes.remove(entry.getKey());
                return true;
            }
        }
        return false;
    }

    private Object resetPassword(Call c) {
        ObjectNode passenger = byEmail(c.q("email"));
        if (passenger == null) throw new Fail(404, NOT_FOUND, "E-mail not registered");
        String password = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).substring(0, 8);
        passwords.put(passenger.get("id").asText(), password);
        log("Mail to " + c.q("email") + ": your new password is " + password);
        return null;
    }

    private Object changePassword(Call c) {
        String user = c.user(1);
        Map<String, String> form = c.form();
        if (!form.getOrDefault("currentPassword", "").equals(passwords.get(user))) {
            throw new Fail(401, INVALID_CREDENTIALS, "The current password is wrong");
        }
        passwords.put(user, form.get("newPassword"));
        return null;
    }

    // --- passengers ---

    /**
     * The owner of a referral or promotion code: the referring passenger's id, or "promo:id".
     */
    String referrer(String code) {
        String promotion = server.data.get("promotionCodes").path(code == null ? "" : code.toUpperCase()).asText(null);
        if (promotion != null) return "promo:" + promotion;
        for (ObjectNode passenger : passengers.values()) {
            if (passenger.path("referralCode").asText().equalsIgnoreCase(code)) return passenger.get("id").asText();
        }
        throw new Fail(406, REFERRAL_CODE_NOT_FOUND, "The code does not exist");
    }

    private Object register(Call c) throws Exception {
        supported(c);
        ObjectNode body = (ObjectNode) c.json();
        String email = body.path("email").asText(), phone = body.path("phone").asText();
        if (email.isEmpty() || body.path("firstName").asText().isEmpty()) throw new Fail(400, 400, "Name and e-mail are required");
        if (byEmail(email) != null) throw new Fail(406, USER_ALREADY_EXIST, "The e-mail is already registered");
        for (String network : new String[]{"google", "facebook"}) {
            JsonNode social = body.get(network + "Info");
            if (social != null && socialAccounts.containsKey(network + ":" + social.path("accountId").asText())) {
                throw new Fail(406, 666, "The account is already registered");
            }
            if (social instanceof ObjectNode) ((ObjectNode) social).put("displayName", displayName(network, social.path("accessToken").asText()));
        }
        if (byPhone(phone) != null) throw new Fail(400, PHONE_ALREADY_EXIST, "The phone is already registered");
        if (!codeMatches(phone, c.q("code"))) throw new Fail(406, VALIDATION_CODE_INVALID, "Invalid SMS code");
        String referrer = c.q("reward_code") == null || c.q("reward_code").isEmpty() ? null : referrer(c.q("reward_code"));
        return newPassenger(body, referrer);
    }

    /**
     * Creates the passenger of a checked sign-up body.
     */
    ObjectNode newPassenger(ObjectNode body, String referrer) {
        String email = body.path("email").asText(), phone = body.path("phone").asText();
        JsonNode country = server.maps.country(body.path("countryInfo").asText(body.path("countryInfo").path("iso").asText("VE")));
        if (country == null) throw new Fail(406, 667, "Country unsupported");
        String user = id();
        ObjectNode passenger = obj("id", user, "firstName", body.get("firstName"), "lastName", body.get("lastName"),
                "email", email, "phone", phone, "countryInfo", obj("iso", country.get("iso"), "name", country.get("name"),
                        "callingCode", country.get("callingCode"), "digits", country.get("digits")),
                "status", "OK", "rating", 5.0, "ridesCount", 0, "referralCode", code(8), "referralRedeemed", referrer != null,
                "phoneVerified", true, "emailVerified", false, "createdDate", System.currentTimeMillis(),
                "deviceInfo", body.get("deviceInfo"), "preferences", obj("commentSuggestion", false, "favoriteSuggestion", false));
        for (String network : new String[]{"google", "facebook"}) {
            JsonNode social = body.get(network + "Info");
            if (social != null && !social.isNull()) {
                socialAccounts.put(network + ":" + social.path("accountId").asText(), user);
                passenger.set(network + "Info", social);
            }
        }
        passengers.put(user, passenger);
        if (body.hasNonNull("password")) passwords.put(user, body.get("password").asText());
        if (referrer != null) reward(user, referrer);
        log("Passenger " + email + " registered as " + user);
        return passenger;
    }

    private Object update(Call c) throws Exception {
        String user = c.user(1);
        ObjectNode passenger = passenger(user), body = (ObjectNode) c.json();
        String phone = body.path("phone").asText(passenger.path("phone").asText());
        if (!digits(phone).equals(digits(passenger.path("phone").asText()))) {
            ObjectNode owner = byPhone(phone);
            if (owner != null && owner != passenger) throw new Fail(400, PHONE_ALREADY_EXIST, "The phone belongs to another user");
            if (!codeMatches(phone, c.q("code"))) throw new Fail(406, VALIDATION_CODE_INVALID, "Invalid SMS code");
        }
        String email = body.path("email").asText(passenger.path("email").asText());
        ObjectNode owner = byEmail(email);
        if (owner != null && owner != passenger) throw new Fail(406, USER_ALREADY_EXIST, "The e-mail belongs to another user");
        if (!email.equalsIgnoreCase(passenger.path("email").asText())) passenger.put("emailVerified", false);
        for (String field : new String[]{"firstName", "lastName", "profilePictureId"}) {
            if (body.hasNonNull(field)) passenger.set(field, body.get(field));
        }
        passenger.put("email", email);
        passenger.put("phone", phone);
        if (body.hasNonNull("password")) passwords.put(user, body.get("password").asText());
        // a temporal profile is completed with its names and a password
        if ("TEMPORAL".equals(passenger.path("status").asText()) && body.hasNonNull("password")) passenger.put("status", "OK");
        return passenger;
    }

    private Object badges(Call c) {
        String user = c.user(1);
        position(user, c.geo());
        long pending = trusted(user).values().stream().filter("PENDING"::equals).count();
        return obj("systemPromotions", promotions(user, false).stream().filter(p -> "ACTIVE".equals(p.get("status").asText())).count(),
                "promotions", promotions(user, true).size(),
                "achievements", achievements(user, true).size(), "rewards", rewards(user, true).size(),
                "trustedNetwork", pending, "inboxMessage", 0);
    }

    Map<String, ObjectNode> favorites(String user) {
        return favorites.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    /**
     * A favourite saved as the app saves it, between the places nearest to two points.
     */
    Object favorite(String user, String name, double[] from, double[] to) {
        ObjectNode body = obj("name", name);
        for (String end : new String[]{"origin", "destination"}) {
            double[] p = end.equals("origin") ? from : to;
            JsonNode place = server.maps.nearest("places", p), city = server.maps.city(place.get("city").asText());
            body.set(end, Maps.point(p));
            body.put(end + "Address", server.maps.address(place));
            body.set(end + "Location", obj("countryCode", city.get("country"), "provinceName", city.get("province"), "cityName", city.get("name")));
        }
        return saveFavorite(user, null, body);
    }

    private Object saveFavorite(String user, String id, ObjectNode body) {
        if (id != null && !favorites(user).containsKey(id)) throw new Fail(404, NOT_FOUND, "No such favourite");
        if (body.path("origin").isNull() || body.path("destination").isNull() || !body.has("origin") || !body.has("destination")) {
            throw new Fail(400, 400, "Origin and destination are required");
        }
        String key = id != null ? id : id();
        body.put("id", key);
        if (!body.has("createdDate") || body.get("createdDate").asLong() == 0) body.put("createdDate", System.currentTimeMillis());
        favorites(user).put(key, body);
        return body;
    }

    private Object linkCorporation(Call c) throws Exception {
        String user = c.user(1);
        JsonNode body = c.json();
        for (JsonNode corporation : server.data.path("corporations")) {
            if (corporation.get("code").asText().equalsIgnoreCase(body.path("code").asText())) {
                if (!body.path("email").asText().toLowerCase().endsWith("@" + corporation.get("domain").asText())) {
                    throw new Fail(406, CORPORATE_LINKING_INVALID_EMAIL, "The e-mail is not of the company");
                }
                link(user, corporation);
                return null;
            }
        }
        throw new Fail(406, CORPORATE_LINKING_INVALID_CODE, "Invalid code");
    }

    void link(String user, JsonNode corporation) {
        corporations.computeIfAbsent(user, k -> new ArrayList<>()).add(obj("id", corporation.get("id"),
                "companyName", corporation.get("companyName"), "phone", corporation.get("phone"), "rating", 5.0, "ridesCount", 0));
    }

    private Object validateRide(Call c) {
        String user = c.user(1), method = c.q("payment_method");
        if ("CORPORATE".equals(method) && corporations.getOrDefault(user, List.of()).stream()
                .noneMatch(corporation -> corporation.get("id").asText().equals(c.q("corporation_id")))) {
            throw new Fail(412, CORPORATE_NOT_EMPLOYEE, "Not an employee of this company");
        }
        if ("WALLET".equals(method)) {
            double[] pickup = Maps.latLng(c.q("pickup")), destination = Maps.latLng(c.q("destination"));
            double total = estimate(pickup, destination, false).get("total").asDouble();
            if (wallet(user).get("balance").asDouble() < total) throw new Fail(412, INSUFFICIENT_BALANCE, "Insufficient balance");
        }
        return new Raw(200, null, new byte[0]);
    }

    // --- pictures ---

    private Object savePicture(String user, String id, Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Fail(400, 400, "A multipart body is required");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        byte[] image = null;
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4).replaceFirst("\r\n$", "");
            if (headers.contains("name=\"image\"")) image = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (image == null) throw new Fail(400, 400, "The image part is missing");
        if (id != null && !pictures.containsKey(id)) throw new Fail(404, NOT_FOUND, "No such picture");
        String key = storePicture(user, id, image);
        return id != null ? null : obj("id", key);
    }

    /**
     * Keeps a passenger's picture (a new one when id is null) and returns its id.
     */
    String storePicture(String user, String id, byte[] image) {
        String key = id != null ? id : id();
        pictures.put(key, image);
        passenger(user).put("profilePictureId", key);
        return key;
    }

    private Object picture(String id) throws Exception {
        byte[] bytes = pictures.get(id);
        if (bytes != null) return new Raw(200, "image/jpeg", bytes);
        boolean fleet = server.fleet.drivers.stream().anyMatch(d -> id.startsWith(d.id))
                || controllers.stream().anyMatch(l -> l.get("id").asText().equals(id))
                || server.data.get("promotions").findValuesAsText("id").contains(id)
                || server.data.get("achievements").findValuesAsText("id").contains(id);
        if (!fleet) throw new Fail(404, NOT_FOUND, "No such picture");
        return Maps.picture(id);
    }

    // --- taxi lines and drivers ---

    List<ObjectNode> controllers() {
        return controllers;
    }

    ObjectNode controllerJson(JsonNode line) {
        JsonNode city = server.maps.city(line.get("city").asText());
        long active = server.fleet.drivers.stream().filter(d -> d.controller == line).count();
        return obj("id", line.get("id"), "name", line.get("name"), "phone", line.get("phone"), "picture", line.get("id"),
                "rating", line.get("rating"), "ridesCount", line.get("ridesCount"), "masterPhone", line.get("phone"),
                "totalActiveDrivers", active, "color", line.get("color"), "verified", true,
                "locationInfo", obj("countryCode", city.get("country"), "provinceName", city.get("province"),
                        "cityName", city.get("name"), "localityName", city.get("name")));
    }

    private Object controllerList(Call c) {
        double[] p = Maps.latLng(c.q("location"));
        String city = c.q("city") != null ? c.q("city") : p != null ? server.maps.cityAt(p).get("name").asText() : null;
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode line : controllers) {
            if ((city == null || line.get("city").asText().equalsIgnoreCase(city))
                    && (c.q("royal") == null || line.path("royal").asBoolean() == Boolean.parseBoolean(c.q("royal")))
                    && (c.q("search") == null || line.get("name").asText().toLowerCase().contains(c.q("search").toLowerCase()))) {
                list.add(controllerJson(line));
            }
        }
        return arr(list);
    }

    private ObjectNode driverJson(String id) {
        Fleet.Driver driver = server.fleet.driver(id);
        if (driver == null) throw new Fail(404, NOT_FOUND, "No such driver");
        return server.fleet.driverJson(driver);
    }

    // --- rides ---

    /**
     * The fare for a distance and a time from the fares of data.json.
     */
    ObjectNode price(double[] at, long meters, long millis, boolean royal) {
        JsonNode fares = server.data.get("fares");
        double factor = royal ? fares.get("royalFactor").asDouble() : 1;
        double base = fares.get("base").asDouble() * factor;
        double distance = round(meters / 1000.0 * fares.get("perKm").asDouble() * factor);
        double time = round(millis / 60000.0 * fares.get("perMin").asDouble() * factor);
        double total = round(base + distance + time);
        double commission = round(total * fares.get("commission").asDouble());
        String currency = server.maps.country(server.maps.cityAt(at).get("country").asText()).get("currency").asText();
        return obj("currency", currency, "baseAmount", base, "baseAmountPassenger", base, "baseDistanceAmount", distance,
                "baseTimeAmount", time, "taximeter", false, "priceSubmitted", false, "priceChanged", false, "estimated", true,
                "discountPromotions", new int[0], "discountAmount", 0, "bonusPromotions", new int[0], "bonusAmount", 0,
                "applicationCommissionFee", commission, "commission", CARD_COMMISSION, "total", total,
                "totalDriver", round(total - commission), "totalPlusCommission", round(total * (1 + CARD_COMMISSION / 100.0)));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private ObjectNode estimate(double[] origin, double[] destination, boolean royal) {
        if (origin == null) throw new Fail(400, 400, "The origin is required");
        long[] drive = destination == null ? new long[]{0, 0} : server.maps.drive(origin, destination);
        return price(origin, drive[0], drive[1] * 1000, royal);
    }

    private Object rideTypes(Call c) {
        String user = c.user();
        double[] p = position(user, c.geo());
        String city = server.maps.cityAt(p).get("name").asText();
        List<ObjectNode> types = new ArrayList<>();
        types.add(obj("id", "STANDARD", "paymentMethods", paymentMethods(user, p)));
        if (controllers.stream().anyMatch(l -> l.get("city").asText().equals(city) && l.path("royal").asBoolean())) {
            types.add(obj("id", "ROYAL", "paymentMethods", paymentMethods(user, p)));
        }
        return arr(types);
    }

    private Fleet.Ride ride(Call c) {
        String user = c.user();
        Fleet.Ride ride = server.fleet.rides.get(c.g(1));
        if (ride == null || !ride.passengerId.equals(user)) throw new Fail(404, NOT_FOUND, "No such ride");
        return ride;
    }

    private ObjectNode view(Fleet.Ride ride) {
        long pickup = ride.json.get("rideInfo").path("realPickupTime").asLong();
        if (pickup > 0 && ride.state == Fleet.PICKED_UP) ride.json.put("elapsedTime", System.currentTimeMillis() - pickup);
        return ride.json;
    }

    private Fleet.Ride active(String user) {
        for (Fleet.Ride ride : server.fleet.rides.values()) {
            String status = ride.json.get("flowStatus").asText();
            if (ride.passengerId.equals(user) && (status.equals("REQUESTED") || status.equals("DRIVER_ONGOING")
                    || status.equals("COMPLETED") && "RATING".equals(ride.json.path("passengerStatus").asText()))) {
                return ride;
            }
        }
        return null;
    }

    private Object createRide(Call c) throws Exception {
        return createRide(c.user(), (ObjectNode) c.json());
    }

    ObjectNode createRide(String user, ObjectNode body) {
        if (active(user) != null) throw new Fail(406, RIDE_IN_PROCESS, "A ride is in process");
        ObjectNode info = body.has("rideInfo") ? (ObjectNode) body.get("rideInfo") : obj();
        double[] pickup = Maps.latLng(info.get("passengerPickup"));
        if (pickup == null) pickup = Maps.latLng(info.get("passengerPosition"));
        if (pickup == null) throw new Fail(400, 400, "The pickup is required");
        double[] destination = Maps.latLng(info.get("passengerDestination"));
        info.set("passengerPickup", Maps.point(pickup));
        if (!info.hasNonNull("passengerPickupAddress")) info.put("passengerPickupAddress", Maps.text(pickup));
        if (destination != null) {
            info.set("passengerDestination", Maps.point(destination));
            if (!info.hasNonNull("passengerDestinationAddress")) info.put("passengerDestinationAddress", Maps.text(destination));
        }
        if (info.has("passengerPosition")) info.set("passengerPosition", Maps.point(Maps.latLng(info.get("passengerPosition"))));
        info.remove("driverPosition");
        boolean royal = "ROYAL".equals(body.path("type").asText());
        if (body.hasNonNull("driver")) {
            Fleet.Driver driver = server.fleet.driver(body.get("driver").asText());
            if (driver == null || driver.ride != null) throw new Fail(406, DRIVER_UNAVAILABLE, "The driver is not available");
        }
        String id = id();
        ObjectNode ride = obj("id", id, "flowStatus", "REQUESTED", "confirmationCode", code(4), "requestExpiration", server.fleet.requestMillis,
                "responseExpiration", 10000, "createdDate", System.currentTimeMillis(), "driverStatus", "MATCHING",
                "passengerStatus", "MATCHING", "rideInfo", info, "pricingInfo", estimate(pickup, destination, royal),
                "paymentInfo", body.hasNonNull("paymentInfo") ? body.get("paymentInfo") : obj("method", "CASH"),
                "type", royal ? "ROYAL" : "STANDARD", "source", "STANDARD", "passenger", passengers.get(user),
                "corporationId", body.get("corporationId"));
        position(user, pickup);
        server.fleet.requested(new Fleet.Ride(id, user, ride, pickup, destination, body.path("driver").asText(null)));
        log("Ride " + id + " requested at " + Maps.text(pickup));
        return ride;
    }

    private Object activeRide(Call c) {
        String user = c.user(1);
        Fleet.Ride ride = active(user);
        if (ride == null) {
            // a ride that found no driver is reported once
            for (Fleet.Ride r : server.fleet.rides.values()) {
                if (r.passengerId.equals(user) && "NO_RESPONSE".equals(r.json.get("flowStatus").asText()) && r.state != Fleet.ENDED) {
                    server.fleet.release(r);
                    return r.json;
                }
            }
            throw new Fail(404, NOT_FOUND, "No active ride");
        }
        return view(ride);
    }

    private Object cancel(Call c) {
        Fleet.Ride ride = ride(c);
        String status = ride.json.get("flowStatus").asText();
        if ("PAID".equals(ride.json.path("paymentInfo").path("status").asText()) || "COMPLETED".equals(status)) {
            throw new Fail(412, CANCEL_ERROR_PAYMENT_COMPLETED, "The ride is paid");
        }
        if (ride.json.path("pricingInfo").path("priceSubmitted").asBoolean()) {
            throw new Fail(412, CANCEL_ERROR_DROPOFF_CONFIRMED, "The drop-off is confirmed");
        }
        if (!"REQUESTED".equals(status) && !"DRIVER_ONGOING".equals(status)) {
            throw new Fail(406, INVALID_STATUS_CHANGE, "The ride is over");
        }
        // a driver no-show counts once the no-show time has passed after his expected arrival,
        // or after his arrival when the passenger cannot find him
        long noShow = ride.json.get("createdDate").asLong() + ride.json.get("rideInfo").path("estimatedPickupTime").asLong() + NO_SHOW_TIME;
        if ("COUNTERPART_NO_SHOW".equals(c.q("reason")) && ride.state == Fleet.ACCEPTED && System.currentTimeMillis() < noShow) {
            throw new Fail(412, DRIVER_NO_ARRIVED, "The driver has not arrived yet");
        }
        if ("COUNTERPART_NO_SHOW".equals(c.q("reason")) && ride.state == Fleet.ARRIVED
                && System.currentTimeMillis() < ride.json.get("rideInfo").path("driverArrivalTime").asLong() + NO_SHOW_TIME) {
            throw new Fail(412, CANCEL_ERROR_NO_SHOW_TIME, "The driver can still show");
        }
        ride.json.put("flowStatus", "CANCELLED");
        ride.json.put("cancellationReason", c.q("reason") != null ? c.q("reason") : "COUNTERPART_REQUEST_CANCEL");
        server.fleet.release(ride);
        return null;
    }

    private Object rate(Call c) throws Exception {
        Fleet.Ride ride = ride(c);
        JsonNode rating = c.json();
        ride.json.set("passengerRate", rating);
        ride.json.put("passengerStatus", "DONE");
        Fleet.Driver driver = ride.driver;
        if (driver != null && rating.has("rate")) {
            driver.rating = (driver.rating * Math.max(1, driver.rides) + (float) rating.get("rate").asDouble()) / (Math.max(1, driver.rides) + 1);
        }
        return null;
    }

    private List<Fleet.Ride> completed(String user) {
        List<Fleet.Ride> list = new ArrayList<>();
        for (Fleet.Ride ride : server.fleet.rides.values()) {
            if (ride.passengerId.equals(user) && "COMPLETED".equals(ride.json.get("flowStatus").asText())) list.add(ride);
        }
        list.sort(Comparator.comparingLong(r -> r.json.get("createdDate").asLong()));
        return list;
    }

    private Object summary(Call c) {
        String user = c.user(1);
        long today = System.currentTimeMillis() - System.currentTimeMillis() % 86400000L;
        List<Fleet.Ride> rides = completed(user);
        double amount = rides.stream().filter(r -> r.json.get("createdDate").asLong() >= today)
                .mapToDouble(r -> r.json.path("pricingInfo").path("total").asDouble()).sum();
        return obj("currency", countryOf(user).get("currency"), "totalCount", rides.size(),
                "todayCount", rides.stream().filter(r -> r.json.get("createdDate").asLong() >= today).count(), "todayAmount", round(amount));
    }

    private Object history(Call c) {
        String user = c.user(1);
        long since = c.q("days") == null ? 0 : System.currentTimeMillis() - Long.parseLong(c.q("days")) * 86400000L;
        List<ObjectNode> list = new ArrayList<>();
        for (Fleet.Ride ride : server.fleet.rides.values()) {
            if (ride.passengerId.equals(user) && ride.json.get("createdDate").asLong() >= since
                    && (c.q("status") == null || c.q("status").equals(ride.json.get("flowStatus").asText()))) {
                list.add(ride.json);
            }
        }
        list.sort(Comparator.comparingLong(r -> r.get("createdDate").asLong()));
        if ("DSC".equals(c.q("order"))) java.util.Collections.reverse(list);
        int skip = c.q("skip") == null ? 0 : Integer.parseInt(c.q("skip"));
        int limit = c.q("limit") == null ? list.size() : Integer.parseInt(c.q("limit"));
        return arr(list.subList(Math.min(skip, list.size()), Math.min(skip + limit, list.size())));
    }

    // --- payments ---

    private String merchantAt(double[] at) {
        String country = server.maps.cityAt(at).get("country").asText();
        return country.equals("AR") || country.equals("MX") ? "MERCADOPAGO" : "PAYMENTEZ";
    }

    private Object paymentMethods(String user, double[] at) {
        String merchant = merchantAt(at);
        List<ObjectNode> methods = new ArrayList<>();
        methods.add(obj("id", "CASH"));
        methods.add(obj("id", "CARD", "merchant", obj("id", merchant, "publicKey", Cards.publicKey(merchant))));
        methods.add(obj("id", "WALLET"));
        if (!corporations.getOrDefault(user, List.of()).isEmpty()) methods.add(obj("id", "CORPORATE"));
        return arr(methods);
    }

    private ObjectNode wallet(String user) {
        return wallets.computeIfAbsent(user, k -> obj("currency", countryOf(user).get("currency"), "balance", 0.0,
                "status", "READY", "minPerTransaction", 5, "maxPerTransaction", 500));
    }

    /**
     * A top-up charges a card: the billing rule says a card charge is never made here, so it
     * answers unpaid.
     */
    private Object topUp(Call c) throws Exception {
        String user = c.user(1);
        ObjectNode tx = (ObjectNode) c.json();
        tx.put("id", id());
        tx.put("status", "FAILED");
        tx.put("errorNumber", PAYMENT_ERROR_OTHER);
        tx.put("userDescription", "The card was not charged");
        walletTransactions.put(user + "/" + tx.get("id").asText(), tx);
        return tx;
    }

    private Object pay(Call c) throws Exception {
        Fleet.Ride ride = ride(c);
        JsonNode payment = c.json();
        ObjectNode current = (ObjectNode) ride.json.get("paymentInfo");
        if ("COMPLETED".equals(current.path("status").asText()) || "AUTO_COMPLETE".equals(current.path("status").asText())) {
            throw new Fail(406, CANCEL_ERROR_PAYMENT_COMPLETED, "The ride is already paid");
        }
        if (!ride.json.path("pricingInfo").path("priceSubmitted").asBoolean()) {
            throw new Fail(412, PAYMENT_INFO_INVALID, "The ride has no final price yet");
        }
        double total = ride.json.get("pricingInfo").get("total").asDouble();
        String method = payment.path("method").asText("CASH");
        ObjectNode result = ((ObjectNode) payment).deepCopy();
        result.put("method", method);
        if (method.equals("CARD")) {
            // billing rule: card charges answer unpaid
            int attempts = ride.json.path("paymentAttempts").asInt() + 1;
            int error = attempts < MAX_PAYMENT_ATTEMPTS ? PAYMENT_ERROR_OTHER : PAYMENT_ERROR_MAX_ATTEMPTS;
            String description = error == PAYMENT_ERROR_OTHER ? "The card was not charged" : "Too many attempts: please pay the driver in cash";
            ride.json.put("paymentAttempts", attempts);
            result.put("status", "FAILED");
            result.put("errorNumber", error);
            result.put("userDescription", description);
            ride.json.set("paymentInfo", result);
            push(ride.passengerId, "PAYMENT_FAILED", "rideId", ride.id, "paymentMethod", method, "paymentStatus", "FAILED",
                    "errorNumber", String.valueOf(error), "userDescription", description);
            return null;
        }
        if (method.equals("WALLET")) {
            ObjectNode wallet = wallet(ride.passengerId);
            if (wallet.get("balance").asDouble() < total) throw new Fail(412, INSUFFICIENT_BALANCE, "Insufficient balance");
            wallet.put("balance", round(wallet.get("balance").asDouble() - total));
        } else if (method.equals("CORPORATE") && corporations.getOrDefault(ride.passengerId, List.of()).isEmpty()) {
            throw new Fail(412, CORPORATE_NOT_EMPLOYEE, "Not an employee of a company");
        }
        ride.json.set("paymentInfo", result);
        paid(ride, method, "COMPLETED", false);
        return null;
    }

    /**
     * At the drop-off the company pays its employee's ride by itself: the passenger pays nothing,
     * and the app reads it from the PAID push marked auto (or from the ride's AUTO_COMPLETE).
     */
    void autoPay(Fleet.Ride ride) {
        ObjectNode payment = (ObjectNode) ride.json.get("paymentInfo");
        if (!"CORPORATE".equals(payment.path("method").asText()) || corporations.getOrDefault(ride.passengerId, List.of()).isEmpty()) return;
        paid(ride, "CORPORATE", "AUTO_COMPLETE", true);
    }

    /**
     * The ride is paid with this method and payment status (auto: without the passenger): its
     * payment gets a transaction, the ride moves on to rating, the driver is free, and the
     * passenger gets the PAID push.
     */
    private void paid(Fleet.Ride ride, String method, String status, boolean auto) {
        ObjectNode payment = (ObjectNode) ride.json.get("paymentInfo");
        payment.put("status", status);
        payment.put("transactionId", id());
        ride.json.put("flowStatus", "COMPLETED");
        ride.json.put("passengerStatus", "RATING");
        ride.json.put("driverStatus", "RATING");
        server.fleet.release(ride);
        ObjectNode passenger = passengers.get(ride.passengerId);
        passenger.put("ridesCount", passenger.path("ridesCount").asInt() + 1);
        pushStatus(ride, "PAID", "paymentMethod", method, "paymentStatus", status,
                "transactionId", payment.get("transactionId").asText(), "auto", String.valueOf(auto));
    }

    // --- promotions, rewards, achievements ---

    private List<ObjectNode> promotions(String user, boolean unread) {
        long since = passenger(user).path("createdDate").asLong();
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode promotion : server.data.get("promotions")) {
            String id = promotion.get("id").asText();
            long to = since + promotion.get("days").asLong() * 86400000L;
            if (unread && read(user).contains("promotions/" + id)) continue;
            list.add(obj("id", id, "name", promotion.get("name"), "shortDescription", promotion.get("shortDescription"),
                    "description", promotion.get("description"), "country", countryOf(user).get("iso"),
                    "validity", obj("from", since, "to", to), "pictureId", id,
                    "status", System.currentTimeMillis() < to ? "ACTIVE" : "EXPIRED",
                    "share", obj("subject", promotion.get("name"), "content", promotion.get("shortDescription").asText()
                            + ": " + promotion.get("description").asText()),
                    "discountPromotions", arr(List.of(obj("name", promotion.get("name"), "type", promotion.get("type"),
                            "value", promotion.get("value"))))));
        }
        return list;
    }

    private void reward(String user, String referrer) {
        boolean promo = referrer.startsWith("promo:");
        String promotion = promo ? referrer.substring(6) : "welcome";
        long now = System.currentTimeMillis();
        ObjectNode reward = obj("id", id(), "type", promo ? "PROMOTIONAL_CODE" : "REFERRAL", "status", promo ? "ACTIVE" : "PENDING",
                "promotionName", promotion, "promotionCode", promo ? promotion.toUpperCase() : passengers.get(referrer).get("referralCode"),
                "expireAt", now + 30 * 86400000L, "user", obj("firstName", passengers.get(user).get("firstName")),
                "description", promo ? "Promotion code redeemed" : "Referred by a friend");
        rewards.computeIfAbsent(user, k -> new ArrayList<>()).add(reward);
        if (!promo) {
            ObjectNode back = reward.deepCopy();
            back.put("id", id());
            back.put("description", "A friend you referred registered");
            rewards.computeIfAbsent(referrer, k -> new ArrayList<>()).add(back);
            push(referrer, "REWARD", "reward", back.toString(), "message", "A friend you referred registered");
        }
    }

    private List<ObjectNode> rewards(String user, boolean unread) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode reward : rewards.getOrDefault(user, List.of())) {
            if (!unread || !read(user).contains("rewards/" + reward.get("id").asText())) list.add(reward);
        }
        return list;
    }

    private Object redeem(Call c) {
        String user = c.user(1), code = c.g(2);
        position(user, c.geo());
        if (code.equalsIgnoreCase(passengers.get(user).path("referralCode").asText())) {
            throw new Fail(406, REFERRAL_CODE_CONSTRAINTS_VIOLATION, "This is your own code");
        }
        String referrer = referrer(code);
        for (ObjectNode reward : rewards.getOrDefault(user, List.of())) {
            if (reward.path("promotionCode").asText().equalsIgnoreCase(code)) throw new Fail(406, REFERRAL_CODE_INVALID, "The code was already used");
        }
        if (!referrer.startsWith("promo:") && passengers.get(user).path("referralRedeemed").asBoolean()) {
            throw new Fail(406, REFERRAL_CODE_CONSTRAINTS_VIOLATION, "A referral code was already redeemed");
        }
        reward(user, referrer);
        if (!referrer.startsWith("promo:")) passengers.get(user).put("referralRedeemed", true);
        List<ObjectNode> list = rewards.get(user);
        return list.get(list.size() - 1);
    }

    private Object texts(Call c) {
        String user = c.user(1);
        ObjectNode texts = obj();
        for (String key : (c.q("ids") == null ? "" : c.q("ids")).split(",")) {
            JsonNode text = server.data.get("texts").get(key);
            if (text != null) texts.put(key, text.asText().replace("%s", passengers.get(user).path("referralCode").asText()));
        }
        return texts;
    }

    private List<ObjectNode> achievements(String user, boolean unread) {
        int rides = completed(user).size();
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode achievement : server.data.get("achievements")) {
            String id = achievement.get("id").asText();
            if (rides < achievement.get("rides").asInt() || unread && read(user).contains("achievements/" + id)) continue;
            list.add(obj("id", id, "name", achievement.get("name"), "starCount", achievement.get("starCount"), "pictureId", id,
                    "color", achievement.get("color"), "description", achievement.get("description"),
                    "requirements", achievement.get("requirements"),
                    "award", obj("description", achievement.get("award"), "message", achievement.get("name"), "observations", ""),
                    "share", obj("subject", achievement.get("name"), "content", achievement.get("description"))));
        }
        return list;
    }

    // --- trusted drivers ---

    Map<String, String> trusted(String user) {
        return trusted.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    private ObjectNode trustedJson(String user, Fleet.Driver driver, String status) {
        long common = completed(user).stream().filter(r -> r.driver == driver).count();
        return obj("user", server.fleet.driverJson(driver), "status", status, "completedRides", common);
    }

    private Object searchDriver(Call c) {
        String user = c.user(1);
        for (Fleet.Driver driver : server.fleet.drivers) {
            if (driver.referralCode.equalsIgnoreCase(c.q("code"))) {
                return trustedJson(user, driver, trusted(user).getOrDefault(driver.id, "NONE"));
            }
        }
        throw new Fail(404, NOT_FOUND, "No driver with this code");
    }

    private Object trustedDrivers(Call c) {
        String user = c.user(1), status = c.q("status") == null ? "ACCEPTED" : c.q("status");
        List<ObjectNode> list = new ArrayList<>();
        for (Fleet.Driver driver : server.fleet.drivers) {
            String current = trusted(user).get(driver.id);
            boolean suggested = current == null && completed(user).stream().anyMatch(r -> r.driver == driver);
            if (status.equals(current) || status.equals("SUGGESTED") && suggested) list.add(trustedJson(user, driver, status));
        }
        int skip = c.q("skip") == null ? 0 : Integer.parseInt(c.q("skip"));
        int limit = c.q("limit") == null ? list.size() : Integer.parseInt(c.q("limit"));
        ArrayNode page = arr(list.subList(Math.min(skip, list.size()), Math.min(skip + limit, list.size())));
        return obj("skip", skip, "limit", limit, "data", page, "total", list.size());
    }

    /**
     * The driver hears of the invitation and accepts it after a step.
     */
    private Object addTrusted(Call c) {
        String user = c.user(1), id = c.form().get("driverId");
        Fleet.Driver driver = server.fleet.driver(id);
        if (driver == null) throw new Fail(404, NOT_FOUND, "No such driver");
        trusted(user).put(driver.id, "PENDING");
        server.later(Math.max(server.fleet.step, 1), () -> {
            if (trusted(user).replace(driver.id, "PENDING", "ACCEPTED")) {
                push(user, "TRUSTED_USER_ACCEPTED", "trustedUser", server.fleet.driverJson(driver).toString());
            }
        });
        return null;
    }
}
