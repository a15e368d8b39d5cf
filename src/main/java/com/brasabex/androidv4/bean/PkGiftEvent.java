/*
 * Serializable holder of an im_code, a live_id and a list of PkDataBean. With no explicit
 * serialVersionUID, a default one is computed from the class shape, and serializing succeeds only
 * if the list and its elements are serializable.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;
import java.util.List;

public class PkGiftEvent implements Serializable {


    private int im_code;
    private int live_id;
    private List<PkDataBean> pk_data;

    public int getIm_code() {
        return im_code;
    }

    public void setIm_code(int im_code) {
        this.im_code = im_code;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public List<PkDataBean> getPk_data() {
        return pk_data;
    }

    public void setPk_data(List<PkDataBean> pk_data) {
        this.pk_data = pk_data;
    }
}
