/*
 * Declares typed handles for the address-list layout and the static ways to obtain one: a
 * pull-to-refresh container, a RecyclerView, an add button and the included title binding. inflate
 * creates a new view tree from activity_address_list, while bind attaches to a tree that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take it explicitly. The fields are final and set
 * once, by the subclass constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.coorchice.library.SuperTextView;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshView pullView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SuperTextView stvAddAddress;
    /**
     * This is the included title layout's binding, not a view; its root sits inside this layout.
     */
    @NonNull
    public final CommonTitleLayoutBinding titleLayout;

    /**
     * _localFieldCount is the number of observed fields the superclass tracks; the subclass passes
     * 1, for titleLayout.
     */
    protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshView pullView, RecyclerView rvList, SuperTextView stvAddAddress
        , CommonTitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullView = pullView;
        this.rvList = rvList;
        this.stvAddAddress = stvAddAddress;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with attachToRoot true, the new tree is
        // added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while activity_address_list resolves to a binding of this type.
        return (ActivityAddressListBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_address_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the tree is returned detached.
        return (ActivityAddressListBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_address_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of an activity_address_list tree.
        return (ActivityAddressListBinding)bind(bindingComponent, view, com.brasabex.androidv4.R.layout.activity_address_list);
    }
}
