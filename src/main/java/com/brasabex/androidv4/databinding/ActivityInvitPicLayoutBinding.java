/*
 * Declares typed handles for the invite-picture layout, an ImageView and a nested title-bar
 * binding, with static helpers that inflate or bind R.layout.activity_invit_pic_layout. The
 * overloads without a component pass DataBindingUtil's default component and forward to the
 * versions that take one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityInvitPicLayoutBinding extends ViewDataBinding {
     /**
      * Final and set once by the constructor, so the handle stays non-null for the life of the
      * binding.
      */
     @NonNull
     public final ImageView invitPic;

     /**
      * A nested binding for the included title layout, not a plain View.
      */
     @NonNull
     public final CommLivesTitleBinding title;

    /**
     * index is the observed local-field count, and the subclass supplies the image and then the
     * title binding.
     */
    protected ActivityInvitPicLayoutBinding(
        @Nullable Object bindingComponent, @NonNull View root, 
        int index, @NonNull ImageView invitPic     , @NonNull CommLivesTitleBinding title
    ) {
        super(bindingComponent, root, index);
            this.invitPic = invitPic;
            this.title = title;
    }

    /**
     * root may be null; attachToRoot decides whether the inflated tree is added to it.
     */
    public static ActivityInvitPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so only activity_invit_pic_layout yields this type.
        return ViewDataBinding.<ActivityInvitPicLayoutBinding>inflateInternal(inflater, R.layout.activity_invit_pic_layout, root, attachToRoot, component);
    }
    public static ActivityInvitPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied.
        return ViewDataBinding.<ActivityInvitPicLayoutBinding>inflateInternal(inflater, R.layout.activity_invit_pic_layout, null, false, component);
    }
    public static ActivityInvitPicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the given view came from activity_invit_pic_layout; the cast fails otherwise.
        return (ActivityInvitPicLayoutBinding)bind(component, view, R.layout.activity_invit_pic_layout);
    }

  }
