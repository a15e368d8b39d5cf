/*
 * Connects the views of the live vote play layout to the typed fields declared by
 * LiveVotePlayLayoutBinding. The static table tells mapBindings which slot of a 22-entry array
 * each identified view goes into. The constructor casts those slots into the superclass fields in
 * slot order, tags the root and schedules a first pass. No variables or observed fields exist
 * here, so executeBindings only resets the dirty flag, and the flag methods just report whether
 * that pass is still due.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class LiveVotePlayLayoutBindingImpl extends LiveVotePlayLayoutBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and the slot must match the
        // cast in the private constructor. For example, R.id.seek_bar goes to 4, so bindings[4] is
        // cast to SeekBar and becomes the fourth view argument. A mismatched number either fails
        // the cast or puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c_live, 1);
        sViewsWithIds.put(R.id.c_player, 2);
        sViewsWithIds.put(R.id.cv_seek_view, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.stv_buy, 5);
        sViewsWithIds.put(R.id.stv_end, 6);
        sViewsWithIds.put(R.id.stv_seek_center, 7);
        sViewsWithIds.put(R.id.stv_seek_one, 8);
        sViewsWithIds.put(R.id.stv_seek_two, 9);
        sViewsWithIds.put(R.id.stv_title, 10);
        sViewsWithIds.put(R.id.tv_diamond, 11);
        sViewsWithIds.put(R.id.tv_line, 12);
        sViewsWithIds.put(R.id.tv_my_diamond, 13);
        sViewsWithIds.put(R.id.tv_one_num, 14);
        sViewsWithIds.put(R.id.tv_one_percent, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_select_one, 17);
        sViewsWithIds.put(R.id.tv_select_two, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_two_num, 20);
        sViewsWithIds.put(R.id.tv_two_percent, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveVotePlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LiveVotePlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from the layout, after mapBindings has already
        // used it to locate the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Raises the dirty flag and schedules executeBindings, so hasPendingBindings reports true
        // until that pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is no finer state to track.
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
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
