package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Users: login checks the password of a user in the data file and issues a token.
 */
class AccountRoutes {

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.post("login", r -> {
            String login = r.required("email", "Mobile number or e-mail");
            String password = r.required("password", "Password");
            ObjectNode user = data.find("users", "email", login);
            if (user == null) {
                user = data.find("users", "mobile", login);
            }
            if (user == null || !user.path("password").asText().equals(password)) {
                throw new ShopServer.ApiError(422, "These credentials do not match our records.");
            }
            ObjectNode reply = ShopServer.JSON.createObjectNode();
            reply.put("token", data.login(user));
            for (String field : new String[]{"name", "email", "mobile", "address"}) {
                reply.set(field, user.get(field));
            }
            reply.put("loyalty_point", String.valueOf(loyaltyBalance(user)));
            reply.put("cart_count", String.valueOf(user.withArray("cart").size()));
            return ShopServer.ok("Logged in successfully", reply);
        });
    }

    /** The user's points: earned ("plus") less spent ("minus"). */
    static int loyaltyBalance(ObjectNode user) {
        int balance = 0;
        for (JsonNode entry : user.withArray("loyalty")) {
            int points = entry.path("loyalty_points").asInt();
            balance += "minus".equals(entry.path("status").asText()) ? -points : points;
        }
        return balance;
    }
}
