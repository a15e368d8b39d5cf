// Stand-in for Play In-App Review (not served here): there is no Play Store, so no review flow.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
