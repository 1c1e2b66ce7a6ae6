/*
 * Binds the single menuName TextView of the tab_sub_menu_contents layout. inflate attaches the
 * layout to the caller's parent and passes the parent to bind. bind returns a binding when
 * menuName is found below that root and otherwise throws a NullPointerException naming the id.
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

public final class TabSubMenuContentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView menuName;

  private TabSubMenuContentsBinding(@NonNull View rootView, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSubMenuContentsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // With one lookup the labeled block has a single exit, so the exception can only name
    // menuName.
    missingId: {
      id = ViewIds.menuName;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      return new TabSubMenuContentsBinding(rootView, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabSubMenuContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent becomes getRoot's value, since bind is given the parent rather than the inflated
    // layout.
    inflater.inflate(LayoutIds.tab_sub_menu_contents, parent);
    return TabSubMenuContentsBinding.bind(parent);
  }
}
