/*
 * Binds a dialog layout whose root holds one included layout plus eight views with ids, and keeps
 * the included layout as a nested LayoutSpecEditNumBinding. A dirty-flag long records pending
 * work: invalidateAll and onFieldChange set bits, and executeBindings clears them and then runs
 * the nested binding. The lifecycle owner and pending-work checks are forwarded to the nested
 * binding as well.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogGoodsSpecBindingImpl extends DialogGoodsSpecBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the include, and 2 to 9 are the views with ids;
        // mapBindings below is passed the same count of 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Under the root (index 0), layout_spec_edit_num goes into slot 1 and becomes its own
        // binding rather than a plain view.
        sIncludes.setIncludes(0,
            new String[] {"layout_spec_edit_num"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.layout_spec_edit_num});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_avatar, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_dialog_close, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_quota, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_shop_price, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_shop_old_price, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_sold_out, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rv_spec, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_add_cart, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogGoodsSpecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGoodsSpecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included binding being field 0; each
        // slot is cast to the type the superclass expects in that position.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.LayoutSpecEditNumBinding) bindings[1]
            , (com.brasabex.androidv4.util.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[7]
            );
        setContainedBinding(this.editNumLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled rebind sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the starting all-ones value, or any bits set since, with 0x2, a bit tied to no
        // variable that only forces one full pass; the child is invalidated too, so both rebind
        // together.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        editNumLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (editNumLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editNumLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditNumLayout((com.brasabex.androidv4.databinding.LayoutSpecEditNumBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property of the child changed, so it sets bit 0x1 and returns true to
     * schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeEditNumLayout(com.brasabex.androidv4.databinding.LayoutSpecEditNumBinding EditNumLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the child runs, so a change arriving during the pass sets a
        // fresh bit and asks for another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(editNumLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editNumLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
