/*
 * Bus event: the live's end result has been shown; the live goes on.
 */
package vellenor.lib.game.event;

public class LiveNoEndEvent {
}
