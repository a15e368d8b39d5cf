/*
 * Maps the title bar layout's views into typed handles; it has no includes and no bound variables.
 * mapBindings fills nine slots, the root in 0 and the eight id'd views in 1 to 8, which the
 * private constructor passes to the parent in its parameter order. A single dirty bit, 0x1, stands
 * for a full refresh. executeBindings only clears that bit, because nothing in this layout has an
 * expression.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class CommLivesTitleBindingImpl extends CommLivesTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, sIncludes is null and sViewsWithIds alone places the views, which is
        // why slot numbering starts at 1 after the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.imageView_title_left, 2);
        sViewsWithIds.put(R.id.imageView_title_right, 3);
        sViewsWithIds.put(R.id.textview_right, 4);
        sViewsWithIds.put(R.id.textView_title, 5);
        sViewsWithIds.put(R.id.tv_chat_un_read, 6);
        sViewsWithIds.put(R.id.iv_1, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 9 must cover slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
     */
    public CommLivesTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommLivesTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only bit this binding uses and requests a rebind. When the binding is nested
     * through setContainedBinding, the request goes to the containing binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit is the whole pass, since this layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
