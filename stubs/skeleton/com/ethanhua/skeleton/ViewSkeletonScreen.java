// Stand-in for Skeleton (not served here): the members this app calls.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View mActualView;
    private final View mSkeletonView;
    private final ObjectAnimator mAnimator;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(builder.mSkeletonLayoutResID, parent, false);
        mSkeletonView.setBackgroundColor(ContextCompat.getColor(mActualView.getContext(), builder.mShimmerColor));
        // The skeleton is filled with the color and its alpha pulses between 1 and 0.5 without
        // end, where the library runs a ShimmerLayout highlight in that color over the inflated
        // layout.
        mAnimator = ObjectAnimator.ofFloat(mSkeletonView, View.ALPHA, 1f, 0.5f);
        mAnimator.setDuration(builder.mShimmerDuration);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    private static void swap(View out, View in) {
        ViewGroup parent = (ViewGroup) out.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(out);
            parent.removeView(out);
            parent.addView(in, index, out.getLayoutParams());
        }
    }

    @Override
    public void show() {
        swap(mActualView, mSkeletonView);
        mAnimator.start();
    }

    @Override
    public void hide() {
        mAnimator.cancel();
        swap(mSkeletonView, mActualView);
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private int mShimmerDuration = 1000;
        private int mShimmerColor;

        public Builder(View view) {
            mView = view;
        }

        public Builder load(int skeletonLayoutResID) {
            mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            mShimmerDuration = shimmerDuration;
            return this;
        }

        public Builder color(int shimmerColor) {
            mShimmerColor = shimmerColor;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
