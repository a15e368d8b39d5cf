/*
 * Concrete binding for the edit-infor layout: one tree walk fills a ten-slot array, from which the
 * constructor picks the root, the title include and eight views found by id. A dirty mask tracks
 * pending work, with 0x1 for a whole-include change in the title and 0x2 for full invalidation.
 * The layout has no expressions, so each binding pass only clears the mask and rebinds the title
 * include, while invalidation, pending checks and the lifecycle owner cascade to it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityEditInforBindingImpl extends ActivityEditInforBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the title include inflated from
        // common_title_layout, and 2 to 9 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_head, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_sign, 4);
        sViewsWithIds.put(R.id.stv_uid, 5);
        sViewsWithIds.put(R.id.tv_copy_uid, 6);
        sViewsWithIds.put(R.id.tv_name_size, 7);
        sViewsWithIds.put(R.id.tv_sign_size, 8);
        sViewsWithIds.put(R.id.tv_update_head_img, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the title include; the casts must match the slot numbers in
        // sViewsWithIds, for example slot 3 is et_name and slot 4 is et_sign.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Ties the title include to this binding as its containing binding before the first
        // invalidation.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with the full-invalidation bit; the include
                // keeps its own flags.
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
        // Checked only when the own mask is zero; a pending include still makes this true.
        if (titleLayout.hasPendingBindings()) {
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
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a mask of 0x0 becomes 0x1, hasPendingBindings turns true, and the
                    // next pass clears it again.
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
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
