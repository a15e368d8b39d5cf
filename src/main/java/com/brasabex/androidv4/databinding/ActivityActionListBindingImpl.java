/*
 * Binds the action list layout, keeping no variables and forwarding all rebinding to two included
 * bindings, nullView and rl1. The root is mapped into five slots, and the private constructor
 * hands them to the base class and registers both children. invalidateAll finishes construction.
 * After that, each lifecycle step runs here first and then on nullView and rl1 in that order, with
 * mDirtyFlags guarded by synchronized(this).
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityActionListBindingImpl extends ActivityActionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the null_data_layout include, 2 the comm_lives_title
        // include, and 3 and 4 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout", "comm_lives_title"},
            new int[] {1, 2},
            new int[] {R.layout.null_data_layout, R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pullView, 3);
        sViewsWithIds.put(R.id.comm_lives_recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityActionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityActionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is nullView and 1 is rl1, matching the cases in onFieldChange and
        // the flags 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both included bindings are marked as contained, so their rebind requests route through
        // this one.
        setContainedBinding(this.nullView);
        setContainedBinding(this.rl1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4) is set; the children are invalidated separately right after,
                // then one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        nullView.invalidateAll();
        rl1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then nullView, then rl1; the first one pending returns
        // true.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        if (rl1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: rl1 reporting BR._all arrives as local field 1, sets 0x2 and returns true; an
        // id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children rebind, so new changes during the pass stay marked for
            // the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nullView);
        executeBindingsOn(rl1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id returns true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): rl1
        flag 2 (0x4L): null
    flag mapping end*/
}
