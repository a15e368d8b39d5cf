// Stand-in for the app's server (see AppServer): account security and settings: bound accounts and phone,
// password change, account deletion, the black list and the 1-to-1 video chat settings.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class SettingsEndpoints implements AppServer.Area {
    private static final String WECHAT = "1";
    private static final String FACEBOOK = "3";
    private static final String BLACK_ADD = "1";
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("user/account/bingInfo", this::bindInfo);
        server.on("user/account/bing", this::bind);
        server.on("user/account/bingPhone", this::bindPhone);
        server.on("user/account/editPwdByOld", this::editPwdByOld);
        server.on("user/account/delUser", this::delUser);
        server.on("user/black/blackList", this::blackList);
        server.on("user/black/isBlack", this::isBlack);
        server.on("user/black/opeBlack", this::opeBlack);
        server.on("live/videoChat/editChatSystem", this::editChatSystem);
    }

    private static JsonObject binds(JsonObject u) {
        if (!u.has("binds")) {
            u.add("binds", new JsonObject());
        }
        return u.getAsJsonObject("binds");
    }

    private Reply bindInfo(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject b = binds(u);
        JsonObject phone = new JsonObject();
        phone.addProperty("bingPhone", u.has("phone"));
        phone.addProperty("phone", ProfileEndpoints.str(u, "phone"));
        return Reply.ok("").put("bingWxNum", b.has(WECHAT)).put("bingFbNum", b.has(FACEBOOK))
                .put("bingGoogleNum", false).put("bingKakaoNum", false)
                .put("is_pwd", !ProfileEndpoints.str(u, "pwd").isEmpty()).put("bingPhone", phone);
    }

    private Reply bind(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String type = c.p("type");
        String id = c.p("bing_num");
        if (id.isEmpty()) {
            return Reply.fail(1010, "Account required");
        }
        for (JsonObject other : server.users.values()) {
            JsonElement taken = binds(other).get(type);
            if (other != u && taken != null && taken.getAsString().equals(id)) {
                return Reply.fail(1040, "This account is bound to another user");
            }
        }
        binds(u).addProperty(type, id);
        return Reply.ok("Bound");
    }

    private Reply bindPhone(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String phone = c.p("phone");
        for (JsonObject other : server.users.values()) {
            if (other != u && phone.equals(ProfileEndpoints.str(other, "phone"))) {
                return Reply.fail(1003, "This phone number is already registered");
            }
        }
        String area = c.p("area_code").replace("+", "");
        if (phone.isEmpty() || !account().takeCode(area + " " + phone, c.p("code"))) {
            return Reply.fail(1004, "Wrong or expired code");
        }
        u.addProperty("phone", phone);
        u.addProperty("area_code", area);
        return Reply.ok("Phone bound").put("phone", phone);
    }

    private AccountEndpoints account() {
        for (AppServer.Area a : server.areas) {
            if (a instanceof AccountEndpoints) {
                return (AccountEndpoints) a;
            }
        }
        throw new IllegalStateException("no AccountEndpoints");
    }

    private Reply editPwdByOld(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        if (!ProfileEndpoints.str(u, "pwd").equalsIgnoreCase(c.p("old_pwd"))) {
            return Reply.fail(1002, "The old password is wrong");
        }
        if (c.p("new_pwd").isEmpty()) {
            return Reply.fail(1010, "Password required");
        }
        u.addProperty("pwd", c.p("new_pwd"));
        return Reply.ok("Password changed");
    }

    private Reply delUser(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String account = ProfileEndpoints.str(u, "account");
        server.users.remove(account);
        server.sessions.values().removeIf(account::equals);
        for (JsonObject other : server.users.values()) {
            ProfileEndpoints.set(other, "follows", account, false);
            ProfileEndpoints.set(other, "black", account, false);
        }
        return Reply.ok("Account deleted");
    }

    private Reply blackList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : ProfileEndpoints.list(u, "black")) {
            JsonObject other = server.users.get(e.getAsString());
            if (other != null) {
                all.add(ProfileEndpoints.card(c, other));
            }
        }
        return Reply.ok("").put("list", ProfileEndpoints.page(all, c));
    }

    private Reply isBlack(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        return ProfileEndpoints.in(u, "black", c.p("account")) ? Reply.ok("In your black list") : Reply.fail(1031, "Not in your black list");
    }

    private Reply opeBlack(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String account = c.p("account");
        if (!server.users.containsKey(account) || account.equals(ProfileEndpoints.str(u, "account"))) {
            return Reply.fail(1001, "This account does not exist");
        }
        boolean add = BLACK_ADD.equals(c.p("type"));
        ProfileEndpoints.set(u, "black", account, add);
        if (add) {
            ProfileEndpoints.set(u, "follows", account, false);
        }
        return Reply.ok(add ? "Added to your black list" : "Removed from your black list");
    }

    private Reply editChatSystem(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        if (c.i("chat_price", -1) < 0) {
            return Reply.fail(1010, "Invalid price");
        }
        u.addProperty("chat_price", c.i("chat_price", 0));
        u.addProperty("is_disturb", c.b("is_disturb"));
        return Reply.ok("Saved");
    }
}
