/*
 * Holds the views of the card_carousel_w100_button layout: a button, an icon and a text label.
 * inflate adds the layout's views to a given parent and hands that parent to bind, which finds
 * each child by id. bind can also be used on its own on a view tree built elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: card_carousel_w100_button */
public final class CardCarouselW100ButtonBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate this is the parent group itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View button;

  @NonNull
  public final View icon;

  @NonNull
  public final AppCompatTextView label;

  private CardCarouselW100ButtonBinding(@NonNull View rootView, @NonNull View button,
      @NonNull View icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarouselW100ButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = ViewIds.button;
      View button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new CardCarouselW100ButtonBinding(rootView, button, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardCarouselW100ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches the new views to it, which is why bind
    // searches parent and not a returned view.
    inflater.inflate(LayoutIds.card_carousel_w100_button, parent);
    return bind(parent);
  }
}
