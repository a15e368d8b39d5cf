/*
 * Concrete binding for activity_select_area. It maps the inflated tree into eight slots: the root
 * layout, an included title binding and six id-bearing views. It then registers the included
 * binding as a child, so invalidation, pending-binding checks, lifecycle owner and execution are
 * all forwarded to it. A single dirty-flag word records whether this binding must rebind, and bit
 * 0 is raised when the included binding reports a change.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivitySelectAreaBindingImpl extends ActivitySelectAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The included title layout occupies slot 1, and slots 2 to 7 hold the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits directly under the root (index 0). Its tag name, slot 1 and layout id
        // are matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        // Ids for the remaining views and their slots. A new id must take slot 8 or higher, and
        // the count passed to mapBindings must grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_area_bg, 2);
        sViewsWithIds.put(R.id.tv_area, 3);
        sViewsWithIds.put(R.id.tv_area_hint, 4);
        sViewsWithIds.put(R.id.tv_reelect, 5);
        sViewsWithIds.put(R.id.rv_area, 6);
        sViewsWithIds.put(R.id.stv_confirm, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must equal the IncludedLayouts size. For each mapped slot, a mismatch would
        // leave a null cast or an out-of-range index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title binding is observed as field 0. The slot indices in
        // the casts match the tables in the static block.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout comes from slot 0 and is kept privately, because the parent
        // class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so the change it reports reaches
        // onFieldChange as local field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs only after every field and the child are set, since invalidateAll touches
        // titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the whole-binding flag. Setting it discards the initial all-ones
                // value, and the child is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        // The child has its own dirty state, so it must be invalidated too or its views would keep
        // stale values.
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
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that bindings inside the included layout share this binding's
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding, registered in the constructor. Any
                // other id has no handler and yields false.
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // ORs in bit 0 rather than replacing, so a pending full invalidation
                        // survives. Example: after invalidateAll the flags are 0x2, a change from
                        // the title makes them 0x3, and executeBindings resets them to 0.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work is done, so a change that arrives
            // during execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; rebinding only runs the child's pending
        // bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
