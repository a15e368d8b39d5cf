/*
 * Binds the live goods home layout to the view fields of its parent class. A static table gives
 * each view that has an id a slot, and mapBindings fills a 16-entry array from the inflated tree.
 * The private constructor then hands those slots to the parent constructor in that constructor's
 * fixed parameter order. The class has no variables or observed fields, so the binding cycle only
 * runs from invalidateAll through requestRebind to executeBindings, which clears the flags and
 * touches no view. mDirtyFlags is the only mutable state, and every access to it holds the
 * instance lock.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentLiveGoodsHomeBindingImpl extends FragmentLiveGoodsHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table from view id to array index; the layout has no includes, so sIncludes stays null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 15 in the order listed, and slot 0 is left for the root, so the
        // array built by mapBindings needs 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.cv_banner, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.cl_label, 9);
        sViewsWithIds.put(R.id.edgeView, 10);
        sViewsWithIds.put(R.id.magic_indicator, 11);
        sViewsWithIds.put(R.id.iv_unfold, 12);
        sViewsWithIds.put(R.id.pager, 13);
        sViewsWithIds.put(R.id.iv_mall_cart, 14);
        sViewsWithIds.put(R.id.stv_cart_num, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLiveGoodsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must be one more than the largest slot in sViewsWithIds, which is 15 for
        // R.id.stv_cart_num, so that every slot has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLiveGoodsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Each cast must use the slot given to that id above,
        // for example bindings[3] for R.id.app_bar_layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.brasabex.androidv4.widget.MyVerticalCoordinatorLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (me.qinc.lib.edgetranslucent.EdgeTransparentView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried from the layout, so setRootTag can attach this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x1 is the single invalidate-all bit and replaces
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value; the class has no variable fields.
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
            // Only resets the flags and sets no view property, so the views keep whatever values
            // other code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
