// Stand-in for skin-support (not served here): the members this app calls.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = sDelegates.get(activity);
        if (delegate == null) {
            // Creates the stock AppCompatDelegate, where skin-support builds its own skin-aware
            // delegate.
            delegate = AppCompatDelegate.create(activity, callback);
            sDelegates.put(activity, delegate);
        }
        return delegate;
    }

    public static List<Activity> activities() {
        return new ArrayList<>(sDelegates.keySet());
    }
}
