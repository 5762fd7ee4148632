/*
 * Gives typed access to the five child views of a side menu item: separator, horizontal and
 * vertical indicators, image and title. inflate loads the item layout, optionally adds it to a
 * parent and calls bind. bind looks the children up by ID in a fixed order and builds the binding
 * only when all five are found; otherwise it throws NullPointerException with the resource name of
 * the first missing one.
 */
package com.priredor.jmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.priredor.jmenu.R;

public final class ItemSideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundSeparatorView;

  @NonNull
  public final View horizontalIndicator;

  @NonNull
  public final ImageView menuItemImageIv;

  @NonNull
  public final TextView menuItemTitleTv;

  @NonNull
  public final View verticalIndicator;

  private ItemSideMenuBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundSeparatorView, @NonNull View horizontalIndicator, @NonNull ImageView menuItemImageIv, @NonNull TextView menuItemTitleTv, @NonNull View verticalIndicator) {
    this.rootView = rootView;
    this.backgroundSeparatorView = backgroundSeparatorView;
    this.horizontalIndicator = horizontalIndicator;
    this.menuItemImageIv = menuItemImageIv;
    this.menuItemTitleTv = menuItemTitleTv;
    this.verticalIndicator = verticalIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order and stop at the first miss: if both the horizontal indicator and
    // the title are absent, the message names horizontal_indicator, since id still holds that ID
    // when the block is left.
    missingId: {
      id = R.id.background_separator_view;
      View backgroundSeparatorView = rootView.findViewById(id);
      if (backgroundSeparatorView == null) {
        break missingId;
      }

      id = R.id.horizontal_indicator;
      View horizontalIndicator = rootView.findViewById(id);
      if (horizontalIndicator == null) {
        break missingId;
      }

      id = R.id.menu_item_image_iv;
      ImageView menuItemImageIv = rootView.findViewById(id);
      if (menuItemImageIv == null) {
        break missingId;
      }

      id = R.id.menu_item_title_tv;
      TextView menuItemTitleTv = rootView.findViewById(id);
      if (menuItemTitleTv == null) {
        break missingId;
      }

      id = R.id.vertical_indicator;
      View verticalIndicator = rootView.findViewById(id);
      if (verticalIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a different root type
      // throws ClassCastException here.
      return new ItemSideMenuBinding((RelativeLayout) rootView, backgroundSeparatorView, horizontalIndicator, menuItemImageIv, menuItemTitleTv, verticalIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
