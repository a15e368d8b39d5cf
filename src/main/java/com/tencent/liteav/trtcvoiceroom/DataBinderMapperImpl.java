/*
 * This module's mapper: the two voice-room layouts, each checked by its root tag as in the app's mapper.
 */
package com.tencent.liteav.trtcvoiceroom;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.trtcvoiceroom.databinding.TrtcvoiceroomActivityMainBindingImpl;
import com.tencent.liteav.trtcvoiceroom.databinding.TrtcvoiceroomDialogSeatControllerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Returns null for layouts this module does not own, so they are rejected before any tag
    // check.
    if (layoutId != R.layout.trtcvoiceroom_activity_main
        && layoutId != R.layout.trtcvoiceroom_dialog_seat_controller) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      // Data binding marks each binding root with a layout tag, so a view without one cannot be
      // matched.
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.trtcvoiceroom_activity_main) {
      // The "_0" tag must match exactly. Any other tag throws and names what was received.
      if ("layout/trtcvoiceroom_activity_main_0".equals(tag)) {
        return new TrtcvoiceroomActivityMainBindingImpl(mBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for trtcvoiceroom_activity_main is invalid. Received: " + tag);
    }
    // This is reached only for the seat controller layout.
    if ("layout/trtcvoiceroom_dialog_seat_controller_0".equals(tag)) {
      return new TrtcvoiceroomDialogSeatControllerBindingImpl(mBindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for trtcvoiceroom_dialog_seat_controller is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Returns null for every layout here, so none of these layouts is bound from a multi-root
    // array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/trtcvoiceroom_activity_main_0".equals(tag)) {
      return R.layout.trtcvoiceroom_activity_main;
    }
    if ("layout/trtcvoiceroom_dialog_seat_controller_0".equals(tag)) {
      return R.layout.trtcvoiceroom_dialog_seat_controller;
    }
    // Returns 0 for any tag not from these two layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known here, because these layouts declare no variables.
    return localId == 0 ? "_all" : null;
  }
}
