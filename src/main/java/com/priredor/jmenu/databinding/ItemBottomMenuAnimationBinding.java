/*
 * Gives typed access to a bottom menu item's image and title views. inflate loads the item layout
 * and calls bind, which looks up the image first and then the title; the first one not found stops
 * the lookup, and its resource name goes into a NullPointerException. The root is cast to
 * RelativeLayout, so any other root type throws ClassCastException.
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

public final class ItemBottomMenuAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuItemImageIv;

  @NonNull
  public final TextView menuItemTitleTv;

  private ItemBottomMenuAnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuItemImageIv, @NonNull TextView menuItemTitleTv) {
    this.rootView = rootView;
    this.menuItemImageIv = menuItemImageIv;
    this.menuItemTitleTv = menuItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMenuAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMenuAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params while returning the
    // root itself; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_bottom_menu_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMenuAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      return new ItemBottomMenuAnimationBinding((RelativeLayout) rootView, menuItemImageIv, menuItemTitleTv);
    }
    // getResourceName turns the integer ID left by the failed lookup into a readable name, for
    // example one ending in menu_item_title_tv when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
