/*
 * Base of the pushes the room receives for its games and votes: each carries its im_code. The
 * field is transient so that a subclass may declare its own im_code for Gson to fill.
 */
package vellenor.lib.game.bean.push;

public class BasePush {
    private transient int im_code;

    public int getIm_code() {
        return im_code;
    }

    public void setIm_code(int im_code) {
        this.im_code = im_code;
    }
}
