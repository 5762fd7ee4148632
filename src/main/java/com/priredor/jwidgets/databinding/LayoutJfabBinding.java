/*
 * Binds the FAB layout: a LinearLayout root containing a container for mini buttons and a main
 * FloatingActionButton. inflate builds the views and passes the root to bind, which requires both
 * children by ID and returns a fixed holder. The root is exposed twice, through getRoot and
 * through rootLl.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priredor.jwidgets.R;

public final class LayoutJfabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout miniFabsContainerLl;

  @NonNull
  public final FloatingActionButton normalFab;

  @NonNull
  public final LinearLayout rootLl;

  private LayoutJfabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout miniFabsContainerLl, @NonNull FloatingActionButton normalFab,
      @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.miniFabsContainerLl = miniFabsContainerLl;
    this.normalFab = normalFab;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJfabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJfabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done below so that bind gets the
    // inflated root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_jfab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJfabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before normal_fab, so if both are absent the error names this container.
      id = R.id.mini_fabs_container_ll;
      LinearLayout miniFabsContainerLl = rootView.findViewById(id);
      if (miniFabsContainerLl == null) {
        break missingId;
      }

      id = R.id.normal_fab;
      FloatingActionButton normalFab = rootView.findViewById(id);
      if (normalFab == null) {
        break missingId;
      }

      // rootLl is the root itself cast, not a separate lookup, so it and getRoot return the same
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new LayoutJfabBinding((LinearLayout) rootView, miniFabsContainerLl, normalFab, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
