/*
 * Declares handles for the comm_room_adv layout, a Banner plus two images, and the static
 * factories that inflate that layout or wrap an existing view. The constructor assigns each handle
 * once. The inflate variants pass the layout id to ViewDataBinding, and bind wraps an already
 * inflated tree and casts the result to this type.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.widget.view.sortlistview.Banner;

public abstract class CommRoomAdvBinding extends ViewDataBinding {
    /**
     * Banner is a project widget class from the sortlistview package, not a platform view.
     */
    @NonNull
    public final Banner actionBanner;
    @NonNull
    public final ImageView ivAdv;
    @NonNull
    public final ImageView ivShowLink;
    /**
     * Subclasses pass the three views positionally, in this order.
     */
    protected CommRoomAdvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner actionBanner
        , ImageView ivAdv
        , ImageView ivShowLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBanner = actionBanner;
        this.ivAdv = ivAdv;
        this.ivShowLink = ivShowLink;
    }

    @NonNull
    public static CommRoomAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters; the new view is not added to
     * it.
     */
    @NonNull
    @Deprecated
    public static CommRoomAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommRoomAdvBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.comm_room_adv, root, attachToRoot, component);
    }
    @NonNull
    public static CommRoomAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, so the caller places getRoot() itself.
     */
    @NonNull
    @Deprecated
    public static CommRoomAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommRoomAdvBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.comm_room_adv, null, false, component);
    }
    public static CommRoomAdvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for a view tree inflated from comm_room_adv.
     */
    @Deprecated
    public static CommRoomAdvBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommRoomAdvBinding)bind(component, view, com.brasabex.androidv4.R.layout.comm_room_adv);
    }
}
