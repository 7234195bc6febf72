/*
 * Serves contact data, locations, warranties and the tournament over the ShopServer routes. Stored
 * nodes go out as they are, except locations, which are cut down to ids and names. The write
 * routes change the data tree in place. post-warranty checks that the required fields are there,
 * that the model number is a known non-service product, that the date is YYYY-MM-DD and not in the
 * future, and that the model and serial pair is not already registered. Only then does it append
 * the warranty to the user. tournament/match throws errors for an unknown match or a bad
 * prediction. A closed match or a repeat prediction instead comes back as a normal reply whose
 * body holds {status_code, message}.
 */
package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contact details, stores and service centres, FAQs, locations, warranties and the tournament.
 * A user's warranties are the array "warranties" on the user node; the tournament's predictions
 * are {user_id, match_id, prediction} entries of its "predictions" array. A match is open while it
 * has no result.
 */
class ContactRoutes {

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.get("get-contact-us", r -> ShopServer.ok("Contact us", data.root.get("contact_us")));
        server.get("get-stores", r -> ShopServer.ok("Stores", data.root.get("stores")));
        server.get("get-service-centers", r -> ShopServer.ok("Service centers", data.root.get("service_centers")));
        server.get("get-faqs", r -> ShopServer.ok("FAQs", data.list("faqs")));
        server.get("get-locations", r -> {
            ArrayNode provinces = ShopServer.JSON.createArrayNode();
            for (JsonNode stored : data.list("locations")) {
                ObjectNode province = provinces.addObject().put("id", stored.path("id").asInt())
                        .put("name", stored.path("name").asText());
                ArrayNode districts = province.putArray("districts");
                for (JsonNode district : stored.path("districts")) {
                    districts.addObject().put("id", district.path("id").asInt()).put("name", district.path("name").asText());
                }
            }
            return ShopServer.ok("Locations", provinces);
        });
        server.get("get-product-model-numbers", r -> ShopServer.ok("Model numbers", modelNumbers(data)));
        server.get("get-warranty", r -> ShopServer.ok("Warranties", r.user().withArray("warranties")));
        server.post("post-warranty", r -> {
            ObjectNode user = r.user();
            String model = r.required("model_number", "Model number");
            String serial = r.required("serial_number", "Serial number");
            String date = r.required("purchase_date", "Purchase date");
            String place = r.required("place_of_purchase", "Place of purchase");
            if (!modelNumbers(data).contains(model)) {
                throw new ShopServer.ApiError(422, "Unknown model number " + model);
            }
            try {
                if (LocalDate.parse(date).isAfter(LocalDate.now())) {
                    throw new ShopServer.ApiError(422, "The purchase date can't be in the future");
                }
            } catch (DateTimeParseException e) {
                throw new ShopServer.ApiError(422, "The purchase date must read YYYY-MM-DD");
            }
            for (JsonNode warranty : user.withArray("warranties")) {
                if (warranty.path("model_number").asText().equals(model) && warranty.path("serial_number").asText().equals(serial)) {
                    throw new ShopServer.ApiError(422, "This product's warranty is already registered");
                }
            }
            ObjectNode warranty = user.withArray("warranties").addObject().put("model_number", model)
                    .put("serial_number", serial).put("purchase_date", date).put("place_of_purchase", place);
            if (!r.text("image").isEmpty()) {
                warranty.put("image", r.text("image"));
            }
            return ShopServer.ok("Warranty registered successfully", null);
        });
        server.get("tournament", r -> ShopServer.ok("Tournament", tournament(data, r.user())));
        server.post("tournament/match", r -> {
            int userId = r.user().path("id").asInt();
            JsonNode tournament = data.root.path("tournament");
            JsonNode match = null;
            for (JsonNode m : tournament.path("matches")) {
                if (m.path("id").asInt() == r.body.path("match_id").asInt()) {
                    match = m;
                }
            }
            if (match == null) {
                throw new ShopServer.ApiError(404, "Match not found");
            }
            String prediction = r.text("prediction");
            if (!prediction.equals("Home") && !prediction.equals("Away")
                    && !(prediction.equals("Draw") && match.path("predict_draw").asInt() == 1)) {
                throw new ShopServer.ApiError(422, "Predict Home, Away" + (match.path("predict_draw").asInt() == 1 ? " or Draw" : ""));
            }
            if (!open(match)) {
                return refusal(422, "Predictions for this match are closed");
            }
            if (prediction(tournament, userId, match.path("id").asInt()) != null) {
                return refusal(409, "You have already predicted this match");
            }
            ((ArrayNode) tournament.path("predictions")).addObject().put("user_id", userId)
                    .put("match_id", match.path("id").asInt()).put("prediction", prediction);
            return ShopServer.ok("Your prediction has been recorded", null);
        });
    }

    /** The model numbers of the catalogue's goods (services carry no warranty). */
    private static List<String> modelNumbers(ShopData data) {
        List<String> models = new ArrayList<>();
        for (JsonNode product : data.list("products")) {
            if (product.path("is_service").asInt() != 1) {
                models.add(product.path("model_number").asText());
            }
        }
        return models;
    }

    private static boolean open(JsonNode match) {
        return match.path("result").isNull() || match.path("result").isMissingNode();
    }

    /** A refusal the app reads from the body on an HTTP 200: {status_code, message}. */
    private static ObjectNode refusal(int code, String message) {
        ObjectNode body = ShopServer.JSON.createObjectNode();
        body.put("status_code", code);
        body.put("message", message);
        return body;
    }

    private static JsonNode prediction(JsonNode tournament, int userId, int matchId) {
        for (JsonNode p : tournament.path("predictions")) {
            if (p.path("user_id").asInt() == userId && p.path("match_id").asInt() == matchId) {
                return p;
            }
        }
        return null;
    }

    /** The tournament as the user sees it: the open matches and the user's predictions with their points. */
    private static ObjectNode tournament(ShopData data, ObjectNode user) {
        JsonNode stored = data.root.path("tournament");
        int userId = user.path("id").asInt();
        ObjectNode reply = ShopServer.JSON.createObjectNode();
        reply.putObject("tournament").put("title", stored.path("title").asText())
                .put("terms_and_condition", stored.path("terms_and_condition").asText());
        ArrayNode banners = reply.putArray("banners");
        for (JsonNode id : stored.path("banner_ids")) {
            banners.add(CatalogRoutes.banner(data, id.asText()));
        }
        ArrayNode matches = reply.putArray("matches");
        ArrayNode history = reply.putArray("prediction_histories");
        for (JsonNode match : stored.path("matches")) {
            JsonNode prediction = prediction(stored, userId, match.path("id").asInt());
            boolean open = open(match);
            if (open) {
                ObjectNode row = matches.addObject();
                for (String field : new String[]{"id", "date", "time", "match_type", "predict_draw", "home_team", "away_team"}) {
                    row.set(field, match.get(field));
                }
                row.put("has_predicted", prediction == null ? 0 : 1);
            }
            if (prediction != null) {
                ObjectNode entry = history.addObject()
                        .put("match_title", match.path("home_team").path("name").asText() + " VS "
                                + match.path("away_team").path("name").asText())
                        .put("prediction", prediction.path("prediction").asText())
                        .put("match_date", match.path("date").asText())
                        .put("match_type", match.path("match_type").asText());
                if (open) {
                    entry.putNull("result").putNull("earn_point");
                } else {
                    boolean right = match.path("result").asText().equals(prediction.path("prediction").asText());
                    entry.put("result", match.path("result").asText())
                            .put("earn_point", String.valueOf(right ? stored.path("points").asInt() : 0))
                            .put("prediction_result", right ? 1 : 0);
                }
            }
        }
        return reply;
    }
}
