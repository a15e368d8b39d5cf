/*
 * Fills DialogGuardLayoutBinding's fields from an inflated view tree. A static table maps 34 view
 * ids to slots 1 to 34, mapBindings walks the tree once into a 35-slot array, and the private
 * constructor hands each slot to the superclass. There are no variables, observed fields or
 * expressions, so the dirty-flag methods only track whether the single forced pass after
 * invalidateAll has run.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogGuardLayoutBindingImpl extends DialogGuardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include is declared, so no nested binding is created.
        sIncludes = null;
        // Id-to-slot table; slot 0 is kept for the root, so the numbers start at 1, and a view
        // absent from the table gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_root_view, 1);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_func, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_rule, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_close, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_info, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_nickname, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_nickname, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_level, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_sign, 9);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_sign, 10);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_time, 11);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_1, 12);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_guard_time, 13);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_guard_privilege, 14);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_line1, 15);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_2, 16);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.recy_guard_privilege, 17);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_guard_before, 18);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_line2, 19);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_3, 20);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.recy_guard_before, 21);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_line3, 22);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_guard_rob, 23);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_reduce, 24);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_guard_price, 25);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_add, 26);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_rob_guard, 27);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_rule, 28);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_rule_title, 29);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.recycle_rule, 30);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.fl_image, 31);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_head_image, 32);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_guard_image, 33);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_sex, 34);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogGuardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot, 34, leaving room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private DialogGuardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in alphabetical field order, not slot order, so each argument
        // names its slot: flImage is slot 31, ivAdd slot 26, and so on; the 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, which has no entry in the id table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with 0x1, the only bit, which stands for no
                // variable; the next pass just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets a
        // bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no field is observed, so every change is ignored and returning false asks
        // for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions to evaluate, so a rebind leaves every
        // view as it is.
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
