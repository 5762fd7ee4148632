/*
 * Binds the doubt item layout: a LinearLayout root with an icon and question and answer text
 * views. The inflate overloads inflate the layout, optionally attach it, then hand the root to
 * bind. bind resolves the three children in order and either returns the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class ItemDoubtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDoubtIv;

  @NonNull
  public final TextView itemDoubtAnswerTv;

  @NonNull
  public final TextView itemDoubtQuestionTv;

  private ItemDoubtBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDoubtIv,
      @NonNull TextView itemDoubtAnswerTv, @NonNull TextView itemDoubtQuestionTv) {
    this.rootView = rootView;
    this.iconDoubtIv = iconDoubtIv;
    this.itemDoubtAnswerTv = itemDoubtAnswerTv;
    this.itemDoubtQuestionTv = itemDoubtQuestionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view the parent's layout
    // parameters. Attaching is done by addView only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubtBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run icon, then answer, then question. If both the answer and the question are
    // absent, the error names only the answer id, because the block exits on the first null.
    missingId: {
      id = R.id.icon_doubt_iv;
      ImageView iconDoubtIv = rootView.findViewById(id);
      if (iconDoubtIv == null) {
        break missingId;
      }

      id = R.id.item_doubt_answer_tv;
      TextView itemDoubtAnswerTv = rootView.findViewById(id);
      if (itemDoubtAnswerTv == null) {
        break missingId;
      }

      id = R.id.item_doubt_question_tv;
      TextView itemDoubtQuestionTv = rootView.findViewById(id);
      if (itemDoubtQuestionTv == null) {
        break missingId;
      }

      return new ItemDoubtBinding((LinearLayout) rootView, iconDoubtIv, itemDoubtAnswerTv,
          itemDoubtQuestionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
