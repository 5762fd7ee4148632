/*
 * Inflates or wraps the fragment_insert_comment layout under a ScrollView root and exposes one
 * button and three text fields. bind looks them up in the order button, comment, email, name. It
 * throws a NullPointerException naming the first ID not found, before casting the root or building
 * the binding.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.jwidgets.JButton;
import com.priredor.jwidgets.JTextField;

public final class FragmentInsertCommentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final JButton commentInsertBt;

  @NonNull
  public final JTextField commentTf;

  @NonNull
  public final JTextField emailTf;

  @NonNull
  public final JTextField nameTf;

  /**
   * Reachable only through bind, so all four view fields are non-null once an instance exists.
   */
  private FragmentInsertCommentBinding(@NonNull ScrollView rootView,
      @NonNull JButton commentInsertBt, @NonNull JTextField commentTf,
      @NonNull JTextField emailTf, @NonNull JTextField nameTf) {
    this.rootView = rootView;
    this.commentInsertBt = commentInsertBt;
    this.commentTf = commentTf;
    this.emailTf = emailTf;
    this.nameTf = nameTf;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ScrollView itself while using parent for layout
    // params. Attaching is a separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insert_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertCommentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if email_tf is absent, the button and comment lookups pass and id is left at
    // email_tf's ID. The break then skips name_tf, so the message names email_tf even if name_tf
    // is also absent.
    missingId: {
      id = R.id.comment_insert_bt;
      JButton commentInsertBt = (JButton) rootView.findViewById(id);
      if (commentInsertBt == null) {
        break missingId;
      }

      id = R.id.comment_tf;
      JTextField commentTf = (JTextField) rootView.findViewById(id);
      if (commentTf == null) {
        break missingId;
      }

      id = R.id.email_tf;
      JTextField emailTf = (JTextField) rootView.findViewById(id);
      if (emailTf == null) {
        break missingId;
      }

      id = R.id.name_tf;
      JTextField nameTf = (JTextField) rootView.findViewById(id);
      if (nameTf == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all four lookups
      // succeed.
      return new FragmentInsertCommentBinding((ScrollView) rootView, commentInsertBt, commentTf,
          emailTf, nameTf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
