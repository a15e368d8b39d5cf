/*
 * Declares the typed view fields for fragment_wallet_list, a pull-to-refresh list with an
 * empty-state container and its text, and the static factories that create a binding for it. The
 * overloads without a component use DataBindingUtil's default component and delegate to deprecated
 * twins that pass the fixed layout id to ViewDataBinding. The subclass it builds supplies the four
 * final fields through the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentWalletListBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.LinearLayout llNullPage;
    // The refresh container is a PullToRefreshView.
    @NonNull
    public final com.anthony.pullrefreshview.PullToRefreshView pullView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    // Holds the text view whose id is tv_no_data.
    @NonNull
    public final android.widget.TextView tvNoData;

    // The parameter order must match the order in which the subclass passes its casted slots.
    protected FragmentWalletListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout llNullPage
        , com.anthony.pullrefreshview.PullToRefreshView pullView
        , androidx.recyclerview.widget.RecyclerView recycleView
        , android.widget.TextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNullPage = llNullPage;
        this.pullView = pullView;
        this.recycleView = recycleView;
        this.tvNoData = tvNoData;
    }
    // Passes the default component, which may be null, to the four-argument overload.
    public static FragmentWalletListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWalletListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument is given explicitly here, but the cast on the result is still kept.
        return (FragmentWalletListBinding)androidx.databinding.ViewDataBinding.<FragmentWalletListBinding>inflateInternal(inflater, R.layout.fragment_wallet_list, root, attachToRoot, component);
    }
    public static FragmentWalletListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWalletListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentWalletListBinding)androidx.databinding.ViewDataBinding.<FragmentWalletListBinding>inflateInternal(inflater, R.layout.fragment_wallet_list, null, false, component);
    }
    public static FragmentWalletListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWalletListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_wallet_list; the layout id selects the
        // binding class to build.
        return (FragmentWalletListBinding)bind(component, view, R.layout.fragment_wallet_list);
    }
}
