/*
 * Motorcycle entrance banner: shows the user's avatar and nickname with a looping frame animation
 * and hint text. setViewData starts that AnimationDrawable and returns it, so the base class stops
 * it when the banner finishes. initView also raises msgHeight, which places this banner higher
 * than the common one.
 */
package app.io.vellenor.anim.gift;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.TallGradeBean;
import app.io.vellenor.anim.observer.GiftObserver;

import io.vellenor.anim.R;

public class EnterRoomMoto extends BaseEnterRoom {
    private TextView tv_name;
    private RelativeLayout rl_bg;
    private ImageView iv_moto;
    private TextView tv_bottom;
    private ImageView iv_head;

    public EnterRoomMoto(Context context, FrameLayout rootView) {
        super(context, rootView);
    }


    @Override
    protected void initView(View view) {
        viewTag = motoViewTag;
        // Set during the base constructor, after the base field initializer of 231, so 450 dp is
        // what showAnim uses for this banner's offset from the bottom.
        msgHeight = 450;
        rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        iv_moto = (ImageView) view.findViewById(R.id.iv_moto);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
    }


    @Override
    public int getViewRes() {
        return R.layout.anim_enter_room_moto;
    }

    @Override
    public AnimationDrawable setViewData(View view, TallGradeBean bean) {

        String str = GiftObserver.appObserver.getStringText(GiftC.EnterRoom.motoHint);
        // A null hint becomes empty text instead of being passed to setText.
        tv_bottom.setText(str == null ? "" : str);
        // Later banners reuse the drawable already in iv_moto. The first time, it loads the
        // resource, which must be an animation-list for the cast to succeed.
        AnimationDrawable drawable = (AnimationDrawable) iv_moto.getDrawable();
        if (drawable == null) {
            iv_moto.setImageResource(R.drawable.game_enter_room_moto_bg);
            drawable = (AnimationDrawable) iv_moto.getDrawable();
        }
        drawable.start();

        GiftObserver.appObserver.loaderImage(iv_head, bean.pic_head_low);
        tv_name.setText(bean.nickname);

        return drawable;
    }
}
