/*
 * Wraps the item_day layout, whose root is a LinearLayout. Either inflate overload loads the
 * layout and passes the root to bind. bind looks up the container, event and name views by ID and
 * stores them with the root in final fields. A missing view makes bind throw a
 * NullPointerException naming that view's resource; otherwise callers reach the views through the
 * public fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dayContainerRl;

  @NonNull
  public final LinearLayout dayEventLl;

  @NonNull
  public final TextView dayNameTv;

  private ItemDayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dayContainerRl,
      @NonNull LinearLayout dayEventLl, @NonNull TextView dayNameTv) {
    this.rootView = rootView;
    this.dayContainerRl = dayContainerRl;
    this.dayEventLl = dayEventLl;
    this.dayNameTv = dayNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching here would make inflate
    // return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the last lookup, so breaking out of this block lets the code after it
    // name the first view that was not found.
    missingId: {
      id = R.id.day_container_rl;
      RelativeLayout dayContainerRl = (RelativeLayout) rootView.findViewById(id);
      if (dayContainerRl == null) {
        break missingId;
      }

      id = R.id.day_event_ll;
      LinearLayout dayEventLl = (LinearLayout) rootView.findViewById(id);
      if (dayEventLl == null) {
        break missingId;
      }

      id = R.id.day_name_tv;
      TextView dayNameTv = (TextView) rootView.findViewById(id);
      if (dayNameTv == null) {
        break missingId;
      }

      return new ItemDayBinding((LinearLayout) rootView, dayContainerRl, dayEventLl, dayNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
