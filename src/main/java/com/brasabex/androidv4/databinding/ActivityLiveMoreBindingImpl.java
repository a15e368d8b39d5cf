/*
 * Concrete binding for activity_live_more. The public constructor walks the inflated tree once
 * through mapBindings, which puts each tagged view or included binding into a five-slot array; the
 * private constructor then hands those slots to the parent's fields. The layout has no variables,
 * so the only binding work is forwarding to the included title binding rl1. invalidateAll and
 * onChangeRl1 set bits in mDirtyFlags, hasPendingBindings reads them, and executeBindings clears
 * them before rebinding rl1. Every access to the flags is synchronized on this binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityLiveMoreBindingImpl extends ActivityLiveMoreBinding  {

    /**
     * Slot 0, the root LinearLayout, includes comm_lives_title, and that binding lands in slot 1;
     * the size 5 covers slots 0 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        // These views are found by id rather than by tag: view_load, pullView and
        // live_more_recycler go to slots 2, 3 and 4, the indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_load, 2);
        sViewsWithIds.put(R.id.pullView, 3);
        sViewsWithIds.put(R.id.live_more_recycler, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange maps to
        // rl1. Each cast must match the slot assigned in the static block.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root had in the inflated layout; setRootTag then records this binding
        // on root.
        this.mboundView0.setTag(null);
        // Links rl1 to this parent, so a rebind requested by rl1 runs through this binding.
        setContainedBinding(this.rl1);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending rl1 bit with only 0x2 (flag 1). executeBindings does the
                // same work for either bit.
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
        // Pending work in rl1 counts as pending here even when this binding's own flags are zero.
        if (rl1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists, reserved for rl1 by the count of 1; any other id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a change to a single field of rl1
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the rebind sets fresh bits for another pass.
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
