/*
 * Binds the comment item layout: a JCardView root holding date, description and title text views
 * and an image. Both inflate overloads end in bind, which looks up the four children by id in a
 * fixed order. It then either builds the binding or throws, naming the first id that was not
 * found, and getRoot returns the card.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.jwidgets.JCardView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final JCardView rootView;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final TextView commentDescTv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView commentTitleTv;

  private ItemCommentBinding(@NonNull JCardView rootView, @NonNull TextView commentDateTv,
      @NonNull TextView commentDescTv, @NonNull ImageView commentIv,
      @NonNull TextView commentTitleTv) {
    this.rootView = rootView;
    this.commentDateTv = commentDateTv;
    this.commentDescTv = commentDescTv;
    this.commentIv = commentIv;
    this.commentTitleTv = commentTitleTv;
  }

  @Override
  @NonNull
  public JCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of the labeled block and skips the constructor, and id still
    // holds the lookup that failed. For example, a layout that lacks only the image reaches the
    // throw with id equal to R.id.comment_iv, after the date and description were found.
    missingId: {
      id = R.id.comment_date_tv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.comment_desc_tv;
      TextView commentDescTv = rootView.findViewById(id);
      if (commentDescTv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = rootView.findViewById(id);
      if (commentTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a JCardView, even when
      // all four children were found.
      return new ItemCommentBinding((JCardView) rootView, commentDateTv, commentDescTv, commentIv,
          commentTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
