/*
 * Turns an inflated activity_bind_phone tree into a binding. The public constructor maps the tree
 * into 14 slots, the private one casts slots into the superclass fields, and the root
 * RelativeLayout is kept separately. The comm_lives_title include fills slot 1 and is held as
 * title; its changes reach this binding through onFieldChange and set dirty bit 0x1. invalidateAll
 * sets 0x2 and invalidates the title, and executeBindings clears the mask and flushes the title,
 * the only bound content. The mask is read and written only inside synchronized(this).
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        // 14 slots: 0 for the root, 1 for the title and 2–13 for the ids mapped below; the number
        // must match the mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is searched for inside slot 0, the root.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        // Each id gets the slot the private constructor reads. For example, et_identify_login goes
        // to slot 11, which is cast to EditText for etIdentifyLogin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_phone, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_phonecode, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_1, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_phone, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_delete, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_email_login_1, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_email_edt_1, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_mail_1, 9);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv1_1, 10);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_identify_login, 11);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_code, 12);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_bind, 13);
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title at id 0. The casts follow superclass parameter
        // order, not slot order: slot 11 comes first because etIdentifyLogin is the first
        // parameter.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // The root is a RelativeLayout here; a root of any other type in the layout would make
        // this cast throw.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title to this binding so its rebind requests reach this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // This is the last step, taken after title and the tags are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero own mask returns early, before the title is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title; unknown ids return false.
                return onChangeTitle((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.brasabex.androidv4.databinding.CommLivesTitleBinding Title, int fieldId) {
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
            // Cleared before the flush, so a change raised during it is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}
