/*
 * One betting item of a game: the user's bet and everybody's.
 */
package vellenor.lib.game.bean;

public class GameItemInfo {
    private int my_bet_number;
    private int all_bet_number;

    public int getMy_bet_number() {
        return my_bet_number;
    }

    public int getAll_bet_number() {
        return all_bet_number;
    }
}
