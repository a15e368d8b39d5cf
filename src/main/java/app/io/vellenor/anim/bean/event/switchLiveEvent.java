/*
 * Asks the open live room to switch to another live.
 */
package app.io.vellenor.anim.bean.event;

/**
 * Every field is final and set once by the constructor, so an event cannot change after it is
 * built; it offers only getters.
 */
public class switchLiveEvent {
    private final int enter_live_id;
    private final String playUrl;
    private final String pic_head_high;
    /**
     * live_time is stored but, unlike the other five fields, has no getter here.
     */
    private final int live_time;
    private final boolean is_horizontal;
    private final String account;

    public switchLiveEvent(int enter_live_id, String playUrl, String pic_head_high, int live_time, boolean is_horizontal, String account) {
        this.enter_live_id = enter_live_id;
        this.playUrl = playUrl;
        this.pic_head_high = pic_head_high;
        this.live_time = live_time;
        this.is_horizontal = is_horizontal;
        this.account = account;
    }

    public int getEnter_live_id() {
        return enter_live_id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPic_head_high() {
        return pic_head_high;
    }

    /**
     * Named after the field rather than in getX form, so callers call is_horizontal().
     */
    public boolean is_horizontal() {
        return is_horizontal;
    }

    public String getAccount() {
        return account;
    }
}
