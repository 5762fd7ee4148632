/*
 * Binds the author layout, whose views are inflated straight into a given parent rather than under
 * a root of their own. inflate adds the layout's content to parent and then binds on parent
 * itself. So getRoot returns that container, and the image and text views are found anywhere in
 * its subtree.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class LayoutAuthorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView authorImageIv;

  @NonNull
  public final TextView authorTextTv;

  private LayoutAuthorBinding(@NonNull View rootView, @NonNull ImageView authorImageIv,
      @NonNull TextView authorTextTv) {
    this.rootView = rootView;
    this.authorImageIv = authorImageIv;
    this.authorTextTv = authorTextTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent: the content must land inside an existing container,
    // so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_author, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAuthorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.author_image_iv;
      ImageView authorImageIv = rootView.findViewById(id);
      if (authorImageIv == null) {
        break missingId;
      }

      id = R.id.author_text_tv;
      TextView authorTextTv = rootView.findViewById(id);
      if (authorTextTv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, since it is whatever container the content
      // was put into.
      return new LayoutAuthorBinding(rootView, authorImageIv, authorTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
