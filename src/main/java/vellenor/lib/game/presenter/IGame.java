/*
 * A game view in the live room.
 */
package vellenor.lib.game.presenter;

import com.google.gson.JsonElement;

import vellenor.lib.game.bean.JoinGameRespond;

/**
 * GameLayout gives every method except setMoneyTextView an empty body, so a game view overrides
 * only what it uses.
 */
public interface IGame {
    void startGameDollData(JsonElement dollGame);

    void startGamestar_warsData(JsonElement starWars);

    void joinGameXiaZhu(JoinGameRespond respond);

    void joinGameKaiPai(JoinGameRespond respond);

    /**
     * CarLayout uses index 0 to 2, one per car.
     */
    void setMyBetText(int index, int myBet, int allBet);

    void setMoneyTextView(int money, int change);

    void startGame(int gameType);

    void setTopic(String topic);
}
