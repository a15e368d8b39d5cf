/*
 * Binds the live goods list layout, including a nested NullDataLayoutBinding taken from an include
 * inside the LinearLayout at slot 1. The static tables give the include slot 2 and the other views
 * with ids slots 3 to 7, so mapBindings fills an 8-entry array. The constructor then links the
 * nested binding to this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to nullView, so the outer binding and the included one are marked
 * dirty, checked and run together.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentLiveGoodsListBindingImpl extends FragmentLiveGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 equals the slot count passed to mapBindings. setIncludes says that inside slot 1,
        // an include of null_data_layout becomes the binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"null_data_layout"},
            new int[] {2},
            new int[] {com.brasabex.androidv4.R.layout.null_data_layout});
        // Slots 3 to 7 follow the include, so the ids never collide with slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_border, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.pullView, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentLiveGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0, which onFieldChange maps to nullView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[2]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include's parent. It is not listed in sViewsWithIds and has no public
        // field, so only this class holds it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes nullView treat this binding as its container, so its rebind requests go through
        // this binding.
        setContainedBinding(this.nullView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is kept for changes reported by nullView.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked dirty too, so the next pass refreshes it as well.
        nullView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (nullView.hasPendingBindings()) {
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
        // Passes the same owner down, so the included layout observes on the same lifecycle.
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. Any other field id returns false and
        // leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared and outside the lock, so the nested binding's pending
        // work is done within this pass.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
