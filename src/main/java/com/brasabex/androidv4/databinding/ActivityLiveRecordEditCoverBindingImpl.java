/*
 * Concrete binding for activity_live_record_edit_cover. mapBindings scans the inflated tree into a
 * three-slot array: the root ConstraintLayout, the included title binding and the preview image.
 * The private constructor passes these slots to the parent's final fields. No variables are
 * declared, so every rebind only forwards to titleLayout. mDirtyFlags, guarded by this binding's
 * monitor, records whether that forwarding is still owed: invalidateAll and onChangeTitleLayout
 * set bits, hasPendingBindings tests them, and executeBindings zeroes them.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityLiveRecordEditCoverBindingImpl extends ActivityLiveRecordEditCoverBinding  {

    /**
     * The root in slot 0 includes common_title_layout, whose binding fills slot 1; a size of 3
     * means slots 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        // iv_preview is located by its id and stored in slot 2, which the private constructor
        // casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_preview, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLiveRecordEditCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRecordEditCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: id 0, which onFieldChange routes to titleLayout. The casts
        // must follow the slot numbers from the static block.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag from the inflated layout before setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        // Makes this binding the container of titleLayout, so rebinds that titleLayout requests go
        // through here.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks flag 0x2 and requests the first rebind, so the title binds without a caller having
        // to ask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is replaced by 0x2, and executeBindings
                // treats both the same.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested title too, so both rebind together.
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
        // If the nested binding still has work, the parent reports pending work as well.
        if (titleLayout.hasPendingBindings()) {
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
        // Passes the owner down so observers in the included title follow the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is titleLayout's slot; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // Only BR._all marks bit 0x1; changes to individual fields of titleLayout return false.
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
            // Zeroing first, under the lock, lets a change made during executeBindingsOn set new
            // bits that schedule another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
