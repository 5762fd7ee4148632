/*
 * Exposes the views of the layout_jtoast layout through typed fields, so callers never look up its
 * image view, text view or card root by id. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and hand the root to bind. bind looks up
 * each required child by id and throws if one is missing. The root itself must be a JCardView,
 * because bind casts it.
 */
package com.priredor.jwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jwidgets.JCardView;
import com.priredor.jwidgets.R;

public final class LayoutJtoastBinding implements ViewBinding {
  @NonNull
  private final JCardView rootView;

  @NonNull
  public final ImageView toastImageIv;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final JCardView toastRootJcv;

  @NonNull
  public final TextView toastTextTv;

  private LayoutJtoastBinding(@NonNull JCardView rootView, @NonNull ImageView toastImageIv,
      @NonNull JCardView toastRootJcv, @NonNull TextView toastTextTv) {
    this.rootView = rootView;
    this.toastImageIv = toastImageIv;
    this.toastRootJcv = toastRootJcv;
    this.toastTextTv = toastTextTv;
  }

  @Override
  @NonNull
  public JCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJtoastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is created standalone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added afterwards, so the returned view is always the
    // layout root. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_jtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJtoastBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the code after the block can name it in the error.
    missingId: {
      id = R.id.toast_image_iv;
      ImageView toastImageIv = rootView.findViewById(id);
      if (toastImageIv == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; a root that is not a JCardView throws a
      // ClassCastException.
      JCardView toastRootJcv = (JCardView) rootView;

      id = R.id.toast_text_tv;
      TextView toastTextTv = rootView.findViewById(id);
      if (toastTextTv == null) {
        break missingId;
      }

      return new LayoutJtoastBinding((JCardView) rootView, toastImageIv, toastRootJcv, toastTextTv);
    }
    // getResourceName turns the numeric id into its full package:id/name form, for example naming
    // toast_text_tv when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
