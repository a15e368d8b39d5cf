/*
 * Declares the typed view fields for fragment_trend_detail and the factory methods that create or
 * attach a binding for that layout. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to their deprecated twins. Those twins hand the
 * fixed layout id to ViewDataBinding, which produces the concrete subclass that fills the four
 * fields through the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentTrendDetailBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter classics;
    // All four fields are final and are set once, in the constructor.
    @NonNull
    public final com.scwang.smartrefresh.layout.heade.MaterialHeader header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSwipeRefreshLayout;

    // The local field count is passed straight to ViewDataBinding; the fields are stored exactly
    // as given.
    protected FragmentTrendDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.footer.ClassicsFooter classics
        , com.scwang.smartrefresh.layout.heade.MaterialHeader header
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSwipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classics = classics;
        this.header = header;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }
    // Passes the default component, which may be null, to the four-argument overload.
    public static FragmentTrendDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal's return type is inferred here, not given.
        return (FragmentTrendDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trend_detail, root, attachToRoot, component);
    }
    public static FragmentTrendDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentTrendDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trend_detail, null, false, component);
    }
    public static FragmentTrendDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_trend_detail; the layout id selects
        // which binding class is built for it.
        return (FragmentTrendDetailBinding)bind(component, view, R.layout.fragment_trend_detail);
    }
}
