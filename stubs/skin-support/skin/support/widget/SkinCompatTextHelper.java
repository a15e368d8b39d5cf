// Stand-in for skin-support (not served here): the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SkinCompatTextHelper {
    private final TextView mView;
    private int mTextColorResId;

    private SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textAppearance, android.R.attr.textColor}, defStyleAttr, 0);
        int appearance = a.getResourceId(0, 0);
        int color = a.getResourceId(1, 0);
        a.recycle();
        if (appearance != 0) {
            onSetTextAppearance(mView.getContext(), appearance);
        }
        if (color != 0) {
            mTextColorResId = color;
        }
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        int color = a.getResourceId(0, 0);
        a.recycle();
        if (color != 0) {
            mTextColorResId = color;
        }
    }

    public void applySkin() {
        if (mTextColorResId != 0) {
            // Only the text color is reapplied, from the app's own resources; skin-support also
            // covers the hint color and compound drawables and reads them from the loaded skin.
            mView.setTextColor(ContextCompat.getColorStateList(mView.getContext(), mTextColorResId));
        }
    }
}
