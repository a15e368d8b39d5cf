/*
 * Bus event: the crazy car game ended with the live.
 */
package vellenor.lib.game.event;

public class CarEndLiveEndEvent {
}
