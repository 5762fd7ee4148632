/*
 * Binds the loading layout: a LinearLayout root holding a ProgressBar. inflate produces the root
 * and bind looks for the progress bar by ID, throwing a NullPointerException naming it if absent.
 * Otherwise bind returns a holder in which jloadingRoot and getRoot refer to the same view.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.R;

public final class LayoutJloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar jloadingPb;

  @NonNull
  public final LinearLayout jloadingRoot;

  private LayoutJloadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar jloadingPb,
      @NonNull LinearLayout jloadingRoot) {
    this.rootView = rootView;
    this.jloadingPb = jloadingPb;
    this.jloadingRoot = jloadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. When attachToParent is
    // true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_jloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jloading_pb;
      ProgressBar jloadingPb = rootView.findViewById(id);
      if (jloadingPb == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused as jloadingRoot. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout jloadingRoot = (LinearLayout) rootView;

      return new LayoutJloadingBinding((LinearLayout) rootView, jloadingPb, jloadingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
