/*
 * Typed binding for comm_room_title_below that exposes seven child views as final public fields.
 * These include a ConstraintLayout, two SuperTextView instances and the app's
 * SimpleMarqueeTextView. The static factories resolve the default component when none is given and
 * pass the layout id to ViewDataBinding, which builds the concrete subclass. The fields are set
 * once in the protected constructor and never reassigned.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.SimpleMarqueeTextView;
import com.coorchice.library.SuperTextView;

public abstract class CommRoomTitleBelowBinding extends ViewDataBinding {
  @NonNull
  public final View cVoteBg;

  @NonNull
  public final ConstraintLayout clTickets;

  @NonNull
  public final SuperTextView stvBorder;

  @NonNull
  public final SuperTextView stvVoteFinish;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SimpleMarqueeTextView tvVoteMsg;

  /**
   * Field types here must agree with the casts the subclass applies to its bindings array. cVoteBg
   * is typed only as View, so it exposes no widget-specific methods.
   */
  protected CommRoomTitleBelowBinding(Object _bindingComponent, View _root, int _localFieldCount, View cVoteBg, ConstraintLayout clTickets, SuperTextView stvBorder, SuperTextView stvVoteFinish, TextView textViewTime, TextView tvTime, SimpleMarqueeTextView tvVoteMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cVoteBg = cVoteBg;
    this.clTickets = clTickets;
    this.stvBorder = stvBorder;
    this.stvVoteFinish = stvVoteFinish;
    this.textViewTime = textViewTime;
    this.tvTime = tvTime;
    this.tvVoteMsg = tvVoteMsg;
  }

  @NonNull
  public static CommRoomTitleBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomTitleBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the view; the inflated view is reached from it through
    // getRoot.
    return ViewDataBinding.<CommRoomTitleBelowBinding>inflateInternal(inflater, R.layout.comm_room_title_below, root, attachToRoot, component);
  }

  @NonNull
  public static CommRoomTitleBelowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomTitleBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CommRoomTitleBelowBinding>inflateInternal(inflater, R.layout.comm_room_title_below, null, false, component);
  }

  @NonNull
  public static CommRoomTitleBelowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomTitleBelowBinding bind(@NonNull View view, @Nullable Object component) {
    // Inflates nothing; it maps a tree that was already inflated from this layout.
    return (CommRoomTitleBelowBinding)bind(component, view, R.layout.comm_room_title_below);
  }
}
