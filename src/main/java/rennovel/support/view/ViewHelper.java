/*
 * Static pass-throughs to the View's own alpha, pivot, scale and translation setters. The private
 * constructor prevents instances, and a null view throws.
 */
package rennovel.support.view;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }

    public static void setScaleX(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }
}
