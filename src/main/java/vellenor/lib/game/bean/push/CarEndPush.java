/*
 * Game push: the crazy car game ended (4006).
 */
package vellenor.lib.game.bean.push;

public class CarEndPush extends BasePush {
}
