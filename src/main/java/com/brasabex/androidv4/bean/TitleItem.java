/*
 * Entry for a selectable title list, holding a title, a selected flag and two int resource ids.
 * The constructors fill title and optionally resID and normalResId. isSelect always starts false
 * and changes only through setSelect.
 */
package com.brasabex.androidv4.bean;

public class TitleItem {

    private String  title;
    private boolean isSelect;
    /**
     * Ids that no constructor or setter supplied stay 0.
     */
    private int resID;
    private int normalResId;

    public TitleItem() {
    }

    public TitleItem(String title) {
        this.title = title;
    }

    public TitleItem(String title, int resID) {
        this.title = title;
        this.resID = resID;
    }

    public TitleItem(String title, int resID, int normalResId) {
        this.title = title;
        this.resID = resID;
        this.normalResId = normalResId;
    }

    public int getNormalResId() {
        return normalResId;
    }

    public void setNormalResId(int normalResId) {
        this.normalResId = normalResId;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select and the field isSelect, so the assignment needs no this
     * prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
