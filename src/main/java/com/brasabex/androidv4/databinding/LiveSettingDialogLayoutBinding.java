/*
 * Exposes twenty id-tagged views of live_setting_dialog_layout as public final fields: a button, a
 * card, an image, four EditTexts, six RelativeLayouts, six TextViews and a plain View. It builds
 * the binding either by inflating that layout or by binding to a view that already holds it. The
 * short overloads fetch DataBindingUtil's default component and forward to the deprecated ones,
 * which call the ViewDataBinding helpers with R.layout.live_setting_dialog_layout. The protected
 * constructor runs only from a subclass that has already located every view, and it assigns each
 * field once.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class LiveSettingDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIn;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final EditText editTextLiveTitle;

  @NonNull
  public final EditText editTextShowTitle;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final EditText etShowLink;

  @NonNull
  public final ImageView ivCavter;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line1;

  /**
   * A TextView, unlike line1, which is a plain View.
   */
  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlShowLink;

  @NonNull
  public final RelativeLayout rlShowTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical field order, and each is stored in the field of the same
   * name. A subclass must pass them in exactly this order. The six RelativeLayouts, six TextViews
   * and four EditTexts share types, so a swap between two of them would still compile but would
   * wire the wrong view.
   */
  protected LiveSettingDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnIn, CardView cardImage, EditText editTextLiveTitle,
      EditText editTextShowTitle, EditText etNotice, EditText etShowLink, ImageView ivCavter,
      View line1, TextView line2, RelativeLayout rlInfo, RelativeLayout rlInput,
      RelativeLayout rlNotice, RelativeLayout rlShowLink, RelativeLayout rlShowTitle,
      RelativeLayout rlTitle, TextView tv1, TextView tv2, TextView tv3, TextView tvEdit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIn = btnIn;
    this.cardImage = cardImage;
    this.editTextLiveTitle = editTextLiveTitle;
    this.editTextShowTitle = editTextShowTitle;
    this.etNotice = etNotice;
    this.etShowLink = etShowLink;
    this.ivCavter = ivCavter;
    this.line1 = line1;
    this.line2 = line2;
    this.rlInfo = rlInfo;
    this.rlInput = rlInput;
    this.rlNotice = rlNotice;
    this.rlShowLink = rlShowLink;
    this.rlShowTitle = rlShowTitle;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LiveSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null; the layout has no binding adapters of its own
    // that would need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<LiveSettingDialogLayoutBinding>inflateInternal(inflater, R.layout.live_setting_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params until it is added
    // somewhere.
    return ViewDataBinding.<LiveSettingDialogLayoutBinding>inflateInternal(inflater, R.layout.live_setting_dialog_layout, null, false, component);
  }

  public static LiveSettingDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveSettingDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding for an already inflated view, and the cast narrows the
    // library's generic result.
    return (LiveSettingDialogLayoutBinding)bind(component, view, R.layout.live_setting_dialog_layout);
  }
}
