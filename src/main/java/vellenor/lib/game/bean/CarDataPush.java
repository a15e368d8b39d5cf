/*
 * Game push: the crazy car round's data (4003).
 */
package vellenor.lib.game.bean;

import vellenor.lib.game.bean.push.BasePush;

public class CarDataPush extends BasePush {
}
