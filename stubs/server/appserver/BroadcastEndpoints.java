// Stand-in for the app's server (see AppServer): broadcasting: the start screen (checked goods, OBS stream, voice
// backgrounds), start, pause, resume and end a live, its notice,
// the anchor's room managers, bans and kick-outs, the goods of a live and its main item, the queue of random PK
// requests, PK invitations and battles between two lives on air, and the replays of ended lives (list, hide, delete, video).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

/**
 * Serves the broadcast routes it registers, keeping their state in in-memory maps that register
 * clears, and seeds replays from the server's seed data, each with a generated video route.
 * Starting a live opens it through Lives and records the goods it sells; ending one finishes any
 * PK it is in and keeps it as a replay. A random PK pairs the caller with another queued live and
 * runs only once both confirm within the confirm window. An invitation reaches the other anchor by
 * private IM and runs once accepted. The side whose tickets grew more since the start wins.
 */
class BroadcastEndpoints implements AppServer.Area {
    private static final int NOT_ANCHOR = 1040;
    private static final int NOT_ALLOWED = 1041;
    private static final int PK_PER_DAY = 5;
    private static final int PK_NONE_LEFT = 2011;
    private static final int PK_WAIT_SECONDS = 30;
    private static final int PK_BUSY = 2012;
    /** A PK's phases: getting ready (with the 3 s VS), the fight, then talking. */
    private static final int PK_READY_SECONDS = 10;
    private static final int PK_VS_SECONDS = 3;
    private static final int PK_FIGHT_SECONDS = 300;
    private static final int PK_TALK_SECONDS = 60;
    private static final int PK_CONFIRM_SECONDS = 10;
    private static final int PK_WIN_SCORE = 10;
    private static final int PK_LOSS_SCORE = -5;
    private static final int SHOWN = 1;
    private static final int HIDDEN = 2;
    private AppServer server;
    private Lives lives;
    /** Replays by live id; status 1 shown, 2 hidden (owner only); deleted ones are removed. */
    private final Map<Integer, Replay> replays = new ConcurrentHashMap<>();
    /** Goods (common ids) on sale in each live, and the live's main item. */
    private final Map<Integer, List<Integer>> roomGoods = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> mainGoods = new ConcurrentHashMap<>();
    /** Lives waiting for a random PK, and the PK requests each anchor made today. */
    private final Set<Integer> pkQueue = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> pkToday = new ConcurrentHashMap<>();
    /** PK invitations by log id: the inviting live and the invited one. */
    private final Map<Integer, int[]> invites = new ConcurrentHashMap<>();
    /** Running PKs by id, and the PK each live is in. */
    private final Map<Integer, Pk> pks = new ConcurrentHashMap<>();
    private final Map<Integer, Pk> pkOf = new ConcurrentHashMap<>();
    private final AtomicInteger lastPk = new AtomicInteger();

    private static final class Pk {
        int id;
        Live apply;
        Live receive;
        long start = System.currentTimeMillis();
        int applyTickets;
        int receiveTickets;
        /** A random match: the lives that confirmed it so far; null once the PK runs. */
        Set<Integer> confirming;
        /** The score change of each live once the fight is decided. */
        final Map<Integer, Integer> incr = new ConcurrentHashMap<>();
    }

    private static final class Replay {
        int id;
        String account;
        String title;
        String cover;
        long start;
        long end;
        int audience;
        int status = SHOWN;
    }

    @Override
    public void register(AppServer server) {
        this.server = server;
        lives = Lives.of(server);
        server.on("live/checkLivePrivilege", this::checkPrivilege);
        server.on("live/startLive", this::startLive);
        server.on("goods/getCheckedLiveGoods", this::checkedGoods);
        server.on("live/getGameLiveInfo", this::gameLiveInfo);
        server.on("voiceLive/getVoiceBackground", this::voiceBackgrounds);
        server.on("live/endLive", this::endLive);
        server.on("live/pauseLive", c -> pause(c, true));
        server.on("live/resumeLive", c -> pause(c, false));
        server.on("live/setLiveAnnouncement", this::announcement);
        server.on("live/setManager", this::setManager);
        server.on("live/bannedPost", this::banned);
        server.on("live/getManagerList", this::managerList);
        server.on("live/kickOutRoom", this::kickOut);
        server.on("mall/goods/roomGoodsList", this::roomGoodsList);
        server.on("live/setMainCommodity", this::setMainGoods);
        server.on("live/applyPk", this::applyPk);
        server.on("live/getOnlineAnchorList", this::onlineAnchors);
        server.on("live/appointAnchorPk", this::invitePk);
        server.on("live/operatingPkApply", this::answerPk);
        server.on("live/endPk", this::endPk);
        server.on("live/endPkApply", this::cancelPk);
        server.on("live/pkConfirm", this::confirmPk);
        pkQueue.clear();
        pkToday.clear();
        invites.clear();
        pks.clear();
        pkOf.clear();
        server.on("live/getLivePlaybackList", this::replayList);
        server.on("live/delLivePlayBack", this::replayStatus);
        replays.clear();
        long now = System.currentTimeMillis();
        for (JsonElement e : server.seed.getAsJsonArray("playbacks")) {
            JsonObject o = e.getAsJsonObject();
            Replay r = new Replay();
            r.id = o.get("live_id").getAsInt();
            r.account = o.get("account").getAsString();
            r.title = o.get("live_title").getAsString();
            r.cover = o.get("live_cover").getAsString();
            r.start = now - o.get("age_min").getAsLong() * 60_000;
            r.end = r.start + o.get("minutes").getAsLong() * 60_000;
            r.audience = o.get("audience_num").getAsInt();
            keep(r);
        }
    }

    /** Holds the replay and serves its video: one byte per second of the live. */
    private void keep(Replay r) {
        byte[] video = new byte[(int) Math.max(1, (r.end - r.start) / 1000)];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31 + r.id);
        }
        replays.put(r.id, r);
        Live l = lives.lives.computeIfAbsent(r.id, id -> new Live(id, r.account, ""));
        l.ended = true;
        l.replayed = true;
        server.on("playback/" + r.id + ".mp4", c -> Reply.bytes(video, "video/mp4"));
    }

    private static String minutes(long ms) {
        long m = ms / 60_000;
        return m >= 60 ? m / 60 + " h " + m % 60 + " min" : m + " min";
    }

    private Reply replayList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String account = c.p("account").isEmpty() ? me(u) : c.p("account");
        boolean own = account.equals(me(u));
        List<Replay> list = new ArrayList<>();
        for (Replay r : replays.values()) {
            if (r.account.equals(account) && (own || r.status == SHOWN)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((Replay r) -> -r.start));
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        long all = 0;
        long inMonth = 0;
        JsonArray items = new JsonArray();
        int index = c.i("index", 0);
        int count = c.i("count", 20);
        for (int i = 0; i < list.size(); i++) {
            Replay r = list.get(i);
            all += r.end - r.start;
            inMonth += r.start >= month.getTimeInMillis() ? r.end - r.start : 0;
            if (i < index || items.size() >= count) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("live_id", r.id);
            o.addProperty("account", r.account);
            o.addProperty("live_title", r.title);
            o.addProperty("live_cover", r.cover.isEmpty() || r.cover.startsWith("http") ? r.cover : c.base() + r.cover);
            o.addProperty("audience_num", r.audience);
            o.addProperty("live_start", r.start / 1000);
            o.addProperty("diff", minutes(r.end - r.start));
            o.addProperty("status", r.status);
            o.addProperty("replay_url", c.base() + "playback/" + r.id + ".mp4");
            o.addProperty("like_count", lives.lives.get(r.id).likes);
            o.addProperty("live_ticket", 0);
            items.add(o);
        }
        return Reply.ok("").put("live_list", items).put("all_total", minutes(all)).put("month_total", minutes(inMonth))
                .put("type", own ? 1 : 2);
    }

    private Reply replayStatus(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Replay r = replays.get(c.i("live_id", 0));
        if (r == null || !r.account.equals(me(u))) {
            return Reply.fail(NOT_ALLOWED, "This is not your record");
        }
        int status = c.i("status", -1);
        if (status == 1) {
            replays.remove(r.id);
            lives.lives.get(r.id).replayed = false;
            return Reply.ok("Deleted");
        }
        if (status != 0 && status != HIDDEN) {
            return Reply.fail(1001, "Unknown action");
        }
        r.status = status == HIDDEN ? HIDDEN : SHOWN;
        return Reply.ok(status == HIDDEN ? "Hidden" : "Shown");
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
        ImSocket.member(Lives.group(l), me(u), true);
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
        JsonObject store = storeOf(me(u));
        List<Integer> goods = new ArrayList<>();
        for (String id : c.p("goods_commonids").split(",")) {
            if (!id.isBlank()) {
                goods.add(Integer.parseInt(id.trim()));
            }
        }
        roomGoods.put(l.id, goods.isEmpty() ? storeGoods(store) : goods);
        String host = c.base().replaceAll("^http://|[:/].*$", "");
        return Reply.ok("").put("live_id", l.id).put("live_stream_id", l.stream)
                .put("push_rtc_url", "rtmp://" + host + "/live/" + l.stream).put("push_url", "rtmp://" + host + "/live/" + l.stream)
                .put("GroupId", Lives.group(l)).put("announcement", l.announcement).put("live_title", l.title)
                .put("total_ticket", 0).put("rank_level", Lives.num(u, "level")).put("live_pk_switch", false)
                .put("is_open_pk", l.type == 0).put("pkCount", PK_PER_DAY - pkToday.getOrDefault(me(u), 0)).put("pk_id", 0).put("is_game_switch", u.has("game_switch") && u.get("game_switch").getAsBoolean())
                .put("store_id", store == null ? 0 : store.get("store_id").getAsInt()).put("reminder", server.seed.get("room_rules"));
    }

    /** The goods of the store (common ids): what a live of its anchor sells unless she chooses. */
    private List<Integer> storeGoods(JsonObject store) {
        List<Integer> goods = new ArrayList<>();
        for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (store != null && g.get("store_id").equals(store.get("store_id"))) {
                goods.add(g.get("goods_commonId").getAsInt());
            }
        }
        return goods;
    }

    /** The goods the anchor's next live sells, as the start screen shows them. */
    private Reply checkedGoods(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        List<Integer> goods = storeGoods(storeOf(me(u)));
        return Reply.ok("").put("goods_num", goods.size())
                .put("goods_commonids", goods.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
    }

    /** The backgrounds a voice live may take. */
    private Reply voiceBackgrounds(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("voice_backgrounds")) {
            list.add(ProfileEndpoints.pic(c, e.getAsString()));
        }
        return Reply.ok("").put("list", list);
    }

    /** The stream an anchor pushes to from her own encoder (OBS) for a game live: one per account. */
    private Reply gameLiveInfo(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String host = c.base().replaceAll("^http://|[:/].*$", "");
        String stream = me(u) + "_game";
        return Reply.ok("").put("live_stream_id", stream).put("push_url", "rtmp://" + host + "/live/" + stream)
                .put("live_rtmp_url", "rtmp://" + host + "/live/" + stream);
    }

    private Reply applyPk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        if (l == null || l.type != 0) {
            return Reply.fail(NOT_ALLOWED, "PK is not open in this live");
        }
        if (pkToday.getOrDefault(me(u), 0) >= PK_PER_DAY) {
            return Reply.fail(PK_NONE_LEFT, "No PK left today");
        }
        if (pkIn(l) != null) {
            return Reply.fail(PK_BUSY, "You are in a PK");
        }
        pkToday.merge(me(u), 1, Integer::sum);
        Live other = null;
        for (int id : pkQueue) {
            Live q = lives.on(id);
            if (q == null || pkIn(q) != null) {
                pkQueue.remove(id);
            } else if (q != l) {
                other = q;
            }
        }
        if (other == null) {
            pkQueue.add(l.id);
        } else {
            pkQueue.remove(other.id);
            Pk pk = newPk(other, l);
            pk.confirming = ConcurrentHashMap.newKeySet();
            JsonObject msg = pkInfo(c, pk);
            msg.addProperty("im_code", 10156);
            msg.addProperty("pk_suit_id", pk.id);
            msg.addProperty("confirm_time", PK_CONFIRM_SECONDS);
            tell(other, msg.deepCopy());
            tell(l, msg);
        }
        return Reply.ok("").put("preset_time", PK_WAIT_SECONDS);
    }

    private Reply cancelPk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        if (l == null || !pkQueue.remove(l.id)) {
            return Reply.fail(NOT_ALLOWED, "You are not waiting for a PK");
        }
        return Reply.ok("");
    }

    /** A random match starts once both lives confirm it. */
    private Reply confirmPk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        Pk pk = pks.get(c.i("pk_suit_id", 0));
        if (l == null || pk == null || pk.confirming == null || pkIn(l) != pk) {
            return Reply.fail(NOT_ALLOWED, "This PK is over");
        }
        pk.confirming.add(l.id);
        if (pk.confirming.size() == 2) {
            pk.confirming = null;
            start(c, pk);
        }
        return Reply.ok("");
    }

    /** The PK the live is in; a match not confirmed in time is dropped. */
    private Pk pkIn(Live l) {
        Pk pk = pkOf.get(l.id);
        if (pk != null && pk.confirming != null && System.currentTimeMillis() - pk.start > PK_CONFIRM_SECONDS * 1000L) {
            pks.remove(pk.id);
            pkOf.remove(pk.apply.id, pk);
            pkOf.remove(pk.receive.id, pk);
            return null;
        }
        return pk;
    }

    private Pk newPk(Live apply, Live receive) {
        Pk pk = new Pk();
        pk.id = lastPk.incrementAndGet();
        pk.apply = apply;
        pk.receive = receive;
        pks.put(pk.id, pk);
        pkOf.put(apply.id, pk);
        pkOf.put(receive.id, pk);
        return pk;
    }

    /** The fight begins: both sides get the PK's start. */
    private void start(Call c, Pk pk) {
        pk.start = System.currentTimeMillis();
        pk.applyTickets = pk.apply.tickets;
        pk.receiveTickets = pk.receive.tickets;
        JsonObject msg = pkInfo(c, pk);
        msg.addProperty("im_code", 10121);
        tell(pk.apply, msg.deepCopy());
        tell(pk.receive, msg);
    }

    private Reply onlineAnchors(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (Live l : lives.onAir()) {
            if (!l.account.equals(me(u)) && l.type == 0 && pkIn(l) == null) {
                JsonObject a = lives.user(l.account);
                JsonObject o = new JsonObject();
                o.addProperty("anchorLevel", Lives.num(a, "level"));
                o.addProperty("nickname", Lives.nick(a));
                o.addProperty("avatar", Lives.avatar(c, a));
                o.addProperty("liveId", l.id);
                o.addProperty("account", l.account);
                list.add(o);
            }
        }
        return Reply.ok("").put("list", list);
    }

    /** The caller's own live of the field, on air, else null. */
    private Live mine(Call c, JsonObject u, String field) {
        Live l = lives.on(c.i(field, 0));
        return l != null && l.account.equals(me(u)) ? l : null;
    }

    private Reply invitePk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live from = mine(c, u, "liveId");
        Live to = lives.on(c.i("receiveLiveId", 0));
        if (from == null || to == null || to == from || !to.account.equals(c.p("receiveAccount"))) {
            return Reply.fail(NOT_ALLOWED, "This anchor is not on air");
        }
        if (from.type != 0 || to.type != 0) {
            return Reply.fail(NOT_ALLOWED, "PK is not open in this live");
        }
        if (pkIn(from) != null || pkIn(to) != null) {
            return Reply.fail(PK_BUSY, "This anchor is in a PK");
        }
        int log = lastPk.incrementAndGet();
        JsonObject msg = new JsonObject();
        msg.addProperty("im_code", 10092);
        msg.addProperty("logId", log);
        msg.addProperty("nickname", Lives.nick(u));
        msg.addProperty("liveId", from.id);
        invites.put(log, new int[] {from.id, to.id});
        if (!ImSocket.sendPrivate(to.account, msg.toString())) {
            invites.remove(log);
            return Reply.fail(NOT_ALLOWED, "This anchor is not online");
        }
        return Reply.ok("Invitation sent");
    }

    private Reply answerPk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live to = mine(c, u, "liveId");
        int[] invite = invites.remove(c.i("logId", 0));
        Live from = invite == null ? null : lives.on(invite[0]);
        if (to == null || from == null || invite[1] != to.id) {
            return Reply.fail(NOT_ALLOWED, "This invitation is over");
        }
        if (!c.b("isAgree")) {
            JsonObject msg = new JsonObject();
            msg.addProperty("im_code", 101412);
            ImSocket.sendPrivate(from.account, msg.toString());
            return Reply.ok("");
        }
        if (pkIn(from) != null || pkIn(to) != null) {
            return Reply.fail(PK_BUSY, "This anchor is in a PK");
        }
        start(c, newPk(from, to));
        return Reply.ok("");
    }

    /** The two sides of a PK and the seconds left of its phases, as InitiatePush reads them. */
    private JsonObject pkInfo(Call c, Pk pk) {
        String host = c.base().replaceAll("^http://|[:/].*$", "");
        JsonObject a = lives.user(pk.apply.account);
        JsonObject r = lives.user(pk.receive.account);
        JsonObject o = new JsonObject();
        o.addProperty("pk_id", pk.id);
        o.addProperty("applyAccount", pk.apply.account);
        o.addProperty("applyNickname", Lives.nick(a));
        o.addProperty("applyAvatar", Lives.avatar(c, a));
        o.addProperty("applyLiveId", pk.apply.id);
        o.addProperty("applyStreamId", pk.apply.stream);
        o.addProperty("applyPlayUrl", "rtmp://" + host + "/live/" + pk.apply.stream);
        o.addProperty("applyRankLevel", Lives.num(a, "level"));
        o.addProperty("account", pk.receive.account);
        o.addProperty("nickname", Lives.nick(r));
        o.addProperty("receviceNickname", Lives.nick(r));
        o.addProperty("receviceAvatar", Lives.avatar(c, r));
        o.addProperty("recevice_live_id", pk.receive.id);
        o.addProperty("receviceLiveId", pk.receive.id);
        o.addProperty("recevice_live_stream_id", pk.receive.stream);
        o.addProperty("recevicePlayUrl", "rtmp://" + host + "/live/" + pk.receive.stream);
        o.addProperty("receviceRankLevel", Lives.num(r, "level"));
        int gone = (int) ((System.currentTimeMillis() - pk.start) / 1000);
        o.addProperty("readinessSurplusTime", Math.max(0, PK_READY_SECONDS - gone));
        o.addProperty("pkSurplusTime", Math.max(0, PK_READY_SECONDS + PK_FIGHT_SECONDS - gone));
        o.addProperty("endSurplusTime", Math.max(0, PK_READY_SECONDS + PK_FIGHT_SECONDS + PK_TALK_SECONDS - gone));
        o.addProperty("vsTime", PK_VS_SECONDS);
        return o;
    }

    /** A PK message to one side: to its room, whose group its anchor is in. */
    private void tell(Live l, JsonObject msg) {
        lives.push(l, msg);
    }

    /** Type 0: the fight is over, 3: the caller's live gives up (isExit 1: and leaves), 1: the PK ends. */
    private Reply endPk(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Pk pk = pks.get(c.i("pk_id", 0));
        Live me = lives.liveOf(me(u));
        if (pk == null || pk.confirming != null || me == null || pk.apply != me && pk.receive != me) {
            return Reply.fail(NOT_ALLOWED, "This PK is over");
        }
        Live other = pk.apply == me ? pk.receive : pk.apply;
        int type = c.i("type", 0);
        if (type == 3) {
            if (c.i("surrender_live_id", 0) != me.id) {
                return Reply.fail(NOT_ALLOWED, "This is not your live");
            }
            if (pk.incr.isEmpty()) {
                score(pk, other);
                boolean exit = c.i("isExit", 0) == 1;
                int talk = exit ? 0 : PK_TALK_SECONDS;
                JsonObject lost = new JsonObject();
                lost.addProperty("im_code", 10132);
                lost.addProperty("aura_time", talk);
                lost.addProperty("isExit", exit ? 1 : 0);
                tell(me, lost);
                JsonObject won = lost.deepCopy();
                won.addProperty("im_code", 10133);
                won.addProperty("msg", Lives.nick(u) + " gave up the PK");
                tell(other, won);
                if (exit) {
                    finish(pk);
                }
            }
        } else if (pk.incr.isEmpty()) {
            int a = pk.apply.tickets - pk.applyTickets;
            int r = pk.receive.tickets - pk.receiveTickets;
            score(pk, a == r ? null : a > r ? pk.apply : pk.receive);
        }
        if (type == 1) {
            finish(pk);
        }
        return Reply.ok("");
    }

    /** Decides the fight: the winner (null: a draw) gains, the other loses, both as pk_score (never below 0). */
    private void score(Pk pk, Live winner) {
        for (Live l : List.of(pk.apply, pk.receive)) {
            int incr = winner == null ? 0 : winner == l ? PK_WIN_SCORE : PK_LOSS_SCORE;
            JsonObject a = lives.user(l.account);
            a.addProperty("pk_score", Math.max(0, Lives.num(a, "pk_score") + incr));
            pk.incr.put(l.id, incr);
        }
        if (winner != null) {
            Lives.add(lives.user(winner.account), "pk_wins", 1);
        }
    }

    /** Ends the PK: each side gets its score and the PKs it has left today. */
    private void finish(Pk pk) {
        if (pks.remove(pk.id) == null) {
            return;
        }
        if (pk.incr.isEmpty()) {
            score(pk, null);
        }
        for (Live l : List.of(pk.apply, pk.receive)) {
            pkOf.remove(l.id);
            JsonObject a = lives.user(l.account);
            JsonObject msg = new JsonObject();
            msg.addProperty("im_code", 10144);
            msg.addProperty("pk_id", pk.id);
            msg.addProperty("nowScore", Lives.num(a, "pk_score"));
            msg.addProperty("incrScore", pk.incr.get(l.id));
            msg.addProperty("rank_level", Lives.num(a, "level"));
            msg.addProperty("pkCount", PK_PER_DAY - pkToday.getOrDefault(l.account, 0));
            tell(l, msg);
        }
    }

    /** The shop store of the anchor, or null. */
    private JsonObject storeOf(String account) {
        for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("anchorId").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply roomGoodsList(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        int live = c.i("live_id", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int id = g.get("goods_commonId").getAsInt();
            if (roomGoods.getOrDefault(live, List.of()).contains(id)) {
                JsonObject o = ShopEndpoints.goods(server, c, g, null, 0);
                int storage = 0;
                for (JsonElement sku : g.getAsJsonArray("skus")) {
                    storage += sku.getAsJsonObject().get("goods_storage").getAsInt();
                }
                o.addProperty("goods_num", storage);
                o.addProperty("isMainCommodity", mainGoods.getOrDefault(live, 0) == id ? 1 : 0);
                o.addProperty("isAstrict", 0);
                list.add(o);
            }
        }
        return Reply.ok("").put("list", list).put("goods_count", list.size());
    }

    private Reply setMainGoods(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = own(c, u);
        int id = c.i("goods_commonId", 0);
        if (l == null || !roomGoods.getOrDefault(l.id, List.of()).contains(id)) {
            return Reply.fail(NOT_ALLOWED, "These goods are not on sale in your live");
        }
        if (c.i("type", 0) == 1) {
            mainGoods.put(l.id, id);
        } else {
            mainGoods.remove(l.id, id);
        }
        return Reply.ok("");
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
            if (pkOf.containsKey(l.id)) {
                finish(pkOf.get(l.id));
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("im_code", 1001);
            msg.addProperty("account", l.account);
            msg.addProperty("nickname", Lives.nick(u));
            msg.addProperty("audience_num", l.visitors.size());
            msg.addProperty("tickets", String.valueOf(l.tickets));
            lives.push(l, msg);
            Replay r = new Replay();
            r.id = l.id;
            r.account = l.account;
            r.title = l.title;
            r.cover = l.cover;
            r.start = l.start;
            r.end = System.currentTimeMillis();
            r.audience = l.visitors.size();
            keep(r);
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
