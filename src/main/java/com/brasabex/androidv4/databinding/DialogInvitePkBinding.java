/*
 * Exposes the five views of the dialog_invite_pk layout as public final fields set once in the
 * constructor, with static inflate and bind entry points that all resolve through that layout id
 * to a subclass that fills them. Overloads without a component use DataBindingUtil's default one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInvitePkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    @NonNull
    public final com.coorchice.library.SuperTextView tvBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * viewBottom is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View viewBottom;

    /**
     * Parameters follow the alphabetical field order; _localFieldCount goes to the base class and
     * the views are stored as given.
     */
    protected DialogInvitePkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.coorchice.library.SuperTextView tvBack
        , android.widget.TextView tvTitle
        , android.view.View viewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.mRecyclerView = mRecyclerView;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new tree is added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogInvitePkBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_invite_pk, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogInvitePkBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_invite_pk, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogInvitePkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInvitePkBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding returned by ViewDataBinding.bind for this layout id is cast to this type.
        return (DialogInvitePkBinding)bind(component, view, com.brasabex.androidv4.R.layout.dialog_invite_pk);
    }
}
