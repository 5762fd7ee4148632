/*
 * Binds the horizontal details layout: a LinearLayout root holding a title TextView and a
 * description TextView. inflate creates the views and hands the root to bind. bind checks the
 * description first and then the title, and throws a NullPointerException naming the first ID not
 * found. Otherwise it returns a holder whose fields never change.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.R;

public final class LayoutHorizontaDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextTv;

  @NonNull
  public final TextView titleTextTv;

  private LayoutHorizontaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextTv, @NonNull TextView titleTextTv) {
    this.rootView = rootView;
    this.descriptionTextTv = descriptionTextTv;
    this.titleTextTv = titleTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizonta_details, parent, false);
    // attachToParent true requires a non-null parent. The view is added here rather than by the
    // inflater so that the inflated root, not parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontaDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_tv;
      TextView descriptionTextTv = rootView.findViewById(id);
      if (descriptionTextTv == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = rootView.findViewById(id);
      if (titleTextTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout, even if both
      // children were found.
      return new LayoutHorizontaDetailsBinding((LinearLayout) rootView, descriptionTextTv,
          titleTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
