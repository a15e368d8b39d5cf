/*
 * Connects the views of an inflated dialog layout to the fields declared by ExchangeDialogBinding.
 * The constructor walks the view tree once through mapBindings into a 15-slot array. It passes
 * slots 1 to 14 to the superclass and keeps slot 0 as the root ConstraintLayout. No variables or
 * observed fields exist, so the dirty-flag cycle of invalidateAll, then requestRebind, then
 * executeBindings only sets and clears a single bit.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class ExchangeDialogBindingImpl extends ExchangeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is paired with the array slot that mapBindings fills with the matching view.
        // Slot 0 always holds the root, so numbering starts at 1 and every number must stay below
        // the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_current_p, 4);
        sViewsWithIds.put(R.id.tv_current_i, 5);
        sViewsWithIds.put(R.id.tv_exchange, 6);
        sViewsWithIds.put(R.id.iv_reduce, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.btn_max, 10);
        sViewsWithIds.put(R.id.tv_obtain, 11);
        sViewsWithIds.put(R.id.tv_warn, 12);
        sViewsWithIds.put(R.id.sb_tip_switch, 13);
        sViewsWithIds.put(R.id.btn_exchange, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExchangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 15: the root plus the 14 ids in the table. A view whose id is not in the
        // table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExchangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // tv_current_i was put at slot 5, so bindings[5] is the ninth view argument. The leading 0
        // means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout that mapBindings relied on, so the view is not mapped
        // a second time. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts out dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the one bit this binding uses. It is
                // held under the lock because rebinds can be requested from other threads.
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
        boolean variableSet = true;
        // Nothing is stored, and every id returns true.
        return variableSet;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
