/*
 * The claw machine game (type 4): shows the doll game's state; a viewer plays by sending a game gift.
 */
package vellenor.lib.game.view.game_2;

import android.content.Context;

import com.google.gson.JsonElement;

import vellenor.lib.game.view.GameLayout;

public class ZWWLayout extends GameLayout {
    public ZWWLayout(Context context, boolean isAuthor) {
        super(context, isAuthor);
        addGiftRow();
    }

    @Override
    public void startGameDollData(JsonElement dollGame) {
        showData(dollGame);
    }
}
