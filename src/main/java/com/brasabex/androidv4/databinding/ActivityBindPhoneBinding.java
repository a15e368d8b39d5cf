/*
 * Exposes the bind-phone layout's views as final typed fields, along with the static factories to
 * get a binding. The views are two EditTexts, two icons, three RelativeLayout rows, several
 * TextViews and the included title binding. inflate builds a fresh tree from activity_bind_phone,
 * and bind wraps a tree that is already inflated. The short overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take a component explicitly; each
 * returns the result cast to this type.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText etIdentifyLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMail1;
    @NonNull
    public final RelativeLayout rlEmailEdt1;
    @NonNull
    public final RelativeLayout rlEmailLogin1;
    @NonNull
    public final RelativeLayout rlPhone;
    /**
     * This is the included layout's binding, typed CommLivesTitleBinding, not a view.
     */
    @NonNull
    public final CommLivesTitleBinding title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tvBind;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvPhonecode;

    /**
     * The parameter order is the contract with the subclass, which passes each slot in this order.
     * Swapping two arguments of the same type, for example etIdentifyLogin and etPhone, still
     * compiles but binds the wrong view.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etIdentifyLogin, EditText etPhone, ImageView ivDelete, ImageView ivMail1
        , RelativeLayout rlEmailEdt1, RelativeLayout rlEmailLogin1, RelativeLayout rlPhone
        , CommLivesTitleBinding title, TextView tv1, TextView tv11, TextView tvBind, TextView tvCode
        , TextView tvPhonecode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdentifyLogin = etIdentifyLogin;
        this.etPhone = etPhone;
        this.ivDelete = ivDelete;
        this.ivMail1 = ivMail1;
        this.rlEmailEdt1 = rlEmailEdt1;
        this.rlEmailLogin1 = rlEmailLogin1;
        this.rlPhone = rlPhone;
        this.title = title;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tvBind = tvBind;
        this.tvCode = tvCode;
        this.tvPhonecode = tvPhonecode;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; passing true adds the new tree under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_bind_phone resolving to a subclass of this type.
        return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the tree is returned detached.
        return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_bind_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of an activity_bind_phone tree.
        return (ActivityBindPhoneBinding)bind(bindingComponent, view, com.brasabex.androidv4.R.layout.activity_bind_phone);
    }
}
