package shopserver;

/**
 * Flexi Pay and EMI, bookings and orders.
 */
class OrderRoutes {

    static void register(ShopServer server) {
    }
}
