/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class TrendCommentDeletEvent {

    /**
     * Neither constructor sets text, imageUrl, title or url; they stay null until their setters
     * run.
     */
    private String text;
    private String imageUrl;
    private String title;
    private String url;
    private int type;
    private int post_id;
    private String account;
    private int fellow;

    /**
     * Post form: sets post_id and type, leaving account null and fellow 0.
     */
    public TrendCommentDeletEvent(int post_id, int type) {
        this.post_id = post_id;
        this.type = type;
    }

    /**
     * Account form: sets account, type and fellow, leaving post_id 0; account and fellow have no
     * getter, so subscribers cannot read them back.
     */
    public TrendCommentDeletEvent(String account, int type, int fellow) {
        this.account = account;
        this.type = type;
        this.fellow = fellow;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public int getPost_id() {
        return post_id;
    }
}
