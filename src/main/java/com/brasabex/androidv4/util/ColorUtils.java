/*
 * Picks a color at a given ratio along a gradient of evenly spaced color stops.
 */
package com.brasabex.androidv4.util;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Stop j sits at j/(n-1). A ratio exactly on a stop returns that stop, and between stops each
     * channel is blended linearly. With red and blue at ratio 0.5, red falls from 255 to 127.5 and
     * blue rises to 127.5, giving rgb(127,0,127). The result is always opaque.
     */
    public static int getCurrentColor(float ratio, int[] colors) {
        float[][] colorTable = new float[colors.length][3];//保存每个color的RGB三色值
        for (int i = 0; i < colors.length; i++) {
            colorTable[i][0] = (colors[i] & 0xff0000) >> 16;
            colorTable[i][1] = (colors[i] & 0xff00) >> 8;
            colorTable[i][2] = (colors[i] & 0xff);
        }
        float[] rgb = new float[]{0f, 0f, 0f};

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < colorTable.length; j++) {
                if (colorTable.length == 1) {
                    rgb = colorTable[j];
                    break;
                }
                if (ratio == j / (colorTable.length - 1f)) {
                    rgb = colorTable[j];
                    break;
                } else if (ratio > j / (colorTable.length - 1f) && ratio < (j + 1f) / (colorTable.length - 1)) {
                    rgb[i] = colorTable[j][i] - (colorTable[j][i] - colorTable[j + 1][i]) * (ratio - j / (colorTable.length - 1f)) * (colorTable.length - 1f);
                }
            }
        }
        return Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
    }
}
