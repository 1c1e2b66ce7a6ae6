/*
 * Binds the brand goods thumbnail layout, which inflate places directly into a given parent before
 * binding that parent. bind needs two views: the thumbnail image and the plain View named as its
 * overlay. It reports the first missing one by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CardCarouselBrandGoodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView goodsThumbnail;

  /**
   * Typed only as View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View goodsThumbnailOverlay;

  private CardCarouselBrandGoodsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView goodsThumbnail, @NonNull View goodsThumbnailOverlay) {
    this.rootView = rootView;
    this.goodsThumbnail = goodsThumbnail;
    this.goodsThumbnailOverlay = goodsThumbnailOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarouselBrandGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_carousel_brand_goods, parent);
    // bind gets parent rather than an inflated root, because the layout's views now sit directly
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static CardCarouselBrandGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.goodsThumbnail;
      AppCompatImageView goodsThumbnail = rootView.findViewById(id);
      if (goodsThumbnail == null) {
        break missingId;
      }

      id = ViewIds.goodsThumbnailOverlay;
      View goodsThumbnailOverlay = rootView.findViewById(id);
      if (goodsThumbnailOverlay == null) {
        break missingId;
      }

      return new CardCarouselBrandGoodsBinding(rootView, goodsThumbnail, goodsThumbnailOverlay);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
