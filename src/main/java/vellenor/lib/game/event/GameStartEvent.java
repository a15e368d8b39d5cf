/*
 * Bus event: the anchor starts a game of this type.
 */
package vellenor.lib.game.event;

public class GameStartEvent {
    private final int game_type;

    public GameStartEvent(int game_type) {
        this.game_type = game_type;
    }

    public int getGame_type() {
        return game_type;
    }
}
