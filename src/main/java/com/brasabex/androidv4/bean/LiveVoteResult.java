/*
 * Holds one guessing round in a room: a title, two option labels, a count for each option, the
 * correct option, the state, the price and the caller's diamond balance. Every field is a private
 * value with a plain getter and setter. Nothing here derives, checks or links the values.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveVoteResult extends BaseResultEntity {
    /**
     * An int here, unlike the String diff in LiveItemBean. The class only stores it.
     */
    private int diff;
    private int my_diamonds;//我的钻石数量

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    private int price;//竞猜钻石数量
    /**
     * one_num and two_num are stored apart from option_one and option_two. No total or percentage
     * is computed here, so code that splits the counts must handle a zero sum itself.
     */
    private int one_num;
    private int two_num;
    private int guessing_state;//竞猜状态 0竞猜中 1竞猜结束 2未开始
    private int guessing_id;//竞猜id
    private int live_id;//主播id
    private String title;//标题
    /**
     * right_option has no range check, so the class does not tie it to the two option fields.
     */
    private int right_option;

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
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

    public String getOption_one() {
        return option_one;
    }

    public void setOption_one(String option_one) {
        this.option_one = option_one;
    }

    public String getOption_two() {
        return option_two;
    }

    public void setOption_two(String option_two) {
        this.option_two = option_two;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String option_one;//选项一
    private String option_two;//选项二


    public int getGuessing_id() {
        return guessing_id;
    }

    public void setGuessing_id(int guessing_id) {
        this.guessing_id = guessing_id;
    }

    public int getGuessing_state() {
        return guessing_state;
    }

    public void setGuessing_state(int guessing_state) {
        this.guessing_state = guessing_state;
    }

    public int getOne_num() {
        return one_num;
    }

    public void setOne_num(int one_num) {
        this.one_num = one_num;
    }

    public int getTwo_num() {
        return two_num;
    }

    public void setTwo_num(int two_num) {
        this.two_num = two_num;
    }


}
