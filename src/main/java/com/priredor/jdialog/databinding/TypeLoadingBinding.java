/*
 * Gives typed access to the type_loading layout: a RelativeLayout root containing a progress bar
 * and a text view. inflate creates the tree and hands it to bind, which finds both children by ID,
 * progress bar first, and builds the binding only if both exist. A missing child makes bind throw
 * a NullPointerException naming that resource ID.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class TypeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView loadingTv;

  private TypeLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadingPb,
      @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.type_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If loading_pb is missing, the break happens with id still equal to R.id.loading_pb and
      // loading_tv is never searched for; if only loading_tv is missing, id has moved on to
      // R.id.loading_tv.
      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new TypeLoadingBinding((RelativeLayout) rootView, loadingPb, loadingTv);
    }
    // Reached only through a break; the name of the last ID tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
