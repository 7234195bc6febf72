package shopserver;

/**
 * Product pages, reviews, wishlists and the product enquiries.
 */
class ProductRoutes {

    static void register(ShopServer server) {
    }
}
