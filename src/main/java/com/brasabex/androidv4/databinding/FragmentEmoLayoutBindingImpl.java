/*
 * Builds the binding for fragment_emo_layout over an inflated tree whose root is a LinearLayout.
 * The id table gives nine views slots 1 to 9, mapBindings fills a 10-slot array with the root at
 * 0, and the private constructor casts the slots into the base fields. No variables, includes or
 * observed fields exist, so a single dirty bit is set by invalidateAll and cleared by
 * executeBindings without updating any views.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public class FragmentEmoLayoutBindingImpl extends FragmentEmoLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cs, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_diamond_balance, 6);
        sViewsWithIds.put(R.id.card_1, 7);
        sViewsWithIds.put(R.id.recycle_pay_icon, 8);
        sViewsWithIds.put(R.id.recycle_pay_list, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEmoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEmoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base field order: back is slot 2, card1 is slot 7, the two recycler
        // views are slots 8 and 9, and rlBg is slot 1, so the table and these indexes must change
        // together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[7]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root here is a LinearLayout, unlike the ConstraintLayout roots of the other screens,
        // so this cast depends on that layout's root element.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into bit 0x1 and queues the first rebind.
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
        // Nothing is observed, so no field change marks this binding dirty.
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
