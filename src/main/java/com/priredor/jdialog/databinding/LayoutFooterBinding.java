/*
 * Gives typed access to the layout_footer layout, a LinearLayout root holding a no button and a
 * yes button. inflate creates the tree and hands it to bind, which finds both buttons by ID and
 * reuses the root itself as layoutDialogFooterId, so that field and getRoot return the same view.
 * If either button is missing, bind throws a NullPointerException naming its resource ID.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoBt;

  @NonNull
  public final Button dialogYesBt;

  @NonNull
  public final LinearLayout layoutDialogFooterId;

  private LayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull Button dialogNoBt,
      @NonNull Button dialogYesBt, @NonNull LinearLayout layoutDialogFooterId) {
    this.rootView = rootView;
    this.dialogNoBt = dialogNoBt;
    this.dialogYesBt = dialogYesBt;
    this.layoutDialogFooterId = layoutDialogFooterId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; with attachToParent true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    int id;
    // The no button is looked up before the yes button; id keeps the last ID tried, so the throw
    // below names whichever lookup returned null.
    missingId: {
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

      // The footer container is the root itself, so it is cast rather than searched for; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutDialogFooterId = (LinearLayout) rootView;

      return new LayoutFooterBinding((LinearLayout) rootView, dialogNoBt, dialogYesBt,
          layoutDialogFooterId);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // identifies the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
