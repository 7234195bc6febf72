package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Product pages, reviews, wishlists and the product enquiries. A product's reviews are the array
 * "reviews" on its product node (absent until the first one); a user's wishlist is the array
 * "wishlist" of product ids on the user node; enquiries, consultations and service leads are
 * recorded in arrays on the data root.
 */
class ProductRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.post("post-reviews", r -> {
            ObjectNode product = data.existingProduct(r.body.path("product_id").asInt());
            ObjectNode review = ShopServer.JSON.createObjectNode();
            review.put("name", r.required("name", "Nickname"));
            review.put("summary", r.required("summary", "Summary"));
            review.put("review", r.required("review", "Review"));
            for (String rating : new String[]{"quality", "value", "price"}) {
                review.put(rating, rating(r.text(rating), rating));
            }
            review.put("posted_on", LocalDate.now().toString());
            ArrayNode reviews = product.withArray("reviews");
            reviews.add(review);
            double sum = 0;
            for (JsonNode each : reviews) {
                sum += (each.path("quality").asDouble() + each.path("value").asDouble() + each.path("price").asDouble()) / 3;
            }
            product.put("rating", Math.round(sum / reviews.size() * 10) / 10.0);
            return ShopServer.ok("Thank you! Your review has been posted.", null);
        });
        server.post("add-to-wishlist", r -> {
            ArrayNode wishlist = r.user().withArray("wishlist");
            int productId = data.existingProduct(r.body.path("product_id").asInt()).path("product_id").asInt();
            if (!CatalogRoutes.contains(wishlist, productId)) {
                wishlist.add(productId);
            }
            return ShopServer.ok("Product added to your wishlist", null);
        });
        server.get("get-wishlist", r -> ShopServer.ok("Wishlist", wishlist(data, r.user())));
        server.post("delete-wishlist", r -> {
            ObjectNode user = r.user();
            ArrayNode wishlist = user.withArray("wishlist");
            int productId = r.body.path("product_id").asInt();
            for (int i = 0; i < wishlist.size(); i++) {
                if (wishlist.get(i).asInt() == productId) {
                    wishlist.remove(i);
                    return ShopServer.ok("Product removed from your wishlist", wishlist(data, user));
                }
            }
            throw new ShopServer.ApiError(404, "This product is not in your wishlist");
        });
        server.post("business-enquiry", r -> {
            data.root.withArray("business_enquiries").add(enquiry(data, r));
            return ShopServer.ok("Thank you! We have received your enquiry and will contact you soon.", null);
        });
        server.post("post-service-lead", r -> {
            ObjectNode user = r.user();
            data.root.withArray("service_leads").add(enquiry(data, r).put("user_id", user.path("id").asInt()));
            return ShopServer.ok("Thank you! Our service team will contact you soon.", null);
        });
        server.get("get-locations-with-areas", r -> ShopServer.ok("Locations", data.list("locations")));
        server.post("post-stock-consultation", r -> {
            ObjectNode consultation = contact(r, "number");
            consultation.put("address", r.required("address", "Address"));
            consultation.put("queries", r.text("queries"));
            consultation.put("product_id", data.existingProduct(r.body.path("product_id").asInt()).path("product_id").asInt());
            int areaId = r.body.path("area_id").asInt();
            if (!locationIds(data).contains(areaId)) {
                throw new ShopServer.ApiError(422, "Please select a valid city");
            }
            consultation.put("area_id", areaId);
            data.root.withArray("store_consultations").add(consultation);
            return ShopServer.ok("Thank you! A store will contact you to fix your consultation.", null);
        });
    }

    private static String rating(String text, String name) {
        try {
            double value = Double.parseDouble(text);
            if (value >= 0 && value <= 5) {
                return text;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new ShopServer.ApiError(422, "The " + name + " rating must be between 0 and 5");
    }

    /** Name, a valid e-mail and the phone under the given field, all required. */
    private static ObjectNode contact(ShopServer.Request r, String phoneField) {
        ObjectNode record = ShopServer.JSON.createObjectNode();
        record.put("name", r.required("name", "Name"));
        String email = r.required("email", "E-mail");
        if (!EMAIL.matcher(email).matches()) {
            throw new ShopServer.ApiError(422, "Please enter a valid e-mail address");
        }
        record.put("email", email);
        record.put(phoneField, r.required(phoneField, "Mobile number"));
        return record;
    }

    /** A business enquiry or service lead: contact, the enquiry text and the product it is about. */
    private static ObjectNode enquiry(ShopData data, ShopServer.Request r) {
        ObjectNode enquiry = contact(r, "phone");
        enquiry.put("enquiry", r.required("enquiry", "Message"));
        enquiry.put("organization", r.text("organization"));
        enquiry.put("product_id", data.existingProduct(r.body.path("product_id").asInt()).path("product_id").asInt());
        return enquiry;
    }

    /** Ids of the cities and areas in the locations tree. */
    private static Set<Integer> locationIds(ShopData data) {
        Set<Integer> ids = new HashSet<>();
        for (JsonNode city : data.cities()) {
            ids.add(city.path("id").asInt());
            for (JsonNode area : city.path("areas")) {
                ids.add(area.path("id").asInt());
            }
        }
        return ids;
    }

    /** {currency, wishlists} of the user's wishlist as FavData, or null when it is empty. */
    private static ObjectNode wishlist(ShopData data, ObjectNode user) {
        ArrayNode ids = user.withArray("wishlist");
        if (ids.size() == 0) {
            return null;
        }
        ObjectNode list = ShopServer.JSON.createObjectNode().put("currency", "Rs.");
        ArrayNode items = list.putArray("wishlists");
        for (JsonNode id : ids) {
            JsonNode product = data.product(id.asInt());
            ObjectNode item = items.addObject();
            for (String field : new String[]{"product_id", "product_name", "product_brand", "model_number",
                    "product_image", "product_mrp", "product_discounted_price", "earning_point", "free_product"}) {
                item.set(field, product.get(field));
            }
            item.put("available_quantity", product.path("quantity").asText());
        }
        return list;
    }
}
