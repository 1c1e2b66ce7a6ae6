/*
 * Binds the brand card layout. inflate adds its views into a given parent and binds that parent.
 * bind requires four child views, the follow button, the follower text, the logo and the name, and
 * looks them up by id in that order. A missing view stops the lookups at once, and the thrown
 * message names its resource id.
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

public final class CardCarouselBrandBinding implements ViewBinding {
  /**
   * The same view passed to bind. After inflate it is the parent, not a root belonging to the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView brandFollowButton;

  @NonNull
  public final AppCompatTextView brandFollower;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final AppCompatTextView brandName;

  private CardCarouselBrandBinding(@NonNull View rootView,
      @NonNull AppCompatTextView brandFollowButton, @NonNull AppCompatTextView brandFollower,
      @NonNull AppCompatImageView brandLogo, @NonNull AppCompatTextView brandName) {
    this.rootView = rootView;
    this.brandFollowButton = brandFollowButton;
    this.brandFollower = brandFollower;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarouselBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the views to that root, so parent
    // itself is what bind searches.
    inflater.inflate(LayoutIds.card_carousel_brand, parent);
    return bind(parent);
  }

  @NonNull
  public static CardCarouselBrandBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.brandFollowButton;
      AppCompatTextView brandFollowButton = rootView.findViewById(id);
      if (brandFollowButton == null) {
        break missingId;
      }

      id = ViewIds.brandFollower;
      AppCompatTextView brandFollower = rootView.findViewById(id);
      if (brandFollower == null) {
        break missingId;
      }

      id = ViewIds.brandLogo;
      AppCompatImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = ViewIds.brandName;
      AppCompatTextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. brandFollowButton and brandFollower are
      // both AppCompatTextView, so swapping them in this call would still compile.
      return new CardCarouselBrandBinding(rootView, brandFollowButton, brandFollower, brandLogo, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
