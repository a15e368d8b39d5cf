/*
 * Holds typed references to the views of the activity_phone_login layout and offers the static
 * inflate and bind entry points for it. The included title layout is held as a
 * CommLivesTitleBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in bind(component, view, layoutId). Overloads without a
 * component use DataBindingUtil's default one. The protected constructor only stores what the
 * subclass has resolved.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etIdentifyLogin;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivMail1;
    @NonNull
    public final android.widget.ImageView ivWatch;
    @NonNull
    public final android.widget.RelativeLayout rlEmailEdt1;
    @NonNull
    public final android.widget.RelativeLayout rlEmailLogin1;
    @NonNull
    public final android.widget.RelativeLayout rlPassword;
    @NonNull
    public final android.widget.RelativeLayout rlPhone;
    /**
     * This field is a child binding rather than a view. The subclass registers it so that its
     * changes and rebinds follow this binding's own.
     */
    @NonNull
    public final CommLivesTitleBinding title;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvPhonecode;
    /**
     * The arguments follow the alphabetical order of the field names. _localFieldCount is handed
     * to ViewDataBinding unchanged.
     */
    protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etIdentifyLogin
        , android.widget.EditText etPassword
        , android.widget.EditText etPhone
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivMail1
        , android.widget.ImageView ivWatch
        , android.widget.RelativeLayout rlEmailEdt1
        , android.widget.RelativeLayout rlEmailLogin1
        , android.widget.RelativeLayout rlPassword
        , android.widget.RelativeLayout rlPhone
        , CommLivesTitleBinding title
        , android.widget.TextView tv1
        , android.widget.TextView tv11
        , android.widget.TextView tvCode
        , android.widget.TextView tvLogin
        , android.widget.TextView tvPhonecode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdentifyLogin = etIdentifyLogin;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivDelete = ivDelete;
        this.ivMail1 = ivMail1;
        this.ivWatch = ivWatch;
        this.rlEmailEdt1 = rlEmailEdt1;
        this.rlEmailLogin1 = rlEmailLogin1;
        this.rlPassword = rlPassword;
        this.rlPhone = rlPhone;
        this.title = title;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tvCode = tvCode;
        this.tvLogin = tvLogin;
        this.tvPhonecode = tvPhonecode;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view is created detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal, which chooses the binding class by layout id.
        return ((ActivityPhoneLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_phone_login, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ((ActivityPhoneLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_phone_login, null, false, component));
    }

    /**
     * Expects the root view of an already inflated activity_phone_login layout. The default
     * component is supplied.
     */
    public static ActivityPhoneLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library lookup is by layout id, and the cast narrows the result to this type.
        return (ActivityPhoneLoginBinding)bind(component, view, com.brasabex.androidv4.R.layout.activity_phone_login);
    }
}
