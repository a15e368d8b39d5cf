/*
 * Ties the publish toolbar layout to its chat input and anchor toolbar child bindings and keeps
 * the three in step. The constructor fills slot 0 with the root and slots 1 and 2 with the
 * includes, registers both children as contained, then invalidates. One dirty bit per child and
 * one for full invalidation drive hasPendingBindings, which also consults both children.
 * Invalidation, lifecycle owner and binding passes are handed on to both children, and
 * onFieldChange marks a child's bit when that child reports that all its fields changed.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentToolbarPublishBindingImpl extends FragmentToolbarPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 covers the root and both includes; the includes named here live inside the slot-0
        // view and take slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"comm_room_chat_input", "comm_room_anchor_toolbar"},
            new int[] {1, 2},
            new int[] {R.layout.comm_room_chat_input, R.layout.comm_room_anchor_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentToolbarPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentToolbarPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for the input bar and 1 for the anchor toolbar, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.brasabex.androidv4.databinding.CommRoomChatInputBinding) bindings[1]
            , (com.brasabex.androidv4.databinding.CommRoomAnchorToolbarBinding) bindings[2]
            );
        // Makes rebind requests from each child go through this binding.
        setContainedBinding(this.layoutInputBar);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, separate from the per-child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, since this binding's pass only runs work they already
        // have pending.
        layoutInputBar.invalidateAll();
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are zero; a child with queued work still counts as
        // pending here.
        if (layoutInputBar.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children share this binding's lifecycle owner.
        layoutInputBar.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInputBar((com.brasabex.androidv4.databinding.CommRoomChatInputBinding) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.brasabex.androidv4.databinding.CommRoomAnchorToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInputBar(com.brasabex.androidv4.databinding.CommRoomChatInputBinding LayoutInputBar, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with flags 0x4 after invalidateAll, a full change from the input
                    // bar gives 0x5 and returns true to request a rebind; other field ids return
                    // false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.brasabex.androidv4.databinding.CommRoomAnchorToolbarBinding LayoutToolbar, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Same for the anchor toolbar with bit 0x2: 0x4 becomes 0x6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while the children run keeps its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's queued work inside this pass.
        executeBindingsOn(layoutInputBar);
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
