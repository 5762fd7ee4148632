/*
 * Binds the item_week layout, a RelativeLayout whose only required child is the week_value
 * TextView. inflate loads the layout, and bind finds that child by ID or throws a
 * NullPointerException naming it when it is absent.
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

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView weekValue;

  private ItemWeekBinding(@NonNull RelativeLayout rootView, @NonNull TextView weekValue) {
    this.rootView = rootView;
    this.weekValue = weekValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout params while still
    // returning the inflated root to bind.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.week_value;
      TextView weekValue = (TextView) rootView.findViewById(id);
      if (weekValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type fails here with
      // ClassCastException.
      return new ItemWeekBinding((RelativeLayout) rootView, weekValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
