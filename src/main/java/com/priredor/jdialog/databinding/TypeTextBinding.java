/*
 * Gives typed access to the type_text layout, whose root is a single TextView. inflate creates the
 * tree, attaches it only when asked, and hands it to bind, which casts the root and stores the
 * same object as both rootView and messageTv.
 */
package com.priredor.jdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jdialog.R;

public final class TypeTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageTv;

  private TypeTextBinding(@NonNull TextView rootView, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeTextBinding bind(@NonNull View rootView) {
    // There is no findViewById call here to fail on a null root, and casting null succeeds, so
    // this check is what keeps a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the message view itself, so it is cast instead of looked up; a root of another
    // type throws ClassCastException.
    TextView messageTv = (TextView) rootView;

    return new TypeTextBinding((TextView) rootView, messageTv);
  }
}
