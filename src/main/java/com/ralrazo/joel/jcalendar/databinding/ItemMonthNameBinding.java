/*
 * Binds the item_month_name layout, whose root is a RelativeLayout holding an indicator view and a
 * name TextView. Either inflate overload loads the layout and passes the root to bind. bind finds
 * both children by ID or throws a NullPointerException naming the first missing one.
 */
package com.ralrazo.joel.jcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;

public final class ItemMonthNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemMonthNameIndicatorView;

  @NonNull
  public final TextView itemMonthNameTv;

  private ItemMonthNameBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemMonthNameIndicatorView, @NonNull TextView itemMonthNameTv) {
    this.rootView = rootView;
    this.itemMonthNameIndicatorView = itemMonthNameIndicatorView;
    this.itemMonthNameTv = itemMonthNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, so this call still returns the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_month_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_month_name_indicator_view;
      // The indicator is kept as a plain View, so a view of any type with this ID passes. The text
      // view and the root are cast, and fail with ClassCastException if their types differ.
      View itemMonthNameIndicatorView = rootView.findViewById(id);
      if (itemMonthNameIndicatorView == null) {
        break missingId;
      }

      id = R.id.item_month_name_tv;
      TextView itemMonthNameTv = (TextView) rootView.findViewById(id);
      if (itemMonthNameTv == null) {
        break missingId;
      }

      return new ItemMonthNameBinding((RelativeLayout) rootView, itemMonthNameIndicatorView,
          itemMonthNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
