/*
 * A text view that counts up to a target integer. An animator drives the "number" property from 0
 * to that value over 2000 ms, with an accelerating rate, and each frame's value is written as
 * text.
 */
package com.brasabex.androidv4.ui.liveroom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimTextView extends androidx.appcompat.widget.AppCompatTextView {

    int number,duration;

    public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context) {
        super(context);
    }

    public void showNumberWithAnimation(int number){
        ObjectAnimator animator = ObjectAnimator.ofInt(this,"number",0,number);
        animator.setDuration(2000);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * The animator calls this on every frame through the "number" property name, so the name and
     * the int parameter must stay matched to that string.
     */
    public void setNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }
}
