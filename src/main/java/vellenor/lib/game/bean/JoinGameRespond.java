/*
 * The game a room runs, as joining it returns: type, state, the game's data and the betting items.
 */
package vellenor.lib.game.bean;

import com.google.gson.JsonElement;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class JoinGameRespond extends BaseResultEntity {
    private int game_type;
    private int game_state;
    private JsonElement doll_game;
    private JsonElement star_wars;
    private List<GameItemInfo> game_info;

    public int getGame_type() {
        return game_type;
    }

    public int getGame_state() {
        return game_state;
    }

    public JsonElement getDoll_game() {
        return doll_game;
    }

    public JsonElement getStar_wars() {
        return star_wars;
    }

    public List<GameItemInfo> getGame_info() {
        return game_info;
    }
}
