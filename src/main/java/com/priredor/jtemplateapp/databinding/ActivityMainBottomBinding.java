/*
 * Inflates or wraps the activity_main_bottom layout, whose root must be a RelativeLayout, and
 * exposes its bottom navigation view. Both inflate overloads end in bind, which throws when that
 * view cannot be found.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jmenu.views.JBottomNavigationView;
import com.priredor.jtemplateapp.R;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JBottomNavigationView bottomNavigationView;

  private ActivityMainBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull JBottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand returns the inflated root itself, with layout
    // params taken from parent. Setting attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code below with id set to the absent view's ID.
    missingId: {
      id = R.id.bottom_navigation_view;
      JBottomNavigationView bottomNavigationView = (JBottomNavigationView) rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-ID error.
      return new ActivityMainBottomBinding((RelativeLayout) rootView, bottomNavigationView);
    }
    // getResourceName gives the full package:id/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
