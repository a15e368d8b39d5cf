// Stand-in for the app's server (see AppServer): the live room as a viewer: paid and password rooms, entry and
// exit, chat, gifts, the audience, the user card, the room rank and the room award.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

class LiveEndpoints implements AppServer.Area {
    private static final int ENDED = 2005;
    private static final int NO_ENTRY = 2007;
    static final int NOT_ENOUGH = 2003;
    private static final int KICKED = 1048;
    private AppServer server;
    private Lives lives;
    /** Each poke of an anchor by its id: the live, the poked account, and whether he answered it. */
    private final Map<Integer, Poke> pokes = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger lastPoke = new java.util.concurrent.atomic.AtomicInteger();

    private static final class Poke {
        final int live;
        final String account;
        boolean answered;

        Poke(int live, String account) {
            this.live = live;
            this.account = account;
        }
    }

    @Override
    public void register(AppServer server) {
        this.server = server;
        lives = Lives.of(server);
        server.on("live/checkEnterPrivilege", this::checkEnter);
        server.on("live/buyTicket", this::buyTicket);
        server.on("live/enter", this::enter);
        server.on("live/exit", this::exit);
        server.on("live/switchLive", this::switchLive);
        server.on("live/heart", this::heart);
        server.on("live/sendMsg", this::sendMsg);
        server.on("live/like", this::like);
        server.on("live/getGiftList", this::giftList);
        server.on("live/getDownloadGiftList", this::giftList);
        server.on("live/sendGift", this::sendGift);
        server.on("live/getLiveUserList", this::audience);
        server.on("live/getUserinfo", this::userInfo);
        server.on("user/rank/getCurrentConsumptionList", this::roomRank);
        server.on("live/guard/info", this::guardInfo);
        server.on("live/guard/buy", this::buyGuard);
        server.on("live/guard/rank", this::guardRank);
        server.on("user/rank/getContributionList", this::contributions);
        server.on("system/server/liveReport", this::report);
        server.on("live/livePoke", this::poke);
        server.on("live/replayLivePoke", this::answerPoke);
        pokes.clear();
        server.on("live/startGuessing", this::startGuess);
        server.on("live/guess", this::guess);
        server.on("live/endGuessing", this::endGuess);
        server.on("live/getLiveRoomAward", this::roomAward);
    }

    /** The room's award: the daily task a viewer does by watching, while he has not taken its reward. */
    private Reply roomAward(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        for (JsonElement e : server.seed.getAsJsonArray("daily_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("room_award") && !ProfileEndpoints.in(u, "tasks_taken", t.get("task_id").getAsString())) {
                return Reply.ok("").put("task_id", t.get("task_id").getAsInt());
            }
        }
        return Reply.fail(1061, "No award in this room");
    }

    private static final int GUARD_PRICE = 1000;
    private static final int GUARD_STEP = 100;
    private static final long GUARD_SECONDS = 30 * 24 * 3600;
    /** Each anchor's guards, the current one last: {account, price, until (ms)}. */
    private final Map<String, List<JsonObject>> guards = new java.util.concurrent.ConcurrentHashMap<>();

    private JsonObject guard(String anchor) {
        List<JsonObject> g = guards.getOrDefault(anchor, List.of());
        JsonObject last = g.isEmpty() ? null : g.get(g.size() - 1);
        return last != null && last.get("until").getAsLong() > System.currentTimeMillis() ? last : null;
    }

    private Reply guardInfo(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        String anchor = c.p("account");
        JsonObject now = guard(anchor);
        JsonObject info = new JsonObject();
        if (now != null) {
            JsonObject u = lives.user(now.get("account").getAsString());
            info = lives.person(c, now.get("account").getAsString(), me(c.user()));
            info.addProperty("sex", Lives.num(u, "sex"));
            info.addProperty("signature", u.has("signature") ? u.get("signature").getAsString() : "");
            info.addProperty("price", now.get("price").getAsInt());
            info.addProperty("surplus", (now.get("until").getAsLong() - System.currentTimeMillis()) / 1000);
        }
        JsonArray history = new JsonArray();
        for (JsonObject g : guards.getOrDefault(anchor, List.of())) {
            if (g != now) {
                JsonObject h = lives.person(c, g.get("account").getAsString(), null);
                h.addProperty("history_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(g.get("until").getAsLong() - GUARD_SECONDS * 1000));
                history.add(h);
            }
        }
        return Reply.ok("").put("guard_info", info).put("default_price", GUARD_PRICE).put("interval_price", GUARD_STEP)
                .put("history_guard", history);
    }

    private Reply buyGuard(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String anchor = c.p("account");
        JsonObject now = guard(anchor);
        int price = c.i("price", 0);
        if (price < (now == null ? GUARD_PRICE : now.get("price").getAsInt() + GUARD_STEP)) {
            return Reply.fail(1, "The price is below the guard's floor");
        }
        if (!spend(u, price)) {
            return Reply.fail(NOT_ENOUGH, "Not enough diamonds");
        }
        JsonObject g = new JsonObject();
        g.addProperty("account", me(u));
        g.addProperty("price", price);
        g.addProperty("until", System.currentTimeMillis() + GUARD_SECONDS * 1000);
        guards.computeIfAbsent(anchor, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(g);
        return Reply.ok("Guard bought").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    /** The anchor's guards by what each paid, and the guard now. */
    private Reply guardRank(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Map<String, Integer> paid = new java.util.HashMap<>();
        for (JsonObject g : guards.getOrDefault(c.p("account"), List.of())) {
            paid.merge(g.get("account").getAsString(), g.get("price").getAsInt(), Integer::sum);
        }
        JsonObject now = guard(c.p("account"));
        return ranked(c, paid).put("guard_info", now == null ? null : lives.person(c, now.get("account").getAsString(), me(c.user())));
    }

    private static final long DAY = 24 * 3600 * 1000L;

    /** Who gave the anchor most in the lives of the period: type 0 day, 1 week, 2 month, else all. */
    private Reply contributions(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        int type = c.i("type", 3);
        long since = type == 0 ? DAY : type == 1 ? 7 * DAY : type == 2 ? 30 * DAY : Long.MAX_VALUE / 2;
        return ranked(c, lives.given(c.p("account"), System.currentTimeMillis() - since));
    }

    /** A page (index, count) of accounts by score, highest first, and the caller's own entry (order "0": not ranked). */
    private Reply ranked(Call c, Map<String, Integer> scores) {
        String me = me(c.user());
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        JsonObject self = lives.person(c, me, me);
        self.addProperty("order", "0");
        self.addProperty("qty", "0");
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject o = lives.person(c, sorted.get(i).getKey(), me);
            o.addProperty("order", String.valueOf(i + 1));
            o.addProperty("qty", String.valueOf(sorted.get(i).getValue()));
            if (i >= c.i("index", 0) && list.size() < c.i("count", 20)) {
                list.add(o);
            }
            if (sorted.get(i).getKey().equals(me)) {
                self = o;
            }
        }
        return Reply.ok("").put("list", list).put("self", self);
    }

    private Reply report(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject u = lives.user(c.p("account"));
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        ProfileEndpoints.set(u, "reported_by", me(me), true);
        return Reply.ok("Reported");
    }

    private static String me(JsonObject u) {
        return u.get("account").getAsString();
    }

    private Reply checkEnter(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        String me = me(u);
        if (!l.account.equals(me) && l.pwdRoom() && !l.pwd.equals(c.p("live_pwd"))) {
            return Reply.fail(NO_ENTRY, "Wrong room password");
        }
        if (!l.account.equals(me) && l.paidRoom() && !l.paid.contains(me)) {
            return Reply.fail(NO_ENTRY, "This live needs a ticket of " + l.ticket + " diamonds");
        }
        return Reply.ok("").put("remain_time", 0);
    }

    private Reply buyTicket(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        synchronized (u) {
            if (!l.paid.contains(me(u))) {
                if (!spend(u, l.ticket)) {
                    return Reply.fail(NOT_ENOUGH, "Not enough diamonds");
                }
                Lives.add(u, "sent", l.ticket);
                credit(l, me(u), l.ticket);
                l.paid.add(me(u));
            }
        }
        return Reply.ok("Ticket bought").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    /** Takes the diamonds from the user; false when he has too few. */
    static boolean spend(JsonObject u, int diamonds) {
        synchronized (u) {
            if (Lives.num(u, "diamonds") < diamonds) {
                return false;
            }
            Lives.add(u, "diamonds", -diamonds);
            return true;
        }
    }

    private void credit(Live l, String from, int diamonds) {
        JsonObject anchor = lives.user(l.account);
        synchronized (anchor) {
            Lives.add(anchor, "tickets", diamonds);
        }
        l.tickets += diamonds;
        l.given.merge(from, diamonds, Integer::sum);
    }

    private JsonArray people(Call c, Live l, int index, int count) {
        List<String> list = new ArrayList<>(l.viewers);
        list.sort((a, b) -> l.given.getOrDefault(b, 0) - l.given.getOrDefault(a, 0));
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, index); i < list.size() && a.size() < count; i++) {
            JsonObject p = lives.person(c, list.get(i), null);
            p.addProperty("send_diamond", l.given.getOrDefault(list.get(i), 0));
            p.addProperty("rank", i + 1);
            a.add(p);
        }
        return a;
    }

    static Reply ended(Call c, Lives lives, Live l, int code) {
        JsonObject u = lives.user(l.account);
        return Reply.fail(code, code == 0 ? "" : "This live has ended")
                .put("account", l.account).put("nickname", Lives.nick(u)).put("pic_head_low", Lives.avatar(c, u))
                .put("audience_num", l.visitors.size()).put("tickets", String.valueOf(l.tickets))
                .put("total_time", String.valueOf((System.currentTimeMillis() - l.start) / 1000));
    }

    private Reply enterLive(Call c, JsonObject u, int liveId) {
        Lives.Live l = lives.lives.get(liveId);
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        if (l.ended) {
            return ended(c, lives, l, ENDED);
        }
        String me = me(u);
        if (l.kicked.contains(me)) {
            return Reply.fail(KICKED, "You were removed from this room");
        }
        if (!l.account.equals(me) && (l.paidRoom() && !l.paid.contains(me))) {
            return Reply.fail(NO_ENTRY, "This live needs a ticket of " + l.ticket + " diamonds");
        }
        l.viewers.add(me);
        l.visitors.add(me);
        ProfileEndpoints.did(server, u, "watch_live");
        ImSocket.member(Lives.group(l), me, true);
        JsonObject msg = lives.person(c, me, null);
        msg.addProperty("im_code", 1002);
        msg.addProperty("audience_num", l.viewers.size());
        msg.add("people_list", people(c, l, 0, 10));
        lives.push(l, msg);
        JsonObject anchor = lives.user(l.account);
        Reply r = Reply.ok("").put("GroupId", Lives.group(l)).put("announcement", l.announcement)
                .put("live_title", l.title).put("live_stream_id", l.stream).put("live_id", l.id)
                .put("anchor_account", l.account).put("anchor_nickname", Lives.nick(anchor))
                .put("authorHeadLowUrl", Lives.avatar(c, anchor)).put("rank_level", Lives.num(anchor, "level"))
                .put("level", Lives.num(u, "level")).put("follow_state", lives.follows(me, l.account) ? 1 : 0)
                .put("is_banned", l.banned.contains(me)).put("is_manager", lives.manages(l, me) && !l.account.equals(me))
                .put("total_ticket", l.tickets).put("link_stream_id", l.linkStream).put("link_account", l.linker)
                .put("people_list", people(c, l, 0, 10)).put("is_guessing_live", l.guess != null)
                .put("user_is_guessing", l.bets.containsKey(me)).put("reminder", server.seed.get("room_rules"));
        if (l.guess != null) {
            r.put("guessingData", l.guess);
        }
        return r;
    }

    private Reply enter(Call c) {
        JsonObject u = c.user();
        return u == null ? Reply.loggedOut() : enterLive(c, u, c.i("live_id", 0));
    }

    private void leave(Call c, JsonObject u, int liveId) {
        Live l = lives.on(liveId);
        if (l != null) {
            ImSocket.member(Lives.group(l), me(u), false);
        }
        if (l != null && l.viewers.remove(me(u))) {
            JsonObject msg = lives.person(c, me(u), null);
            msg.addProperty("im_code", 1003);
            msg.addProperty("audience_num", l.viewers.size());
            lives.push(l, msg);
        }
    }

    private Reply exit(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        leave(c, u, c.i("live_id", 0));
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply switchLive(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        leave(c, u, c.i("exit_live_id", 0));
        return enterLive(c, u, c.i("enter_live_id", 0));
    }

    private Reply heart(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        return l == null ? Reply.fail(ENDED, "This live has ended") : Reply.ok("").put("my_diamonds", Lives.num(c.user(), "diamonds"));
    }

    private Reply sendMsg(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        if (l.banned.contains(me(u))) {
            return Reply.fail(1016, "You are banned from chatting in this room");
        }
        if (c.p("msg").isEmpty()) {
            return Reply.fail(1010, "Empty message");
        }
        JsonObject msg = lives.person(c, me(u), null);
        msg.addProperty("im_code", 1006);
        msg.addProperty("msg", c.p("msg"));
        msg.addProperty("is_barrage", c.b("is_barrage"));
        msg.addProperty("referToAccount", c.p("referToAccount"));
        msg.addProperty("is_manager", lives.manages(l, me(u)));
        msg.addProperty("isAnchor", l.account.equals(me(u)));
        lives.push(l, msg);
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply like(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Live l = lives.onOrReplayed(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        l.likes++;
        return Reply.ok("");
    }

    private Reply giftList(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        return Reply.ok("").put("list", gifts(c)).put("tag_list", server.seed.getAsJsonArray("gift_tags"))
                .put("pack_list", new JsonArray()).put("hansUpGift", VoiceEndpoints.hands(c, server));
    }

    private JsonArray gifts(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            for (String f : new String[]{"pic_url", "gift_image", "download_url"}) {
                String v = g.has(f) ? g.get(f).getAsString() : "";
                g.addProperty(f, v.isEmpty() || v.startsWith("http") ? v : c.base() + v);
            }
            list.add(g);
        }
        return list;
    }

    static JsonObject gift(AppServer server, int id) {
        for (JsonElement e : server.seed.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("gift_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply sendGift(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.onOrReplayed(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        JsonObject g = gift(server, c.i("gift_id", 0));
        if (g == null) {
            return Reply.fail(1020, "No such gift");
        }
        int num = Math.max(1, c.i("gift_num", 1));
        int cost = g.get("price").getAsInt() * num;
        if (!spend(u, cost)) {
            return Reply.fail(NOT_ENOUGH, "Not enough diamonds");
        }
        Lives.add(u, "sent", cost);
        credit(l, me(u), cost);
        JsonObject anchor = lives.user(l.account);
        JsonObject msg = lives.person(c, me(u), null);
        msg.addProperty("im_code", 1008);
        msg.addProperty("gift_id", g.get("gift_id").getAsInt());
        msg.addProperty("gift_name", g.get("name").getAsString());
        msg.addProperty("gift_price", cost);
        msg.addProperty("gift_num", num);
        msg.addProperty("count_num", c.i("count_num", 1));
        msg.addProperty("anchor_tickets", l.tickets);
        msg.addProperty("anchorName", Lives.nick(anchor));
        msg.addProperty("send_time", System.currentTimeMillis());
        lives.push(l, msg);
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds")).put("anchorAccount", l.account)
                .put("anchorName", Lives.nick(anchor)).put("anchor_tickets", l.tickets)
                .put("gift_id", g.get("gift_id").getAsInt()).put("gift_name", g.get("name").getAsString())
                .put("gift_num", num).put("count_num", c.i("count_num", 1)).put("type", g.get("type").getAsInt())
                .put("nickname", Lives.nick(u)).put("pic_head_low", Lives.avatar(c, u)).put("level", Lives.num(u, "level"))
                .put("send_time", System.currentTimeMillis());
    }

    private Reply audience(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        return Reply.ok("").put("list", people(c, l, c.i("index", 0), c.i("count", 20)));
    }

    private Reply userInfo(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject u = lives.user(c.p("account"));
        if (u == null) {
            return Reply.fail(1001, "This account does not exist");
        }
        String account = c.p("account");
        Live l = lives.on(c.i("live_id", 0));
        Live own = lives.liveOf(account);
        Reply r = Reply.ok("");
        for (Map.Entry<String, JsonElement> e : lives.person(c, account, me(me)).entrySet()) {
            r.put(e.getKey(), e.getValue());
        }
        JsonArray top3 = new JsonArray();
        lives.given(account, 0).entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(3)
                .forEach(e -> top3.add(lives.person(c, e.getKey(), null)));
        return r.put("contribution_top3", top3).put("fans", lives.fans(account)).put("follow", lives.following(account))
                .put("signature", u.has("signature") ? u.get("signature").getAsString() : "")
                .put("anchor_level", u.get("is_anchor").getAsBoolean() ? Lives.num(u, "level") : 0)
                .put("get_diamonds", Lives.num(u, "tickets")).put("send_diamonds", Lives.num(u, "sent"))
                .put("live_id", own == null ? 0 : own.id).put("live_stream_id", own == null ? "" : own.stream)
                .put("is_manager", l != null && lives.manages(l, account) && !l.account.equals(account))
                .put("im_manager", l != null && lives.manages(l, me(me)))
                .put("is_bannedPost", l != null && l.banned.contains(account))
                .put("isKickOut", l != null && l.kicked.contains(account))
                .put("is_poke", l != null && pokes.values().stream().anyMatch(p -> p.live == l.id && p.account.equals(account)) ? 1 : 0);
    }

    private Reply poke(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.liveOf(me(u));
        String account = c.p("account");
        if (l == null || l.id != c.i("live_id", 0) || !l.viewers.contains(account)) {
            return Reply.fail(NO_ENTRY, "This viewer is not in your room");
        }
        int id = lastPoke.incrementAndGet();
        pokes.put(id, new Poke(l.id, account));
        JsonObject msg = lives.person(c, me(u), null);
        msg.addProperty("im_code", 1800);
        msg.addProperty("account", account);
        msg.addProperty("poke_id", id);
        msg.addProperty("live_nickname", Lives.nick(u));
        msg.addProperty("live_avatar_low", Lives.avatar(c, u));
        msg.addProperty("live_avatar_high", Lives.avatar(c, u));
        msg.add("poke_gift_list", gifts(c));
        lives.push(l, msg);
        return Reply.ok("");
    }

    /** The poked viewer answers the poke with a gift: given to the anchor as sendGift gives it, told to the room. */
    private Reply answerPoke(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Poke p = pokes.get(c.i("poke_id", 0));
        Live l = lives.on(c.i("live_id", 0));
        if (p == null || !p.account.equals(me(u)) || l == null || p.live != l.id) {
            return Reply.fail(NO_ENTRY, "No such poke");
        }
        JsonObject g = gift(server, c.i("gift_id", 0));
        if (g == null) {
            return Reply.fail(1020, "No such gift");
        }
        int cost = g.get("price").getAsInt();
        synchronized (p) {
            if (p.answered) {
                return Reply.fail(NO_ENTRY, "You have already answered this poke");
            }
            if (!spend(u, cost)) {
                return Reply.fail(NOT_ENOUGH, "Not enough diamonds");
            }
            Lives.add(u, "sent", cost);
            p.answered = true;
        }
        credit(l, me(u), cost);
        JsonObject msg = lives.person(c, me(u), null);
        msg.addProperty("im_code", 1801);
        msg.addProperty("msg", "answered the poke with a " + g.get("name").getAsString());
        msg.addProperty("is_consum", cost > 0);
        msg.addProperty("anchor_tickets", l.tickets);
        msg.addProperty("gift_id", g.get("gift_id").getAsInt());
        msg.addProperty("gift_name", g.get("name").getAsString());
        msg.addProperty("gift_num", 1);
        msg.addProperty("type", g.get("type").getAsInt());
        lives.push(l, msg);
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply roomRank(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        Live l = lives.lives.get(c.i("live_id", 0));
        JsonArray list = new JsonArray();
        JsonObject self = lives.person(c, me(me), me(me));
        self.addProperty("order", "-");
        self.addProperty("qty", 0);
        if (l != null) {
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(l.given.entrySet());
            sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            int index = Math.max(0, c.i("index", 0));
            for (int i = index; i < sorted.size() && list.size() < c.i("count", 20); i++) {
                JsonObject o = lives.person(c, sorted.get(i).getKey(), me(me));
                o.addProperty("order", String.valueOf(i + 1));
                o.addProperty("qty", sorted.get(i).getValue());
                list.add(o);
                if (sorted.get(i).getKey().equals(me(me))) {
                    self = o;
                }
            }
        }
        return Reply.ok("").put("list", list).put("self", self);
    }

    private static final int GUESSED = 20077;
    private int lastGuess;

    /** The room's guess with its seconds left, as a 50xx message of the code. */
    private JsonObject guessMsg(Live l, int code) {
        JsonObject g = l.guess;
        g.addProperty("diff", Math.max(0, (g.get("ends").getAsLong() - System.currentTimeMillis()) / 1000));
        JsonObject msg = g.deepCopy();
        msg.addProperty("im_code", code);
        return msg;
    }

    private static Reply fields(JsonObject o) {
        Reply r = Reply.ok("");
        o.entrySet().forEach(e -> r.put(e.getKey(), e.getValue()));
        return r;
    }

    private Reply startGuess(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null || !l.account.equals(me(u))) {
            return Reply.fail(ENDED, "This live has ended");
        }
        JsonObject g = new JsonObject();
        g.addProperty("guessing_id", ++lastGuess);
        g.addProperty("live_id", l.id);
        g.addProperty("title", c.p("title"));
        g.addProperty("option_one", c.p("option_one"));
        g.addProperty("option_two", c.p("option_two"));
        g.addProperty("price", c.i("price", 0));
        g.addProperty("right_option", c.i("right_option", 0));
        g.addProperty("one_num", 0);
        g.addProperty("two_num", 0);
        g.addProperty("guessing_state", 0);
        g.addProperty("ends", System.currentTimeMillis() + c.i("diff", 0) * 60_000L);
        l.guess = g;
        l.bets.clear();
        JsonObject msg = guessMsg(l, 5007);
        lives.push(l, msg);
        return fields(msg);
    }

    private Reply guess(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        JsonObject g = l == null ? null : l.guess;
        if (g == null || g.get("guessing_id").getAsInt() != c.i("guessing_id", 0) || g.get("guessing_state").getAsInt() == 3) {
            return Reply.fail(ENDED, "This guess has ended");
        }
        int option = c.i("option", 0);
        synchronized (g) {
            if (l.bets.containsKey(me(u))) {
                return Reply.fail(GUESSED, "You have already guessed");
            }
            if (!spend(u, g.get("price").getAsInt())) {
                return Reply.fail(NOT_ENOUGH, "Not enough diamonds");
            }
            l.bets.put(me(u), option);
            String side = option == 0 ? "one_num" : "two_num";
            g.addProperty(side, g.get(side).getAsInt() + 1);
        }
        JsonObject msg = guessMsg(l, 5008);
        lives.push(l, msg);
        return fields(msg).put("my_diamonds", Lives.num(u, "diamonds"));
    }

    private Reply endGuess(Call c) {
        Live l = lives.on(c.i("live_id", 0));
        if (l == null || l.guess == null) {
            return Reply.fail(ENDED, "No guess here");
        }
        l.guess.addProperty("guessing_state", 3);
        JsonObject msg = guessMsg(l, 5009);
        lives.push(l, msg);
        return fields(msg);
    }
}
