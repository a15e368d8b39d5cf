/*
 * Binds a RelativeLayout root holding an included title bar, two TextViews and an InviteEditView.
 * The title binding is local field 0: its changes set bit 0 of mDirtyFlags, and full invalidation
 * sets bit 1. The constructor maps a five-slot array, registers the title as a child, and
 * invalidates. Later calls for invalidation, pending checks, the lifecycle owner and execution
 * handle this object first and then the title.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityInviteEditBindingImpl extends ActivityInviteEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, title 1, then the three id-tagged views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        // These ids fix the slots the constructor casts: invite_text to 2, invite_edit to 3 and
        // tv_text to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_text, 2);
        sViewsWithIds.put(R.id.invite_edit, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInviteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the sIncludes size and cover slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInviteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the title binding; arguments follow the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.widget.view.InviteEditView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping before setRootTag replaces it.
        this.mboundView0.setTag(null);
        // Registers rl1 so that its change notifications arrive as local field 0.
        setContainedBinding(this.rl1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone, which drops any pending title bit; rl1 is invalidated on its
                // own next.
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
        // Reports pending work while the title still has bindings left to run, even if this object
        // is clean.
        if (rl1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title receives the same owner, so its lifecycle-aware bindings follow this screen.
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id returns false.
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field-0 change in rl1 sets bit 0, so flags of 0x0 become 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset comes first so that changes raised while rl1 executes mark this binding dirty
            // again.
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
