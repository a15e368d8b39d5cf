/*
 * Concrete binding for activity_black_list: it walks the inflated tree once to fill a five-slot
 * view array, hands the typed views to the abstract parent, and then keeps the two included
 * bindings, nullView and rl1, in step with itself. The layout declares no variables, so the only
 * work a rebind does is forward to those children. mDirtyFlags records what needs rebinding.
 * invalidateAll, the onChange handlers and executeBindings change it under this object's lock, and
 * hasPendingBindings reads it under the same lock.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the two includes fill slots 1 and 2, and the ids pullView and
        // comm_lives_recycler fill slots 3 and 4. The array size of 5 must stay one more than the
        // highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout", "comm_lives_title"},
            new int[] {1, 2},
            new int[] {com.brasabex.androidv4.R.layout.null_data_layout,
                com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.pullView, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.comm_lives_recycler, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two contained bindings, which onFieldChange
        // observes as local fields 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view during mapping, before setRootTag
        // stores the binding on the root.
        this.mboundView0.setTag(null);
        // Registers the include as contained in this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.nullView);
        setContainedBinding(this.rl1);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit, not one of the child bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported with field id 0 by either child sets that child's flag. Any other id
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        if (fieldId == 0) {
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
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nullView);
        executeBindingsOn(rl1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): rl1
        flag 2 (0x4L): null
    flag mapping end*/
}
