/*
 * Binds a RelativeLayout root containing two included layouts, an empty-data view and a title bar,
 * plus a pull-to-refresh view and a list. Both included bindings are observed: nullView is local
 * field 0 and rl1 is local field 1, and their changes set bits 0 and 1 of mDirtyFlags, while bit 2
 * marks a full invalidation. Each lifecycle call, whether invalidation, pending check, lifecycle
 * owner or execution, handles this object first and then nullView and rl1 in that order.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityInforListBindingImpl extends ActivityInforListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, the two includes at 1 and 2, then the two id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes sit directly under the root (slot 0), and the two names line up with slots
        // 1 and 2 and their layout ids in order.
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout", "comm_lives_title"},
            new int[] {1, 2},
            new int[] {R.layout.null_data_layout, R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pullView, 3);
        sViewsWithIds.put(R.id.comm_lives_recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInforListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the sIncludes size and cover every slot index used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInforListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observed local-field count, one for each included binding.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both includes; the order of these calls is not what decides local field ids,
        // which are fixed by onFieldChange's switch.
        setContainedBinding(this.nullView);
        setContainedBinding(this.rl1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 0x4 sets bit 2 alone, which drops any child-change bits; the children are
                // invalidated right after.
                mDirtyFlags = 0x4L;
        }
        nullView.invalidateAll();
        rl1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the parent first, then each child, and returns on the first one with pending
        // work.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        if (rl1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so that any lifecycle-aware data they bind
        // stays tied to this screen.
        nullView.setLifecycleOwner(lifecycleOwner);
        rl1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id: 0 goes to nullView and 1 to rl1; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRl1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field-0 change in nullView sets bit 0, for example flags 0x0 become
                        // 0x1; other field ids do nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRl1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Rl1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field-0 change in rl1 sets bit 1, for example flags 0x1 become 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset happens before the children execute so that changes raised during their
            // execution re-mark this binding.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings in the same nullView-then-rl1 order used elsewhere.
        executeBindingsOn(nullView);
        executeBindingsOn(rl1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): rl1
        flag 2 (0x4L): null
    flag mapping end*/
}
