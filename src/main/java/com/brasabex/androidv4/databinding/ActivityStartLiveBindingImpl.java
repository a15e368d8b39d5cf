/*
 * Concrete binding for the start-live layout. One pass over the tree locates all 32 views that
 * have ids, and those views are handed to the abstract parent's constructor. The layout has no
 * variables and no observed fields, so the dirty-flag methods only record that a first binding
 * pass is owed and clear that record once the pass runs. Creation runs in this order: public
 * constructor, mapBindings, private constructor, then invalidateAll, which asks the base class to
 * schedule executeBindings.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityStartLiveBindingImpl extends ActivityStartLiveBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the outer view, so the ids start at 1. For example, R.id.stv_start_live is placed in
        // slot 32, which the private constructor passes on as stvStartLive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.stv_bg, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.stv_live_title, 4);
        sViewsWithIds.put(R.id.sb_privacy, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.cv_cover, 7);
        sViewsWithIds.put(R.id.imageView_cover, 8);
        sViewsWithIds.put(R.id.iv_cover_icon, 9);
        sViewsWithIds.put(R.id.stv_cover, 10);
        sViewsWithIds.put(R.id.cl_obs, 11);
        sViewsWithIds.put(R.id.stv_obs, 12);
        sViewsWithIds.put(R.id.stv_obs_copy, 13);
        sViewsWithIds.put(R.id.cl_content, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.stv_title, 16);
        sViewsWithIds.put(R.id.tv_title_size, 17);
        sViewsWithIds.put(R.id.tv_notice, 18);
        sViewsWithIds.put(R.id.stv_notice, 19);
        sViewsWithIds.put(R.id.tv_notice_size, 20);
        sViewsWithIds.put(R.id.cl_activity, 21);
        sViewsWithIds.put(R.id.tv_activity, 22);
        sViewsWithIds.put(R.id.stv_activity, 23);
        sViewsWithIds.put(R.id.cl_store, 24);
        sViewsWithIds.put(R.id.tv_store, 25);
        sViewsWithIds.put(R.id.stv_store, 26);
        sViewsWithIds.put(R.id.tv_label, 27);
        sViewsWithIds.put(R.id.nsv_label, 28);
        sViewsWithIds.put(R.id.tfl_label, 29);
        sViewsWithIds.put(R.id.ll_voice_background, 30);
        sViewsWithIds.put(R.id.iv_select_background, 31);
        sViewsWithIds.put(R.id.stv_start_live, 32);
    }
    /**
     * The outer view, taken from slot 0. This is a different view from the inherited root field,
     * which is the view with id root in slot 1.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityStartLiveBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 33 is the array size: slot 0 plus the 32 entries in sViewsWithIds. A smaller size would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityStartLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then casts each slot to the type the parent expects, in the
        // parent's argument order. For example, bindings[21] becomes the first view argument,
        // clActivity, even though it is listed 21st in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[23]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[32]
            , (com.coorchice.library.SuperTextView) bindings[26]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (com.brasabex.androidv4.widget.tagview.TagFlowLayout) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Leaves the outer view with a null tag. setRootTag then attaches this binding to root
        // under a key of its own.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this call replaces the all-ones
        // starting value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means a full rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id; the class keeps no variable fields to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered for observation (the count passed up was 0), so a change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass;
            // afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
