// Stand-in for the app's server (see AppServer): profiles, follows and fans, gift wall, profile editing,
// personal data and albums, VIP, daily missions and invite codes (user/*, task/*). Also the shared user
// helpers (picture URLs, follow and black lists kept on each user) the other areas use.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class ProfileEndpoints implements AppServer.Area {
    private static final String FOLLOWS = "2";
    private AppServer server;
    private int lastId;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("user/info/userInfo", this::userInfo);
        server.on("user/getUserInfo", this::simpleUserInfo);
        server.on("user/follow/addCancelFollow", this::follow);
        server.on("follow/operateApply", this::operateApply);
        server.on("user/follow/getRelationList", this::relationList);
        server.on("user/getGiftWall", this::giftWall);
        server.on("user/info/modify", this::modify);
        server.on("user/saveUserData", this::saveUserData);
        server.on("user/updateUserData", this::updateUserData);
        server.on("user/delUserData", this::delUserData);
        server.on("user/saveOrUpdateUserCover", this::saveCover);
        server.on("user/getUserAlbumList", this::albumList);
        server.on("user/saveOrUpdateUserAlbum", this::saveAlbum);
        server.on("user/delUserAlbum", this::delAlbum);
        server.on("user/getVipPrivilege", this::vip);
        server.on("task/getEverydayTaskList", this::taskList);
        server.on("task/getEverydayTaskAward", this::taskAward);
        server.on("user/info/setInviteCode", this::setInviteCode);
        server.on("user/info/getInvitePic", this::invitePic);
    }

    static String pic(Call c, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : c.base() + path;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A list kept on a user (follows, black, ...), made empty on first use. */
    static JsonArray list(JsonObject u, String field) {
        if (!u.has(field)) {
            u.add(field, new JsonArray());
        }
        return u.getAsJsonArray(field);
    }

    static boolean in(JsonObject u, String field, String account) {
        return list(u, field).contains(new JsonPrimitive(account));
    }

    static void set(JsonObject u, String field, String account, boolean on) {
        JsonArray a = list(u, field);
        a.remove(new JsonPrimitive(account));
        if (on) {
            a.add(account);
        }
    }

    /** isShow 0 is a private account; an account is public until its owner makes it private. */
    static int shown(JsonObject u) {
        return u.has("isShow") ? num(u, "isShow") : 1;
    }

    static int followState(JsonObject me, String account) {
        return me != null && in(me, "follows", account) ? 1 : 0;
    }

    /** The fields of a user most lists show. */
    static JsonObject card(Call c, JsonObject u) {
        JsonObject o = new JsonObject();
        String avatar = pic(c, str(u, "avatar"));
        o.addProperty("account", str(u, "account"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("pic_head_low", avatar);
        o.addProperty("pic_head_high", avatar);
        o.addProperty("level", num(u, "level"));
        o.addProperty("sex", num(u, "sex"));
        o.addProperty("signature", str(u, "signature"));
        return o;
    }

    private int fans(String account) {
        int n = 0;
        for (JsonObject u : server.users.values()) {
            n += in(u, "follows", account) ? 1 : 0;
        }
        return n;
    }

    private JsonArray photos(Call c, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(u, "data")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("id", num(d, "id"));
            p.addProperty("url", pic(c, str(d, "url")));
            out.add(p);
        }
        return out;
    }

    private Reply userInfo(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String account = c.p("account").isEmpty() ? str(me, "account") : c.p("account");
        JsonObject u = server.users.get(account);
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        Reply r = Reply.ok("");
        for (var e : card(c, u).entrySet()) {
            r.put(e.getKey(), e.getValue());
        }
        boolean anchor = u.get("is_anchor").getAsBoolean();
        JsonArray photos = photos(c, u);
        while (photos.size() > 2) {
            photos.remove(0);
        }
        Lives.Live live = Lives.of(server).liveOf(account);
        if (live != null) {
            JsonObject item = Lives.of(server).item(c, live, str(me, "account"));
            for (String f : new String[]{"live_id", "live_stream_id", "live_rtmp_url", "live_type", "live_property", "is_horizontal"}) {
                r.put(f, item.get(f));
            }
            r.put("state", 4);
        }
        return r.put("follow_state", followState(me, account))
                .put("isApply", pending(u, str(me, "account")))
                .put("black_state", in(me, "black", account))
                .put("birthday", num(u, "birthday"))
                .put("address", str(u, "address"))
                .put("my_diamonds", num(u, "diamonds"))
                .put("fans", fans(account))
                .put("follow", list(u, "follows").size())
                .put("anchor_level", anchor ? num(u, "level") : 0)
                .put("chat_price", num(u, "chat_price"))
                .put("is_disturb", u.has("is_disturb") && u.get("is_disturb").getAsBoolean())
                .put("photo_list", photos)
                .put("userCover", pic(c, str(u, "cover")))
                .put("countryImg", pic(c, str(u, "country_img")))
                .put("postNum", TrendEndpoints.countBy(server, account))
                .put("isShow", shown(u))
                .put("vip_level", num(u, "vip_level"));
    }

    private Reply simpleUserInfo(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject info = card(c, u);
        info.addProperty("anchor_level", u.get("is_anchor").getAsBoolean() ? num(u, "level") : 0);
        info.addProperty("my_diamonds", num(u, "diamonds"));
        info.add("vipInfo", vipInfo(u));
        info.addProperty("isShow", shown(u));
        return Reply.ok("").put("userInfo", info);
    }

    private Reply follow(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String to = c.p("to_account");
        if (!server.users.containsKey(to) || to.equals(str(me, "account"))) {
            return Reply.fail(3001, "This user cannot be followed");
        }
        JsonObject target = server.users.get(to);
        if (c.i("follow_type", 0) == 1 && !in(me, "follows", to) && shown(target) == 0) {
            // A private account is followed once its owner accepts (follow/operateApply).
            synchronized (target) {
                if (!pending(target, str(me, "account"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("msgId", ++lastId);
                    r.addProperty("account", str(me, "account"));
                    r.addProperty("applyState", 0);
                    list(target, "follow_requests").add(r);
                }
            }
            return Reply.fail(3004, "Your follow request has been sent");
        }
        set(me, "follows", to, c.i("follow_type", 0) == 1);
        return Reply.ok("").put("follow_state", followState(me, to));
    }

    private static boolean pending(JsonObject u, String account) {
        for (JsonElement e : list(u, "follow_requests")) {
            if (str(e.getAsJsonObject(), "account").equals(account) && num(e.getAsJsonObject(), "applyState") == 0) {
                return true;
            }
        }
        return false;
    }

    /** operateType 1 accepts a follow request to the caller (the asker then follows), 2 refuses it. */
    private Reply operateApply(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        int answer = c.i("operateType", 0);
        synchronized (me) {
            for (JsonElement e : list(me, "follow_requests")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "msgId") == c.i("msgId", 0) && num(r, "applyState") == 0 && (answer == 1 || answer == 2)) {
                    r.addProperty("applyState", answer);
                    JsonObject asker = server.users.get(str(r, "account"));
                    if (answer == 1 && asker != null) {
                        set(asker, "follows", str(me, "account"), true);
                    }
                    return Reply.ok("");
                }
            }
        }
        return Reply.fail(3006, "This follow request has already been answered");
    }

    static JsonArray page(JsonArray all, Call c) {
        int from = Math.max(0, c.i("index", 0));
        int count = c.i("count", 20);
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && out.size() < count; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private Reply relationList(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String account = c.p("account").isEmpty() ? str(me, "account") : c.p("account");
        JsonObject who = server.users.get(account);
        if (who == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        JsonArray all = new JsonArray();
        for (JsonObject u : server.users.values()) {
            String a = str(u, "account");
            boolean listed = FOLLOWS.equals(c.p("type")) ? in(who, "follows", a) : in(u, "follows", account);
            if (listed) {
                JsonObject o = card(c, u);
                o.addProperty("follow_state", followState(me, a));
                o.addProperty("isBeBlack", in(me, "black", a));
                o.addProperty("userId", a);
                all.add(o);
            }
        }
        return Reply.ok("").put("list", page(all, c));
    }

    private Reply giftWall(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject u = server.users.get(c.p("account").isEmpty() ? str(me, "account") : c.p("account"));
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        JsonArray all = new JsonArray();
        int total = 0;
        for (JsonElement e : list(u, "gift_wall")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("pic_url", pic(c, str(g, "pic_url")));
            total += num(g, "count");
            all.add(g);
        }
        return Reply.ok("").put("list", page(all, c)).put("giftNum", total);
    }

    private Reply modify(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        for (String f : new String[]{"nickname", "signature", "address", "lang_code"}) {
            if (!c.p(f).isEmpty() || (f.equals("signature") && c.i("modifyType", 0) == 3)) {
                u.addProperty(f, c.p(f));
            }
        }
        for (String f : new String[]{"sex", "birthday", "isShow"}) {
            if (!c.p(f).isEmpty() && c.i(f, 0) >= 0) { // the app sends isShow -1 when it leaves it as it is
                u.addProperty(f, c.i(f, 0));
            }
        }
        if (!c.p("lat").isEmpty() && (Double.parseDouble(c.p("lat")) != 0 || Double.parseDouble(c.p("lng")) != 0)) { // the app sends 0,0 for no position
            u.addProperty("lat", c.p("lat"));
            u.addProperty("lng", c.p("lng"));
        }
        return Reply.ok("Saved");
    }

    private Reply dataReply(Call c, JsonObject u) {
        return Reply.ok("Saved").put("list", photos(c, u));
    }

    private JsonObject data(JsonObject u, int id) {
        for (JsonElement e : list(u, "data")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized Reply saveUserData(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", ++lastId);
        d.addProperty("type", c.i("type", 0));
        d.addProperty("url", c.p("data"));
        list(u, "data").add(d);
        return dataReply(c, u);
    }

    private Reply updateUserData(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject d = data(u, c.i("data_id", -1));
        if (d == null) {
            return Reply.fail(1050, "No such item");
        }
        d.addProperty("url", c.p("data_value"));
        return dataReply(c, u);
    }

    private Reply delUserData(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject d = data(u, c.i("data_id", -1));
        if (d == null) {
            return Reply.fail(1050, "No such item");
        }
        list(u, "data").remove(d);
        return Reply.ok("Deleted");
    }

    private Reply saveCover(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        u.addProperty("cover", c.p("userCover"));
        return Reply.ok("Saved");
    }

    private Reply albumList(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject u = server.users.get(c.p("account").isEmpty() ? str(me, "account") : c.p("account"));
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list(u, "albums")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("albumCover", pic(c, str(a, "albumCover")));
            for (JsonElement b : a.getAsJsonArray("albumBody")) {
                JsonObject item = b.getAsJsonObject();
                item.addProperty("url", pic(c, str(item, "url")));
            }
            out.add(a);
        }
        return Reply.ok("").put("list", out);
    }

    private synchronized Reply saveAlbum(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject a = album(u, c.i("album_id", 0));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("album_id", ++lastId);
            list(u, "albums").add(a);
        }
        a.addProperty("name", c.p("name"));
        a.addProperty("albumCover", c.p("albumCover"));
        JsonElement body = c.p("albumBody").isEmpty() ? new JsonArray() : JsonParser.parseString(c.p("albumBody"));
        a.add("albumBody", body.isJsonArray() ? body : new JsonArray());
        return Reply.ok("Saved");
    }

    private static JsonObject album(JsonObject u, int id) {
        for (JsonElement e : list(u, "albums")) {
            if (num(e.getAsJsonObject(), "album_id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply delAlbum(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject a = album(u, c.i("album_id", -1));
        if (a == null) {
            return Reply.fail(1050, "No such album");
        }
        list(u, "albums").remove(a);
        return Reply.ok("Deleted");
    }

    private JsonObject vipInfo(JsonObject u) {
        JsonObject v = new JsonObject();
        int level = num(u, "vip_level");
        JsonArray levels = server.seed.getAsJsonArray("vip_levels");
        v.addProperty("vip_level", level);
        v.addProperty("currentMonthVipLevel", level);
        v.addProperty("total_diamond", num(u, "vip_spent"));
        v.addProperty("buy_emo", num(u, "vip_spent"));
        v.add("list", levels);
        for (JsonElement e : levels) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "vipLevel") == level) {
                v.addProperty("privilege", str(l, "privilege"));
                v.addProperty("currentMonthPrivilege", str(l, "privilege"));
            } else if (num(l, "vipLevel") == level + 1) {
                v.addProperty("next_level_emo", num(l, "buyNum"));
            }
        }
        return v;
    }

    private Reply vip(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Reply r = Reply.ok("");
        for (var e : vipInfo(u).entrySet()) {
            r.put(e.getKey(), e.getValue());
        }
        return r;
    }

    private Reply taskList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("daily_tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String id = str(t, "task_id");
            t.addProperty("pic_url", pic(c, str(t, "pic_url")));
            t.addProperty("count", Math.min(num(t, "task_number"), num(u, "task_" + id)));
            t.addProperty("task_state", in(u, "tasks_taken", id) ? 2 : num(t, "count") >= num(t, "task_number") ? 1 : 0);
            out.add(t);
        }
        return Reply.ok("").put("content", server.seed.get("daily_tasks_note").getAsString()).put("task_list", out);
    }

    /** One more of the action for each daily task of the user that names it. */
    static void did(AppServer server, JsonObject u, String action) {
        for (JsonElement e : server.seed.getAsJsonArray("daily_tasks")) {
            String id = str(e.getAsJsonObject(), "task_id");
            if (str(e.getAsJsonObject(), "action").equals(action)) {
                synchronized (u) {
                    u.addProperty("task_" + id, num(u, "task_" + id) + 1);
                }
            }
        }
    }

    private Reply taskAward(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String id = c.p("task_id");
        for (JsonElement e : server.seed.getAsJsonArray("daily_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "task_id").equals(id)) {
                continue;
            }
            if (in(u, "tasks_taken", id)) {
                return Reply.fail(1061, "This reward has already been taken");
            }
            if (num(u, "task_" + id) < num(t, "task_number")) {
                return Reply.fail(1062, "This task is not finished yet");
            }
            set(u, "tasks_taken", id, true);
            u.addProperty("diamonds", num(u, "diamonds") + num(t, "reward_coin"));
            return Reply.ok("Reward received");
        }
        return Reply.fail(1060, "No such task");
    }

    private Reply setInviteCode(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String code = c.p("invite_code");
        if (u.has("invited_by")) {
            return Reply.fail(1071, "An invite code has already been set");
        }
        for (JsonObject other : server.users.values()) {
            if (other != u && code.equalsIgnoreCase(str(other, "invite_code"))) {
                u.addProperty("invited_by", str(other, "account"));
                return Reply.ok("Invite code saved");
            }
        }
        return Reply.fail(1070, "Invalid invite code");
    }

    private Reply invitePic(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String code = str(u, "invite_code");
        return Reply.ok("").put("pic_url", pic(c, str(u, "avatar")))
                .put("share_context", "Join me with invite code " + code + ": " + c.base() + "share/?invite=" + code);
    }
}
