/*
 * Holds typed references to the address detail form: edit texts, text views and plain views for
 * name, phone, email, sign and address, plus two constraint sections, two switches, two
 * SuperTextViews and a nested title binding. All static inflate and bind overloads end on
 * R.layout.activity_address_detail, with the shorter forms adding DataBindingUtil's default
 * component. The constructor stores each reference a concrete subclass passes in.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.SwitchButton;

public abstract class ActivityAddressDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCvs;

  /**
   * The binding only exposes these EditTexts; it reads and writes none of their text.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ImageView ivAddressNext;

  @NonNull
  public final ImageView ivCvsNext;

  /**
   * Typed as SuperTextView from com.coorchice.library, so its own API is available without a cast.
   */
  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final SuperTextView stvCvsHint;

  /**
   * Typed as the app's own SwitchButton widget, not a framework switch.
   */
  @NonNull
  public final SwitchButton swPreinstallDelivery;

  @NonNull
  public final SwitchButton swPreinstallReturn;

  /**
   * A nested binding for an included title layout, not a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCvsDetail;

  @NonNull
  public final TextView tvCvsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPreinstallDelivery;

  @NonNull
  public final TextView tvPreinstallReturn;

  @NonNull
  public final TextView tvSign;

  /**
   * Plain View fields with no widget type; only View methods apply without a cast.
   */
  @NonNull
  public final View vAddress;

  @NonNull
  public final View vAddressDetail;

  @NonNull
  public final View vEmail;

  @NonNull
  public final View vName;

  @NonNull
  public final View vPhone;

  @NonNull
  public final View vSign;

  /**
   * Twenty-nine references, in the same order as the field declarations; a subclass that swaps two
   * of the same type, such as two EditTexts, would still compile but store the wrong view.
   */
  protected ActivityAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clCvs, EditText etAddress,
      EditText etAddressDetail, EditText etEmail, EditText etName, EditText etPhone,
      EditText etSign, ImageView ivAddressNext, ImageView ivCvsNext, SuperTextView stvConfirm,
      SuperTextView stvCvsHint, SwitchButton swPreinstallDelivery, SwitchButton swPreinstallReturn,
      CommonTitleLayoutBinding titleLayout, TextView tvAddress, TextView tvCvsDetail,
      TextView tvCvsName, TextView tvName, TextView tvPhone, TextView tvPreinstallDelivery,
      TextView tvPreinstallReturn, TextView tvSign, View vAddress, View vAddressDetail, View vEmail,
      View vName, View vPhone, View vSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clCvs = clCvs;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSign = etSign;
    this.ivAddressNext = ivAddressNext;
    this.ivCvsNext = ivCvsNext;
    this.stvConfirm = stvConfirm;
    this.stvCvsHint = stvCvsHint;
    this.swPreinstallDelivery = swPreinstallDelivery;
    this.swPreinstallReturn = swPreinstallReturn;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvCvsDetail = tvCvsDetail;
    this.tvCvsName = tvCvsName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPreinstallDelivery = tvPreinstallDelivery;
    this.tvPreinstallReturn = tvPreinstallReturn;
    this.tvSign = tvSign;
    this.vAddress = vAddress;
    this.vAddressDetail = vAddressDetail;
    this.vEmail = vEmail;
    this.vName = vName;
    this.vPhone = vPhone;
    this.vSign = vSign;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressDetailBinding>inflateInternal(inflater, R.layout.activity_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout parameters apply and nothing is attached.
    return ViewDataBinding.<ActivityAddressDetailBinding>inflateInternal(inflater, R.layout.activity_address_detail, null, false, component);
  }

  public static ActivityAddressDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of activity_address_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this binding type.
    return (ActivityAddressDetailBinding)bind(component, view, R.layout.activity_address_detail);
  }
}
