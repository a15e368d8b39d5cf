/*
 * Maps the views of dialog_shopping_cart into the fields of DialogShoppingCartBinding and keeps
 * its two included bindings in step with it. The constructor walks the view tree once into a
 * 16-slot array, with sIncludes and sViewsWithIds deciding which slot each view lands in, then
 * hands the slots to the superclass. State lives in mDirtyFlags under synchronized(this):
 * invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and executeBindings
 * clears them before pushing pending work down to titleLayout and nullView. The layout declares no
 * variables, so a rebind only affects the included layouts.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class DialogShoppingCartBindingImpl extends DialogShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 matches the slot count given to mapBindings: slots 0 and 1 are the container views, 2
        // and 3 hold the includes, and 4 to 15 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The common_title_layout include sits inside the view in slot 0 and its binding goes to
        // slot 2; the next call puts null_data_layout, inside slot 1, into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {2},
            new int[] {R.layout.common_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"null_data_layout"},
            new int[] {3},
            new int[] {R.layout.null_data_layout});
        // Each id maps to the slot the constructor reads, for example R.id.iv_select_all to 14,
        // which becomes ivSelectAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rv_shopping_cart, 6);
        sViewsWithIds.put(R.id.tv_like_goods, 7);
        sViewsWithIds.put(R.id.rv_like_goods, 8);
        sViewsWithIds.put(R.id.v_bottom_bg, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.tv_total_money, 11);
        sViewsWithIds.put(R.id.stv_pay, 12);
        sViewsWithIds.put(R.id.stv_delete, 13);
        sViewsWithIds.put(R.id.iv_select_all, 14);
        sViewsWithIds.put(R.id.tv_select_all, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogShoppingCartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: titleLayout is observed as field 0 and nullView as field
        // 1, matching the cases in onFieldChange. Arguments follow the superclass parameter order,
        // not slot order, so header comes from slot 5 and ivSelectAll from slot 14.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.heade.MaterialHeader) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this container in the tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links both included bindings to this one as their container.
        setContainedBinding(this.nullView);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs last so every field, including the included bindings, is set before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 and drops flags 0 and 1, since the included bindings are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        nullView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; then each included binding is asked, so pending
            // work in either child counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (nullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe with the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        nullView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets flag 0 and returns true; any
        // other field id is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // Same rule as onChangeTitleLayout, but sets flag 1 for nullView.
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
            // Flags are reset before the children run, so a change reported while they rebind sets
            // fresh bits rather than being wiped by this reset.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(nullView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): nullView
        flag 2 (0x4L): null
    flag mapping end*/
}
