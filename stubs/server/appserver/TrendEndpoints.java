// Stand-in for the app's server (see AppServer): trends (post/*): lists, posting and editing, likes,
// shares, collections, reports, blocking, deletion and comments, plus live/server/operate.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class TrendEndpoints implements AppServer.Area {
    private static final int HOT = 1;
    private static final int VIDEO = 2;
    private static final int UNCOLLECT = 1;
    private static final int CHECKED = 1;
    private static final long DAY_MS = 24L * 3600 * 1000;
    private final List<JsonObject> posts = new CopyOnWriteArrayList<>();
    private AppServer server;
    private int lastId;

    @Override
    public void register(AppServer server) {
        this.server = server;
        // One instance serves every server started in this process: each starts from the seed.
        posts.clear();
        lastId = 0;
        if (server.seed.has("posts")) {
            for (JsonElement e : server.seed.getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                stamp(p);
                lastId = Math.max(lastId, num(p, "post_id"));
                for (JsonElement m : ProfileEndpoints.list(p, "comments")) {
                    stamp(m.getAsJsonObject());
                    lastId = Math.max(lastId, num(m.getAsJsonObject(), "comment_id"));
                }
                posts.add(p);
            }
        }
        for (String path : new String[]{"getHotPost", "getRecommendPost", "getFollowPost", "getUserPostList"}) {
            server.on("post/" + path, c -> list(c, path));
        }
        server.on("post/getPostInfo", this::info);
        server.on("post/submit", c -> save(c, null));
        server.on("post/updatePost", c -> save(c, post(c.i("post_id", -1))));
        server.on("post/like", this::like);
        server.on("post/dislike", this::dislike);
        server.on("post/share", this::share);
        server.on("post/collectPost", this::collect);
        server.on("post/delPost", this::delete);
        server.on("post/reportPost", this::report);
        server.on("post/blockPost", this::block);
        server.on("post/getGiftBox", this::giftBox);
        server.on("post/getCommentList", this::comments);
        server.on("post/comment", this::comment);
        server.on("post/delComment", this::delComment);
        server.on("post/comment/like", this::likeComment);
        server.on("post/checkCommenSucceed", this::approveComments);
        server.on("post/checkCommenRefuse", this::refuseComment);
        server.on("live/server/operate", this::operate);
    }

    private static void stamp(JsonObject o) {
        o.addProperty("time", System.currentTimeMillis() - num(o, "age_min") * 60000L);
    }

    private static int num(JsonObject o, String f) {
        return ProfileEndpoints.num(o, f);
    }

    private static String str(JsonObject o, String f) {
        return ProfileEndpoints.str(o, f);
    }

    static int countBy(AppServer server, String account) {
        for (AppServer.Area a : server.areas) {
            if (a instanceof TrendEndpoints) {
                return (int) ((TrendEndpoints) a).posts.stream().filter(p -> str(p, "account").equals(account)).count();
            }
        }
        return 0;
    }

    private JsonObject post(int id) {
        for (JsonObject p : posts) {
            if (num(p, "post_id") == id) {
                return p;
            }
        }
        return null;
    }

    private static boolean expired(JsonObject p) {
        int days = num(p, "expiry_time");
        return days > 0 && System.currentTimeMillis() - p.get("time").getAsLong() > days * DAY_MS;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private JsonObject comment(Call c, JsonObject me, JsonObject p, JsonObject m) {
        JsonObject u = server.users.get(str(m, "account"));
        JsonObject o = u == null ? new JsonObject() : ProfileEndpoints.card(c, u);
        o.addProperty("avatar", u == null ? "" : o.get("pic_head_low").getAsString());
        o.addProperty("post_content", str(m, "content"));
        JsonObject replied = comment(p, num(m, "reply_id"));
        JsonObject ru = replied == null ? null : server.users.get(str(replied, "account"));
        o.addProperty("reply_nickname", ru == null ? "" : str(ru, "nickname"));
        o.addProperty("post_time", time(m.get("time").getAsLong()));
        o.addProperty("post_id", num(p, "post_id"));
        o.addProperty("comment_id", num(m, "comment_id"));
        o.addProperty("like_count", ProfileEndpoints.list(m, "likes").size());
        o.addProperty("is_Like", ProfileEndpoints.in(m, "likes", str(me, "account")));
        o.addProperty("check_status", num(m, "check_status"));
        o.addProperty("follow_state", ProfileEndpoints.followState(me, str(m, "account")));
        return o;
    }

    private static JsonObject comment(JsonObject p, int id) {
        for (JsonElement e : ProfileEndpoints.list(p, "comments")) {
            if (num(e.getAsJsonObject(), "comment_id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject item(Call c, JsonObject me, JsonObject p) {
        String account = str(p, "account");
        String mine = str(me, "account");
        JsonObject u = server.users.get(account);
        JsonObject o = new JsonObject();
        o.addProperty("post_id", num(p, "post_id"));
        o.addProperty("account", account);
        o.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        o.addProperty("avatar", u == null ? "" : ProfileEndpoints.pic(c, str(u, "avatar")));
        o.addProperty("level", u == null ? 0 : num(u, "level"));
        o.addProperty("sex", u == null ? 0 : num(u, "sex"));
        o.addProperty("post_content", str(p, "content"));
        o.addProperty("post_title", str(p, "title"));
        o.addProperty("nicknameInfo", str(p, "nicknameInfo"));
        o.addProperty("type", num(p, "type"));
        o.addProperty("city", str(p, "city"));
        JsonArray images = new JsonArray();
        for (JsonElement e : ProfileEndpoints.list(p, "images")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            for (String f : new String[]{"url", "low_url", "video_url"}) {
                img.addProperty(f, ProfileEndpoints.pic(c, str(img, f)));
            }
            images.add(img);
        }
        boolean video = num(p, "type") == VIDEO;
        o.add("post_images", video ? new JsonArray() : images);
        o.add("post_video", video ? images : new JsonArray());
        o.addProperty("post_time", time(p.get("time").getAsLong()));
        o.addProperty("like_count", ProfileEndpoints.list(p, "likes").size());
        o.addProperty("dislike_count", ProfileEndpoints.list(p, "dislikes").size());
        o.addProperty("is_like", ProfileEndpoints.in(p, "likes", mine));
        o.addProperty("dislike", ProfileEndpoints.in(p, "dislikes", mine));
        o.addProperty("share_count", num(p, "shares"));
        o.addProperty("isCollect", ProfileEndpoints.in(p, "collectors", mine));
        o.addProperty("follow_state", ProfileEndpoints.followState(me, account));
        o.addProperty("isBeBlack", u != null && ProfileEndpoints.in(u, "black", mine));
        o.addProperty("is_expiry_post", num(p, "expiry_time") > 0);
        JsonArray shown = new JsonArray();
        int count = 0;
        for (JsonElement e : ProfileEndpoints.list(p, "comments")) {
            JsonObject m = e.getAsJsonObject();
            if (visible(m, p, mine)) {
                count++;
                if (shown.size() < 2) {
                    shown.add(comment(c, me, p, m));
                }
            }
        }
        o.addProperty("comment_count", count);
        o.add("comment_list", shown);
        return o;
    }

    /** A comment is shown once the poster approved it, and always to its writer and to the poster. */
    private static boolean visible(JsonObject m, JsonObject p, String viewer) {
        return num(m, "check_status") == CHECKED || viewer.equals(str(m, "account")) || viewer.equals(str(p, "account"));
    }

    private Reply list(Call c, String path) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String mine = str(me, "account");
        String of = c.p("account");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : posts) {
            String a = str(p, "account");
            boolean keep = switch (path) {
                case "getFollowPost" -> ProfileEndpoints.in(me, "follows", a) || a.equals(mine);
                case "getUserPostList" -> ProfileEndpoints.in(p, "collectors", mine);
                case "getRecommendPost" -> !a.equals(mine) && num(p, "post_id") != c.i("post_id", 0);
                default -> of.isEmpty() || a.equals(of);
            };
            if (keep && (a.equals(mine) || !expired(p) && !ProfileEndpoints.in(me, "black", a)
                    && !ProfileEndpoints.in(me, "blocked_posters", a) && !ProfileEndpoints.in(p, "reporters", mine))) {
                found.add(p);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(p -> -p.get("time").getAsLong());
        found.sort(c.i("type", 0) == HOT && "getHotPost".equals(path)
                ? Comparator.<JsonObject>comparingInt(p -> -ProfileEndpoints.list(p, "likes").size()).thenComparing(newest) : newest);
        JsonArray all = new JsonArray();
        for (JsonObject p : found) {
            all.add(item(c, me, p));
        }
        return Reply.ok("").put("list", ProfileEndpoints.page(all, c));
    }

    private Reply info(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject p = post(c.i("post_id", -1));
        if (p == null) {
            return Reply.fail(7201, "This post has been deleted");
        }
        Reply r = Reply.ok("");
        for (var e : item(c, me, p).entrySet()) {
            r.put(e.getKey(), e.getValue());
        }
        return r;
    }

    private static JsonArray images(String raw) {
        if (raw.isEmpty()) {
            return new JsonArray();
        }
        String json = raw.startsWith("%") ? URLDecoder.decode(raw, StandardCharsets.UTF_8) : raw;
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private synchronized Reply save(Call c, JsonObject p) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        boolean isNew = p == null;
        if (!isNew && !str(p, "account").equals(str(me, "account"))) {
            return Reply.fail(7202, "You can only edit your own posts");
        }
        JsonArray images = images(c.p("images"));
        if (c.p("content").isEmpty() && images.isEmpty()) {
            return Reply.fail(7211, "Write something or add a picture");
        }
        if (isNew) {
            p = new JsonObject();
            p.addProperty("post_id", ++lastId);
            p.addProperty("account", str(me, "account"));
            p.addProperty("time", System.currentTimeMillis());
            p.addProperty("city", c.p("city"));
            p.addProperty("expiry_time", c.i("expiry_time", 0));
            p.addProperty("mentions", c.p("mentions"));
            posts.add(p);
            ProfileEndpoints.did(server, me, "post_trend");
        }
        p.addProperty("content", c.p("content"));
        p.addProperty("title", c.p("title"));
        // An edit sends type 0: the post keeps its kind.
        p.addProperty("type", c.i("type", 0) == 0 && !isNew ? num(p, "type") : c.i("type", 0));
        p.add("images", images);
        p.addProperty("nicknameInfo", c.p("userInfo"));
        return Reply.ok(isNew ? "Posted" : "Saved").put("post_id", num(p, "post_id"));
    }

    private interface PostAction {
        Reply apply(JsonObject me, JsonObject post, String mine);
    }

    private Reply onPost(Call c, PostAction action) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject p = post(c.i("post_id", -1));
        if (p == null) {
            return Reply.fail(7201, "This post has been deleted");
        }
        synchronized (p) {
            return action.apply(me, p, str(me, "account"));
        }
    }

    private Reply like(Call c) {
        return onPost(c, (me, p, mine) -> {
            ProfileEndpoints.set(p, "likes", mine, c.b("is_like"));
            if (c.b("is_like")) {
                ProfileEndpoints.set(p, "dislikes", mine, false);
            }
            if (!c.b("is_like")) {
                return Reply.ok("");
            }
            JsonObject u = server.users.get(str(p, "account"));
            JsonObject share = new JsonObject();
            share.addProperty("title", "Share " + (u == null ? "this" : str(u, "nickname") + "'s") + " post with your friends");
            share.addProperty("content", str(p, "content"));
            share.addProperty("icon_url", u == null ? "" : ProfileEndpoints.pic(c, str(u, "avatar")));
            share.addProperty("link_url", c.base() + "share/post/" + num(p, "post_id"));
            return Reply.ok("").put("share_content", share);
        });
    }

    private Reply dislike(Call c) {
        return onPost(c, (me, p, mine) -> {
            ProfileEndpoints.set(p, "dislikes", mine, c.b("dislike"));
            if (c.b("dislike")) {
                ProfileEndpoints.set(p, "likes", mine, false);
            }
            return Reply.ok("");
        });
    }

    private Reply share(Call c) {
        return onPost(c, (me, p, mine) -> {
            p.addProperty("shares", num(p, "shares") + 1);
            return Reply.ok("Shared");
        });
    }

    private Reply collect(Call c) {
        return onPost(c, (me, p, mine) -> {
            boolean on = c.i("type", 0) != UNCOLLECT;
            ProfileEndpoints.set(p, "collectors", mine, on);
            return Reply.ok(on ? "Collected" : "Removed from your collection");
        });
    }

    private Reply delete(Call c) {
        return onPost(c, (me, p, mine) -> {
            if (!str(p, "account").equals(mine)) {
                return Reply.fail(7202, "You can only delete your own posts");
            }
            posts.remove(p);
            return Reply.ok("Deleted");
        });
    }

    private Reply report(Call c) {
        return onPost(c, (me, p, mine) -> {
            ProfileEndpoints.set(p, "reporters", mine, true);
            AppServer.say("post " + num(p, "post_id") + " reported by " + mine);
            return Reply.ok("Reported");
        });
    }

    private Reply block(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        if (!server.users.containsKey(c.p("account"))) {
            return Reply.fail(1001, "This account does not exist");
        }
        ProfileEndpoints.set(me, "blocked_posters", c.p("account"), true);
        return Reply.ok("You will no longer see these posts");
    }

    private Reply giftBox(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        return Reply.ok("").put("describe_task", server.seed.get("trend_gift_box").getAsString())
                .put("my_diamonds", num(me, "diamonds"));
    }

    private Reply comments(Call c) {
        return onPost(c, (me, p, mine) -> {
            JsonArray all = new JsonArray();
            JsonArray my = new JsonArray();
            for (JsonElement e : ProfileEndpoints.list(p, "comments")) {
                JsonObject m = e.getAsJsonObject();
                if (visible(m, p, mine)) {
                    (str(m, "account").equals(mine) ? my : all).add(comment(c, me, p, m));
                }
            }
            // The viewer's own comments come apart, once, above the others.
            return Reply.ok("").put("commentNums", all.size() + my.size()).put("list", ProfileEndpoints.page(all, c))
                    .put("mylist", c.i("index", 0) == 0 ? my : new JsonArray());
        });
    }

    private Reply comment(Call c) {
        return onPost(c, (me, p, mine) -> {
            if (c.p("content").isEmpty()) {
                return Reply.fail(1010, "Write a comment first");
            }
            JsonObject m = new JsonObject();
            synchronized (this) {
                m.addProperty("comment_id", ++lastId);
            }
            m.addProperty("account", mine);
            m.addProperty("content", c.p("content"));
            m.addProperty("reply_id", c.i("reply_id", 0));
            m.addProperty("time", System.currentTimeMillis());
            boolean own = str(p, "account").equals(mine);
            m.addProperty("check_status", own ? CHECKED : 0);
            ProfileEndpoints.list(p, "comments").add(m);
            return Reply.ok("Commented").put("tip_title", own ? "" : "Comment sent")
                    .put("tip_content", own ? "" : "It will be shown once the poster approves it");
        });
    }

    private Reply delComment(Call c) {
        return onPost(c, (me, p, mine) -> {
            JsonObject m = comment(p, c.i("comment_id", -1));
            if (m == null) {
                return Reply.fail(7203, "This comment has been deleted");
            }
            if (!str(m, "account").equals(mine) && !str(p, "account").equals(mine)) {
                return Reply.fail(7202, "You cannot delete this comment");
            }
            ProfileEndpoints.list(p, "comments").remove(m);
            return Reply.ok("Deleted");
        });
    }

    private Reply likeComment(Call c) {
        return onPost(c, (me, p, mine) -> {
            JsonObject m = comment(p, c.i("comment_id", -1));
            if (m == null) {
                return Reply.fail(7203, "This comment has been deleted");
            }
            ProfileEndpoints.set(m, "likes", mine, !ProfileEndpoints.in(m, "likes", mine));
            return Reply.ok("");
        });
    }

    private Reply approveComments(Call c) {
        return onPost(c, (me, p, mine) -> {
            if (!str(p, "account").equals(mine)) {
                return Reply.fail(7202, "Only the poster can approve comments");
            }
            for (String id : c.p("comment_ids").split(",")) {
                JsonObject m = id.isBlank() ? null : comment(p, Integer.parseInt(id.trim()));
                if (m != null) {
                    m.addProperty("check_status", CHECKED);
                }
            }
            return Reply.ok("Approved");
        });
    }

    private Reply refuseComment(Call c) {
        return onPost(c, (me, p, mine) -> {
            JsonObject m = comment(p, c.i("comment_id", -1));
            if (m == null || !str(p, "account").equals(mine)) {
                return Reply.fail(7202, "Only the poster can refuse comments");
            }
            ProfileEndpoints.list(p, "comments").remove(m);
            return Reply.ok("Refused");
        });
    }

    private Reply operate(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String key = "operate_" + c.i("type", 0);
        me.addProperty(key, num(me, key) + 1);
        return Reply.ok("");
    }
}
