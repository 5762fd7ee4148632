/*
 * Binds a social network item whose whole layout is one TextView: bind does no ID lookup and
 * returns a binding whose root and socialIconTv are the same view.
 */
package com.priredor.jmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.priredor.jmenu.R;

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView socialIconTv;

  private ItemSocialNetworkBinding(@NonNull TextView rootView, @NonNull TextView socialIconTv) {
    this.rootView = rootView;
    this.socialIconTv = socialIconTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Casting the root itself means a layout whose top view is not a TextView throws
      // ClassCastException.
      TextView socialIconTv = (TextView) rootView;

    return new ItemSocialNetworkBinding((TextView) rootView, socialIconTv);
  }
}
