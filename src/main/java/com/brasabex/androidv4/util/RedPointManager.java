/*
 * Keeps red-dot badge states as bits of one int saved under RED_POINT_MANAGER, and shows or hides
 * a small red dot next to a child view of a layout. init loads the saved bits, updateRedPointState
 * sets or clears bits and saves them, and updateRedPointVisibility reads a key to add or hide the
 * dot. Most keys are a single bit, while a few are masks that test several bits at once.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public class RedPointManager {

    /**
     * Generated once per process; every dot uses this id, so addRedPoint finds and reuses the
     * single dot already in a layout.
     */
    public static final int RED_POINT_ID = View.generateViewId();

    /**
     * 购物车
     */
    public static final int KEY_SHOPPING_CART = 0x01; //0x00000000_00000000_00000000_00000001

    /**
     * 商城
     */
    public static final int KEY_SHOPPING_MALL = 0x02; //0x00000000_00000000_00000000_00000010

    /**
     * 消息通知
     */
    public static final int KEY_NOTIFICATION = 0x04; //0x00000000_00000000_00000000_00000100


    /**
     * 我的-动态
     */
    public static final int KEY_MINE_TAB1_TREND = 0x08; //0x00000000_00000000_00000000_00001000

    /**
     * 我的-点赞
     */
    public static final int KEY_MINE_TAB2_LIKE = 0x10; //0x00000000_00000000_00000000_00010000

    /**
     * 我的-订单(待付款)
     */
    public static final int KEY_MINE_TAB3_WAIT_PAYMENT = 0x20; //0x00000000_00000000_00000000_00100000

    /**
     * 我的-订单(待处理)
     */
    public static final int KEY_MINE_TAB3_WAIT_PROCESS = 0x40; //0x00000000_00000000_00000000_01000000

    /**
     * 我的-订单(待收货)
     */
    public static final int KEY_MINE_TAB3_DELIVERY = 0x80; //0x00000000_00000000_00000000_10000000

    /**
     * 我的-订单(已收货)
     */
    public static final int KEY_MINE_TAB3_RECEIVED = 0x100; //0x00000000_00000000_00000001_00000000

    /**
     * 我的-订单(历史订单)
     */
    public static final int KEY_MINE_TAB3_ORDER_RECORD = 0x200; //0x00000000_00000000_00000010_00000000

    /**
     * 我的-订单(收藏)
     */
    public static final int KEY_MINE_TAB3_COLLECT = 0x400; //0x00000000_00000000_00000100_00000000

    /**
     * 我的-订单(收货地址)
     */
    public static final int KEY_MINE_TAB3_ADDRESS = 0x800; //0x00000000_00000000_00001000_00000000

    /**
     * 我的-订单(发票抬头)
     */
    public static final int KEY_MINE_TAB3_INVOICE = 0x1000; //0x00000000_00000000_00010000_00000000

    /**
     * 我的-订单(我的文件)
     */
    public static final int KEY_MINE_SIDEBAR_MY_FILE = 0x2000; //0x00000000_00000000_00100000_00000000

    /**
     * 我的-订单(兑换中心)
     */
    public static final int KEY_MINE_SIDEBAR_EXCHANGE = 0x4000; //0x00000000_00000000_01000000_00000000

    /**
     * 我的-订单(我的钱包)
     */
    public static final int KEY_MINE_SIDEBAR_WALLET = 0x8000; //0x00000000_00000000_10000000_00000000

    /**
     * 我的-订单(邀请码)
     */
    public static final int KEY_MINE_SIDEBAR_INVITE_CODE = 0x10000; //0x00000000_00000001_00000000_00000000

    /**
     * 我的-订单(设置中心)
     */
    public static final int KEY_MINE_SIDEBAR_SETTING = 0x20000; //0x00000000_00000010_00000000_00000000

    /**
     * 我的-已完成
     */
    public static final int KEY_MINE_TAB3_FINISHED = 0x40000; //0x00000000_00000100_00000000_00000000

    /**
     * 我的-订单
     */
    public static final int KEY_MINE_TAB3_ORDER = 0x41FE0; //0x00000000_00000100_00011111_11100000


    /**
     * 我的-边栏
     */
    public static final int KEY_MINE_SIDEBAR = 0x3E601; //0x00000000_00000011_11100110_00000001

    /**
     * 我的
     */
    public static final int KEY_MINE = 0x7FFF9; //0x00000000_00000111_11111111_11111001

    //使用SharedPreference保存数据
    //二进制数据
    private static int binaryData = 0;

    /**
     * 获取数据
     */
    public static void init() {
        // Falls back to the in-memory value, which starts at 0, so every state reads as off until
        // init loads the saved bits.
        binaryData = SpUtil.getIntValue("RED_POINT_MANAGER", binaryData);
    }

    /**
     * 获取某位二进制数值
     *
     * @return 该位是否已置位
     */
    public static boolean getRedPointState(int key) {
        // A mask key counts as set when any of its bits is on. KEY_MINE, 0x7FFF9, covers bit 0 and
        // bits 3 to 18, so KEY_SHOPPING_CART alone makes it true while KEY_SHOPPING_MALL and
        // KEY_NOTIFICATION do not. No key uses bit 31, so the AND is never negative.
        return (binaryData & key) > 0;
    }

    /**
     * 更新某位二进制数值
     *
     * @return 是否作出了改变
     */
    public static boolean updateRedPointState(int key, boolean redPointState) {
        // No change is made and nothing is saved when the state already matches; for a mask key,
        // setting true is skipped if any of its bits is already on.
        if (getRedPointState(key) == redPointState) {
            return false;
        }
        if (redPointState) {
            // Setting ORs in every bit of the key; clearing ANDs with its complement, for example
            // 0x0C cleared with 0x04 leaves 0x08.
            binaryData |= key;
        } else {
            binaryData &= ~key;
        }
        // Saved on every change so the next init restores it.
        SpUtil.setIntValue("RED_POINT_MANAGER", binaryData);
        return true;
    }

    /**
     * The dot shows when any bit of the key is set; otherwise an existing dot is hidden, not
     * removed.
     */
    public static void updateRedPointVisibility(Context context, ViewGroup parentLayout, int clickViewIndex, int redPointStateKey) {
        if (getRedPointState(redPointStateKey)) {
            addRedPoint(context, parentLayout, clickViewIndex, redPointStateKey);
        } else {
            hideRedPoint(parentLayout);
        }
    }

    public static void addRedPoint(Context context, ViewGroup parentLayout, int clickViewIndex, int redPointStateKey) {
        // Does nothing unless the key is set and clickViewIndex names an existing child of
        // parentLayout.
        if (getRedPointState(redPointStateKey) && parentLayout != null
                && parentLayout.getChildCount() > clickViewIndex && parentLayout.getChildAt(clickViewIndex) != null) {
            int clickViewId = parentLayout.getChildAt(clickViewIndex).getId();
            SuperTextView redPoint = parentLayout.findViewById(RED_POINT_ID);
            // An existing dot is only made visible again and keeps its first anchor, even if a
            // different clickViewIndex is passed now.
            if (redPoint != null) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint = new SuperTextView(context);
                redPoint.setId(RED_POINT_ID);
                // A 6dp square with 4dp corners, filled with color_FF453A.
                redPoint.setCorner(DisplayUtil.dip2px(context, 4));
                redPoint.setSolid(Util.getColor(R.color.color_FF453A));
                ViewGroup.MarginLayoutParams layoutParams = null;
                // The dot is pinned to the top and end edges of the clicked view; only
                // RelativeLayout and ConstraintLayout parents get these rules, and other parents
                // give the dot no alignment to it.
                if (parentLayout instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6));
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_TOP, clickViewId);
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_END, clickViewId);
                } else if (parentLayout instanceof ConstraintLayout) {
                    layoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6));
                    ((ConstraintLayout.LayoutParams) layoutParams).topToTop = clickViewId;
                    ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = clickViewId;
                } else {
                    layoutParams = new ViewGroup.MarginLayoutParams(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6));
                }
                redPoint.setLayoutParams(layoutParams);
                // Inserted right after the clicked view, so in child order it is drawn after that
                // view.
                parentLayout.addView(redPoint, clickViewIndex + 1);
            }
        }
    }

    public static void hideRedPoint(ViewGroup parentLayout) {
        if (parentLayout != null) {
            // Finds the dot by RED_POINT_ID and sets it to GONE, so a later addRedPoint makes the
            // same view visible again.
            SuperTextView redPoint = parentLayout.findViewById(RED_POINT_ID);
            if (redPoint != null) {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

}
