/*
 * Binds a top navigation layout's back button, overflow button and title text into non-null
 * fields. bind resolves them under a root in that order and throws with the first missing ID's
 * resource name. inflate adds the layout under a parent and binds the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `navigation_top_basic.xml`. */
public final class NavigationTopBasicBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final AppCompatImageView backButton;

  @NonNull public final AppCompatImageView overflowButton;

  @NonNull public final AppCompatTextView title;

  /**
   * backButton and overflowButton have the same type, so only argument position keeps them apart.
   * bind passes them in declaration order.
   */
  private NavigationTopBasicBinding(@NonNull View rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView overflowButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.overflowButton = overflowButton;
    this.title = title;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTopBasicBinding bind(@NonNull View rootView) {
    // Records the ID being looked up. If backButton is found but overflowButton is not, the
    // message names overflowButton.
    int id;
    missingId: {
      id = ViewIds.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.overflowButton;
      AppCompatImageView overflowButton = rootView.findViewById(id);
      if (overflowButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view of the expected class.
      return new NavigationTopBasicBinding(rootView, backButton, overflowButton, title);
    }
    // getResourceName gives the package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavigationTopBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views join parent, and bind then searches all of parent's descendants for the
    // three IDs.
    inflater.inflate(LayoutIds.navigation_top_basic, parent);
    return bind(parent);
  }
}
