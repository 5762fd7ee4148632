/*
 * Holds the views of the recycler-view fragment layout: an empty-state text view and a
 * RecyclerView under a FrameLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind, which finds both children by id. The constructor is private, so bind is
 * the only way to get an instance. A missing child ends bind with a NullPointerException naming
 * its id.
 */
package com.priredor.jhelpers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priredor.jhelpers.R;

public final class FragmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nothingToShowTv;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nothingToShowTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nothingToShowTv = nothingToShowTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent; parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.nothing_to_show_tv;
      TextView nothingToShowTv = rootView.findViewById(id);
      if (nothingToShowTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentRecyclerViewBinding((FrameLayout) rootView, nothingToShowTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
