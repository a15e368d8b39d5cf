// Stand-in for the app's server (see AppServer): the game an anchor runs in his live room (game/*). A switch is
// pushed to the room (4005); joining reads the live's current game.
package appserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;
import appserver.Lives.Live;

class GameEndpoints implements AppServer.Area {
    private static final int ENDED = 2005;
    private static final int NOT_ALLOWED = 1041;
    private static final Set<Integer> GAMES = Set.of(0, 4, 5, 7);
    /** Betting is open in a crazy car round (game_state). */
    private static final int BETTING = 2;
    private Lives lives;
    /** The current game of each live: game_type, game_id, start_time. */
    private final Map<Integer, JsonObject> games = new ConcurrentHashMap<>();
    private final AtomicInteger lastGame = new AtomicInteger();

    @Override
    public void register(AppServer server) {
        lives = Lives.of(server);
        games.clear();
        server.on("game/switchGame", this::switchGame);
        server.on("game/joinGame", this::joinGame);
    }

    private Reply switchGame(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "The live has ended");
        }
        int type = c.i("game_type", -1);
        if (!l.account.equals(u.get("account").getAsString()) || !GAMES.contains(type)) {
            return Reply.fail(NOT_ALLOWED, "This game can't be started here");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("im_code", 4005);
        msg.addProperty("game_type", type);
        if (type == 0) {
            games.remove(l.id);
        } else {
            JsonObject game = new JsonObject();
            game.addProperty("game_type", type);
            game.addProperty("game_id", lastGame.incrementAndGet());
            game.addProperty("start_time", System.currentTimeMillis());
            games.put(l.id, game);
            if (type != 7) {
                msg.add(data(type), game.deepCopy());
            }
        }
        lives.push(l, msg);
        return Reply.ok("");
    }

    private static String data(int type) {
        return type == 4 ? "doll_game" : "star_wars";
    }

    private Reply joinGame(Call c) {
        if (c.user() == null) {
            return Reply.loggedOut();
        }
        Live l = lives.on(c.i("live_id", 0));
        if (l == null) {
            return Reply.fail(ENDED, "The live has ended");
        }
        JsonObject game = games.get(l.id);
        int type = game == null ? 0 : game.get("game_type").getAsInt();
        Reply r = Reply.ok("").put("game_type", type).put("game_state", type == 7 ? BETTING : 0);
        return type == 0 || type == 7 ? r : r.put(data(type), game);
    }
}
