package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class UserHomePageListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView recycleList;

  protected UserHomePageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NullDataLayoutBinding nullView, RecyclerView recycleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.recycleList = recycleList;
  }

  @NonNull
  public static UserHomePageListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomePageListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomePageListFragmentBinding>inflateInternal(inflater, R.layout.user_home_page_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserHomePageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomePageListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserHomePageListFragmentBinding>inflateInternal(inflater, R.layout.user_home_page_list_fragment, null, false, component);
  }

  @NonNull
  public static UserHomePageListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomePageListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserHomePageListFragmentBinding)bind(component, view, R.layout.user_home_page_list_fragment);
  }
}
