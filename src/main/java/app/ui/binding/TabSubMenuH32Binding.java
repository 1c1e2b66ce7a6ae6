/*
 * Binds the single label TextView of the tab_sub_menu_h32 layout. inflate attaches the layout to
 * the caller's parent and hands the parent to bind. bind returns a binding when ViewIds.label is
 * found under that root and otherwise throws a NullPointerException with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class TabSubMenuH32Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  private TabSubMenuH32Binding(@NonNull View rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSubMenuH32Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.label;
      // Typed as TextView; a view under this id that is not a TextView fails the cast with
      // ClassCastException before the null check runs.
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new TabSubMenuH32Binding(rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabSubMenuH32Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.tab_sub_menu_h32, parent);
    return TabSubMenuH32Binding.bind(parent);
  }
}
