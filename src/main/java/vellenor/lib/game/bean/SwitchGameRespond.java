/*
 * Push: the room switched to another game (0: none), with that game's data.
 */
package vellenor.lib.game.bean;

import com.google.gson.JsonElement;

public class SwitchGameRespond {
    private int game_type;
    private JsonElement doll_game;
    private JsonElement star_wars;

    public int getGameType() {
        return game_type;
    }

    public JsonElement getDoll_game() {
        return doll_game;
    }

    public JsonElement getStar_wars() {
        return star_wars;
    }
}
