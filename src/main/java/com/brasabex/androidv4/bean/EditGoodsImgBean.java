/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

public class EditGoodsImgBean {

    private String image;

    public String getImage() {
        return image;
    }
}
