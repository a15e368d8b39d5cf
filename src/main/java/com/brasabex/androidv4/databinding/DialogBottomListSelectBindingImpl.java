/*
 * Concrete binding for dialog_bottom_list_select that nests the common title layout's binding and
 * drives it alongside its own dirty state. Flag bit 0x1 records that the included binding reported
 * a full change, and bit 0x2 requests a full rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to titleLayout, so parent and child stay in
 * step. No expressions are bound, so a pass only clears the flags and runs the child's pending
 * bindings.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class DialogBottomListSelectBindingImpl extends DialogBottomListSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included title binding at 1, and the two id-mapped views
        // at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 0, the root. The view tagged common_title_layout is bound
        // with that layout, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.stv_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBottomListSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBottomListSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for titleLayout, which onFieldChange
        // below dispatches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            );
        // Links the included binding to this one, so its bindings execute as part of this
        // binding's pass.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-rebind bit 0x2 covers the per-include bit
                // 0x1, so earlier bits are dropped. This also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        // Invalidating only the parent would leave the title's own views stale, so the title's
        // flags are reset as well.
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
        // The parent counts as pending if either its own flags or the title's flags are set. For
        // example, own flags of 0 with a dirty title still gives true.
        if (titleLayout.hasPendingBindings()) {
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
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, matching the one observed slot given to the
                // base constructor.
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            // Only fieldId 0 reaches here, marking bit 0x1 and returning true so a rebind is
            // requested. Any other fieldId marks nothing and returns false.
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
            // Flags are cleared under the lock before the child runs, so a change reported
            // meanwhile sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
