/*
 * Serves the catalogue as GET routes that build JSON replies from the in-memory ShopData tree.
 * Each product list first picks a source: a category, sub-category or type; a flag; a keyword
 * search; a banner's link; or a layout's ids. listing() then takes the price range and the brands
 * present from that unfiltered source, and only after that filters by the "brand" names and the
 * "range" query and sorts by "sort". Every product shown goes through product(), which adds
 * unexpired coupons, combo items and, for flash-sale products, start and end times. Those times
 * are the current clock plus stored minute offsets, so they shift with each request. home() and
 * layouts() build their pages from the "home" node, banners and layouts. layouts() keeps only the
 * layouts whose supplier matches the one asked for, and an empty supplier means the dynamic home.
 * Unknown lists or banners and a bad range throw ShopServer.ApiError with 404 or 422.
 */
package shopserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The catalogue: home, layouts and the product views every list shares, built from the data file.
 */
class CatalogRoutes {

    static void register(ShopServer server) {
        ShopData data = server.data;
        server.get("home", r -> ShopServer.ok("Home data", home(data)));
        server.get("layouts", r -> ShopServer.ok("Layouts", layouts(data, r.query("supplier"))));
        server.get("product-details", r -> ShopServer.ok("Product detail",
                productDetail(data, Integer.parseInt(r.query("product_id")))));
        server.get("get-products", r -> ShopServer.ok("Products", listing(data, r,
                narrow(all(data), r.query("category_id"), r.query("sub_category"), r.query("sub_category_type")),
                r.query("brand"))));
        server.get("get-products/{view_all}", r -> ShopServer.ok("Products", listing(data, r, viewAll(data, r.param("view_all")), null)));
        server.get("search-products", r -> {
            String keywords = r.query("keywords") == null ? "" : r.query("keywords").toLowerCase();
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode product : data.list("products")) {
                for (String field : new String[]{"product_name", "product_brand", "model_number"}) {
                    if (product.path(field).asText("").toLowerCase().contains(keywords)) {
                        found.add(product);
                        break;
                    }
                }
            }
            return ShopServer.ok("Products", listing(data, r, found, r.query("brand")));
        });
        server.get("get-categories-by-brand", r -> {
            List<JsonNode> ofBrand = new ArrayList<>();
            for (JsonNode product : narrow(all(data), r.query("cat"), r.query("sub"), r.query("type"))) {
                if (product.path("brand_id").asText().equals(r.query("brand"))) {
                    ofBrand.add(product);
                }
            }
            return ShopServer.ok("Products", listing(data, r, ofBrand, null));
        });
        server.get("sliders/{id}", r -> ShopServer.ok("Products", listing(data, r,
                narrow(bannerProducts(data, r.param("id")), r.query("cat"), r.query("sub"), r.query("type")),
                r.query("brand"))));
        server.get("bannerLayouts/{id}", r -> {
            JsonNode banner = data.find("banners", "banner_id", r.param("id"));
            if (banner != null && "pr".equalsIgnoreCase(banner.path("link_type").asText())) {
                return ShopServer.ok("Product detail", productDetail(data, banner.path("link").asInt()));
            }
            return ShopServer.ok("Products", listing(data, r, bannerProducts(data, r.param("id")), null));
        });
        server.get("layouts/{id}", r -> {
            JsonNode layout = data.find("layouts", "id", r.param("id"));
            if (layout == null || !"Product List".equals(layout.path("type").asText())) {
                throw new ShopServer.ApiError(404, "No such product list");
            }
            return ShopServer.ok("Products", listing(data, r, byIds(data, layout.path("product_ids")), null));
        });
    }

    private static List<JsonNode> all(ShopData data) {
        List<JsonNode> list = new ArrayList<>();
        data.list("products").forEach(list::add);
        return list;
    }

    private static List<JsonNode> byIds(ShopData data, JsonNode ids) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode id : ids) {
            list.add(data.product(id.asInt()));
        }
        return list;
    }

    /** The products of the category, sub-category and type given (null: any). */
    private static List<JsonNode> narrow(List<JsonNode> products, String category, String subCategory, String type) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode product : products) {
            if ((category == null || product.path("category_id").asText().equals(category))
                    && (subCategory == null || product.path("sub_category_id").asText().equals(subCategory))
                    && (type == null || product.path("sub_category_type_id").asText().equals(type))) {
                list.add(product);
            }
        }
        return list;
    }

    /** "featured", "new" or "best_deals": the products with that flag. */
    private static List<JsonNode> viewAll(ShopData data, String list) {
        String flag = "new".equals(list) ? "is_new_arrival" : list;
        if (!flag.equals("featured") && !flag.equals("is_new_arrival") && !flag.equals("best_deals")) {
            throw new ShopServer.ApiError(404, "No such product list");
        }
        return withFlag(data, flag);
    }

    private static List<JsonNode> withFlag(ShopData data, String field) {
        List<JsonNode> flagged = new ArrayList<>();
        for (JsonNode product : data.list("products")) {
            if (product.path(field).asBoolean() || product.path(field).asInt() == 1) {
                flagged.add(product);
            }
        }
        return flagged;
    }

    /** The products a banner links to: its category, sub-category or type, its own list, or its product. */
    private static List<JsonNode> bannerProducts(ShopData data, String bannerId) {
        JsonNode banner = data.find("banners", "banner_id", bannerId);
        String link = banner == null ? null : banner.path("link").asText();
        switch (banner == null ? "" : banner.path("link_type").asText().toLowerCase()) {
            case "c":
                return narrow(all(data), link, null, null);
            case "s":
                return narrow(all(data), null, link, null);
            case "t":
                return narrow(all(data), null, null, link);
            case "e":
            case "p":
                return byIds(data, banner.path("product_ids"));
            case "pr":
                return byIds(data, ShopServer.JSON.createArrayNode().add(banner.path("link").asInt()));
            default:
                throw new ShopServer.ApiError(404, "This banner links to no products");
        }
    }

    /** What the product sells for: its discounted price, else its MRP. */
    static double price(JsonNode product) {
        String discounted = product.path("product_discounted_price").asText("");
        return Double.parseDouble(discounted.isEmpty() ? product.path("product_mrp").asText() : discounted);
    }

    /**
     * ProductData for a source: its price range and brands, then the products left by the filter's
     * brand names ("---") and "min-max" range, in the order "sort" asks for.
     */
    private static ObjectNode listing(ShopData data, ShopServer.Request r, List<JsonNode> source, String brandNames) {
        ObjectNode reply = ShopServer.JSON.createObjectNode();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonNode product : source) {
            min = Math.min(min, price(product));
            max = Math.max(max, price(product));
        }
        reply.putObject("price_range").put("min", String.valueOf((long) Math.floor(source.isEmpty() ? 0 : min)))
                .put("max", String.valueOf((long) Math.ceil(max)));
        ArrayNode brands = reply.putArray("brands");
        for (JsonNode brand : data.list("brands")) {
            for (JsonNode product : source) {
                if (product.path("brand_id").asInt() == brand.path("id").asInt()) {
                    brands.add(brand);
                    break;
                }
            }
        }
        List<String> names = brandNames == null ? null : List.of(brandNames.toLowerCase().split("---"));
        double[] range = priceRange(r.query("range"));
        List<JsonNode> shown = new ArrayList<>();
        for (JsonNode product : source) {
            if ((names == null || names.contains(product.path("product_brand").asText().toLowerCase()))
                    && price(product) >= range[0] && price(product) <= range[1]) {
                shown.add(product);
            }
        }
        Comparator<JsonNode> order = sortOrder(r.query("sort"));
        if (order != null) {
            shown.sort(order);
        }
        reply.set("products", products(data, shown));
        return reply;
    }

    private static double[] priceRange(String range) {
        if (range == null) {
            return new double[]{0, Double.MAX_VALUE};
        }
        String[] bounds = range.split("-");
        try {
            return new double[]{Double.parseDouble(bounds[0]), Double.parseDouble(bounds[1])};
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(422, "The price range is not valid");
        }
    }

    private static Comparator<JsonNode> sortOrder(String sort) {
        if ("low-to-high".equals(sort)) {
            return Comparator.comparingDouble(CatalogRoutes::price);
        } else if ("high-to-low".equals(sort)) {
            return Comparator.comparingDouble(CatalogRoutes::price).reversed();
        } else if ("Rating".equals(sort)) {
            return Comparator.comparingDouble((JsonNode p) -> p.path("rating").asDouble()).reversed();
        } else if ("Discount".equals(sort)) {
            return Comparator.comparingDouble((JsonNode p) -> p.path("discount_percentage").asDouble()).reversed();
        } else if ("new".equals(sort)) {
            return Comparator.comparingInt((JsonNode p) -> p.path("added_days_ago").asInt());
        }
        return null;
    }

    /** A product page: the product, its specification and the products of its sub-category. */
    static ObjectNode productDetail(ShopData data, int productId) {
        JsonNode stored = data.existingProduct(productId);
        ObjectNode detail = ShopServer.JSON.createObjectNode();
        detail.set("product", product(data, stored));
        detail.set("specification", stored.get("specification"));
        ArrayNode related = detail.putArray("related_products");
        for (JsonNode other : data.list("products")) {
            if (other != stored && other.path("sub_category_id").asInt() == stored.path("sub_category_id").asInt()) {
                related.add(product(data, other));
            }
        }
        return detail;
    }

    /** A product as the app reads it: its coupons, combo items and flash sale filled in. */
    static ObjectNode product(ShopData data, JsonNode stored) {
        ObjectNode product = stored.deepCopy();
        int id = product.path("product_id").asInt();
        ArrayNode coupons = product.putArray("coupon");
        for (JsonNode coupon : data.list("coupons")) {
            if (contains(coupon.path("product_ids"), id) && !CartRoutes.expired(coupon)) {
                coupons.addObject().put("code", coupon.path("code").asText())
                        .put("description", coupon.path("description").asText());
            }
        }
        ArrayNode combo = product.putArray("combo_products");
        for (JsonNode comboId : stored.path("combo_ids")) {
            JsonNode item = data.product(comboId.asInt());
            ObjectNode comboItem = combo.addObject();
            for (String field : new String[]{"product_id", "product_brand", "model_number", "product_name",
                    "product_mrp", "product_discounted_price", "product_image"}) {
                comboItem.set(field, item.get(field));
            }
        }
        if (contains(data.root.path("home").path("flash_sales").path("product_ids"), id)) {
            product.set("flash_sales", flashSaleTimes(data));
        }
        return product;
    }

    static ArrayNode products(ShopData data, Iterable<JsonNode> stored) {
        ArrayNode list = ShopServer.JSON.createArrayNode();
        for (JsonNode product : stored) {
            list.add(product(data, product));
        }
        return list;
    }

    static boolean contains(JsonNode array, int value) {
        for (JsonNode element : array) {
            if (element.asInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** A banner as the app reads it (home.model.Banner / gameprediction.model.Banner). */
    static ObjectNode banner(ShopData data, String bannerId) {
        ObjectNode banner = data.find("banners", "banner_id", bannerId).deepCopy();
        banner.remove("product_ids");
        return banner;
    }

    private static ObjectNode flashSaleTimes(ShopData data) {
        JsonNode flash = data.root.path("home").path("flash_sales");
        long now = System.currentTimeMillis();
        ObjectNode times = ShopServer.JSON.createObjectNode();
        times.put("start_time", now + flash.path("start_offset_minutes").asLong() * 60_000);
        times.put("end_time", now + flash.path("end_offset_minutes").asLong() * 60_000);
        return times;
    }

    private static ObjectNode flashSales(ShopData data) {
        ObjectNode flash = flashSaleTimes(data);
        ArrayNode items = flash.putArray("flash_products");
        for (JsonNode id : data.root.path("home").path("flash_sales").path("product_ids")) {
            ObjectNode product = product(data, data.product(id.asInt()));
            ObjectNode item = items.addObject();
            for (String field : new String[]{"product_id", "product_name", "product_brand", "model_number",
                    "product_image", "product_mrp", "product_discounted_price", "discount_percentage", "rating",
                    "earning_point", "is_new_arrival", "free_product"}) {
                item.set(field, product.get(field));
            }
            item.set("product", product);
        }
        return flash;
    }

    private static ArrayNode flagged(ShopData data, String field) {
        return products(data, withFlag(data, field));
    }

    static ObjectNode home(ShopData data) {
        JsonNode stored = data.root.get("home");
        ObjectNode home = ShopServer.JSON.createObjectNode();
        ArrayNode slider = home.putArray("main_slider");
        for (JsonNode id : stored.path("main_slider")) {
            ObjectNode banner = banner(data, id.asText());
            slider.addObject().put("slider_id", id.asText()).put("image", banner.path("image").asText())
                    .put("link_type", banner.path("link_type").asText())
                    .put("link", banner.path("link").textValue()).set("brand", banner.get("brand"));
        }
        ArrayNode banners = home.putArray("banners");
        for (JsonNode id : stored.path("banners")) {
            banners.add(banner(data, id.asText()));
        }
        home.set("flash_sales", flashSales(data));
        home.set("brands", data.list("brands"));
        home.set("categories", data.list("categories"));
        home.set("featured_product", flagged(data, "featured"));
        home.set("new_arrival", flagged(data, "is_new_arrival"));
        home.set("cg_exclusive", flagged(data, "best_deals"));
        home.set("block_quote", stored.get("block_quote"));
        home.set("app_version", stored.get("app_version"));
        home.set("popup", stored.get("popup"));
        JsonNode tournament = data.root.path("tournament");
        home.putObject("tournament").put("status", tournament.path("status").asInt())
                .put("banner", banner(data, tournament.path("banner_ids").get(0).asText()).path("image").asText())
                .put("title", tournament.path("title").asText())
                .put("terms_and_condition", tournament.path("terms_and_condition").asText());
        home.set("enquiry_number", stored.get("enquiry_number"));
        return home;
    }

    /** The dynamic home (no supplier) or a supplier's storefront. */
    static ObjectNode layouts(ShopData data, String supplier) {
        ObjectNode home = ShopServer.JSON.createObjectNode();
        ArrayNode views = home.putArray("dynamic_views");
        for (JsonNode stored : data.list("layouts")) {
            if (!stored.path("supplier").asText("").equals(supplier == null ? "" : supplier)) {
                continue;
            }
            views.add(dynamicView(data, stored));
        }
        home.set("app_version", data.root.path("home").get("app_version"));
        home.set("popup", data.root.path("home").get("popup"));
        return home;
    }

    private static ObjectNode dynamicView(ShopData data, JsonNode stored) {
        ObjectNode view = ShopServer.JSON.createObjectNode();
        for (String field : new String[]{"id", "type", "title", "sub_title", "product_view"}) {
            view.set(field, stored.get(field));
        }
        ArrayNode products = view.putArray("products");
        for (JsonNode id : stored.path("product_ids")) {
            products.add(product(data, data.product(id.asInt())));
        }
        ArrayNode bannerLists = view.putArray("banner_lists");
        for (JsonNode list : stored.path("banner_lists")) {
            ArrayNode banners = bannerLists.addArray();
            for (JsonNode id : list) {
                banners.add(banner(data, id.asText()));
            }
        }
        copyById(data, stored, "brand_ids", "brands", "id", view.putArray("brands"));
        copyById(data, stored, "supplier_ids", "suppliers", "id", view.putArray("suppliers"));
        copyById(data, stored, "category_ids", "categories", "category_id", view.putArray("categories"));
        ArrayNode subCategories = view.putArray("sub_categories");
        ArrayNode types = view.putArray("sub_category_types");
        for (JsonNode category : data.list("categories")) {
            for (JsonNode sub : category.path("sub_categories")) {
                if (contains(stored.path("sub_category_ids"), sub.path("sub_category_id").asInt())) {
                    subCategories.add(sub);
                }
                for (JsonNode type : sub.path("sub_category_types")) {
                    if (contains(stored.path("sub_category_type_ids"), type.path("sub_category_type_id").asInt())) {
                        types.add(type);
                    }
                }
            }
        }
        if ("Flash Sales".equals(stored.path("type").asText())) {
            view.set("flash_sales", flashSales(data));
        }
        return view;
    }

    private static void copyById(ShopData data, JsonNode stored, String idsField, String list, String idField, ArrayNode into) {
        for (JsonNode id : stored.path(idsField)) {
            into.add(data.find(list, idField, id.asText()));
        }
    }
}
