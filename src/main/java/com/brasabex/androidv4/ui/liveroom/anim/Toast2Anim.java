/*
 * Shows a short text message in a reusable PopupWindow placed under or above an anchor view, and
 * hides it 1500 ms later through a Runnable posted on a Handler. The constructor inflates and
 * measures the layout once, and both show methods reuse that window and that measured size. Empty
 * text shows a system toast with a fixed string instead of the popup. destroy removes a dismissal
 * still pending.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.DisplayUtil;

import vellenor.lib.utils.ToastUtil;

public class Toast2Anim {
    private TextView mTv_title;
    private final int mPopupWidth;
    private final int mPopupHeight;
    private PopupWindow mPopupwindow;
    private final ToastThred mToastAnim = new ToastThred();
    private final Handler mHandler = new Handler();

    public Toast2Anim() {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.popwindow_toast,null);
        mTv_title = view.findViewById(R.id.tv_title);
        mPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(App.getAppContext(),45));

        //设置pop窗体的动画
        mPopupwindow.setAnimationStyle(R.style.AnimationFade);
        // Measure specs of 0 are UNSPECIFIED, so the measured size is the content's own size, not
        // the popup's full width and 45 dp height; showToastUp centres the popup with it.
        view.measure(0,0);
        mPopupHeight = view.getMeasuredHeight();
        mPopupWidth = view.getMeasuredWidth();
    }


    public Toast2Anim showToastDown(View v, String content){
        if (TextUtils.isEmpty(content)){
            ToastUtil.show(App.getAppContext().getString(R.string.title_no));
            return this;
        }
        mTv_title.setText(content);
        mPopupwindow.showAsDropDown(v,0,0);
        mHandler.removeCallbacks(mToastAnim);
        mHandler.postDelayed(mToastAnim,1500);
        return this;
    }

    public Toast2Anim showToastUp(View v, String content){
        if (TextUtils.isEmpty(content)){
            ToastUtil.show(App.getAppContext().getString(R.string.title_no));
            return this;
        }

        mTv_title.setText(content);
        //获取需要显示的view位于当前的位置
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centres the popup over the anchor and puts its bottom at the anchor's top: anchor at
        // (100, 800), 200 px wide, popup 300×90 gives x = 100 + 100 − 150 = 50 and y = 800 − 90 =
        // 710.
        mPopupwindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - mPopupWidth / 2, location[1] - mPopupHeight);
        mHandler.removeCallbacks(mToastAnim);
        mHandler.postDelayed(mToastAnim,1500);
        return this;
    }

    private class ToastThred implements Runnable{
        @Override
        public void run() {
            if (mPopupwindow != null){
                mPopupwindow.dismiss();
            }
        }
    }

    public void destroy(){
        if (mToastAnim != null && mToastAnim != null && mHandler != null){
            mHandler.removeCallbacks(mToastAnim);
        }
        if (mPopupwindow != null && mPopupwindow.isShowing()){
            mPopupwindow.dismiss();
        }
    }

}
