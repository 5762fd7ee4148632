/*
 * Binds the text field layout, whose root is a JTextInputLayout holding a TextInputEditText.
 * inflate builds the root and passes it to bind, which requires the edit text by ID. The returned
 * holder's jtextInputLayout and getRoot are the same view, so changes through either one affect a
 * single widget.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.priredor.jwidgets.JTextInputLayout;
import com.priredor.jwidgets.R;

public final class LayoutJtextFieldBinding implements ViewBinding {
  @NonNull
  private final JTextInputLayout rootView;

  @NonNull
  public final TextInputEditText jeditText;

  @NonNull
  public final JTextInputLayout jtextInputLayout;

  private LayoutJtextFieldBinding(@NonNull JTextInputLayout rootView,
      @NonNull TextInputEditText jeditText, @NonNull JTextInputLayout jtextInputLayout) {
    this.rootView = rootView;
    this.jeditText = jeditText;
    this.jtextInputLayout = jtextInputLayout;
  }

  @Override
  @NonNull
  public JTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJtextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJtextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView below attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_jtext_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJtextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jedit_text;
      TextInputEditText jeditText = rootView.findViewById(id);
      if (jeditText == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. A root of another type throws
      // ClassCastException here, before the holder is built.
      JTextInputLayout jtextInputLayout = (JTextInputLayout) rootView;

      return new LayoutJtextFieldBinding((JTextInputLayout) rootView, jeditText, jtextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
