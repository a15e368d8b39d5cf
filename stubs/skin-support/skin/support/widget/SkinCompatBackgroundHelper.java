// Stand-in for skin-support (not served here): the members this app calls.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class SkinCompatBackgroundHelper {
    private final View mView;
    private int mBackgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        mBackgroundResId = a.getResourceId(0, 0);
        a.recycle();
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
    }

    public void applySkin() {
        if (mBackgroundResId != 0) {
            // Sets the app's own resource, where skin-support resolves the id through the loaded
            // skin first.
            mView.setBackgroundResource(mBackgroundResId);
        }
    }
}
