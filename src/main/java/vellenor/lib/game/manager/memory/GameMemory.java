/*
 * The game the room is running now (0: none).
 */
package vellenor.lib.game.manager.memory;

public class GameMemory {
    public static int nowGameType;
}
