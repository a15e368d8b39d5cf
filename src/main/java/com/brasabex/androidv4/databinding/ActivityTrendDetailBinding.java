/*
 * Gives typed access to the five views of activity_trend_detail that have ids, and provides the
 * static inflate and bind methods that create the binding. All overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. When the caller
 * supplies no component, the default component is used in its place. The fields are fixed at
 * construction.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class ActivityTrendDetailBinding extends ViewDataBinding {

    @NonNull
    public final ClassicsFooter classics;

    @NonNull
    public final MaterialHeader header;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Despite the name, the type of this field is SmartRefreshLayout, not the platform's
     * SwipeRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout mSwipeRefreshLayout;

    @NonNull
    public final TextView tvLeft;

    /**
     * Arguments follow alphabetical field order, and a subclass must match it.
     */
    protected ActivityTrendDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ClassicsFooter classics, MaterialHeader header,
        RecyclerView mRecyclerView, SmartRefreshLayout mSwipeRefreshLayout, TextView tvLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classics = classics;
        this.header = header;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.tvLeft = tvLeft;
    }

    @NonNull
    public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params; when attachToRoot is true, the tree is also
        // added to root.
        return ViewDataBinding.<ActivityTrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, null, false, component);
    }

    public static ActivityTrendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrendDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the cast narrows
        // the base-typed result.
        return (ActivityTrendDetailBinding)bind(component, view, R.layout.activity_trend_detail);
    }
}
