// Stand-in for the app's server (see AppServer): home and discovery: live lists and tags, search,
// host activities and rank lists.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

class HomeEndpoints implements AppServer.Area {
    private static final int LIST_FOLLOW = 1;
    private static final int LIST_NEW = 2;
    private static final int LIST_TAG = 5;
    private static final int LIST_PRIVACY = 11;
    private static final int LIST_GAME = 12;
    private static final int LIST_VOICE = 15;
    /** HostResult reads activity times as yyyyMMddHHmmss numbers. */
    private static final java.text.SimpleDateFormat STAMP = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
    private AppServer server;
    private Lives lives;
    /** Upcoming-live notices: id, account, live_time (yyyyMMddHHmmss). */
    private final List<JsonObject> notices = new ArrayList<>();
    private int lastNotice;

    @Override
    public void register(AppServer server) {
        this.server = server;
        lives = Lives.of(server);
        server.on("live/getRecommendLive", this::recommendLive);
        server.on("live/getLiveList", this::liveList);
        server.on("live/getLiveTags", this::liveTags);
        server.on("live/getGameCategory", this::gameCategory);
        server.on("live/getFollowList", this::followList);
        server.on("live/getLiveShowList", this::liveShowList);
        server.on("user/info/queryUserList", this::queryUsers);
        server.on("user/info/getRecommendAnchorList", this::recommendAnchors);
        server.on("task/getLoginRecommendAnchor", this::loginRecommend);
        server.on("task/getActivityList", this::activities);
        server.on("user/rank/ranking", this::ranking);
        server.on("rank/getPkRankList", this::pkRanking);
        server.on("live/getAdvanceNoticeListIndex", this::followedNotices);
        server.on("live/anchorLiveAdvanceNotice", this::anchorNotices);
        server.on("live/updateLiveAdvanceNotice", this::updateNotice);
        synchronized (notices) {
            notices.clear();
            for (JsonElement e : server.seed.getAsJsonArray("live_notices")) {
                notices.add(e.getAsJsonObject().deepCopy());
            }
            lastNotice = notices.size();
        }
    }

    private Reply recommendLive(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonArray tags = server.seed.getAsJsonArray("live_tags");
        return Reply.ok("").put("live_tags", tags).put("tags", tags);
    }

    private List<Live> select(Call c, String me, int type) {
        List<Live> list = new ArrayList<>();
        for (Live l : lives.onAir()) {
            boolean in = switch (type) {
                case LIST_FOLLOW -> lives.follows(me, l.account);
                case LIST_TAG -> l.tagId == c.i("tagId", 0);
                case LIST_PRIVACY -> l.pwdRoom();
                case LIST_VOICE -> l.property == 1;
                case LIST_GAME -> l.gameCategory > 0;
                default -> true;
            };
            if (in) {
                list.add(l);
            }
        }
        if (type == LIST_NEW) {
            list.sort(Comparator.comparingLong(l -> -l.start));
        }
        return list;
    }

    private Reply liveList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        return Reply.ok("").put("live_list", lives.items(c, select(c, me, c.i("type", 0)), me, c.i("index", 0), c.i("count", 20)))
                .put("banner_list", new JsonArray());
    }

    private Reply followList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        return Reply.ok("").put("live_list", lives.items(c, select(c, me, LIST_FOLLOW), me, 0, 100));
    }

    private Reply liveTags(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("live_tags")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tag_type").getAsInt() == LIST_TAG) {
                JsonObject o = new JsonObject();
                o.add("tagId", t.get("tagId"));
                o.add("tagName", t.get("tag_name"));
                list.add(o);
            }
        }
        return Reply.ok("").put("list", list);
    }

    private Reply gameCategory(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        return Reply.ok("").put("game_category", server.seed.getAsJsonArray("game_categories"));
    }

    private Reply liveShowList(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        JsonArray list = new JsonArray();
        for (Live l : lives.onAir()) {
            if (!l.paidRoom()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("account", l.account);
            o.addProperty("nickname", Lives.nick(lives.user(l.account)));
            o.addProperty("follow_state", lives.follows(me, l.account) ? 1 : 0);
            o.addProperty("title", l.title);
            o.addProperty("url", lives.item(c, l, me).get("live_cover").getAsString());
            o.addProperty("live_time", l.start);
            o.addProperty("type", l.type);
            list.add(o);
        }
        return Reply.ok("").put("liveShow_list", list);
    }

    /** InforListBean of a user. */
    private JsonObject listed(Call c, JsonObject u, String me) {
        String account = u.get("account").getAsString();
        JsonObject o = lives.person(c, account, me);
        Live l = lives.liveOf(account);
        o.addProperty("signature", u.has("signature") ? u.get("signature").getAsString() : "");
        o.addProperty("sex", Lives.num(u, "sex"));
        o.addProperty("userId", account);
        o.addProperty("liveState", l != null);
        o.addProperty("liveTitle", l == null ? "" : l.title);
        Set<String> managed = lives.managers.getOrDefault(me, Set.of());
        o.addProperty("isManager", managed.contains(account));
        o.addProperty("isBeBlack", false);
        return o;
    }

    private static JsonArray page(List<JsonObject> all, Call c) {
        JsonArray a = new JsonArray();
        int count = c.i("count", 20);
        for (int i = Math.max(0, c.i("index", 0)); i < all.size() && a.size() < count; i++) {
            a.add(all.get(i));
        }
        return a;
    }

    private Reply queryUsers(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String q = c.p("query").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : server.users.values()) {
            if (!q.isEmpty() && (u.get("account").getAsString().equals(q) || Lives.nick(u).toLowerCase().contains(q))) {
                found.add(listed(c, u, me.get("account").getAsString()));
            }
        }
        found.sort(Comparator.comparing(o -> o.get("account").getAsString()));
        return Reply.ok("").put("list", page(found, c));
    }

    private Reply recommendAnchors(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = me.get("account").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : server.users.values()) {
            if (u.get("is_anchor").getAsBoolean() && !u.get("account").getAsString().equals(mine)) {
                found.add(listed(c, u, mine));
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> !o.get("liveState").getAsBoolean())
                .thenComparing(o -> -lives.fans(o.get("account").getAsString())));
        return Reply.ok("").put("list", page(found, c));
    }

    /** The anchor on air with the most viewers, one the caller doesn't follow first; code 2 when none is on air. */
    private Reply loginRecommend(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        List<Live> on = lives.onAir();
        on.removeIf(l -> l.account.equals(me));
        on.sort(Comparator.comparing(l -> lives.follows(me, l.account)));
        if (on.isEmpty()) {
            return Reply.fail(2, "");
        }
        Reply r = Reply.ok("").put("follow_state", lives.follows(me, on.get(0).account) ? 1 : 0);
        for (Map.Entry<String, JsonElement> e : lives.item(c, on.get(0), me).entrySet()) {
            r.put(e.getKey(), e.getValue());
        }
        return r;
    }

    private Reply activities(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (c.i("type", 0) == 1 && a.get("end_time").getAsLong() < now) {
                continue;
            }
            for (String f : new String[]{"image_url", "live_image_url", "jump_url"}) {
                String v = a.get(f).getAsString();
                a.addProperty(f, v.isEmpty() || v.startsWith("http") ? v : c.base() + v);
            }
            a.addProperty("distance", Math.max(0, a.get("end_time").getAsLong() - now));
            a.addProperty("isActive", a.get("start_time").getAsLong() <= now && now < a.get("end_time").getAsLong());
            for (String f : new String[]{"start_time", "end_time"}) {
                a.addProperty(f, Long.parseLong(STAMP.format(new java.util.Date(a.get(f).getAsLong() * 1000))));
            }
            list.add(a);
        }
        return Reply.ok("").put("activity_list", list);
    }

    /** A rank list from a score of each account, with the caller's own entry. */
    private Reply ranked(Call c, Map<String, Integer> scores, String me, String field) {
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(scores.entrySet());
        sorted.removeIf(e -> e.getValue() <= 0);
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        JsonObject self = lives.person(c, me, me);
        self.addProperty("order", "-");
        self.addProperty(field, 0);
        for (int i = 0; i < sorted.size() && i < 50; i++) {
            JsonObject o = lives.person(c, sorted.get(i).getKey(), me);
            o.addProperty("order", String.valueOf(i + 1));
            o.addProperty(field, sorted.get(i).getValue());
            list.add(o);
            if (sorted.get(i).getKey().equals(me)) {
                self = o;
            }
        }
        return Reply.ok("").put("list", list).put("self", self);
    }

    private Reply ranking(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        int type = c.i("ranking_type", 0);
        Map<String, Integer> scores = new ConcurrentHashMap<>();
        for (JsonObject x : server.users.values()) {
            String a = x.get("account").getAsString();
            scores.put(a, type == 2 ? Lives.num(x, "sent") : type == 4 ? Lives.num(x, "tickets") : lives.fans(a));
        }
        return ranked(c, scores, u.get("account").getAsString(), "qty");
    }

    private Reply pkRanking(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Map<String, Integer> scores = new ConcurrentHashMap<>();
        for (JsonObject x : server.users.values()) {
            scores.put(x.get("account").getAsString(), Lives.num(x, "pk_wins"));
        }
        return ranked(c, scores, u.get("account").getAsString(), "pkScore");
    }

    private JsonArray noticesOf(String account) {
        String now = STAMP.format(new java.util.Date());
        JsonArray list = new JsonArray();
        synchronized (notices) {
            for (JsonObject n : notices) {
                if (n.get("account").getAsString().equals(account) && n.get("live_time").getAsString().compareTo(now) > 0) {
                    JsonObject o = new JsonObject();
                    o.add("id", n.get("id"));
                    o.add("live_time", n.get("live_time"));
                    list.add(o);
                }
            }
        }
        return list;
    }

    private Reply anchorNotices(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        return Reply.ok("").put("advanceNotice_list", noticesOf(c.p("account")));
    }

    /** type 0 adds a notice at live_time, type 2 removes the caller's notice id. */
    private Reply updateNotice(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        String time = c.p("live_time");
        synchronized (notices) {
            if (c.i("type", -1) == 0) {
                if (!u.get("is_anchor").getAsBoolean()) {
                    return Reply.fail(2, "Only anchors can announce a live");
                }
                if (!time.matches("\\d{14}") || time.compareTo(STAMP.format(new java.util.Date())) <= 0) {
                    return Reply.fail(2, "Pick a time to come");
                }
                JsonObject n = new JsonObject();
                n.addProperty("id", ++lastNotice);
                n.addProperty("account", me);
                n.addProperty("live_time", time);
                notices.add(n);
            } else if (c.i("type", -1) == 2) {
                notices.removeIf(n -> n.get("id").getAsInt() == c.i("id", 0) && n.get("account").getAsString().equals(me));
            } else {
                return Reply.fail(2, "Unknown type");
            }
        }
        return Reply.ok("").put("advanceNotice_list", noticesOf(me));
    }

    /** The notices of the anchors the caller follows, soonest first. */
    private Reply followedNotices(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        String me = u.get("account").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : server.users.values()) {
            String a = x.get("account").getAsString();
            if (!lives.follows(me, a)) {
                continue;
            }
            for (JsonElement e : noticesOf(a)) {
                JsonObject o = new JsonObject();
                o.addProperty("account", a);
                o.addProperty("nickname", Lives.nick(x));
                o.addProperty("pichead_url", Lives.avatar(c, x));
                o.addProperty("area", "");
                o.add("notice_time", e.getAsJsonObject().get("live_time"));
                o.addProperty("isBeBlack", false);
                found.add(o);
            }
        }
        found.sort(Comparator.comparing(o -> o.get("notice_time").getAsString()));
        return Reply.ok("").put("list", found);
    }
}
