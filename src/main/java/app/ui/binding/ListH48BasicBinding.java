/*
 * Binds the list_h48_basic layout, which holds a ListH48LeftThumbnailText and a MenuH48RightIcon
 * from the design system library. inflate places the layout under a parent, and bind pulls both
 * widgets from that parent by id, left one first. The resulting object keeps them as final public
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.ui.designsystem.list.compact.ListH48LeftThumbnailText;
import com.tortefen.ui.designsystem.menu.h48.MenuH48RightIcon;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: list_h48_basic */
public final class ListH48BasicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListH48LeftThumbnailText leftThumbnailText;

  @NonNull
  public final MenuH48RightIcon rightIcon;

  private ListH48BasicBinding(@NonNull View rootView,
      @NonNull ListH48LeftThumbnailText leftThumbnailText, @NonNull MenuH48RightIcon rightIcon) {
    this.rootView = rootView;
    this.leftThumbnailText = leftThumbnailText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListH48BasicBinding bind(@NonNull View rootView) {
    int id;
    // If leftThumbnailText is missing, the right icon is never looked up, so the error names the
    // first absent id in this order.
    missingId: {
      id = ViewIds.leftThumbnailText;
      ListH48LeftThumbnailText leftThumbnailText = rootView.findViewById(id);
      if (leftThumbnailText == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      MenuH48RightIcon rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ListH48BasicBinding(rootView, leftThumbnailText, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListH48BasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Returns bind(parent), so getRoot gives back the parent passed in.
    inflater.inflate(LayoutIds.list_h48_basic, parent);
    return bind(parent);
  }
}
