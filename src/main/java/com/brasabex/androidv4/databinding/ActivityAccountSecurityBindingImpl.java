/*
 * Binds the account security layout and keeps no variables of its own, so all its rebinding work
 * is forwarding to the included title binding head1. Static tables place the root's views into 11
 * slots, and the constructor passes those slots to the base class. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * head1. mDirtyFlags is read and written under synchronized(this).
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 receives the comm_lives_title include, and slots 2 to 10 are
        // filled from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bind_phone, 2);
        sViewsWithIds.put(R.id.iv_1, 3);
        sViewsWithIds.put(R.id.tv_bind_number, 4);
        sViewsWithIds.put(R.id.tv_bind, 5);
        sViewsWithIds.put(R.id.lv_method_three, 6);
        sViewsWithIds.put(R.id.rl_set_pd, 7);
        sViewsWithIds.put(R.id.tv_pwd_txt, 8);
        sViewsWithIds.put(R.id.iv_2, 9);
        sViewsWithIds.put(R.id.delete_account, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, head1, matching the single case in onFieldChange; each cast depends on
        // the slot numbers above, for example slot 10 is delete_account.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // head1 becomes a contained child, so its rebind requests pass through this binding.
        setContainedBinding(this.head1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set here; head1 is invalidated separately, then a single
                // rebind is requested.
                mDirtyFlags = 0x2L;
        }
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first, then head1's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
        // Example: head1 reports BR._all, bit 0x1 is set and true is returned; any other field id
        // changes nothing and returns false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before head1 is rebound, so a change that arrives during that pass
            // stays marked for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id returns true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head1
        flag 1 (0x2L): null
    flag mapping end*/
}
