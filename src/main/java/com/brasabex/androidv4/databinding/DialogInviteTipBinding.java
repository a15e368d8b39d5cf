/*
 * Exposes the four views of the dialog_invite_tip layout as public final fields set once in the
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

public abstract class DialogInviteTipBinding extends ViewDataBinding {

    /**
     * tvAccept and tvReject are plain TextViews while tvBack is a SuperTextView; these types must
     * match the casts a subclass makes.
     */
    @NonNull
    public final android.widget.TextView tvAccept;

    @NonNull
    public final com.coorchice.library.SuperTextView tvBack;

    @NonNull
    public final android.widget.TextView tvReject;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters follow the alphabetical field order; the views are stored exactly as given.
     */
    protected DialogInviteTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAccept
        , com.coorchice.library.SuperTextView tvBack
        , android.widget.TextView tvReject
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccept = tvAccept;
        this.tvBack = tvBack;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new tree is added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static DialogInviteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogInviteTipBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_invite_tip, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static DialogInviteTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogInviteTipBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_invite_tip, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogInviteTipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding returned by ViewDataBinding.bind for this layout id is cast to this type.
        return (DialogInviteTipBinding)bind(component, view, com.brasabex.androidv4.R.layout.dialog_invite_tip);
    }
}
