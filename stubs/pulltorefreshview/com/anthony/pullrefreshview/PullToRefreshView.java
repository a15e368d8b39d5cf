// Stand-in for PullToRefreshView (not served here): the members this app calls.
package com.anthony.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * In this stub a pull only shifts the content by half the drag and shows a ProgressBar at the top
 * or bottom. Releasing past one eighth of the view's height calls onRefresh or onLoadMore, and the
 * bar stays until onFinishLoading.
 */
public class PullToRefreshView extends FrameLayout {
    private final int mTouchSlop;
    private final ProgressBar mProgress;
    private OnRefreshListener mListener;
    private boolean mPullUpEnable = true;
    private boolean mLoading;
    private float mDownY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mProgress) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (content == null || mLoading) {
            return false;
        }
        if (dy > mTouchSlop) {
            return !content.canScrollVertically(-1);
        }
        return dy < -mTouchSlop && mPullUpEnable && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) > getHeight() / 8f && canPull(dy)) {
                    start(dy > 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void start(boolean refresh) {
        mLoading = true;
        if (mProgress.getParent() == null) {
            addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) mProgress.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | (refresh ? Gravity.TOP : Gravity.BOTTOM);
        mProgress.setVisibility(VISIBLE);
        mProgress.requestLayout();
        if (mListener != null) {
            if (refresh) {
                mListener.onRefresh();
            } else {
                mListener.onLoadMore();
            }
        }
    }

    public void setListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    public void onAutoRefresh() {
        if (!mLoading) {
            start(true);
        }
    }

    public void onFinishLoading() {
        mLoading = false;
        mProgress.setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
