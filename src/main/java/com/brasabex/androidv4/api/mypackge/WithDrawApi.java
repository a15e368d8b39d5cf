/*
 * Applies for a withdrawal.
 */
package com.brasabex.androidv4.api.mypackge;

import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * getObservable passes every field to withdraw, so set them first; the fields for the payout
 * methods that were not chosen stay null, or 0 for the ints.
 */
public class WithDrawApi extends BaseMidApi {

    private String access_token;
    /**
     * draw_num is a double, so the amount goes out as a floating-point value, 0.0 if never set.
     */
    private double draw_num;
    private int wallet_id;
    private int pay_type;
    private String eth_address;
    private String pay_account;
    private String bank_account;
    private String bank_name;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setDraw_num(double draw_num) {
        this.draw_num = draw_num;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setEth_address(String eth_address) {
        this.eth_address = eth_address;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The wallet id comes before the amount, the fourth argument is always 0 and the seventh
        // always null, and the Ethereum address goes last even though it is set before the payment
        // account.
        return retrofit.create(HttpPostService.class).withdraw(access_token, wallet_id, draw_num, 0, pay_type, pay_account, null, bank_account, bank_name, eth_address);
    }
}
