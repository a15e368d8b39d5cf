/*
 * Provides typed, non-null references to five views of dialog_poke_me: a CircleImageView, a
 * RecyclerView, a SuperTextView and two TextViews. The inflate overloads create that layout via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() along. The views arrive through the
 * protected constructor, which only stores them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogPokeMeBinding extends ViewDataBinding {
  /**
   * This is the de.hdodenhof library's CircleImageView.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPoke;

  @NonNull
  public final SuperTextView stvBorder;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  /**
   * Arguments follow field order, which differs from the layout's slot order, so a subclass must
   * pass each view in its matching position.
   */
  protected DialogPokeMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHead, RecyclerView rvPoke, SuperTextView stvBorder, TextView tvNickname,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.rvPoke = rvPoke;
    this.stvBorder = stvBorder;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPokeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPokeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPokeMeBinding>inflateInternal(inflater, R.layout.dialog_poke_me, root, attachToParent, component);
  }

  @NonNull
  public static DialogPokeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPokeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, leaving the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogPokeMeBinding>inflateInternal(inflater, R.layout.dialog_poke_me, null, false, component);
  }

  public static DialogPokeMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPokeMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPokeMeBinding)bind(component, view, R.layout.dialog_poke_me);
  }
}
