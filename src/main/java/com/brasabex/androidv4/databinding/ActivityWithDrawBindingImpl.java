/*
 * Connects the inflated activity_with_draw views to the handles declared by
 * ActivityWithDrawBinding. The public constructor maps the view tree into 20 slots, and the
 * private one passes those slots to the parent in its parameter order, then attaches the included
 * title binding. Dirty bits cover only that one include plus a full-refresh bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the include, since the
 * layout binds no variables of its own.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityWithDrawBindingImpl extends ActivityWithDrawBinding {

    /**
     * Slot 0, the root, hosts the comm_lives_title include, which is stored in slot 1. The ids
     * below take slots 2 to 19, which is why both tables and mapBindings use a size of 20.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_my_currency, 3);
        sViewsWithIds.put(R.id.rl_input, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.ed_count, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.rl_out, 8);
        sViewsWithIds.put(R.id.tv_out_unit, 9);
        sViewsWithIds.put(R.id.tv_out_count, 10);
        sViewsWithIds.put(R.id.rl_account, 11);
        sViewsWithIds.put(R.id.iv_alipay, 12);
        sViewsWithIds.put(R.id.iv_paypay, 13);
        sViewsWithIds.put(R.id.iv_bank, 14);
        sViewsWithIds.put(R.id.iv_eth, 15);
        sViewsWithIds.put(R.id.et_account, 16);
        sViewsWithIds.put(R.id.et_bank_count, 17);
        sViewsWithIds.put(R.id.et_bank, 18);
        sViewsWithIds.put(R.id.bt_submit, 19);
    }
    /**
     * The root RelativeLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 20-slot array the private constructor reads; a
     * slot whose view is missing stays null.
     */
    public ActivityWithDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWithDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, rlHead, which matches case 0 in
        // onFieldChange. The casts are positional, so a slot index out of step with the parent
        // parameters fails at run time.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes rlHead's rebind requests through this binding, so the title bar refreshes in the
        // same pass as this layout.
        setContainedBinding(this.rlHead);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, the full-refresh bit, replacing any pending bits. Bit 0x1 is left for changes
     * to rlHead, set in onChangeRlHead.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rlHead.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any bit set or rlHead has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to rlHead, so the nested title binding is not left without one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlHead((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the title binding as a whole, sets bit 0x1 and returns true; any
     * other id is ignored and returns false.
     */
    private boolean onChangeRlHead(com.brasabex.androidv4.databinding.CommLivesTitleBinding RlHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the bits under the lock before the work, so a change during the pass is kept for the
     * next one. The only work is rebinding rlHead, since no view here has an expression.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
