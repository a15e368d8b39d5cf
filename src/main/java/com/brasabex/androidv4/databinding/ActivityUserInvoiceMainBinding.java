/*
 * Holds typed, non-null handles to the views tagged in the activity_user_invoice_main layout:
 * ConstraintLayout sections, CardView containers, EditText inputs, LinearLayout blocks, a
 * RecyclerView, a SuperTextView, a SwitchButton and TextViews, plus nested bindings for included
 * layouts. Static factories inflate the layout or bind a view already inflated from it, all ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_user_invoice_main. The overloads without a component argument pass
 * DataBindingUtil's default component. No variables are declared, so callers work with the views
 * directly through these fields.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.SwitchButton;
import com.coorchice.library.SuperTextView;

public abstract class ActivityUserInvoiceMainBinding extends ViewDataBinding {
  /**
   * Each field is public and final and set once by the constructor; callers change the view it
   * points to, never the reference.
   */
  @NonNull
  public final ConstraintLayout clCarrier;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clInvoiceCompany;

  @NonNull
  public final ConstraintLayout clInvoiceContent;

  /**
   * The eight CardView fields share one type, so only their position in the constructor ties each
   * one to its view.
   */
  @NonNull
  public final CardView cvCarrier;

  @NonNull
  public final CardView cvCarrierPhone;

  @NonNull
  public final CardView cvCarrierVip;

  @NonNull
  public final CardView cvDefault;

  @NonNull
  public final CardView cvDonate;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final CardView cvSelect;

  /**
   * Text typed by the user is read from these EditTexts directly; this class declares no two-way
   * binding.
   */
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNumber;

  /**
   * Three fields of the same LayoutInvoiceItemBinding type, each a separate instance with its own
   * views, so changing one leaves the other two untouched.
   */
  @NonNull
  public final LayoutInvoiceItemBinding layoutCarrierPhone;

  @NonNull
  public final LayoutInvoiceItemBinding layoutCarrierVip;

  @NonNull
  public final LayoutInvoiceItemBinding layoutEditDonate;

  @NonNull
  public final LinearLayout layoutInvoiceCompany;

  @NonNull
  public final LinearLayout layoutInvoiceDonate;

  @NonNull
  public final LinearLayout layoutInvoicePersonal;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * A RecyclerView shows rows only after an adapter is set on it; this class sets none.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvConfirm;

  /**
   * Typed as the app's own SwitchButton widget from com.brasabex.androidv4.widget, so its extra
   * methods are callable without a cast.
   */
  @NonNull
  public final SwitchButton switchDefault;

  /**
   * Nested binding; the views of the included layout are reached through titleLayout, not through
   * this class.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvoiceHint;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Fields are assigned by position and types repeat (five ConstraintLayouts, eight CardViews,
   * three EditTexts, three LayoutInvoiceItemBindings, four LinearLayouts, eight TextViews), so a
   * misordered subclass call still compiles but wires the wrong views.
   */
  protected ActivityUserInvoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCarrier, ConstraintLayout clDefault, ConstraintLayout clEmail, ConstraintLayout clInvoiceCompany, ConstraintLayout clInvoiceContent, CardView cvCarrier, CardView cvCarrierPhone, CardView cvCarrierVip, CardView cvDefault, CardView cvDonate, CardView cvInfo, CardView cvList, CardView cvSelect, EditText etCompany, EditText etEmail, EditText etNumber, LayoutInvoiceItemBinding layoutCarrierPhone, LayoutInvoiceItemBinding layoutCarrierVip, LayoutInvoiceItemBinding layoutEditDonate, LinearLayout layoutInvoiceCompany, LinearLayout layoutInvoiceDonate, LinearLayout layoutInvoicePersonal, LinearLayout llSelect, RecyclerView rvList, SuperTextView stvConfirm, SwitchButton switchDefault, CommonTitleLayoutBinding titleLayout, TextView tvCarrier, TextView tvCompany, TextView tvDefault, TextView tvEmail, TextView tvInvoiceHint, TextView tvNumber, TextView tvPhoneHint, TextView tvVipHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCarrier = clCarrier;
    this.clDefault = clDefault;
    this.clEmail = clEmail;
    this.clInvoiceCompany = clInvoiceCompany;
    this.clInvoiceContent = clInvoiceContent;
    this.cvCarrier = cvCarrier;
    this.cvCarrierPhone = cvCarrierPhone;
    this.cvCarrierVip = cvCarrierVip;
    this.cvDefault = cvDefault;
    this.cvDonate = cvDonate;
    this.cvInfo = cvInfo;
    this.cvList = cvList;
    this.cvSelect = cvSelect;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.layoutCarrierPhone = layoutCarrierPhone;
    this.layoutCarrierVip = layoutCarrierVip;
    this.layoutEditDonate = layoutEditDonate;
    this.layoutInvoiceCompany = layoutInvoiceCompany;
    this.layoutInvoiceDonate = layoutInvoiceDonate;
    this.layoutInvoicePersonal = layoutInvoicePersonal;
    this.llSelect = llSelect;
    this.rvList = rvList;
    this.stvConfirm = stvConfirm;
    this.switchDefault = switchDefault;
    this.titleLayout = titleLayout;
    this.tvCarrier = tvCarrier;
    this.tvCompany = tvCompany;
    this.tvDefault = tvDefault;
    this.tvEmail = tvEmail;
    this.tvInvoiceHint = tvInvoiceHint;
    this.tvNumber = tvNumber;
    this.tvPhoneHint = tvPhoneHint;
    this.tvVipHint = tvVipHint;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to it.
   */
  @NonNull
  public static ActivityUserInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInvoiceMainBinding>inflateInternal(inflater, R.layout.activity_user_invoice_main, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets layout parameters only when a container adds it.
   */
  @NonNull
  public static ActivityUserInvoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInvoiceMainBinding>inflateInternal(inflater, R.layout.activity_user_invoice_main, null, false, component);
  }

  /**
   * view must be the root of an activity_user_invoice_main inflation for the returned binding and
   * the cast to match.
   */
  @NonNull
  public static ActivityUserInvoiceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInvoiceMainBinding)bind(component, view, R.layout.activity_user_invoice_main);
  }
}
