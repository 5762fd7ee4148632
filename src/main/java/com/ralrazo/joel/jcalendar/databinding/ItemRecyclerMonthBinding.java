/*
 * Binds the item_recycler_month layout: a RelativeLayout root with a header LinearLayout, an
 * included week-day row, a month name TextView and a RecyclerView. bind looks the children up by
 * ID in a fixed order. The included row is wrapped by LayoutWeekBinding.bind, so its seven text
 * views are reached through layoutWeekId. Any missing ID ends in a NullPointerException naming it.
 */
package com.ralrazo.joel.jcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;

public final class ItemRecyclerMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLl;

  /**
   * Nested binding for the included row; its root is the view found under layout_week_id.
   */
  @NonNull
  public final LayoutWeekBinding layoutWeekId;

  @NonNull
  public final TextView monthNameTv;

  @NonNull
  public final RecyclerView monthRv;

  private ItemRecyclerMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLl, @NonNull LayoutWeekBinding layoutWeekId,
      @NonNull TextView monthNameTv, @NonNull RecyclerView monthRv) {
    this.rootView = rootView;
    this.headerLl = headerLl;
    this.layoutWeekId = layoutWeekId;
    this.monthNameTv = monthNameTv;
    this.monthRv = monthRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_ll;
      LinearLayout headerLl = (LinearLayout) rootView.findViewById(id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.layout_week_id;
      View layoutWeekId = rootView.findViewById(id);
      if (layoutWeekId == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the included row lacks one of its own IDs, the
      // exception names that inner ID, and month_name_tv and month_rv are never checked.
      LayoutWeekBinding binding_layoutWeekId = LayoutWeekBinding.bind(layoutWeekId);

      id = R.id.month_name_tv;
      TextView monthNameTv = (TextView) rootView.findViewById(id);
      if (monthNameTv == null) {
        break missingId;
      }

      id = R.id.month_rv;
      RecyclerView monthRv = (RecyclerView) rootView.findViewById(id);
      if (monthRv == null) {
        break missingId;
      }

      return new ItemRecyclerMonthBinding((RelativeLayout) rootView, headerLl,
          binding_layoutWeekId, monthNameTv, monthRv);
    }
    // Reached only through a break. id then holds the ID that was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
