/*
 * Gives typed access to the type_time_picker layout, whose root is a TimePicker. inflate creates
 * the tree, attaches it only when requested, and hands it to bind, which casts the root and stores
 * the same object as both rootView and dialogTimePicker.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class TypeTimePickerBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  @NonNull
  public final TimePicker dialogTimePicker;

  private TypeTimePickerBinding(@NonNull TimePicker rootView,
      @NonNull TimePicker dialogTimePicker) {
    this.rootView = rootView;
    this.dialogTimePicker = dialogTimePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.type_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeTimePickerBinding bind(@NonNull View rootView) {
    // bind makes no lookups that would dereference rootView, and casting null succeeds, so without
    // this check a null root would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The picker is the root itself; a root that is not a TimePicker fails here with
    // ClassCastException.
    TimePicker dialogTimePicker = (TimePicker) rootView;

    return new TypeTimePickerBinding((TimePicker) rootView, dialogTimePicker);
  }
}
