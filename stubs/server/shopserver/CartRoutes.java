package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Carts, coupons, loyalty redemption, the checkout and its payments. A user's cart is the array
 * "cart" of {product_id, quantity} on the user node.
 */
class CartRoutes {

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.post("add-to-cart", r -> {
            ObjectNode user = r.user();
            int productId = r.body.path("product_id").asInt();
            JsonNode product = data.product(productId);
            if (product == null) {
                throw new ShopServer.ApiError(404, "Product not found");
            }
            ArrayNode cart = user.withArray("cart");
            ObjectNode line = null;
            for (JsonNode existing : cart) {
                if (existing.path("product_id").asInt() == productId) {
                    line = (ObjectNode) existing;
                }
            }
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
    }
}
