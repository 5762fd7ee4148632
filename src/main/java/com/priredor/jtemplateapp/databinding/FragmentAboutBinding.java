/*
 * Inflates or wraps the fragment_about layout and exposes two image-and-text pairs and two
 * paragraph text views under a ScrollView root. bind looks up the six children in a fixed order
 * and throws a NullPointerException naming the first ID that returns null. It casts the root and
 * builds the binding only when all six are found.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView author1ImageIv;

  @NonNull
  public final TextView author1TextTv;

  @NonNull
  public final ImageView author2ImageIv;

  @NonNull
  public final TextView author2TextTv;

  @NonNull
  public final TextView paragraphs1Tv;

  @NonNull
  public final TextView paragraphs2Tv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view field for null.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView author1ImageIv,
      @NonNull TextView author1TextTv, @NonNull ImageView author2ImageIv,
      @NonNull TextView author2TextTv, @NonNull TextView paragraphs1Tv,
      @NonNull TextView paragraphs2Tv) {
    this.rootView = rootView;
    this.author1ImageIv = author1ImageIv;
    this.author1TextTv = author1TextTv;
    this.author2ImageIv = author2ImageIv;
    this.author2TextTv = author2TextTv;
    this.paragraphs1Tv = paragraphs1Tv;
    this.paragraphs2Tv = paragraphs2Tv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated ScrollView itself while still using
    // parent for layout params. addView attaches it only when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one failure path, and break leaves id at the value
    // that failed. For example, if author2_text_tv is absent, the first three lookups succeed and
    // id is set to author2_text_tv's ID. The message then ends with that ID's full resource name,
    // and the paragraph views are never searched.
    missingId: {
      id = R.id.author1_image_iv;
      ImageView author1ImageIv = (ImageView) rootView.findViewById(id);
      if (author1ImageIv == null) {
        break missingId;
      }

      id = R.id.author1_text_tv;
      TextView author1TextTv = (TextView) rootView.findViewById(id);
      if (author1TextTv == null) {
        break missingId;
      }

      id = R.id.author2_image_iv;
      ImageView author2ImageIv = (ImageView) rootView.findViewById(id);
      if (author2ImageIv == null) {
        break missingId;
      }

      id = R.id.author2_text_tv;
      TextView author2TextTv = (TextView) rootView.findViewById(id);
      if (author2TextTv == null) {
        break missingId;
      }

      id = R.id.paragraphs1_tv;
      TextView paragraphs1Tv = (TextView) rootView.findViewById(id);
      if (paragraphs1Tv == null) {
        break missingId;
      }

      id = R.id.paragraphs2_tv;
      TextView paragraphs2Tv = (TextView) rootView.findViewById(id);
      if (paragraphs2Tv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ScrollView throws ClassCastException only
      // after all six lookups pass.
      return new FragmentAboutBinding((ScrollView) rootView, author1ImageIv, author1TextTv,
          author2ImageIv, author2TextTv, paragraphs1Tv, paragraphs2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
