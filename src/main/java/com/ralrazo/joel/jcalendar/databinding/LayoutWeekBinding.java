/*
 * Binds the layout_week layout, a LinearLayout row holding seven TextViews, week_value1 through
 * week_value7. bind treats the root itself as rootWeekLl. It then looks up the seven text views in
 * numeric order and stops at the first missing one with a NullPointerException naming it. The
 * binding is used on its own through inflate and also nested inside ItemRecyclerMonthBinding,
 * where bind receives the view included under layout_week_id.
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

public final class LayoutWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout rootWeekLl;

  /**
   * The seven text fields follow the ID numbers 1 to 7. Their order on screen is set by the
   * layout, not by this class.
   */
  @NonNull
  public final TextView weekValue1;

  @NonNull
  public final TextView weekValue2;

  @NonNull
  public final TextView weekValue3;

  @NonNull
  public final TextView weekValue4;

  @NonNull
  public final TextView weekValue5;

  @NonNull
  public final TextView weekValue6;

  @NonNull
  public final TextView weekValue7;

  private LayoutWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootWeekLl,
      @NonNull TextView weekValue1, @NonNull TextView weekValue2, @NonNull TextView weekValue3,
      @NonNull TextView weekValue4, @NonNull TextView weekValue5, @NonNull TextView weekValue6,
      @NonNull TextView weekValue7) {
    this.rootView = rootView;
    this.rootWeekLl = rootWeekLl;
    this.weekValue1 = weekValue1;
    this.weekValue2 = weekValue2;
    this.weekValue3 = weekValue3;
    this.weekValue4 = weekValue4;
    this.weekValue5 = weekValue5;
    this.weekValue6 = weekValue6;
    this.weekValue7 = weekValue7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all seven IDs are present.
      LinearLayout rootWeekLl = (LinearLayout) rootView;

      // Lookups run from 1 to 7. For example, if week_value3 and week_value6 are both missing, id
      // still holds week_value3 at the break, and only that one is reported.
      id = R.id.week_value1;
      TextView weekValue1 = (TextView) rootView.findViewById(id);
      if (weekValue1 == null) {
        break missingId;
      }

      id = R.id.week_value2;
      TextView weekValue2 = (TextView) rootView.findViewById(id);
      if (weekValue2 == null) {
        break missingId;
      }

      id = R.id.week_value3;
      TextView weekValue3 = (TextView) rootView.findViewById(id);
      if (weekValue3 == null) {
        break missingId;
      }

      id = R.id.week_value4;
      TextView weekValue4 = (TextView) rootView.findViewById(id);
      if (weekValue4 == null) {
        break missingId;
      }

      id = R.id.week_value5;
      TextView weekValue5 = (TextView) rootView.findViewById(id);
      if (weekValue5 == null) {
        break missingId;
      }

      id = R.id.week_value6;
      TextView weekValue6 = (TextView) rootView.findViewById(id);
      if (weekValue6 == null) {
        break missingId;
      }

      id = R.id.week_value7;
      TextView weekValue7 = (TextView) rootView.findViewById(id);
      if (weekValue7 == null) {
        break missingId;
      }

      return new LayoutWeekBinding((LinearLayout) rootView, rootWeekLl, weekValue1, weekValue2,
          weekValue3, weekValue4, weekValue5, weekValue6, weekValue7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
