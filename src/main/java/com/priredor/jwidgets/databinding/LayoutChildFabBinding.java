/*
 * Holds a LinearLayout root with its FloatingActionButton and TextView so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each required child by ID and builds the holder, whose fields never change. bind also
 * accepts a view inflated elsewhere.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priredor.jwidgets.R;

public final class LayoutChildFabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton miniFab;

  @NonNull
  public final TextView miniFabTextTv;

  private LayoutChildFabBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton miniFab, @NonNull TextView miniFabTextTv) {
    this.rootView = rootView;
    this.miniFab = miniFab;
    this.miniFabTextTv = miniFabTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but still return the inflated root. Attaching here would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.layout_child_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildFabBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first missing child. For example, with
    // mini_fab present and mini_fab_text_tv absent, the message names mini_fab_text_tv.
    missingId: {
      id = R.id.mini_fab;
      FloatingActionButton miniFab = rootView.findViewById(id);
      if (miniFab == null) {
        break missingId;
      }

      id = R.id.mini_fab_text_tv;
      TextView miniFabTextTv = rootView.findViewById(id);
      if (miniFabTextTv == null) {
        break missingId;
      }

      return new LayoutChildFabBinding((LinearLayout) rootView, miniFab, miniFabTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
