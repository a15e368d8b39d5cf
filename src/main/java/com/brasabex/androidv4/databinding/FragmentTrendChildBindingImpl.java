/*
 * Binds the trend child fragment layout: a ConstraintLayout root, an included null_data_layout, a
 * SmartRefreshLayout with a MaterialHeader and a ClassicsFooter, and a RecyclerView. The public
 * constructor has mapBindings fill a six-slot array from the view tree, and the private
 * constructor casts those slots into the typed fields, then registers the included binding and
 * marks everything dirty. No variables are declared, so the dirty flags only keep the included
 * binding in step: a change in it sets bit 0, invalidateAll sets bit 1, and executeBindings clears
 * both and forwards to it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentTrendChildBindingImpl extends FragmentTrendChildBinding {

    /**
     * Both tables are built once in the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included layout's binding, and 2 to 5 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at slot 0 and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout"},
            new int[] {1},
            new int[] {R.layout.null_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.classics, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The private constructor reads this array by fixed index, so these tables decide which view
     * becomes which field; for example, R.id.header maps to 3, and bindings[3] becomes header.
     */
    public FragmentTrendChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTrendChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange uses for
        // nullView.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[5]
            , (com.scwang.smartrefresh.layout.heade.MaterialHeader) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Makes nullView report its changes to this binding, so they reach onFieldChange.
        setContainedBinding(this.nullView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit 0 with bit 1 only; the included binding is invalidated
                // on its own on the next line.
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
        // Pending work in the included layout also counts as pending here.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and the value are ignored and true is returned.
        return true;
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
        // Only a whole-object change (BR._all) sets bit 0; a change to a single property of
        // nullView returns false.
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
            // sets a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // The flags are never read; the only work is flushing the included binding.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): null
    flag mapping end*/
}
