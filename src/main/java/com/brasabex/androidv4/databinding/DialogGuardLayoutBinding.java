/*
 * Exposes the views of the dialog_guard_layout layout as public final fields, each set once in the
 * constructor, and offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, which yields the concrete
 * subclass that finds the views and passes them to the constructor. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones. The class
 * holds no state beyond these view references and the base class's own.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuardLayoutBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order, which is also the order of the constructor parameters; a
     * subclass passes views by position, so adding or renaming a field shifts every argument after
     * it.
     */
    @NonNull
    public final android.widget.FrameLayout flImage;

    @NonNull
    public final android.widget.ImageView ivAdd;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivGuardImage;

    @NonNull
    public final android.widget.ImageView ivHeadImage;

    @NonNull
    public final android.widget.ImageView ivReduce;

    @NonNull
    public final android.widget.ImageView ivRule;

    @NonNull
    public final android.widget.ImageView ivSex;

    /**
     * The three RecyclerView fields are only stored here; nothing in this class sets an adapter or
     * layout manager on them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyGuardBefore;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyGuardPrivilege;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleRule;

    @NonNull
    public final android.widget.RelativeLayout rlFunc;

    @NonNull
    public final android.widget.RelativeLayout rlGuardBefore;

    @NonNull
    public final android.widget.RelativeLayout rlGuardPrivilege;

    @NonNull
    public final android.widget.RelativeLayout rlGuardRob;

    @NonNull
    public final android.widget.RelativeLayout rlInfo;

    @NonNull
    public final android.widget.RelativeLayout rlLine1;

    @NonNull
    public final android.widget.RelativeLayout rlLine2;

    @NonNull
    public final android.widget.RelativeLayout rlNickname;

    @NonNull
    public final android.widget.RelativeLayout rlRootView;

    @NonNull
    public final android.widget.RelativeLayout rlRule;

    @NonNull
    public final android.widget.RelativeLayout rlSign;

    @NonNull
    public final android.widget.RelativeLayout rlTime;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tv3;

    @NonNull
    public final android.widget.TextView tvGuardPrice;

    @NonNull
    public final android.widget.TextView tvGuardTime;

    @NonNull
    public final android.widget.TextView tvLevel;

    @NonNull
    public final android.widget.TextView tvLine3;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvRobGuard;

    @NonNull
    public final android.widget.TextView tvRuleTitle;

    @NonNull
    public final android.widget.TextView tvSign;

    protected DialogGuardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImage
        , android.widget.ImageView ivAdd
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivGuardImage
        , android.widget.ImageView ivHeadImage
        , android.widget.ImageView ivReduce
        , android.widget.ImageView ivRule
        , android.widget.ImageView ivSex
        , androidx.recyclerview.widget.RecyclerView recyGuardBefore
        , androidx.recyclerview.widget.RecyclerView recyGuardPrivilege
        , androidx.recyclerview.widget.RecyclerView recycleRule
        , android.widget.RelativeLayout rlFunc
        , android.widget.RelativeLayout rlGuardBefore
        , android.widget.RelativeLayout rlGuardPrivilege
        , android.widget.RelativeLayout rlGuardRob
        , android.widget.RelativeLayout rlInfo
        , android.widget.RelativeLayout rlLine1
        , android.widget.RelativeLayout rlLine2
        , android.widget.RelativeLayout rlNickname
        , android.widget.RelativeLayout rlRootView
        , android.widget.RelativeLayout rlRule
        , android.widget.RelativeLayout rlSign
        , android.widget.RelativeLayout rlTime
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tvGuardPrice
        , android.widget.TextView tvGuardTime
        , android.widget.TextView tvLevel
        , android.widget.TextView tvLine3
        , android.widget.TextView tvNickname
        , android.widget.TextView tvRobGuard
        , android.widget.TextView tvRuleTitle
        , android.widget.TextView tvSign
    ) {
        // The base constructor runs before any field is assigned, so nothing it does can read
        // these views; they are final and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.flImage = flImage;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivGuardImage = ivGuardImage;
        this.ivHeadImage = ivHeadImage;
        this.ivReduce = ivReduce;
        this.ivRule = ivRule;
        this.ivSex = ivSex;
        this.recyGuardBefore = recyGuardBefore;
        this.recyGuardPrivilege = recyGuardPrivilege;
        this.recycleRule = recycleRule;
        this.rlFunc = rlFunc;
        this.rlGuardBefore = rlGuardBefore;
        this.rlGuardPrivilege = rlGuardPrivilege;
        this.rlGuardRob = rlGuardRob;
        this.rlInfo = rlInfo;
        this.rlLine1 = rlLine1;
        this.rlLine2 = rlLine2;
        this.rlNickname = rlNickname;
        this.rlRootView = rlRootView;
        this.rlRule = rlRule;
        this.rlSign = rlSign;
        this.rlTime = rlTime;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvGuardPrice = tvGuardPrice;
        this.tvGuardTime = tvGuardTime;
        this.tvLevel = tvLevel;
        this.tvLine3 = tvLine3;
        this.tvNickname = tvNickname;
        this.tvRobGuard = tvRobGuard;
        this.tvRuleTitle = tvRuleTitle;
        this.tvSign = tvSign;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated tree is added to
     * root, and with false root only supplies layout parameters.
     */
    @NonNull
    public static DialogGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that names the layout id; inflateInternal inflates it with the given
     * component and returns it as this type.
     */
    @NonNull
    @Deprecated
    public static DialogGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogGuardLayoutBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_guard_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static DialogGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with root fixed to null and attachToRoot to false.
     */
    @NonNull
    @Deprecated
    public static DialogGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogGuardLayoutBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.dialog_guard_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogGuardLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGuardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding returned by ViewDataBinding.bind for this layout id is cast to this type.
        return (DialogGuardLayoutBinding)bind(component, view, com.brasabex.androidv4.R.layout.dialog_guard_layout);
    }
}
