/*
 * Binds the settings item layout: a LinearLayout root with title and description text views.
 * inflate produces the root view and passes it to bind. bind finds both children by id before it
 * builds the binding, so a binding is never created with a null child.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSettingsDescription;

  @NonNull
  public final TextView itemSettingsTitle;

  private ItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSettingsDescription, @NonNull TextView itemSettingsTitle) {
    this.rootView = rootView;
    this.itemSettingsDescription = itemSettingsDescription;
    this.itemSettingsTitle = itemSettingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The description is looked up before the title, so a layout missing both reports
    // item_settings_description in its message.
    missingId: {
      id = R.id.item_settings_description;
      TextView itemSettingsDescription = rootView.findViewById(id);
      if (itemSettingsDescription == null) {
        break missingId;
      }

      id = R.id.item_settings_title;
      TextView itemSettingsTitle = rootView.findViewById(id);
      if (itemSettingsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even after
      // both lookups succeed.
      return new ItemSettingsBinding((LinearLayout) rootView, itemSettingsDescription,
          itemSettingsTitle);
    }
    // Reaching here means one lookup returned null; the id is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
