/*
 * Declares typed view fields for the activity_person_tag layout, plus the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. Every bind overload ends in bind(component, view, layoutId). Overloads that take
 * no component fill in DataBindingUtil's default one. A subclass resolves the views and hands them
 * to the protected constructor, which only stores them.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that has already resolved the views can build one. Every field is
 * final and set once.
 */
public abstract class ActivityPersonTagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnDel;
    @NonNull
    public final android.widget.TextView btnDir;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivShowHide;
    @NonNull
    public final android.widget.RelativeLayout layoutParent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView previewRecyclerview;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView userRecyclerview;
    /**
     * The view arguments come in alphabetical order of field name, not layout order.
     * _localFieldCount, the number of fields the subclass observes, goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityPersonTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDel
        , android.widget.TextView btnDir
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivShowHide
        , android.widget.RelativeLayout layoutParent
        , androidx.recyclerview.widget.RecyclerView previewRecyclerview
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvOk
        , android.widget.TextView tvTip
        , androidx.recyclerview.widget.RecyclerView userRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDel = btnDel;
        this.btnDir = btnDir;
        this.ivBack = ivBack;
        this.ivShowHide = ivShowHide;
        this.layoutParent = layoutParent;
        this.previewRecyclerview = previewRecyclerview;
        this.rlTitle = rlTitle;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
        this.userRecyclerview = userRecyclerview;
    }

    @NonNull
    public static ActivityPersonTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the binding by layout id. The cast holds because this layout id
        // belongs to a subclass of this type.
        return ((ActivityPersonTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_person_tag, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static ActivityPersonTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and attachToRoot false.
        return ((ActivityPersonTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_person_tag, null, false, component));
    }

    /**
     * The view must be the root of an already inflated activity_person_tag layout. The default
     * component is supplied.
     */
    public static ActivityPersonTagBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonTagBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library looks up the binding by layout id, and the cast narrows the general
        // ViewDataBinding to this type.
        return (ActivityPersonTagBinding)bind(component, view, com.brasabex.androidv4.R.layout.activity_person_tag);
    }
}
