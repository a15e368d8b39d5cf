/*
 * Game push: the bets on every item changed (4002).
 */
package vellenor.lib.game.bean;

import vellenor.lib.game.bean.push.BasePush;

public class AllBetPush extends BasePush {
}
