/*
 * Concrete binding for activity_chat_setting: it maps the inflated tree into a five-slot array
 * once, passes the typed views up to the parent, and keeps the included head1 binding in step with
 * itself. The layout has no variables, so a rebind only forwards to head1. mDirtyFlags, changed
 * under this object's lock, records whether head1 changed (bit 0) or the whole layout was
 * invalidated (bit 1).
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatSettingBindingImpl extends ActivityChatSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title, and slots 2 to 4 the three ids below. The
        // size of 5 is one more than the highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_clean_record, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_blacklist, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_report, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: tv_blacklist is slot 3 and
        // tv_clean_record is slot 2. Each cast must follow the slot numbers set above.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the mapping marker tag from the root before setRootTag attaches the binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.head1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the whole-layout flag. head1 keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head1.hasPendingBindings()) {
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
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the head1 binding, exists, which matches the count of 1 passed to
        // the parent. A change with field id 0 sets bit 0, and anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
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
            // Clearing the flags before forwarding lets a change raised while head1 executes set a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head1
        flag 1 (0x2L): null
    flag mapping end*/
}
