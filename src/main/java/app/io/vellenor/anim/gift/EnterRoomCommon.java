/*
 * Common entrance banner: fills the nobility-user layout with the hint text, nickname, level and a
 * background, all resolved through GiftObserver. It has no frame animation, so setViewData returns
 * null and the base class has nothing to stop when the banner ends.
 */
package app.io.vellenor.anim.gift;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.TallGradeBean;
import app.io.vellenor.anim.observer.GiftObserver;

import io.vellenor.anim.R;

public class EnterRoomCommon extends BaseEnterRoom {
    private TextView mTv_name;
    private TextView tv_grade;
    private TextView mTv_go_to;
    private RelativeLayout rl_nobility_user;

    public EnterRoomCommon(Context context,
                           FrameLayout rootView) {
        super(context, rootView);
    }


    @Override
    protected void initView(View view) {
        // Runs inside the base constructor, before the view is tagged, so the tag becomes
        // commonViewTag. The fields set here have no initializers, so they keep these values after
        // super returns.
        viewTag = commonViewTag;
        mTv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        mTv_go_to = (TextView) view.findViewById(R.id.tv_go_to);
        rl_nobility_user = (RelativeLayout)
                view.findViewById(R.id.rl_nobility_user);
    }


    @Override
    public int getViewRes() {
        return R.layout.anim_nobility_user;
    }

    @Override
    public AnimationDrawable setViewData(View view, TallGradeBean bean) {
        String str = GiftObserver.appObserver.getStringText(GiftC.EnterRoom.ConnonHint);
        mTv_go_to.setText(str);
        mTv_name.setText(bean.nickname);
        tv_grade.setText(bean.level);
        mTv_name.setTextSize(13f);
        rl_nobility_user.setBackgroundResource(GiftObserver.appObserver.
                getImagRes(GiftC.EnterRoom.ConnonBG));
        return null;
    }
}
