/*
 * Builds a FragmentChatListBinding from an inflated fragment_chat_list tree. mapBindings fills a
 * 6-slot array: the root RelativeLayout in slot 0 and the header, indicator, back button, divider
 * and pager in slots 1 to 5. The constructor hands these up in parameter order. The layout binds
 * no data, so its single dirty bit is only set by invalidateAll and cleared by executeBindings.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class FragmentChatListBindingImpl extends FragmentChatListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run from 1 to 5, and each one must be unique and below the size given to
        // mapBindings.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 6: the root plus five tagged ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is header, back, divider, indicator, pager. So magic_indicator, at slot
        // 2, is the fourth argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that let mapBindings recognize the root. setRootTag then links this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this binding has, under its lock.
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
        // No state is kept, and any id returns true.
        return variableSet;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // There is nothing to apply, so the pass only resets the flag.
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
