/*
 * Builds the activity_play_record binding by mapping the inflated tree into fourteen slots and
 * passing thirteen of them to the parent constructor as typed views. The layout has no includes,
 * variables or observed fields, so onFieldChange always returns false and executeBindings does
 * nothing beyond clearing the dirty flags. invalidateAll marks the binding dirty and asks for a
 * rebind. hasPendingBindings just tests whether those flags are non-zero.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityPlayRecordBindingImpl extends ActivityPlayRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example,
        // surface_view1 maps to slot 11, which is cast to the player view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_circle_image_view, 1);
        sViewsWithIds.put(R.id.info_relative_layout, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_dianzan, 4);
        sViewsWithIds.put(R.id.iv_gift, 5);
        sViewsWithIds.put(R.id.iv_loding, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.play_image_button, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.relative_top, 10);
        sViewsWithIds.put(R.id.surface_view1, 11);
        sViewsWithIds.put(R.id.title_text_view, 12);
        sViewsWithIds.put(R.id.tv_like_count, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length is 14: slot 0 is the root ConstraintLayout, and slots 1 to 13 are the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPlayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (io.vellenor.videoplayer.MyExoPlayerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only dirty bit used here; hasPendingBindings stays true from this
                // call until the next executeBindings.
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

    /**
     * Nothing to bind for this layout, so a rebind reduces to clearing the dirty flags under the
     * same lock that invalidateAll uses.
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
