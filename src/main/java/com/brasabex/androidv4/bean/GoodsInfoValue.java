/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * A key/value pair with two flags, have and select, each with a setter so other code can flip them
 * after Gson fills the object; both flags read false when the reply omits them.
 */
public class GoodsInfoValue {

    private String key;
    private String value;
    private boolean have;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
