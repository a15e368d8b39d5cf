/*
 * Binds layout_live_redbag_info by walking its view tree once through mapBindings into a 13-slot
 * array. It keeps the root LinearLayout and passes the twelve id'd views to the base constructor.
 * The static sViewsWithIds table decides which slot each view lands in. The root is then tagged
 * with this binding, and invalidateAll requests a first pass, which only clears the dirty flag
 * because no variables or observed fields exist.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class LayoutLiveRedbagInfoBindingImpl extends LayoutLiveRedbagInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 12 in the base constructor's parameter order; slot 0 stays for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hongbao_big_anim, 1);
        sViewsWithIds.put(R.id.layout_redbag_result_emo, 2);
        sViewsWithIds.put(R.id.ll_hongbao_info, 3);
        sViewsWithIds.put(R.id.ll_hongbao_result, 4);
        sViewsWithIds.put(R.id.tv_confirm_hongbao, 5);
        sViewsWithIds.put(R.id.tv_get_hongbao, 6);
        sViewsWithIds.put(R.id.tv_hongbao_emo, 7);
        sViewsWithIds.put(R.id.tv_hongbao_info_bottom, 8);
        sViewsWithIds.put(R.id.tv_hongbao_result_bottom, 9);
        sViewsWithIds.put(R.id.tv_live_redbag_emo, 10);
        sViewsWithIds.put(R.id.tv_live_redbag_name, 11);
        sViewsWithIds.put(R.id.tv_redbag_infor_title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLiveRedbagInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutLiveRedbagInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.layout_redbag_result_emo maps to slot 2, so bindings[2] is passed, as a
        // plain View, into layoutRedbagResultEmo.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root's type here must match the layout's outer element, or this cast throws at
        // construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
