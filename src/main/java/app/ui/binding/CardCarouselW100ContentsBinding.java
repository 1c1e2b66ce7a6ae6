/*
 * Holds four child views of the card_carousel_w100_contents layout, plus the root: a main image,
 * an image drawn over its top, a label and a select button. bind finds the four children by id in
 * that order and stops at the first one that is absent. inflate attaches the layout to a parent
 * and binds that parent, so the root it returns is the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: card_carousel_w100_contents */
public final class CardCarouselW100ContentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageTopOverlay;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView selectButton;

  private CardCarouselW100ContentsBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageTopOverlay, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView selectButton) {
    this.rootView = rootView;
    this.image = image;
    this.imageTopOverlay = imageTopOverlay;
    this.label = label;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarouselW100ContentsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks here with id still set to it. For example, if image exists
    // but imageTopOverlay does not, the exception names imageTopOverlay's resource, and label and
    // selectButton are never searched.
    missingId: {
      id = ViewIds.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imageTopOverlay;
      AppCompatImageView imageTopOverlay = rootView.findViewById(id);
      if (imageTopOverlay == null) {
        break missingId;
      }

      id = ViewIds.label;
      // findViewById casts to the declared type, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException rather than the missing-view error.
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.selectButton;
      AppCompatImageView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      return new CardCarouselW100ContentsBinding(rootView, image, imageTopOverlay, label,
          selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardCarouselW100ContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_carousel_w100_contents, parent);
    return bind(parent);
  }
}
