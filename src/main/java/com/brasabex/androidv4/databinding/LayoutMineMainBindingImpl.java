/*
 * Concrete binding for layout_mine_main. A static table maps each child view id to a slot number.
 * The public constructor walks the inflated tree and fills 42 slots, and the private constructor
 * casts those slots into the abstract parent's typed fields. The layout declares no variables or
 * expressions, so binding work is only dirty-flag bookkeeping: invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings just clears the flag. hasPendingBindings
 * reports that flag, so it returns true from construction until the first scheduled rebind runs.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class LayoutMineMainBindingImpl extends LayoutMineMainBinding  {

    /**
     * Null because no included layouts need their own bindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering starts at 1 and runs to 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name_other, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.tv_mine_name_other, 3);
        sViewsWithIds.put(R.id.ic_more, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.rl_head, 6);
        sViewsWithIds.put(R.id.head, 7);
        sViewsWithIds.put(R.id.border, 8);
        sViewsWithIds.put(R.id.iv_pk_reward_box, 9);
        sViewsWithIds.put(R.id.stv_live, 10);
        sViewsWithIds.put(R.id.ll_posts, 11);
        sViewsWithIds.put(R.id.tv_posts, 12);
        sViewsWithIds.put(R.id.ll_fans, 13);
        sViewsWithIds.put(R.id.fans, 14);
        sViewsWithIds.put(R.id.ll_follow, 15);
        sViewsWithIds.put(R.id.follow, 16);
        sViewsWithIds.put(R.id.ll_anchor, 17);
        sViewsWithIds.put(R.id.ll_store, 18);
        sViewsWithIds.put(R.id.tv_goods, 19);
        sViewsWithIds.put(R.id.layout_guard, 20);
        sViewsWithIds.put(R.id.layout_rank, 21);
        sViewsWithIds.put(R.id.tv_mine_level_anchor, 22);
        sViewsWithIds.put(R.id.tv_mine_level_user, 23);
        sViewsWithIds.put(R.id.stv_profile, 24);
        sViewsWithIds.put(R.id.ll_name, 25);
        sViewsWithIds.put(R.id.name, 26);
        sViewsWithIds.put(R.id.tv_uid, 27);
        sViewsWithIds.put(R.id.tv_sign, 28);
        sViewsWithIds.put(R.id.layout_tab_other, 29);
        sViewsWithIds.put(R.id.tv_message_other, 30);
        sViewsWithIds.put(R.id.stv_message_other, 31);
        sViewsWithIds.put(R.id.tv_mine_name_follow, 32);
        sViewsWithIds.put(R.id.stv_mine_name_follow, 33);
        sViewsWithIds.put(R.id.layout_private, 34);
        sViewsWithIds.put(R.id.iv_mine_private, 35);
        sViewsWithIds.put(R.id.tv_mine_private_title, 36);
        sViewsWithIds.put(R.id.tv_mine_private_content, 37);
        sViewsWithIds.put(R.id.rv_album, 38);
        sViewsWithIds.put(R.id.magic_indicator, 39);
        sViewsWithIds.put(R.id.pager, 40);
        sViewsWithIds.put(R.id.ic_add, 41);
    }

    public LayoutMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root's hierarchy once and puts each view whose id appears in
        // sViewsWithIds into its slot. The size 42 must therefore be one more than the highest
        // slot; a new id given slot 42 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private LayoutMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, appBarLayout comes first but reads slot 5, which sViewsWithIds gives to
        // R.id.app_bar_layout. Each cast throws ClassCastException if that view's type changes in
        // the layout while this list does not.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[40]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (com.coorchice.library.SuperTextView) bindings[33]
            , (com.coorchice.library.SuperTextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (com.brasabex.androidv4.widget.ScrollExpandTextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tag the root carried from inflation. setRootTag then links this binding to
        // the root view, so the binding can later be found from the view.
        this.layoutMineMainParent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled, even though there is
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also writes when the requested rebind
        // runs. Bit 0x1 is the only flag this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value and the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as accepted and nothing is
        // stored.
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
            // With no expressions, there are no view updates to apply. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
