/*
 * Declares typed, final references to the views of the start-live layout, and the static entry
 * points that create or attach a binding for it. inflate builds the view tree from
 * R.layout.activity_start_live and returns the binding for it, while bind wraps a view tree that
 * already exists. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that same layout id. When the caller passes no component, the default component is filled
 * in. The fields are set once in the constructor and never change after that, so callers can read
 * them at any time once the binding exists.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.tagview.TagFlowLayout;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityStartLiveBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clActivity;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clObs;

    @NonNull
    public final ConstraintLayout clStore;

    @NonNull
    public final CardView cvCover;

    @NonNull
    public final ImageView imageViewCover;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCoverIcon;

    @NonNull
    public final ImageView ivSelectBackground;

    @NonNull
    public final LinearLayout llVoiceBackground;

    @NonNull
    public final NestedScrollView nsvLabel;

    /**
     * A RelativeLayout reached through the layout id root. It is not the top of the inflated tree;
     * getRoot(), inherited from ViewDataBinding, returns that outer view instead.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SwitchButton sbPrivacy;

    @NonNull
    public final SuperTextView stvActivity;

    @NonNull
    public final SuperTextView stvBg;

    @NonNull
    public final SuperTextView stvCover;

    @NonNull
    public final SuperTextView stvLiveTitle;

    @NonNull
    public final SuperTextView stvNotice;

    @NonNull
    public final SuperTextView stvObs;

    @NonNull
    public final SuperTextView stvObsCopy;

    @NonNull
    public final SuperTextView stvStartLive;

    @NonNull
    public final SuperTextView stvStore;

    @NonNull
    public final SuperTextView stvTitle;

    @NonNull
    public final TagFlowLayout tflLabel;

    @NonNull
    public final TextView tvActivity;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvNoticeSize;

    @NonNull
    public final TextView tvStore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSize;

    /**
     * Stores each view it is given without changes. _localFieldCount tells the base class how many
     * observed fields to track and is passed straight through. The arguments follow the fields'
     * alphabetical order, not their position in the layout, so a subclass must supply the views in
     * exactly this order.
     */
    protected ActivityStartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clActivity, ConstraintLayout clContent, ConstraintLayout clObs,
        ConstraintLayout clStore, CardView cvCover, ImageView imageViewCover, ImageView ivBg,
        ImageView ivClose, ImageView ivCoverIcon, ImageView ivSelectBackground,
        LinearLayout llVoiceBackground, NestedScrollView nsvLabel, RelativeLayout root,
        SwitchButton sbPrivacy, SuperTextView stvActivity, SuperTextView stvBg,
        SuperTextView stvCover, SuperTextView stvLiveTitle, SuperTextView stvNotice,
        SuperTextView stvObs, SuperTextView stvObsCopy, SuperTextView stvStartLive,
        SuperTextView stvStore, SuperTextView stvTitle, TagFlowLayout tflLabel, TextView tvActivity,
        TextView tvLabel, TextView tvNotice, TextView tvNoticeSize, TextView tvStore, TextView tvTitle,
        TextView tvTitleSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clActivity = clActivity;
        this.clContent = clContent;
        this.clObs = clObs;
        this.clStore = clStore;
        this.cvCover = cvCover;
        this.imageViewCover = imageViewCover;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivCoverIcon = ivCoverIcon;
        this.ivSelectBackground = ivSelectBackground;
        this.llVoiceBackground = llVoiceBackground;
        this.nsvLabel = nsvLabel;
        this.root = root;
        this.sbPrivacy = sbPrivacy;
        this.stvActivity = stvActivity;
        this.stvBg = stvBg;
        this.stvCover = stvCover;
        this.stvLiveTitle = stvLiveTitle;
        this.stvNotice = stvNotice;
        this.stvObs = stvObs;
        this.stvObsCopy = stvObsCopy;
        this.stvStartLive = stvStartLive;
        this.stvStore = stvStore;
        this.stvTitle = stvTitle;
        this.tflLabel = tflLabel;
        this.tvActivity = tvActivity;
        this.tvLabel = tvLabel;
        this.tvNotice = tvNotice;
        this.tvNoticeSize = tvNoticeSize;
        this.tvStore = tvStore;
        this.tvTitle = tvTitle;
        this.tvTitleSize = tvTitleSize;
    }

    @NonNull
    public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, by way of the overload that takes a
        // component. Because there is no parent, no layout params from a parent are applied to the
        // outer view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the outer view. When attachToRoot is true,
        // the new tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on untyped, and the generic call returns the result already
        // typed as this binding.
        return ViewDataBinding.<ActivityStartLiveBinding>inflateInternal(inflater, R.layout.activity_start_live, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the tree
        // comes back detached.
        return ViewDataBinding.<ActivityStartLiveBinding>inflateInternal(inflater, R.layout.activity_start_live, null, false, component);
    }

    public static ActivityStartLiveBinding bind(@NonNull View view) {
        // For a view tree already inflated from activity_start_live; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast narrows it. The layout id tells
        // the library which binding to build for view.
        return (ActivityStartLiveBinding)bind(component, view, R.layout.activity_start_live);
    }
}
