/*
 * Wraps a layout whose root is a single ImageView, so binding is just a cast. Both inflate
 * overloads lead into bind, and getRoot returns that image view.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class ItemArticlesTopBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemArticlesTopBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, but always with false, lets parent supply layout parameters without
    // attaching the view. Attaching happens below only when asked, so a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_articles_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesTopBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemArticlesTopBannerBinding((ImageView) rootView);
  }
}
