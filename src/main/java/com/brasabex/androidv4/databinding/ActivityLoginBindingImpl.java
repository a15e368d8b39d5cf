/*
 * Implements the activity_login binding: it copies the views found in the inflated tree into the
 * parent's fields and keeps the included login binding in step with itself. mDirtyFlags, guarded
 * by synchronized(this), holds pending work: bit 0x1 when viewLogin reports a full change and bit
 * 0x2 after invalidateAll. executeBindings clears the flags and then rebinds viewLogin.
 * Invalidation, pending checks and lifecycle owners are all passed on to viewLogin.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all: 0 is the root LinearLayout, 1 receives the binding of the
        // layout_login include found inside slot 0, and 2 and 3 hold the two image views keyed by
        // the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login"},
            new int[] {1},
            new int[] {R.layout.layout_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_switch, 2);
        sViewsWithIds.put(R.id.iv_switch_local, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the size given to IncludedLayouts and the highest slot read in
        // the private constructor, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // receives as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.brasabex.androidv4.databinding.LayoutLoginBinding) bindings[1]
            );
        setContainedBinding(this.viewLogin);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewLogin((com.brasabex.androidv4.databinding.LayoutLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLogin(com.brasabex.androidv4.databinding.LayoutLoginBinding ViewLogin, int fieldId) {
        // 0 means all fields changed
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
