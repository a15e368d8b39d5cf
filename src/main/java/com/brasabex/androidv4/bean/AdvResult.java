/*
 * Reply of system/server/getAdvertisement: the ads of one place, the theme switch with its video
 * and theme packs, and the home and "me" background images.
 */
package com.brasabex.androidv4.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AdvResult extends BaseResultEntity {
    private List<Adv> adv_list;
    private int isTheme;
    private String videoUrl;
    private JSONObject dynamicTheme;
    public ImgObj home_imgObj;
    public ImgObj my_imgObj;

    public List<Adv> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<Adv> adv_list) {
        this.adv_list = adv_list;
    }

    public int getIsTheme() {
        return isTheme;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public JSONObject getDynamicTheme() {
        return dynamicTheme;
    }

    public static class ImgObj {
        public String img_url;
    }

    /** One ad: adv_type 0 image, 1 video; link_url an account or a page, jumpUrl a browser link. */
    public static class Adv {
        public int adv_type;
        public String img_url;
        public String link_url;
        public String jumpUrl;
        public String title;
        public int width;
        public int height;

        public int getAdv_type() {
            return adv_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
