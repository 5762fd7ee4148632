/*
 * Inflates or wraps the fragment_splash layout under a RelativeLayout root and exposes a progress
 * bar, an error text, a button and a LinearLayout. bind looks these up in that order and throws a
 * NullPointerException naming the first ID it cannot find. The root cast and construction run only
 * after all four lookups succeed.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar splashLoadingPb;

  @NonNull
  public final TextView textErrorTv;

  @NonNull
  public final Button tryAgainBt;

  @NonNull
  public final LinearLayout tryAgainLl;

  /**
   * The constructor is private, so only bind creates instances, with every view field already
   * checked non-null.
   */
  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar splashLoadingPb, @NonNull TextView textErrorTv,
      @NonNull Button tryAgainBt, @NonNull LinearLayout tryAgainLl) {
    this.rootView = rootView;
    this.splashLoadingPb = splashLoadingPb;
    this.textErrorTv = textErrorTv;
    this.tryAgainBt = tryAgainBt;
    this.tryAgainLl = tryAgainLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent. Attaching is then
    // optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one exit, and break leaves id at the ID that failed.
    // For example, when the button is absent id holds try_again_bt's ID, and later IDs are never
    // searched.
    missingId: {
      id = R.id.splash_loading_pb;
      ProgressBar splashLoadingPb = (ProgressBar) rootView.findViewById(id);
      if (splashLoadingPb == null) {
        break missingId;
      }

      id = R.id.text_error_tv;
      TextView textErrorTv = (TextView) rootView.findViewById(id);
      if (textErrorTv == null) {
        break missingId;
      }

      id = R.id.try_again_bt;
      Button tryAgainBt = (Button) rootView.findViewById(id);
      if (tryAgainBt == null) {
        break missingId;
      }

      id = R.id.try_again_ll;
      LinearLayout tryAgainLl = (LinearLayout) rootView.findViewById(id);
      if (tryAgainLl == null) {
        break missingId;
      }

      return new FragmentSplashBinding((RelativeLayout) rootView, splashLoadingPb, textErrorTv,
          tryAgainBt, tryAgainLl);
    }
    // getResourceName returns the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
