/*
 * Gives typed access to every view of the layout_base dialog layout: a header with icon and title,
 * a content container, a footer with yes and no buttons, and a progress bar. inflate creates the
 * tree and hands it to bind, which looks up ten views by ID in a fixed order and builds the
 * instance only if all of them are found. A missing view ends in a NullPointerException that names
 * the resource ID that failed, so a successfully built binding has every public field non-null.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView dialogHeaderIcon;

  @NonNull
  public final TextView dialogHeaderTitle;

  @NonNull
  public final Button dialogNoBt;

  @NonNull
  public final Button dialogYesBt;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout layoutDialogFooterLl;

  @NonNull
  public final LinearLayout layoutDialogHeaderLl;

  @NonNull
  public final ProgressBar loadingPb;

  private LayoutBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogContent,
      @NonNull ImageView dialogHeaderIcon, @NonNull TextView dialogHeaderTitle,
      @NonNull Button dialogNoBt, @NonNull Button dialogYesBt, @NonNull RelativeLayout headerRl,
      @NonNull View headerView, @NonNull LinearLayout layoutDialogFooterLl,
      @NonNull LinearLayout layoutDialogHeaderLl, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogHeaderIcon = dialogHeaderIcon;
    this.dialogHeaderTitle = dialogHeaderTitle;
    this.dialogNoBt = dialogNoBt;
    this.dialogYesBt = dialogYesBt;
    this.headerRl = headerRl;
    this.headerView = headerView;
    this.layoutDialogFooterLl = layoutDialogFooterLl;
    this.layoutDialogHeaderLl = layoutDialogHeaderLl;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment is done by
    // hand below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(com.priredor.jdialog.R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup so that, after a break out of the block, the error
    // message can name the view that was absent.
    int id;
    // Each findViewById searches the whole subtree under rootView; the first null result jumps
    // past the return to the throw, so later IDs are never checked. Example: if dialog_yes_bt is
    // absent, the three earlier lookups succeed, id still holds R.id.dialog_yes_bt at the break,
    // and the message names that ID.
    missingId: {
      id = R.id.dialog_content;
      LinearLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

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

      id = R.id.dialog_no_bt;
      Button dialogNoBt = rootView.findViewById(id);
      if (dialogNoBt == null) {
        break missingId;
      }

      id = R.id.dialog_yes_bt;
      Button dialogYesBt = rootView.findViewById(id);
      if (dialogYesBt == null) {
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

      id = R.id.layout_dialog_footer_ll;
      LinearLayout layoutDialogFooterLl = rootView.findViewById(id);
      if (layoutDialogFooterLl == null) {
        break missingId;
      }

      id = R.id.layout_dialog_header_ll;
      LinearLayout layoutDialogHeaderLl = rootView.findViewById(id);
      if (layoutDialogHeaderLl == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found, so a root of
      // another type fails here with ClassCastException rather than with the missing-view message.
      return new LayoutBaseBinding((LinearLayout) rootView, dialogContent, dialogHeaderIcon,
          dialogHeaderTitle, dialogNoBt, dialogYesBt, headerRl, headerView, layoutDialogFooterLl,
          layoutDialogHeaderLl, loadingPb);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
