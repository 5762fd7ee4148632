/*
 * Inflates or wraps the fragment_search layout under a LinearLayout root and exposes a progress
 * bar, a text view, a RecyclerView and a text field. bind resolves the four children in a fixed
 * order. It either returns a binding with all of them set or throws a NullPointerException naming
 * the first absent ID.
 */
package com.priredor.jtemplateapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priredor.jtemplateapp.R;
import com.priredor.jwidgets.JTextField;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingSearchPb;

  @NonNull
  public final TextView noResultsTv;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final JTextField searchTf;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingSearchPb, @NonNull TextView noResultsTv,
      @NonNull RecyclerView searchRv, @NonNull JTextField searchTf) {
    this.rootView = rootView;
    this.loadingSearchPb = loadingSearchPb;
    this.noResultsTv = noResultsTv;
    this.searchRv = searchRv;
    this.searchTf = searchTf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout rather than parent. Setting
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failing lookup's ID, which the code after the block turns into a
    // resource name for the message.
    missingId: {
      id = R.id.loading_search_pb;
      ProgressBar loadingSearchPb = (ProgressBar) rootView.findViewById(id);
      if (loadingSearchPb == null) {
        break missingId;
      }

      id = R.id.no_results_tv;
      TextView noResultsTv = (TextView) rootView.findViewById(id);
      if (noResultsTv == null) {
        break missingId;
      }

      id = R.id.search_rv;
      // If a view with this ID exists but has another type, the cast throws ClassCastException
      // before the null check runs.
      RecyclerView searchRv = (RecyclerView) rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_tf;
      JTextField searchTf = (JTextField) rootView.findViewById(id);
      if (searchTf == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails only once every child has been
      // found.
      return new FragmentSearchBinding((LinearLayout) rootView, loadingSearchPb, noResultsTv,
          searchRv, searchTf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
