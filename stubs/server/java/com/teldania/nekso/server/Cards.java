/*
 * Two card-adding flows share per-user card lists, keyed by user and lower-cased merchant. For
 * Paymentez, the app API hands out a one-use form token bound to the user. The HTML form posts
 * back with that token, and save removes it, checks the data and stores the card. For MercadoPago,
 * card_tokens checks a new card, or finds a saved one by card_id, and keeps the token. The app
 * API's POST removes that token and stores a card from it only when the token was not made from a
 * saved card.
 */
package com.teldania.nekso.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.teldania.nekso.server.LocalServer.Call;
import com.teldania.nekso.server.LocalServer.Fail;
import com.teldania.nekso.server.LocalServer.Raw;

import static com.teldania.nekso.server.LocalServer.arr;
import static com.teldania.nekso.server.LocalServer.obj;

/**
 * Stand-in for the card processors: MercadoPago's card tokens, payment methods and
 * identification types (under /mercadopago/v1/, in MercadoPago's public API shapes) and the
 * Paymentez add-card web form (under /paymentez/, its POST to .../api/cc/save answering with the
 * pmntz_error_message cookie), plus the app API's card lists of both. Cards are checked (Luhn,
 * expiry, security code) and stored; no card is ever charged.
 */
final class Cards {

    private static final String P = "/api/passengers/";
    /**
     * Payment methods come from this fixed table of four whatever the public key, while
     * MercadoPago's service answers with the methods enabled for the key's country.
     */
    private static final String[][] MP_METHODS = {
            // id, name, type, bin pattern, number length, security code length and place
            {"visa", "Visa", "credit_card", "^4", "16", "3", "back"},
            {"master", "Mastercard", "credit_card", "^5[1-5]", "16", "3", "back"},
            {"amex", "American Express", "credit_card", "^3[47]", "15", "4", "front"},
            {"debvisa", "Visa Débito", "debit_card", "^4", "16", "3", "back"},
    };

    /** user/merchant → cards */
    private final Map<String, List<ObjectNode>> cards = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> mpTokens = new ConcurrentHashMap<>();
    private final Map<String, String> formTokens = new ConcurrentHashMap<>();

    Cards(LocalServer server) {
        server.route("GET", P + "{id}/cards/(paymentez|mercadopago)", c -> arr(cards(c.user(1), c.g(2))));
        server.route("DELETE", P + "{id}/cards/(paymentez|mercadopago)/{card}", c -> {
            if (!cards(c.user(1), c.g(2)).removeIf(card -> card.get("id").asText().equals(c.g(3)))) {
                throw new Fail(404, Api.NOT_FOUND, "No such card");
            }
            return null;
        });
        server.route("POST", P + "{id}/cards/paymentez", c -> {
            String token = UUID.randomUUID().toString();
            formTokens.put(token, c.user(1));
            return c.baseUrl() + "paymentez/add?token=" + token;
        });
        server.route("GET", "/paymentez/add", c -> new Raw(200, "text/html; charset=utf-8", form(c.q("token"))));
        server.route("POST", "/paymentez/api/cc/save", this::save);
        server.route("POST", P + "{id}/cards/mercadopago", this::addMercadoPago);
        server.route("GET", "/mercadopago/v1/payment_methods", c -> {
            checkKey(c);
            List<ObjectNode> list = new ArrayList<>();
            for (String[] m : MP_METHODS) {
                String thumbnail = c.baseUrl() + "social/picture/" + m[0];
                list.add(obj("id", m[0], "name", m[1], "payment_type_id", m[2], "status", "active",
                        "thumbnail", thumbnail, "secure_thumbnail", thumbnail,
                        "settings", arr(List.of(obj("bin", obj("pattern", m[3]),
                                "card_number", obj("length", Integer.parseInt(m[4]), "validation", "standard"),
                                "security_code", obj("length", Integer.parseInt(m[5]), "card_location", m[6], "mode", "mandatory"))))));
            }
            return arr(list);
        });
        server.route("GET", "/mercadopago/v1/identification_types", c -> {
            checkKey(c);
            return arr(List.of(obj("id", "DNI", "name", "DNI", "type", "number", "min_length", 7, "max_length", 8),
                    obj("id", "CI", "name", "Cédula", "type", "number", "min_length", 6, "max_length", 9),
                    obj("id", "Otro", "name", "Otro", "type", "number", "min_length", 5, "max_length", 20)));
        });
        server.route("POST", "/mercadopago/v1/card_tokens", this::cardToken);
    }

    static String publicKey(String merchant) {
        return merchant.equals("MERCADOPAGO") ? "TEST-local-mercadopago-key" : "local-paymentez-key";
    }

    List<ObjectNode> cards(String user, String merchant) {
        return cards.computeIfAbsent(user + "/" + merchant.toLowerCase(), k -> new ArrayList<>());
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    /**
     * What is wrong with the card data, or null when it can be stored.
     */
    private static String check(String number, int month, int year, String cvc, int cvcLength) {
        OffsetDateTime now = OffsetDateTime.now();
        if (number == null || !number.matches("[0-9]+") || !luhn(number)) return "invalid card_number";
        if (month < 1 || month > 12) return "invalid expiration_month";
        if (year < now.getYear() || year == now.getYear() && month < now.getMonthValue()) return "invalid expiration_year";
        if (cvc == null || !cvc.matches("[0-9]{" + cvcLength + "}")) return "invalid security_code";
        return null;
    }

    static String type(String number) {
        if (number.matches("^4.*")) return "VISA";
        if (number.matches("^5[1-5].*")) return "MASTER";
        if (number.matches("^3[47].*")) return "AMEX";
        if (number.matches("^3[068].*")) return "DINERS";
        return "NONE";
    }

    static ObjectNode card(String type, String number, int month, int year, String holder) {
        return obj("id", UUID.randomUUID().toString(), "type", type, "lastDigits", number.substring(number.length() - 4),
                "expirationMonth", month, "expirationYear", year, "cardHolder", holder);
    }

    // --- Paymentez ---

    private static String form(String token) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<form method=\"post\" action=\"api/cc/save?token=" + token + "\">"
                + "<input name=\"number\" placeholder=\"Card number\" inputmode=\"numeric\"><br>"
                + "<input name=\"holder\" placeholder=\"Card holder\"><br>"
                + "<input name=\"month\" placeholder=\"MM\" size=\"2\"> <input name=\"year\" placeholder=\"YYYY\" size=\"4\"><br>"
                + "<input name=\"cvc\" placeholder=\"CVC\" size=\"4\"><br>"
                + "<button type=\"submit\">Save</button></form></body></html>";
    }

    private Object save(Call c) {
        Map<String, String> form = c.form();
        String user = formTokens.remove(c.q("token") == null ? "" : c.q("token"));
        String number = form.getOrDefault("number", "").replaceAll("\\s", "");
        int month = parse(form.get("month")), year = parse(form.get("year"));
        year = year < 100 ? 2000 + year : year;
        String error = user == null ? "The form expired" : check(number, month, year, form.get("cvc"), number.startsWith("3") ? 4 : 3);
        if (error == null) cards(user, "paymentez").add(card(type(number), number, month, year, form.get("holder")));
        String message = error == null ? "" : error;
        return new Raw(200, "text/html; charset=utf-8", "<html><body>" + (error == null ? "Card saved" : error) + "</body></html>")
                .header("Set-Cookie", "pmntz_error_message=" + message + "; Path=/");
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // --- MercadoPago ---

    private static void checkKey(Call c) {
        if (!publicKey("MERCADOPAGO").equals(c.q("public_key"))) {
            throw new Fail(404, 404, "public_key not found");
        }
    }

    private static Raw mpError(String description) throws Exception {
        String code = description.contains("card_number") ? "E301" : description.contains("security_code") ? "E302"
                : description.contains("month") ? "325" : description.contains("year") ? "326" : "E203";
        return new Raw(400, "application/json", LocalServer.JSON.writeValueAsBytes(obj("message", description,
                "error", "bad_request", "status", 400, "cause", arr(List.of(obj("code", code, "description", description))))));
    }

    private Object cardToken(Call c) throws Exception {
        checkKey(c);
        JsonNode body = c.json();
        ObjectNode saved = null;
        String number;
        int month, year;
        if (body.hasNonNull("card_id")) {
            for (List<ObjectNode> list : cards.values()) {
                for (ObjectNode card : list) {
                    if (card.get("id").asText().equals(body.get("card_id").asText())) saved = card;
                }
            }
            if (saved == null) return mpError("invalid card_id");
            number = saved.get("lastDigits").asText();
            month = saved.get("expirationMonth").asInt();
            year = saved.get("expirationYear").asInt();
            String cvc = body.path("security_code").asText();
            if (!cvc.matches("[0-9]{3,4}")) return mpError("invalid security_code");
        } else {
            number = body.path("card_number").asText();
            month = body.path("expiration_month").asInt();
            year = body.path("expiration_year").asInt();
            year = year < 100 ? 2000 + year : year;
            String error = check(number, month, year, body.path("security_code").asText(), number.matches("^3[47].*") ? 4 : 3);
            if (error == null && body.path("cardholder").path("name").asText().isEmpty()) error = "invalid cardholder.name";
            if (error != null) return mpError(error);
        }
        String now = OffsetDateTime.now().toString();
        ObjectNode token = obj("id", UUID.randomUUID().toString().replace("-", ""), "public_key", c.q("public_key"),
                "card_id", saved == null ? null : saved.get("id"), "luhn_validation", true, "status", "active",
                "date_created", now, "date_last_updated", now, "date_due", OffsetDateTime.now().plusDays(7).toString(),
                "card_number_length", saved == null ? number.length() : 16, "security_code_length", body.path("security_code").asText().length(),
                "first_six_digits", saved == null ? number.substring(0, 6) : null, "last_four_digits", number.substring(number.length() - 4),
                "expiration_month", month, "expiration_year", year, "live_mode", false,
                "cardholder", saved == null ? body.get("cardholder") : obj("name", saved.get("cardHolder")));
        mpTokens.put(token.get("id").asText(), token);
        return token;
    }

    private Object addMercadoPago(Call c) {
        String user = c.user(1);
        Map<String, String> form = c.form();
        ObjectNode token = mpTokens.remove(form.getOrDefault("cardToken", ""));
        if (token == null || token.hasNonNull("card_id")) throw new Fail(417, Api.PAYMENT_ERROR_OTHER, "Invalid card token");
        cards(user, "mercadopago").add(card(form.getOrDefault("cardType", "NONE").toUpperCase(), token.get("last_four_digits").asText(),
                token.get("expiration_month").asInt(), token.get("expiration_year").asInt(), token.path("cardholder").path("name").asText(null)));
        return null;
    }
}
