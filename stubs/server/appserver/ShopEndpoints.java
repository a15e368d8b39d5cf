// Stand-in for the app's server (see AppServer): the shop catalogue from the seed, search, goods detail, the cart
// and goods favourites (mall/goods/*, goods/*, store/*, mall/store/*). Cart and favourites are kept on the user.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class ShopEndpoints implements AppServer.Area {
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("mall/shop/getAdvList", this::advList);
        server.on("goods/goodsClass", this::goodsClass);
        server.on("mall/goods/index", c -> Reply.ok("").put("goods_class", new JsonObject()).put("goods_type", new JsonArray()));
        server.on("goods/getNewGoodsCommonList", c -> list(c, g -> true, 0, 10));
        server.on("mall/goods/classGoodsCommonList", c -> list(c, g -> c.i("gc_id", 0) == 0 || g.get("gc_id").getAsInt() == c.i("gc_id", 0), c.i("index", 0), c.i("count", 20)));
        server.on("mall/goods/goodsTypeList", c -> list(c, g -> has(g.getAsJsonArray("types"), c.i("type", 0)), c.i("index", 0), c.i("count", 20)));
        server.on("mall/goods/getSearchGoodsCommonList", this::searchGoods);
        server.on("goods/getLikenessGoods", this::likeness);
        server.on("store/searchStoreList", this::searchStores);
        server.on("mall/goods/goodsCommonDetail", this::detail);
        server.on("mall/store/getStoreUserInfo", this::storeUserInfo);
        server.on("mall/goods/addCart", this::addCart);
        server.on("mall/goods/cartList", this::cartList);
        server.on("mall/goods/removeCart", this::removeCart);
        server.on("mall/goods/updateCartGoodsNum", this::updateNum);
        server.on("goods/updateCartGoodsSpec", this::updateSpec);
        server.on("goods/removeToFavorite", this::cartToFavorite);
        server.on("goods/shopFavoriteList", this::favoriteList);
        server.on("goods/updateShopFavorite", this::updateFavorite);
        server.on("goods/delGoodsFavorite", this::delSoldOutFavorites);
    }

    static JsonObject shop(AppServer server) {
        return server.seed.getAsJsonObject("shop");
    }

    static String currency(AppServer server) {
        return server.seed.get("currency").getAsString();
    }

    private static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) {
            if (e.getAsInt() == v) {
                return true;
            }
        }
        return false;
    }

    private static String url(Call c, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : c.base() + path;
    }

    static JsonObject store(AppServer server, int id) {
        for (JsonElement e : shop(server).getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("store_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject common(int commonId) {
        for (JsonElement e : shop(server).getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_commonId").getAsInt() == commonId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods (common) holding SKU goodsId, or null. */
    static JsonObject commonOf(AppServer server, int goodsId) {
        for (JsonElement e : shop(server).getAsJsonArray("goods")) {
            if (sku(e.getAsJsonObject(), goodsId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject common, int goodsId) {
        for (JsonElement s : common.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject storeData(Call c, JsonObject store, int goodsCount) {
        JsonObject s = new JsonObject();
        s.addProperty("store_id", store.get("store_id").getAsInt());
        s.addProperty("store_name", store.get("store_name").getAsString());
        s.addProperty("store_avatar", url(c, store.get("store_avatar").getAsString()));
        s.addProperty("anchorId", store.get("anchorId").getAsInt());
        s.addProperty("anchorNickname", store.get("anchorNickname").getAsString());
        s.addProperty("signature", store.get("signature").getAsString());
        s.addProperty("store_goods_num", goodsCount);
        return s;
    }

    private int storeGoodsCount(int storeId) {
        int n = 0;
        for (JsonElement e : shop(server).getAsJsonArray("goods")) {
            n += e.getAsJsonObject().get("store_id").getAsInt() == storeId ? 1 : 0;
        }
        return n;
    }

    /** A Goods bean for goods g; with a SKU also its number, spec and price. */
    static JsonObject goods(AppServer server, Call c, JsonObject g, JsonObject sku, int num) {
        JsonObject s = sku != null ? sku : g.getAsJsonArray("skus").get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        int storage = s.get("goods_storage").getAsInt();
        o.addProperty("goods_id", s.get("goods_id").getAsInt());
        o.addProperty("goods_commonId", g.get("goods_commonId").getAsInt());
        o.addProperty("goods_parentid", g.get("goods_commonId").getAsInt());
        o.addProperty("goods_name", g.get("goods_name").getAsString());
        o.addProperty("goods_jingle", g.get("goods_jingle").getAsString());
        o.addProperty("goods_image", url(c, g.get("goods_image").getAsString()));
        o.addProperty("goods_price", s.get("goods_price").getAsInt());
        o.addProperty("goods_marketprice", s.get("goods_marketprice").getAsInt());
        o.addProperty("goods_salenum", g.get("goods_salenum").getAsInt());
        o.addProperty("currency", currency(server));
        o.addProperty("sold_out", storage == 0);
        o.addProperty("is_storage", storage >= Math.max(1, num));
        if (sku != null) {
            o.addProperty("goods_num", num);
            o.addProperty("goods_spec", s.get("spec_value").getAsString());
            o.addProperty("pay_price", s.get("goods_price").getAsInt() * num);
        }
        JsonObject store = store(server, g.get("store_id").getAsInt());
        o.add("anchorObj", storeData(c, store, 0));
        return o;
    }

    private JsonObject goods(Call c, JsonObject g, JsonObject user) {
        JsonObject o = goods(server, c, g, null, 0);
        o.addProperty("is_favorite", user != null && favorites(user).contains(g.get("goods_commonId")));
        return o;
    }

    private Reply list(Call c, Predicate<JsonObject> filter, int index, int count) {
        JsonObject user = c.user();
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : shop(server).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (filter.test(g) && i++ >= index && out.size() < count) {
                out.add(goods(c, g, user));
            }
        }
        return Reply.ok("").put("list", out);
    }

    private Reply advList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop(server).getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("img_url", url(c, b.get("img_url").getAsString()));
            out.add(b);
        }
        return Reply.ok("").put("list", out);
    }

    private Reply goodsClass(Call c) {
        return Reply.ok("").put("list", shop(server).getAsJsonArray("classes"));
    }

    private static boolean matches(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /** price is "min-max" (either side may be empty). */
    private Reply searchGoods(Call c) {
        String q = c.p("query");
        String[] price = c.p("price").split("-", -1);
        int min = price.length == 2 && !price[0].isEmpty() ? (int) Double.parseDouble(price[0]) : 0;
        int max = price.length == 2 && !price[1].isEmpty() ? (int) Double.parseDouble(price[1]) : Integer.MAX_VALUE;
        int storeId = c.i("store_id", 0);
        return list(c, g -> {
            int p = g.getAsJsonArray("skus").get(0).getAsJsonObject().get("goods_price").getAsInt();
            return (storeId == 0 || g.get("store_id").getAsInt() == storeId) && p >= min && p <= max
                    && (matches(g.get("goods_name").getAsString(), q) || matches(g.get("goods_jingle").getAsString(), q));
        }, c.i("index", 0), c.i("count", 20));
    }

    private Reply likeness(Call c) {
        JsonObject g = common(c.i("goods_commonId", 0));
        if (g == null && c.i("goods_commonId", 0) == 0) {
            // The cart and the placed order ask with no goods: goods of the classes in the caller's cart, not in it.
            JsonObject user = c.user();
            if (user == null) {
                return Reply.loggedOut();
            }
            Set<JsonElement> inCart = new HashSet<>();
            Set<JsonElement> classes = new HashSet<>();
            synchronized (user) {
                for (String id : cart(user).keySet()) {
                    JsonObject o = commonOf(server, Integer.parseInt(id));
                    if (o != null) {
                        inCart.add(o.get("goods_commonId"));
                        classes.add(o.get("gc_id"));
                    }
                }
            }
            return list(c, o -> !inCart.contains(o.get("goods_commonId")) && (classes.isEmpty() || classes.contains(o.get("gc_id"))), 0, 10);
        }
        if (g == null) {
            return Reply.fail(3001, "This product does not exist");
        }
        int gc = g.get("gc_id").getAsInt();
        return list(c, o -> o != g && o.get("gc_id").getAsInt() == gc, 0, 10);
    }

    private Reply searchStores(Call c) {
        String q = c.p("query");
        int index = c.i("index", 0);
        int count = c.i("count", 20);
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : shop(server).getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if ((matches(s.get("store_name").getAsString(), q) || matches(s.get("anchorNickname").getAsString(), q))
                    && i++ >= index && out.size() < count) {
                JsonObject o = storeData(c, s, storeGoodsCount(s.get("store_id").getAsInt()));
                o.addProperty("account", s.get("anchorId").getAsString());
                o.addProperty("liveState", false);
                o.addProperty("follow_state", 0);
                o.addProperty("liveTitle", "");
                out.add(o);
            }
        }
        return Reply.ok("").put("list", out);
    }

    private Reply detail(Call c) {
        JsonObject g = common(c.i("goods_commonId", 0));
        if (g == null) {
            g = commonOf(server, c.i("goods_id", 0));
        }
        if (g == null) {
            return Reply.fail(3001, "This product does not exist");
        }
        JsonObject user = c.user();
        JsonObject first = g.getAsJsonArray("skus").get(0).getAsJsonObject();
        JsonArray skus = new JsonArray();
        JsonArray specValues = new JsonArray();
        int storage = 0;
        int max = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("goods_image", url(c, g.get("goods_image").getAsString()));
            s.addProperty("currency", currency(server));
            s.addProperty("spec_name", s.get("goods_id").getAsString());
            skus.add(s);
            specValues.add(s.get("spec_value"));
            storage += s.get("goods_storage").getAsInt();
            max = Math.max(max, s.get("goods_price").getAsInt());
        }
        JsonObject spec = new JsonObject();
        spec.addProperty("name", g.get("spec_name").getAsString());
        JsonObject values = new JsonObject();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            values.addProperty(s.get("goods_id").getAsString(), s.get("spec_value").getAsString());
        }
        spec.add("value", values);
        JsonArray specList = new JsonArray();
        specList.add(spec);
        JsonArray images = new JsonArray();
        images.add(url(c, g.get("goods_image").getAsString()));
        JsonObject goodsData = new JsonObject();
        goodsData.addProperty("goods_num", storage);
        goodsData.addProperty("goods_jingle", g.get("goods_jingle").getAsString());
        goodsData.addProperty("goods_source", "");
        goodsData.addProperty("goods_place", "");
        int storeId = g.get("store_id").getAsInt();
        JsonObject store = store(server, storeId);
        // The freight options: the shop's logistics, in the shop's currency.
        JsonArray freight = new JsonArray();
        for (JsonElement e : shop(server).getAsJsonArray("logistics")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("currency", currency(server));
            freight.add(l);
        }
        JsonObject logistics = new JsonObject();
        logistics.add("goodsLogistics", freight);
        return Reply.ok("")
                .put("goods_commonId", g.get("goods_commonId").getAsInt())
                .put("id", first.get("goods_id").getAsInt())
                .put("gcId", g.get("gc_id").getAsInt())
                .put("goods_name", g.get("goods_name").getAsString())
                .put("goods_jingle", g.get("goods_jingle").getAsString())
                .put("goods_introduction", g.get("goods_jingle").getAsString())
                .put("goods_image", url(c, g.get("goods_image").getAsString()))
                .put("goods_images", images)
                .put("goods_price", first.get("goods_price").getAsInt())
                .put("goodsPriceMax", max)
                .put("goods_max_price", max)
                .put("goods_marketprice", first.get("goods_marketprice").getAsInt())
                .put("goods_num", storage)
                .put("goods_freight", 0)
                .put("goodsLogisticsData", logistics)
                .put("currency", currency(server))
                .put("is_favorite", user != null && favorites(user).contains(g.get("goods_commonId")))
                .put("goods_collect", g.get("goods_collect").getAsInt())
                .put("cart_num", user == null ? 0 : cartCount(user))
                .put("store_id", storeId)
                .put("store_name", store.get("store_name").getAsString())
                .put("store_data", storeData(c, store, storeGoodsCount(storeId)))
                .put("spec_list", specList)
                .put("goods_list", skus)
                .put("goods_data", goodsData)
                .put("number", 1)
                .put("is_live", false);
    }

    private Reply storeUserInfo(Call c) {
        JsonObject store = store(server, c.i("store_id", 0));
        if (store == null) {
            return Reply.fail(3002, "This store does not exist");
        }
        JsonObject owner = server.users.get(store.get("anchorId").getAsString());
        return Reply.ok("").put("account", store.get("anchorId").getAsString())
                .put("nickname", owner == null ? store.get("anchorNickname").getAsString() : owner.get("nickname").getAsString())
                .put("pic_head_low", owner == null ? "" : url(c, owner.get("avatar").getAsString()))
                .put("follow_state", 0);
    }

    // --- cart: user field "cart" = {goods_id: number}, in the order added ---

    static JsonObject cart(JsonObject user) {
        if (!user.has("cart")) {
            user.add("cart", new JsonObject());
        }
        return user.getAsJsonObject("cart");
    }

    private static int cartCount(JsonObject user) {
        synchronized (user) {
            int n = 0;
            for (String k : cart(user).keySet()) {
                n += cart(user).get(k).getAsInt();
            }
            return n;
        }
    }

    private Reply addCart(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        int goodsId = c.i("goods_id", 0);
        JsonObject g = commonOf(server, goodsId);
        if (g == null) {
            return Reply.fail(3001, "This product does not exist");
        }
        int storage = sku(g, goodsId).get("goods_storage").getAsInt();
        synchronized (user) {
            JsonObject cart = cart(user);
            String key = String.valueOf(goodsId);
            int num = (cart.has(key) ? cart.get(key).getAsInt() : 0) + Math.max(1, c.i("goods_num", 1));
            if (num > storage) {
                return Reply.fail(3003, "Not enough stock");
            }
            cart.addProperty(key, num);
        }
        return Reply.ok("Added to the cart");
    }

    private Reply cartList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        List<JsonObject> stores = new ArrayList<>();
        synchronized (user) {
            JsonObject cart = cart(user);
            for (String key : cart.keySet()) {
                int goodsId = Integer.parseInt(key);
                JsonObject g = commonOf(server, goodsId);
                if (g == null) {
                    continue;
                }
                int storeId = g.get("store_id").getAsInt();
                JsonObject item = null;
                for (JsonObject s : stores) {
                    item = s.get("store_id").getAsInt() == storeId ? s : item;
                }
                if (item == null) {
                    JsonObject store = store(server, storeId);
                    item = new JsonObject();
                    item.addProperty("store_id", storeId);
                    item.addProperty("store_name", store.get("store_name").getAsString());
                    item.addProperty("store_avatar", url(c, store.get("store_avatar").getAsString()));
                    item.addProperty("enable", true);
                    item.add("goods_list", new JsonArray());
                    stores.add(item);
                }
                JsonObject o = goods(server, c, g, sku(g, goodsId), cart.get(key).getAsInt());
                o.addProperty("cart_id", goodsId);
                item.getAsJsonArray("goods_list").add(o);
            }
        }
        return Reply.ok("").put("list", stores);
    }

    private Reply removeCart(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            for (String id : c.p("goods_ids").split(",")) {
                cart(user).remove(id.trim());
            }
        }
        return Reply.ok("Removed");
    }

    private Reply updateNum(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        int goodsId = c.i("goods_id", 0);
        int num = c.i("goods_num", 0);
        JsonObject g = commonOf(server, goodsId);
        synchronized (user) {
            if (g == null || !cart(user).has(String.valueOf(goodsId))) {
                return Reply.fail(3004, "This product is not in the cart");
            }
            if (num < 1) {
                return Reply.fail(3005, "At least one is needed");
            }
            if (num > sku(g, goodsId).get("goods_storage").getAsInt()) {
                return Reply.fail(3003, "Not enough stock");
            }
            cart(user).addProperty(String.valueOf(goodsId), num);
        }
        return Reply.ok("");
    }

    private Reply updateSpec(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        int goodsId = c.i("goods_id", 0);
        int num = Math.max(1, c.i("goods_num", 1));
        JsonObject g = commonOf(server, goodsId);
        if (g == null) {
            return Reply.fail(3001, "This product does not exist");
        }
        if (num > sku(g, goodsId).get("goods_storage").getAsInt()) {
            return Reply.fail(3003, "Not enough stock");
        }
        synchronized (user) {
            cart(user).remove(String.valueOf(c.i("oldGoodsId", c.i("cart_id", 0))));
            cart(user).addProperty(String.valueOf(goodsId), num);
        }
        return Reply.ok("");
    }

    // --- favourites: user field "favorites" = [goods_commonId] ---

    private static JsonArray favorites(JsonObject user) {
        if (!user.has("favorites")) {
            user.add("favorites", new JsonArray());
        }
        return user.getAsJsonArray("favorites");
    }

    private Reply cartToFavorite(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            for (String id : c.p("cart_ids").split(",")) {
                JsonObject g = id.isBlank() ? null : commonOf(server, Integer.parseInt(id.trim()));
                if (g != null) {
                    cart(user).remove(id.trim());
                    if (!favorites(user).contains(g.get("goods_commonId"))) {
                        favorites(user).add(g.get("goods_commonId"));
                    }
                }
            }
        }
        return Reply.ok("Moved to favourites");
    }

    private Reply favoriteList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray fav;
        synchronized (user) {
            fav = favorites(user).deepCopy();
        }
        return list(c, g -> fav.contains(g.get("goods_commonId")), c.i("index", 0), c.i("count", 20));
    }

    /** type is the current state: 0 adds goods_commonId to the favourites, 1 takes it out. */
    private Reply updateFavorite(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonObject g = common(c.i("goods_commonId", 0));
        if (g == null) {
            return Reply.fail(3001, "This product does not exist");
        }
        synchronized (user) {
            favorites(user).remove(g.get("goods_commonId"));
            if (c.i("type", 0) == 0) {
                favorites(user).add(g.get("goods_commonId"));
                g.addProperty("goods_collect", g.get("goods_collect").getAsInt() + 1);
            }
        }
        return Reply.ok(c.i("type", 0) == 0 ? "Added to favourites" : "Removed from favourites");
    }

    /** Takes the sold-out goods out of the favourites (the app's "remove sold out"). */
    private Reply delSoldOutFavorites(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonArray kept = new JsonArray();
            for (JsonElement id : favorites(user)) {
                JsonObject g = common(id.getAsInt());
                int storage = 0;
                for (JsonElement s : g == null ? new JsonArray() : g.getAsJsonArray("skus")) {
                    storage += s.getAsJsonObject().get("goods_storage").getAsInt();
                }
                if (storage > 0) {
                    kept.add(id);
                }
            }
            user.add("favorites", kept);
        }
        return Reply.ok("Removed");
    }
}
