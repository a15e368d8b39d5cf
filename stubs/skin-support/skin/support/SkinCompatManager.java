// Stand-in for skin-support (not served here): the members this app calls.
package skin.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String mSkinName = "";

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    /**
     * The strategy is ignored and no resources are loaded: the name is stored and views are
     * reapplied at once, where skin-support first loads the skin's resources in the background.
     */
    public void loadSkin(String skinName, int strategy) {
        mSkinName = skinName;
        notifyUpdateSkin();
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    private void notifyUpdateSkin() {
        for (Activity activity : SkinAppCompatDelegateImpl.activities()) {
            if (activity.getWindow() != null) {
                applySkin(activity.getWindow().getDecorView());
            }
        }
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }
}
