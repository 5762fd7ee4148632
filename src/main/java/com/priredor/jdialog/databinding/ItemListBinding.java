/*
 * Gives typed access to the item_list layout, whose root is a single TextView. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and then passes it to
 * bind. bind casts that root and stores the same object as both rootView and itemListTv.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemListTv;

  private ItemListBinding(@NonNull TextView rootView, @NonNull TextView itemListTv) {
    this.rootView = rootView;
    this.itemListTv = itemListTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout params
    // during inflation while attachToParent alone decides attachment; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(com.priredor.jdialog.R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so no findViewById lookup is made; a root that is not a
    // TextView fails here with ClassCastException.
    TextView itemListTv = (TextView) rootView;

    return new ItemListBinding((TextView) rootView, itemListTv);
  }
}
