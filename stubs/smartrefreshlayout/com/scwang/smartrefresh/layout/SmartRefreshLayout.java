// Stand-in for SmartRefreshLayout 1.x (not served here): the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private View mHeader;
    private View mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only MaterialHeader and ClassicsFooter children are taken as header and footer here,
        // laid over the content's edges and hidden until a refresh or load starts; the library
        // accepts any header or footer implementation of its own interfaces.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader) {
                mHeader = child;
                place(child, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            } else if (child instanceof ClassicsFooter) {
                mFooter = child;
                place(child, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    private static void place(View v, int gravity) {
        ((LayoutParams) v.getLayoutParams()).gravity = gravity;
        v.setVisibility(GONE);
    }

    private boolean canPull(float dy) {
        if (mContent == null || mRefreshing || mLoading) {
            return false;
        }
        if (dy > mTouchSlop) {
            return mEnableRefresh && !mContent.canScrollVertically(-1);
        }
        return dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !mContent.canScrollVertically(1);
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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) {
                    mContent.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean far = Math.abs(dy / 2) > getHeight() / 8f;
                mContent.setTranslationY(0);
                if (far && canPull(dy)) {
                    if (dy > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mContent.setTranslationY(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setVisibility(VISIBLE);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mFooter != null) {
            mFooter.setVisibility(VISIBLE);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        post(this::startRefresh);
        return true;
    }
}
