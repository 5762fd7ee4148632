/*
 * Gives typed access to the layout_header layout: a LinearLayout root containing an icon, a title,
 * a RelativeLayout and a further view. inflate creates the tree and passes it to bind, which looks
 * up the four children by ID in a fixed order and reuses the root itself as layoutDialogHeaderId.
 * The binding is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first ID it could not find, so the public fields of a
 * constructed binding are never null.
 */
package com.priredor.jdialog.databinding;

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

import com.priredor.jdialog.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogHeaderIcon;

  @NonNull
  public final TextView dialogHeaderTitle;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout layoutDialogHeaderId;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogHeaderIcon,
      @NonNull TextView dialogHeaderTitle, @NonNull RelativeLayout headerRl,
      @NonNull View headerView, @NonNull LinearLayout layoutDialogHeaderId) {
    this.rootView = rootView;
    this.dialogHeaderIcon = dialogHeaderIcon;
    this.dialogHeaderTitle = dialogHeaderTitle;
    this.headerRl = headerRl;
    this.headerView = headerView;
    this.layoutDialogHeaderId = layoutDialogHeaderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attachment happens below only
    // when requested, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, header_rl, header_view, and the first null stops the rest. Example:
    // if header_rl is missing, icon and title are found, id equals R.id.header_rl at the break,
    // and the thrown message names header_rl while header_view is never checked.
    missingId: {
      id = R.id.dialog_header_icon;
      ImageView dialogHeaderIcon = rootView.findViewById(id);
      if (dialogHeaderIcon == null) {
        break missingId;
      }

      id = R.id.dialog_header_title;
      TextView dialogHeaderTitle = rootView.findViewById(id);
      if (dialogHeaderTitle == null) {
        break missingId;
      }

      id = R.id.header_rl;
      RelativeLayout headerRl = rootView.findViewById(id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The header container is the root, so it is cast instead of looked up; a root that is not a
      // LinearLayout fails here with ClassCastException after all four lookups succeed.
      LinearLayout layoutDialogHeaderId = (LinearLayout) rootView;

      return new LayoutHeaderBinding((LinearLayout) rootView, dialogHeaderIcon, dialogHeaderTitle,
          headerRl, headerView, layoutDialogHeaderId);
    }
    // Converts the failing numeric ID to its resource name so the exception text points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
