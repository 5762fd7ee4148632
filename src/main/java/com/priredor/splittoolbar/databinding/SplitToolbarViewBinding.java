/*
 * Exposes the views of the split_toolbar_view layout, whose root is a CollapsingToolbarLayout,
 * through typed fields. Unlike the other bindings, most of its children are optional. Only the
 * Toolbar must be present; the back image, divider, right-side list, right title and toolbar image
 * are stored as null when not found. inflate creates the layout unattached, adds it to the parent
 * on request, and calls bind. bind looks up every view by id and throws only for a missing
 * toolbar.
 */
package com.priredor.splittoolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priredor.splittoolbar.R;
import com.priredor.splittoolbar.views.JToolbarDividerView;

public final class SplitToolbarViewBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  /**
   * Null whenever the inflated layout has no back_iv view, so callers must check it before use;
   * the same holds for the other nullable fields.
   */
  @Nullable
  public final ImageView backIv;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @Nullable
  public final JToolbarDividerView dividerView;

  @Nullable
  public final RecyclerView rightToolbarRv;

  @Nullable
  public final TextView rightToolbarTitleTv;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  public final ImageView toolbarIv;

  private SplitToolbarViewBinding(@NonNull CollapsingToolbarLayout rootView,
      @Nullable ImageView backIv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @Nullable JToolbarDividerView dividerView, @Nullable RecyclerView rightToolbarRv,
      @Nullable TextView rightToolbarTitleTv, @NonNull Toolbar toolbar,
      @Nullable ImageView toolbarIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerView = dividerView;
    this.rightToolbarRv = rightToolbarRv;
    this.rightToolbarTitleTv = rightToolbarTitleTv;
    this.toolbar = toolbar;
    this.toolbarIv = toolbarIv;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding keeps getRoot() equal to the inflated view. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.split_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the toolbar is required; the other views may be absent in some layout variants.
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);

      // The root is used directly with no id lookup; a root of any other type throws a
      // ClassCastException.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.divider_view;
      JToolbarDividerView dividerView = rootView.findViewById(id);

      id = R.id.right_toolbar_rv;
      RecyclerView rightToolbarRv = rootView.findViewById(id);

      id = R.id.right_toolbar_title_tv;
      TextView rightToolbarTitleTv = rootView.findViewById(id);

      // This is the only check that breaks out of the block, so any exception always names
      // R.id.toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup only runs once the toolbar has been found, and a missing view here is stored
      // as null.
      id = R.id.toolbar_iv;
      ImageView toolbarIv = rootView.findViewById(id);

      return new SplitToolbarViewBinding((CollapsingToolbarLayout) rootView, backIv,
          collapsingToolbar, dividerView, rightToolbarRv, rightToolbarTitleTv, toolbar, toolbarIv);
    }
    // id always equals R.id.toolbar at this point, so the message names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
