/*
 * Binds the side menu header layout, whose root is a LinearLayout; rootHeader is that same root,
 * so setting its visibility, as the side menu's profile builder does, shows or hides the whole
 * header.
 */
package com.priredor.jmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.priredor.jmenu.R;

public final class LayoutSideMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootHeader;

  private LayoutSideMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootHeader) {
    this.rootView = rootView;
    this.rootHeader = rootHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_side_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideMenuHeaderBinding bind(@NonNull View rootView) {
    // A null root, possible from Java callers despite the annotation, fails here with the name
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No child lookup is made; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootHeader = (LinearLayout) rootView;

    return new LayoutSideMenuHeaderBinding((LinearLayout) rootView, rootHeader);
  }
}
