package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;

/**
 * Flexi Pay and EMI, bookings and orders. The EMI banks come from the data file ("emi_banks": each
 * with its minimum amount, periods and the card_prefix its cards start with, which is never sent
 * out). EMI applications are recorded on the user node as "emi_applications"; Flexi Pay orders are
 * placed from the cart like any order (CartRoutes), paid by Nabil card, with their EMI plan.
 */
class OrderRoutes {

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.get("get-emi-banks/{id}", r -> {
            emiProduct(data, r.param("id"));
            return ShopServer.ok("EMI banks", banks(data, Double.MAX_VALUE));
        });
        server.get("get-emi-banks-by-user", r -> {
            ObjectNode cart = CartRoutes.filledCart(data, r.user(), null, null);
            return ShopServer.ok("EMI banks", banks(data, cart.path("grand_total").asDouble()));
        });
        server.post("post-emi", r -> {
            ObjectNode user = r.user();
            JsonNode product = emiProduct(data, r.text("product_id"));
            JsonNode bank = plan(data, r.body, CatalogRoutes.price(product));
            if (!cardMatches(bank, r.body)) {
                throw new ShopServer.ApiError(422, "The card's first digits are not of a " + bank.path("bank_name").asText() + " card");
            }
            JsonNode shipping = CartRoutes.shipping(r);
            ArrayNode applications = user.withArray("emi_applications");
            ObjectNode application = applications.addObject().put("id", applications.size())
                    .put("product_id", product.path("product_id").asInt()).put("bank_id", bank.path("id").asInt())
                    .put("emi_duration_id", r.body.path("emi_duration_id").asInt()).put("status", "pending")
                    .put("customer_note", r.text("customer_note")).put("created_at", LocalDate.now().toString());
            application.set("shipping_data", shipping);
            application.set("account_holder_detail", r.body.path("account_holder_detail"));
            return ShopServer.ok("Your EMI application has been received. " + bank.path("bank_name").asText()
                    + " will contact you.", null);
        });
        // The app reads refusals here from the body's status_code (HTTP 200); 401 there means the
        // card's first digits are wrong.
        server.post("post-checkout-flexipay", r -> {
            ObjectNode user = r.user();
            try {
                ObjectNode summary = CartRoutes.filledCart(data, user, null, null);
                JsonNode bank = plan(data, r.body, summary.path("grand_total").asDouble());
                if (!cardMatches(bank, r.body)) {
                    return refusal(401, "Invalid credit card first 6 digits for " + bank.path("bank_name").asText());
                }
                // Flexi Pay is paid by Nabil card; the app doesn't post the method.
                ((ObjectNode) r.body).put("payment_method", "Nabil Card");
                ObjectNode order = CartRoutes.order(data, r, user, summary);
                order.put("emi_bank", bank.path("bank_name").asText()).put("emi_months", period(bank, r.body).path("month").asInt());
                order.set("account_holder_detail", r.body.path("account_holder_detail"));
                return CartRoutes.placed(r, order, "order-" + order.path("id").asInt(), "Order placed successfully");
            } catch (ShopServer.ApiError refused) {
                return refusal(refused.code, refused.getMessage());
            }
        });
        server.get("get-bookings", r -> ShopServer.ok("Bookings", newestFirst(r.user().withArray("bookings"))));
        server.get("get-bookings/{id}/details", r -> ShopServer.ok("Booking", record(r, "bookings", "booking")));
        server.post("cancel-booking/{id}", r -> {
            ObjectNode booking = pending(r, "bookings", "booking_status", "booking");
            booking.put("cancelled_reason", r.required("reason", "The reason"));
            booking.put("status", "cancelled").put("booking_status", "cancelled");
            return ShopServer.ok("Your booking has been cancelled", null);
        });
        server.get("get-orders", r -> ShopServer.ok("Orders", newestFirst(r.user().withArray("orders"))));
        server.get("get-orders/{id}/details", r -> ShopServer.ok("Order", record(r, "orders", "order")));
        server.post("cancel-order/{id}", r -> {
            ObjectNode order = pending(r, "orders", "order_status", "order");
            order.put("order_status", "Cancelled").put("cancelled_reason", r.text("reason"));
            for (JsonNode item : order.path("cart_data")) {
                ((ObjectNode) item).put("order_status", "Cancelled");
            }
            return ShopServer.ok("Your order has been cancelled", null);
        });
    }

    /** The product for an EMI; refused when it has no EMI price. */
    private static JsonNode emiProduct(ShopData data, String id) {
        JsonNode product = data.existingProduct(id);
        if (product.path("emi_price").asText("0").equals("0")) {
            throw new ShopServer.ApiError(422, "EMI is not available for this product");
        }
        return product;
    }

    /** The EMI banks whose minimum amount the amount reaches, without their card prefixes. */
    private static ArrayNode banks(ShopData data, double amount) {
        ArrayNode banks = ShopServer.JSON.createArrayNode();
        for (JsonNode bank : data.list("emi_banks")) {
            if (bank.path("minimum_amount").asDouble() <= amount) {
                ObjectNode copy = bank.deepCopy();
                copy.remove("card_prefix");
                banks.add(copy);
            }
        }
        return banks;
    }

    /** The bank of an EMI request, checked with its period and minimum amount against the amount. */
    private static JsonNode plan(ShopData data, JsonNode body, double amount) {
        JsonNode bank = data.find("emi_banks", "id", body.path("account_holder_detail").path("bank_id").asInt());
        if (bank == null) {
            throw new ShopServer.ApiError(422, "Please select an EMI bank");
        }
        if (period(bank, body) == null) {
            throw new ShopServer.ApiError(422, "Please select an EMI period of " + bank.path("bank_name").asText());
        }
        if (amount < bank.path("minimum_amount").asDouble()) {
            throw new ShopServer.ApiError(422, "For this bank minimum order value must be " + bank.path("minimum_amount").asText());
        }
        return bank;
    }

    private static JsonNode period(JsonNode bank, JsonNode body) {
        for (JsonNode period : bank.path("emi_periods")) {
            if (period.path("id").asInt() == body.path("emi_duration_id").asInt()) {
                return period;
            }
        }
        return null;
    }

    /** Whether the card's first digits (at least 4 of the 6) are those of the bank's cards. */
    private static boolean cardMatches(JsonNode bank, JsonNode body) {
        String digits = body.path("account_holder_detail").path("first_six_card_number").asText("").trim();
        return digits.length() >= 4 && digits.length() <= 6 && bank.path("card_prefix").asText().startsWith(digits);
    }

    private static ObjectNode refusal(int code, String message) {
        return ShopServer.ok(message, null).put("status_code", code);
    }

    /** The records newest first, or null when there are none. */
    private static ArrayNode newestFirst(ArrayNode records) {
        if (records.size() == 0) {
            return null;
        }
        ArrayNode list = ShopServer.JSON.createArrayNode();
        records.forEach(record -> list.insert(0, record));
        return list;
    }

    /** The user's record with the path's id, refused unless its status is pending. */
    private static ObjectNode pending(ShopServer.Request r, String records, String status, String label) {
        ObjectNode record = record(r, records, label);
        if (!"pending".equalsIgnoreCase(record.path(status).asText())) {
            throw new ShopServer.ApiError(422, "Only a pending " + label + " can be cancelled");
        }
        return record;
    }

    /** The user's record of that kind with the path's id; 404 when the user has none. */
    private static ObjectNode record(ShopServer.Request r, String records, String label) {
        for (JsonNode record : r.user().withArray(records)) {
            if (record.path("id").asText().equals(r.param("id"))) {
                return (ObjectNode) record;
            }
        }
        throw new ShopServer.ApiError(404, "No such " + label);
    }
}
