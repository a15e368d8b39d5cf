/*
 * Fills DialogVoiceSettingBinding from an inflated dialog_voice_setting tree. The constructor
 * walks the tree once with sViewsWithIds into a 16-slot array, passes the slots to the superclass
 * in its parameter order, and then clears the root's tag. There are no includes, observed fields
 * or variables, so the only state is mDirtyFlags: invalidateAll sets flag 0 and executeBindings
 * clears it without touching any view.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class DialogVoiceSettingBindingImpl extends DialogVoiceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 hold views found by id and slot 0 holds the root, giving the 16 slots
        // passed to mapBindings; for example R.id.stv_cancel goes to 14 and becomes stvCancel.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.iv_conver, 2);
        sViewsWithIds.put(R.id.tv_conver_tip, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.stv_title, 5);
        sViewsWithIds.put(R.id.tv_title_size, 6);
        sViewsWithIds.put(R.id.tv_notice, 7);
        sViewsWithIds.put(R.id.stv_notice, 8);
        sViewsWithIds.put(R.id.tv_notice_size, 9);
        sViewsWithIds.put(R.id.tv_activity, 10);
        sViewsWithIds.put(R.id.tv_store, 11);
        sViewsWithIds.put(R.id.stv_activity, 12);
        sViewsWithIds.put(R.id.stv_store, 13);
        sViewsWithIds.put(R.id.stv_cancel, 14);
        sViewsWithIds.put(R.id.stv_save, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVoiceSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Arguments follow the alphabetical
        // parameter order, so stvActivity takes slot 12 and tvTitleSize takes slot 6.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root container.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; a rebind only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, as the layout declares none.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
