/*
 * Game push: a round's result (4004).
 */
package vellenor.lib.game.bean.push;

public class GameResultPush extends BasePush {
}
