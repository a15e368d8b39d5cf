// Stand-in for Banner 1.x (not served here): the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final ImageView.ScaleType[] SCALE_TYPES = {ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.MATRIX};
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mScaleType = 1;
    private boolean mIndicatorVisible = true;
    private int mSelectedResId;
    private int mUnselectedResId;
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                // When the last page is reached, the modulo sends the pager back to page 0 with a
                // smooth scroll through every page in between. Banner 1.x instead pads the list
                // with a copy at each end and jumps back without animation, so its loop looks
                // endless. This timer also keeps running while the user touches the pager, whereas
                // Banner 1.x stops autoplay on touch down and restarts it on release.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setScaleType(int scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public Banner setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        return this;
    }

    public Banner setmIndicatorSelectedResId(int resId) {
        mSelectedResId = resId;
        return this;
    }

    public Banner setmIndicatorUnselectedResId(int resId) {
        mUnselectedResId = resId;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner start() {
        removeCallbacks(mTask);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = mImageLoader.createImageView(getContext());
                view.setScaleType(SCALE_TYPES[mScaleType]);
                mImageLoader.displayImage(getContext(), mImages.get(position), view);
                if (mListener != null) {
                    view.setOnClickListener(v -> mListener.OnBannerClick(position));
                }
                container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        mIndicator.setVisibility(mIndicatorVisible && mImages.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < mImages.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(new View(getContext()), lp);
        }
        selectDot(0);
        if (mAutoPlay) {
            postDelayed(mTask, mDelayTime);
        }
        return this;
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View dot = mIndicator.getChildAt(i);
            int resId = i == position ? mSelectedResId : mUnselectedResId;
            if (resId != 0) {
                dot.setBackgroundResource(resId);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
                dot.setBackground(circle);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }
}
