/*
 * Exposes typed references to every identified view of the activity_edit_infor layout: a
 * CircleImageView, two EditTexts, a SuperTextView, four TextViews and an included title binding.
 * Static entry points inflate the layout or wrap an existing view by handing the layout id to the
 * data-binding runtime, which builds the concrete subclass and fills the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditInforBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final SuperTextView stvUid;

  /**
   * Binding for the included common_title_layout rather than a View, so its inner views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCopyUid;

  @NonNull
  public final TextView tvNameSize;

  @NonNull
  public final TextView tvSignSize;

  @NonNull
  public final TextView tvUpdateHeadImg;

  /**
   * Arguments arrive in alphabetical order of field name, so a subclass must pass each looked-up
   * view in that position; _localFieldCount is the number of observed fields it tracks.
   */
  protected ActivityEditInforBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civHead, EditText etName, EditText etSign, SuperTextView stvUid, CommonTitleLayoutBinding titleLayout, TextView tvCopyUid, TextView tvNameSize, TextView tvSignSize, TextView tvUpdateHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.etName = etName;
    this.etSign = etSign;
    this.stvUid = stvUid;
    this.titleLayout = titleLayout;
    this.tvCopyUid = tvCopyUid;
    this.tvNameSize = tvNameSize;
    this.tvSignSize = tvSignSize;
    this.tvUpdateHeadImg = tvUpdateHeadImg;
  }

  @NonNull
  public static ActivityEditInforBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInforBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInforBinding>inflateInternal(inflater, R.layout.activity_edit_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInforBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root without parent layout params and
    // leaves it unattached.
    return ViewDataBinding.<ActivityEditInforBinding>inflateInternal(inflater, R.layout.activity_edit_infor, null, false, component);
  }

  @NonNull
  public static ActivityEditInforBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInforBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id over an already inflated view; the cast
    // narrows the runtime's result.
    return (ActivityEditInforBinding)bind(component, view, R.layout.activity_edit_infor);
  }
}
