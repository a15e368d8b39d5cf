/*
 * Connects the payment web layout's WebView to ActivityPayWebBinding and keeps the included
 * comm_lives_title binding in step with this one. The title here is nested one level down, inside
 * a RelativeLayout, so mapBindings fills four slots. The private constructor casts the slots,
 * clears the tags on both plain layouts, registers the title binding and queues a first bind.
 * mDirtyFlags, guarded by synchronizing on this, records pending work, and executeBindings clears
 * it and runs the title binding.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityPayWebBindingImpl extends ActivityPayWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the LinearLayout root, 1 the RelativeLayout that holds the include, 2 the
        // title binding and 3 the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include belongs to the view in slot 1, not the root, which is why the title binding
        // fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"comm_lives_title"},
            new int[] {2},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    public ActivityPayWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPayWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for rl1; slot 2 becomes rl1 and slot 3 the WebView.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // The root and the inner RelativeLayout have no ids of their own, so they are kept only as
        // private fields here, with their tags cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers rl1 as contained in this binding, so its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.rl1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind marker (0x2); rl1 is invalidated separately on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        rl1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in rl1 also counts as pending here.
        if (rl1.hasPendingBindings()) {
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
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 and returns true to ask for a rebind; other ids are
            // ignored.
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
        // Clearing under the lock before binding keeps any change made during the pass for the
        // next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // rl1 is the only thing this layout binds.
        executeBindingsOn(rl1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rl1
        flag 1 (0x2L): null
    flag mapping end*/
}
