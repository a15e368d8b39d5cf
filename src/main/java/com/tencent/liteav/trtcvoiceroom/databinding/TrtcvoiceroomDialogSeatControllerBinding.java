/*
 * Gives typed access to the four id'd views of trtcvoiceroom_dialog_seat_controller: the round
 * head image, two SuperTextView buttons and the name text. They are final non-null fields that the
 * constructor sets once from the concrete binding. The static inflate overloads create the layout,
 * and the bind overloads wrap a view that already exists. Both fall back to the default binding
 * component when none is passed.
 */
package com.tencent.liteav.trtcvoiceroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.tencent.liteav.trtcvoiceroom.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TrtcvoiceroomDialogSeatControllerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final SuperTextView stvBtn1;

  @NonNull
  public final SuperTextView stvBtn2;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments arrive in the order the concrete binding casts them. _localFieldCount is its count
   * of observed fields.
   */
  protected TrtcvoiceroomDialogSeatControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civHead, SuperTextView stvBtn1, SuperTextView stvBtn2, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.stvBtn1 = stvBtn1;
    this.stvBtn2 = stvBtn2;
    this.tvName = tvName;
  }

  @NonNull
  public static TrtcvoiceroomDialogSeatControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomDialogSeatControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<TrtcvoiceroomDialogSeatControllerBinding>inflateInternal(inflater, R.layout.trtcvoiceroom_dialog_seat_controller, root, attachToRoot, component);
  }

  @NonNull
  public static TrtcvoiceroomDialogSeatControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomDialogSeatControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<TrtcvoiceroomDialogSeatControllerBinding>inflateInternal(inflater, R.layout.trtcvoiceroom_dialog_seat_controller, null, false, component);
  }

  @NonNull
  public static TrtcvoiceroomDialogSeatControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomDialogSeatControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through the DataBinderMapper, which throws on a root whose layout tag does not
    // match.
    return (TrtcvoiceroomDialogSeatControllerBinding)bind(component, view, R.layout.trtcvoiceroom_dialog_seat_controller);
  }
}
