/*
 * Holds the two handles of the address-type-list layout, a RecyclerView and the included title
 * binding, plus static factories. inflate builds a tree from activity_address_type_list, and bind
 * wraps one that already exists. The shorter overloads supply DataBindingUtil's default component
 * and forward to the deprecated overloads that take it explicitly.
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

public abstract class ActivityAddressTypeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final CommonTitleLayoutBinding titleLayout;

    /**
     * Stores each handle once; the fields are final and never reassigned.
     */
    protected ActivityAddressTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList, CommonTitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityAddressTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with attachToRoot true, the tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes activity_address_type_list maps to a subclass of this type.
        return (ActivityAddressTypeListBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_address_type_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false attach, the tree comes back unattached.
        return (ActivityAddressTypeListBinding)ViewDataBinding.inflateInternal(inflater, com.brasabex.androidv4.R.layout.activity_address_type_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddressTypeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressTypeListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of an activity_address_type_list tree.
        return (ActivityAddressTypeListBinding)bind(bindingComponent, view, com.brasabex.androidv4.R.layout.activity_address_type_list);
    }
}
