/*
 * Finds the root ConstraintLayout and the nine id-carrying views of dialog_mall_notice in one pass
 * through mapBindings and passes them to the parent constructor. The layout declares no variables
 * or expressions and observes nothing. The dirty flag therefore only records whether a rebind was
 * requested, and executeBindings merely clears it.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMallNoticeBindingImpl extends DialogMallNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves views by id.
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_border, 1);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_title, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_line, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_content, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.cl_checkbox, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_checkbox, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_publisher, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_line1, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_confirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMallNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMallNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to receive. Arguments are picked by slot
        // to match the parent's parameter order, e.g. clCheckbox comes from bindings[5] and
        // stvBorder from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then ties root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any pending rebind sets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is reported as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
