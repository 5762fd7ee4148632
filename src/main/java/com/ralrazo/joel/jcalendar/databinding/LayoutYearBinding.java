/*
 * Binds the layout_year layout, a LinearLayout containing the item_year_tv TextView. inflate loads
 * it, and bind finds that view by ID, throwing a NullPointerException with its resource name if it
 * is absent.
 */
package com.ralrazo.joel.jcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;

public final class LayoutYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemYearTv;

  private LayoutYearBinding(@NonNull LinearLayout rootView, @NonNull TextView itemYearTv) {
    this.rootView = rootView;
    this.itemYearTv = itemYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind;
    // attachment, if requested, is done by addView.
    View root = inflater.inflate(R.layout.layout_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_year_tv;
      TextView itemYearTv = (TextView) rootView.findViewById(id);
      if (itemYearTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a missing item_year_tv
      // is reported before a wrong root type.
      return new LayoutYearBinding((LinearLayout) rootView, itemYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
