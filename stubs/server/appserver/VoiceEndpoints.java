// Stand-in for the app's server (see AppServer): voice rooms (live/*Voice*), the rooms open and who is in each.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class VoiceEndpoints implements AppServer.Area {
    private static final int SEATS = 10;
    private AppServer server;
    /** Open rooms by id, from the seed. */
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** Accounts in each room, by room id. */
    private final Map<String, Set<String>> people = new LinkedHashMap<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        rooms.clear();
        people.clear();
        for (JsonElement e : server.seed.getAsJsonArray("voice_rooms")) {
            JsonObject r = e.getAsJsonObject();
            rooms.put(r.get("roomId").getAsString(), r);
            people.put(r.get("roomId").getAsString(), new LinkedHashSet<>());
        }
        server.on("live/getVoiceRoomList", this::list);
        server.on("live/isPasswordVoice", this::isPassword);
        server.on("live/enterVoiceRoom", this::enter);
        server.on("live/exitVoiceRoom", this::exit);
    }

    private JsonObject info(Call c, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.get("roomId").getAsString());
        o.addProperty("live_cover", c.base() + r.get("live_cover").getAsString());
        o.addProperty("live_title", r.get("live_title").getAsString());
        o.addProperty("live_content", r.get("live_content").getAsString());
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

    private Reply list(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms.values()) {
            JsonObject o = info(c, r);
            o.addProperty("isLocked", !r.get("password").getAsString().isEmpty());
            o.add("seatList", new JsonArray());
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
        String me = u.get("account").getAsString();
        Set<String> in = people.get(c.p("roomId"));
        in.add(me);
        JsonObject room = info(c, r);
        String owner = r.get("owner").getAsString();
        room.addProperty("anchorAccount", owner);
        room.addProperty("avatar", Lives.avatar(c, server.users.get(owner)));
        room.addProperty("announcement", r.get("announcement").getAsString());
        JsonArray peopleList = new JsonArray();
        for (String a : in) {
            JsonObject p = new JsonObject();
            p.addProperty("account", a);
            p.addProperty("nickname", Lives.nick(server.users.get(a)));
            p.addProperty("pic_head_low", Lives.avatar(c, server.users.get(a)));
            p.addProperty("level", Lives.num(server.users.get(a), "level"));
            peopleList.add(p);
        }
        JsonArray seats = new JsonArray();
        for (int i = 0; i < SEATS; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("seatIndex", i);
            s.addProperty("seatType", i == 0 ? 1 : i == 1 ? 2 : 0);
            seats.add(s);
        }
        JsonObject im = new JsonObject();
        im.addProperty("im_code", 1803);
        im.add("userInfo", user(c, me, r));
        im.addProperty("audience_num", in.size());
        im.add("people_list", peopleList);
        return Reply.ok("").put("roomInfo", room).put("userInfo", user(c, me, r)).put("people_list", peopleList)
                .put("seatList", seats).put("enterIM", im).put("allUserMute", false).put("roomDiamonds", 0);
    }

    private Reply exit(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Set<String> in = people.get(c.p("roomId"));
        if (in == null || !in.remove(u.get("account").getAsString())) {
            return Reply.fail(1, "Not in this room");
        }
        return Reply.ok("");
    }
}
