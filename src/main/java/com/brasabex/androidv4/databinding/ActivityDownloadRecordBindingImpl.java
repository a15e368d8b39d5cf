/*
 * Concrete binding for the download-record layout: it locates the views through tag and id tables,
 * ties the two included bindings to itself, and tracks pending work in a 64-bit dirty mask. Bit
 * 0x1 flags the empty-data include, 0x2 the title include, and 0x4 a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then cascade to both includes.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityDownloadRecordBindingImpl extends ActivityDownloadRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, whose includes fill slots 1 and 2 from the
        // listed layouts, and 3 is the RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout", "comm_lives_title"},
            new int[] {1, 2},
            new int[] {R.layout.null_data_layout, R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recy_download, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDownloadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes, observed as ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            );
        setContainedBinding(this.nullView);
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the root has been mapped; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial mask to the full-invalidation bit; each include
                // tracks its own state.
                mDirtyFlags = 0x4L;
        }
        nullView.invalidateAll();
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nullView.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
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
        nullView.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-layout change in the title include arrives as localFieldId 1 with
        // fieldId 0, sets bit 0x2 and returns true; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitle((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.brasabex.androidv4.databinding.CommLivesTitleBinding Title, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the includes rebind, so a change raised
            // during the pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nullView);
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
