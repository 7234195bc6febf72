/*
 * Registers the account endpoints; every handler reads and changes the user nodes held in the
 * shared ShopData in memory, and the loyalty balance is always recomputed as the signed sum of the
 * ledger entries.
 */
package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Users: login checks the password of a user in the data file and issues a token; registration
 * (e-mail and mobile unique; a mobile that was sent a code needs it), SMS codes (recorded, not sent),
 * password change and reset requests, the profile, and each user's loyalty ledger with the products
 * its points redeem.
 */
class AccountRoutes {

    private static final Random RANDOM = new Random();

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
            reply.put("cart_count", String.valueOf(CartRoutes.cartCount(user)));
            return ShopServer.ok("Logged in successfully", reply);
        });
        server.post("register", r -> {
            String name = r.required("full_name", "Full name");
            String email = r.required("email", "E-mail");
            String mobile = mobile(r);
            String password = r.required("password", "Password");
            if (data.find("users", "email", email) != null) {
                throw new ShopServer.ApiError(422, "The e-mail has already been taken.");
            }
            mobileFree(data, mobile, null);
            JsonNode sent = data.root.path("sms_codes").get(mobile);
            if (sent != null && !sent.asText().equals(r.text("code"))) {
                throw new ShopServer.ApiError(422, "The verification code is invalid.");
            }
            int id = 0;
            for (JsonNode user : data.list("users")) {
                id = Math.max(id, user.path("id").asInt());
            }
            ObjectNode user = data.list("users").addObject().put("id", id + 1).put("name", name).put("email", email)
                    .put("mobile", mobile).put("address", "").put("password", password);
            user.putArray("loyalty");
            return ShopServer.ok("Registration successful. Please log in.", null);
        });
        // The six-digit code is only stored under sms_codes, where register compares it; nothing
        // is sent, though the reply says it was.
        server.post("get-sms-code", r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            data.root.with("sms_codes").put(mobile, code);
            return ShopServer.ok("A verification code has been sent to " + mobile + ".", null);
        });
        // Only today's date is appended to password_resets; no e-mail goes out, whatever the reply
        // says.
        server.post("forgot-password", r -> {
            ObjectNode user = data.find("users", "email", r.required("email", "E-mail"));
            if (user == null) {
                throw new ShopServer.ApiError(404, "We can't find a user with that e-mail address.");
            }
            user.withArray("password_resets").add(LocalDate.now().toString());
            return ShopServer.ok("We have e-mailed your password reset link.", null);
        });
        server.post("user/change-password", r -> {
            ObjectNode user = r.user();
            String old = r.required("old_password", "Old password");
            String changed = r.required("new_password", "New password");
            if (!user.path("password").asText().equals(old)) {
                throw new ShopServer.ApiError(422, "The old password is incorrect.");
            }
            user.put("password", changed);
            return ShopServer.ok("Password changed successfully.", null);
        });
        server.post("update-profile", r -> {
            ObjectNode user = r.user();
            String name = r.required("name", "Name");
            String mobile = mobile(r);
            mobileFree(data, mobile, user);
            user.put("name", name).put("mobile", mobile).put("address", r.text("address"));
            return ShopServer.ok("Profile updated successfully.", null);
        });
        server.get("get-loyalty-point", r -> ShopServer.ok("Loyalty points", String.valueOf(loyaltyBalance(r.user()))));
        server.get("loyalty-history", r -> {
            ArrayNode rows = ShopServer.JSON.createArrayNode();
            int balance = 0;
            for (JsonNode entry : r.user().withArray("loyalty")) {
                balance += signedPoints(entry);
                rows.add(((ObjectNode) entry.deepCopy()).put("total_points", String.valueOf(balance)));
            }
            return ShopServer.ok("Loyalty history", rows.size() == 0 ? null : rows);
        });
        server.get("redeem-products", r -> {
            r.user();
            JsonNode rule = data.root.path("redeem");
            List<JsonNode> redeemable = new ArrayList<>();
            for (JsonNode product : data.list("products")) {
                if (product.path("is_service").asInt() == 0 && product.path("quantity").asInt() > 0
                        && CatalogRoutes.price(product) <= rule.path("max_points").asInt()) {
                    redeemable.add(product);
                }
            }
            return ShopServer.ok("Redeemable products", CatalogRoutes.products(data, redeemable));
        });
    }

    /** The body's mobile number: required, at least 10 digits. */
    private static String mobile(ShopServer.Request r) {
        String mobile = r.required("mobile", "Mobile number");
        if (!mobile.matches("\\d{10,}")) {
            throw new ShopServer.ApiError(422, "The mobile number must have at least 10 digits.");
        }
        return mobile;
    }

    /** Refuses a mobile number that a user other than this one has. */
    private static void mobileFree(ShopData data, String mobile, ObjectNode self) {
        ObjectNode owner = data.find("users", "mobile", mobile);
        if (owner != null && owner != self) {
            throw new ShopServer.ApiError(422, "The mobile has already been taken.");
        }
    }

    /** The user's points: earned ("plus") less spent ("minus"). */
    static int loyaltyBalance(ObjectNode user) {
        int balance = 0;
        for (JsonNode entry : user.withArray("loyalty")) {
            balance += signedPoints(entry);
        }
        return balance;
    }

    private static int signedPoints(JsonNode entry) {
        int points = entry.path("loyalty_points").asInt();
        return "minus".equals(entry.path("status").asText()) ? -points : points;
    }
}
