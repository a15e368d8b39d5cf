/*
 * Reuses AnchorListResult.AnchorItem for its list entries; the getter returns the stored list
 * itself, null until setList is called.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class OneChatListResult extends BaseResultEntity {
    private List<AnchorListResult.AnchorItem> list;

    public List<AnchorListResult.AnchorItem> getList() {
        return list;
    }

    public void setList(List<AnchorListResult.AnchorItem> list) {
        this.list = list;
    }
}
