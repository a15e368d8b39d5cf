// Stand-in for Play In-App Review (not served here): there is no Play Store, so no review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
