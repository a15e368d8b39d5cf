/*
 * Declares the typed view handles for the guard-rank screen layout, a content frame, a back image
 * and a relative layout, and offers static entry points that inflate or bind that layout. Each
 * inflate or bind call without a component fills in the default component from DataBindingUtil and
 * passes R.layout.activity_guard_rank to ViewDataBinding, which creates the concrete binding
 * object.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

/**
 * Abstract holder whose fields are final and set once by the subclass constructor, so they are
 * non-null for the life of the binding.
 */
public abstract class ActivityGuardRankBinding extends ViewDataBinding {
     @NonNull
     public final FrameLayout contentFrame;

     @NonNull
     public final ImageView ivBack;

     @NonNull
     public final RelativeLayout rl1;

    /**
     * index is passed to ViewDataBinding as the local-field count; the subclass supplies the three
     * views in the declared parameter order.
     */
    protected ActivityGuardRankBinding(
        @Nullable Object bindingComponent, @NonNull View root, 
        int index, @NonNull FrameLayout contentFrame     , @NonNull ImageView ivBack     , @NonNull RelativeLayout rl1
    ) {
        super(bindingComponent, root, index);
            this.contentFrame = contentFrame;
            this.ivBack = ivBack;
            this.rl1 = rl1;
    }

    /**
     * Uses the default component, so callers who need no custom component should prefer this
     * overload.
     */
    public static ActivityGuardRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuardRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here, so the view that comes back must come from
        // activity_guard_rank or the cast in the caller fails.
        return ViewDataBinding.<ActivityGuardRankBinding>inflateInternal(inflater, R.layout.activity_guard_rank, root, attachToRoot, component);
    }
    public static ActivityGuardRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuardRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied.
        return ViewDataBinding.<ActivityGuardRankBinding>inflateInternal(inflater, R.layout.activity_guard_rank, null, false, component);
    }
    public static ActivityGuardRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuardRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view's layout is
        // activity_guard_rank.
        return (ActivityGuardRankBinding)bind(component, view, R.layout.activity_guard_rank);
    }

  }
