/*
 * Gives typed access to the bottom menu layout's recycler view and indicator view. The inflate
 * overloads load the layout and hand its root to bind, which finds both children by ID and either
 * returns a binding holding them or throws NullPointerException naming the first missing ID. The
 * root must be a RelativeLayout for the cast in bind to succeed.
 */
package com.priredor.jmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.priredor.jmenu.R;

public final class BottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomMenuRv;

  @NonNull
  public final View indicatorView;

  private BottomMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bottomMenuRv, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.bottomMenuRv = bottomMenuRv;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, but returns the
    // layout's own root, which bind needs; attaching happens afterwards, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // shared throw below reports exactly that view.
    missingId: {
      id = R.id.bottom_menu_rv;
      RecyclerView bottomMenuRv = rootView.findViewById(id);
      if (bottomMenuRv == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      return new BottomMenuLayoutBinding((RelativeLayout) rootView, bottomMenuRv, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
