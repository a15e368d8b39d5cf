/*
 * Holds a public Goods list that stays null until a caller assigns it.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.Goods;

import java.util.List;

public class LiveMainCommodityUpdateEvent {

    public List<Goods> mainGoodsList;
}
