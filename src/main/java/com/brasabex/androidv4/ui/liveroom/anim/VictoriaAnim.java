/*
 * Plays a gift's frame-by-frame animation in the love_view_icon image inside the given view.
 * startAnimView looks up the GiftInfo for the gift id, has ReadFileUtils load that many frames
 * asynchronously, then runs them once through an AnimationsContainer sequence. The listener hears
 * animStart before loading, animBegin just before the frames run, animStop when they finish and
 * animError on a load error, so setAnimListener must be called before startAnimView.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.view.View;
import android.widget.ImageView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GiftInfo;
import com.brasabex.androidv4.util.AnimImageUtil;
import com.brasabex.androidv4.util.AnimationsContainer;
import com.brasabex.androidv4.util.download.ReadFileUtils;

import java.util.ArrayList;

import vellenor.lib.utils.LogUtils;

/**
 * 直播间礼物动画播出
 */
public class VictoriaAnim implements BaseAnim<VictoriaAnim> {

    private final View view;

    private GiftInfo giftInfo;
    private AnimImageUtil mSceneAnimation;
    private BaseAnimListener animListener;
    private int gift_id;

    public VictoriaAnim(View view, int gift_id) {
        this.view = view;
        this.gift_id = gift_id;
    }

    @Override
    public VictoriaAnim startAnimView() {
        if(animListener != null)
            animListener.animStart();

        ImageView love_view_icon = view.findViewById(R.id.love_view_icon);
        giftInfo = AnimImageUtil.getGiftInfo(gift_id);
        ReadFileUtils.getFileToBitmap(String.valueOf(gift_id), giftInfo.getCount(), new ReadFileUtils.ReadFIleListener() {
            @Override
            public void onNext(ArrayList<Object> mList) {
                // A null or empty frame list only logs and returns, so after animStart no further
                // callback arrives.
                if (mList ==null || mList.size() ==0){
                    LogUtils.d("VictoriaAnim  获取资源失败");
                    return;
                }
                LogUtils.d("VictoriaAnim  获取资源成功");
                AnimationsContainer animationsContainer = new AnimationsContainer();
                // Spreads the gift's duration over the frames with integer division: duration 3
                // and 60 frames give 3000 / 60 = 50.
                animationsContainer.setFPS(giftInfo.getDuration() * 1000 / mList.size());
                animationsContainer.setResId(mList);
                animationsContainer.setIslooper(false);
                AnimationsContainer.FramesSequenceAnimation framesSequenceAnimation = animationsContainer.createProgressDialogAnim(love_view_icon);
                framesSequenceAnimation.setOnAnimStopListener(new AnimationsContainer.OnAnimationStoppedListener() {
                    @Override
                    public void AnimationStopped() {
                        if (animListener != null)
                            animListener.animStop();
                        // Clearing the list after the last frame drops its references to the
                        // loaded frames.
                        if (mList !=null){
                            mList.clear();
                        }
                    }
                });
                animListener.animBegin();
                framesSequenceAnimation.start();
            }

            @Override
            public void onError() {
                if (animListener != null){
                    animListener.animError();
                }
            }
        });
        return this;
    }

    /**
     * 释放资源
     */
    @Override
    public void DestroyView() {
        // Releases the file reader's resources before tearing down mSceneAnimation.
        ReadFileUtils.release();
        if (mSceneAnimation != null){
            mSceneAnimation.DestroyView();
        }
    }

    @Override
    public BaseAnim setAnimListener(BaseAnimListener animListener) {
        // Returns this so the call can be chained after the constructor.
        this.animListener = animListener;
        return this;
    }
}
