/*
 * Bus event: the user's balance after a gift.
 */
package vellenor.lib.game.event;

public class GameSetMoneyTextViewEvent {
    public final int money;

    public GameSetMoneyTextViewEvent(int money) {
        this.money = money;
    }
}
