package shopserver;

/**
 * Contact details, stores and service centres, FAQs, locations, warranties and the tournament.
 */
class ContactRoutes {

    static void register(ShopServer server) {
    }
}
