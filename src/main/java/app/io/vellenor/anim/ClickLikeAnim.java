/*
 * Builds a like-burst view: it inflates a layout holding a DivergeView, loads fourteen bitmaps
 * from the given drawable resource ids and hands them to the DivergeView once, in the constructor.
 * showLikeAnim and DestroyView only forward to that DivergeView, so an instance is created once,
 * shown through getView, triggered once per like and torn down at the end.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.io.vellenor.anim.kissgift.DivergeView;

import io.vellenor.anim.R;

import java.util.ArrayList;

public class ClickLikeAnim {

    private DivergeView mDivergeView;
    private View view;
    private Context context;

    private ArrayList<Bitmap> mList;
    private int mIndex = 0;

    public ClickLikeAnim(Context context, int[] resourceId) {
        view = LayoutInflater.from(context).inflate(R.layout.to_like_anim, null);
        mList = new ArrayList<Bitmap>();
        this.context = context;
        // Indices 0 to 13 are read in order. Any failure (an array shorter than 14, a missing
        // resource, or a drawable that is not a BitmapDrawable) is caught, and the list keeps only
        // the bitmaps added before it; a 10-element array, for example, gives a list of 10.
        try {
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[0], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[1], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[2], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[3], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[4], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[5], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[6], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[7], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[8], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[9], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[10], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[11], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[12], null)).getBitmap());
            mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resourceId[13], null)).getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDivergeView = (DivergeView) view.findViewById(R.id.gift_divergeView);
        // This runs even after a failure above, so the DivergeView may receive a shorter or empty
        // list.
        mDivergeView.initData(mList);
    }

    public View getView() {
        return view;
    }

    public void showLikeAnim() {
        // Each call forwards one addHeart to the DivergeView, and no per-click state is kept here.
        mDivergeView.addHeart();


    }

    public void DestroyView() {
        // Teardown is left entirely to the DivergeView, and the bitmap list held here is not
        // cleared.
        mDivergeView.DestroyView();
    }

}
