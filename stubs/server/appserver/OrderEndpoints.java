// Stand-in for the app's server (see AppServer): checkout and orders (order/*, mall/order/*), logistics and payment
// methods, delivery addresses (mall/address/*, address/areaList), discount codes and invoices (shopInvoice/*).
// Orders, addresses and invoices are kept on the user. No payment provider is reached from here: an order paid
// online stays pending payment; cash on delivery goes straight to shipping.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class OrderEndpoints implements AppServer.Area {
    private static final int STATE_CANCELED = 0;
    private static final int STATE_UNPAID = 10;
    private static final int STATE_PAID = 20;
    private static final int STATE_SHIPPED = 30;
    private static final int STATE_RECEIVED = 40;
    private final AtomicLong ids = new AtomicLong(1000);
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonObject("shop").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject u = server.users.get(o.remove("account").getAsString());
            o.addProperty("order_time", System.currentTimeMillis() / 1000);
            list(u, "orders").add(o);
            ids.set(Math.max(ids.get(), o.get("order_id").getAsLong()));
        }
        server.on("order/confirm", this::confirm);
        server.on("order/cartConfirm", this::cartConfirm);
        server.on("order/submitOrder", this::submitOrder);
        server.on("order/paymentOrder", this::paymentOrder);
        server.on("order/getPaymentList", this::paymentList);
        server.on("shop/getShopLogistics", c -> c.user() == null ? Reply.loggedOut() : Reply.ok("").put("list", logistics(c.user(), null)));
        server.on("order/checkShopDiscountCode", this::checkDiscount);
        server.on("order/cancelOrderReason", c -> Reply.ok("").put("list", shop().getAsJsonArray("cancel_reasons")));
        server.on("mall/order/getOrderList", this::orderList);
        server.on("mall/order/getOrderDetail", this::orderDetail);
        server.on("mall/order/cancelOrder", this::cancelOrder);
        server.on("mall/order/confirmReceipt", this::confirmReceipt);
        server.on("mall/order/delOrder", this::delOrder);
        server.on("mall/address/getDeliveryAddressList", this::addressList);
        server.on("mall/address/addDeliveryAddress", c -> saveAddress(c, false));
        server.on("mall/address/updateDeliveryAddress", c -> saveAddress(c, true));
        server.on("mall/address/delDeliveryAddress", this::deleteAddress);
        server.on("mall/address/setDefaultDeliveryAddress", this::setDefaultAddress);
        server.on("address/areaList", this::areaList);
        server.on("shopInvoice/getInvoiceList", this::invoiceList);
        server.on("shopInvoice/updateOrAddInvoiceInfo", this::saveInvoice);
        server.on("shopInvoice/getInvoiceDonateList", this::donateList);
    }

    private JsonObject shop() {
        return ShopEndpoints.shop(server);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time kept in seconds as the app reads it: yyyyMMddHHmmss (UTC); 0 stays 0. */
    private static long stamp(JsonElement seconds) {
        long t = seconds == null ? 0 : seconds.getAsLong();
        return t == 0 ? 0 : Long.parseLong(DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(t)));
    }

    /** The user's array field name, made on first use. */
    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    /** A JSON parameter that the app URL-encoded before sending. */
    private static JsonElement json(String raw) {
        String s = raw.trim();
        if (!s.startsWith("[") && !s.startsWith("{")) {
            s = URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
    }

    private static JsonObject byId(JsonArray a, String field, long id) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(field).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // --- logistics, payment methods, invoices ---

    /** The shop's logistics, each with the user's default address for it; only `code` if given. */
    private JsonArray logistics(JsonObject user, String code) {
        JsonArray out = new JsonArray();
        boolean first = true;
        synchronized (user) {
            for (JsonElement e : shop().getAsJsonArray("logistics")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                if (code != null && !code.equals(l.get("code").getAsString())) {
                    continue;
                }
                l.addProperty("currency", ShopEndpoints.currency(server));
                l.addProperty("isSelectable", true);
                l.addProperty("isDefault", first);
                first = false;
                for (JsonElement a : list(user, "addresses")) {
                    JsonObject address = a.getAsJsonObject();
                    if (address.get("code").getAsString().equals(l.get("code").getAsString()) && "1".equals(address.get("is_default").getAsString())) {
                        l.add("address_info", address.deepCopy());
                    }
                }
                out.add(l);
            }
        }
        return out;
    }

    private JsonArray payments(int deliveryType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int types = p.remove("deliveryTypes").getAsInt();
            p.remove("cod");
            p.addProperty("isForbidden", (types & deliveryType) != deliveryType);
            out.add(p);
        }
        return out;
    }

    private JsonObject payment(String code) {
        for (JsonElement e : shop().getAsJsonArray("payments")) {
            if (e.getAsJsonObject().get("payment_code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject defaultInvoice(JsonObject user) {
        for (JsonElement e : list(user, "invoices")) {
            if ("1".equals(e.getAsJsonObject().get("isDefault").getAsString())) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("type", -1);
        none.addProperty("invoiceId", -1);
        return none;
    }

    private Reply paymentList(Call c) {
        return c.user() == null ? Reply.loggedOut() : Reply.ok("").put("payment_list", payments(c.i("type", 0)));
    }

    private Reply invoiceList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonObject address = null;
            for (JsonElement a : list(user, "addresses")) {
                address = address == null || "1".equals(a.getAsJsonObject().get("is_default").getAsString()) ? a.getAsJsonObject() : address;
            }
            return Reply.ok("").put("invoiceList", list(user, "invoices")).put("address_info", address);
        }
    }

    /** The charities an invoice can go to; the user's saved one is checked, or given as their own code if not listed. */
    private Reply donateList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            int saved = 0;
            for (JsonElement e : list(user, "invoices")) {
                saved = e.getAsJsonObject().get("type").getAsInt() == 2 ? e.getAsJsonObject().get("donateCode").getAsInt() : saved;
            }
            JsonArray out = new JsonArray();
            boolean listed = false;
            for (JsonElement e : shop().getAsJsonArray("donations")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("isChecked", d.get("donateCode").getAsInt() == saved);
                listed |= d.get("donateCode").getAsInt() == saved;
                out.add(d);
            }
            return Reply.ok("").put("shopInvoiceDonateList", out).put("donateSelfCode", saved == 0 || listed ? "" : String.valueOf(saved));
        }
    }

    private Reply saveInvoice(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        if (c.p("email").isEmpty() && c.p("barcode").isEmpty() && c.i("donateCode", 0) == 0) {
            return Reply.fail(3020, "Please fill in where the invoice goes");
        }
        synchronized (user) {
            JsonArray invoices = list(user, "invoices");
            JsonObject inv = byId(invoices, "invoiceId", c.i("invoiceId", 0));
            if (inv == null) {
                inv = new JsonObject();
                inv.addProperty("invoiceId", ids.incrementAndGet());
                invoices.add(inv);
            }
            if ("1".equals(c.p("isDefault"))) {
                for (JsonElement e : invoices) {
                    e.getAsJsonObject().addProperty("isDefault", "0");
                }
            }
            inv.addProperty("type", c.i("type", 0));
            inv.addProperty("invoiceType", c.i("invoiceType", 0));
            inv.addProperty("email", c.p("email"));
            inv.addProperty("companyName", c.p("companyName"));
            inv.addProperty("compile", c.p("compile"));
            inv.addProperty("donateCode", c.i("donateCode", 0));
            inv.addProperty("barcode", c.p("barcode"));
            inv.addProperty("isDefault", "1".equals(c.p("isDefault")) ? "1" : "0");
            return Reply.ok("Saved").put("invoiceId", inv.get("invoiceId").getAsLong());
        }
    }

    private Reply checkDiscount(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        for (JsonElement e : shop().getAsJsonArray("discount_codes")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("code").getAsString().equalsIgnoreCase(c.p("discount_code"))
                    && (d.get("store_id").getAsInt() == 0 || d.get("store_id").getAsInt() == c.i("store_id", 0))) {
                return Reply.ok("").put("discount_num", d.get("discount_num").getAsInt()).put("discountCode", d.get("code").getAsString());
            }
        }
        return Reply.fail(3021, "This discount code is not valid");
    }

    private int discount(String code, int storeId) {
        for (JsonElement e : shop().getAsJsonArray("discount_codes")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("code").getAsString().equalsIgnoreCase(code) && (d.get("store_id").getAsInt() == 0 || d.get("store_id").getAsInt() == storeId)) {
                return d.get("discount_num").getAsInt();
            }
        }
        return 0;
    }

    // --- confirm and submit ---

    /** Goods lines of goodsData {goods_id: number}, as Goods beans; null if one is unknown or out of stock. */
    private JsonArray lines(Call c, JsonObject goodsData, int[] total) {
        JsonArray out = new JsonArray();
        for (String id : goodsData.keySet()) {
            int goodsId = Integer.parseInt(id);
            int num = goodsData.get(id).getAsInt();
            JsonObject g = ShopEndpoints.commonOf(server, goodsId);
            if (g == null || num < 1 || num > ShopEndpoints.sku(g, goodsId).get("goods_storage").getAsInt()) {
                return null;
            }
            JsonObject line = ShopEndpoints.goods(server, c, g, ShopEndpoints.sku(g, goodsId), num);
            total[0] += line.get("pay_price").getAsInt();
            out.add(line);
        }
        return out;
    }

    private Reply confirm(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonObject goodsData = new JsonObject();
        goodsData.addProperty(String.valueOf(c.i("goods_id", 0)), c.i("buy_num", 1));
        int[] total = {0};
        if (lines(c, goodsData, total) == null) {
            return Reply.fail(3003, "This product is sold out or not enough in stock");
        }
        synchronized (user) {
            return Reply.ok("").put("order_amount", total[0]).put("currency", ShopEndpoints.currency(server)).put("paymentType", 1)
                    .put("payment_list", payments(0)).put("logisticsList", logistics(user, null))
                    .put("invoiceInfo", defaultInvoice(user)).put("email", user.has("email") ? user.get("email").getAsString() : "");
        }
    }

    private Reply cartConfirm(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray stores = new JsonArray();
        int all = 0;
        for (JsonElement e : json(c.p("goods_info")).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            JsonObject store = ShopEndpoints.store(server, s.get("store_id").getAsInt());
            int[] total = {0};
            JsonArray goods = store == null ? null : lines(c, s.getAsJsonObject("goodsData"), total);
            if (goods == null) {
                return Reply.fail(3003, "A product is sold out or not enough in stock");
            }
            JsonObject info = new JsonObject();
            info.addProperty("storeId", store.get("store_id").getAsInt());
            info.addProperty("storeName", store.get("store_name").getAsString());
            info.addProperty("orderPrice", total[0]);
            info.addProperty("currency", ShopEndpoints.currency(server));
            info.add("goodsList", goods);
            info.add("logisticsList", logistics(user, null));
            stores.add(info);
            all += total[0];
        }
        if (stores.isEmpty()) {
            return Reply.fail(3010, "Please choose the goods first");
        }
        synchronized (user) {
            return Reply.ok("").put("list", stores).put("allOrderPrice", all).put("paymentType", 2).put("payment_list", payments(0))
                    .put("invoiceInfo", defaultInvoice(user)).put("email", user.has("email") ? user.get("email").getAsString() : "");
        }
    }

    /** orderList: [{goodsData{goods_id: number}, orderMsg, storeId, goodsLogisticsId, addressId, invoiceId}] */
    private Reply submitOrder(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        // A cart order (type 2, confirmed with paymentType 2) chooses no method here: it is paid on the ECPay page.
        JsonObject payment = payment(c.p("payment_code").isEmpty() && c.i("type", 0) == 2 ? "ecpay_credit" : c.p("payment_code"));
        if (payment == null) {
            return Reply.fail(3011, "Please choose a payment method");
        }
        boolean cod = payment.get("cod").getAsBoolean();
        JsonArray orderList = json(c.p("orderList")).getAsJsonArray();
        if (orderList.isEmpty()) {
            return Reply.fail(3010, "Please choose the goods first");
        }
        String paySn = String.valueOf(System.currentTimeMillis()) + (ids.get() % 100);
        List<JsonObject> orders = new ArrayList<>();
        int amount = 0;
        synchronized (server) {
            synchronized (user) {
                for (JsonElement e : orderList) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject address = o.has("addressId") ? byId(list(user, "addresses"), "address_id", o.get("addressId").getAsLong()) : null;
                    if (address == null) {
                        return Reply.fail(3012, "Please choose a delivery address");
                    }
                    JsonObject logistic = byId(logistics(user, address.get("code").getAsString()), "goodsLogisticsId", o.get("goodsLogisticsId").getAsLong());
                    if (logistic == null) {
                        return Reply.fail(3013, "This delivery method does not reach the chosen address");
                    }
                    JsonObject store = ShopEndpoints.store(server, o.get("storeId").getAsInt());
                    int[] total = {0};
                    JsonArray goods = store == null ? null : lines(c, o.getAsJsonObject("goodsData"), total);
                    if (goods == null) {
                        return Reply.fail(3003, "A product is sold out or not enough in stock");
                    }
                    int fee = logistic.get("amount").getAsInt();
                    int off = Math.min(total[0], discount(c.p("discount_code"), store.get("store_id").getAsInt()));
                    logistic.add("address_info", address.deepCopy());
                    JsonObject order = new JsonObject();
                    long id = ids.incrementAndGet();
                    order.addProperty("order_id", id);
                    order.addProperty("order_sn", Long.parseLong(paySn) * 10 + orders.size());
                    order.addProperty("pay_sn", Long.parseLong(paySn));
                    order.addProperty("store_id", store.get("store_id").getAsInt());
                    order.addProperty("store_name", store.get("store_name").getAsString());
                    order.add("goods", o.getAsJsonObject("goodsData"));
                    order.addProperty("goods_amount", total[0]);
                    order.addProperty("shipping_fee", fee);
                    order.addProperty("discount", off);
                    order.addProperty("order_amount", total[0] + fee - off);
                    order.addProperty("order_state", cod ? STATE_PAID : STATE_UNPAID);
                    order.addProperty("order_time", now());
                    order.addProperty("payment_time", cod ? now() : 0);
                    order.addProperty("paymentName", payment.get("payment_name").getAsString());
                    order.addProperty("paymentCode", payment.get("payment_code").getAsString());
                    order.addProperty("remarks", o.has("orderMsg") && !o.get("orderMsg").isJsonNull() ? o.get("orderMsg").getAsString() : "");
                    order.add("logistics", logistic);
                    orders.add(order);
                    amount += total[0] + fee - off;
                }
                if (amount < 1) {
                    return Reply.fail(3014, "This amount cannot be paid");
                }
                for (JsonObject order : orders) {
                    JsonObject goods = order.getAsJsonObject("goods");
                    for (String id : goods.keySet()) {
                        JsonObject sku = ShopEndpoints.sku(ShopEndpoints.commonOf(server, Integer.parseInt(id)), Integer.parseInt(id));
                        sku.addProperty("goods_storage", sku.get("goods_storage").getAsInt() - goods.get(id).getAsInt());
                        ShopEndpoints.cart(user).remove(id);
                    }
                    list(user, "orders").add(order);
                }
            }
        }
        return payReply(c, orders.get(0), paySn, amount, c.i("type", 2), cod).put("msg", cod ? "Order placed" : "Order placed, waiting for payment");
    }

    private Reply payReply(Call c, JsonObject order, String paySn, int amount, int type, boolean cod) {
        JsonObject user = c.user();
        return Reply.ok("").put("order_id", order.get("order_id").getAsLong()).put("pay_sn", paySn).put("order_amount", amount)
                .put("paymentType", type).put("payUrl", cod ? "" : c.base() + "h5/ecPay.html?pay_sn=" + paySn + "&amount=" + amount)
                .put("my_diamonds", user.get("diamonds").getAsInt());
    }

    /** Pays a pending order again: the same pay page as at submit time. */
    private Reply paymentOrder(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonObject order = byId(list(user, "orders"), "order_id", c.i("order_id", 0));
            if (order == null || order.get("order_state").getAsInt() != STATE_UNPAID) {
                return Reply.fail(3015, "This order is not waiting for payment");
            }
            return payReply(c, order, order.get("pay_sn").getAsString(), order.get("order_amount").getAsInt(), 2, false);
        }
    }

    // --- my orders ---

    private JsonArray goodsOf(Call c, JsonObject order) {
        JsonArray out = new JsonArray();
        JsonObject goods = order.getAsJsonObject("goods");
        for (String id : goods.keySet()) {
            JsonObject g = ShopEndpoints.commonOf(server, Integer.parseInt(id));
            if (g != null) {
                out.add(ShopEndpoints.goods(server, c, g, ShopEndpoints.sku(g, Integer.parseInt(id)), goods.get(id).getAsInt()));
            }
        }
        return out;
    }

    private JsonObject orderItem(Call c, JsonObject order) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"order_id", "order_sn", "pay_sn", "store_id", "store_name", "order_amount", "order_time", "payment_time", "paymentName", "order_state"}) {
            o.add(f, order.get(f));
        }
        int num = 0;
        for (String id : order.getAsJsonObject("goods").keySet()) {
            num += order.getAsJsonObject("goods").get(id).getAsInt();
        }
        o.addProperty("order_time", stamp(order.get("order_time")));
        o.addProperty("payment_time", stamp(order.get("payment_time")));
        o.addProperty("goodsNum", num);
        o.addProperty("currency", ShopEndpoints.currency(server));
        o.addProperty("shipping_code", order.has("shipping_code") ? order.get("shipping_code").getAsString() : "");
        o.addProperty("paymentState", order.get("payment_time").getAsLong() > 0 ? 1 : 0);
        o.addProperty("logisticsState", order.get("order_state").getAsInt() >= STATE_SHIPPED ? 1 : 0);
        o.add("logisticsInfo", order.get("logistics"));
        o.add("goods_list", goodsOf(c, order));
        return o;
    }

    private Reply orderList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        int state = c.i("type", 0);
        int index = c.i("index", 0);
        int count = c.i("count", 10);
        JsonArray out = new JsonArray();
        synchronized (user) {
            JsonArray orders = list(user, "orders");
            int n = 0;
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("order_state").getAsInt() == state && n++ >= index && out.size() < count) {
                    out.add(orderItem(c, order));
                }
            }
        }
        return Reply.ok("").put("list", out);
    }

    private Reply orderDetail(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonObject order = byId(list(user, "orders"), "order_id", c.i("order_id", 0));
            if (order == null) {
                return Reply.fail(3016, "This order does not exist");
            }
            Reply r = Reply.ok("");
            for (String f : new String[]{"order_id", "order_sn", "pay_sn", "store_id", "store_name", "order_amount", "order_time", "payment_time",
                    "paymentName", "paymentCode", "order_state", "goods_amount", "shipping_fee", "remarks"}) {
                r.put(f, order.get(f));
            }
            for (String f : new String[]{"order_time", "payment_time", "delivery_time", "finnshed_time"}) {
                r.put(f, stamp(order.get(f)));
            }
            r.put("store_amount", order.get("goods_amount").getAsInt() - order.get("discount").getAsInt())
                    .put("detail_status", order.get("order_state").getAsInt())
                    .put("currency", ShopEndpoints.currency(server))
                    .put("shipping_code", order.has("shipping_code") ? order.get("shipping_code").getAsString() : "")
                    .put("shipping_company", order.get("logistics").getAsJsonObject().get("name").getAsString())
                    .put("logisticsInfo", order.get("logistics"))
                    .put("goods_list", goodsOf(c, order));
            if (order.has("cancelInfo")) {
                JsonObject cancel = order.getAsJsonObject("cancelInfo").deepCopy();
                cancel.addProperty("cancelTime", stamp(cancel.get("cancelTime")));
                cancel.addProperty("checkTime", stamp(cancel.get("checkTime")));
                r.put("cancelInfo", cancel);
            }
            return r;
        }
    }

    /** Only orders not yet shipped can be canceled; their goods go back into stock. */
    private Reply cancelOrder(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (server) {
            synchronized (user) {
                List<JsonObject> orders = new ArrayList<>();
                for (String id : c.p("order_ids").split(",")) {
                    JsonObject order = id.isBlank() ? null : byId(list(user, "orders"), "order_id", Long.parseLong(id.trim()));
                    if (order == null) {
                        return Reply.fail(3016, "This order does not exist");
                    }
                    int state = order.get("order_state").getAsInt();
                    if (state != STATE_UNPAID && state != STATE_PAID) {
                        return Reply.fail(3017, "This order can no longer be canceled");
                    }
                    orders.add(order);
                }
                for (JsonObject order : orders) {
                    JsonObject goods = order.getAsJsonObject("goods");
                    for (String id : goods.keySet()) {
                        JsonObject g = ShopEndpoints.commonOf(server, Integer.parseInt(id));
                        if (g != null) {
                            JsonObject sku = ShopEndpoints.sku(g, Integer.parseInt(id));
                            sku.addProperty("goods_storage", sku.get("goods_storage").getAsInt() + goods.get(id).getAsInt());
                        }
                    }
                    JsonObject cancel = new JsonObject();
                    cancel.addProperty("cancelTime", now());
                    // Only a paid order is refunded.
                    cancel.addProperty("checkTime", order.get("order_state").getAsInt() == STATE_PAID ? now() : 0);
                    cancel.addProperty("cancelContent", c.p("reason"));
                    cancel.addProperty("canceler", user.get("nickname").getAsString());
                    cancel.addProperty("applyState", 1);
                    cancel.addProperty("orderReply", 0);
                    order.add("cancelInfo", cancel);
                    order.addProperty("order_state", STATE_CANCELED);
                }
            }
        }
        return Reply.ok("Order canceled");
    }

    private Reply confirmReceipt(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonObject order = byId(list(user, "orders"), "order_id", c.i("order_id", 0));
            if (order == null || order.get("order_state").getAsInt() != STATE_SHIPPED) {
                return Reply.fail(3018, "This order has not been shipped");
            }
            order.addProperty("order_state", STATE_RECEIVED);
            order.addProperty("finnshed_time", now());
        }
        return Reply.ok("Receipt confirmed");
    }

    private Reply delOrder(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonObject order = byId(list(user, "orders"), "order_id", c.i("order_id", 0));
            if (order == null) {
                return Reply.fail(3016, "This order does not exist");
            }
            int state = order.get("order_state").getAsInt();
            if (state != STATE_CANCELED && state != STATE_RECEIVED) {
                return Reply.fail(3019, "Only finished or canceled orders can be deleted");
            }
            list(user, "orders").remove(order);
        }
        return Reply.ok("Order deleted");
    }

    // --- addresses: user field "addresses", each tied to a logistics code ---

    private Reply addressList(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray out = new JsonArray();
        synchronized (user) {
            for (JsonElement e : list(user, "addresses")) {
                if (c.p("code").isEmpty() || c.p("code").equals(e.getAsJsonObject().get("code").getAsString())) {
                    out.add(e.deepCopy());
                }
            }
        }
        return Reply.ok("").put("list", out);
    }

    private Reply saveAddress(Call c, boolean update) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        if (c.p("true_name").isEmpty() || c.p("mobile").isEmpty() || (c.p("address").isEmpty() && c.p("cvsStoreId").isEmpty())) {
            return Reply.fail(3030, "Please fill in the name, phone and address");
        }
        synchronized (user) {
            JsonArray addresses = list(user, "addresses");
            JsonObject a;
            if (update) {
                a = byId(addresses, "address_id", c.i("address_id", 0));
                if (a == null) {
                    return Reply.fail(3031, "This address does not exist");
                }
            } else {
                a = new JsonObject();
                a.addProperty("address_id", ids.incrementAndGet());
                a.addProperty("code", c.p("code"));
                addresses.add(a);
            }
            for (String f : new String[]{"true_name", "area", "city", "address", "mobile", "country_id", "zip_code", "sign", "cvsStoreId", "cvsTelephone"}) {
                a.addProperty(f, c.p(f));
            }
            a.addProperty("returnDeliver", c.i("returnDeliver", 0));
            a.addProperty("is_default", "0");
            if ("1".equals(c.p("is_default")) || !hasDefault(addresses, a.get("code").getAsString())) {
                makeDefault(addresses, a);
            }
        }
        return Reply.ok("Saved");
    }

    private static boolean hasDefault(JsonArray addresses, String code) {
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("code").getAsString().equals(code) && "1".equals(a.get("is_default").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void makeDefault(JsonArray addresses, JsonObject chosen) {
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("code").getAsString().equals(chosen.get("code").getAsString())) {
                a.addProperty("is_default", a == chosen ? "1" : "0");
            }
        }
    }

    private Reply deleteAddress(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonArray addresses = list(user, "addresses");
            JsonObject a = byId(addresses, "address_id", c.i("address_id", 0));
            if (a == null) {
                return Reply.fail(3031, "This address does not exist");
            }
            addresses.remove(a);
            if ("1".equals(a.get("is_default").getAsString())) {
                for (JsonElement e : addresses) {
                    if (e.getAsJsonObject().get("code").equals(a.get("code"))) {
                        makeDefault(addresses, e.getAsJsonObject());
                        break;
                    }
                }
            }
        }
        return Reply.ok("Deleted");
    }

    private Reply setDefaultAddress(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            JsonArray addresses = list(user, "addresses");
            JsonObject a = byId(addresses, "address_id", c.i("address_id", 0));
            if (a == null) {
                return Reply.fail(3031, "This address does not exist");
            }
            makeDefault(addresses, a);
        }
        return Reply.ok("");
    }

    private Reply areaList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("parentId").getAsInt() == c.i("parentId", 0)) {
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("name", a.get("name"));
                out.add(o);
            }
        }
        return Reply.ok("").put("list", out);
    }
}
