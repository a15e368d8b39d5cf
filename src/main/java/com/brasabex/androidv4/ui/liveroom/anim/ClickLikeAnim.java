/*
 * Drives the floating like-icon effect. Fourteen bitmaps are decoded once, the DivergeView inside
 * the supplied view is set up after layout, and each showLikeAnim call launches one icon, cycling
 * through the list in order. The DivergeView gets a bitmap from the inner Provider using the
 * Integer index passed to startDiverges, so that index must stay within the list. DestroyView
 * drops the list, after which the provider returns null.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.anim.DivergeView;

import java.util.ArrayList;

public class ClickLikeAnim {

    private final DivergeView mDivergeView;

    /**
     * Order matters: the position in this list is the index passed to startDiverges.
     */
    private ArrayList<Bitmap> mList;
    /**
     * Next icon index, from 0 to 13.
     */
    private int mIndex = 0;
    private final View view;

    public ClickLikeAnim(View view) {
        this.view = view;
        mList = new ArrayList<Bitmap>();
        App appContext = App.getAppContext();
        Resources resources = appContext.getResources();

        // Each cast assumes the drawable resource is a BitmapDrawable.
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_bear, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources,R.drawable.icon_livelike_blueheat, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_donuts, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_flipflop, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_gift, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_greenheat, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_lollipop, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_meteor, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_pineapple, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_purpleheat, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_redheat, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_sugar, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_unicorn, null)).getBitmap());
        mList.add(((BitmapDrawable)ResourcesCompat.getDrawable(resources, R.drawable.icon_livelike_yellowheat, null)).getBitmap());

        mDivergeView = (DivergeView) view.findViewById(R.id.divergeView);

        // Posted so it runs after layout, when the measured width is known. The end point is the
        // top centre, e.g. a width of 400 gives (200, 0).
        mDivergeView.post(new Runnable() {
            @Override
            public void run() {
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2, 0));
                mDivergeView.setDivergeViewProvider(new Provider());
            }
        });

    }

    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object obj) {
            if (mList == null) return null;
            // obj is the Integer that showLikeAnim passed to startDiverges.
            return mList.get((Integer) obj);
        }
    }

    public void showLikeAnim() {
        // Wraps at 14, the number of bitmaps added in the constructor, giving 0, 1, …, 13, 0, …
        if (mIndex == 14) {
            mIndex = 0;
        }

        mDivergeView.startDiverges(mIndex);

        mIndex++;

    }

    /**
     * Releases the list; later provider lookups return null instead of a bitmap.
     */
    public void DestroyView() {
        if(mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
