/*
 * Plays a gift animation whose frames are PNG files in the gift's download folder. startAnimView
 * fires animStart, looks up the gift's frame count, duration and repeat through PlayMusicUtils,
 * and asks ReadFileUtils to load the frames. When they arrive, an AnimImageUtil plays them on
 * love_view_icon. The listener then gets animBegin and, when playback stops, animStop; if loading
 * fails it gets animError. DestroyView drops any pending loading result and tears down the frame
 * animation.
 */
package app.io.vellenor.anim.gift;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.io.vellenor.anim.BaseAnim;
import app.io.vellenor.anim.BaseAnimListener;
import app.io.vellenor.anim.bean.GiftInfo;
import app.io.vellenor.anim.download.ReadFileUtils;
import app.io.vellenor.anim.utils.PlayMusicUtils;

import io.vellenor.anim.R;

import java.util.ArrayList;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.anim.AnimImageUtil;

public class VictoriaAnim implements BaseAnim {

        private BaseAnimListener animListener;
        private final View view;
        private ReadFileUtils mReadFileUtils;
        private AnimImageUtil mSceneAnimation;
        private GiftInfo giftInfo;
         private int gift_id;

        public VictoriaAnim(View view, int gift_id) {
            this.view = view;
            this.gift_id = gift_id;
        }

        @Override
        public VictoriaAnim startAnimView() {

            // animStart is sent before loading, so it arrives even when loading later fails.
            if (animListener != null)
                animListener.animStart();
            final ImageView love_view_icon = (ImageView) view
                    .findViewById(R.id.love_view_icon);
            giftInfo = PlayMusicUtils.getGiftInfo(gift_id);
            mReadFileUtils = new ReadFileUtils();
            // ReadFileUtils delivers frames only when it finds exactly getCount() + 1 of them; any
            // other number ends in onError.
            mReadFileUtils.getFileToBitmap(String.valueOf(gift_id),
                    giftInfo.getCount(), new ReadFileUtils.ReadFIleListener() {
                        @Override
                        public void onNext(final ArrayList<Bitmap> mList) {
                            // Returns without any listener callback, so callers get neither
                            // animBegin nor animError for an empty list.
                            if (mList == null || mList.size() == 0) {
                                LogUtils.d("VictoriaAnim  " +
                                        "获取资源失败");
                                return;
                            }
                            LogUtils.d("VictoriaAnim  " +
                                    "获取资源成功");
                            // The per-frame delay is the total duration in ms divided by the frame
                            // count, with integer division. A 3 s gift with 25 frames gets 3000 /
                            // 25 = 120 ms per frame.
                            mSceneAnimation = new AnimImageUtil(love_view_icon, mList,
                                    giftInfo.getDuration() * 1000/mList.size(), giftInfo.getRepeat());
                            if (animListener != null)
                                animListener.animBegin();
                            mSceneAnimation.setOnanimationListener(new AnimImageUtil.animationListener() {

                                @Override
                                public void start() {

                                }

                                @Override
                                public void stop() {
                                    if (animListener != null)
                                        animListener.animStop();
                                    // The bitmaps are dropped from the shared list once playback
                                    // stops.
                                    if (mList != null)
                                        mList.clear();
                                }

                            });

                        }

                        @Override
                        public void onError() {
                            if (animListener != null)
                                animListener.animError();
                        }
                    });
            return this;

        }

        /**
         * Must be set before startAnimView for the listener to receive animStart.
         */
        @Override
        public BaseAnim setAnimListener(BaseAnimListener animListener) {
            this.animListener = animListener;
            return this;
        }

        @Override
        public void DestroyView() {
            // Either helper is null if startAnimView was never called, and mSceneAnimation is null
            // until frames have arrived.
            if (mReadFileUtils != null)
                mReadFileUtils.DestroyView();
            if (mSceneAnimation != null)
                mSceneAnimation.DestroyView();
        }

        @Override
        public View getView() {
            return view;
        }
}
