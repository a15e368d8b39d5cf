/*
 * Holds a server response made of a list of pk entries. Each entry pairs an apply-side snapshot
 * with a receive-side snapshot, and the two snapshots carry the same set of live-session and
 * profile fields. The result object owns the list, and each ListBean owns one ApplyInfoBean and
 * one ReceiveInfoBean, both created eagerly so their getters start out non-null. Every accessor
 * stores or returns the reference it is given, with no copying or validation. A caller that
 * changes a returned list or bean therefore changes what every other holder sees. All types
 * implement Serializable, so the whole tree can pass through Java serialization together.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Inherits the common response fields from BaseResultEntity. Its own payload is only list, which
 * stays null until setList stores a value.
 */
public class PkInfoResult extends BaseResultEntity implements Serializable{

    /**
     * There is no null check anywhere in this class, so code that iterates the list must handle
     * null and an empty list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list without copying it, so later edits to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One pk entry: an id plus the two side snapshots. Serializable is needed here and on both
     * nested beans, because Java serialization of the outer list walks into every element and
     * every field it holds.
     */
    public static class ListBean implements Serializable{

        /**
         * Defaults to 0 when never set, so this class alone cannot tell a zero id from a missing
         * one.
         */
        private int pk_id;

        public int getPk_id() {
            return pk_id;
        }

        public void setPk_id(int pk_id) {
            this.pk_id = pk_id;
        }

        /**
         * Created eagerly so that getApplyInfo on a fresh ListBean returns an empty bean rather
         * than null. setApplyInfo can still store null, and callers must then handle it.
         */
        private ApplyInfoBean ApplyInfo=new ApplyInfoBean();
        /**
         * Created eagerly like ApplyInfo, so both sides start as default-valued beans: ints 0,
         * booleans false, strings null.
         */
        private ReceiveInfoBean receiveInfo=new ReceiveInfoBean();

        public ApplyInfoBean getApplyInfo() {
            return ApplyInfo;
        }

        /**
         * Assigns without this. because the parameter applyInfo differs in case from the field
         * ApplyInfo. If the two names matched, a bare assignment would only assign the parameter
         * to itself.
         */
        public void setApplyInfo(ApplyInfoBean applyInfo) {
            ApplyInfo = applyInfo;
        }

        public ReceiveInfoBean getReceiveInfo() {
            return receiveInfo;
        }

        public void setReceiveInfo(ReceiveInfoBean receiveInfo) {
            this.receiveInfo = receiveInfo;
        }
        /**
         * Snapshot of one side's live session and host profile. Its fields match ReceiveInfoBean
         * one for one, but the two are separate types, so values move between them only by copying
         * each field.
         */
        public static class ApplyInfoBean implements Serializable {

            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public int getAudience_num() {
                return audience_num;
            }

            public void setAudience_num(int audience_num) {
                this.audience_num = audience_num;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public void setLive_cover(String live_cover) {
                this.live_cover = live_cover;
            }

            public String getLive_title() {
                return live_title;
            }

            public void setLive_title(String live_title) {
                this.live_title = live_title;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPic_head_high() {
                return pic_head_high;
            }

            public void setPic_head_high(String pic_head_high) {
                this.pic_head_high = pic_head_high;
            }

            public String getPic_head_low() {
                return pic_head_low;
            }

            public void setPic_head_low(String pic_head_low) {
                this.pic_head_low = pic_head_low;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            /**
             * The boolean getter adds an is prefix to a field that already starts with is_, giving
             * isIs_like. JavaBeans introspection therefore names this property is_like.
             */
            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public int getLive_ticket() {
                return live_ticket;
            }

            public void setLive_ticket(int live_ticket) {
                this.live_ticket = live_ticket;
            }

            /**
             * These accessors drop the field's is prefix. JavaBeans introspection of isBeBlack and
             * setBeBlack yields a property named beBlack, while the field itself is named
             * isBeBlack.
             */
            public boolean isBeBlack() {
                return isBeBlack;
            }

            /**
             * Assigns without this. because the parameter beBlack does not shadow the field
             * isBeBlack.
             */
            public void setBeBlack(boolean beBlack) {
                isBeBlack = beBlack;
            }

            public String getLive_rtmp_url() {
                return live_rtmp_url;
            }

            public void setLive_rtmp_url(String live_rtmp_url) {
                this.live_rtmp_url = live_rtmp_url;
            }

            public String getLive_flv_url() {
                return live_flv_url;
            }

            public void setLive_flv_url(String live_flv_url) {
                this.live_flv_url = live_flv_url;
            }

            public boolean isIs_horizontal() {
                return is_horizontal;
            }

            public void setIs_horizontal(boolean is_horizontal) {
                this.is_horizontal = is_horizontal;
            }

            public int getLive_type() {
                return live_type;
            }

            public void setLive_type(int live_type) {
                this.live_type = live_type;
            }

            public String getDiff() {
                return diff;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }

            public String getLive_stream_id() {
                return live_stream_id;
            }

            public void setLive_stream_id(String live_stream_id) {
                this.live_stream_id = live_stream_id;
            }

            /**
             * live_start is the only long field, while every other number here is int. Keep it
             * long when copying, so large values are not truncated.
             */
            public long getLive_start() {
                return live_start;
            }

            public void setLive_start(long live_start) {
                this.live_start = live_start;
            }

            public String getTime_since_end() {
                return time_since_end;
            }

            public void setTime_since_end(String time_since_end) {
                this.time_since_end = time_since_end;
            }

            /**
             * Numeric fields default to 0 and booleans to false when never set, so a live_id of 0
             * looks the same as an absent one.
             */
            private int live_id;
            private int audience_num;

            private boolean is_horizontal;

            private int live_type;

            /**
             * diff is held as text rather than as a number, so any arithmetic on it needs parsing
             * by the caller.
             */
            private String diff;

            /**
             * time_since_end is also text, and this class never computes it from live_start.
             */
            private String time_since_end;

            private String live_flv_url;

            private String live_cover;
            private String live_title;

            private String account;
            private String nickname;

            private String pic_head_low;
            private String pic_head_high;

            private int status;
            private int like_count;
            private boolean is_like;
            private int live_ticket;

            private boolean isBeBlack;



            private String live_rtmp_url;


            private String live_stream_id;
            private long live_start;

        }


        /**
         * Mirror of ApplyInfoBean for the receiving side, with the same fields, defaults and
         * accessors. A change to one type's fields is not carried over to the other, so both must
         * be edited together to keep them matching.
         */
        public static class ReceiveInfoBean implements Serializable {


            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public int getAudience_num() {
                return audience_num;
            }

            public void setAudience_num(int audience_num) {
                this.audience_num = audience_num;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public void setLive_cover(String live_cover) {
                this.live_cover = live_cover;
            }

            public String getLive_title() {
                return live_title;
            }

            public void setLive_title(String live_title) {
                this.live_title = live_title;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPic_head_high() {
                return pic_head_high;
            }

            public void setPic_head_high(String pic_head_high) {
                this.pic_head_high = pic_head_high;
            }

            public String getPic_head_low() {
                return pic_head_low;
            }

            public void setPic_head_low(String pic_head_low) {
                this.pic_head_low = pic_head_low;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            /**
             * Same naming as the apply side: JavaBeans introspection of isIs_like names this
             * property is_like.
             */
            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public int getLive_ticket() {
                return live_ticket;
            }

            public void setLive_ticket(int live_ticket) {
                this.live_ticket = live_ticket;
            }

            /**
             * As on the apply side, the accessors expose a beBlack property over the field
             * isBeBlack.
             */
            public boolean isBeBlack() {
                return isBeBlack;
            }

            public void setBeBlack(boolean beBlack) {
                isBeBlack = beBlack;
            }

            public String getLive_rtmp_url() {
                return live_rtmp_url;
            }

            public void setLive_rtmp_url(String live_rtmp_url) {
                this.live_rtmp_url = live_rtmp_url;
            }

            public String getLive_flv_url() {
                return live_flv_url;
            }

            public void setLive_flv_url(String live_flv_url) {
                this.live_flv_url = live_flv_url;
            }

            public boolean isIs_horizontal() {
                return is_horizontal;
            }

            public void setIs_horizontal(boolean is_horizontal) {
                this.is_horizontal = is_horizontal;
            }

            public int getLive_type() {
                return live_type;
            }

            public void setLive_type(int live_type) {
                this.live_type = live_type;
            }

            public String getDiff() {
                return diff;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }

            public String getLive_stream_id() {
                return live_stream_id;
            }

            public void setLive_stream_id(String live_stream_id) {
                this.live_stream_id = live_stream_id;
            }

            /**
             * Keep this value long when copying it from or to the apply side, to avoid truncation.
             */
            public long getLive_start() {
                return live_start;
            }

            public void setLive_start(long live_start) {
                this.live_start = live_start;
            }

            public String getTime_since_end() {
                return time_since_end;
            }

            public void setTime_since_end(String time_since_end) {
                this.time_since_end = time_since_end;
            }

            /**
             * Defaults match ApplyInfoBean: 0 for numbers, false for booleans and null for strings
             * until set.
             */
            private int live_id;
            private int audience_num;

            private boolean is_horizontal;

            private int live_type;

            private String diff;

            private String time_since_end;

            private String live_flv_url;

            private String live_cover;
            private String live_title;

            private String account;
            private String nickname;

            private String pic_head_low;
            private String pic_head_high;

            private int status;
            private int like_count;
            private boolean is_like;
            private int live_ticket;

            private boolean isBeBlack;



            private String live_rtmp_url;


            private String live_stream_id;
            private long live_start;

        }
    }
}
