/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;

public class PkDataBean implements Serializable {

    public int live_id;
    public int giftPrice;
}
