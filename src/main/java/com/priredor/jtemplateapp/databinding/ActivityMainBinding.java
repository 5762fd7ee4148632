/*
 * Inflates or wraps the activity_main layout and exposes typed references to its root drawer, the
 * nested app bar binding and the side navigation view. Both inflate overloads end in bind. bind
 * looks up each required child by ID, binds the included app bar through AppBarMainBinding.bind,
 * and throws as soon as a lookup comes back null.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.priredor.jmenu.views.JSideNavigationView;
import com.priredor.jtemplateapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMainId;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final JSideNavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMainId,
      @NonNull DrawerLayout drawerLayout, @NonNull JSideNavigationView navigationView) {
    this.rootView = rootView;
    this.appBarMainId = appBarMainId;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but still returns the inflated view, not parent. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the exception after it names the first absent view.
    missingId: {
      id = R.id.app_bar_main_id;
      View appBarMainId = rootView.findViewById(id);
      if (appBarMainId == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here before the navigation view
      // is ever looked up.
      AppBarMainBinding binding_appBarMainId = AppBarMainBinding.bind(appBarMainId);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      JSideNavigationView navigationView = (JSideNavigationView) rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMainId, drawerLayout,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
