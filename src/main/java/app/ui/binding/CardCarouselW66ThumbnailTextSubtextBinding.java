/*
 * Holds the image, info text and label of the card_carousel_w66_thumbnail_text_subtext layout,
 * together with the view they were found under. inflate attaches that layout to a parent and calls
 * bind on the parent. bind resolves image, info and label in turn and returns a binding only when
 * all three exist.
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

/** view: card_carousel_w66_thumbnail_text_subtext */
public final class CardCarouselW66ThumbnailTextSubtextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView label;

  private CardCarouselW66ThumbnailTextSubtextBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.info = info;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarouselW66ThumbnailTextSubtextBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups search the whole subtree of rootView, so a matching id anywhere below it
    // satisfies the check, not only on a direct child.
    missingId: {
      id = ViewIds.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.info;
      AppCompatTextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new CardCarouselW66ThumbnailTextSubtextBinding(rootView, image, info, label);
    }
    // Runs only after a break; id holds the failed lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardCarouselW66ThumbnailTextSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_carousel_w66_thumbnail_text_subtext, parent);
    return bind(parent);
  }
}
