/*
 * Carries a guessing vote push: id, title, two options with their counts, price, the right option,
 * state and whether the user has guessed. It extends the BasePush from vellenor.lib.game rather than
 * the BasePush in this package. Every field has a plain getter and setter.
 */
package com.brasabex.androidv4.bean.push;

public class VotePush extends vellenor.lib.game.bean.push.BasePush {

    private int guessing_id;
    private int diff;
    private String title;
    private String option_one;
    private String option_two;
    private int price;
    /**
     * one_num and two_num are stored separately; no total or share is computed here.
     */
    private int one_num;
    private int two_num;
    /**
     * right_option is a plain int; nothing here checks it against the two options.
     */
    private int right_option;
    private int guessing_state;
    private boolean user_is_guessing;
    /**
     * im_code is declared again here as a private field, so the overridden accessors below use
     * this field and not whatever the parent's versions use.
     */
    private int im_code;

    public int getGuessing_id() {
        return guessing_id;
    }

    public void setGuessing_id(int guessing_id) {
        this.guessing_id = guessing_id;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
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

    public int getRight_option() {
        return right_option;
    }

    public void setRight_option(int right_option) {
        this.right_option = right_option;
    }

    public int getGuessing_state() {
        return guessing_state;
    }

    public void setGuessing_state(int guessing_state) {
        this.guessing_state = guessing_state;
    }

    public boolean isUser_is_guessing() {
        return user_is_guessing;
    }

    public void setUser_is_guessing(boolean user_is_guessing) {
        this.user_is_guessing = user_is_guessing;
    }

    @Override
    public int getIm_code() {
        return im_code;
    }

    @Override
    public void setIm_code(int im_code) {
        this.im_code = im_code;
    }
}
