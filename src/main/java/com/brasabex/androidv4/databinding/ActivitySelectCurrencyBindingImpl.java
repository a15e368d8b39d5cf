/*
 * Concrete binding for activity_select_currency. It maps the inflated tree into three slots (the
 * root RelativeLayout, the included title binding and the RecyclerView) and adopts the title
 * binding as a child. Invalidation, pending-binding checks, lifecycle owner and execution are
 * forwarded to that child. A dirty-flag word tracks this binding: bit 1 means a full rebind and
 * bit 0 means the title reported a change.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivitySelectCurrencyBindingImpl extends ActivitySelectCurrencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0, the include in slot 1 and the RecyclerView in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of the root (index 0). The three arrays give its tag name,
        // slot and layout id by position.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        // Only the list has an id; it takes slot 2, after the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyle_currency_list, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the IncludedLayouts size and cover every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title binding is observed as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            );
        // The root RelativeLayout is kept privately, because the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so its changes arrive at onFieldChange with
        // local field id 0.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), dropping the initial all-ones value; the title is
                // invalidated on its own line below.
                mDirtyFlags = 0x2L;
        }
        // The child tracks its own dirty state, so it needs a separate invalidation or it would
        // not rebind.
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
        // Reports pending work if the title binding still has some, even when this binding's flags
        // are zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding so that the two share one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding; any other id returns false.
                return onChangeTitle((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.brasabex.androidv4.databinding.CommLivesTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // ORs in bit 0 so that a pending 0x2 is kept. Example: flags go from 0x2
                        // to 0x3, and executeBindings later clears them to 0.
                        mDirtyFlags |= 0x1L;
                }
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
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change that arrives during this
            // call is recorded for the next pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own; the rebind consists only of executing the title
        // binding.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
