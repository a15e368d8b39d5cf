/*
 * Concrete binding for fragment_notice_list. Besides finding the refresh layout and the list by
 * id, it builds the binding of the included null_data_layout and keeps it in step with its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * mViewNull. A change reported by mViewNull sets bit 0x1 of mDirtyFlags, while invalidateAll sets
 * bit 0x2. The child is registered through setContainedBinding and watched as local field 0, so
 * its changes arrive in onFieldChange.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentNoticeListBindingImpl extends FragmentNoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4, like the bindings array. setIncludes(0, ...) declares that the view in slot 0,
        // the root, holds one include of null_data_layout whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout"},
            new int[] {1},
            new int[] {R.layout.null_data_layout});
        // The ids start at slot 2 because the include takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root, the included binding, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for mViewNull. Slot 1 holds a binding object
        // rather than a view, hence the cast to NullDataLayoutBinding.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Makes this binding the container of mViewNull, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mViewNull);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 and also invalidates the child, so both bind on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, leaving 0x1 for changes of mViewNull, so the two bits
                // never overlap.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated outside this lock and keeps its own dirty flags.
        mViewNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (mViewNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding uses the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mViewNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is mViewNull, the only local field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewNull((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when fieldId is 0; any other fieldId returns false and
     * causes no rebind.
     */
    private boolean onChangeMViewNull(com.brasabex.androidv4.databinding.NullDataLayoutBinding MViewNull, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending 0x2 from invalidateAll: 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change reported afterwards sets
            // new bits.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this binding's pass.
        executeBindingsOn(mViewNull);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
