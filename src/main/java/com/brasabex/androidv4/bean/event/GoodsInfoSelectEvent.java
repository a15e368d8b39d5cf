/*
 * Bundles two message strings and an InfoProduct reference into one object.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.InfoProduct;

public class GoodsInfoSelectEvent {
    private String selectInfoMsg;
    private InfoProduct infoProduct;
    private String noInfoMsg;

    /**
     * Argument order is selectInfoMsg, noInfoMsg, then infoProduct. The two strings are adjacent
     * and of the same type, so swapping them compiles and silently mixes the messages. Each getter
     * returns the value given here or by its setter.
     */
    public GoodsInfoSelectEvent(String selectInfoMsg, String noInfoMsg, InfoProduct infoProduct) {
        this.selectInfoMsg = selectInfoMsg;
        this.infoProduct = infoProduct;
        this.noInfoMsg = noInfoMsg;
    }

    public String getNoInfoMsg() {
        return noInfoMsg;
    }

    public void setNoInfoMsg(String noInfoMsg) {
        this.noInfoMsg = noInfoMsg;
    }

    public String getSelectInfoMsg() {
        return selectInfoMsg;
    }

    public void setSelectInfoMsg(String selectInfoMsg) {
        this.selectInfoMsg = selectInfoMsg;
    }

    public InfoProduct getInfoProduct() {
        return infoProduct;
    }

    public void setInfoProduct(InfoProduct infoProduct) {
        this.infoProduct = infoProduct;
    }
}
