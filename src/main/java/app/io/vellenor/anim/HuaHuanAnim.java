/*
 * Plays a garland effect: a frame sequence on the background icon, plus four leaves that fall in a
 * chain of TranslateAnimations, after which everything is hidden and animStop is called.
 * startAnimView notifies the listener and hands the icon, the resource ids, the duration and the
 * repeat count to AnimImageUtil. It also attaches to the first leaf a 3000 ms translation that
 * moves nothing and only serves as a delay. When that delay ends, all leaves become visible and
 * leaves 1 and 2 start falling. Leaf 1 ending starts leaf 3, leaf 2 ending starts leaf 4, and the
 * end of leaf 4 finishes the effect.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import io.vellenor.anim.R;

import vellenor.lib.utils.anim.AnimImageUtil;

/**
 * 背景花环动画实现类
 *
 */
public class HuaHuanAnim implements BaseAnim {

	// 动画位移相对于自身尺寸
	private static final int relative_anim_type = Animation.RELATIVE_TO_SELF;

	private View mView;
	private BaseAnimListener animListener;  // 动画监听
	public ImageView mGarland_icon;  // 帧动画背景
	public ImageView mGarland_leaf1; // 花环叶子1
	public ImageView mGarland_leaf2; // 花环叶子2
	public ImageView mGarland_leaf3; // 花环叶子3
	public ImageView mGarland_leaf4; // 花环叶子4

	private final int[] garlandResId;
	private final int pDuration;
	private final int pCirculationNumber;

	/**
	 * The id array, duration and repeat count are only stored here and are first used when
	 * startAnimView runs.
	 */
	public HuaHuanAnim(Context context,int[] garlandResId,int pDuration,int pCirculationNumber ) {
		mView = LayoutInflater.from(context).inflate(R.layout.anim_show_garland, null);
		this.pDuration = pDuration;
		this.pCirculationNumber = pCirculationNumber;
		this.garlandResId = garlandResId;

		mGarland_icon = (ImageView) mView.findViewById(R.id.garland_icon);
		mGarland_leaf1 = (ImageView) mView.findViewById(R.id.garland_leaf1);
		mGarland_leaf2 = (ImageView) mView.findViewById(R.id.garland_leaf2);
		mGarland_leaf3 = (ImageView) mView.findViewById(R.id.garland_leaf3);
		mGarland_leaf4 = (ImageView) mView.findViewById(R.id.garland_leaf4);
	}

	@Override
	public View getView() {
		return mView;
	}

	@Override
	public HuaHuanAnim startAnimView() {
		if(animListener!=null){
			animListener.animBegin();
			animListener.animStart();
		}
		// The animation runs whether or not a listener is set, since only the listener calls are
		// guarded.
		new AnimImageUtil(mGarland_icon, garlandResId,
				pDuration, pCirculationNumber);

		AnimationSet mAinimAnimationSet = new AnimationSet(true);
		TranslateAnimation mGarland_leaf_anim1 = new TranslateAnimation(relative_anim_type, 0.0f, relative_anim_type, 0.0f,
				relative_anim_type, 0.0f, relative_anim_type, 0.0f);
		mGarland_leaf_anim1.setDuration(3000);
		mGarland_leaf_anim1.setInterpolator(new DecelerateInterpolator());
		// setAnimation attaches the animation without starting it at once. It begins when the leaf
		// is next drawn, so the 3000 ms count starts then.
		mGarland_leaf1.setAnimation(mGarland_leaf_anim1);
		mGarland_leaf_anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 第一个掉落的叶子，显示其他的叶子，然后也触发动画
				mGarland_leaf1.setVisibility(View.VISIBLE);
				mGarland_leaf2.setVisibility(View.VISIBLE);
				mGarland_leaf3.setVisibility(View.VISIBLE);
				mGarland_leaf4.setVisibility(View.VISIBLE);
				// Leaf 1 finishes at about 5000 ms (3000 + 2000) and triggers leaf 3. Leaf 2
				// finishes at about 5500 ms (3000 + 2500) and triggers leaf 4.
				startLeat1Anim();
				startLeat2Anim();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		return this;
	}

	private void startLeat1Anim(){
		TranslateAnimation mGarland_leaf_anim1 = new TranslateAnimation(relative_anim_type, 0.0f, relative_anim_type, 0.0f,
				relative_anim_type, 0.0f, relative_anim_type, 10.0f);
		mGarland_leaf_anim1.setDuration(2000);
		mGarland_leaf1.setAnimation(mGarland_leaf_anim1);
		mGarland_leaf_anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 连续动画
				startLeat3Anim();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	private void startLeat2Anim(){
		// Drifts left by four of its widths while falling ten heights over 2500 ms.
		TranslateAnimation mGarland_leaf_anim1 = new TranslateAnimation(relative_anim_type, 0.0f, relative_anim_type, -4.0f,
				relative_anim_type, 0.0f, relative_anim_type, 10.0f);
		mGarland_leaf_anim1.setDuration(2500);
		mGarland_leaf2.setAnimation(mGarland_leaf_anim1);
		mGarland_leaf_anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 连续动画
				startLeat4Anim();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	private void startLeat3Anim(){
		// Starts one height above its place and ends four widths left and ten heights down, over
		// 1500 ms. Nothing is chained to its end.
		TranslateAnimation mGarland_leaf_anim1 = new TranslateAnimation(relative_anim_type, 0.0f, relative_anim_type, -4.0f,
				relative_anim_type, -1.0f, relative_anim_type, 10.0f);
		mGarland_leaf_anim1.setDuration(1500);
		mGarland_leaf3.setAnimation(mGarland_leaf_anim1);
		mGarland_leaf_anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	private void startLeat4Anim(){
		// Moves six widths left, from one height below its place to ten heights down, over 1500
		// ms. It ends at about 7000 ms (3000 + 2500 + 1500), after leaf 3 at about 6500 ms, so its
		// end is the last step.
		TranslateAnimation mGarland_leaf_anim1 = new TranslateAnimation(relative_anim_type, 0.0f, relative_anim_type, -6.0f,
				relative_anim_type, 1.0f, relative_anim_type, 10.0f);
		mGarland_leaf_anim1.setDuration(1500);
		mGarland_leaf4.setAnimation(mGarland_leaf_anim1);
		mGarland_leaf_anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The background icon is hidden here as well, so nothing of the effect stays on
				// screen.
				mGarland_leaf1.setVisibility(View.GONE);
				mGarland_leaf2.setVisibility(View.GONE);
				mGarland_leaf3.setVisibility(View.GONE);
				mGarland_leaf4.setVisibility(View.GONE);
				mGarland_icon.setVisibility(View.GONE);
				// animStop fires only here, so the listener hears of the end only after leaf 4
				// finishes.
				if (animListener != null) {
					animListener.animStop();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	@Override
	public void DestroyView() {

	}


	@Override
	public HuaHuanAnim setAnimListener(BaseAnimListener animListener) {
		this.animListener = animListener;
		return this;
	}
}
