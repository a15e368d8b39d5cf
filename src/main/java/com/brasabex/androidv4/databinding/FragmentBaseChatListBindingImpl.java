/*
 * Maps a fragment_base_chat_list tree, including one included null_data_layout, into
 * FragmentBaseChatListBinding. mapBindings creates the nested NullDataLayoutBinding in slot 1 and
 * finds the refresh layout and list in slots 2 and 3. The constructor registers the child so that
 * its state feeds into this binding. Two dirty bits are used: 0x1 for a change reported by the
 * child through local field 0, and 0x2 for a full invalidation. Invalidation, pending checks,
 * lifecycle owner and rebind passes are all forwarded to the child so the two stay in step.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentBaseChatListBindingImpl extends FragmentBaseChatListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the include sits directly under the root. Its binding goes into slot 1 and
        // is inflated from R.layout.null_data_layout.
        sIncludes.setIncludes(0
            , new String[] {"null_data_layout"}
            , new int[] {1}
            , new int[] {R.layout.null_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come after the include's slot 1. Slot 0 is the root.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_chat_list, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentBaseChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 4: the root, one include and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBaseChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the included binding. The argument
        // order is nullView, list, refresh layout, which is slots 1, 3, 2.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the child so that its requests to rebind go through this binding, and its
        // changes arrive at onFieldChange.
        setContainedBinding(this.nullView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag and leaves bit 0x1 for child changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so it also rebinds on the next pass.
        nullView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the child after this binding's own flags. Either having pending work counts as
        // true.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so it observes with the same lifecycle.
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered by the constructor. Other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false, and
            // no rebind is requested.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's own pass runs after this binding's flags are cleared, so pending work in the
        // included layout is flushed in the same pass.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
