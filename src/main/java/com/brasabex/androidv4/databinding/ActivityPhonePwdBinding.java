/*
 * Holds typed references to the views of the activity_phone_pwd layout and gives the static
 * inflate and bind entry points for it. The included title layout is held as its own
 * CommLivesTitleBinding. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads end in bind(component, view, layoutId). The forms without
 * a component use DataBindingUtil's default one. The protected constructor only stores the views
 * that the subclass passes in.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhonePwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPasswordLogin;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivWatch;
    @NonNull
    public final android.widget.RelativeLayout rl1;
    @NonNull
    public final android.widget.RelativeLayout rlEmailEdt1;
    @NonNull
    public final android.widget.RelativeLayout rlEmailLogin1;
    @NonNull
    public final android.widget.RelativeLayout rlPhone;
    /**
     * This field is a child binding, not a view. The subclass registers it as a contained binding
     * so that it rebinds along with this one.
     */
    @NonNull
    public final CommLivesTitleBinding title;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tvForget;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvPhonecode;
    @NonNull
    public final android.widget.TextView tvVertification;
    /**
     * The arguments arrive in alphabetical order of field name. _localFieldCount is the number of
     * observed fields and goes straight to ViewDataBinding.
     */
    protected ActivityPhonePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPasswordLogin
        , android.widget.EditText etPhone
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivWatch
        , android.widget.RelativeLayout rl1
        , android.widget.RelativeLayout rlEmailEdt1
        , android.widget.RelativeLayout rlEmailLogin1
        , android.widget.RelativeLayout rlPhone
        , CommLivesTitleBinding title
        , android.widget.TextView tv1
        , android.widget.TextView tvForget
        , android.widget.TextView tvLogin
        , android.widget.TextView tvPhonecode
        , android.widget.TextView tvVertification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPasswordLogin = etPasswordLogin;
        this.etPhone = etPhone;
        this.ivDelete = ivDelete;
        this.ivWatch = ivWatch;
        this.rl1 = rl1;
        this.rlEmailEdt1 = rlEmailEdt1;
        this.rlEmailLogin1 = rlEmailLogin1;
        this.rlPhone = rlPhone;
        this.title = title;
        this.tv1 = tv1;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvPhonecode = tvPhonecode;
        this.tvVertification = tvVertification;
    }

    @NonNull
    public static ActivityPhonePwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhonePwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhonePwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal selects the binding by layout id, and this layout maps to a subclass of
        // this type, so the cast succeeds.
        return ((ActivityPhonePwdBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_phone_pwd, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static ActivityPhonePwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ((ActivityPhonePwdBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_phone_pwd, null, false, component));
    }

    /**
     * The view must be the root of an already inflated activity_phone_pwd layout. The default
     * component is used.
     */
    public static ActivityPhonePwdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhonePwdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library resolves the binding by layout id, and the cast narrows the result to this
        // type.
        return (ActivityPhonePwdBinding)bind(component, view, com.brasabex.androidv4.R.layout.activity_phone_pwd);
    }
}
