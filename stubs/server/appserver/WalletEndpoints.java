// Stand-in for the app's server (see AppServer): diamond recharge and balance (pay/*, pocket/*), the digital wallet
// (digital/*) and earnings. The balance is the user's "diamonds". A Google Play purchase counts only when its
// signature verifies against the seed's Play public key (wallet.google_play_key); with none there, none does.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class WalletEndpoints implements AppServer.Area {
    private static final int PAY_GOOGLE = 3;
    /** Pending recharge orders by order_sn: {account, recharge item}. */
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        JsonObject balances = wallet().getAsJsonObject("balances");
        for (String account : balances.keySet()) {
            server.users.get(account).add("digital", balances.getAsJsonObject(account).deepCopy());
        }
        for (JsonObject user : server.users.values()) {
            for (JsonElement e : list(user, "income_log")) {
                if (!e.getAsJsonObject().has("sendTime")) { // the seed's income counts as received today
                    e.getAsJsonObject().addProperty("sendTime", now());
                }
            }
        }
        server.on("pay/pocket/getRechargeList", this::rechargeList);
        server.on("pay/pocket/buy", this::buy);
        server.on("pay/googlePay", this::googlePay);
        server.on("pay/pocket/getPocketInfo", this::pocketInfo);
        server.on("pocket/buyLog", c -> log(c, "buy_log"));
        server.on("pocket/billLog", c -> log(c, "bill_log"));
        server.on("digital/wallet/info", this::digitalInfo);
        server.on("digital/wallet/currencyInfo", c -> Reply.ok("").put("list", wallet().getAsJsonArray("currencies")));
        server.on("digital/wallet/changeCurrency", this::changeCurrency);
        server.on("digital/wallet/tokenInfo", this::tokenInfo);
        server.on("digital/wallet/logInfo", this::logInfo);
        server.on("digital/applyWithdraw", this::withdraw);
        server.on("digital/wallet/convScaGold", this::convScaGold);
        server.on("digital/wallet/scaInfo", c -> tokenInfo(c, 1));
        server.on("digital/wallet/SCAGoldInfo", this::scaGoldInfo);
        server.on("live/getAnchorLiveIncomeInfo", c -> income(c, c.i("type", 0) == 1 ? "voice_live" : "live"));
        server.on("live/getVoiceCallIncome", c -> income(c, "voice"));
        server.on("store/getShopIncomeInfo", this::shopIncome);
    }

    private JsonObject wallet() {
        return server.seed.getAsJsonObject("wallet");
    }

    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply page(Call c, JsonArray all) {
        JsonArray out = new JsonArray();
        int index = c.i("index", 0);
        for (int i = all.size() - 1 - index; i >= 0 && out.size() < c.i("count", 20); i--) {
            out.add(all.get(i));
        }
        return Reply.ok("").put("list", out);
    }

    // --- diamonds ---

    private Reply rechargeList(Call c) {
        JsonArray items = new JsonArray();
        for (JsonElement e : wallet().getAsJsonArray("recharge")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("product_id");
            item.addProperty("currency", server.seed.get("currency").getAsString());
            items.add(item);
        }
        JsonObject google = new JsonObject();
        google.addProperty("type", PAY_GOOGLE);
        google.add("list", items);
        JsonArray list = new JsonArray();
        list.add(google);
        return Reply.ok("").put("list", list).put("bannerList", new JsonArray());
    }

    private Reply buy(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        if (c.i("payment_code", 0) != PAY_GOOGLE) {
            return Reply.fail(4001, "This payment method is not available");
        }
        for (JsonElement e : wallet().getAsJsonArray("recharge")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(c.p("recharge_id"))) {
                String sn = "R" + ids.incrementAndGet();
                JsonObject order = new JsonObject();
                order.addProperty("account", user.get("account").getAsString());
                order.add("item", item);
                pending.put(sn, order);
                return Reply.ok("").put("order_sn", sn).put("product_id", item.get("product_id").getAsString());
            }
        }
        return Reply.fail(4002, "This recharge option does not exist");
    }

    private boolean verified(String signedData, String signature) {
        String key = wallet().get("google_play_key").getAsString();
        if (key.isEmpty() || signature.isEmpty()) {
            return false;
        }
        try {
            PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(pub);
            s.update(signedData.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private Reply googlePay(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        String data = c.p("signtureData");
        if (!verified(data, c.p("signture"))) {
            return Reply.fail(4003, "The purchase could not be verified");
        }
        JsonObject purchase = JsonParser.parseString(data).getAsJsonObject();
        JsonObject order = pending.get(c.p("order_sn"));
        if (order == null || !order.get("account").getAsString().equals(user.get("account").getAsString())
                || !order.getAsJsonObject("item").get("product_id").getAsString().equals(purchase.get("productId").getAsString())) {
            return Reply.fail(4004, "This purchase does not match the order");
        }
        pending.remove(c.p("order_sn"));
        JsonObject item = order.getAsJsonObject("item");
        synchronized (user) {
            int num = item.get("buy_num").getAsInt();
            user.addProperty("diamonds", user.get("diamonds").getAsInt() + num);
            user.addProperty("paid_diamonds", (user.has("paid_diamonds") ? user.get("paid_diamonds").getAsInt() : 0) + num);
            JsonObject log = new JsonObject();
            log.addProperty("buy_num", num);
            log.addProperty("type", PAY_GOOGLE);
            log.addProperty("add_time", now());
            log.addProperty("currency", server.seed.get("currency").getAsString());
            log.addProperty("amount", item.get("pay_money").getAsFloat());
            list(user, "buy_log").add(log);
            return Reply.ok("Recharged").put("total_diamond", user.get("diamonds").getAsInt());
        }
    }

    private Reply pocketInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            int total = user.get("diamonds").getAsInt();
            int paid = Math.min(total, user.has("paid_diamonds") ? user.get("paid_diamonds").getAsInt() : 0);
            long tickets = user.has("tickets") ? user.get("tickets").getAsLong() : 0;
            return Reply.ok("").put("total_diamond", total).put("pay_diamond", paid).put("free_diamond", total - paid)
                    .put("total_ticket", tickets).put("total_money", 0).put("user_sca_wallet", (int) balance(user, "1"));
        }
    }

    private Reply log(Call c, String name) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            return page(c, list(user, name).deepCopy());
        }
    }

    // --- digital wallet: user field "digital" = {wallet_id: quantity} ---

    private JsonObject token(int walletId) {
        for (JsonElement e : wallet().getAsJsonArray("tokens")) {
            if (e.getAsJsonObject().get("wallet_id").getAsInt() == walletId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double balance(JsonObject user, String walletId) {
        JsonObject d = user.has("digital") ? user.getAsJsonObject("digital") : new JsonObject();
        return d.has(walletId) ? d.get(walletId).getAsDouble() : 0;
    }

    private void change(JsonObject user, int walletId, double qty, int optType) {
        if (!user.has("digital")) {
            user.add("digital", new JsonObject());
        }
        user.getAsJsonObject("digital").addProperty(String.valueOf(walletId), balance(user, String.valueOf(walletId)) + qty);
        JsonObject log = new JsonObject();
        log.addProperty("log_id", ids.incrementAndGet() % 1000000000);
        log.addProperty("wallet_id", walletId);
        log.addProperty("coin", token(walletId).get("token_symbol").getAsString());
        log.addProperty("create_time", now());
        log.addProperty("qty", String.valueOf(Math.abs(qty)));
        log.addProperty("opt_type", optType);
        list(user, "digital_log").add(log);
    }

    private String currencyOf(JsonObject user) {
        return user.has("wallet_currency") ? user.get("wallet_currency").getAsString() : server.seed.get("currency").getAsString();
    }

    private JsonObject tokenBean(Call c, JsonObject user, JsonObject t) {
        JsonObject o = new JsonObject();
        double qty = balance(user, t.get("wallet_id").getAsString());
        o.addProperty("wallet_id", t.get("wallet_id").getAsInt());
        o.addProperty("token_symbol", t.get("token_symbol").getAsString());
        o.addProperty("logo", c.base() + t.get("logo").getAsString());
        o.addProperty("price", t.get("price").getAsFloat());
        o.addProperty("qty", qty);
        o.addProperty("amount", qty * t.get("price").getAsDouble());
        o.addProperty("currency", currencyOf(user));
        return o;
    }

    private Reply digitalInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        double total = 0;
        synchronized (user) {
            for (JsonElement e : wallet().getAsJsonArray("tokens")) {
                JsonObject o = tokenBean(c, user, e.getAsJsonObject());
                total += o.get("amount").getAsDouble();
                list.add(o);
            }
            return Reply.ok("").put("currency", currencyOf(user)).put("total_amount", String.format("%.2f", total)).put("list", list);
        }
    }

    private Reply changeCurrency(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        if (!wallet().getAsJsonArray("currencies").contains(JsonParser.parseString("\"" + c.p("currency").replace("\"", "") + "\""))) {
            return Reply.fail(4010, "This currency is not supported");
        }
        synchronized (user) {
            user.addProperty("wallet_currency", c.p("currency"));
        }
        return Reply.ok("Saved");
    }

    /** The app sends wallet_id 0 and picks the coin by type (0 SCA, 1 SCA gold: CurrencyInfoActivity.SCA_GOLD_TYPE). */
    private Reply tokenInfo(Call c) {
        return tokenInfo(c, c.i("wallet_id", 0) != 0 ? c.i("wallet_id", 0) : c.i("type", 0) + 1);
    }

    /** One token's balance and its log. */
    private Reply tokenInfo(Call c, int walletId) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonObject t = token(walletId);
        if (t == null) {
            return Reply.fail(4011, "This wallet does not exist");
        }
        synchronized (user) {
            JsonArray logs = new JsonArray();
            for (JsonElement e : list(user, "digital_log")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("wallet_id").getAsInt() == walletId) {
                    logs.add(l);
                }
            }
            Reply r = page(c, logs);
            for (Map.Entry<String, JsonElement> e : tokenBean(c, user, t).entrySet()) {
                r.put(e.getKey(), e.getValue());
            }
            return r.put("address", "").put("sca_exchange_list", wallet().getAsJsonArray("sca_exchange"));
        }
    }

    private Reply logInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        synchronized (user) {
            for (JsonElement e : list(user, "digital_log")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("log_id").getAsInt() == c.i("log_id", 0)) {
                    Reply r = Reply.ok("").put("create_time", l.get("create_time").getAsLong()).put("qty", l.get("qty").getAsString())
                            .put("opt_type", l.get("opt_type").getAsInt()).put("token_symbol", l.get("coin").getAsString()).put("status", 1);
                    for (String f : new String[]{"fee", "pay_account", "remark"}) {
                        r.put(f, l.has(f) ? l.get(f).getAsString() : "");
                    }
                    return r;
                }
            }
        }
        return Reply.fail(4012, "This record does not exist");
    }

    private Reply withdraw(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        int walletId = c.i("wallet_id", 0);
        JsonObject t = token(walletId);
        double num;
        try {
            num = Double.parseDouble(c.p("draw_num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (t == null) {
            return Reply.fail(4011, "This wallet does not exist");
        }
        if (num <= 0) {
            return Reply.fail(4013, "Please enter the amount to withdraw");
        }
        if (c.p("pay_account").isEmpty() && c.p("bank_account").isEmpty() && c.p("eth_address").isEmpty()) {
            return Reply.fail(4014, "Please enter where the money goes");
        }
        double fee = num * t.get("withdraw_fee").getAsDouble();
        synchronized (user) {
            if (num + fee > balance(user, String.valueOf(walletId))) {
                return Reply.fail(4015, "The amount is more than your balance");
            }
            change(user, walletId, -(num + fee), 1);
            JsonObject log = list(user, "digital_log").get(list(user, "digital_log").size() - 1).getAsJsonObject();
            log.addProperty("fee", String.valueOf(fee));
            log.addProperty("pay_account", c.p("pay_account") + c.p("bank_account") + c.p("eth_address"));
            log.addProperty("remark", "Withdrawal requested");
        }
        return Reply.ok("The withdrawal has been requested");
    }

    /** Exchanges exc_num of SCA (wallet 1) for get_num SCA gold (wallet 2). */
    private Reply convScaGold(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        for (JsonElement e : wallet().getAsJsonArray("sca_exchange")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("item_id").getAsInt() == c.i("item_id", 0)) {
                synchronized (user) {
                    if (item.get("exc_num").getAsInt() > balance(user, "1")) {
                        return Reply.fail(4015, "The amount is more than your balance");
                    }
                    change(user, 1, -item.get("exc_num").getAsInt(), 3);
                    change(user, 2, item.get("get_num").getAsInt(), 11);
                }
                return Reply.ok("Exchanged");
            }
        }
        return Reply.fail(4016, "This exchange option does not exist");
    }

    private Reply scaGoldInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        Reply r = tokenInfo(c, 2);
        synchronized (user) {
            double gold = balance(user, "2");
            return r.put("my_sca_gold", String.valueOf(gold)).put("total_amount", gold * token(2).get("price").getAsDouble())
                    .put("sca_gold_pool", wallet().get("sca_gold_pool").getAsString()).put("scaGold_exchange_list", wallet().getAsJsonArray("sca_exchange"));
        }
    }

    // --- earnings ---

    /** A time as the earnings rows read it, yyyyMMddHHmmss. */
    private static long stamp(long seconds) {
        return Long.parseLong(DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(seconds)));
    }

    /** time: the app's month key, yyyyMM. */
    private static boolean inMonth(long seconds, String time) {
        return String.valueOf(stamp(seconds)).startsWith(time);
    }

    /** The user's received gifts/calls (user field "income_log": {kind, nickname, giftName, receive_ticket, sendTime}). */
    private Reply income(Call c, String kind) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        int total = 0;
        synchronized (user) {
            for (JsonElement e : list(user, "income_log")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("kind").getAsString().equals(kind) && inMonth(l.get("sendTime").getAsLong(), c.p("time"))) {
                    JsonObject row = l.deepCopy();
                    row.addProperty("sendTime", stamp(l.get("sendTime").getAsLong()));
                    list.add(row);
                    total += l.get("receive_ticket").getAsInt();
                }
            }
        }
        return page(c, list).put("totalIncome", total);
    }

    /** Sales of the stores the user runs, from the orders of all users, in the month `time`. */
    private Reply shopIncome(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        long income = 0;
        long fees = 0;
        for (JsonObject buyer : server.users.values()) {
            synchronized (buyer) {
                for (JsonElement e : list(buyer, "orders")) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject store = ShopEndpoints.store(server, o.get("store_id").getAsInt());
                    if (store != null && store.get("anchorId").getAsString().equals(user.get("account").getAsString())
                            && o.get("order_state").getAsInt() >= 20 && inMonth(o.get("order_time").getAsLong(), c.p("time"))) {
                        JsonObject b = new JsonObject();
                        b.addProperty("nickname", buyer.get("nickname").getAsString());
                        b.addProperty("orderSn", o.get("order_sn").getAsLong());
                        b.addProperty("addTime", stamp(o.get("order_time").getAsLong()));
                        b.addProperty("price", o.get("order_amount").getAsInt());
                        b.addProperty("fee", o.get("shipping_fee").getAsInt());
                        list.add(b);
                        income += o.get("order_amount").getAsInt();
                        fees += o.get("shipping_fee").getAsInt();
                    }
                }
            }
        }
        return page(c, list).put("totalIncome", income).put("totalExpenditure", fees).put("totalIncomeAndExpenditure", income - fees);
    }
}
