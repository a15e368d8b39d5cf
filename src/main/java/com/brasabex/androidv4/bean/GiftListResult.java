/*
 * Reply of getGiftList (live/getGiftList), getDownloadGiftList (live/getDownloadGiftList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.bean.GiftTag;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoicePutHandEntity;
import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the gift catalogue reply: gifts in list, grouping tags in tag_list, a second gift list in
 * pack_list and hand-raise entries in hansUpGift; only list has a getter, the rest are read
 * directly.
 */
public class GiftListResult extends BaseResultEntity {

    public List<Gift> list;
    public List<GiftTag> tag_list;
    public List<Gift> pack_list;
    public List<VoicePutHandEntity> hansUpGift;

    /**
     * Returns the list Gson built, or null when the reply has no list key.
     */
    public List<Gift> getList() {
        return list;
    }
}
