/*
 * Configures and builds frame-by-frame animations whose frames are File paths or Integer drawable
 * resource ids, mixed in one list. Callers set the frames, FPS (used as the delay in milliseconds
 * between frames) and the looping flag, then call createProgressDialogAnim to get a
 * FramesSequenceAnimation bound to an ImageView. That animation runs on a Handler: start posts a
 * runnable that reposts itself after each delay and shows the next frame while the view is shown.
 * stop only clears a flag that the next run checks.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.brasabex.androidv4.App;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Holds the frames and settings of a frame-by-frame animation.
 */
public class AnimationsContainer {

	private static final String TAG = "AnimationsContainer";
	private List<Object> resId;//资源ID
	private boolean islooper=true;//值为true循环播放
	private Context mContext = App.getAppContext();
	public int FPS ;//每一帧的间隔

	public void setResId(List<Object> reId) {
		this.resId = reId;
	}

	/**
	 * Frames and FPS are read at this moment, so setResId and setFPS come first. The list must be
	 * non-empty, because the constructor reads its first element.
	 */
	public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
		return new FramesSequenceAnimation(imageView, resId, FPS);
	}

	public void setFPS(int fps){
		this.FPS = fps;
	}
	public void setIslooper(boolean islooper){
		this.islooper = islooper;
	}

	/**
	 * Reads the resource ids held by the given typed array resource.
	 */
	private int[] getData( int arrayResId) {
		TypedArray array = mContext.getResources().obtainTypedArray(arrayResId);
		int len = array.length();
		int[] intArray = new int[array.length()];

		for (int i = 0; i < len; i++) {
			// Entries without a resource become 0, and the array is recycled before the ids are
			// returned.
			intArray[i] = array.getResourceId(i, 0);
		}

		array.recycle();
		return intArray;
	}

	/**
	 * Plays a sequence of frames on an ImageView.
	 */
	public class FramesSequenceAnimation {
		private List<Object>mFrames;//动画资源数组
		private int mIndex;
		private boolean mShouldRun; // true if the animation should continue running. Used to stop the animation
		private boolean mIsRunning; // true if the animation currently is running. prevents starting the animation twice
		private SoftReference<ImageView> mSoftReferenceImageView; // Used to prevent holding ImageView when it should be dead.
		private Handler mHandler;
		private int mDelayMillis;

		/**
		 * 动画结束监听器.
		 */
		private OnAnimationStoppedListener mOnAnimationStoppedListener;

		/**
		 * 重用位图
		 */
		private Bitmap mBitmap = null;
		private BitmapFactory.Options mBitmapOptions;

		/**
		 * Shows the first frame at once. If the view then has a drawable, it also allocates an
		 * empty bitmap of the same size and config and sets it as inBitmap in mBitmapOptions.
		 */
		public FramesSequenceAnimation(ImageView imageView, List<Object>frames, int delayMillis) {
			mHandler = new Handler();
			mFrames = frames;
			// Starts at -1 so the first getNext returns frame 0.
			mIndex = -1;
			mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
			mShouldRun = false;
			mIsRunning = false;
			mDelayMillis = delayMillis;
			Object first = mFrames.get(0);
			if (first instanceof File) {
				imageView.setImageURI(Uri.fromFile((File) first));
			} else {
				imageView.setImageResource((Integer) first);
			}
			if(imageView.getDrawable() != null){
				final Bitmap bmp = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
				mBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
				mBitmapOptions = new BitmapFactory.Options();
				mBitmapOptions.inBitmap = mBitmap;
				mBitmapOptions.inMutable = true;
				mBitmapOptions.inSampleSize = 1;
			}
		}

		/**
		 * Looping wraps past the end: 3 frames go 0,1,2,0. Reads islooper from the outer instance
		 * on every call, so changing it affects a running animation. Without looping, stepping
		 * past the end calls stop and keeps returning the last frame, so it stays on screen and
		 * the chain ends on the next run.
		 */
		private Object getNext() {
			if (islooper) {
				mIndex++;
				if (mIndex >= mFrames.size()) {
					mIndex = 0;
				}
				return mFrames.get(mIndex);
			}else {
				mIndex++;
				if (mIndex >= mFrames.size()) {
					stop();
					mIndex = mFrames.size() - 1;
				}
				return mFrames.get(mIndex);
			}
		}

		/**
		 * Starts the animation
		 */
		synchronized public void start() {
			mShouldRun = true;
			// A second start while running only keeps mShouldRun true, so the runnable is never
			// posted twice. A start right after stop, before the pending run checks the flag, just
			// keeps the current chain going.
			if (mIsRunning) {
				return;
			}

			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					final ImageView imageView = mSoftReferenceImageView.get();
					// Ends when stopped or when the soft reference to the view has been cleared,
					// and only then notifies the stop listener.
					if (!mShouldRun || null == imageView) {
						mIsRunning = false;
						if (mOnAnimationStoppedListener != null) {
							mOnAnimationStoppedListener.AnimationStopped();
						}

						return;
					}

					mIsRunning = true;
					// The next run is posted before this frame is decoded, so decoding time is not
					// added to the delay.
					mHandler.postDelayed(this, mDelayMillis);

					// A view that is not shown keeps the chain alive without advancing frames, so
					// playback resumes where it paused.
					if (imageView.isShown()) {
						Object next = getNext();
						if (next instanceof File) {
							File file = (File) next;
							// mBitmap only marks that the first frame produced a drawable; files
							// are decoded with default options. A decode that yields null falls
							// back to setImageURI and drops mBitmap, so every later file goes
							// straight to setImageURI.
							if (mBitmap != null) {
								Bitmap bitmap = null;
								try {
									bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
								} catch (Exception e) {
									e.printStackTrace();
								}


								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								} else {
									imageView.setImageURI(Uri.fromFile(file));
									mBitmap.recycle();
									mBitmap = null;
								}

							} else {
								imageView.setImageURI(Uri.fromFile(file));
							}
						} else {

							// Every non-File frame must be an Integer resource id for this cast.
							imageView.setImageResource((int) next);
						}
					}
				}
			};
			mIsRunning = true;
			mHandler.post(runnable);
		}

		/**
		 * Stops the animation
		 */
		synchronized public void stop() {
			// Takes effect at the next run, up to one delay later, which is when the listener is
			// called.
			mShouldRun = false;
		}

		public void setOnAnimStopListener(OnAnimationStoppedListener listener) {
			mOnAnimationStoppedListener = listener;
		}
	}

	/**
	 * 动画结束监听器
	 */
	public interface OnAnimationStoppedListener {
		void AnimationStopped();
	}
}
