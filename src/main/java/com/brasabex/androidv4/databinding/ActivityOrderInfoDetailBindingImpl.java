/*
 * Connects the order-info-detail layout's views to the fields of the abstract binding and keeps
 * the included common title layout in step with this binding. The static tables tell mapBindings
 * which slot of a ten-entry array each view fills. The private constructor casts those slots into
 * the base constructor, registers the title binding and queues a first bind. Dirty state lives in
 * mDirtyFlags, guarded by synchronizing on this. invalidateAll and a change reported by the title
 * binding set bits, and executeBindings clears them before handing the work down to the title
 * binding.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityOrderInfoDetailBindingImpl extends ActivityOrderInfoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 through 9: slot 0 is the root, slot 1 the included title binding, and slots
        // 2 to 9 the id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly under slot 0, so the common title layout's binding fills slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_detail, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_left1, 4);
        sViewsWithIds.put(R.id.tv_left2, 5);
        sViewsWithIds.put(R.id.tv_left3, 6);
        sViewsWithIds.put(R.id.tv_right1, 7);
        sViewsWithIds.put(R.id.tv_right2, 8);
        sViewsWithIds.put(R.id.tv_right3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the title binding is the only observed field
        // (local field 0 in onFieldChange). The casts follow the base constructor's parameter
        // order, not slot order; slot 3 from tv_title, for example, is passed last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on the root leaves it free for setRootTag below to store this binding.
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
                // Flag 1 (0x2) has no variable behind it and marks a full rebind. The plain
                // assignment drops flag 0, since the title binding is invalidated on its own on
                // the next line.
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
        // Pending work in the included title binding also counts, so this stays true while either
        // level is dirty.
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
            // Only field id 0 sets flag 0 and returns true, which tells the base class the change
            // needs a rebind; every other id is ignored.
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
            // Flags are cleared under the lock before binding runs, so a change arriving during
            // the pass sets fresh bits that the next pass picks up.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so its only work is running the title
        // binding's pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
