/*
 * Builds the edit-trends binding over an inflated view tree rooted at a ConstraintLayout. The id
 * table gives nine named views slots 1 to 9, mapBindings fills a 10-slot array with the root at 0,
 * and the private constructor casts the slots into the base fields. There are no variables,
 * includes or observed fields, so one dirty bit is set by invalidateAll and cleared by
 * executeBindings, which updates no views.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public class FragmentEditTrendsLayoutBindingImpl extends FragmentEditTrendsLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without includes, the id table alone decides each slot.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit_title, 4);
        sViewsWithIds.put(R.id.tv_title_number, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.edit_content, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_publish, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentEditTrendsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditTrendsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base field order: editContent is slot 7, editTitle is 4, mRecyclerView
        // is 2 and tvLeft is 1, so the table and these indexes change together.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (SuperTextView) bindings[8]
            , (SuperTextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and queues the first rebind.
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
                // True from construction until the first executeBindings clears the bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is not stored; any id reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
