/*
 * Declares typed handles for the info-list layout: a RecyclerView, a pull-to-refresh container,
 * and two nested layout bindings, one for empty data and one for a title bar. The static inflate
 * and bind methods feed R.layout.activity_infor_list and a component into ViewDataBinding, and the
 * overloads without a component fill in the default one from DataBindingUtil.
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
import com.brasabex.androidv4.R;

public abstract class ActivityInforListBinding extends ViewDataBinding {
     @NonNull
     public final RecyclerView commLivesRecycler;

     /**
      * A nested binding rather than a View; its own root is reached through that binding.
      */
     @NonNull
     public final NullDataLayoutBinding nullView;

     @NonNull
     public final PullToRefreshView pullView;

     /**
      * rl1 is the included title binding, not a RelativeLayout, despite the view-style name.
      */
     @NonNull
     public final CommLivesTitleBinding rl1;

    /**
     * index is the count of observed local fields, and the four handles arrive in declared order
     * from the subclass.
     */
    protected ActivityInforListBinding(
        @Nullable Object bindingComponent, @NonNull View root, 
        int index, @NonNull RecyclerView commLivesRecycler     , @NonNull NullDataLayoutBinding nullView     , 
        @NonNull PullToRefreshView pullView     , @NonNull CommLivesTitleBinding rl1
    ) {
        super(bindingComponent, root, index);
            this.commLivesRecycler = commLivesRecycler;
            this.nullView = nullView;
            this.pullView = pullView;
            this.rl1 = rl1;
    }

    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    public static ActivityInforListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInforListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id is fixed, so only activity_infor_list can produce this binding type.
        return ViewDataBinding.<ActivityInforListBinding>inflateInternal(inflater, R.layout.activity_infor_list, root, attachToRoot, component);
    }
    public static ActivityInforListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInforListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied.
        return ViewDataBinding.<ActivityInforListBinding>inflateInternal(inflater, R.layout.activity_infor_list, null, false, component);
    }
    public static ActivityInforListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInforListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view was inflated from activity_infor_list.
        return (ActivityInforListBinding)bind(component, view, R.layout.activity_infor_list);
    }

  }
