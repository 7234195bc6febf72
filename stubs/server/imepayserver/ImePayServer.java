package imepayserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the IME Pay service, which can't be had: a small server on the JDK's HttpServer,
 * listening on loopback, configured with one merchant (code, user, password, module). It checks
 * the Basic credentials (401) and the Base64 module (403) of every request, issues a token for a
 * merchant code, amount and reference (api/GetToken) and accepts one merchant post for that token
 * (api/PostToMerchant). Other refusals are HTTP 200 with ResponseCode 1 and a ResponseDescription.
 * It never reports a payment as made.
 */
public class ImePayServer {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final String merchantCode;
    private final String authorization;
    private final String module;
    private final HttpServer http;

    /** Tokens issued and not yet used: token → the GetToken body it was issued for. */
    public final Map<String, JsonNode> tokens = new LinkedHashMap<>();
    /** The merchant posts accepted, in order. */
    public final List<JsonNode> merchantPosts = new ArrayList<>();

    private ImePayServer(String merchantCode, String user, String password, String module) throws IOException {
        this.merchantCode = merchantCode;
        this.authorization = "Basic " + base64(user + ":" + password);
        this.module = base64(module);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server for this merchant on a free loopback port. */
    public static ImePayServer start(String merchantCode, String user, String password, String module)
            throws IOException {
        return new ImePayServer(merchantCode, user, password, module);
    }

    public void stop() {
        http.stop(0);
    }

    /** What the SDK's imepay.base.url should be, e.g. http://127.0.0.1:4321/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        ObjectNode reply;
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            reply = refusal("Method not allowed");
        } else if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            code = 401;
            reply = refusal("Invalid credentials");
        } else if (!module.equals(exchange.getRequestHeaders().getFirst("Module"))) {
            code = 403;
            reply = refusal("Invalid module");
        } else {
            JsonNode body;
            try {
                body = JSON.readTree(exchange.getRequestBody());
            } catch (IOException e) {
                body = null;
            }
            synchronized (this) {
                if (body == null || !body.isObject()) {
                    code = 400;
                    reply = refusal("The body must be a JSON object");
                } else if (path.equals("/api/GetToken")) {
                    reply = token(body);
                } else if (path.equals("/api/PostToMerchant")) {
                    reply = merchant(body);
                } else {
                    code = 404;
                    reply = refusal("Not found: " + path);
                }
            }
        }
        byte[] bytes = JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private ObjectNode token(JsonNode body) {
        String refusal = checkOrder(body);
        if (refusal != null) {
            return refusal(refusal).put("TokenId", "");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, body);
        ObjectNode reply = JSON.createObjectNode().put("ResponseCode", 0).put("ResponseDescription", "Token generated")
                .put("TokenId", token);
        reply.set("Amount", body.get("Amount"));
        reply.set("RefId", body.get("RefId"));
        return reply;
    }

    /** Why a merchant code, amount and reference are refused, or null. */
    private String checkOrder(JsonNode body) {
        if (!merchantCode.equals(body.path("MerchantCode").asText())) {
            return "Invalid merchant code";
        }
        try {
            if (new BigDecimal(body.path("Amount").asText()).signum() <= 0) {
                return "Invalid amount";
            }
        } catch (NumberFormatException e) {
            return "Invalid amount";
        }
        return body.path("RefId").asText().trim().isEmpty() ? "Reference id is required" : null;
    }

    private ObjectNode merchant(JsonNode body) {
        String token = body.path("TokenId").asText();
        JsonNode issued = tokens.get(token);
        if (issued == null) {
            return refusal("Invalid token");
        }
        for (String field : new String[]{"MerchantCode", "Amount", "RefId"}) {
            if (!issued.path(field).asText().equals(body.path(field).asText())) {
                return refusal("The token was issued for another " + field);
            }
        }
        String url = body.path("MerchantUrl").asText();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return refusal("Invalid merchant URL");
        }
        tokens.remove(token);
        merchantPosts.add(body);
        return JSON.createObjectNode().put("ResponseCode", 0).put("ResponseDescription", "Merchant details recorded")
                .put("TokenId", token);
    }

    private static ObjectNode refusal(String description) {
        return JSON.createObjectNode().put("ResponseCode", 1).put("ResponseDescription", description);
    }
}
