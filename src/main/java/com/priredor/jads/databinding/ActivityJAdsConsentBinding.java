/*
 * Binds the consent layout's views to fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the two buttons and the text view by id and
 * wraps them with the root. The constructor is private, so bind is the only way to get an
 * instance. A view missing from the tree stops bind with a NullPointerException naming the missing
 * id.
 */
package com.priredor.jads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jads.R;

public final class ActivityJAdsConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noBt;

  @NonNull
  public final TextView textAgreeTv;

  @NonNull
  public final Button yesBt;

  private ActivityJAdsConsentBinding(@NonNull LinearLayout rootView, @NonNull Button noBt,
      @NonNull TextView textAgreeTv, @NonNull Button yesBt) {
    this.rootView = rootView;
    this.noBt = noBt;
    this.textAgreeTv = textAgreeTv;
    this.yesBt = yesBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJAdsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJAdsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than parent, which
    // is what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_j_ads_consent, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJAdsConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.no_bt;
      Button noBt = rootView.findViewById(id);
      if (noBt == null) {
        break missingId;
      }

      id = R.id.text_agree_tv;
      TextView textAgreeTv = rootView.findViewById(id);
      if (textAgreeTv == null) {
        break missingId;
      }

      id = R.id.yes_bt;
      Button yesBt = rootView.findViewById(id);
      if (yesBt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityJAdsConsentBinding((LinearLayout) rootView, noBt, textAgreeTv, yesBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
