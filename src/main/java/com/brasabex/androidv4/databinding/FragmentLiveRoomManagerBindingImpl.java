/*
 * Resolves its layout's views into typed fields and wires in one nested binding, nullView, built
 * from an included null_data_layout. mapBindings fills a five-slot array: the root LinearLayout in
 * slot 0, the nested binding in slot 1 and the three keyed views in slots 2 to 4. The dirty flags
 * use two bits: 0x2 for a full invalidation and 0x1 for a change reported by nullView.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to
 * nullView, so the nested binding stays in step with this one.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentLiveRoomManagerBindingImpl extends FragmentLiveRoomManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. setIncludes(0, ...) marks the view in slot 0 as holding
        // an include tagged null_data_layout, whose binding goes to slot 1 and is inflated from
        // R.layout.null_data_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout"},
            new int[] {1},
            new int[] {R.layout.null_data_layout});
        // Plain ids start at slot 2, because slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tv_null_data_manager_tips, 3);
        sViewsWithIds.put(R.id.tv_renshu, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveRoomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLiveRoomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for watching nullView; onFieldChange
        // routes that id below.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers this binding as nullView's container, so changes in the nested binding are
        // reported back here.
        setContainedBinding(this.nullView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning it drops any pending 0x1, which a
                // full rebind already covers.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so its own pass runs when executeBindingsOn
        // reaches it.
        nullView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in nullView counts as pending here, even when this binding's own flags are
        // 0.
        if (nullView.hasPendingBindings()) {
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
        // Hands the same owner to nullView, so both bindings follow one lifecycle.
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: nullView reporting field 0 sets bit 0x1 and returns true. Any other field id leaves
     * the flags unchanged and returns false.
     */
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so pending work in nullView is flushed in the same
        // pass.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
