package com.brasabex.androidv4.bean.mypackge;

/**
 * Describes one selectable item with an id, a get_num and an exc_num count, plus an is_select flag
 * that starts false until setIs_select changes it; the class only stores these values.
 */
public class ScagoldChargeBean {
    private int item_id;
    private int get_num;
    private int exc_num;

    private boolean is_select;

    public int getGet_num() {
        return get_num;
    }

    public void setGet_num(int get_num) {
        this.get_num = get_num;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getExc_num() {
        return exc_num;
    }

    public void setExc_num(int exc_num) {
        this.exc_num = exc_num;
    }
}
