/*
 * Checks whether the user may enter a given live and buys its ticket, turning each server response
 * code into a call on the CoastLiveCallback passed to the constructor. Both methods build a
 * request from the stored access token and the live id, then hand it to an HttpManager, and the
 * result arrives later on its listener. Codes other than those tested, and transport errors, lead
 * to no callback.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.api.BuyTicketsApi;
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi;
import com.brasabex.androidv4.bean.BuyTicketsResult;
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class CoastLiveUtil {

    private CoastLiveCallback coastLiveCallback;

    public CoastLiveUtil(CoastLiveCallback coastLiveCallback){

        this.coastLiveCallback = coastLiveCallback;

    }


    public void checkEnterPrivilege(RxAppCompatActivity context,int id) {
        CheckEnterPrivilegeApi checkEnterPrivilegeApi = new CheckEnterPrivilegeApi();
        checkEnterPrivilegeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        checkEnterPrivilegeApi.setLive_id(id);
        HttpManager puManager = new HttpManager(new HttpOnNextListener<CheckEnterPrivilegeResult>() {
            @Override
            public void onNext(CheckEnterPrivilegeResult result, String e) {
                if (result == null) return;

                // Each code is tested on its own: code 0 passes the server message and remain_time
                // to checkSuccess, 2007 goes to checkFail, and 2005 goes to checkLiveEnd.
                if (result.getCode() == 0){

                    coastLiveCallback.checkSuccess(result.getMsg(),result.getRemain_time());

                }

                if (result.getCode() == 2007){
                    coastLiveCallback.checkFail(result.getMsg());
                }

                if (result.getCode() == 2005) {
                    coastLiveCallback.checkLiveEnd(result.getMsg());
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        puManager.doHttpDeal(checkEnterPrivilegeApi);
    }


    //购买门票
    public void buyTicket(RxAppCompatActivity context,int id) {
        BuyTicketsApi buyTicketsApi = new BuyTicketsApi();
        buyTicketsApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        buyTicketsApi.setLive_id(id);
        HttpManager puManager = new HttpManager(new HttpOnNextListener<BuyTicketsResult>() {
            @Override
            public void onNext(BuyTicketsResult result, String e) {
                if (result == null) return;

                // On code 0 the returned diamond balance is written to MY_DIAMONDS before
                // buyTicketSuccess runs, so a listener that reads the stored balance sees the new
                // value. Code 2003 goes to buyTicketFail.
                if (result.getCode() == 0){
                    SpUtil.setIntValue("MY_DIAMONDS",result.getMy_diamonds());

                    coastLiveCallback.buyTicketSuccess();
                }

                if (result.getCode() == 2003) {
                    coastLiveCallback.buyTicketFail();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        puManager.doHttpDeal(buyTicketsApi);
    }

    /**
     * Drops the callback so this object no longer holds the screen that supplied it.
     */
    public void release(){
        coastLiveCallback = null;
    }


}
