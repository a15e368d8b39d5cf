/*
 * API result whose only addition to BaseResultEntity is a public list of StickerBean items.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 贴纸
 */

public class GetCartoonListResult extends BaseResultEntity {

    public List<StickerBean> list;
}
