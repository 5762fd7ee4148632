/*
 * Inflates or wraps the app_bar_main layout and exposes its CoordinatorLayout root, the nested
 * content and loading bindings, and the toolbar view. bind resolves children in a fixed order:
 * content_root, then popup_loading_id, then split_action_bar. It hands each included layout to
 * that layout's own bind and stops at the first ID it cannot find. ActivityMainBinding.bind calls
 * it on the view with ID app_bar_main_id.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.splittoolbar.views.JToolbarView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout activityRoot;

  @NonNull
  public final ContentMainBinding contentRoot;

  @NonNull
  public final PopupLoadingBinding popupLoadingId;

  @NonNull
  public final JToolbarView splitActionBar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRoot, @NonNull ContentMainBinding contentRoot,
      @NonNull PopupLoadingBinding popupLoadingId, @NonNull JToolbarView splitActionBar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.contentRoot = contentRoot;
    this.popupLoadingId = popupLoadingId;
    this.splitActionBar = splitActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException ahead of any missing-ID check.
    CoordinatorLayout activityRoot = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.content_root;
      View contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }
      // ContentMainBinding.bind only casts the view it is given, so the view found here must
      // itself be a CoordinatorLayout.
      ContentMainBinding binding_contentRoot = ContentMainBinding.bind(contentRoot);

      id = R.id.popup_loading_id;
      View popupLoadingId = rootView.findViewById(id);
      if (popupLoadingId == null) {
        break missingId;
      }
      PopupLoadingBinding binding_popupLoadingId = PopupLoadingBinding.bind(popupLoadingId);

      id = R.id.split_action_bar;
      JToolbarView splitActionBar = (JToolbarView) rootView.findViewById(id);
      if (splitActionBar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, activityRoot, binding_contentRoot,
          binding_popupLoadingId, splitActionBar);
    }
    // id holds the first ID whose lookup returned null, and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
