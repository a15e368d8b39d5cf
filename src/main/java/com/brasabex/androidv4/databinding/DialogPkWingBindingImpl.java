/*
 * Locates the root ConstraintLayout and the five id-carrying views of dialog_pk_wing through one
 * mapBindings pass and hands them to the parent constructor. With no variables, expressions or
 * observed fields, the single dirty bit only records a requested rebind, and executeBindings just
 * clears it.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPkWingBindingImpl extends DialogPkWingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view is found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // constraint_parent gets slot 1, so the root in slot 0 is a separate ConstraintLayout from
        // it.
        sViewsWithIds.put(com.brasabex.androidv4.R.id.constraint_parent, 1);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.imageView3, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_image, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_crown, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_win, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPkWingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPkWingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order, e.g. ivCrown takes bindings[4]
        // and ivImage bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.brasabex.androidv4.util.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variable id is reported as set, since none exist to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: nothing is observed, so no change can request a rebind.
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
