package shopserver;

/**
 * Carts, coupons, loyalty redemption, the checkout and its payments.
 */
class CartRoutes {

    static void register(ShopServer server) {
    }
}
