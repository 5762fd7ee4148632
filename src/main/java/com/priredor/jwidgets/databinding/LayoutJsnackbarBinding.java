/*
 * Binds the snackbar content layout, whose views are inflated directly into a required parent that
 * then serves as the binding root. bind finds the left action image, the JCardView card, the
 * action text and the message text in that order. Any one absent stops the search with a
 * NullPointerException naming its ID. Because the search covers the whole view tree, bind also
 * works on any view that already contains these IDs.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.JCardView;
import com.priredor.jwidgets.R;

import java.util.Objects;

public final class LayoutJsnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imActionLeft;

  @NonNull
  public final JCardView snackRoot;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutJsnackbarBinding(@NonNull View rootView, @NonNull AppCompatImageView imActionLeft,
      @NonNull JCardView snackRoot, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.imActionLeft = imActionLeft;
    this.snackRoot = snackRoot;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming the argument before inflating, since the binding's root is the
    // parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_jsnackbar, parent);
    // The inflater's return value is not needed: with a non-null parent it attaches and returns
    // parent, which is bound here.
    return bind(parent);
  }

  @NonNull
  public static LayoutJsnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_action_left;
      AppCompatImageView imActionLeft = rootView.findViewById(id);
      if (imActionLeft == null) {
        break missingId;
      }

      id = R.id.snack_root;
      JCardView snackRoot = rootView.findViewById(id);
      if (snackRoot == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutJsnackbarBinding(rootView, imActionLeft, snackRoot, tvAction, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
