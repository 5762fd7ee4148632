/*
 * Exposes the views of one item_right_toolbar row, an image, a text view and an inner LinearLayout
 * inside a RelativeLayout root, through typed fields. inflate creates the layout without attaching
 * it, adds it to the parent only when asked, and passes it to bind. bind checks the three children
 * in order: image, inner layout, text. It stops at the first one missing and throws a
 * NullPointerException naming that id. All three fields are therefore non-null on any binding that
 * is returned.
 */
package com.priredor.splittoolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.splittoolbar.R;

public final class ItemRightToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemToolbarIv;

  /**
   * Found by id like the other children, so it may be nested anywhere under the root.
   */
  @NonNull
  public final LinearLayout itemToolbarLayout;

  @NonNull
  public final TextView itemToolbarTv;

  private ItemRightToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemToolbarIv,
      @NonNull LinearLayout itemToolbarLayout, @NonNull TextView itemToolbarTv) {
    this.rootView = rootView;
    this.itemToolbarIv = itemToolbarIv;
    this.itemToolbarLayout = itemToolbarLayout;
    this.itemToolbarTv = itemToolbarTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row stays detached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the item's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_right_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.item_toolbar_iv;
      ImageView itemToolbarIv = rootView.findViewById(id);
      if (itemToolbarIv == null) {
        break missingId;
      }

      id = R.id.item_toolbar_layout;
      LinearLayout itemToolbarLayout = rootView.findViewById(id);
      if (itemToolbarLayout == null) {
        break missingId;
      }

      // If both the inner layout and the text view were absent, only the inner layout would be
      // reported, because the checks stop at the first missing view.
      id = R.id.item_toolbar_tv;
      TextView itemToolbarTv = rootView.findViewById(id);
      if (itemToolbarTv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemRightToolbarBinding((RelativeLayout) rootView, itemToolbarIv, itemToolbarLayout,
          itemToolbarTv);
    }
    // getResourceName gives the full package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
