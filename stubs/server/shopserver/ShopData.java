package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's data: the catalogue and the rest of shop-data.json, read afresh for each server,
 * plus what it keeps in memory (tokens; each user's cart, wishlist, orders... on the user node).
 * Image paths in the file ("images/x.png") become URLs on the stand-in itself.
 */
public class ShopData {

    public final ObjectNode root;
    private final Map<String, ObjectNode> tokens = new HashMap<>();

    ShopData(File file, String rootUrl) throws IOException {
        root = (ObjectNode) ShopServer.JSON.readTree(file);
        absoluteImages(root, rootUrl);
    }

    private static void absoluteImages(JsonNode node, String rootUrl) {
        if (node.isObject()) {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getValue().isTextual() && field.getValue().asText().startsWith("images/")) {
                    field.setValue(new TextNode(rootUrl + field.getValue().asText()));
                } else {
                    absoluteImages(field.getValue(), rootUrl);
                }
            }
        } else if (node.isArray()) {
            ArrayNode array = (ArrayNode) node;
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isTextual() && array.get(i).asText().startsWith("images/")) {
                    array.set(i, new TextNode(rootUrl + array.get(i).asText()));
                } else {
                    absoluteImages(array.get(i), rootUrl);
                }
            }
        }
    }

    /** A top-level list of the data file, e.g. "products". */
    public ArrayNode list(String name) {
        return (ArrayNode) root.get(name);
    }

    /** The element of a top-level list whose field equals the value (compared as text), or null. */
    public ObjectNode find(String list, String field, Object value) {
        for (JsonNode node : list(list)) {
            if (node.path(field).asText().equals(String.valueOf(value))) {
                return (ObjectNode) node;
            }
        }
        return null;
    }

    public ObjectNode product(int id) {
        return find("products", "product_id", id);
    }

    /** The product with that id (compared as text); refused with 404 when there is none. */
    public ObjectNode existingProduct(Object id) {
        ObjectNode product = find("products", "product_id", id);
        if (product == null) {
            throw new ShopServer.ApiError(404, "Product not found");
        }
        return product;
    }

    /** The cities of the delivery locations (province › district › city), in the file's order. */
    public List<JsonNode> cities() {
        List<JsonNode> cities = new ArrayList<>();
        for (JsonNode province : list("locations")) {
            for (JsonNode district : province.path("districts")) {
                district.path("city").forEach(cities::add);
            }
        }
        return cities;
    }

    public ObjectNode userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Issues a new token for the user. */
    public String login(ObjectNode user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }
}
