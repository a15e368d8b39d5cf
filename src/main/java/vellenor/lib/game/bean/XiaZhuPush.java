/*
 * Game push: betting opened (4000).
 */
package vellenor.lib.game.bean;

import vellenor.lib.game.bean.push.BasePush;

public class XiaZhuPush extends BasePush {
}
