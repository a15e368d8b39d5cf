/*
 * Bus event: a game asks to open the top-up list.
 */
package vellenor.lib.game.event;

public class GoPayListActivityEvent {
}
