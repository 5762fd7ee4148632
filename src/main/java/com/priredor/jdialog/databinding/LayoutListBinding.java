/*
 * Gives typed access to the layout_list layout, whose root is a MaxHeightRecyclerView. inflate
 * creates the tree, attaches it only when asked, and hands it to bind, which casts the root and
 * stores the same object as both rootView and listRv without any child lookups.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;
import com.priredor.jdialog.list.MaxHeightRecyclerView;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final MaxHeightRecyclerView rootView;

  @NonNull
  public final MaxHeightRecyclerView listRv;

  private LayoutListBinding(@NonNull MaxHeightRecyclerView rootView,
      @NonNull MaxHeightRecyclerView listRv) {
    this.rootView = rootView;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public MaxHeightRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // bind makes no findViewById call that would dereference rootView, and casting null succeeds,
    // so without this check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    MaxHeightRecyclerView listRv = (MaxHeightRecyclerView) rootView;

    return new LayoutListBinding((MaxHeightRecyclerView) rootView, listRv);
  }
}
