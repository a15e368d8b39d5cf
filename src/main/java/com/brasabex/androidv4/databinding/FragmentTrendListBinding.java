/*
 * Declares the typed fields for fragment_trend_list, including nullView, the binding of an
 * included null_data_layout, next to the refresh layout, footer and list. The overloads without a
 * component fill in DataBindingUtil's default component and call their deprecated twins. Those
 * twins pass the fixed layout id to ViewDataBinding, which builds the concrete subclass, and that
 * subclass supplies the fields through the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentTrendListBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter classics;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSwipeRefreshLayout;
    // Unlike the other fields, nullView is a nested binding, not a view, and the subclass keeps it
    // in step with this one.
    @NonNull
    public final com.brasabex.androidv4.databinding.NullDataLayoutBinding nullView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    // The parameter order here must match the order in which the subclass passes its casted slots.
    protected FragmentTrendListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.footer.ClassicsFooter classics
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSwipeRefreshLayout
        , com.brasabex.androidv4.databinding.NullDataLayoutBinding nullView
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classics = classics;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.nullView = nullView;
        this.rvList = rvList;
    }
    // Passes the default component, which may be null, to the four-argument overload.
    public static FragmentTrendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal's return type is inferred here, not given.
        return (FragmentTrendListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trend_list, root, attachToRoot, component);
    }
    public static FragmentTrendListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentTrendListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trend_list, null, false, component);
    }
    public static FragmentTrendListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrendListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_trend_list; the layout id selects the
        // binding class to build.
        return (FragmentTrendListBinding)bind(component, view, R.layout.fragment_trend_list);
    }
}
