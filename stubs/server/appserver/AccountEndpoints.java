// Stand-in for the app's server (see AppServer): accounts, SMS codes, sign-in and sign-out (user/account/*).
// An SMS code is printed on the server's output instead of being sent.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

/**
 * Keeps accounts in the server's shared users map and access tokens in its sessions map, seeded at
 * register from the seed's users with their passwords MD5-hashed. Phone sign-in accepts either the
 * stored password or a pending SMS code for the user's phone, and a new sign-in drops the
 * account's earlier tokens.
 */
class AccountEndpoints implements AppServer.Area {
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;
    private static final int LOGIN_EMAIL = 2;
    private final SecureRandom random = new SecureRandom();
    /** Pending SMS codes by phone key, each with the time it was sent. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Device (imei) of each account's current session. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private AppServer server;
    private int lastAccount;

    @Override
    public void register(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("pwd", AppServer.md5(u.get("pwd").getAsString()));
            add(u);
        }
        server.on("user/account/sendCaptcha", this::sendCaptcha);
        server.on("user/account/login", this::login);
        server.on("user/account/phoneRegister", this::phoneRegister);
        server.on("user/account/emailRegister", this::emailRegister);
        server.on("user/account/editPwdByPhone", this::editPwdByPhone);
        server.on("user/account/logout", this::logout);
    }

    private synchronized void add(JsonObject u) {
        String account = u.get("account").getAsString();
        // Seed and new account ids must parse as int; lastAccount keeps the highest so newUser can
        // number the next one.
        lastAccount = Math.max(lastAccount, Integer.parseInt(account));
        server.users.put(account, u);
    }

    private static String phoneKey(Call c) {
        return c.p("area_code").replace("+", "") + " " + c.p("phone");
    }

    private JsonObject find(String field, String value) {
        for (JsonObject u : server.users.values()) {
            if (u.has(field) && u.get(field).getAsString().equalsIgnoreCase(value)) {
                return u;
            }
        }
        return null;
    }

    /** Uses up the pending code of the phone if it matches. */
    boolean takeCode(String key, String code) {
        String[] sent = codes.get(key);
        // A code is good for ten minutes after sendCaptcha stored it, and a match removes it, so
        // each code works once.
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private Reply sendCaptcha(Call c) {
        if (c.p("phone").isEmpty()) {
            return Reply.fail(1010, "Phone number required");
        }
        if (!AppServer.md5("SIGN_KEY_PLACEHOLDER" + c.p("phone") + "SIGN_IV_PLACEHOLDER").equalsIgnoreCase(c.p("sign"))) {
            return Reply.fail(1011, "Bad request signature");
        }
        // Zero-padded to six digits, e.g. 4217 becomes 004217.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phoneKey(c), new String[]{code, String.valueOf(System.currentTimeMillis())});
        AppServer.say("SMS code for +" + phoneKey(c) + " (type " + c.p("type") + "): " + code);
        return Reply.ok("The code has been sent");
    }

    private Reply login(Call c) {
        int type = c.i("type", 0);
        if (type != 0 && type != LOGIN_EMAIL) {
            return Reply.fail(1005, "This sign-in method is not available");
        }
        String name = c.p("user_name");
        JsonObject u = type == LOGIN_EMAIL ? find("email", name) : find("phone", name);
        if (u == null && type != LOGIN_EMAIL) {
            u = find("account", name);
        }
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        boolean byCode = type != LOGIN_EMAIL && u.has("phone")
                && takeCode(u.get("area_code").getAsString() + " " + u.get("phone").getAsString(), c.p("pwd"));
        if (!byCode && !u.get("pwd").getAsString().equalsIgnoreCase(c.p("pwd"))) {
            return Reply.fail(1002, "Wrong account or password");
        }
        JsonObject version = SystemEndpoints.version(server, c.i("device_type", 0));
        // A client whose version is below the seed's must_below for its device type gets code 2
        // with an update link instead of a token.
        if (version != null && c.i("version", 0) < version.get("must_below").getAsInt()) {
            return Reply.fail(2, "Please update the app")
                    .put("update_msg", version.get("update_msg").getAsString())
                    .put("version_url", c.base() + version.get("url").getAsString());
        }
        String account = u.get("account").getAsString();
        String device = c.p("imei");
        String current = devices.get(account);
        // Another device needs force to take over; the account's earlier tokens are then removed,
        // so one account holds one session.
        if (current != null && !current.equals(device) && !c.b("force")) {
            return Reply.fail(1037, "This account is signed in on another device");
        }
        server.sessions.values().removeIf(account::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, account);
        devices.put(account, device);
        return loginReply(c, u, token);
    }

    private Reply loginReply(Call c, JsonObject u, String token) {
        String base = c.base();
        Map<String, String> urls = Map.of("default_url", base, "pay_url", base, "h5_url", base + "h5/",
                "shareUrl", base + "share/", "video_url", base + "video/", "pic_url", base + "pic/", "linkUrl", base + "link/");
        String avatar = u.get("avatar").getAsString();
        boolean anchor = u.get("is_anchor").getAsBoolean();
        return Reply.ok("Signed in")
                .put("access_token", token)
                .put("account", u.get("account").getAsString())
                .put("nick_name", u.get("nickname").getAsString())
                .put("level", u.get("level").getAsInt())
                .put("my_diamonds", u.get("diamonds").getAsInt())
                .put("pic_head_low", avatar.isEmpty() ? "" : base + avatar)
                .put("pic_head_high", avatar.isEmpty() ? "" : base + avatar)
                .put("is_anchor", anchor)
                .put("anchor_level", anchor ? u.get("level").getAsInt() : 0)
                .put("posting_user", 1)
                .put("api_url", urls)
                .put("pic_server", base + "pic/")
                .put("server_ip", c.base().replaceAll("^http://|(:\\d+)?/$", "") + ":" + ImSocket.port())
                .put("im_appkey", server.seed.get("im_appkey").getAsString())
                .put("im_use_type", server.seed.get("im_use_type").getAsInt())
                .put("vellenor_im", server.seed.get("vellenor_im").getAsBoolean())
                .put("shop_currency", server.seed.get("currency").getAsString())
                .put("show_shop", true)
                .put("is_show_live", true)
                .put("isShow", ProfileEndpoints.shown(u))
                .put("is_audit_mode", false)
                .put("isVoiceAnchor", CallEndpoints.setting(u) != null)
                .put("status", CallEndpoints.setting(u) == null ? 0 : CallEndpoints.setting(u).get("status").getAsInt())
                .put("isVoiceRoom", u.has("voice_room") && u.get("voice_room").getAsBoolean())
                .put("isDailyActShow", server.seed.getAsJsonArray("daily_tasks").size() > 0)
                .put("replace_cover_switch", Map.of("anchor", true, "user", true))
                .put("level_color", server.seed.get("level_color"));
    }

    private Reply phoneRegister(Call c) {
        if (c.p("phone").isEmpty() || c.p("pwd").isEmpty()) {
            return Reply.fail(1010, "Phone number and password required");
        }
        if (find("phone", c.p("phone")) != null) {
            return Reply.fail(1003, "This phone number is already registered");
        }
        if (!takeCode(phoneKey(c), c.p("captcha"))) {
            return Reply.fail(1004, "Wrong or expired code");
        }
        String phone = c.p("phone");
        // Nickname from the last four digits, e.g. 13800138000 gives User8000.
        JsonObject u = newUser("User" + phone.substring(Math.max(0, phone.length() - 4)), c.p("pwd"));
        u.addProperty("phone", phone);
        u.addProperty("area_code", c.p("area_code").replace("+", ""));
        add(u);
        return Reply.ok("Registered").put("account", u.get("account").getAsString());
    }

    private Reply emailRegister(Call c) {
        String email = c.p("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail(1012, "Invalid email address");
        }
        if (c.p("pwd").isEmpty() || !c.p("pwd").equals(c.p("confirm_pwd"))) {
            return Reply.fail(1013, "The passwords do not match");
        }
        if (find("email", email) != null) {
            return Reply.fail(1003, "This email is already registered");
        }
        String nick = c.p("nickname");
        JsonObject u = newUser(nick.isEmpty() ? email.substring(0, email.indexOf('@')) : nick, c.p("pwd"));
        u.addProperty("email", email);
        add(u);
        return Reply.ok("Registered").put("account", u.get("account").getAsString());
    }

    private synchronized JsonObject newUser(String nickname, String pwdMd5) {
        JsonObject u = new JsonObject();
        u.addProperty("account", String.valueOf(lastAccount + 1));
        u.addProperty("nickname", nickname);
        u.addProperty("pwd", pwdMd5);
        u.addProperty("avatar", "");
        u.addProperty("level", 1);
        u.addProperty("diamonds", 0);
        u.addProperty("is_anchor", false);
        return u;
    }

    private Reply editPwdByPhone(Call c) {
        JsonObject u = find("phone", c.p("phone"));
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        if (c.p("pwd").isEmpty()) {
            return Reply.fail(1010, "Password required");
        }
        if (!takeCode(phoneKey(c), c.p("captcha"))) {
            return Reply.fail(1004, "Wrong or expired code");
        }
        u.addProperty("pwd", c.p("pwd"));
        return Reply.ok("Password changed");
    }

    private Reply logout(Call c) {
        String account = server.sessions.remove(c.p("access_token"));
        if (account != null) {
            devices.remove(account);
        }
        return Reply.ok("Signed out");
    }
}
