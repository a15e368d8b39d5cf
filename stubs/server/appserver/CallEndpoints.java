// Stand-in for the app's server (see AppServer): one-to-one paid voice calls (which anchors take calls, their
// price and title, the calls placed and answered, diamonds exchanged into call credit) and the answers to
// video-chat requests.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class CallEndpoints implements AppServer.Area {
    private static final int OFFLINE = 0;
    private static final int ONLINE = 1;
    private static final int BUSY = 2;
    private AppServer server;
    /** Calls placed: id, from, to, fee, state (calling, talking, refused, ended). */
    private final List<JsonObject> calls = new ArrayList<>();
    /** Video-chat requests by room: from, to, stream_id, state (waiting, accepted, refused). */
    private final List<JsonObject> videoChats = new ArrayList<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        calls.clear();
        videoChats.clear();
        for (JsonElement e : server.seed.getAsJsonArray("video_chat_requests")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("state", "waiting");
            videoChats.add(r);
        }
        server.on("live/getVoiceAnchorList", this::anchorList);
        server.on("live/voiceAnchorStatus", this::anchorStatus);
        server.on("live/updVoiceSet", this::updSet);
        server.on("live/sendVoiceRequest", this::sendRequest);
        server.on("live/answerOrRefuse", this::answer);
        server.on("live/checkVoiceCallStatus", this::checkStatus);
        server.on("live/videoChat/accept", this::acceptVideoChat);
        server.on("live/getVoiceExchangeInfo", this::exchangeInfo);
        server.on("live/exchangeVoiceFee", this::exchange);
    }

    /** The call settings of a voice anchor, or null for anyone else. */
    static JsonObject setting(JsonObject u) {
        return u.has("voice_call") ? u.getAsJsonObject("voice_call") : null;
    }

    private Reply anchorList(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : server.users.values()) {
            JsonObject s = setting(u);
            if (s == null || u == me || s.get("status").getAsInt() == OFFLINE) {
                continue;
            }
            String avatar = u.get("avatar").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("account", u.get("account").getAsString());
            a.addProperty("nickname", u.get("nickname").getAsString());
            a.addProperty("pic_head_low", avatar.isEmpty() ? "" : c.base() + avatar);
            a.addProperty("status", s.get("status").getAsInt());
            a.addProperty("area", ProfileEndpoints.str(s, "area"));
            a.addProperty("title", ProfileEndpoints.str(s, "title"));
            a.addProperty("fee", s.get("fee").getAsInt());
            list.add(a);
        }
        return Reply.ok("").put("list", list);
    }

    private Reply anchorStatus(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject to = server.users.get(c.p("toAccount"));
        if (to == null) {
            return Reply.fail(1002, "No such user");
        }
        JsonObject s = setting(to);
        return Reply.ok("").put("isVoiceAnchor", s != null)
                .put("title", s == null ? "" : ProfileEndpoints.str(s, "title"))
                .put("status", s == null ? OFFLINE : s.get("status").getAsInt())
                .put("fee", s == null ? 0 : s.get("fee").getAsInt())
                .put("myDiamonds", me.get("diamonds").getAsInt());
    }

    private Reply updSet(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject s = setting(me);
        if (s == null) {
            return Reply.fail(2001, "Only call anchors have call settings");
        }
        if (!c.p("fee").isEmpty() && c.i("fee", -1) < 0) {
            return Reply.fail(2002, "Wrong price");
        }
        if (!c.p("status").isEmpty()) {
            if (s.get("status").getAsInt() == BUSY) {
                return Reply.fail(2003, "You are in a call");
            }
            s.addProperty("status", c.i("status", OFFLINE) == ONLINE ? ONLINE : OFFLINE);
        }
        if (!c.p("title").isEmpty()) {
            s.addProperty("title", c.p("title"));
        }
        if (!c.p("fee").isEmpty()) {
            s.addProperty("fee", c.i("fee", 0));
        }
        return Reply.ok("Saved");
    }

    private Reply sendRequest(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        JsonObject to = server.users.get(c.p("toAccount"));
        JsonObject s = to == null ? null : setting(to);
        if (s == null || to == me) {
            return Reply.fail(2001, "This user takes no calls");
        }
        if (s.get("status").getAsInt() != ONLINE) {
            return Reply.fail(2004, "The user is busy, please try again later");
        }
        int fee = s.get("fee").getAsInt();
        if (c.i("fee", -1) != fee) {
            return Reply.fail(2005, "The price has changed");
        }
        if (me.get("diamonds").getAsInt() <= fee && fee > 0) {
            return Reply.fail(2006, "Not enough diamonds");
        }
        JsonObject call = new JsonObject();
        call.addProperty("id", String.valueOf(calls.size() + 1));
        call.addProperty("from", me.get("account").getAsString());
        call.addProperty("to", to.get("account").getAsString());
        call.addProperty("fee", fee);
        call.addProperty("state", "calling");
        calls.add(call);
        s.addProperty("status", BUSY);
        return Reply.ok("").put("voiceLogId", call.get("id").getAsString());
    }

    /** The user's call that is ringing or going on, or null. */
    private JsonObject openCall(String account) {
        for (JsonObject call : calls) {
            String state = call.get("state").getAsString();
            if ((state.equals("calling") || state.equals("talking"))
                    && (call.get("from").getAsString().equals(account) || call.get("to").getAsString().equals(account))) {
                return call;
            }
        }
        return null;
    }

    private Reply answer(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        String account = me.get("account").getAsString();
        JsonObject call = openCall(account);
        if (call == null) {
            return Reply.fail(2007, "No call");
        }
        int type = c.i("type", -1);
        if (type == 1) {
            if (!call.get("to").getAsString().equals(account) || !call.get("state").getAsString().equals("calling")) {
                return Reply.fail(2007, "No call to answer");
            }
            call.addProperty("state", "talking");
        } else {
            call.addProperty("state", type == 0 ? "refused" : "ended");
            setting(server.users.get(call.get("to").getAsString())).addProperty("status", ONLINE);
        }
        return Reply.ok("").put("voiceLogId", call.get("id").getAsString());
    }

    private Reply checkStatus(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        for (JsonObject call : calls) {
            if (call.get("id").getAsString().equals(c.p("voiceLogId"))) {
                return call.get("state").getAsString().equals("talking") ? Reply.ok("") : Reply.fail(2008, "The call has ended");
            }
        }
        return Reply.fail(2007, "No call");
    }

    private Reply acceptVideoChat(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        for (JsonObject r : videoChats) {
            if (r.get("room_id").getAsInt() == c.i("room_id", -1) && r.get("to").getAsString().equals(me.get("account").getAsString())) {
                if (!r.get("state").getAsString().equals("waiting")) {
                    return Reply.fail(2009, "This request has been answered");
                }
                r.addProperty("state", c.b("accept") ? "accepted" : "refused");
                return Reply.ok("");
            }
        }
        return Reply.fail(2007, "No such request");
    }

    private static JsonObject exchangeList(JsonObject u) {
        JsonObject l = new JsonObject();
        l.addProperty("totalDiamond", u.get("diamonds").getAsInt());
        l.addProperty("voiceFee", u.has("voice_fee") ? u.get("voice_fee").getAsInt() : 0);
        l.addProperty("isAuto", u.has("voice_auto") ? u.get("voice_auto").getAsInt() : 0);
        return l;
    }

    private Reply exchangeInfo(Call c) {
        JsonObject me = c.user();
        return me == null ? Reply.loggedOut() : Reply.ok("").put("list", exchangeList(me));
    }

    /** Diamonds become call credit one for one. */
    private Reply exchange(Call c) {
        JsonObject me = c.user();
        if (me == null) {
            return Reply.loggedOut();
        }
        int cost = c.i("costTicket", 0);
        int diamonds = me.get("diamonds").getAsInt();
        if (cost <= 0 || cost > diamonds) {
            return Reply.fail(2010, "Not enough diamonds");
        }
        me.addProperty("diamonds", diamonds - cost);
        me.addProperty("voice_fee", exchangeList(me).get("voiceFee").getAsInt() + cost);
        me.addProperty("voice_auto", c.i("isAuto", 0) == 1 ? 1 : 0);
        return Reply.ok("Exchanged").put("list", exchangeList(me));
    }
}
