/*
 * Maps the address-type-list layout into three slots (0 the root ConstraintLayout, 1 the title
 * include, 2 rv_list) and passes the list and title to the superclass. Title changes arrive
 * through onFieldChange as local field 0 and set dirty bit 0x1. invalidateAll sets 0x2 and also
 * invalidates the title. executeBindings zeroes the mask under this object's lock, then runs the
 * title's pending bindings, which is the only binding work the layout has.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressTypeListBindingImpl extends ActivityAddressTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 3 slots, matching the count given to mapBindings at construction.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Include index 0 means the title is found inside the root; it fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rv_list, 2);
    }
    /**
     * Starts all-ones; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddressTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root now that its slot is filled.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Needs titleLayout to be set, so it comes after the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, dropping any 0x1 bit already set.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is clear here, so the answer depends on the title's pending state.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 dirties this binding; any other id returns false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(titleLayout);
    }
}
