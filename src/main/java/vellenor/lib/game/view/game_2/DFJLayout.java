/*
 * The star wars shooting game (type 5): shows the game's state; a viewer shoots by sending a game gift.
 */
package vellenor.lib.game.view.game_2;

import android.content.Context;

import com.google.gson.JsonElement;

import vellenor.lib.game.view.GameLayout;

public class DFJLayout extends GameLayout {
    public DFJLayout(Context context, boolean isAuthor) {
        super(context, isAuthor);
        addGiftRow();
    }

    @Override
    public void startGamestar_warsData(JsonElement starWars) {
        showData(starWars);
    }
}
