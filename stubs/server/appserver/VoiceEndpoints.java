// Stand-in for the app's server (see AppServer): voice rooms (live/*Voice*, seats, mutes, room chat), the rooms open,
// who is in each and on which seat, hand-raises, gifts. Room messages go to the room's IM group (the room id) through ImSocket.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class VoiceEndpoints implements AppServer.Area {
    private static final int SEATS = 10;
    private AppServer server;
    /** Rooms by id, from the seed and those users created. */
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** Accounts in each room, by room id. */
    private final Map<String, Set<String>> people = new LinkedHashMap<>();
    /** The seats of each room: seatIndex, seatType, userInfo (account only here), isSeatMute, isUserMute, isBeMuted. */
    private final Map<String, JsonObject[]> seats = new LinkedHashMap<>();
    /** Seat applications of each room: applyId, account, seatIndex. */
    private final Map<String, List<JsonObject>> applies = new LinkedHashMap<>();
    private int lastApply;

    @Override
    public void register(AppServer server) {
        this.server = server;
        rooms.clear();
        people.clear();
        seats.clear();
        applies.clear();
        for (JsonElement e : server.seed.getAsJsonArray("voice_rooms")) {
            open(e.getAsJsonObject().deepCopy());
        }
        AppServer.Endpoint liveMsg = server.endpoints.get("live/sendMsg");
        server.on("live/sendMsg", c -> live(c) ? liveMsg.handle(c) : sendMsg(c));
        AppServer.Endpoint liveUser = server.endpoints.get("live/getUserinfo");
        server.on("live/getUserinfo", c -> live(c) ? liveUser.handle(c) : card(c, liveUser.handle(c)));
        AppServer.Endpoint liveGift = server.endpoints.get("live/sendGift");
        server.on("live/sendGift", c -> c.i("room_id", 0) == 0 ? liveGift.handle(c) : sendGift(c));
        server.on("live/getVoiceRoomList", this::list);
        server.on("live/isPasswordVoice", this::isPassword);
        server.on("live/enterVoiceRoom", this::enter);
        server.on("live/exitVoiceRoom", this::exit);
        server.on("live/startVoiceRoom", this::create);
        server.on("live/voiceLiveConfirm", this::confirm);
        server.on("live/updVoiceRoomInfo", this::update);
        server.on("live/ApplySeat", this::applySeat);
        server.on("live/ApplySeatList", this::applyList);
        server.on("live/operatingSeat", this::operateSeat);
        server.on("live/kickDownSeat", this::kickDown);
        server.on("live/operateSelfMute", this::selfMute);
        server.on("live/operateMute", this::allMute);
        server.on("live/changeSeat", this::changeSeat);
        server.on("live/putHands", this::putHands);
    }

    /** A call of a live room (live_id) rather than a voice room (roomId alone). */
    private static boolean live(Call c) {
        return c.i("live_id", 0) != 0 || c.p("roomId").isEmpty();
    }

    private void open(JsonObject r) {
        String id = r.get("roomId").getAsString();
        rooms.put(id, r);
        people.put(id, new LinkedHashSet<>());
        applies.put(id, new ArrayList<>());
        JsonObject[] s = new JsonObject[SEATS];
        for (int i = 0; i < SEATS; i++) {
            s[i] = new JsonObject();
            s[i].addProperty("seatIndex", i);
            s[i].addProperty("seatType", i == 0 ? 1 : i == 1 ? 2 : 0);
        }
        seats.put(id, s);
        r.addProperty("allUserMute", false);
    }

    private static String me(JsonObject u) {
        return u.get("account").getAsString();
    }

    private static boolean owns(JsonObject r, JsonObject u) {
        return r.get("owner").getAsString().equals(me(u));
    }

    private JsonObject info(Call c, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.get("roomId").getAsString());
        o.addProperty("live_cover", c.base() + r.get("live_cover").getAsString());
        o.addProperty("live_title", r.get("live_title").getAsString());
        o.addProperty("live_content", r.get("live_content").getAsString());
        o.addProperty("announcement", r.get("announcement").getAsString());
        o.addProperty("hotNum", people.get(r.get("roomId").getAsString()).size());
        return o;
    }

    private JsonObject user(Call c, String account, JsonObject r) {
        JsonObject u = server.users.get(account);
        JsonObject o = new JsonObject();
        o.addProperty("account", account);
        o.addProperty("nickname", Lives.nick(u));
        o.addProperty("avatar", Lives.avatar(c, u));
        o.addProperty("level", Lives.num(u, "level"));
        o.addProperty("isAnchor", account.equals(r.get("owner").getAsString()));
        o.addProperty("is_voice_room_manager", account.equals(r.get("owner").getAsString()));
        return o;
    }

    private JsonArray seatList(Call c, JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : seats.get(r.get("roomId").getAsString())) {
            JsonObject o = s.deepCopy();
            if (s.has("account")) {
                o.remove("account");
                o.add("userInfo", user(c, s.get("account").getAsString(), r));
            }
            list.add(o);
        }
        return list;
    }

    /** The seat the account sits on, or -1. */
    private int seatOf(JsonObject r, String account) {
        JsonObject[] s = seats.get(r.get("roomId").getAsString());
        for (int i = 0; i < SEATS; i++) {
            if (s[i].has("account") && s[i].get("account").getAsString().equals(account)) {
                return i;
            }
        }
        return -1;
    }

    /** Sends a room message of that im_code about the account (and its seat) to the room's group. */
    private void push(Call c, JsonObject r, int code, String account, JsonObject msg) {
        msg.addProperty("im_code", code);
        if (account != null) {
            msg.add("userInfo", user(c, account, r));
            int seat = seatOf(r, account);
            if (seat >= 0) {
                JsonObject s = seats.get(r.get("roomId").getAsString())[seat];
                msg.addProperty("seatIndex", seat);
                msg.addProperty("isSeatMute", s.has("isSeatMute") && s.get("isSeatMute").getAsBoolean());
            }
        }
        ImSocket.sendRoom(r.get("roomId").getAsString(), msg.toString());
    }

    private void seatsChanged(Call c, JsonObject r) {
        JsonObject msg = new JsonObject();
        msg.add("seatList", seatList(c, r));
        push(c, r, 8009, null, msg);
    }

    /** Seats the account on seat index (leaving any other seat); false when someone else sits there. */
    private boolean sit(Call c, JsonObject r, String account, int index) {
        JsonObject[] s = seats.get(r.get("roomId").getAsString());
        if (index < 0 || index >= SEATS || s[index].has("account")) {
            return false;
        }
        int old = seatOf(r, account);
        if (old >= 0) {
            s[old].remove("account");
        }
        s[index].addProperty("account", account);
        push(c, r, old >= 0 ? 8004 : 8003, account, new JsonObject());
        seatsChanged(c, r);
        return true;
    }

    private void stand(Call c, JsonObject r, String account, int code) {
        int seat = seatOf(r, account);
        if (seat >= 0) {
            push(c, r, code, account, new JsonObject());
            JsonObject s = seats.get(r.get("roomId").getAsString())[seat];
            s.remove("account");
            s.remove("isUserMute");
            s.remove("isBeMuted");
            seatsChanged(c, r);
        }
    }

    private Reply list(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms.values()) {
            if (r.has("pending")) {
                continue;
            }
            JsonObject o = info(c, r);
            o.addProperty("isLocked", !r.get("password").getAsString().isEmpty());
            o.add("seatList", seatList(c, r));
            list.add(o);
        }
        return Reply.ok("").put("list", list);
    }

    private Reply isPassword(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = rooms.get(c.p("roomId"));
        return r == null ? Reply.fail(1, "The room is closed") : Reply.ok("").put("password", r.get("password").getAsString());
    }

    private Reply enter(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = rooms.get(c.p("roomId"));
        if (r == null) {
            return Reply.fail(1, "The room is closed");
        }
        String me = me(u);
        Set<String> in = people.get(c.p("roomId"));
        in.add(me);
        JsonObject room = info(c, r);
        String owner = r.get("owner").getAsString();
        room.addProperty("anchorAccount", owner);
        room.addProperty("avatar", Lives.avatar(c, server.users.get(owner)));
        JsonArray peopleList = new JsonArray();
        for (String a : in) {
            JsonObject p = new JsonObject();
            p.addProperty("account", a);
            p.addProperty("nickname", Lives.nick(server.users.get(a)));
            p.addProperty("pic_head_low", Lives.avatar(c, server.users.get(a)));
            p.addProperty("level", Lives.num(server.users.get(a), "level"));
            peopleList.add(p);
        }
        JsonObject im = new JsonObject();
        im.addProperty("audience_num", in.size());
        im.add("people_list", peopleList);
        push(c, r, 1803, me, im.deepCopy());
        im.addProperty("im_code", 1803);
        im.add("userInfo", user(c, me, r));
        return Reply.ok("").put("roomInfo", room).put("userInfo", user(c, me, r)).put("people_list", peopleList)
                .put("seatList", seatList(c, r)).put("enterIM", im).put("allUserMute", r.get("allUserMute").getAsBoolean())
                .put("allUserMuteManagerAccount", r.has("muteBy") ? r.get("muteBy").getAsString() : null).put("roomDiamonds", Lives.num(r, "roomDiamonds"));
    }

    /** The room of that id when the user is in it, else null. */
    private JsonObject joined(String roomId, JsonObject u) {
        JsonObject r = rooms.get(roomId);
        return r != null && people.get(roomId).contains(me(u)) ? r : null;
    }

    private Reply exit(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Set<String> in = people.get(c.p("roomId"));
        if (in == null || !in.remove(me(u))) {
            return Reply.fail(1, "Not in this room");
        }
        stand(c, rooms.get(c.p("roomId")), me(u), 8002);
        return Reply.ok("");
    }

    /** A new room of the anchor (closing the one they had), listed once confirmed. */
    private Reply create(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        if (!u.has("voice_room") || !u.get("voice_room").getAsBoolean()) {
            return Reply.fail(1, "You cannot open a voice room");
        }
        int id = 0;
        for (JsonObject r : new ArrayList<>(rooms.values())) {
            id = Math.max(id, r.get("roomId").getAsInt());
            if (owns(r, u)) {
                push(c, r, 8005, null, new JsonObject());
                String old = r.get("roomId").getAsString();
                rooms.remove(old);
                people.remove(old);
                seats.remove(old);
                applies.remove(old);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("roomId", id + 1);
        r.addProperty("owner", me(u));
        r.addProperty("live_title", Lives.nick(u) + "'s room");
        r.addProperty("live_content", "");
        r.addProperty("live_cover", u.get("avatar").getAsString());
        r.addProperty("announcement", "");
        r.addProperty("password", "");
        r.addProperty("pending", true);
        open(r);
        return Reply.ok("").put("roomId", id + 1).put("roomName", r.get("live_title").getAsString());
    }

    /** The room of the signed-in user with that id, if they own it. */
    private JsonObject owned(Call c) {
        JsonObject r = rooms.get(c.p("roomId"));
        return r != null && owns(r, c.user()) ? r : null;
    }

    private Reply confirm(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        r.remove("pending");
        return Reply.ok("").put("roomId", r.get("roomId").getAsInt()).put("roomName", r.get("live_title").getAsString());
    }

    private Reply update(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        String cover = c.p("cover");
        if (!cover.isEmpty()) {
            r.addProperty("live_cover", cover.startsWith(c.base()) ? cover.substring(c.base().length()) : cover);
        }
        r.addProperty("announcement", c.p("announcement"));
        r.addProperty("live_content", c.p("content"));
        r.addProperty("password", c.p("password"));
        JsonObject msg = info(c, r);
        msg.addProperty("anchorAccount", r.get("owner").getAsString());
        push(c, r, 1805, null, msg);
        return Reply.ok("");
    }

    /** type 1 leaves the seat held; type 0 takes seat seatIndex (the owner, or one already seated) or applies for it. */
    private Reply applySeat(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = joined(c.p("roomId"), u);
        if (r == null) {
            return Reply.fail(1, "Not in this room");
        }
        if (c.i("type", 0) == 1) {
            stand(c, r, me(u), 8002);
            return Reply.ok("");
        }
        int index = c.i("seatIndex", -1);
        if (owns(r, u) || seatOf(r, me(u)) >= 0) {
            return sit(c, r, me(u), index) ? Reply.ok("") : Reply.fail(1, "This seat is taken");
        }
        if (index < 0 || index >= SEATS || seats.get(c.p("roomId"))[index].has("account")) {
            return Reply.fail(1, "This seat is taken");
        }
        List<JsonObject> list = applies.get(c.p("roomId"));
        list.removeIf(a -> a.get("account").getAsString().equals(me(u)));
        JsonObject a = new JsonObject();
        a.addProperty("applyId", ++lastApply);
        a.addProperty("account", me(u));
        a.addProperty("seatIndex", index);
        list.add(a);
        push(c, r, 8001, me(u), new JsonObject());
        return Reply.ok("");
    }

    private Reply applyList(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : applies.get(c.p("roomId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("applyId", a.get("applyId").getAsInt());
            o.add("userInfo", user(c, a.get("account").getAsString(), r));
            list.add(o);
        }
        return Reply.ok("").put("list", list);
    }

    private Reply operateSeat(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        JsonObject a = null;
        for (JsonObject x : applies.get(c.p("roomId"))) {
            if (x.get("applyId").getAsInt() == c.i("applyId", 0)) {
                a = x;
            }
        }
        if (a == null) {
            return Reply.fail(1, "No such application");
        }
        applies.get(c.p("roomId")).remove(a);
        String who = a.get("account").getAsString();
        if (c.b("isAgree") && people.get(c.p("roomId")).contains(who) && !sit(c, r, who, a.get("seatIndex").getAsInt())) {
            return Reply.fail(1, "This seat is taken");
        }
        return Reply.ok("");
    }

    private Reply kickDown(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        if (seatOf(r, c.p("kickAccount")) < 0) {
            return Reply.fail(1, "Not on a seat");
        }
        stand(c, r, c.p("kickAccount"), 8006);
        return Reply.ok("");
    }

    /** With no mutedAccount a seated user mutes or unmutes themself; the owner mutes another's seat. */
    private Reply selfMute(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = rooms.get(c.p("roomId"));
        String who = c.p("mutedAccount").isEmpty() ? me(u) : c.p("mutedAccount");
        if (r == null || (!who.equals(me(u)) && !owns(r, u))) {
            return Reply.fail(1, "Not your room");
        }
        int seat = seatOf(r, who);
        if (seat < 0) {
            return Reply.fail(1, "Not on a seat");
        }
        JsonObject s = seats.get(c.p("roomId"))[seat];
        s.addProperty(who.equals(me(u)) ? "isUserMute" : "isBeMuted", c.b("isMute"));
        JsonObject msg = new JsonObject();
        msg.addProperty("isUserMute", who.equals(me(u)) ? c.b("isMute") : c.b("isMute") || s.has("isUserMute") && s.get("isUserMute").getAsBoolean());
        msg.addProperty("isBeMuted", s.has("isBeMuted") && s.get("isBeMuted").getAsBoolean());
        push(c, r, who.equals(me(u)) ? 8007 : 8010, who, msg);
        seatsChanged(c, r);
        return Reply.ok("");
    }

    private Reply allMute(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonObject r = owned(c);
        if (r == null) {
            return Reply.fail(1, "Not your room");
        }
        r.addProperty("allUserMute", c.b("isMute"));
        if (c.b("isMute")) {
            r.addProperty("muteBy", me(c.user()));
        } else {
            r.remove("muteBy");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("allUserMute", c.b("isMute"));
        msg.addProperty("allUserMuteManagerAccount", c.b("isMute") ? me(c.user()) : null);
        push(c, r, 8008, null, msg);
        return Reply.ok("");
    }

    /** The users of seats oldSeatIndex and seatIndex (either may be empty) change places; the caller sits on the first or owns the room. */
    private Reply changeSeat(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = rooms.get(c.p("roomId"));
        int from = c.i("oldSeatIndex", -1);
        int to = c.i("seatIndex", -1);
        if (r == null || from < 0 || from >= SEATS || to < 0 || to >= SEATS || !owns(r, u) && seatOf(r, me(u)) != from) {
            return Reply.fail(1, "Not your seat");
        }
        JsonObject[] s = seats.get(c.p("roomId"));
        for (String f : new String[]{"account", "isUserMute", "isBeMuted"}) {
            JsonElement a = s[from].remove(f);
            JsonElement b = s[to].remove(f);
            if (a != null) {
                s[to].add(f, a);
            }
            if (b != null) {
                s[from].add(f, b);
            }
        }
        for (JsonObject seat : new JsonObject[]{s[from], s[to]}) {
            if (seat.has("account")) {
                push(c, r, 8004, seat.get("account").getAsString(), new JsonObject());
            }
        }
        seatsChanged(c, r);
        return Reply.ok("");
    }

    /** The hand-raise animations (hansUpGift of the gift list). */
    static JsonArray hands(Call c, AppServer server) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("hands_up_gifts")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.addProperty("imgUrl", c.base() + h.get("imgUrl").getAsString());
            list.add(h);
        }
        return list;
    }

    /** A seated user raises a hand: the room plays its animation (gifId, one of hands) on the user's seat first (1806). */
    private Reply putHands(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = rooms.get(c.p("roomId"));
        if (r == null || seatOf(r, me(u)) < 0) {
            return Reply.fail(1, "Not on a seat");
        }
        for (JsonElement e : hands(c, server)) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsInt() == c.i("gifId", 0)) {
                JsonObject msg = new JsonObject();
                msg.addProperty("account", me(u));
                msg.addProperty("anchorAccount", me(u));
                msg.addProperty("nickname", Lives.nick(u));
                msg.addProperty("gift_id", h.get("id").getAsInt());
                msg.addProperty("gift_img", h.get("imgUrl").getAsString());
                msg.addProperty("send_time", System.currentTimeMillis() / 1000);
                push(c, r, 1806, me(u), msg);
                return Reply.ok("");
            }
        }
        return Reply.fail(1, "No such hand");
    }

    /** A user's card in a voice room: its owner may take a seated user down (isKickOut). */
    private Reply card(Call c, Reply card) {
        JsonObject r = rooms.get(c.p("roomId"));
        return card.put("isKickOut", c.user() != null && r != null && owns(r, c.user()) && seatOf(r, c.p("account")) >= 0);
    }

    private Reply sendMsg(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = joined(c.p("roomId"), u);
        if (r == null) {
            return Reply.fail(1, "Not in this room");
        }
        if (c.p("msg").isEmpty()) {
            return Reply.fail(1010, "Empty message");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("msg", c.p("msg"));
        msg.addProperty("referToAccount", c.p("referToAccount"));
        push(c, r, 1006, me(u), msg);
        return Reply.ok("");
    }

    /** A gift in the room (room_id): price × count goes from the sender to receiveAccount if in the room, else to the owner; the room hears it (1008). */
    private Reply sendGift(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject r = joined(c.p("room_id"), u);
        if (r == null) {
            return Reply.fail(1, "Not in this room");
        }
        JsonObject g = LiveEndpoints.gift(server, c.i("gift_id", 0));
        if (g == null) {
            return Reply.fail(1020, "No such gift");
        }
        int num = Math.max(1, c.i("gift_num", 1));
        int cost = g.get("price").getAsInt() * num;
        if (!LiveEndpoints.spend(u, cost)) {
            return Reply.fail(LiveEndpoints.NOT_ENOUGH, "Not enough diamonds");
        }
        String to = people.get(c.p("room_id")).contains(c.p("receiveAccount")) ? c.p("receiveAccount") : r.get("owner").getAsString();
        JsonObject receiver = server.users.get(to);
        synchronized (receiver) {
            Lives.add(receiver, "tickets", cost);
        }
        Lives.add(u, "sent", cost);
        Lives.add(r, "roomDiamonds", cost);
        JsonObject msg = new JsonObject();
        msg.addProperty("account", me(u));
        msg.addProperty("nickname", Lives.nick(u));
        msg.addProperty("anchorAccount", to);
        msg.addProperty("anchorName", Lives.nick(receiver));
        msg.addProperty("gift_id", g.get("gift_id").getAsInt());
        msg.addProperty("gift_name", g.get("name").getAsString());
        msg.addProperty("gift_img", c.base() + g.get("pic_url").getAsString());
        msg.addProperty("gift_num", num);
        msg.addProperty("gift_price", cost);
        msg.addProperty("type", g.get("type").getAsInt());
        msg.addProperty("audience_num", people.get(c.p("room_id")).size());
        msg.addProperty("roomDiamonds", Lives.num(r, "roomDiamonds"));
        msg.addProperty("send_time", System.currentTimeMillis() / 1000);
        push(c, r, 1008, me(u), msg);
        return Reply.ok("").put("my_diamonds", Lives.num(u, "diamonds"));
    }
}
