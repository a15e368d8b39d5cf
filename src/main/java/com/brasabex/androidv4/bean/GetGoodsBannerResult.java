/*
 * API result holding a list of goods banner items. Each GoodsBannerItem carries an image URL, a
 * width and hight, an advertisement type and title, and two extension strings. Every field is
 * private and exposed through a getter and setter. Nothing is validated, so numeric fields default
 * to 0 and strings to null when absent.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetGoodsBannerResult extends BaseResultEntity{


    private List<GoodsBannerItem> list;

    public List<GoodsBannerItem>  getList() {
        return list;
    }

    public void setList(List<GoodsBannerItem> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each item needs an enclosing GetGoodsBannerResult instance to
     * exist.
     */
    public class GoodsBannerItem {
        private String img_url;
        private int width;
        /**
         * width and hight are plain ints with no unit or check. A caller dividing them for an
         * aspect ratio must handle 0, since for example width 0 and hight 0 would divide by zero.
         */
        private int hight;
        private int adv_type;
        private String adv_title;


        /**
         * extend_id and extend are independent strings, and nothing here ties either one to
         * adv_type.
         */
        private String extend_id;

        public String getExtend_id() {
            return extend_id;
        }

        public void setExtend_id(String extend_id) {
            this.extend_id = extend_id;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }
        /**
         * Declared after its accessors, which Java permits because field order does not affect
         * methods.
         */
        private String extend;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHight() {
            return hight;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        public int getAdv_type() {
            return adv_type;
        }

        public void setAdv_type(int adv_type) {
            this.adv_type = adv_type;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }
    }

}
