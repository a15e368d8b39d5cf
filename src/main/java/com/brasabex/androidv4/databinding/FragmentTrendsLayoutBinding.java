/*
 * Declares the typed view fields for fragment_trends_layout and the static factories that inflate
 * or attach a binding for it. The overloads without a component look up DataBindingUtil's default
 * component and delegate to deprecated overloads, which pass the fixed layout id to
 * ViewDataBinding. The resulting subclass fills the five final fields through the protected
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentTrendsLayoutBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.ImageView ivTop;
    // The layout holds two RecyclerViews; this one and rvLimit come from different view ids.
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTrends;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLimit;
    // The refresh container is a PullToRefreshView, not a SmartRefreshLayout as in the other trend
    // layouts.
    @NonNull
    public final com.anthony.pullrefreshview.PullToRefreshView swipeRefreshLayout;
    // Typed only as a plain View, so callers must cast it to reach any subclass behaviour.
    @NonNull
    public final android.view.View viewLoad;

    // The parameter order must match the order in which the subclass passes its casted slots; the
    // fields are stored as given.
    protected FragmentTrendsLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView ivTop
        , androidx.recyclerview.widget.RecyclerView recyclerViewTrends
        , androidx.recyclerview.widget.RecyclerView rvLimit
        , com.anthony.pullrefreshview.PullToRefreshView swipeRefreshLayout
        , android.view.View viewLoad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.recyclerViewTrends = recyclerViewTrends;
        this.rvLimit = rvLimit;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewLoad = viewLoad;
    }
    // Passes the default component, which may be null, to the four-argument overload.
    public static FragmentTrendsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal's return type is inferred here, not given.
        return (FragmentTrendsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trends_layout, root, attachToRoot, component);
    }
    public static FragmentTrendsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentTrendsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trends_layout, null, false, component);
    }
    public static FragmentTrendsLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendsLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_trends_layout; the layout id selects
        // the binding class to build.
        return (FragmentTrendsLayoutBinding)bind(component, view, R.layout.fragment_trends_layout);
    }
}
