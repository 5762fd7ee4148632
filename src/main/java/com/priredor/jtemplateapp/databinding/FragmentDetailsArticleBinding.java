/*
 * Inflates or wraps the fragment_details_article layout under a CoordinatorLayout root and exposes
 * seven views: a backdrop image, a WebView, date and title texts, a progress bar, a nested scroll
 * view and jfab. bind resolves them in alphabetical field order and checks each for null before
 * the next lookup. It turns the first absent ID into a NullPointerException whose message carries
 * that ID's resource name. Callers get either a fully populated binding or an exception, never a
 * partly filled one.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.jwidgets.jfab.JFab;

public final class FragmentDetailsArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView detailsBackdropIv;

  @NonNull
  public final WebView detailsContentWv;

  @NonNull
  public final TextView detailsDateTv;

  @NonNull
  public final ProgressBar detailsLoadingPb;

  @NonNull
  public final NestedScrollView detailsScrollSv;

  @NonNull
  public final TextView detailsTitleTv;

  @NonNull
  public final JFab jfab;

  private FragmentDetailsArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView detailsBackdropIv, @NonNull WebView detailsContentWv,
      @NonNull TextView detailsDateTv, @NonNull ProgressBar detailsLoadingPb,
      @NonNull NestedScrollView detailsScrollSv, @NonNull TextView detailsTitleTv,
      @NonNull JFab jfab) {
    this.rootView = rootView;
    this.detailsBackdropIv = detailsBackdropIv;
    this.detailsContentWv = detailsContentWv;
    this.detailsDateTv = detailsDateTv;
    this.detailsLoadingPb = detailsLoadingPb;
    this.detailsScrollSv = detailsScrollSv;
    this.detailsTitleTv = detailsTitleTv;
    this.jfab = jfab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the new root rather than parent, and attaching is
    // done separately. Setting attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_details_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details_backdrop_iv;
      ImageView detailsBackdropIv = (ImageView) rootView.findViewById(id);
      if (detailsBackdropIv == null) {
        break missingId;
      }

      id = R.id.details_content_wv;
      // Each cast follows its lookup, so a view with the right ID but a different type throws
      // ClassCastException here rather than the missing-ID error.
      WebView detailsContentWv = (WebView) rootView.findViewById(id);
      if (detailsContentWv == null) {
        break missingId;
      }

      id = R.id.details_date_tv;
      TextView detailsDateTv = (TextView) rootView.findViewById(id);
      if (detailsDateTv == null) {
        break missingId;
      }

      id = R.id.details_loading_pb;
      ProgressBar detailsLoadingPb = (ProgressBar) rootView.findViewById(id);
      if (detailsLoadingPb == null) {
        break missingId;
      }

      id = R.id.details_scroll_sv;
      NestedScrollView detailsScrollSv = (NestedScrollView) rootView.findViewById(id);
      if (detailsScrollSv == null) {
        break missingId;
      }

      id = R.id.details_title_tv;
      TextView detailsTitleTv = (TextView) rootView.findViewById(id);
      if (detailsTitleTv == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id still holds this value, so the message names
      // jfab's resource.
      id = R.id.jfab;
      JFab jfab = (JFab) rootView.findViewById(id);
      if (jfab == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a non-CoordinatorLayout root
      // fails late with ClassCastException.
      return new FragmentDetailsArticleBinding((CoordinatorLayout) rootView, detailsBackdropIv,
          detailsContentWv, detailsDateTv, detailsLoadingPb, detailsScrollSv, detailsTitleTv,
          jfab);
    }
    // This point is reached only through a break, so id is always one of the IDs assigned inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
