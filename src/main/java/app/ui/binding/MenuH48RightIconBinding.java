/*
 * Wraps a layout with a single image view, icon, as a non-null typed field. bind finds it under a
 * root or throws with its resource name. inflate attaches the layout to a parent and binds that
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `menu_h48_right_icon.xml`. */
public final class MenuH48RightIconBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final AppCompatImageView icon;

  private MenuH48RightIconBinding(@NonNull View rootView, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuH48RightIconBinding bind(@NonNull View rootView) {
    // With only one lookup, id always equals ViewIds.icon when the throw is reached.
    int id;
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when icon was found and cast successfully.
      return new MenuH48RightIconBinding(rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuH48RightIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the layout under parent. getRoot later returns parent, not the icon.
    inflater.inflate(LayoutIds.menu_h48_right_icon, parent);
    return bind(parent);
  }
}
