/*
 * Builds the earning parent screen's binding over an inflated view tree. The id table gives the
 * ten named views slots 1 to 10, mapBindings fills an 11-slot array with the root in slot 0, and
 * the private constructor casts each slot into the matching base field. With no variables,
 * includes or observed fields, the dirty state is one bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentEarningParentBindingImpl extends FragmentEarningParentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so views are found only through the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.tv_select_time, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_inverted_triangle, 4);
        sViewsWithIds.put(R.id.iv_currency, 5);
        sViewsWithIds.put(R.id.tv_earning_title, 6);
        sViewsWithIds.put(R.id.tv_earning, 7);
        sViewsWithIds.put(R.id.magic_indicator, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.pager, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentEarningParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten ids above plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEarningParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order; ivCurrency is slot 5 and
        // ivInvertedTriangle is slot 4, so editing the table means updating these casts too.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[9]
            , (MagicIndicator) bindings[8]
            , (ViewPager) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting flags become bit 0x1 and a
        // rebind is queued.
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
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
