/*
 * Binds the submenu item layout: a LinearLayout root with a label and an image. Inflation goes
 * through bind, which checks each required child by id in turn and throws with the resource name
 * of the first one missing. The finished binding exposes the two children as final fields and the
 * root through getRoot.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class ItemSubmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSubmenuTv;

  @NonNull
  public final ImageView submenuIv;

  private ItemSubmenuBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSubmenuTv,
      @NonNull ImageView submenuIv) {
    this.rootView = rootView;
    this.itemSubmenuTv = itemSubmenuTv;
    this.submenuIv = submenuIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The text view is checked first. If only the image is missing, id is R.id.submenu_iv when the
    // block is left, and that name goes into the message.
    missingId: {
      id = R.id.item_submenu_tv;
      TextView itemSubmenuTv = rootView.findViewById(id);
      if (itemSubmenuTv == null) {
        break missingId;
      }

      id = R.id.submenu_iv;
      ImageView submenuIv = rootView.findViewById(id);
      if (submenuIv == null) {
        break missingId;
      }

      return new ItemSubmenuBinding((LinearLayout) rootView, itemSubmenuTv, submenuIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
