/*
 * Binds the spinner layout: a FrameLayout root wrapping a single JSpinner. inflate creates the
 * root and passes it to bind, which requires the spinner by ID and returns a holder exposing both
 * the frame and the spinner.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.JSpinner;
import com.priredor.jwidgets.R;

public final class LayoutJspinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JSpinner jspinner;

  private LayoutJspinnerBinding(@NonNull FrameLayout rootView, @NonNull JSpinner jspinner) {
    this.rootView = rootView;
    this.jspinner = jspinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the frame. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_jspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJspinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jspinner;
      JSpinner jspinner = rootView.findViewById(id);
      if (jspinner == null) {
        break missingId;
      }

      return new LayoutJspinnerBinding((FrameLayout) rootView, jspinner);
    }
    // Reached only when the spinner is absent. getResourceName turns the int ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
