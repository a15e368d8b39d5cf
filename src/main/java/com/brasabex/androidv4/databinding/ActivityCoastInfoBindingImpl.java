/*
 * Concrete binding for activity_coast_info: it maps the inflated tree into a three-slot array
 * once, hands the RecyclerView and the included rl1 binding to the parent, and then keeps rl1 in
 * step with itself. The layout has no variables, so a rebind only forwards to rl1. mDirtyFlags,
 * always changed under this object's lock, uses bit 0 for a change in rl1 and bit 1 for a full
 * invalidation.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCoastInfoBindingImpl extends ActivityCoastInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included title at 1, and recycle_list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.recycle_list, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCoastInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCoastInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks rl1 as contained, so any rebind request from rl1 is routed through this binding.
        setContainedBinding(this.rl1);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Returns true while rl1 still has work, even when this binding's own flags are zero.
        if (rl1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is rl1, the single field counted in the constructor. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags first means a change raised while rl1 executes leaves a new bit for
        // the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rl1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rl1
        flag 1 (0x2L): null
    flag mapping end*/
}
