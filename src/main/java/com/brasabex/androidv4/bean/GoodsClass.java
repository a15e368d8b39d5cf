/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

public class GoodsClass {

    public static class GoodsClassItem {

        private String gc_name;
        private String gc_image;

        public String getGc_name() {
            return gc_name;
        }

        public String getGc_image() {
            return gc_image;
        }
    }
}
