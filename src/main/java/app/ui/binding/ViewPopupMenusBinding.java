/*
 * Binds a popup menu layout: a FrameLayout root holding a dim background view and an
 * EpoxyRecyclerView for the menu items. inflate builds a standalone root and can add it to a
 * parent. The one-argument form inflates it detached. bind finds dimBackground and then menus, and
 * casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ViewPopupMenusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimBackground;

  @NonNull
  public final EpoxyRecyclerView menus;

  private ViewPopupMenusBinding(@NonNull FrameLayout rootView, @NonNull View dimBackground,
      @NonNull EpoxyRecyclerView menus) {
    this.rootView = rootView;
    this.dimBackground = dimBackground;
    this.menus = menus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_popup_menus, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so passing attachToParent as true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupMenusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.dimBackground;
      View dimBackground = rootView.findViewById(id);
      if (dimBackground == null) {
        break missingId;
      }

      id = ViewIds.menus;
      EpoxyRecyclerView menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found.
      return new ViewPopupMenusBinding((FrameLayout) rootView, dimBackground, menus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
