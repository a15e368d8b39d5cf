/*
 * Concrete binding for activity_live_recording. A single mapBindings pass fills a ten-slot array
 * with the root, two included bindings and seven id-located views, and the private constructor
 * casts them into the parent's fields. With no variables in the layout, each rebind only forwards
 * to nullView and then head1. mDirtyFlags has one bit per include (0x1 nullView, 0x2 head1) plus
 * 0x4 for a full invalidation. invalidateAll and the onChange methods set these bits under the
 * binding's own lock, hasPendingBindings reads them, and executeBindings clears them.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class ActivityLiveRecordingBindingImpl extends ActivityLiveRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root RelativeLayout in slot 0 includes null_data_layout in slot 1 and
        // comm_lives_title in slot 2; size 10 covers slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"null_data_layout", "comm_lives_title"},
            new int[] {1, 2},
            new int[] {R.layout.null_data_layout, R.layout.comm_lives_title});
        // Id-located views take slots 3 to 9 in this order; the private constructor reads them
        // back by these indexes, so tv_all_time at 5 becomes tvAllTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_time, 3);
        sViewsWithIds.put(R.id.tv_live_all_time_1, 4);
        sViewsWithIds.put(R.id.tv_all_time, 5);
        sViewsWithIds.put(R.id.tv_live_month_time_1, 6);
        sViewsWithIds.put(R.id.tv_month_time, 7);
        sViewsWithIds.put(R.id.pullView, 8);
        sViewsWithIds.put(R.id.comm_lives_recycler, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is nullView and slot 1 is head1, as dispatched in
        // onFieldChange. The arguments follow the parent's parameter order, which is why slot 9
        // comes first.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[1]
            , (com.anthony.pullrefreshview.PullToRefreshView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // head1 and nullView are each linked to this parent before invalidateAll runs, so the
        // first rebind reaches both.
        setContainedBinding(this.head1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nullView);
        // Stores this binding on root after the root's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 and drops any 0x1 or 0x2 bits; executeBindings forwards to
                // both includes whichever bits are set.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so all three rebind in the same pass.
        nullView.invalidateAll();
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
        // Reports true if either include has pending work, even when this binding's flags are
        // zero.
        if (nullView.hasPendingBindings()) {
            return true;
        }
        if (head1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as the parent.
        nullView.setLifecycleOwner(lifecycleOwner);
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to nullView and slot 1 to head1; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // A BR._all change on nullView sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
        // A BR._all change on head1 sets bit 0x2; other field ids return false.
        if (fieldId == BR._all) {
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
            // Cleared under the lock before any work, so a change that lands mid-rebind sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        // Both includes are rebound on every pass, whatever bits were set; for example, a head1
        // change (0x2) still rebinds nullView.
        executeBindingsOn(nullView);
        executeBindingsOn(head1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nullView
        flag 1 (0x2L): head1
        flag 2 (0x4L): null
    flag mapping end*/
}
