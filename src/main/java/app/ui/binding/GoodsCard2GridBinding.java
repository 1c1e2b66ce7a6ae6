/*
 * Binds fourteen child views of a product card layout and exposes them as typed public fields.
 * inflate attaches the layout to a parent and binds against that parent. bind finds each view by
 * ID in a fixed order and casts it to its declared class. It either returns a binding whose fields
 * are all set or throws naming the first missing ID, and callers then work through the fields
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class GoodsCard2GridBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent passed in there, not a separate top view of
   * the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton badge;

  /**
   * A Space, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView couponPriceGuide;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatTextView discountRate;

  @NonNull
  public final AppCompatTextView finalPrice;

  @NonNull
  public final AppCompatImageView goodsThumbnail;

  /**
   * Kept as a plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View goodsThumbnailOverlay;

  @NonNull
  public final AppCompatTextView goodsTitle;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatTextView reviewCount;

  /**
   * Like goodsThumbnailOverlay, typed as a plain View with no cast in bind.
   */
  @NonNull
  public final View whiteOverlay;

  /**
   * Private and free of checks; it relies on bind having already confirmed that each argument is
   * non-null.
   */
  private GoodsCard2GridBinding(@NonNull View rootView, @NonNull MaterialButton badge,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView couponPriceGuide,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatTextView discountRate,
      @NonNull AppCompatTextView finalPrice, @NonNull AppCompatImageView goodsThumbnail,
      @NonNull View goodsThumbnailOverlay, @NonNull AppCompatTextView goodsTitle,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView likeButton,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatTextView reviewCount,
      @NonNull View whiteOverlay) {
    this.rootView = rootView;
    this.badge = badge;
    this.bottomSpace = bottomSpace;
    this.couponPriceGuide = couponPriceGuide;
    this.deleteButton = deleteButton;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.goodsThumbnail = goodsThumbnail;
    this.goodsThumbnailOverlay = goodsThumbnailOverlay;
    this.goodsTitle = goodsTitle;
    this.label = label;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.reviewCount = reviewCount;
    this.whiteOverlay = whiteOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCard2GridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached to it and it is returned as the root.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the layout's views to parent. A second call on the same parent adds a
    // second copy, and bind then finds whichever matching view comes first in the tree.
    inflater.inflate(LayoutIds.card_2grid_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsCard2GridBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from badge to whiteOverlay and stop at the first null. id then still holds the ID
    // that failed, so exactly one ID is reported even if several are missing.
    missingId: {
      id = ViewIds.badge;
      // If a view with this ID exists but is not a MaterialButton, the cast throws
      // ClassCastException instead of the missing-view exception below; the same holds for every
      // cast lookup in this method.
      MaterialButton badge = (MaterialButton) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.bottomSpace;
      Space bottomSpace = (Space) rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ViewIds.couponPriceGuide;
      AppCompatTextView couponPriceGuide = (AppCompatTextView) rootView.findViewById(id);
      if (couponPriceGuide == null) {
        break missingId;
      }

      id = ViewIds.deleteButton;
      AppCompatImageView deleteButton = (AppCompatImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.discountRate;
      AppCompatTextView discountRate = (AppCompatTextView) rootView.findViewById(id);
      if (discountRate == null) {
        break missingId;
      }

      id = ViewIds.finalPrice;
      AppCompatTextView finalPrice = (AppCompatTextView) rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = ViewIds.goodsThumbnail;
      AppCompatImageView goodsThumbnail = (AppCompatImageView) rootView.findViewById(id);
      if (goodsThumbnail == null) {
        break missingId;
      }

      id = ViewIds.goodsThumbnailOverlay;
      View goodsThumbnailOverlay = rootView.findViewById(id);
      if (goodsThumbnailOverlay == null) {
        break missingId;
      }

      id = ViewIds.goodsTitle;
      AppCompatTextView goodsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = (AppCompatTextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.likeButton;
      AppCompatImageView likeButton = (AppCompatImageView) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = ViewIds.likeCount;
      AppCompatTextView likeCount = (AppCompatTextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = ViewIds.reviewCount;
      AppCompatTextView reviewCount = (AppCompatTextView) rootView.findViewById(id);
      if (reviewCount == null) {
        break missingId;
      }

      id = ViewIds.whiteOverlay;
      View whiteOverlay = rootView.findViewById(id);
      if (whiteOverlay == null) {
        break missingId;
      }

      return new GoodsCard2GridBinding(rootView, badge, bottomSpace, couponPriceGuide, deleteButton,
          discountRate, finalPrice, goodsThumbnail, goodsThumbnailOverlay, goodsTitle, label,
          likeButton, likeCount, reviewCount, whiteOverlay);
    }
    // getResourceName maps the numeric ID to its full resource name; for example, an absent
    // likeCount yields a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
