/*
 * Pairs a preview flag with a live_rtmp_url string, and the single constructor requires both.
 * Either can be changed later through its setter, and the URL is stored as given with no format
 * check.
 */
package com.brasabex.androidv4.bean.event;

public class GameStartPreviewEvent {
    private boolean isPreview;
    private String live_rtmp_url;

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public void setLive_rtmp_url(String live_rtmp_url) {
        this.live_rtmp_url = live_rtmp_url;
    }

    public GameStartPreviewEvent(boolean isPreview, String live_rtmp_url) {
        this.isPreview = isPreview;
        this.live_rtmp_url = live_rtmp_url;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }
}
