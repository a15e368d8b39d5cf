/*
 * Builds the home page binding by walking an inflated view tree once. mapBindings sorts the views
 * into an array by the slots listed in sViewsWithIds, and each slot is cast into the typed field
 * of the parent class. The binding declares no variables and observes no fields, so its only state
 * is a dirty flag. invalidateAll sets the flag, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the seven ids fill slots 1 to 7 in the parent
        // constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cv_banner, 2);
        sViewsWithIds.put(R.id.extensibleIndicator, 3);
        sViewsWithIds.put(R.id.home_banner, 4);
        sViewsWithIds.put(R.id.home_viewpager, 5);
        sViewsWithIds.put(R.id.magic_indicator7, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root plus the seven keyed views. mapBindings runs before the
        // private constructor so its array can be split across the super call's arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.brasabex.androidv4.widget.view.ExtensibleIndicator) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Casting slot 0 to LinearLayout means the layout root must be a LinearLayout, or
        // construction fails with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // it.
        setRootTag(root);
        // The field initializer set every bit; this narrows the flags to 0x1, so
        // hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x1 is the only bit this binding uses.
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
            // Stores nothing and reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so clearing the flag is the whole pass. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
