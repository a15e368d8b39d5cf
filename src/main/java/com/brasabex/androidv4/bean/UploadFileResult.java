/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UploadFileResult extends BaseResultEntity {

    public String big_filename;
    public String big_pic_url;

    public String getBig_filename() {
        return big_filename;
    }

    public String getBig_pic_url() {
        return big_pic_url;
    }
}
