/*
 * Binds the top navigation search bar: a left icon and a SearchEditText from the component
 * library. inflate adds the layout straight into a given parent and binds that parent. bind looks
 * up leftIcon and then searchEditText, and throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.component.SearchEditText;

import java.util.Objects;

public final class ViewNavigationTopSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Declared as SearchEditText, so a plain EditText with this id fails the cast in bind rather
   * than the null check.
   */
  @NonNull
  public final SearchEditText searchEditText;

  private ViewNavigationTopSearchBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull SearchEditText searchEditText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_navigation_top_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationTopSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.leftIcon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.searchEditText;
      // Runs only after leftIcon was found, so a layout missing both views reports leftIcon.
      SearchEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      return new ViewNavigationTopSearchBinding(rootView, leftIcon, searchEditText);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
