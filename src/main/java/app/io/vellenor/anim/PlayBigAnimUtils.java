/*
 * Plays an image sequence in a single ImageView. The constructor inflates the view and stores the
 * frame ids, duration and loop count. startAnimView builds an AnimImageUtil over those values and
 * forwards its stop callback as animStop. Each startAnimView call creates a fresh AnimImageUtil
 * and replaces the previous reference, so DestroyView reaches only the latest one.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import io.vellenor.anim.R;

import vellenor.lib.utils.anim.AnimImageUtil;

public class PlayBigAnimUtils implements BaseAnim {
	private AnimImageUtil mSceneAnimation;
	private final ImageView mImageView;
    /**
     * The array is held as given and passed unchanged to AnimImageUtil; it is public, so callers
     * can replace it before startAnimView.
     */
    public int[] resId;
	private final View view;
	private final int duration;
	private final int circulationNumber;
	private BaseAnimListener animListener;

	public PlayBigAnimUtils(Context mApp, int[] resid, int dur, int num) {
		view = LayoutInflater.from(mApp).inflate(R.layout.anim_show_love_view, null);
		mImageView = (ImageView) view.findViewById(R.id.love_view_icon);
		resId = resid;
		duration = dur;
		circulationNumber = num;
	}

	@Override
	public BaseAnim startAnimView() {
		if (animListener != null) {
			animListener.animStart();
			animListener.animBegin();
		}
		mSceneAnimation = new AnimImageUtil(mImageView, resId, duration, circulationNumber);
		// The start callback is ignored; only stop is forwarded, and only when a listener is set.
		mSceneAnimation.setOnanimationListener(new AnimImageUtil.animationListener() {
			@Override
			public void start() {
			}

			@Override
			public void stop() {
				if (animListener != null) {
					animListener.animStop();
				}
			}
		});
        return this;
    }

	@Override
	public BaseAnim setAnimListener(BaseAnimListener liveSuccListener) {
		this.animListener = liveSuccListener;
        return this;
    }

	@Override
	public void DestroyView() {
		// the animation only exists once startAnimView has run
		if (mSceneAnimation != null) {
			mSceneAnimation.DestroyView();
		}
	}

	@Override
	public View getView() {
		return view;
	}
}
