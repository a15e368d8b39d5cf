/*
 * Concrete binding for the action rank layout, with no variables of its own. Its work is wiring
 * the root's views into slots and forwarding rebinding to the two included bindings, nullView and
 * rl1. Construction maps five slots, stores them through the base constructor, registers both
 * children and invalidates everything. Each later step (invalidation, pending checks, lifecycle
 * owner and executeBindings) runs on this binding and then on each child, in the order nullView,
 * rl1.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityActionRankBindingImpl extends ActivityActionRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 get the null_data_layout and comm_lives_title
        // includes, and pullView and comm_lives_recycler fill 3 and 4.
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

    public ActivityActionRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from root using both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityActionRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Contained children send their rebind requests up through this binding.
        setContainedBinding(this.nullView);
        setContainedBinding(this.rl1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start as 0x4 only; bits 0x1 and 0x2 are set later when a child reports
                // a change.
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
        // The owner is set here and on both children, so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // fieldId BR._all means every field of nullView changed: bit 0x1 is set and true is
        // returned, while other ids leave the flags alone.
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
            // Flags are reset before the children are rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nullView);
        executeBindingsOn(rl1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value discarded; there is nothing to store.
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
