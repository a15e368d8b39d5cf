/*
 * Turns an inflated fragment_dynamic_video tree into a FragmentDynamicVideoBinding. mapBindings
 * fills four slots: the root RelativeLayout in slot 0, then the video container, the player and
 * the start icon. The constructor passes them up in parameter order. A single dirty bit drives the
 * rebind cycle, and a pass does nothing but clear it.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class FragmentDynamicVideoBindingImpl extends FragmentDynamicVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 follow the reserved root slot 0 and must stay below 4.
        sViewsWithIds.put(R.id.rl_video, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.iv_start, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDynamicVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 4: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is start icon, container, player. So bindings[3] is first and bindings[1] is
        // second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.brasabex.androidv4.widget.video.TrendsVideo) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag. The binding is then stored on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Triggers the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit in use.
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
        // Holds nothing and reports success for any id.
        return variableSet;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // The pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
