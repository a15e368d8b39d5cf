/*
 * Resolves the password login screen's views into the parent's fields and keeps the included title
 * binding in step with this one. mapBindings fills 15 slots: 0 is the RelativeLayout root, 1 is
 * the included title, and 2 to 14 are the views with ids. There are no variables, so the dirty
 * flags only note a title change or a full rebind request. Each invalidate, pending check,
 * lifecycle owner change and rebind is forwarded to title.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhonePwdBindingImpl extends ActivityPhonePwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 15 equals the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include is a direct child of slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        // Each id is mapped to its index in the bindings array. For example, et_password_login
        // goes to slot 9 and becomes etPasswordLogin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_phone, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_phonecode, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_1, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_phone, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_delete, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_email_login_1, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_email_edt_1, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_password_login, 9);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_watch, 10);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_1, 11);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_vertification, 12);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_forget, 13);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_login, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPhonePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPhonePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the title binding. The casts reorder slots into the parent's
        // alphabetical argument order, so slot 9 becomes etPasswordLogin and slot 12 becomes
        // tvVertification.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // The root belongs to no parent field, so it is held here only to clear its tag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes title local field 0, so its notifications come back through onFieldChange.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-binding flag 0x2 replaces any earlier bits. The title is invalidated
                // by its own call on the next line.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work on either this binding or the title counts as pending.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommLivesTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and requests a rebind. Other field ids from the title
            // are ignored.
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
            // The flags are cleared before the title runs, so a change raised during that run is
            // recorded again.
            mDirtyFlags = 0;
        }
        // The only binding work in this pass is the title's. The views here receive no values.
        executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
