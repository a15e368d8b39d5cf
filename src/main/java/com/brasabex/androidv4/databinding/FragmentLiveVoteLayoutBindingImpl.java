/*
 * Concrete binding for the live vote layout. It walks the inflated view tree once, hands the ten
 * views it finds to the abstract parent's constructor and keeps the root LinearLayout privately.
 * The layout binds no variables or expressions, so the rebind cycle only manages a dirty flag:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it and executeBindings
 * clears it. Each method that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentLiveVoteLayoutBindingImpl extends FragmentLiveVoteLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to expand into child bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_one, 1);
        sViewsWithIds.put(R.id.edit_price, 2);
        sViewsWithIds.put(R.id.edit_time, 3);
        sViewsWithIds.put(R.id.edit_two, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.stv_cancel, 6);
        sViewsWithIds.put(R.id.stv_confirm, 7);
        sViewsWithIds.put(R.id.tv_edit_one_size, 8);
        sViewsWithIds.put(R.id.tv_edit_two_size, 9);
        sViewsWithIds.put(R.id.tv_et_title_size, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveVoteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root at 0 plus the ten ids in sViewsWithIds. mapBindings
        // fills them in one walk over root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVoteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and casts each slot to the type the parent expects. A view of
        // another class in a slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's layout tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers ran as soon as super returned, so mDirtyFlags is all ones at this
        // point. invalidateAll replaces that with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, and is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 after invalidateAll, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored. variableSet stays true and is returned
        // for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no tracked field exists, so no change here ever asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no expressions to apply.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
