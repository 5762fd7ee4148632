/*
 * Inflates or wraps the item_article_grid layout, a CardView root holding date, description and
 * title text views and a JImageView. Both inflate overloads end in bind. bind looks up the four
 * children in field order and throws a NullPointerException naming the first one missing. The
 * returned binding keeps direct references, so callers need no further lookups.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.jwidgets.JImageView;

public final class ItemArticleGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemArticleGridDateTv;

  @NonNull
  public final TextView itemArticleGridDescriptionTv;

  /**
   * The field is typed as JImageView, so the cast in bind throws ClassCastException if the view
   * with this ID is not a JImageView.
   */
  @NonNull
  public final JImageView itemArticleGridImageIv;

  @NonNull
  public final TextView itemArticleGridTitleTv;

  private ItemArticleGridBinding(@NonNull CardView rootView,
      @NonNull TextView itemArticleGridDateTv, @NonNull TextView itemArticleGridDescriptionTv,
      @NonNull JImageView itemArticleGridImageIv, @NonNull TextView itemArticleGridTitleTv) {
    this.rootView = rootView;
    this.itemArticleGridDateTv = itemArticleGridDateTv;
    this.itemArticleGridDescriptionTv = itemArticleGridDescriptionTv;
    this.itemArticleGridImageIv = itemArticleGridImageIv;
    this.itemArticleGridTitleTv = itemArticleGridTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated CardView rather than parent, and takes layout params
    // from parent when one is given. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_article_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleGridBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at that lookup's ID, and later IDs are not searched.
    missingId: {
      id = R.id.item_article_grid_date_tv;
      TextView itemArticleGridDateTv = (TextView) rootView.findViewById(id);
      if (itemArticleGridDateTv == null) {
        break missingId;
      }

      id = R.id.item_article_grid_description_tv;
      TextView itemArticleGridDescriptionTv = (TextView) rootView.findViewById(id);
      if (itemArticleGridDescriptionTv == null) {
        break missingId;
      }

      id = R.id.item_article_grid_image_iv;
      JImageView itemArticleGridImageIv = (JImageView) rootView.findViewById(id);
      if (itemArticleGridImageIv == null) {
        break missingId;
      }

      id = R.id.item_article_grid_title_tv;
      TextView itemArticleGridTitleTv = (TextView) rootView.findViewById(id);
      if (itemArticleGridTitleTv == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a CardView throws
      // ClassCastException only once every child is found.
      return new ItemArticleGridBinding((CardView) rootView, itemArticleGridDateTv,
          itemArticleGridDescriptionTv, itemArticleGridImageIv, itemArticleGridTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
