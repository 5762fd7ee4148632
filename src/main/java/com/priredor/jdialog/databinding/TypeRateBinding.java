/*
 * Gives typed access to the type_rate layout: a LinearLayout root holding two text views and a
 * rating bar. inflate creates the tree and hands it to bind, which finds the three children by ID
 * in a fixed order and builds the binding only if all are present. Any missing child makes bind
 * throw a NullPointerException naming the first absent resource ID, so the fields of a constructed
 * binding are non-null.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class TypeRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView neverAskAgainTv;

  @NonNull
  public final TextView rateMessageTv;

  @NonNull
  public final RatingBar ratingBar;

  private TypeRateBinding(@NonNull LinearLayout rootView, @NonNull TextView neverAskAgainTv,
      @NonNull TextView rateMessageTv, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.neverAskAgainTv = neverAskAgainTv;
    this.rateMessageTv = rateMessageTv;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching happens below only on
    // request, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.type_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run never_ask_again_tv, rate_message_tv, rating_bar, and the first null ends the
    // block. Example: if rating_bar is missing, the two text views are found, id equals
    // R.id.rating_bar at the break, and the message names rating_bar.
    missingId: {
      id = R.id.never_ask_again_tv;
      TextView neverAskAgainTv = rootView.findViewById(id);
      if (neverAskAgainTv == null) {
        break missingId;
      }

      id = R.id.rate_message_tv;
      TextView rateMessageTv = rootView.findViewById(id);
      if (rateMessageTv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast after all three children are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new TypeRateBinding((LinearLayout) rootView, neverAskAgainTv, rateMessageTv,
          ratingBar);
    }
    // Turns the numeric ID left in id into its resource name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
