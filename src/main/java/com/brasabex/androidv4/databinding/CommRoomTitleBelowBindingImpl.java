/*
 * Concrete binding for comm_room_title_below. Construction runs mapBindings over the inflated tree
 * into an eight-slot array. Slot 0 is the LinearLayout root, and slots 1 to 7 come from the id
 * table built in the static block; those seven views are cast and handed to the superclass.
 * Binding work reduces to a dirty flag: invalidateAll sets it and queues a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class CommRoomTitleBelowBindingImpl extends CommRoomTitleBelowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_vote_msg maps to 7, so bindings[7] is the view cast to
        // SimpleMarqueeTextView in the private constructor. Renumbering one side means renumbering
        // the other.
        sViewsWithIds.put(R.id.c_vote_bg, 1);
        sViewsWithIds.put(R.id.cl_tickets, 2);
        sViewsWithIds.put(R.id.stv_border, 3);
        sViewsWithIds.put(R.id.stv_vote_finish, 4);
        sViewsWithIds.put(R.id.text_view_time, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_vote_msg, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommRoomTitleBelowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommRoomTitleBelowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.brasabex.androidv4.widget.view.SimpleMarqueeTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping, before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports nothing to react to, since no observable field is registered and
        // the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
