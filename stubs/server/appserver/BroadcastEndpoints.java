// Stand-in for the app's server (see AppServer): broadcasting: start, pause, resume and end a live, its notice,
// and the anchor's room managers, bans and kick-outs.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

class BroadcastEndpoints implements AppServer.Area {
    private static final int NOT_ANCHOR = 1040;
    private static final int NOT_ALLOWED = 1041;
    private AppServer server;
    private Lives lives;

    @Override
    public void register(AppServer server) {
        this.server = server;
        lives = Lives.of(server);
        server.on("live/checkLivePrivilege", this::checkPrivilege);
        server.on("live/startLive", this::startLive);
        server.on("live/endLive", this::endLive);
        server.on("live/pauseLive", c -> pause(c, true));
        server.on("live/resumeLive", c -> pause(c, false));
        server.on("live/setLiveAnnouncement", this::announcement);
        server.on("live/setManager", this::setManager);
        server.on("live/bannedPost", this::banned);
        server.on("live/getManagerList", this::managerList);
        server.on("live/kickOutRoom", this::kickOut);
    }

    private static String me(JsonObject u) {
        return u.get("account").getAsString();
    }

    private Reply checkPrivilege(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        boolean anchor = u.get("is_anchor").getAsBoolean();
        String no = anchor ? "" : "Only anchors can go live";
        return Reply.ok("").put("public_live", anchor).put("privacy_live", anchor).put("pay_live", anchor)
                .put("official_live", false).put("shop_live", false).put("isVoiceLive", anchor).put("push_flag", 0)
                .put("tickets", server.seed.getAsJsonArray("ticket_prices"))
                .put("public_live_msg", no).put("privacy_live_msg", no).put("pay_live_msg", no).put("shop_live_msg", "");
    }

    private Reply startLive(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        if (!u.get("is_anchor").getAsBoolean()) {
            return Reply.fail(NOT_ANCHOR, "Only anchors can go live");
        }
        Live l = lives.open(me(u), c.p("live_stream_id"));
        l.title = c.p("live_title");
        l.cover = c.p("live_cover");
        l.city = c.p("city");
        l.tagName = c.p("live_tag_name");
        l.tagId = c.i("tagId", 0);
        l.type = c.i("live_type", 0);
        l.ticket = c.i("live_ticket", 0);
        l.pwd = c.p("live_pwd");
        l.horizontal = c.b("is_horizontal");
        l.gameCategory = c.i("game_category_id", 0);
        l.property = c.i("live_property", 0);
        l.announcement = c.p("announcement");
        String host = c.base().replaceAll("^http://|[:/].*$", "");
        return Reply.ok("").put("live_id", l.id).put("live_stream_id", l.stream)
                .put("push_rtc_url", "rtmp://" + host + "/live/" + l.stream).put("push_url", "rtmp://" + host + "/live/" + l.stream)
                .put("GroupId", Lives.group(l)).put("announcement", l.announcement).put("live_title", l.title)
                .put("total_ticket", 0).put("rank_level", Lives.num(u, "level")).put("live_pk_switch", false)
                .put("is_open_pk", false).put("pkCount", 0).put("pk_id", 0).put("is_game_switch", false);
    }

    private Live own(Call c, JsonObject u) {
        Live l = lives.on(c.i("live_id", 0));
        return l != null && l.account.equals(me(u)) ? l : null;
    }

    private Reply endLive(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.lives.get(c.i("live_id", 0));
        if (l == null || !l.account.equals(me(u))) {
            return Reply.fail(NOT_ALLOWED, "This is not your live");
        }
        if (!l.ended) {
            l.ended = true;
            JsonObject msg = new JsonObject();
            msg.addProperty("im_code", 1001);
            msg.addProperty("account", l.account);
            msg.addProperty("nickname", Lives.nick(u));
            msg.addProperty("audience_num", l.visitors.size());
            msg.addProperty("tickets", String.valueOf(l.tickets));
            lives.push(l, msg);
        }
        return LiveEndpoints.ended(c, lives, l, 0);
    }

    private Reply pause(Call c, boolean paused) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        if (l == null) {
            return Reply.fail(NOT_ALLOWED, "This is not your live");
        }
        if (l.paused != paused) {
            l.paused = paused;
            JsonObject msg = lives.person(c, l.account, null);
            msg.addProperty("im_code", paused ? 1014 : 1015);
            lives.push(l, msg);
        }
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply announcement(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        if (l == null) {
            return Reply.fail(NOT_ALLOWED, "This is not your live");
        }
        l.announcement = c.p("announcement");
        if (!c.p("live_title").isEmpty()) {
            l.title = c.p("live_title");
        }
        if (!c.p("live_cover").isEmpty()) {
            l.cover = c.p("live_cover");
        }
        JsonObject msg = lives.person(c, l.account, null);
        msg.addProperty("im_code", 1024);
        msg.addProperty("msg", l.announcement);
        lives.push(l, msg);
        return Reply.ok("Saved");
    }

    /** The live of live_id if the caller may manage it, else null. */
    private Live managed(Call c, JsonObject u) {
        Live l = lives.on(c.i("live_id", 0));
        return l != null && lives.manages(l, me(u)) ? l : null;
    }

    private Reply setManager(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String account = c.p("manager_account");
        if (lives.user(account) == null || account.equals(me(u))) {
            return Reply.fail(1001, "This account does not exist");
        }
        Set<String> mine = lives.managers.computeIfAbsent(me(u), k -> ConcurrentHashMap.newKeySet());
        boolean on = c.b("authorization");
        if (on) {
            mine.add(account);
        } else {
            mine.remove(account);
        }
        Live l = lives.liveOf(me(u));
        if (l != null) {
            JsonObject msg = lives.person(c, account, null);
            msg.addProperty("im_code", 1017);
            msg.addProperty("authorization", on);
            lives.push(l, msg);
        }
        return Reply.ok(on ? "Set as manager" : "Manager removed").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply banned(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = managed(c, u);
        String account = c.p("user_account");
        if (l == null || account.equals(l.account)) {
            return Reply.fail(NOT_ALLOWED, "You cannot do this in this room");
        }
        boolean forbid = c.b("forbid");
        if (forbid) {
            l.banned.add(account);
        } else {
            l.banned.remove(account);
        }
        JsonObject msg = lives.person(c, account, null);
        msg.addProperty("im_code", 1016);
        msg.addProperty("forbid", forbid);
        lives.push(l, msg);
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply managerList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.lives.get(c.i("live_id", 0));
        String anchor = l == null ? me(u) : l.account;
        JsonArray list = new JsonArray();
        for (String account : lives.managers.getOrDefault(anchor, Set.of())) {
            JsonObject o = lives.person(c, account, me(u));
            o.addProperty("isNoManager", false);
            list.add(o);
        }
        return Reply.ok("").put("list", list);
    }

    private Reply kickOut(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = managed(c, u);
        String account = c.p("account");
        if (l == null || account.equals(l.account)) {
            return Reply.fail(NOT_ALLOWED, "You cannot do this in this room");
        }
        l.kicked.add(account);
        l.viewers.remove(account);
        JsonObject msg = lives.person(c, account, null);
        msg.addProperty("im_code", 1022);
        lives.push(l, msg);
        return Reply.ok("Removed from the room");
    }
}
