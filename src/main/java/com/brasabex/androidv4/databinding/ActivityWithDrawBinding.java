/*
 * Declares the typed view handles for the activity_with_draw layout and the static ways to get a
 * binding for it. Each public final field is set once by the constructor, which a concrete
 * subclass calls after mapping the inflated views, so every handle stays fixed for the binding's
 * life. The inflate overloads build a new view tree from the layout, while bind wraps a tree that
 * already exists. Every path passes the layout id to ViewDataBinding, which chooses the concrete
 * binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithDrawBinding extends ViewDataBinding {
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText edCount;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etBank;
    @NonNull
    public final EditText etBankCount;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final ImageView ivEth;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivPaypay;
    @NonNull
    public final RelativeLayout rlAccount;
    /**
     * Unlike the fields around it, this is a nested binding for the included comm_lives_title
     * layout, not a view; reach the title bar's views through its own fields.
     */
    @NonNull
    public final CommLivesTitleBinding rlHead;
    @NonNull
    public final RelativeLayout rlInput;
    @NonNull
    public final RelativeLayout rlOut;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvMyCurrency;
    @NonNull
    public final TextView tvOutCount;
    @NonNull
    public final TextView tvOutUnit;
    @NonNull
    public final TextView tvUnit;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. Subclasses pass
     * the views positionally, so the order of these parameters must match the order in which
     * subclasses supply them.
     */
    protected ActivityWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSubmit
        , EditText edCount
        , EditText etAccount
        , EditText etBank
        , EditText etBankCount
        , ImageView ivAlipay
        , ImageView ivBank
        , ImageView ivEth
        , ImageView ivIcon
        , ImageView ivPaypay
        , RelativeLayout rlAccount
        , CommLivesTitleBinding rlHead
        , RelativeLayout rlInput
        , RelativeLayout rlOut
        , TextView tv1
        , TextView tvMyCurrency
        , TextView tvOutCount
        , TextView tvOutUnit
        , TextView tvUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.edCount = edCount;
        this.etAccount = etAccount;
        this.etBank = etBank;
        this.etBankCount = etBankCount;
        this.ivAlipay = ivAlipay;
        this.ivBank = ivBank;
        this.ivEth = ivEth;
        this.ivIcon = ivIcon;
        this.ivPaypay = ivPaypay;
        this.rlAccount = rlAccount;
        this.rlHead = rlHead;
        this.rlInput = rlInput;
        this.rlOut = rlOut;
        this.tv1 = tv1;
        this.tvMyCurrency = tvMyCurrency;
        this.tvOutCount = tvOutCount;
        this.tvOutUnit = tvOutUnit;
        this.tvUnit = tvUnit;
    }

    /**
     * Uses the component stored on DataBindingUtil, which is null unless one has been set with
     * setDefaultComponent.
     */
    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_with_draw with root as the parent. With attachToRoot false, root only
     * supplies layout parameters and the new view is not added to it.
     */
    @NonNull
    @Deprecated
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithDrawBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_with_draw, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The no-parent form of the component overload: null parent and false attach are fixed here.
     */
    @NonNull
    @Deprecated
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithDrawBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_with_draw, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from activity_with_draw, using the default component.
     */
    public static ActivityWithDrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from activity_with_draw; a tree from another layout maps to a
     * different binding type.
     */
    @Deprecated
    public static ActivityWithDrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWithDrawBinding)bind(component, view, com.brasabex.androidv4.R.layout.activity_with_draw);
    }
}
