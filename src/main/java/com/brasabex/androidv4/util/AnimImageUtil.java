/*
 * Plays a frame animation on an ImageView by reposting one Runnable with postDelayed, showing
 * drawable resource ids or Bitmaps for a set number of cycles. The constructor stores the frame
 * source and cycle count and at once schedules the first frame through playConstant. Each run
 * shows one frame, advances the counters and calls playConstant again, which stops rescheduling
 * once every frame of every cycle has been shown and then notifies the listener. DestroyView
 * cancels a pending frame. getGiftInfo is a separate static helper that reads a gift's
 * configuration.json from the download cache.
 */
package com.brasabex.androidv4.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.GiftInfo;
import com.brasabex.androidv4.util.download.CarUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import vellenor.lib.utils.DirectoryUtil;

public class AnimImageUtil {
    private  int[] mDurations;
    private  int[] mFrameRess;
    private animationListener mAnimationListener;
    private List<Bitmap> mFrameList;
    private ImageView mImageView;
    /**
     * Frames per cycle; index divided by it gives the cycle in progress.
     */
    private int mLastFrameNo;
    private int mDuration;
    private int mImagersSize;
    private int mCirculationNumber = 1;//播放循环次数

    /**
     * With Bitmap frames, nothing is shown until the first delayed run fires, duration ms after
     * construction.
     */
    public AnimImageUtil(final ImageView view, final List<Bitmap> frameList, final int duration, int CirculationNumber) {
        mImageView = view;
        mFrameList = frameList;
        mDuration = duration;
        mLastFrameNo = mFrameList.size();
        mCirculationNumber = CirculationNumber;
        // Total frames minus one: 5 frames played twice give 9.
        mImagersSize = mFrameList.size() * CirculationNumber - 1;
        playConstant();
    }

    /**
     * With resource ids, frame 0 is shown at once, and the first run shows frame 0 again.
     */
    public AnimImageUtil(final ImageView view, final int[] Imgids, final int duration, int CirculationNumber) {
        mImageView = view;
        mFrameRess = Imgids;
        mDuration = duration;
        mLastFrameNo = mFrameRess.length;
        mCirculationNumber = CirculationNumber;

        if (mFrameRess != null) {
            view.setImageResource(mFrameRess[0]);
        } else if (mFrameList != null) {
            view.setImageBitmap(mFrameList.get(0));
        }
        mImagersSize = mFrameRess.length * CirculationNumber - 1;
        playConstant();
    }

    /**
     * loopCount is the next cycle number whose start resets FrameRess; index counts frames shown
     * overall, FrameRess the position within the current cycle.
     */
    int loopCount = 1;
    private int index;
    private int FrameRess;
    private Runnable mRunnable = new Runnable() {
        public void run() {
            // a full loop has been played: start again from the first frame
            if (index/(mLastFrameNo) == loopCount){
                FrameRess = 0;
                // With 3 frames, index 3 gives 3/3 == 1, so frame 0 shows and loopCount becomes 2;
                // index 6 triggers the next reset.
                loopCount++;
            }
            if (mFrameRess != null) {
                mImageView.setImageResource(mFrameRess[FrameRess]);
            } else if (mFrameList != null) {
                mImageView.setImageBitmap(mFrameList.get(FrameRess));
            }
            Log.d("DownloadActivity", "run: pFrameNo   " + FrameRess);
            index++;
            FrameRess++;
            // Scheduling the next frame from inside the run keeps at most one post pending at a
            // time.
            playConstant();
        }
    };

    /**
     * Returns without posting once index reaches frames per cycle times cycles: 4 frames and 2
     * cycles end after 8 frames have been shown.
     */
    private  void playConstant() {
        if (mFrameRess != null) {
            if (index == mFrameRess.length * mCirculationNumber) {
                if (index == mImagersSize) {
                    if (mFrameRess != null) {
                        mImageView.setImageResource(mFrameRess[0]);
                    } else if (mFrameList != null) {
                        mImageView.setImageBitmap(mFrameList.get(0));
                    }
                    index = 0;
                }

                // The listener is only ever told stop by this class.
                if (mAnimationListener != null) {
                    mAnimationListener.stop();
                }

                return;
            }

        } else if (mFrameList != null) {
            if (index == (mFrameList.size() * mCirculationNumber)) {
                if (index == mImagersSize) {
                    if (mFrameRess != null) {
                        mImageView.setImageResource(mFrameRess[0]);
                    } else if (mFrameList != null) {
                        mImageView.setImageBitmap(mFrameList.get(0));
                    }
                    index = 0;
                }

                if (mAnimationListener != null) {
                    mAnimationListener.stop();
                }
                return;
            }
        }

        mImageView.postDelayed(mRunnable, mDuration);
    }

    /**
     * Because each run schedules the next one, removing the pending run ends the chain.
     */
    public void DestroyView(){

        if (mImageView != null && mRunnable != null) {
            mImageView.removeCallbacks(mRunnable);
        }
    }

    public void setOnanimationListener(animationListener a) {
        mAnimationListener = a;
    }

    /**
     * Reads configuration.json under the DOWNLOADS cache directory, COMPLETE_FLIE and the numbered
     * folder, then parses it with Gson. A missing or unreadable file returns the empty GiftInfo
     * created first.
     */
    public static GiftInfo getGiftInfo(int file) {
        GiftInfo giftInfo = new GiftInfo();
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        try {
            FileInputStream fis = new FileInputStream(rootDir + C.Download.COMPLETE_FLIE + "/" + file + "/configuration.json");
            String giftString = CarUtils.carToStr(fis);
            Gson gson = new Gson();
            giftInfo = gson.fromJson(giftString, GiftInfo.class);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return giftInfo;
    }


    public interface  animationListener {
        void start();
        void stop();

    }

}
