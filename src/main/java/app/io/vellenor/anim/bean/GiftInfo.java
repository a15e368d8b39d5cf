/*
 * A gift animation's configuration.json: frame count, duration in seconds and repeat count.
 */
package app.io.vellenor.anim.bean;

public class GiftInfo {
    private int count;
    private int duration;
    private int repeat;

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public int getRepeat() {
        return repeat;
    }
}
