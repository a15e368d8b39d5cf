/*
 * A global banner: HTML text, background colour and the live it points to.
 */
package app.io.vellenor.anim.bean;

/**
 * Every field has a setter, but only htmlText and background can be read back here; those two are
 * what Global uses to build a banner.
 */
public class GlobalBean {
    private String htmlText;
    /**
     * Handed straight to setBackgroundColor, so it is a packed ARGB colour: 0xFF3366CC is opaque,
     * while any value with alpha 0, including 0 itself, shows no background.
     */
    private int background;
    private String liveFlvUrl;
    private int liveId;
    private String pic_head_high;
    private String account;
    private boolean is_horizontal;

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setLiveFlvUrl(String liveFlvUrl) {
        this.liveFlvUrl = liveFlvUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setPic_head_high(String pic_head_high) {
        this.pic_head_high = pic_head_high;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }
}
