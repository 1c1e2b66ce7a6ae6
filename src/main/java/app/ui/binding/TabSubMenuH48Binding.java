/*
 * Binds the tab_sub_menu_h_48 layout, a tab item made of an indicator view and a text view.
 * inflate adds the layout under a parent and passes the parent to bind. bind finds indicator and
 * then text by id, and fails with a NullPointerException on the first one that is absent.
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

/** view: tab_sub_menu_h_48 */
public final class TabSubMenuH48Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView text;

  private TabSubMenuH48Binding(@NonNull View rootView, @NonNull View indicator,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSubMenuH48Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.indicator;
      // Kept as a plain View, so a view of any type with this id is accepted here.
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new TabSubMenuH48Binding(rootView, indicator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabSubMenuH48Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views become children of parent, the same group that bind then searches.
    inflater.inflate(LayoutIds.tab_sub_menu_h_48, parent);
    return bind(parent);
  }
}
