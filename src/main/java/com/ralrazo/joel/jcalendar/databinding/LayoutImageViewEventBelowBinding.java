/*
 * Binds the layout_image_view_event_below layout, whose root is itself the event ImageView. bind
 * therefore needs no child lookup and stores the same view as both rootView and dayEventIv.
 */
package com.ralrazo.joel.jcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.joel.jcalendar.R;

public final class LayoutImageViewEventBelowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView dayEventIv;

  private LayoutImageViewEventBelowBinding(@NonNull ImageView rootView,
      @NonNull ImageView dayEventIv) {
    this.rootView = rootView;
    this.dayEventIv = dayEventIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageViewEventBelowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageViewEventBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_view_event_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageViewEventBelowBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null root, using
    // rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // As a result, dayEventIv and getRoot() return the same ImageView instance.
    ImageView dayEventIv = (ImageView) rootView;

    return new LayoutImageViewEventBelowBinding((ImageView) rootView, dayEventIv);
  }
}
