// Stand-in for guideview (not served here): the members this app calls.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_END = 32;
    private static final int FIT_CENTER = 48;
    private final GuideBuilder mBuilder;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mMask = new MaskView(activity);
        int[] target = new int[2];
        int[] origin = new int[2];
        mBuilder.mTargetView.getLocationInWindow(target);
        content.getLocationInWindow(origin);
        mMask.mTarget.set(target[0] - origin[0], target[1] - origin[1],
                target[0] - origin[0] + mBuilder.mTargetView.getWidth(), target[1] - origin[1] + mBuilder.mTargetView.getHeight());
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(inflater);
            view.setTag(component);
            mMask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content.addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mMask != null && mMask.getParent() != null) {
            ((ViewGroup) mMask.getParent()).removeView(mMask);
        }
        mMask = null;
    }

    private class MaskView extends FrameLayout {
        final RectF mTarget = new RectF();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        private int dp(int v) {
            return (int) (v * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                boolean horizontal = c.getAnchor() == ANCHOR_LEFT || c.getAnchor() == ANCHOR_RIGHT;
                float start = horizontal ? mTarget.top : mTarget.left;
                float end = horizontal ? mTarget.bottom - h : mTarget.right - w;
                float fit = c.getFitPosition() == FIT_END ? end
                        : c.getFitPosition() == FIT_CENTER ? (start + end) / 2 : start;
                switch (c.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = mTarget.left - w;
                        y = fit;
                        break;
                    case ANCHOR_RIGHT:
                        x = mTarget.right;
                        y = fit;
                        break;
                    case ANCHOR_TOP:
                        x = fit;
                        y = mTarget.top - h;
                        break;
                    case ANCHOR_BOTTOM:
                        x = fit;
                        y = mTarget.bottom;
                        break;
                    default:
                        x = fit;
                        y = mTarget.top;
                }
                int left = (int) x + dp(c.getXOffset());
                int top = (int) y + dp(c.getYOffset());
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawARGB(mBuilder.mAlpha, 0, 0, 0);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRoundRect(mTarget, mBuilder.mCorner, mBuilder.mCorner, mPaint);
        }

        /**
         * Every touch is swallowed here, so the mask goes away only through dismiss; the library's
         * guide also closes on a tap when auto-dismiss is on, its default.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
