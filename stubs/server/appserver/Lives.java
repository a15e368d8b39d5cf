// Stand-in for the app's server (see AppServer): the state shared by the home, live-room and broadcasting areas:
// live rooms, follows, room managers, and the messages of each room.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer.Call;

class Lives {
    private static final Map<AppServer, Lives> ALL = new WeakHashMap<>();
    final AppServer server;
    final Map<Integer, Live> lives = new ConcurrentHashMap<>();
    /** Room managers of each anchor. */
    final Map<String, Set<String>> managers = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger(100);

    private Lives(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("lives")) {
            JsonObject o = e.getAsJsonObject();
            Live l = open(o.get("account").getAsString(), "");
            l.title = o.get("live_title").getAsString();
            l.cover = o.get("live_cover").getAsString();
            l.tagId = o.get("tagId").getAsInt();
            l.tagName = o.get("tag_name").getAsString();
            l.type = o.get("live_type").getAsInt();
            l.ticket = o.get("live_ticket").getAsInt();
        }
    }

    static synchronized Lives of(AppServer server) {
        return ALL.computeIfAbsent(server, Lives::new);
    }

    static final class Live {
        final int id;
        final String account;
        final String stream;
        final long start = System.currentTimeMillis();
        String title = "";
        String cover = "";
        String city = "";
        String tagName = "";
        String announcement = "";
        String pwd = "";
        /** The viewer linked with the anchor, and his stream. */
        String linker = "";
        String linkStream = "";
        int tagId;
        int type;
        int ticket;
        int property;
        int gameCategory;
        boolean horizontal;
        boolean paused;
        boolean ended;
        /** Its replay is kept: it still takes likes and gifts. */
        boolean replayed;
        int likes;
        int tickets;
        final Set<String> viewers = ConcurrentHashMap.newKeySet();
        final Set<String> visitors = ConcurrentHashMap.newKeySet();
        final Set<String> paid = ConcurrentHashMap.newKeySet();
        final Set<String> banned = ConcurrentHashMap.newKeySet();
        final Set<String> kicked = ConcurrentHashMap.newKeySet();
        /** Diamonds each sender gave in this live. */
        final Map<String, Integer> given = new ConcurrentHashMap<>();
        /** Messages kept while the IM socket is not there. */
        final List<String> messages = new ArrayList<>();
        JsonObject guess;
        final Map<String, Integer> bets = new ConcurrentHashMap<>();

        Live(int id, String account, String stream) {
            this.id = id;
            this.account = account;
            this.stream = stream;
        }

        boolean paidRoom() {
            return type == 15 || type == 1511;
        }

        boolean pwdRoom() {
            return type == 11 || type == 1511;
        }
    }

    Live open(String account, String stream) {
        for (Live l : lives.values()) {
            if (l.account.equals(account) && !l.ended) {
                l.ended = true;
            }
        }
        int id = lastId.incrementAndGet();
        Live l = new Live(id, account, stream.isEmpty() ? account + "_" + id : stream);
        lives.put(id, l);
        return l;
    }

    /** The live of the id if it is on, else null. */
    Live on(int id) {
        Live l = lives.get(id);
        return l == null || l.ended ? null : l;
    }

    /** The live of the id if it is on or its replay is kept, else null. */
    Live onOrReplayed(int id) {
        Live l = lives.get(id);
        return l == null || l.ended && !l.replayed ? null : l;
    }

    Live liveOf(String account) {
        for (Live l : lives.values()) {
            if (l.account.equals(account) && !l.ended) {
                return l;
            }
        }
        return null;
    }

    List<Live> onAir() {
        List<Live> list = new ArrayList<>();
        for (Live l : lives.values()) {
            if (!l.ended) {
                list.add(l);
            }
        }
        list.sort(Comparator.comparingInt((Live l) -> -l.viewers.size()).thenComparingLong(l -> -l.start));
        return list;
    }

    JsonObject user(String account) {
        return server.users.get(account);
    }

    static String avatar(Call c, JsonObject u) {
        String a = u == null ? "" : u.get("avatar").getAsString();
        return a.isEmpty() || a.startsWith("http") ? a : c.base() + a;
    }

    static String nick(JsonObject u) {
        return u == null ? "" : u.get("nickname").getAsString();
    }

    static int num(JsonObject u, String field) {
        return u != null && u.has(field) ? u.get(field).getAsInt() : 0;
    }

    static void add(JsonObject u, String field, int amount) {
        u.addProperty(field, num(u, field) + amount);
    }

    /** Follows are kept on each user as the array "follows" (see ProfileEndpoints). */
    boolean follows(String who, String whom) {
        JsonObject u = who == null ? null : user(who);
        return u != null && u.has("follows") && u.getAsJsonArray("follows").contains(new JsonPrimitive(whom));
    }

    int fans(String account) {
        int n = 0;
        for (String a : server.users.keySet()) {
            n += follows(a, account) ? 1 : 0;
        }
        return n;
    }

    int following(String account) {
        JsonObject u = user(account);
        return u != null && u.has("follows") ? u.getAsJsonArray("follows").size() : 0;
    }

    /** Diamonds each sender gave the account in its lives started since the time (ms). */
    Map<String, Integer> given(String account, long since) {
        Map<String, Integer> given = new java.util.HashMap<>();
        for (Live l : lives.values()) {
            if (l.account.equals(account) && l.start >= since) {
                l.given.forEach((k, v) -> given.merge(k, v, Integer::sum));
            }
        }
        return given;
    }

    boolean manages(Live l, String account) {
        return l.account.equals(account) || managers.getOrDefault(l.account, Set.of()).contains(account);
    }

    /** The LiveItemBean of a live, as the viewer me sees it. */
    JsonObject item(Call c, Live l, String me) {
        JsonObject u = user(l.account);
        String host = c.base().replaceAll("^http://|[:/].*$", "");
        JsonObject o = new JsonObject();
        o.addProperty("live_id", l.id);
        o.addProperty("account", l.account);
        o.addProperty("nickname", nick(u));
        o.addProperty("pic_head_low", avatar(c, u));
        o.addProperty("pic_head_high", avatar(c, u));
        o.addProperty("live_stream_id", l.stream);
        o.addProperty("live_title", l.title);
        o.addProperty("live_cover", l.cover.isEmpty() || l.cover.startsWith("http") ? l.cover : c.base() + l.cover);
        o.addProperty("audience_num", l.viewers.size());
        o.addProperty("live_type", l.type);
        o.addProperty("live_property", l.property);
        o.addProperty("live_ticket", l.ticket);
        o.addProperty("city", l.city);
        o.addProperty("area", l.city);
        o.addProperty("tag_name", l.tagName);
        o.addProperty("rank_level", num(u, "level"));
        o.addProperty("is_horizontal", l.horizontal);
        o.addProperty("status", l.ended ? 0 : 1);
        o.addProperty("live_start", l.start);
        o.addProperty("like_count", l.likes);
        o.addProperty("live_rtmp_url", "rtmp://" + host + "/live/" + l.stream);
        o.addProperty("show_live_rtmp_url", "rtmp://" + host + "/live/" + l.stream);
        o.addProperty("live_flv_url", "http://" + host + "/live/" + l.stream + ".flv");
        o.addProperty("game_type", l.gameCategory > 0 ? 1 : 0);
        o.addProperty("isBeBlack", false);
        return o;
    }

    JsonArray items(Call c, List<Live> list, String me, int index, int count) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, index); i < list.size() && a.size() < (count > 0 ? count : 20); i++) {
            a.add(item(c, list.get(i), me));
        }
        return a;
    }

    static String group(Live l) {
        return "live_" + l.id;
    }

    /** A room message: pushed through the IM socket to the room's group. */
    void push(Live l, JsonObject msg) {
        msg.addProperty("live_id", l.id);
        synchronized (l.messages) {
            l.messages.add(msg.toString());
        }
        ImSocket.sendRoom(group(l), msg.toString());
    }

    /** A user as InforListBean / RoomPeopleItem / Manager / RankItem read it. */
    JsonObject person(Call c, String account, String me) {
        JsonObject u = user(account);
        JsonObject o = new JsonObject();
        o.addProperty("account", account);
        o.addProperty("nickname", nick(u));
        o.addProperty("pic_head_low", avatar(c, u));
        o.addProperty("pic_head_high", avatar(c, u));
        o.addProperty("avatar", avatar(c, u));
        o.addProperty("level", num(u, "level"));
        o.addProperty("follow_state", me != null && follows(me, account) ? 1 : 0);
        return o;
    }
}
