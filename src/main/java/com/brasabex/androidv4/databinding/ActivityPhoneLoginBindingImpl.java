/*
 * Fills the phone login binding's fields from one pass over the view tree and keeps the included
 * title binding in step with this one. The static tables give mapBindings 17 slots: 0 for the
 * RelativeLayout root, 1 for the included title, and 2 to 16 for the views with ids. With no
 * variables, the dirty flags only record a title change or a full rebind request. Invalidation,
 * the pending check, the lifecycle owner and each rebind are all passed on to title.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 17 matches the slot count given to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits directly under slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        // The numbers are indexes into the bindings array. For example, et_phone lands in slot 5
        // and is passed on as etPhone.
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
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_password, 13);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.et_password, 14);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_watch, 15);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_login, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title binding. The casts reorder slots into the parent's
        // alphabetical argument order, so slot 11 becomes etIdentifyLogin and slot 1 becomes
        // title.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // The root is none of the parent's fields, so it is kept here only so its tag can be
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers title as local field 0 so that its notifications reach onFieldChange.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag. The title gets its own invalidateAll next instead
                // of relying on bit 0x1.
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
        // True if this binding has flags set or the title still has pending work.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the included binding shares this binding's lifecycle
        // owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the title, is tracked. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommLivesTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 from the title sets bit 0x1 and asks for a rebind. Other ids return
            // false.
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
            // The flags are reset before the title's bindings run, so a change raised during that
            // run is kept as a new bit.
            mDirtyFlags = 0;
        }
        // The title's pending bindings run as part of this pass. This binding sets nothing on its
        // own views.
        executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
