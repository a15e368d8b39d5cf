/*
 * Result wrapper that adds a list of GoodsCarItem store groups to what BaseResultEntity holds; the
 * list may be null.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GoodsCarResult extends BaseResultEntity {

    private List<GoodsCarItem> list;

    public List<GoodsCarItem> getList() {
        return list;
    }

    public void setList(List<GoodsCarItem> list) {
        this.list = list;
    }
}
