/*
 * Concrete binding for activity_contribution_rank: it maps the inflated tree into a four-slot
 * array once, hands the WebView, the ProgressBar and the included head1 binding to the parent, and
 * keeps head1 in step with itself. No variables are declared, so a rebind only forwards to head1.
 * mDirtyFlags, changed under this object's lock, uses bit 0 for a change in head1 and bit 1 for a
 * full invalidation.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContributionRankBindingImpl extends ActivityContributionRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included title at 1, progressBar1 at 2 and
        // contribution_wb at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.progressBar1, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.contribution_wb, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityContributionRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContributionRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is passed first because the parent takes the WebView before head1, while the
        // slots follow the ids above.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[3]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag used during mapping, so it does not remain on the root alongside
        // the binding that setRootTag sets.
        this.mboundView0.setTag(null);
        setContainedBinding(this.head1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the full-invalidation flag. head1 is invalidated separately next.
                mDirtyFlags = 0x2L;
        }
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from head1 sets bit 0 and reports the change as handled. Any other id is ignored.
     */
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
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
        // Clearing the flags before forwarding lets a change raised while head1 executes set a
        // fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(head1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head1
        flag 1 (0x2L): null
    flag mapping end*/
}
