/*
 * Plays a flying-kiss gift animation built from path points. The constructor inflates the
 * container layout and finds the gift layout. startAnimView then builds seven BSRPathPoint entries
 * from three image resources, with durations from 2000 to 8000 ms. It hands them to a BSRGiftView
 * wrapped in an 8000 ms BSRPathView and reports start and stop through the listener. Call
 * setAnimListener before startAnimView, or animStart and animBegin never fire for that run.
 * DestroyView drops the listener and tears down the path view.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.io.vellenor.anim.kissgift.BSRGiftLayout1;
import app.io.vellenor.anim.kissgift.BSRGiftView;
import app.io.vellenor.anim.kissgift.BSRPathBase;
import app.io.vellenor.anim.kissgift.BSRPathPoint;
import app.io.vellenor.anim.kissgift.BSRPathView;
import app.io.vellenor.anim.kissgift.OnAnmEndListener;

import io.vellenor.anim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞吻动画
 */
public class KissAnim implements BaseAnim {
	private BSRGiftLayout1 giftLayout;
	private BaseAnimListener animListener;
	private Context mApp;
	/**
	 * Must hold at least three resource ids, because startAnimView reads res[0], res[1] and
	 * res[2]; a shorter array throws ArrayIndexOutOfBoundsException there.
	 */
	private int[] res;
	private View kissView;
	/**
	 * Stays null until startAnimView runs, which is why DestroyView checks it before use.
	 */
	private BSRPathView mBsrPathView;

	public KissAnim(Context mApp, int[] res) {
		// Inflated with no parent, so nothing shows until the caller adds getView() to a
		// container.
		kissView = LayoutInflater.from(mApp).inflate(
				R.layout.anim_show_chr, null);
		giftLayout = (BSRGiftLayout1) kissView.findViewById(R.id.gift_layout);
		this.mApp = mApp;
		this.res = res;
	}

	@Override
	public View getView() {
		return kissView;
	}

	@Override
	public KissAnim startAnimView() {
		// The listener hears animStart and animBegin before any view is built, so a listener set
		// after this call misses both.
		if (animListener != null) {
			animListener.animStart();
			animListener.animBegin();
		}
		BSRGiftView view = new BSRGiftView(mApp);
		view.setAlphaTrigger(0.99f);
		List<BSRPathPoint> list = new ArrayList<BSRPathPoint>();

		//chr1
		BSRPathPoint point1 = new BSRPathPoint();
		point1.setRes(mApp, res[0]);
		// Durations rise by 1000 ms per point, from 2000 here to 8000 on point7, so the points
		// finish one after another.
		point1.setDuring(2000);
		point1.positionInScreen();
		point1.setPositionXPercent(0.1f);
		point1.setPositionYPercent(1.0f);
		point1.setPositionPoint(0.68f, 0.45f);
		// Point1 gets nine scale controls, a 0.2 followed by eight 0.8 values; the later points
		// lead with runs of 0.0 instead.
		point1.addScaleControl(0.2f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.addScaleControl(0.8f);
		point1.setXPercent(0.5f);
		point1.setYPercent(0.5f);
		// Every point gets the same adjustScaleInScreen(0.3f) and anti-aliasing; only resource,
		// timing, position and scale controls vary between them.
		point1.adjustScaleInScreen(0.3f);
		point1.setAntiAlias(true);
		list.add(point1);

		//chr2
		BSRPathPoint point2 = new BSRPathPoint();
		point2.setRes(mApp, res[1]);
		point2.setDuring(3000);
		point2.positionInScreen();
		point2.setPositionXPercent(0.3f);
		point2.setPositionYPercent(-1.0f);
		point2.setPositionPoint(0.3f, 0.45f);
		point2.addScaleControl(0.0f);
		point2.addScaleControl(0.0f);
		point2.addScaleControl(0.0f);
		point2.addScaleControl(0.0f);
		point2.addScaleControl(0.8f);
		point2.addScaleControl(0.8f);
		point2.addScaleControl(0.8f);
		point2.addScaleControl(0.8f);
		point2.addScaleControl(0.8f);
		point2.addScaleControl(0.8f);
		point2.setXPercent(0.5f);
		point2.setYPercent(0.5f);
		point2.adjustScaleInScreen(0.3f);
		point2.setAntiAlias(true);
		list.add(point2);

		//chr3
		BSRPathPoint point3 = new BSRPathPoint();
		point3.setRes(mApp, res[2]);
		point3.setDuring(4000);
		point3.positionInScreen();
		point3.setPositionXPercent(-0.5f);
		point3.setPositionYPercent(0.2f);
		point3.setPositionPoint(0.22f, 0.45f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.0f);
		point3.addScaleControl(0.5f);
		point3.addScaleControl(0.5f);
		point3.addScaleControl(0.5f);
		point3.addScaleControl(0.5f);
		point3.setXPercent(0.1f);
		point3.setYPercent(0.1f);
		point3.adjustScaleInScreen(0.3f);
		point3.setAntiAlias(true);
		list.add(point3);

		//chr4
		BSRPathPoint point4 = new BSRPathPoint();
		// Point4 reuses res[0], and later points reuse res[1] and res[2], so only three distinct
		// images appear among the seven points.
		point4.setRes(mApp, res[0]);
		point4.setDuring(5000);
		point4.positionInScreen();
		point4.setPositionXPercent(1.0f);
		point4.setPositionYPercent(-0.5f);
		point4.setPositionPoint(0.22f, 0.45f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.0f);
		point4.addScaleControl(0.5f);
		point4.addScaleControl(0.5f);
		point4.addScaleControl(0.5f);
		point4.addScaleControl(0.5f);
		point4.setXPercent(0.1f);
		point4.setYPercent(0.1f);
		point4.adjustScaleInScreen(0.3f);
		point4.setAntiAlias(true);
		list.add(point4);

		//chr5
		BSRPathPoint point5 = new BSRPathPoint();
		point5.setRes(mApp, res[1]);
		point5.setDuring(6000);
		point5.positionInScreen();
		point5.setPositionXPercent(0.5f);
		point5.setPositionYPercent(-0.2f);
		point5.setPositionPoint(0.22f, 0.45f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.0f);
		point5.addScaleControl(0.5f);
		point5.addScaleControl(0.5f);
		point5.addScaleControl(0.5f);
		point5.addScaleControl(0.5f);
		point5.setXPercent(0.1f);
		point5.setYPercent(0.1f);
		point5.adjustScaleInScreen(0.3f);
		point5.setAntiAlias(true);
		list.add(point5);

		//chr6
		BSRPathPoint point6 = new BSRPathPoint();
		point6.setRes(mApp, res[2]);
		point6.setDuring(7000);
		point6.positionInScreen();
		point6.setPositionXPercent(-0.3f);
		point6.setPositionYPercent(0.6f);
		point6.setPositionPoint(0.3f, 0.45f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.0f);
		point6.addScaleControl(0.7f);
		point6.addScaleControl(0.7f);
		point6.addScaleControl(0.7f);
		point6.addScaleControl(0.7f);
		point6.addScaleControl(0.7f);
		point6.addScaleControl(0.7f);
		point6.setXPercent(0.5f);
		point6.setYPercent(0.5f);
		point6.adjustScaleInScreen(0.3f);
		point6.setAntiAlias(true);
		list.add(point6);

		//chr7
		BSRPathPoint point7 = new BSRPathPoint();
		point7.setRes(mApp, res[2]);
		point7.setDuring(8000);
		point7.positionInScreen();
		point7.setPositionXPercent(0.3f);
		point7.setPositionYPercent(-0.7f);
		point7.setPositionPoint(0.3f, 0.45f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.0f);
		point7.addScaleControl(0.5f);
		point7.addScaleControl(0.5f);
		point7.addScaleControl(0.5f);
		point7.addScaleControl(0.5f);
		point7.addScaleControl(0.5f);
		point7.addScaleControl(0.5f);
		point7.setXPercent(0.5f);
		point7.setYPercent(0.5f);
		point7.adjustScaleInScreen(0.3f);
		point7.setAntiAlias(true);
		list.add(point7);

		mBsrPathView = new BSRPathView();
		mBsrPathView.setChild(view);
		// 8000 ms equals point7's duration, the longest in the list; the end listener below
		// reports animStop only when this path view ends.
		mBsrPathView.setDuring(8000);
		giftLayout.addChild(mBsrPathView);
		// The listener field is read when the callback runs, not captured here, so clearing it in
		// DestroyView suppresses this animStop.
		mBsrPathView.addEndListeners(new OnAnmEndListener() {
			@Override
			public void onAnimationEnd(BSRPathBase bsrPathBase) {
				if (animListener != null) {
					animListener.animStop();
				}
			}
		});
		// The points reach the gift view only after the path view is already in the layout with
		// its end listener attached.
		view.addBSRPathPoints(list);

		return this;
	}

	@Override
	public void DestroyView() {
		// The listener is cleared before the path view is destroyed, so any end callback that
		// teardown triggers reports nothing.
		animListener = null;
		if (mBsrPathView != null) {
			mBsrPathView.DestroyView();
		}
	}

	@Override
	public KissAnim setAnimListener(
			BaseAnimListener animListener) {
		// Returns this so calls chain, e.g. new KissAnim(ctx,
		// res).setAnimListener(l).startAnimView().
		this.animListener = animListener;
		return this;
	}
}
