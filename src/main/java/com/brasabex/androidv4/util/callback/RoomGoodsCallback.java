/*
 * Receives a room's goods list result and a shopping-car add success.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.bean.RoomGoodsListResult;

public interface RoomGoodsCallback {

    void setRoomGoodsList(RoomGoodsListResult roomGoodsListResult);

    void addShopCarSuccess();

}
