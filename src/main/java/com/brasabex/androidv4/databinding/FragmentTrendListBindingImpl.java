/*
 * Binds the trend list layout: a ConstraintLayout root with an included null_data_layout, a
 * SmartRefreshLayout, a RecyclerView and a ClassicsFooter. mapBindings fills a five-slot array,
 * the private constructor casts it into the fields, registers the included binding as a child and
 * marks all dirty. The layout has no variables, so the dirty-flag cycle exists to forward rebinds:
 * nullView changes set bit 0, invalidateAll sets bit 1, and executeBindings clears both and runs
 * the included binding.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentTrendListBindingImpl extends FragmentTrendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the include, and 2 to 4 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The null_data_layout include inside the root (slot 0) is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout"},
            new int[] {1},
            new int[] {R.layout.null_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.classics, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads this array by fixed index; for example, R.id.rv_list maps
        // to 3, so bindings[3] becomes rvList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTrendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for nullView.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Without this, changes in nullView would not reach onFieldChange.
        setContainedBinding(this.nullView);
        setRootTag(root);
        // The all-ones starting flags are replaced here by bit 1, and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the layout-wide bit 1, dropping any pending bit 0; the next line
                // invalidates the included binding itself.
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
        // Work pending in the included layout also counts as pending here.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and the value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, nullView, exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // Only a whole-object change sets bit 0; a change to a single property of nullView returns
        // false.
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
            // Clearing under the lock before the work means a change that arrives during the run
            // sets a new bit rather than being lost.
            mDirtyFlags = 0;
        }
        // The flags are not read; the pass only flushes the included binding.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): null
    flag mapping end*/
}
