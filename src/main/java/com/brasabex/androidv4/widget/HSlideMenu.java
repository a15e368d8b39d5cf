/*
 * A horizontal scroller that turns its single wrapper child into a slide-out menu plus a
 * full-screen-width content pane. On the first measure it fixes the menu width to the screen width
 * minus a right padding. After layout it scrolls so that only the content shows. Releasing a drag
 * snaps the menu fully open or fully closed, and toggle, closeMenu and openMenu drive the same
 * smooth scroll. `isMenuOpen` is updated with each snap. Every scroll change feeds a 1-to-0
 * fraction into the chosen effect: none, a drawer in which the menu stays put, or a scale-and-fade
 * transition.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.DisplayUtil;

import rennovel.support.view.ViewHelper;

public class HSlideMenu extends HorizontalScrollView {

    private ViewGroup mWapper;
    private ViewGroup mMenu;
    private ViewGroup mContent;

    /**
     * Filled from DisplayUtil in init; index 0 is used as the width and index 1 as the height.
     */
    private int mScreenSize[];// {width, height}
    private int mMenuRightPadding = 70;
    private int mMenuWidth;// px
    /**
     * False until the first onMeasure has found the children and sized them; it is true
     * afterwards.
     */
    private boolean isFirst;

    // 自定义属性
    private Type mType = Type.TYPE_DRAWER;// 0普通，1抽屉，2模仿QQ侧滑栏

    private enum Type {
        TYPE_ORDINARY,// 普通
        TYPE_DRAWER,//抽屉
        TYPE_IMITATION // 模仿QQ效果
    }

    private boolean isMenuOpen = false;//标记菜单是否打开

    /**
     * The one- and two-argument constructors both chain here, so init always runs.
     */
    public HSlideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public HSlideMenu(Context context) {
        this(context, null);
    }

    public HSlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Integer values of the type attribute; they are mapped onto the enum in init.
     */
    private static final int TYPE_ORDINARY = 0;
    private static final int TYPE_DRAWER = 1;
    private static final int TYPE_IMITATION = 2;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HSlideMenu, defStyleAttr, 0);

        // Only attributes actually set in XML are visited, so the defaults hold for any that are
        // missing. A type value other than 0, 1 or 2 leaves the drawer default in place.
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.HSlideMenu_menuRightPadding) {
                mMenuRightPadding = array.getDimensionPixelSize(index,
                        DisplayUtil.dip2px(context, 70));
            } else if (index == R.styleable.HSlideMenu_type) {
                int type = array.getInteger(index, 1);
                switch (type) {
                    case TYPE_ORDINARY:
                        mType = Type.TYPE_ORDINARY;
                        break;
                    case TYPE_DRAWER:
                        mType = Type.TYPE_DRAWER;
                        break;
                    case TYPE_IMITATION:
                        mType = Type.TYPE_IMITATION;
                        break;
                }
            }
        }
        array.recycle();

        // 获取屏幕尺寸
        mScreenSize = DisplayUtil.getScreenSize(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!isFirst) {

            // Expects child 0 to be a ViewGroup holding the menu at index 0 and the content at
            // index 1; a different structure fails the casts.
            mWapper = (ViewGroup) getChildAt(0);
            mMenu = (ViewGroup) mWapper.getChildAt(0);
            mContent = (ViewGroup) mWapper.getChildAt(1);

            // Tapping the content closes the menu when it is open.
            mContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMenuOpen) {
                        closeMenu();
                    }
                }
            });

            // For example, a 1080-pixel-wide screen with a padding of 70 gives a menu width of
            // 1010 pixels, while the content fills the full 1080.
            mMenuWidth = mScreenSize[0] - mMenuRightPadding;
            mMenu.getLayoutParams().width = mMenuWidth;
            mContent.getLayoutParams().width = mScreenSize[0];

            isFirst = true;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolling by the menu width pushes the menu off the left edge, so the view starts
        // closed.
        if (changed) {
            // 隐藏菜单
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 抬起动作
                if (getScrollX() >= mMenuWidth / 2) {
                    smoothScrollTo(mMenuWidth, 0);
                    isMenuOpen = false;
                } else {
                    smoothScrollTo(0, 0);
                    isMenuOpen = true;
                }
                // The up event is consumed here, so the scroller's own fling handling never sees
                // it.
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 关闭菜单的方法
     */
    public void closeMenu() {

        if (!isMenuOpen) {
            return;
        }
        smoothScrollTo(mMenuWidth, 0);
        isMenuOpen = false;
    }

    /**
     * 打开菜单的方法
     */
    private void openMenu() {

        if (isMenuOpen) {
            return;
        }

        smoothScrollTo(0, 0);
        isMenuOpen = true;
    }

    /**
     * 切换菜单
     */
    public void toggle() {
        if (isMenuOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    /**
     * 本方法会在View发生滚动的时候调用
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The fraction is 1 when closed (scroll equals menu width) and 0 when fully open.
        float obj = l * 1.0f / mMenuWidth;// 1-->0
        switch (mType) {
            case TYPE_ORDINARY:

                break;
            case TYPE_DRAWER:
                // Moving the menu right by exactly the scroll amount keeps it fixed on screen, so
                // the content slides away to uncover it.
                ViewHelper.setTranslationX(mMenu, mMenuWidth * obj);
                break;
            case TYPE_IMITATION:
                ViewHelper.setTranslationX(mMenu, mMenuWidth * obj * 0.7f);

                // content缩放
                ViewHelper.setPivotX(mContent, 0);
                // Content scales about its left edge and the vertical middle of the screen.
                ViewHelper.setPivotY(mContent, mScreenSize[1] / 2);

                // At half open (obj 0.5): content scale 0.875, menu scale 0.85 and menu alpha 0.8.
                // Fully open, these are 0.75, 1.0 and 1.0.
                float contentScale = 0.75f + 0.25f * obj;
                float menuScale = 1 - 0.3f * obj;

                ViewHelper.setScaleX(mContent, contentScale);
                ViewHelper.setScaleY(mContent, contentScale);

                ViewHelper.setAlpha(mMenu, 0.6f + 0.4f * (1 - obj));
                ViewHelper.setScaleX(mMenu, menuScale);
                ViewHelper.setScaleY(mMenu, menuScale);
                break;
        }
    }
}
