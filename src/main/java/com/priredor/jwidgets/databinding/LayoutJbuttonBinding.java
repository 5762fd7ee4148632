/*
 * Binds the button layout, whose views are inflated straight into a parent the caller supplies.
 * inflate therefore requires a parent, attaches the layout to it and binds that parent, so getRoot
 * returns the caller's container. bind looks up the progress bar, the loading text, the text
 * container and the text view in that order. The first one absent ends in a NullPointerException
 * naming its ID.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.R;

import java.util.Objects;

public final class LayoutJbuttonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar jbuttonLoadingPb;

  @NonNull
  public final TextView jbuttonLoadingTextTv;

  @NonNull
  public final RelativeLayout jbuttonTextRl;

  @NonNull
  public final TextView jbuttonTextTv;

  private LayoutJbuttonBinding(@NonNull View rootView, @NonNull ProgressBar jbuttonLoadingPb,
      @NonNull TextView jbuttonLoadingTextTv, @NonNull RelativeLayout jbuttonTextRl,
      @NonNull TextView jbuttonTextTv) {
    this.rootView = rootView;
    this.jbuttonLoadingPb = jbuttonLoadingPb;
    this.jbuttonLoadingTextTv = jbuttonLoadingTextTv;
    this.jbuttonTextRl = jbuttonTextRl;
    this.jbuttonTextTv = jbuttonTextTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, since the binding's root is the parent
    // itself.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent and returns it. Its result is
    // therefore ignored, and parent itself is bound next.
    inflater.inflate(R.layout.layout_jbutton, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jbutton_loading_pb;
      ProgressBar jbuttonLoadingPb = rootView.findViewById(id);
      if (jbuttonLoadingPb == null) {
        break missingId;
      }

      id = R.id.jbutton_loading_text_tv;
      TextView jbuttonLoadingTextTv = rootView.findViewById(id);
      if (jbuttonLoadingTextTv == null) {
        break missingId;
      }

      id = R.id.jbutton_text_rl;
      RelativeLayout jbuttonTextRl = rootView.findViewById(id);
      if (jbuttonTextRl == null) {
        break missingId;
      }

      id = R.id.jbutton_text_tv;
      TextView jbuttonTextTv = rootView.findViewById(id);
      if (jbuttonTextTv == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, since the root is whatever container the caller
      // supplied.
      return new LayoutJbuttonBinding(rootView, jbuttonLoadingPb, jbuttonLoadingTextTv,
          jbuttonTextRl, jbuttonTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
