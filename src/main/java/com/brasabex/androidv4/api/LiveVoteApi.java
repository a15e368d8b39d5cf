/*
 * Starts a vote in a live room with a title, two options and numeric settings. Every value has a
 * getter and a setter, so callers fill the instance before getObservable reads all eight fields
 * into one startVote request. Any field left unset is sent as null or 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveVoteApi extends BaseMidApi {

    private String access_token;
    private String title;
    /**
     * option_two is declared before option_one but is sent after it.
     */
    private String option_two;
    private String option_one;
    /**
     * diff, price, live_id and right_option stay 0 unless their setters are called.
     */
    private int diff;
    private int price;
    private int live_id;
    private int right_option;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOption_two() {
        return option_two;
    }

    public void setOption_two(String option_two) {
        this.option_two = option_two;
    }

    public String getOption_one() {
        return option_one;
    }

    public void setOption_one(String option_one) {
        this.option_one = option_one;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getRight_option() {
        return right_option;
    }

    public void setRight_option(int right_option) {
        this.right_option = right_option;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, title, option_one, option_two, diff, price, live_id, right_option;
        // the two options are swapped relative to the field order, so passing values by field
        // position would exchange them.
        return retrofit.create(HttpPostService.class)
                .startVote(access_token,title,option_one,option_two,diff,price,live_id,right_option);
    }
}
