package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.bean.Goods;

import java.util.List;

public interface StartLiveGoodsCallBack {

    void setUserInforData(List<Goods> goodsList);

    void setUserLoadMoreData(List<Goods> goodsList);

    void setConsignee(int type,int position);

    void choiceSuccess();

    void Error();

}
