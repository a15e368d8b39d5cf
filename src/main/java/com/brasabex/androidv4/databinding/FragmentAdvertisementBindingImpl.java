/*
 * Maps an inflated fragment_advertisement tree into FragmentAdvertisementBinding. The constructor
 * fills a 5-slot array through mapBindings: slot 0 is the RelativeLayout root and slots 1 to 4 are
 * the player, overlay view, image and text. It passes those views up in parameter order.
 * Dirty-flag handling is a single bit that invalidateAll sets and executeBindings clears, because
 * the layout binds no data.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class FragmentAdvertisementBindingImpl extends FragmentAdvertisementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are array slots and must stay unique and below 5, since slot 0 is kept for
        // the root.
        sViewsWithIds.put(R.id.advertise_simpleExoPlayerView, 1);
        sViewsWithIds.put(R.id.view_adver, 2);
        sViewsWithIds.put(R.id.img_advertise, 3);
        sViewsWithIds.put(R.id.tv_jump, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentAdvertisementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 5: the root plus the four tagged ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertisementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, img_advertise sits at slot 3 but
        // is the second view argument, after the player from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag from the root. The next call then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Any nonzero value makes hasPendingBindings report
                // true.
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
        // No variable is kept, and the result is always true.
        return variableSet;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // Resetting to zero is all a pass does here.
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
