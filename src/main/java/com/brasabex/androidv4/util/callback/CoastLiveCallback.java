/*
 * Receives the outcomes of CoastLiveUtil's live entry check and ticket purchase.
 */
package com.brasabex.androidv4.util.callback;

public interface CoastLiveCallback {

    void checkSuccess(String text,int remainTime);

    void checkFail(String text);

    void checkLiveEnd(String text);

    void buyTicketSuccess();

    void buyTicketFail();

}
