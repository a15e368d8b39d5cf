/*
 * Resolves the views of a LinearLayout-rooted screen into the parent binding's fields, and keeps
 * one included title binding in step with this one. Two static tables tell mapBindings where each
 * view goes, and the private constructor unpacks the resulting array. There are no variables, so
 * the dirty flags only record whether the title changed or a full rebind was requested.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call
 * on to head1.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPersonSettingBindingImpl extends ActivityPersonSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: 0 is the root, 1 is the included title and 2 is the recycler view.
        // mapBindings receives the same count of 3 in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of slot 0, so its binding is stored in slot 1 and later
        // cast to CommLivesTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPersonSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object array of size 3 from the two
        // static tables. The private constructor then reads the array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPersonSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The title binding is the only observed field, which is
        // why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers head1 as a contained binding so that its change notifications arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.head1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag stores this binding on the root view so
        // that a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind, so one binding pass runs even though
        // nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 title bit is dropped. That is
                // harmless because head1 is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock and asks the child outside it. The
            // result is true if either side still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
        // Only fieldId 0 from the title sets bit 0x1 and returns true, which asks for a rebind.
        // Other field ids are ignored.
        switch (fieldId) {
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
            // Clears the flags before the child runs, so a change raised during
            // executeBindingsOn(head1) sets a new bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because this binding holds no
        // variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head1
        flag 1 (0x2L): null
    flag mapping end*/
}
