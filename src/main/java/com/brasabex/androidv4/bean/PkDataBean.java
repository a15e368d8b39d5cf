/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;

public class PkDataBean implements Serializable {

    private int live_id;
    private int giftPrice;

    public int getLive_id() {
        return live_id;
    }

    public int getGiftPrice() {
        return giftPrice;
    }
}
