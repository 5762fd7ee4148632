/*
 * Binds a layout whose root is itself a JSnackbarView, with no child views to look up. inflate
 * produces that root and bind only casts it, so getRoot returns the custom view directly.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.R;
import com.priredor.jwidgets.snackbar.JSnackbarView;

public final class LayoutJsnackbarViewBinding implements ViewBinding {
  @NonNull
  private final JSnackbarView rootView;

  private LayoutJsnackbarViewBinding(@NonNull JSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated JSnackbarView rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_jsnackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsnackbarViewBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID lookups used by the other bindings. A root
    // that is not a JSnackbarView then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutJsnackbarViewBinding((JSnackbarView) rootView);
  }
}
