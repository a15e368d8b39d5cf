/*
 * Entry point for typed Glide loads: each with() returns the GlideRequests that
 * GeneratedAppGlideModuleImpl makes Glide build for the given host.
 */
package wk.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {
    /**
     * Private: the class is used only through its static with overloads.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Every overload casts Glide's manager to GlideRequests; the cast throws
        // ClassCastException if Glide was set up to return a plain RequestManager.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Fragment, activity and view forms scope the requests to that host's lifecycle, so loads
        // pause and clear with it.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
