/*
 * Builds banner views inside a host FrameLayout and slides each one across the screen: a gift
 * notice, a game-win notice and an HTML red-packet notice. The constructor caches six label
 * strings, the screen width and three colour spans. Each start method then inflates a fresh
 * layout, fills and colours its text by character ranges, loads images through AnimImageLader,
 * attaches a three-stage AnimationSet and adds the view to the host. Calls do not wait for one
 * another, so several banners can be on screen at once, and each banner hides itself and leaves the
 * host when its own set ends.
 */
package app.io.vellenor.anim;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.io.vellenor.anim.bean.AnimAllImBean;
import app.io.vellenor.anim.bean.AnimAllMsgBean;
import app.io.vellenor.anim.bean.BaseAllBean;
import app.io.vellenor.anim.utils.AnimDisplayUtil;
import app.io.vellenor.anim.utils.AnimImageLader;

import io.vellenor.anim.R;

public class AllSendGiftAnim {
    /**
     * Screen width in pixels, read once at construction. startSendGift uses it both as the
     * off-screen start x and as the exit distance; the other two methods read the width again on
     * every call.
     */
    private final int mWinWidth;
    private Activity activity;
    /**
     * Holds only the set built by the latest start call; every call replaces it.
     */
    private AnimationSet mSet;
    private int msgHeight = 231;
    private int placeHolder;

    private String wei;
    private String songl;
    private String zai;
    private String luck_good;
    private String win_money;
    private final String game_gold;
    private ForegroundColorSpan mYeSpan;
    private ForegroundColorSpan mRedSpan;
    private ForegroundColorSpan mBlackSpan;
    private FrameLayout animBaseFl;
    /**
     * Horizontal pixel offset where the 200 ms slide-in stops and the slow drift toward zero
     * begins.
     */
    private int AnimStopWidth = 40;

    private int commUserHeight = 0;

    /**
     * strings must hold at least six entries, read by fixed index 0 to 5 into the label fields. A
     * shorter array throws ArrayIndexOutOfBoundsException here.
     */
    public AllSendGiftAnim(Activity activity, FrameLayout animBaseFl, String[] strings,int placeHolder) {
        this.placeHolder = placeHolder;
        this.activity = activity;
        this.wei = strings[0];
        this.songl = strings[1];
        this.zai = strings[2];
        this.luck_good = strings[3];
        this.win_money = strings[4];
        this.game_gold = strings[5];
        this.animBaseFl = animBaseFl;

        Display disp = activity.getWindowManager().getDefaultDisplay();
        mWinWidth = disp.getWidth();
        int winHeight = disp.getHeight();

        // The spans are created once and shared by every banner: the theme colour marks names and
        // gifts, red marks the anchor name or the amount, and black marks the fixed labels.
        this.mYeSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_press_color));
        this.mRedSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.rad));
        this.mBlackSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.black));

    }

    /**
     * Gift banner: the top line is nickname + wei + anchor_name and the bottom line is songl +
     * gift_name, with head and gift images loaded into the newly inflated view.
     */
    public void startSendGift(AnimAllImBean data) {
        final View visitorAnimView;
        final ImageView iv_all_anim_pic;
        final TextView tv_top;
        final TextView tv_bottom;
        final ImageView iv_gift;
        visitorAnimView = LayoutInflater.from(activity).inflate(R.layout.anim_show_all_inform, null);

        iv_all_anim_pic = (ImageView) visitorAnimView.findViewById(R.id.iv_head);
        tv_top = visitorAnimView.findViewById(R.id.tv_top);
        tv_bottom = visitorAnimView.findViewById(R.id.tv_bottom);
        iv_gift = visitorAnimView.findViewById(R.id.iv_gift);

        // A name longer than five characters is cut to five plus "..", so "Alexander" becomes
        // "Alexa..". The bean's own fields are overwritten, so the caller sees the shortened
        // values afterwards.
        if (data.nickname.length() > 5) {
            data.nickname = data.nickname.substring(0, 5) + "..";
        }
        if (data.anchor_name.length() > 5) {
            data.anchor_name = data.anchor_name.substring(0, 5) + "..";
        }
        String textTop = data.nickname + this.wei + data.anchor_name;
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(textTop);
            // The spans cover consecutive ranges. With nickname "Alexa.." (7 characters) and a
            // 3-character wei, the theme colour covers 0–7, black covers 7–10, and red starts at
            // 10 and runs for the anchor name's length.
            style.setSpan(mYeSpan, 0, data.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mBlackSpan, data.nickname.length(), data.nickname.length() + this.wei.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mRedSpan, data.nickname.length() + this.wei.length(), data.nickname.length() + this.wei.length() + data.anchor_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // gift_name is shortened here, before the bottom text is built, but only if none of
            // the setSpan calls above threw.
            if (data.gift_name.length() > 5) {
                data.gift_name = data.gift_name.substring(0, 5) + "..";
            }

            tv_top.setText(style);
        } catch (Exception e) {
            // If styling fails, the same text is shown without colours, so the banner still
            // appears.
            e.printStackTrace();
            tv_top.setText(textTop);
        }


        String textBottom = this.songl + data.gift_name;
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(textBottom);
            style.setSpan(mBlackSpan, 0, this.songl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Black covers the songl label and the theme colour covers the gift name that follows
            // it, e.g. a 2-character label and "Rose" give 0–2 and 2–6.
            style.setSpan(mYeSpan, this.songl.length(), this.songl.length() + data.gift_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bottom.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
            tv_bottom.setText(textBottom);
        }
        visitorAnimView.setVisibility(View.VISIBLE);
        AnimImageLader.setRoundImgView(activity, iv_all_anim_pic, data.pic_head_low, placeHolder);
        AnimImageLader.setImgView(activity, iv_gift, data.gift_img, placeHolder);

        int Ydip;
        Ydip = msgHeight + commUserHeight;
        Ydip = AnimDisplayUtil.dip2px(activity, Ydip);
        Ydip = AnimDisplayUtil.dip2px(activity, 60);
        // The start and end Y are equal, so the slide-in is purely horizontal, from the right
        // screen edge to AnimStopWidth, on a row held 60 dp (converted to pixels) down.
        Animation mTranslateAnim = new TranslateAnimation(mWinWidth, AnimStopWidth, Ydip, Ydip);
        mTranslateAnim.setDuration(200);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        // Second stage: starts when the slide-in ends at 200 ms and eases the remaining 40 px
        // offset to zero over 3000 ms.
        TranslateAnimation dismisTranslateAnim = new TranslateAnimation(AnimStopWidth, 0, 0, 0);
        dismisTranslateAnim.setDuration(3000);
        dismisTranslateAnim.setStartOffset(200);
        dismisTranslateAnim.setInterpolator(new DecelerateInterpolator(2.0f));

        // Third stage: from 3200 ms it moves the banner one full screen width to the left over 200
        // ms.
        TranslateAnimation topGone = new TranslateAnimation(0, -mWinWidth, 0, 0);//1、确定起始横坐标,2、终点横坐标
        topGone.setDuration(200);
        topGone.setStartOffset(3200);
        topGone.setInterpolator(new DecelerateInterpolator(2.0f));
        // 播放动画

        mSet = new AnimationSet(true);
        // The three translations run in one set and are ordered only by their start offsets, so
        // each banner lives about 3400 ms in total.
        mSet.addAnimation(mTranslateAnim);
        mSet.addAnimation(dismisTranslateAnim);
        mSet.addAnimation(topGone);

        visitorAnimView.setAnimation(mSet);
        mSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the banner once the whole set finishes, so the view does not show again at
                // its untranslated position, and takes it out of the host so banners don't pile up.
                visitorAnimView.setVisibility(View.GONE);
                animBaseFl.removeView(visitorAnimView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (visitorAnimView != null)
            this.animBaseFl.addView(visitorAnimView);
        mSet.start();
    }


    /**
     * Win banner: the top line is nickname + luck_good and the bottom line is zai + anchor_name +
     * win_money label + amount + game_gold. Only a head image is loaded.
     */
    public void startSendMsg(AnimAllMsgBean data) {
        final View visitorAnimView;
        final ImageView iv_all_anim_pic;
        final TextView tv_top;
        final TextView tv_bottom;

        visitorAnimView = LayoutInflater.from(activity).inflate(R.layout.anim_show_all_send_msg, null);

        iv_all_anim_pic = (ImageView) visitorAnimView.findViewById(R.id.iv_head);
        tv_top = visitorAnimView.findViewById(R.id.tv_top);
        tv_bottom = visitorAnimView.findViewById(R.id.tv_bottom);

        if (data.nickname.length() > 5) {
            data.nickname = data.nickname.substring(0, 5) + "..";
        }
        if (data.anchor_name.length() > 5) {
            data.anchor_name = data.anchor_name.substring(0, 5) + "..";
        }


        String textTop = data.nickname + this.luck_good;
        try {

            SpannableStringBuilder style = new SpannableStringBuilder(textTop);
            style.setSpan(mYeSpan, 0, data.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mBlackSpan, data.nickname.length(), data.nickname.length() + this.luck_good.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_top.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
            tv_top.setText(textTop);
        }


        if (data.anchor_name.length() > 5) {
            data.anchor_name = data.anchor_name.substring(0, 5) + "..";
        }
        // data.win_money is joined in as text, so the amount appears in its string form.
        String textBottom = this.zai + data.anchor_name + this.win_money + data.win_money + this.game_gold;
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(textBottom);
            style.setSpan(mBlackSpan, 0, this.zai.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mYeSpan, this.zai.length(), this.zai.length() + data.anchor_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mBlackSpan, this.zai.length() + data.anchor_name.length(), this.zai.length() + data.anchor_name.length() + this.win_money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The red range length comes from the amount's string form, so a value of 1500 colours
            // four characters. The trailing game_gold gets no span.
            style.setSpan(mRedSpan, this.zai.length() + data.anchor_name.length() + this.win_money.length(), this.zai.length() + data.anchor_name.length() + this.win_money.length() + ("" + data.win_money).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bottom.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
            tv_bottom.setText(textBottom);
        }
        visitorAnimView.setVisibility(View.VISIBLE);
        AnimImageLader.setRoundImgView(activity, iv_all_anim_pic, data.pic_head_low, placeHolder);

        // Width is read again here instead of using mWinWidth, so this banner's start and exit
        // distance follow the display size at call time.
        Display disp = activity.getWindowManager().getDefaultDisplay();
        int winWidth = disp.getWidth();
        int winHeight = disp.getHeight();

        int Ydip;
        Ydip = msgHeight + commUserHeight;
        Ydip = AnimDisplayUtil.dip2px(activity, Ydip);
        // Y is 140 dp here against 60 dp for gifts, so win and red-packet notices slide along a
        // lower row than gift notices.
        Ydip = AnimDisplayUtil.dip2px(activity, 140);
        Animation mTranslateAnim = new TranslateAnimation(winWidth, AnimStopWidth, Ydip, Ydip);
        mTranslateAnim.setDuration(200);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        TranslateAnimation dismisTranslateAnim = new TranslateAnimation(AnimStopWidth, 0, 0, 0);
        dismisTranslateAnim.setDuration(3000);
        dismisTranslateAnim.setStartOffset(200);
        dismisTranslateAnim.setInterpolator(new DecelerateInterpolator(2.0f));

        TranslateAnimation topGone = new TranslateAnimation(0, -winWidth, 0, 0);//1、确定起始横坐标,2、终点横坐标
        topGone.setDuration(200);
        topGone.setStartOffset(3200);
        topGone.setInterpolator(new DecelerateInterpolator(2.0f));
        // 播放动画

        mSet = new AnimationSet(true);
        mSet.addAnimation(mTranslateAnim);
        mSet.addAnimation(dismisTranslateAnim);
        mSet.addAnimation(topGone);

        visitorAnimView.setAnimation(mSet);
        mSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                visitorAnimView.setVisibility(View.GONE);
                animBaseFl.removeView(visitorAnimView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        this.animBaseFl.addView(visitorAnimView);
        mSet.start();

    }

    /**
     * Red-packet banner: its single line is data.getMsg() parsed as HTML, so colours and markup
     * come from the message itself rather than from the cached spans.
     */
    public void startSendRedPacket(BaseAllBean data) {


        final View visitorAnimView;
        final ImageView iv_all_anim_pic;
        final TextView tv_top;

        LayoutInflater from = LayoutInflater.from(activity);
        visitorAnimView = from.inflate(R.layout.anim_show_all_send_red_packet, null);

        iv_all_anim_pic = (ImageView) visitorAnimView.findViewById(R.id.iv_head);

        tv_top = visitorAnimView.findViewById(R.id.tv_top);

        AnimImageLader.setRoundImgView(activity, iv_all_anim_pic, data.getHead_url(), placeHolder);
        tv_top.setText(Html.fromHtml(data.getMsg()));

        Display disp = activity.getWindowManager().getDefaultDisplay();
        int winWidth = disp.getWidth();
        int winHeight = disp.getHeight();

        int Ydip;
        Ydip = msgHeight + commUserHeight;
        Ydip = AnimDisplayUtil.dip2px(activity, Ydip);
        // Uses the same 140 dp row as win notices, so a red-packet banner and a win banner shown
        // together overlap.
        Ydip = AnimDisplayUtil.dip2px(activity, 140);
        Animation mTranslateAnim = new TranslateAnimation(winWidth, AnimStopWidth, Ydip, Ydip);
        mTranslateAnim.setDuration(200);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        TranslateAnimation dismisTranslateAnim = new TranslateAnimation(AnimStopWidth, 0, 0, 0);
        dismisTranslateAnim.setDuration(3000);
        dismisTranslateAnim.setStartOffset(200);
        dismisTranslateAnim.setInterpolator(new DecelerateInterpolator(2.0f));

        TranslateAnimation topGone = new TranslateAnimation(0, -winWidth, 0, 0);//1、确定起始横坐标,2、终点横坐标
        topGone.setDuration(200);
        topGone.setStartOffset(3200);
        topGone.setInterpolator(new DecelerateInterpolator(2.0f));
        // 播放动画

        mSet = new AnimationSet(true);
        mSet.addAnimation(mTranslateAnim);
        mSet.addAnimation(dismisTranslateAnim);
        mSet.addAnimation(topGone);

        visitorAnimView.setAnimation(mSet);
        mSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // As with the other banners, this hides the view and takes it out of the host once
                // the 3400 ms set is done.
                visitorAnimView.setVisibility(View.GONE);
                animBaseFl.removeView(visitorAnimView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        this.animBaseFl.addView(visitorAnimView);
        mSet.start();

    }


    public void DestroyView() {

    }

}
