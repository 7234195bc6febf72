/*
 * Registers the cart, coupon, checkout, pre-booking and location endpoints, each working on the
 * user node in ShopData's memory; cart() is the single pricing path that get-cart, the checkout
 * and order() build on.
 */
package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Carts, coupons, loyalty redemption, the checkout and its payments. A user's cart is the array
 * "cart" of {product_id, quantity} on the user node; orders and pre-bookings are recorded on it as
 * "orders" and "bookings", loyalty points in its "loyalty" ledger. The delivery locations
 * (province › district › city › area) and the banks come from the data file.
 */
class CartRoutes {

    /** Payment methods settled without a provider's page, so without a payment link. */
    private static final List<String> WITHOUT_LINK = Arrays.asList("cash on delivery", "bank transfer", "loyalty full redeem");

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.post("add-to-cart", r -> {
            ObjectNode user = r.user();
            int productId = r.body.path("product_id").asInt();
            JsonNode product = data.existingProduct(productId);
            ArrayNode cart = user.withArray("cart");
            ObjectNode line = line(user, productId);
            int quantity = (line == null ? 0 : line.path("quantity").asInt()) + Math.max(1, r.body.path("quantity").asInt());
            if (quantity > product.path("quantity").asInt()) {
                throw new ShopServer.ApiError(422, "Sorry, this product is out of stock.");
            }
            if (line == null) {
                line = cart.addObject().put("product_id", productId);
            }
            line.put("quantity", quantity);
            return ShopServer.ok("Product added to cart", null);
        });
        // With a coupon or redeem the app reads a refusal from the body's status_code (HTTP 200),
        // and still needs the cart in data.
        server.get("get-cart", r -> {
            ObjectNode user = r.user();
            try {
                return ShopServer.ok("Cart", cart(data, user, r.query("coupon"), r.query("redeem")));
            } catch (ShopServer.ApiError refused) {
                ObjectNode reply = ShopServer.ok(refused.getMessage(), cart(data, user, null, null));
                reply.put("status_code", refused.code);
                return reply;
            }
        });
        server.post("update-cart", r -> {
            ObjectNode user = r.user();
            ObjectNode line = existingLine(user, r.body.path("product_id").asInt());
            int quantity = r.body.path("quantity").asInt();
            JsonNode product = data.product(line.path("product_id").asInt());
            if (quantity < 1) {
                throw new ShopServer.ApiError(422, "Quantity must be at least one");
            }
            if (quantity > product.path("quantity").asInt()) {
                throw new ShopServer.ApiError(422, "Only " + product.path("quantity").asInt() + " of "
                        + product.path("product_name").asText() + " left in stock");
            }
            line.put("quantity", quantity);
            return ShopServer.ok("Cart updated", cartWithValidCoupon(data, user, r.query("coupon")));
        });
        server.post("delete-cart", r -> {
            ObjectNode user = r.user();
            ArrayNode cart = user.withArray("cart");
            cart.remove(indexOf(cart, existingLine(user, r.body.path("product_id").asInt())));
            return ShopServer.ok("Item removed from cart", cartWithValidCoupon(data, user, r.query("coupon")));
        });
        server.get("app-get-coupons-via-cart-products", r -> {
            ObjectNode user = r.user();
            ArrayNode coupons = ShopServer.JSON.createArrayNode();
            for (JsonNode coupon : data.list("coupons")) {
                if (!expired(coupon) && appliesToCart(coupon, user)) {
                    coupons.addObject().put("code", coupon.path("code").asText())
                            .put("description", coupon.path("description").asText());
                }
            }
            return ShopServer.ok("Coupons", coupons);
        });
        server.get("get-checkout", r -> ShopServer.ok("Order summary",
                withPaymentOptions(data, filledCart(data, r.user(), r.query("coupon"), r.query("redeem")), false)));
        server.post("post-checkout", r -> {
            ObjectNode user = r.user();
            ObjectNode order = order(data, r, user, filledCart(data, user, r.query("coupon"), r.query("redeem")));
            return placed(r, order, "order-" + order.path("id").asInt(), "Order placed successfully");
        });
        server.get("get-prebooking/{id}", r -> {
            r.user();
            return ShopServer.ok("Booking summary", withPaymentOptions(data, bookingSummary(data, r.param("id")), true));
        });
        server.post("post-prebooking/{id}", r -> {
            ObjectNode user = r.user();
            ObjectNode summary = withPaymentOptions(data, bookingSummary(data, r.param("id")), true);
            JsonNode item = summary.path("cart_items").get(0);
            ObjectNode booking = delivery(data, r, summary);
            booking.put("id", nextId(data, "bookings"));
            // A new booking always starts pending and Unpaid, with no coupon, cash back or
            // cancellation reason.
            booking.put("status", "pending").put("booking_status", "pending").put("payment_status", "Unpaid")
                    .put("product_id", item.path("product_id").asInt()).putNull("coupon_code").putNull("cash_back")
                    .putNull("cancelled_reason").put("currency", summary.path("currency").asText())
                    .put("delivery_charge", summary.path("delivery_charge").asText())
                    .put("total_amount", amount(summary.path("cart_total").asDouble()));
            booking.putArray("cart_data").addObject().put("product_name", item.path("product_name").asText())
                    .put("product_image", item.path("product_image").asText())
                    .put("product_price", booking.path("total_amount").asText())
                    .put("prepayment_value", item.path("prepayment_value").asText());
            user.withArray("bookings").add(booking);
            return placed(r, booking, "booking-" + booking.path("id").asInt(), "Product booked successfully");
        });
        server.get("bank-transfer/get-banks", r -> {
            r.user();
            return ShopServer.ok("Banks", data.list("banks"));
        });
        server.get("get-provinces", r -> ShopServer.ok("Provinces", names(data.list("locations"))));
        server.get("get-cities-via-province/{id}", r -> {
            JsonNode province = data.find("locations", "id", r.param("id"));
            if (province == null) {
                throw new ShopServer.ApiError(404, "Province not found");
            }
            ArrayNode cities = ShopServer.JSON.createArrayNode();
            for (JsonNode district : province.path("districts")) {
                cities.addAll(names(district.path("city")));
            }
            return ShopServer.ok("Cities", cities);
        });
        server.get("get-areas-via-city/{id}", r -> {
            for (JsonNode city : data.cities()) {
                if (city.path("id").asText().equals(r.param("id"))) {
                    return ShopServer.ok("Areas", names(city.path("areas")));
                }
            }
            throw new ShopServer.ApiError(404, "City not found");
        });
    }

    /**
     * Places an order for the summary: checks the stock and the delivery details, records the order
     * on the user with its items and loyalty points, takes the stock and empties the cart.
     */
    static ObjectNode order(ShopData data, ShopServer.Request r, ObjectNode user, ObjectNode summary) {
        for (JsonNode item : summary.path("cart_items")) {
            if (item.path("quantity").asInt() > item.path("available_quantity").asInt()) {
                throw new ShopServer.ApiError(422, item.path("product_name").asText() + " is out of stock");
            }
        }
        withPaymentOptions(data, summary, false);
        ObjectNode order = delivery(data, r, summary);
        order.put("id", nextId(data, "orders"));
        // Delivery type is fixed to Home Delivery here, and only a Loyalty Full Redeem order
        // starts as Paid; every other method starts Unpaid.
        order.put("order_status", "Pending").put("delivery_status", "Pending").put("delivery_type", "Home Delivery")
                .put("payment_status", "Loyalty Full Redeem".equals(order.path("payment_method").asText()) ? "Paid" : "Unpaid");
        for (String field : new String[]{"currency", "delivery_charge", "tds"}) {
            order.set(field, summary.get(field));
        }
        int redeemed = summary.path("redeem_point").asInt();
        // the points the order redeemed, "0" when none (where the cart has null)
        order.put("redeem_point", String.valueOf(redeemed));
        // Cash back is always null in this server.
        order.put("total_amount", amount(summary.path("grand_total").asDouble())).putNull("cash_back")
                .put("coupon_code", r.query("coupon"));
        ArrayNode items = order.putArray("cart_data");
        for (JsonNode item : summary.path("cart_items")) {
            int quantity = item.path("quantity").asInt();
            JsonNode coupon = item.get("coupon");
            double price = coupon != null ? coupon.path("value").asDouble() : unitPrice(item);
            items.addObject().put("name", item.path("product_name").asText())
                    .put("brand_name", item.path("brand").asText()).put("model_number", item.path("model_number").asText())
                    .put("qty", String.valueOf(quantity)).put("price", amount(unitPrice(item)))
                    .put("sub_total", amount(price * quantity)).put("order_status", "Pending")
                    .put("payment_status", order.path("payment_status").asText()).put("delivery_status", "Pending")
                    .set("coupon", coupon);
            ObjectNode product = data.product(item.path("product_id").asInt());
            product.put("quantity", product.path("quantity").asInt() - quantity);
        }
        if (redeemed > 0) {
            ledger(user, "minus", "Redeem", redeemed, "Points redeemed on order #" + order.path("id").asInt());
        }
        ledger(user, "plus", "Order", summary.path("loyalty_point_total").asInt(), "Points earned on order #" + order.path("id").asInt());
        user.withArray("orders").add(order);
        user.putArray("cart");
        return order;
    }

    /**
     * The user's cart as the app reads it (cart.model.CartData) with the coupon and the redeemed
     * points applied, or null when it is empty. A coupon or redeem the rules refuse throws 422.
     */
    static ObjectNode cart(ShopData data, ObjectNode user, String couponCode, String redeem) {
        ArrayNode lines = user.withArray("cart");
        if (lines.size() == 0) {
            return null;
        }
        JsonNode coupon = null;
        if (couponCode != null && !couponCode.trim().isEmpty()) {
            coupon = data.find("coupons", "code", couponCode.trim());
            if (coupon == null) {
                throw new ShopServer.ApiError(422, "Invalid coupon code");
            }
            if (expired(coupon)) {
                throw new ShopServer.ApiError(422, "This coupon has expired");
            }
            if (!appliesToCart(coupon, user)) {
                throw new ShopServer.ApiError(422, "This coupon is not valid for the products in your cart");
            }
        }
        ObjectNode cart = ShopServer.JSON.createObjectNode();
        ArrayNode items = cart.putArray("cart_items");
        double total = 0;
        double delivery = 0;
        int points = 0;
        for (JsonNode line : lines) {
            int quantity = line.path("quantity").asInt();
            ObjectNode item = item(data.product(line.path("product_id").asInt()), quantity);
            double price = unitPrice(item);
            if (coupon != null && CatalogRoutes.contains(coupon.path("product_ids"), item.path("product_id").asInt())) {
                price = Math.max(0, price - coupon.path("amount").asDouble());
                item.putObject("coupon").put("coupon", coupon.path("code").asText()).put("value", amount(price));
            }
            items.add(item);
            total += price * quantity;
            points += item.path("earning_point").asInt() * quantity;
            if (!"Free".equalsIgnoreCase(item.path("delivery_charge").asText())) {
                delivery += item.path("delivery_charge").asDouble() * quantity;
            }
        }
        int redeemed = 0;
        if (redeem != null && !redeem.trim().isEmpty()) {
            try {
                redeemed = Integer.parseInt(redeem.trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError(422, "Please enter whole loyalty points to redeem");
            }
            if (redeemed <= 0) {
                throw new ShopServer.ApiError(422, "Please enter whole loyalty points to redeem");
            }
            if (redeemed > AccountRoutes.loyaltyBalance(user)) {
                throw new ShopServer.ApiError(422, "You have only " + AccountRoutes.loyaltyBalance(user) + " loyalty points");
            }
            if (redeemed > total) {
                throw new ShopServer.ApiError(422, "Redeem points can't be more than the cart total");
            }
        }
        double grandTotal = total + delivery - redeemed;
        cart.put("currency", data.root.path("checkout").path("currency").asText());
        cart.put("cart_total", total).put("delivery_charge", amount(delivery)).put("grand_total", grandTotal)
                .put("loyalty_point_total", points).put("cart_count", String.valueOf(cartCount(user)))
                .put("full_redeem", redeemed > 0 && grandTotal <= 0 ? 1 : 0)
                .put("tds", amount(redeemed * data.root.path("checkout").path("redeem_tds_percent").asDouble() / 100));
        if (redeemed > 0) {
            cart.put("redeem_point", String.valueOf(redeemed));
        } else {
            cart.putNull("redeem_point");
        }
        return cart;
    }

    /** The units in the user's cart: the cart_count of the login and cart replies. */
    static int cartCount(ObjectNode user) {
        int count = 0;
        for (JsonNode line : user.withArray("cart")) {
            count += line.path("quantity").asInt();
        }
        return count;
    }

    /** The cart as cart() gives it, refused with 422 when it is empty (checkout, EMI, Flexi Pay). */
    static ObjectNode filledCart(ShopData data, ObjectNode user, String couponCode, String redeem) {
        ObjectNode cart = cart(data, user, couponCode, redeem);
        if (cart == null) {
            throw new ShopServer.ApiError(422, "Your cart is empty");
        }
        return cart;
    }

    /** The cart with the coupon applied when it is valid; without it otherwise. */
    private static ObjectNode cartWithValidCoupon(ShopData data, ObjectNode user, String coupon) {
        try {
            return cart(data, user, coupon, null);
        } catch (ShopServer.ApiError refused) {
            return cart(data, user, null, null);
        }
    }

    /** A product as a cart line (cart.model.CartItems). */
    private static ObjectNode item(JsonNode product, int quantity) {
        ObjectNode item = ShopServer.JSON.createObjectNode();
        item.set("product_id", product.get("product_id"));
        item.set("brand", product.get("product_brand"));
        for (String field : new String[]{"model_number", "product_name", "product_image", "supplier_name",
                "discount_percentage", "earning_point", "delivery_charge", "prepayment_value", "free_product"}) {
            item.set(field, product.get(field));
        }
        item.set("price", product.get("product_mrp"));
        item.set("discounted_price", product.get("product_discounted_price"));
        item.put("available_quantity", String.valueOf(product.path("quantity").asInt()));
        item.put("quantity", String.valueOf(quantity));
        return item;
    }

    private static double unitPrice(JsonNode item) {
        JsonNode discounted = item.get("discounted_price");
        return discounted == null || discounted.isNull() ? item.path("price").asDouble() : discounted.asDouble();
    }

    /** A pre-booking's summary: the product alone, its prepayment due now. */
    private static ObjectNode bookingSummary(ShopData data, String productId) {
        JsonNode product = data.existingProduct(productId);
        if (product.path("pre_payment_expiry_status").asInt() == 0 || product.path("prepayment_value").isNull()) {
            throw new ShopServer.ApiError(422, "This product is not open for pre-booking");
        }
        ObjectNode item = item(product, 1);
        ObjectNode summary = ShopServer.JSON.createObjectNode();
        summary.putArray("cart_items").add(item);
        summary.put("currency", data.root.path("checkout").path("currency").asText());
        summary.put("cart_total", unitPrice(item)).put("grand_total", product.path("prepayment_value").asDouble())
                .put("delivery_charge", "Free".equalsIgnoreCase(item.path("delivery_charge").asText()) ? "0" : item.path("delivery_charge").asText())
                .put("full_redeem", 0).put("tds", "0").putNull("redeem_point");
        return summary;
    }

    /** Adds the payment options the data file offers to a summary: only loyalty when it pays everything. */
    private static ObjectNode withPaymentOptions(ShopData data, ObjectNode summary, boolean booking) {
        // Cash back is always null here, for orders and bookings alike.
        summary.putNull("cash_back");
        ArrayNode options = summary.putArray("payment_options");
        if (summary.path("full_redeem").asInt() == 1) {
            options.add("Loyalty Full Redeem");
            return summary;
        }
        options.addAll((ArrayNode) data.root.path("checkout").path(booking ? "booking_payment_options" : "payment_options"));
        return summary;
    }

    /**
     * Checks the delivery details and the payment method posted for the summary and returns them
     * as the start of the order or booking record.
     */
    private static ObjectNode delivery(ShopData data, ShopServer.Request r, ObjectNode summary) {
        JsonNode shipping = shipping(r);
        JsonNode city = null;
        JsonNode area = null;
        for (JsonNode candidate : data.cities()) {
            for (JsonNode a : candidate.path("areas")) {
                if (a.path("id").asInt() == r.body.path("area_id").asInt()) {
                    city = candidate;
                    area = a;
                }
            }
        }
        if (area == null) {
            throw new ShopServer.ApiError(422, "Please select a valid delivery area");
        }
        String method = r.required("payment_method", "Payment method");
        String offered = null;
        for (JsonNode option : summary.path("payment_options")) {
            if (option.asText().equalsIgnoreCase(method)) {
                offered = option.asText();
            }
        }
        if (offered == null) {
            throw new ShopServer.ApiError(422, method + " is not available for this order");
        }
        if (offered.equals("Cash On Delivery") && !city.path("cash_on_delivery").asBoolean()) {
            throw new ShopServer.ApiError(422, "Cash on delivery is not available in " + city.path("name").asText());
        }
        ObjectNode record = ShopServer.JSON.createObjectNode();
        if (offered.equals("Bank Transfer")) {
            JsonNode bank = data.find("banks", "id", r.text("bank_id"));
            if (bank == null || r.text("bank_id").isEmpty()) {
                throw new ShopServer.ApiError(422, "Please select a valid bank");
            }
            record.set("bank_detail", bank);
        }
        record.put("payment_method", method).set("shipping_data", shipping);
        record.put("customer_note", r.text("customer_note")).put("area_id", area.path("id").asInt())
                .put("platform", r.query("platform")).put("created_at", LocalDate.now().toString());
        return record;
    }

    /** The shipping details posted; refused when one is missing. */
    static JsonNode shipping(ShopServer.Request r) {
        JsonNode shipping = r.body.path("shipping_data");
        for (String field : new String[]{"name", "email", "mobile", "address"}) {
            if (shipping.path(field).asText("").trim().isEmpty()) {
                throw new ShopServer.ApiError(422, "The shipping " + field + " is required");
            }
        }
        return shipping;
    }

    /** Records the payment link (for the methods a provider settles) and answers with it. */
    static ObjectNode placed(ShopServer.Request r, ObjectNode record, String reference, String message) {
        // The link points at this server's own pay/ path, named order-<id> or booking-<id>, not at
        // a provider's page.
        String link = WITHOUT_LINK.contains(record.path("payment_method").asText().toLowerCase())
                ? null : r.server.rootUrl() + "pay/" + reference;
        record.put("payment_url", link);
        ObjectNode reply = ShopServer.ok(message, ShopServer.JSON.createObjectNode().put("id", record.path("id").asInt()));
        reply.put("payment_url", link);
        return reply;
    }

    private static void ledger(ObjectNode user, String status, String type, int points, String remarks) {
        // Ledger entries are dated by day only, like the order records.
        user.withArray("loyalty").addObject().put("status", status).put("type", type)
                .put("loyalty_points", String.valueOf(points)).put("remarks", remarks)
                .put("created_at", LocalDate.now().toString());
    }

    /** One more than the highest id of that record on any user. */
    private static int nextId(ShopData data, String records) {
        int max = 0;
        for (JsonNode user : data.list("users")) {
            for (JsonNode record : user.path(records)) {
                max = Math.max(max, record.path("id").asInt());
            }
        }
        return max + 1;
    }

    static boolean expired(JsonNode coupon) {
        return coupon.path("valid_until").asText().compareTo(LocalDate.now().toString()) < 0;
    }

    private static boolean appliesToCart(JsonNode coupon, ObjectNode user) {
        for (JsonNode line : user.withArray("cart")) {
            if (CatalogRoutes.contains(coupon.path("product_ids"), line.path("product_id").asInt())) {
                return true;
            }
        }
        return false;
    }

    private static ObjectNode line(ObjectNode user, int productId) {
        for (JsonNode line : user.withArray("cart")) {
            if (line.path("product_id").asInt() == productId) {
                return (ObjectNode) line;
            }
        }
        return null;
    }

    private static ObjectNode existingLine(ObjectNode user, int productId) {
        ObjectNode line = line(user, productId);
        if (line == null) {
            throw new ShopServer.ApiError(404, "This product is not in your cart");
        }
        return line;
    }

    private static int indexOf(ArrayNode array, JsonNode element) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == element) {
                return i;
            }
        }
        return -1;
    }

    /** {id, name} of each location. */
    private static ArrayNode names(JsonNode locations) {
        ArrayNode list = ShopServer.JSON.createArrayNode();
        for (JsonNode location : locations) {
            list.addObject().put("id", location.path("id").asInt()).put("name", location.path("name").asText());
        }
        return list;
    }

    /** An amount as text: whole numbers without decimals. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }
}
