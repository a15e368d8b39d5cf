/*
 * Maps the address-list layout into its binding fields and keeps the included title binding in
 * step. The public constructor scans the root into five slots: 0 root, 1 title, 2 add button, 3
 * pull view and 4 list. The private constructor casts those slots in superclass parameter order. A
 * 64-bit dirty mask, guarded by this object's lock, records a title change (0x1) or a full
 * invalidation (0x2). executeBindings clears the mask and flushes the title binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slot count 5 must equal the size passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        // Only these three ids get slots; any other view with an id stays unreachable from the
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_add_address, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.pullView, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rv_list, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this link, rebind requests from the title binding would not reach this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Called after the fields are set, because it dereferences titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title alone also counts, so this returns true even when the own mask
        // is clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set.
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
                // Local id 0 is the only observed field; other ids fall through to false.
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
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
            // Clearing first lets changes made during the flush set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
}
