/*
 * Result callback of the game package.
 */
package vellenor.lib.game.utils;

public class GameAction {
    public interface OnResult<T> {
        void invoke(T t);
    }
}
