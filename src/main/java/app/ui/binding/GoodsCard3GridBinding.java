/*
 * Binds eight child views of a product card layout, among them price texts, a thumbnail with an
 * overlay, a title, a spacer and a FlowLayout. inflate attaches the layout's views to a parent and
 * binds against that parent. bind looks each view up in a fixed order and returns a binding only
 * when all eight are found; otherwise it throws naming the first missing ID.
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

import com.tortefen.ui.widgets.FlowLayout;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class GoodsCard3GridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView couponPriceGuide;

  @NonNull
  public final AppCompatTextView discountRate;

  @NonNull
  public final AppCompatTextView finalPrice;

  @NonNull
  public final AppCompatImageView goodsThumbnail;

  /**
   * A plain View, so any view class is accepted under this ID.
   */
  @NonNull
  public final View goodsThumbnailOverlay;

  @NonNull
  public final AppCompatTextView goodsTitle;

  /**
   * Must be the imported FlowLayout class; a view of another class under this ID makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FlowLayout priceInfoFrame;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private GoodsCard3GridBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView couponPriceGuide, @NonNull AppCompatTextView discountRate,
      @NonNull AppCompatTextView finalPrice, @NonNull AppCompatImageView goodsThumbnail,
      @NonNull View goodsThumbnailOverlay, @NonNull AppCompatTextView goodsTitle,
      @NonNull FlowLayout priceInfoFrame) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.couponPriceGuide = couponPriceGuide;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.goodsThumbnail = goodsThumbnail;
    this.goodsThumbnailOverlay = goodsThumbnailOverlay;
    this.goodsTitle = goodsTitle;
    this.priceInfoFrame = priceInfoFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCard3GridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, which is then passed to bind and becomes the binding's
    // root.
    inflater.inflate(LayoutIds.card_3grid_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsCard3GridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bottomSpace first to priceInfoFrame last, and the first null breaks out
    // with id still set. For example, a layout lacking both discountRate and goodsTitle reports
    // only discountRate.
    missingId: {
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

      id = ViewIds.priceInfoFrame;
      FlowLayout priceInfoFrame = (FlowLayout) rootView.findViewById(id);
      if (priceInfoFrame == null) {
        break missingId;
      }

      return new GoodsCard3GridBinding(rootView, bottomSpace, couponPriceGuide, discountRate,
          finalPrice, goodsThumbnail, goodsThumbnailOverlay, goodsTitle, priceInfoFrame);
    }
    // getResourceName converts that numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
