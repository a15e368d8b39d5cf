/*
 * Styles level badges and looks up stored level colors. setInforLevel writes the level number into
 * a TextView with a bundled font, a rounded left-to-right gradient background and a left icon. It
 * picks one of ten color pairs and drawables by bands of ten levels. setAndGetLevelColor reads a
 * list of hex strings saved in SpUtil under "LEVEL_COLOR" and falls back to the theme color.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LevelUtils {

    // 等级颜色渐变色
    private static final int[] LEVEL_1 = {Color.parseColor("#B8977B"), Color.parseColor("#926A48")};
    /**
     * Each array is a start and end color for the gradient. LEVEL_n serves levels 10(n-1)+1 to
     * 10n, except that LEVEL_1 also takes every level at or below 10 and LEVEL_10 every level
     * above 90.
     */
    private static final int[] LEVEL_2 = {Color.parseColor("#8795B5"), Color.parseColor("#525C73")};
    private static final int[] LEVEL_3 = {Color.parseColor("#9F90BE"), Color.parseColor("#6B50A4")};
    private static final int[] LEVEL_4 = {Color.parseColor("#768CCB"), Color.parseColor("#3A549D")};
    private static final int[] LEVEL_5 = {Color.parseColor("#90CCF2"), Color.parseColor("#298BCA")};
    private static final int[] LEVEL_6 = {Color.parseColor("#5BB79B"), Color.parseColor("#1E8566")};
    private static final int[] LEVEL_7 = {Color.parseColor("#A1D172"), Color.parseColor("#63AE1A")};
    private static final int[] LEVEL_8 = {Color.parseColor("#F5E266"), Color.parseColor("#E8A627")};
    private static final int[] LEVEL_9 = {Color.parseColor("#F4B170"), Color.parseColor("#FD820B")};
    private static final int[] LEVEL_10 = {Color.parseColor("#F0756D"), Color.parseColor("#D81A0E")};

    /**
     * This field is static, so its value is shared by all callers for the life of the process
     * until cleanLevel sets it back to null.
     */
    private static List<String> level_color;

    public static void cleanLevel() {
        level_color = null;
    }

    /**
     * posion indexes the stored list, and each entry gets "#" prepended before parsing. For
     * example, a stored entry "926A48" at index 2 gives Color.parseColor("#926A48"). Entries must
     * be bare hex color digits, or parseColor throws IllegalArgumentException. The preferences are
     * read again on every call.
     */
    public static int setAndGetLevelColor(Context context, ViewHolder holder, int posion) {
        List levelColors = SpUtil.getStringDataList("LEVEL_COLOR");
        if (levelColors != null && !levelColors.isEmpty() && posion < levelColors.size()) {
            return Color.parseColor("#" + (String) levelColors.get(posion));
        }
        // This fallback covers a missing list, an empty list, and a posion at or past the end of
        // the list.
        return context.getResources().getColor(R.color.theme_color);
    }

    public static void setInforLevel(Context context, TextView textView, int level) {
        // Concatenating with "" passes a String. setText(int) would instead treat the number as a
        // string resource id.
        textView.setText(level + "");
        // The font is loaded from assets on every call. createFromAsset throws if
        // fonts/comicbd.ttf is not in the APK assets.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/comicbd.ttf");
        textView.setTypeface(type);  //设置字体
        // The bands do not overlap, so exactly one block runs. Zero and negative levels land here
        // too. For example, level 25 fails this test and the 11-20 test, then matches 20 < 25 <=
        // 30 and gets LEVEL_3 with level21x30_live.
        if (level <= 10) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_1);
            // The 12 passed to DisplayUtil.dip2px becomes the corner radius on both ends of the
            // badge.
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            // The constructor already set LEFT_RIGHT, so this call sets the same orientation
            // again.
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
            Drawable bg = context.getResources().getDrawable(R.drawable.level1x10_live);
            // setCompoundDrawables draws nothing unless the drawable has bounds. Using the minimum
            // width and height sizes the icon from the drawable itself.
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            // The icon goes in the left slot, and the top, right and bottom slots are cleared.
            textView.setCompoundDrawables(bg, null, null, null);
        }
        // Each block from here on repeats the same steps with the next color pair and drawable.
        // Setting the icon before the background gives the same result, since the two calls touch
        // different properties.
        if (level <= 20 && level > 10) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level11x20_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_2);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 30 && level > 20) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level21x30_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_3);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 40 && level > 30) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level31x40_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_4);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 50 && level > 40) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level41x50_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_5);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 60 && level > 50) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level51x60_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_6);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 70 && level > 60) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level61x70_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_7);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 80 && level > 70) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level71x80_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_8);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        if (level <= 90 && level > 80) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level81x90_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_9);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }
        // This band has no upper limit, so levels above 100 also get LEVEL_10 and
        // level91x100_live.
        if (level > 90) {
            Drawable bg = context.getResources().getDrawable(R.drawable.level91x100_live);
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            textView.setCompoundDrawables(bg, null, null, null);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, LEVEL_10);
            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(context, 12.0F));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            textView.setBackground(gradientDrawable);
        }

    }

}
