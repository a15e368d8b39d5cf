/*
 * Maps the address-detail layout's views into typed fields and keeps the included title layout's
 * binding in step with this one. The public constructor scans the inflated tree into a 30-slot
 * array. The private constructor casts each slot into the superclass fields, then marks everything
 * dirty and asks for a rebind. Changes in the title binding arrive through onFieldChange and set a
 * dirty bit, and executeBindings clears the bits and runs the title binding's pending work. The
 * layout has no variables, so its only state is the dirty mask, guarded by this object's monitor.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressDetailBindingImpl extends ActivityAddressDetailBinding {

    /**
     * Describes the single include: the title layout is found inside slot 0, the root, and is
     * bound into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 2 through 29; a view whose id is not listed here gets no
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 30 slots: 0 for the root, 1 for the title include and 2–29 for the id-mapped views
        // below; the number must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_cvs_hint, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_name, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_name, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_name, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_phone, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_phone, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_phone, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.cl_cvs, 9);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_cvs_name, 10);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_cvs_detail, 11);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_cvs_next, 12);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.cl_address, 13);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_address, 14);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_address_next, 15);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_address, 16);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_address, 17);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_email, 18);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_email, 19);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_address_detail, 20);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_address_detail, 21);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_sign, 22);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_sign, 23);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.v_sign, 24);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_preinstall_delivery, 25);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.sw_preinstall_delivery, 26);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_preinstall_return, 27);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.sw_preinstall_return, 28);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.stv_confirm, 29);
    }
    /**
     * Bit 0x1 means the title binding changed and 0x2 means a full invalidate; the all-ones start
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the slot array before the private constructor casts
        // each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the title binding at local id 0. Casts
        // follow the superclass parameter order, not slot order: slot 13 (cl_address) comes first
        // and must really be a ConstraintLayout, or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[29]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[26]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[28]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that its slot is filled.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title binding, so a rebind requested by the
        // title goes through this one.
        setContainedBinding(this.titleLayout);
        // Tags root with this binding so a later lookup on the view can return it.
        setRootTag(root);
        // Runs last, after every field is set, because it dereferences titleLayout and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any 0x1 bit already set is dropped; 0x2 alone
                // keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, because executeBindings only flushes it and does not mark
        // it dirty.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock first; with a mask of 0 the result still becomes true if the
            // title has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the title binding observes with the same owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // fieldId 0 means the whole title binding changed; any other id returns false and sets no
        // bit.
        if (fieldId == 0) {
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
            // Cleared before the title runs, so a change that arrives during execution sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; the only work is flushing the title
        // binding.
        executeBindingsOn(titleLayout);
    }
}
