/*
 * Gives typed access to the layout_loading layout: a RelativeLayout root with one required
 * progress bar. inflate creates the tree and hands it to bind, which reuses the root as
 * loadingRoot and finds the progress bar by ID. If the progress bar is missing, bind throws a
 * NullPointerException naming its resource ID instead of returning a binding.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingRoot;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingRoot,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the progress bar is checked.
      RelativeLayout loadingRoot = (RelativeLayout) rootView;

      // The progress bar is the only required child; id is set before the lookup so that the throw
      // below can name it if it is absent.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((RelativeLayout) rootView, loadingRoot, progressBar);
    }
    // Reached only when the progress bar lookup returns null; the numeric ID is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
