/*
 * Binds the side menu layout: the bottom LinearLayout, the items recycler view, the header
 * FrameLayout and the included header, which is bound again through LayoutSideMenuHeaderBinding.
 * bind looks up the four IDs in a fixed order and throws NullPointerException naming the first
 * missing one, so a returned binding always holds all children, including the nested header
 * binding.
 */
package com.priredor.jmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.priredor.jmenu.R;

public final class SideMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutSideMenuLl;

  @NonNull
  public final RecyclerView sideItemsRv;

  @NonNull
  public final LayoutSideMenuHeaderBinding sideMenuHeaderLayout;

  @NonNull
  public final FrameLayout sideMenuHeaderLayoutId;

  private SideMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayoutSideMenuLl, @NonNull RecyclerView sideItemsRv, @NonNull LayoutSideMenuHeaderBinding sideMenuHeaderLayout, @NonNull FrameLayout sideMenuHeaderLayoutId) {
    this.rootView = rootView;
    this.bottomLayoutSideMenuLl = bottomLayoutSideMenuLl;
    this.sideItemsRv = sideItemsRv;
    this.sideMenuHeaderLayout = sideMenuHeaderLayout;
    this.sideMenuHeaderLayoutId = sideMenuHeaderLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because during inflation the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.side_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_layout_side_menu_ll;
      LinearLayout bottomLayoutSideMenuLl = rootView.findViewById(id);
      if (bottomLayoutSideMenuLl == null) {
        break missingId;
      }

      id = R.id.side_items_rv;
      RecyclerView sideItemsRv = rootView.findViewById(id);
      if (sideItemsRv == null) {
        break missingId;
      }

      // The included header is found by its own ID on this layout, then handed to
      // LayoutSideMenuHeaderBinding.bind, which throws ClassCastException if that view is not a
      // LinearLayout; a missing header ends the lookup before the FrameLayout is checked.
      id = R.id.side_menu_header_layout;
      View sideMenuHeaderLayout = rootView.findViewById(id);
      if (sideMenuHeaderLayout == null) {
        break missingId;
      }
      LayoutSideMenuHeaderBinding binding_sideMenuHeaderLayout = LayoutSideMenuHeaderBinding.bind(sideMenuHeaderLayout);

      id = R.id.side_menu_header_layout_id;
      FrameLayout sideMenuHeaderLayoutId = rootView.findViewById(id);
      if (sideMenuHeaderLayoutId == null) {
        break missingId;
      }

      return new SideMenuLayoutBinding((LinearLayout) rootView, bottomLayoutSideMenuLl, sideItemsRv, binding_sideMenuHeaderLayout, sideMenuHeaderLayoutId);
    }
    // id holds the ID of the lookup that failed, so a missing side_items_rv is the one reported
    // even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
