/*
 * Bus event carrying a crazy car data push.
 */
package vellenor.lib.game.event;

import vellenor.lib.game.bean.CarDataPush;

public class CarDataEvent {
    public final CarDataPush carDataPush;

    public CarDataEvent(CarDataPush carDataPush) {
        this.carDataPush = carDataPush;
    }
}
