/*
 * Binds the goods detail layout to the fields of its abstract parent. A static table assigns each
 * of the 32 views that have an id a slot from 1 to 32. mapBindings walks the inflated tree into a
 * 33-entry array, and the private constructor casts those entries into the parent constructor's
 * fixed parameter order. The class has no variables or observed fields, so the binding cycle is
 * only invalidateAll setting one dirty bit, requestRebind scheduling the work, and executeBindings
 * clearing the bit. Every method that reads or writes mDirtyFlags holds the instance lock.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentLiveGoodsInfoBindingImpl extends FragmentLiveGoodsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Adding a view id takes three changes kept in step: a new slot here, a larger count in
        // the mapBindings call, and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_cart, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.ratiolayout, 5);
        sViewsWithIds.put(R.id.cl_image, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.stv_quota, 8);
        sViewsWithIds.put(R.id.tv_goods_name, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.tv_goods_price, 11);
        sViewsWithIds.put(R.id.tv_goods_before_price, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.stv_store_bg, 14);
        sViewsWithIds.put(R.id.cl_store_info, 15);
        sViewsWithIds.put(R.id.civ_store, 16);
        sViewsWithIds.put(R.id.tv_anchor_name, 17);
        sViewsWithIds.put(R.id.iv_store_next, 18);
        sViewsWithIds.put(R.id.cl_freight, 19);
        sViewsWithIds.put(R.id.stv_freight, 20);
        sViewsWithIds.put(R.id.cl_spec, 21);
        sViewsWithIds.put(R.id.stv_spec, 22);
        sViewsWithIds.put(R.id.tv_goods_detail, 23);
        sViewsWithIds.put(R.id.rv_images, 24);
        sViewsWithIds.put(R.id.layout_like_goods, 25);
        sViewsWithIds.put(R.id.rv_like_goods, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
        sViewsWithIds.put(R.id.iv_service, 28);
        sViewsWithIds.put(R.id.iv_like, 29);
        sViewsWithIds.put(R.id.iv_share, 30);
        sViewsWithIds.put(R.id.stv_add_cart, 31);
        sViewsWithIds.put(R.id.fl_photo, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveGoodsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the largest slot, 32 for R.id.fl_photo, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentLiveGoodsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: banner comes first, from
        // bindings[7], and ivBack comes eighth, from bindings[1].
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[7]
            , (com.brasabex.androidv4.util.CircleImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.brasabex.androidv4.widget.RatioLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (com.coorchice.library.SuperTextView) bindings[20]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[22]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Index 0 is always the root. It is kept only in this private field, because the parent
        // class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones starting value; with no variables, there is no other
                // bit to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the first executeBindings, because the field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps no value, since the class declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; this matches the 0 passed as the observed-field count, which
        // leaves no field slot to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock covers only the reset; no view is updated afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
