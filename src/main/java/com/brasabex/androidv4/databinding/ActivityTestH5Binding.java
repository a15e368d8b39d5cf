/*
 * Holds the web view and the included title bar for the activity_test_h5 layout, along with the
 * static inflate and bind entry points that produce the binding. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and uses the
 * default component when none is given.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

import wendu.dsbridge.DWebView;

public abstract class ActivityTestH5Binding extends ViewDataBinding {

    @NonNull
    public final DWebView dWebView;

    /**
     * A nested binding rather than a view. The views of the included title layout are reached
     * through this binding's own fields.
     */
    @NonNull
    public final CommonTitleLayoutBinding titleLayout;

    /**
     * _localFieldCount counts the observed fields. The subclass passes 1 here because titleLayout
     * is observed.
     */
    protected ActivityTestH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        DWebView dWebView, CommonTitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dWebView = dWebView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; when attachToRoot is true, the tree is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestH5Binding>inflateInternal(inflater, R.layout.activity_test_h5, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false attach, so the tree is returned detached.
        return ViewDataBinding.<ActivityTestH5Binding>inflateInternal(inflater, R.layout.activity_test_h5, null, false, component);
    }

    public static ActivityTestH5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestH5Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTestH5Binding)bind(component, view, R.layout.activity_test_h5);
    }
}
