// Stand-in for the app's server (see AppServer): link-mic in the live room. A viewer asks (1009 to the anchor), the
// anchor accepts (1010) or refuses (1011) him, the accepted one starts the link with his stream (1012 to the room),
// the anchor or the linker ends it (1013 to the room).
package appserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

class LinkEndpoints implements AppServer.Area {
    private static final int ENDED = 2005;
    private static final int REFUSED = 1050;
    private Lives lives;

    /** The one asking or linked in a live: accepted by its anchor, then linked (Live.linker, Live.linkStream). */
    private static final class Link {
        final String account;
        boolean accepted;

        Link(String account) {
            this.account = account;
        }
    }

    private final Map<Integer, Link> links = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer server) {
        lives = Lives.of(server);
        links.clear();
        server.on("live/applyLink", this::apply);
        server.on("live/acceptLink", this::accept);
        server.on("live/startLink", this::start);
        server.on("live/endLink", this::end);
    }

    private static String me(JsonObject u) {
        return u.get("account").getAsString();
    }

    private JsonObject msg(Call c, String account, int code) {
        JsonObject msg = lives.person(c, account, null);
        msg.addProperty("im_code", code);
        return msg;
    }

    private Reply apply(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "This live has ended");
        }
        if (!l.viewers.contains(me(u))) {
            return Reply.fail(REFUSED, "You are not in this room");
        }
        if (links.putIfAbsent(l.id, new Link(me(u))) != null) {
            return Reply.fail(REFUSED, "The anchor is busy with another link");
        }
        JsonObject msg = msg(c, me(u), 1009);
        msg.addProperty("live_id", l.id);
        ImSocket.sendPrivate(l.account, msg.toString());
        return Reply.ok("");
    }

    /** The caller's own live of the request's live_id, or null. */
    private Live own(Call c) {
        Live l = lives.on(c.i("live_id", 0));
        return l != null && l.account.equals(me(c.user())) ? l : null;
    }

    private Reply accept(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Live l = own(c);
        Link link = l == null ? null : links.get(l.id);
        if (link == null || link.accepted) {
            return Reply.fail(REFUSED, "No link request to answer");
        }
        String nick = Lives.nick(c.user());
        JsonObject msg = msg(c, me(c.user()), c.b("accept") ? 1010 : 1011);
        msg.addProperty("live_id", l.id);
        if (c.b("accept")) {
            link.accepted = true;
            msg.addProperty("msg", nick + " accepted your link request");
        } else {
            links.remove(l.id);
            msg.addProperty("msg", nick + " declined your link request");
        }
        ImSocket.sendPrivate(link.account, msg.toString());
        return Reply.ok("");
    }

    private Reply start(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        Link link = l == null ? null : links.get(l.id);
        if (link == null || !link.accepted || !l.linkStream.isEmpty()
                || !link.account.equals(me(u)) && !l.account.equals(me(u))) {
            return Reply.fail(REFUSED, "This link is not accepted");
        }
        if (c.p("link_live_stream_id").isEmpty()) {
            return Reply.fail(REFUSED, "No stream to link");
        }
        l.linker = link.account;
        l.linkStream = c.p("link_live_stream_id");
        JsonObject msg = msg(c, link.account, 1012);
        msg.addProperty("link_live_stream_id", l.linkStream);
        lives.push(l, msg);
        return Reply.ok("");
    }


    private Reply end(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        Link link = l == null ? null : links.get(l.id);
        if (link == null || l.linkStream.isEmpty() || !link.account.equals(me(u)) && !l.account.equals(me(u))) {
            return Reply.fail(REFUSED, "No link to end");
        }
        links.remove(l.id);
        JsonObject msg = msg(c, link.account, 1013);
        msg.addProperty("link_live_stream_id", l.linkStream);
        l.linker = "";
        l.linkStream = "";
        lives.push(l, msg);
        return Reply.ok("");
    }
}
