/*
 * Concrete binding for activity_live_room_manager. mapBindings scans the inflated tree once into
 * three slots: the root RelativeLayout, the titleNo include and listFrame. The private constructor
 * moves these into the parent's fields. The layout has no variables, so rebinding means only
 * running titleNo's bindings. mDirtyFlags, locked on this binding, records whether that is owed:
 * invalidateAll and onChangeTitleNo set it, hasPendingBindings checks it, and executeBindings
 * clears it.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityLiveRoomManagerBindingImpl extends ActivityLiveRoomManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes comm_lives_title, whose binding goes to slot 1; size 3
        // covers slots 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        // list_frame is found by id and placed in slot 2, which becomes the FrameLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_frame, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveRoomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRoomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for titleNo; the casts follow the slot numbers set in the
        // static block.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        // Attaches titleNo to this parent, so its rebind requests are handled here.
        setContainedBinding(this.titleNo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with 0x2 (flag 1); either bit leads to the same
                // executeBindings work.
                mDirtyFlags = 0x2L;
        }
        titleNo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested title's pending work also counts as pending for this binding.
        if (titleNo.hasPendingBindings()) {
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
        // The included title is given the same owner so its observers share the parent's
        // lifecycle.
        titleNo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, titleNo's slot, is handled; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleNo((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleNo(com.brasabex.androidv4.databinding.CommLivesTitleBinding TitleNo, int fieldId) {
        // Only a BR._all change sets bit 0x1; changes to single fields of titleNo return false.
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
            // Zeroed under the lock before rebinding, so changes during executeBindingsOn schedule
            // a new pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleNo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleNo
        flag 1 (0x2L): null
    flag mapping end*/
}
