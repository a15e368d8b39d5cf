/*
 * Connects the order payment layout's views to the fields of ActivityOrderPaymentBinding and keeps
 * the included common title layout in step with this binding. The static tables size a
 * twenty-entry array and assign each id-bearing view its slot; mapBindings fills that array from
 * the inflated tree. The private constructor casts each slot into the matching base-constructor
 * parameter, registers the title binding and queues a first bind. mDirtyFlags, guarded by
 * synchronizing on this, records pending work. invalidateAll and title changes set bits, and
 * executeBindings clears them and runs the title binding.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityOrderPaymentBindingImpl extends ActivityOrderPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, 0 through 19: slot 0 is the root, slot 1 the included title binding, and
        // slots 2 to 19 the id-bearing views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits directly under the root in slot 0, so the title binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        // Each id is paired with the array slot the constructor reads for that view; changing a
        // number here also means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order, 2);
        sViewsWithIds.put(R.id.cl_payment_mode, 3);
        sViewsWithIds.put(R.id.tv_distribution, 4);
        sViewsWithIds.put(R.id.tv_distribution_mode, 5);
        sViewsWithIds.put(R.id.iv_distribution_next, 6);
        sViewsWithIds.put(R.id.cl_payment_detail, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.tv_order_amount, 9);
        sViewsWithIds.put(R.id.tv_order_total_amount, 10);
        sViewsWithIds.put(R.id.tv_platform_discount, 11);
        sViewsWithIds.put(R.id.tv_platform_discount_amount, 12);
        sViewsWithIds.put(R.id.v_line, 13);
        sViewsWithIds.put(R.id.tv_amount_payable, 14);
        sViewsWithIds.put(R.id.tv_real_amount_payable, 15);
        sViewsWithIds.put(R.id.v_bottom_bg, 16);
        sViewsWithIds.put(R.id.tv_amount, 17);
        sViewsWithIds.put(R.id.tv_all_order_price, 18);
        sViewsWithIds.put(R.id.stv_pay, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array for the private
        // constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the title binding. The casts follow the base
        // constructor's parameter order, not slot order: slot 7 from cl_payment_detail is the
        // first argument, and slot 19 from stv_pay is the fifth, cast to SuperTextView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on the root leaves it free for setRootTag to store this binding.
        this.rootLayout.setTag(null);
        // Registers the title binding as contained in this one, so its rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the full-rebind marker, and drops flag 0 because the
                // title binding is invalidated on its own next.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the title binding also counts, so this stays true while either level is
        // dirty.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables
        return true;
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
                // Local field 0 is the title binding registered in the constructor.
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 and returns true to ask for a rebind; any other id
            // returns false and changes nothing.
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
        synchronized(this) {
            // Clearing under the lock before binding means a change that arrives during the pass
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound at this level, so a pass only runs the title binding's pending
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
