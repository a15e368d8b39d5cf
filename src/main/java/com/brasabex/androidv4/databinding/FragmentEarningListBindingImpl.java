/*
 * Binds the earning list screen: a root ConstraintLayout, an included empty-data layout, a
 * pull-to-refresh container and a recycler view. The static tables give each view a slot in the
 * array that mapBindings fills, and the private constructor casts those slots into the base
 * fields. The included binding is observed as local field 0, and rebinds, pending checks and the
 * lifecycle owner are all forwarded to it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentEarningListBindingImpl extends FragmentEarningListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: slot 0 is the root, and the one include it carries, null_data_layout,
        // lands in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"null_data_layout"}
            , new int[] {1}
            , new int[] {R.layout.null_data_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 and 3, after the include.
        sViewsWithIds.put(R.id.pullView, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentEarningListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEarningListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one local field is observed, the included nullView at id
        // 0.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (PullToRefreshView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers nullView as a child so that this binding's rebinds reach it.
        setContainedBinding(this.nullView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for this binding itself; the child is invalidated separately just
                // below.
                mDirtyFlags = 0x2L;
        }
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
        if (nullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // Only a change to the whole child object sets bit 0x1 and returns true; any other field
        // id is ignored.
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
            // Flags are cleared under the lock before the child is driven, so an invalidation
            // arriving during the pass sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nullView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the value is ignored and true is returned for any id.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): null
    flag mapping end*/
}
