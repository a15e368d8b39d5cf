// Stand-in for the app's server (see AppServer): private chat (msg/*). msg/sendMsg, msg/setChatState,
// msg/chatList and msg/delChatUser also come as plain (unencrypted) form posts from the IM layer. Notices (msg/getInformList):
// type 0 lists the users who follow the caller and the follow requests to the caller; the other types have no source here and stay empty.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class ChatEndpoints implements AppServer.Area {
    private static final int FRIENDS = 1;
    private static final int HISTORY_PAGE = 20;
    private static final int FOLLOWERS = 0;
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("msg/sendMsg", this::send);
        server.on("msg/setChatState", this::setState);
        server.on("msg/chatList", this::chatList);
        server.on("msg/delChatUser", this::delChatUser);
        server.on("msg/clearLastestMsg", this::delChatUser);
        server.on("msg/getUserChatHistory", this::history);
        server.on("msg/getInformList", this::informList);
        server.on("msg/getSystemMsg", this::systemMsg);
    }

    private static long now() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = ProfileEndpoints.str(m, "account");
        String to = ProfileEndpoints.str(m, "receive_account");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    private Reply send(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = ProfileEndpoints.str(me, "account");
        JsonObject to = server.users.get(c.p("to_id"));
        if (to == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        long time = now();
        if (ProfileEndpoints.in(to, "black", mine)) {
            return Reply.fail(1030, "You are in this user's black list").put("time", time).put("is_blacker", true);
        }
        JsonElement data = c.p("im_data").isEmpty() ? new JsonObject() : JsonParser.parseString(c.p("im_data"));
        JsonObject m = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        if (ProfileEndpoints.str(m, "message_id").isEmpty()) {
            m.addProperty("message_id", UUID.randomUUID().toString());
        }
        m.addProperty("account", mine);
        m.addProperty("receive_account", c.p("to_id"));
        m.addProperty("time", time);
        m.addProperty("read", false);
        messages.add(m);
        return Reply.ok("").put("time", time).put("is_blacker", false);
    }

    private Reply setState(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = ProfileEndpoints.str(me, "account");
        for (JsonObject m : messages) {
            if (ProfileEndpoints.str(m, "account").equals(c.p("account")) && ProfileEndpoints.str(m, "receive_account").equals(mine)) {
                m.addProperty("read", true);
            }
        }
        return Reply.ok("");
    }

    private Reply chatList(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = ProfileEndpoints.str(me, "account");
        boolean friends = c.i("type", 0) == FRIENDS;
        JsonObject last = new JsonObject();
        for (JsonObject m : messages) {
            if (!ProfileEndpoints.in(m, "hidden_for", mine)) {
                String from = ProfileEndpoints.str(m, "account");
                String to = ProfileEndpoints.str(m, "receive_account");
                if (from.equals(mine) || to.equals(mine)) {
                    last.add(from.equals(mine) ? to : from, m);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String other : last.keySet()) {
            JsonObject u = server.users.get(other);
            if (u == null || ProfileEndpoints.in(me, "follows", other) != friends) {
                continue;
            }
            JsonObject m = last.getAsJsonObject(other);
            JsonObject f = ProfileEndpoints.card(c, u);
            f.addProperty("message", ProfileEndpoints.str(m, "message"));
            f.addProperty("time", m.get("time").getAsLong());
            f.addProperty("read_state", m.get("read").getAsBoolean() || ProfileEndpoints.str(m, "account").equals(mine) ? 1 : 0);
            f.addProperty("anchor_level", u.get("is_anchor").getAsBoolean() ? ProfileEndpoints.num(u, "level") : 0);
            f.addProperty("type", friends ? "Friend" : "NotFriend");
            list.add(f);
        }
        return Reply.ok("").put("list", list);
    }

    private Reply delChatUser(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = ProfileEndpoints.str(me, "account");
        for (JsonObject m : messages) {
            if (between(m, mine, c.p("account"))) {
                ProfileEndpoints.set(m, "hidden_for", mine, true);
            }
        }
        return Reply.ok("");
    }

    private Reply history(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = ProfileEndpoints.str(me, "account");
        String other = c.p("account");
        JsonArray older = new JsonArray();
        for (JsonObject m : messages) {
            if (ProfileEndpoints.str(m, "message_id").equals(c.p("message_id"))) {
                break;
            }
            if (between(m, mine, other) && !ProfileEndpoints.in(m, "hidden_for", mine)) {
                older.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, older.size() - HISTORY_PAGE); i < older.size(); i++) {
            JsonObject m = older.get(i).getAsJsonObject();
            JsonObject from = server.users.get(ProfileEndpoints.str(m, "account"));
            JsonObject to = server.users.get(ProfileEndpoints.str(m, "receive_account"));
            JsonObject h = new JsonObject();
            h.addProperty("account", ProfileEndpoints.str(m, "account"));
            h.addProperty("picheadUrl", from == null ? "" : ProfileEndpoints.pic(c, ProfileEndpoints.str(from, "avatar")));
            h.addProperty("receiveAccount", ProfileEndpoints.str(m, "receive_account"));
            h.addProperty("receivePicUrl", to == null ? "" : ProfileEndpoints.pic(c, ProfileEndpoints.str(to, "avatar")));
            h.addProperty("chatTime", m.get("time").getAsLong());
            h.addProperty("content", ProfileEndpoints.str(m, "message"));
            h.addProperty("message_id", ProfileEndpoints.str(m, "message_id"));
            JsonElement type = m.get("business_type");
            h.addProperty("type", type != null && type.isJsonPrimitive() && type.getAsJsonPrimitive().isNumber() ? type.getAsInt() : 0);
            list.add(h);
        }
        return Reply.ok("").put("list", list);
    }

    private List<JsonObject> notices(Call c, JsonObject me, int type) {
        String mine = ProfileEndpoints.str(me, "account");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : server.users.values()) {
            if (type == FOLLOWERS && ProfileEndpoints.in(u, "follows", mine)) {
                JsonObject n = new JsonObject();
                n.addProperty("msgType", 0);
                n.addProperty("account", ProfileEndpoints.str(u, "account"));
                n.addProperty("nickname", ProfileEndpoints.str(u, "nickname"));
                n.addProperty("head_url", ProfileEndpoints.pic(c, ProfileEndpoints.str(u, "avatar")));
                n.addProperty("messageFirst", ProfileEndpoints.str(u, "nickname"));
                n.addProperty("messageLast", " followed you");
                n.addProperty("auth_state", ProfileEndpoints.in(me, "follows", ProfileEndpoints.str(u, "account")) ? 1 : 0);
                list.add(n);
            }
        }
        for (JsonElement e : type == FOLLOWERS ? ProfileEndpoints.list(me, "follow_requests") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject u = server.users.get(ProfileEndpoints.str(r, "account"));
            if (u == null) {
                continue;
            }
            JsonObject n = new JsonObject();
            n.addProperty("msgType", 1);
            n.addProperty("msgId", ProfileEndpoints.num(r, "msgId"));
            n.addProperty("applyState", ProfileEndpoints.num(r, "applyState"));
            n.addProperty("account", ProfileEndpoints.str(r, "account"));
            n.addProperty("nickname", ProfileEndpoints.str(u, "nickname"));
            n.addProperty("head_url", ProfileEndpoints.pic(c, ProfileEndpoints.str(u, "avatar")));
            n.addProperty("messageFirst", ProfileEndpoints.str(u, "nickname"));
            n.addProperty("messageLast", " asked to follow you");
            list.add(n);
        }
        return list;
    }

    private Reply informList(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        List<JsonObject> all = notices(c, me, c.i("type", 0));
        JsonArray page = new JsonArray();
        for (int i = c.i("index", 0); i < all.size() && page.size() < c.i("count", HISTORY_PAGE); i++) {
            page.add(all.get(i));
        }
        return Reply.ok("").put("informList", page);
    }

    private Reply systemMsg(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        List<JsonObject> followers = notices(c, me, FOLLOWERS);
        Reply r = Reply.ok("");
        if (!followers.isEmpty()) {
            JsonObject n = followers.get(followers.size() - 1);
            JsonObject f = new JsonObject();
            f.addProperty("account", ProfileEndpoints.str(n, "account"));
            f.addProperty("nickname", ProfileEndpoints.str(n, "nickname"));
            f.addProperty("message", ProfileEndpoints.str(n, "nickname") + ProfileEndpoints.str(n, "messageLast"));
            f.addProperty("time", now());
            r.put("singlelist", f);
        }
        return r;
    }
}
