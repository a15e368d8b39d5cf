/*
 * Declares typed handles for the invite-edit layout: an InviteEditView, two TextViews and a nested
 * title-bar binding. Static helpers inflate or bind R.layout.activity_invite_edit, and the
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * versions that take one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.InviteEditView;

public abstract class ActivityInviteEditBinding extends ViewDataBinding {
     /**
      * A custom view type, so the layout must declare this exact class for the subclass cast to
      * succeed.
      */
     @NonNull
     public final InviteEditView inviteEdit;

     @NonNull
     public final TextView inviteText;

     /**
      * rl1 is the included title binding, not a view; its widgets are reached through it.
      */
     @NonNull
     public final CommLivesTitleBinding rl1;

     @NonNull
     public final TextView tvText;

    /**
     * index is the observed local-field count, and the handles arrive in parameter order from the
     * subclass.
     */
    protected ActivityInviteEditBinding(
        @Nullable Object bindingComponent, @NonNull View root, 
        int index, @NonNull InviteEditView inviteEdit     , @NonNull TextView inviteText     , 
        @NonNull CommLivesTitleBinding rl1     , @NonNull TextView tvText
    ) {
        super(bindingComponent, root, index);
            this.inviteEdit = inviteEdit;
            this.inviteText = inviteText;
            this.rl1 = rl1;
            this.tvText = tvText;
    }

    /**
     * root may be null; attachToRoot decides whether the result is added to it.
     */
    public static ActivityInviteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so only activity_invite_edit can produce this binding type.
        return ViewDataBinding.<ActivityInviteEditBinding>inflateInternal(inflater, R.layout.activity_invite_edit, root, attachToRoot, component);
    }
    public static ActivityInviteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied.
        return ViewDataBinding.<ActivityInviteEditBinding>inflateInternal(inflater, R.layout.activity_invite_edit, null, false, component);
    }
    public static ActivityInviteEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes activity_invite_edit was its source.
        return (ActivityInviteEditBinding)bind(component, view, R.layout.activity_invite_edit);
    }

  }
