/*
 * Base of the pushes the room receives for its games and votes.
 */
package vellenor.lib.game.bean.push;

public class BasePush {
}
