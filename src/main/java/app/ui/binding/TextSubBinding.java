/*
 * Binds two icons and two text labels of a list-row layout that has a main and a sub label.
 * inflate attaches the layout to a parent and binds against that parent. bind looks up all four
 * views by ID and returns a binding only when each is found; otherwise it throws with the resource
 * name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class TextSubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subLabel;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private TextSubBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull TextView mainLabel, @NonNull ImageView rightIcon, @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.mainLabel = mainLabel;
    this.rightIcon = rightIcon;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views go into parent, which bind then uses as the binding's root.
    inflater.inflate(LayoutIds.view_list_h72_text_sub, parent);
    return bind(parent);
  }

  @NonNull
  public static TextSubBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order leftIcon, mainLabel, rightIcon, subLabel. If mainLabel and
    // subLabel are both absent, only mainLabel's ID appears in the message.
    missingId: {
      id = ViewIds.leftIcon;
      ImageView leftIcon = (ImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.mainLabel;
      TextView mainLabel = (TextView) rootView.findViewById(id);
      if (mainLabel == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = (ImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.subLabel;
      TextView subLabel = (TextView) rootView.findViewById(id);
      if (subLabel == null) {
        break missingId;
      }

      return new TextSubBinding(rootView, leftIcon, mainLabel, rightIcon, subLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
