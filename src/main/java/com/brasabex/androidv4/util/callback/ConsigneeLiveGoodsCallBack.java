/*
 * Receives first and later pages of goods, a finished consignee change for a row, or an error.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.bean.Goods;

import java.util.List;

public interface ConsigneeLiveGoodsCallBack {

    void setProprietaryInforData(List<Goods> goodsList);

    void setProprietaryLoadMoreData(List<Goods> goodsList);

    void setConsignee(int type ,int position);

    void onError();
}
