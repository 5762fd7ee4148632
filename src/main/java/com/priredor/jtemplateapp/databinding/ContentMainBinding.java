/*
 * Inflates or wraps the content_main layout and exposes only its root. bind does no child lookups;
 * it just casts the root to CoordinatorLayout.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout contentMainRoot;

  private ContentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentMainRoot) {
    this.rootView = rootView;
    this.contentMainRoot = contentMainRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned rather than parent. Setting
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail on a null root, so the check is explicit. A
    // root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout contentMainRoot = (CoordinatorLayout) rootView;

    return new ContentMainBinding((CoordinatorLayout) rootView, contentMainRoot);
  }
}
