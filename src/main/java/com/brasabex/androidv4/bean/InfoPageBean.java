/*
 * Holds one item's int image value and description, plus optional extras: a second string, a hint
 * flag, a red-point key, a point flag and an index. Eight constructors cover different mixes of
 * these, and setters can change any field later.
 */
package com.brasabex.androidv4.bean;

public class InfoPageBean {

    /**
     * Stays -1 unless the object is built with one of the constructors that take an index first,
     * or the index is set later.
     */
    int index = -1;
    int imgSrc;
    String desc;
    String strSrc;
    boolean hintBox;
    /**
     * Defaults to 0 in the constructors that don't take it. showPoint is never set by a
     * constructor and starts false.
     */
    private int redPointKey;
    private boolean showPoint;

    public InfoPageBean(int imgSrc, String desc) {
        this.imgSrc = imgSrc;
        this.desc = desc;
    }

    /**
     * Overloads differ only in type order: (int, String, int) takes imgSrc, desc, redPointKey,
     * while (int, int, String) takes index, imgSrc, desc.
     */
    public InfoPageBean(int imgSrc, String desc, int redPointKey) {
        this.imgSrc = imgSrc;
        this.desc = desc;
        this.redPointKey = redPointKey;
    }

    /**
     * Here and in the four-argument form, strSrc comes before desc; in every constructor with a
     * single String, that String is desc.
     */
    public InfoPageBean(int imgSrc, String strSrc, String desc) {
        this.imgSrc = imgSrc;
        this.strSrc = strSrc;
        this.desc = desc;
    }

    public InfoPageBean(int imgSrc, String desc, boolean hintBox) {
        this.imgSrc = imgSrc;
        this.desc = desc;
        this.hintBox = hintBox;
    }

    public InfoPageBean(int imgSrc, String desc, boolean hintBox, int redPointKey) {
        this.imgSrc = imgSrc;
        this.desc = desc;
        this.hintBox = hintBox;
        this.redPointKey = redPointKey;
    }

    public InfoPageBean(int index, int imgSrc, String desc) {
        this.index = index;
        this.imgSrc = imgSrc;
        this.desc = desc;
    }

    public InfoPageBean(int index, int imgSrc, String strSrc, String desc) {
        this.index = index;
        this.imgSrc = imgSrc;
        this.strSrc = strSrc;
        this.desc = desc;
    }

    public InfoPageBean(int index, int imgSrc, String desc, int redPointKey) {
        this.index = index;
        this.imgSrc = imgSrc;
        this.desc = desc;
        this.redPointKey = redPointKey;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getDesc() {
        return desc;
    }

    public String getStrSrc() {
        return strSrc;
    }

    public void setStrSrc(String strSrc) {
        this.strSrc = strSrc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHintBox() {
        return hintBox;
    }

    public void setHintBox(boolean hintBox) {
        this.hintBox = hintBox;
    }

    public int getRedPointKey() {
        return redPointKey;
    }

    public void setRedPointKey(int redPointKey) {
        this.redPointKey = redPointKey;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
