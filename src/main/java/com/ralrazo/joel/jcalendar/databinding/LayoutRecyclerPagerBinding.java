/*
 * Binds the layout_recycler_pager layout, a RelativeLayout holding the JCalendar view and a
 * FloatingActionButton. inflate loads the layout and calls bind, which finds the JCalendar first
 * and the button second. Whichever is missing first is named in the NullPointerException. On
 * success both are exposed as final public fields next to getRoot.
 */
package com.ralrazo.joel.jcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;
import com.ralrazo.joel.jcalendar.views.JCalendar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutRecyclerPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JCalendar jcalendar;

  @NonNull
  public final FloatingActionButton resetMonthFab;

  private LayoutRecyclerPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull JCalendar jcalendar, @NonNull FloatingActionButton resetMonthFab) {
    this.rootView = rootView;
    this.jcalendar = jcalendar;
    this.resetMonthFab = resetMonthFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jcalendar;
      // The cast expects the view with this ID to be a JCalendar. Inflating the layout constructs
      // that view, so its constructor has already run before bind sees it.
      JCalendar jcalendar = (JCalendar) rootView.findViewById(id);
      if (jcalendar == null) {
        break missingId;
      }

      id = R.id.reset_month_fab;
      FloatingActionButton resetMonthFab = (FloatingActionButton) rootView.findViewById(id);
      if (resetMonthFab == null) {
        break missingId;
      }

      return new LayoutRecyclerPagerBinding((RelativeLayout) rootView, jcalendar, resetMonthFab);
    }
    // getResourceName turns the failing numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
