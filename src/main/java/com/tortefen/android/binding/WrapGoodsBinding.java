/*
 * Binds a goods tile: the product image, brand and goods name, the current and original price, the
 * discount rate and the sold-out status. inflate merges the layout into a caller-supplied parent
 * and binds against that parent, which then serves as the root for getRoot. bind looks up seven
 * ids in field order, throws on the first one missing, and names it by resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.button.StrikeThroughTextView;
import com.tortefen.android.widget.imageview.GlideImageView;

import java.util.Objects;

public final class WrapGoodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatTextView discountRate;

  /**
   * bind casts the goodsImage view to GlideImageView, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final GlideImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView price;

  /**
   * This view must be a StrikeThroughTextView rather than a plain text view, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final StrikeThroughTextView priceOriginal;

  @NonNull
  public final AppCompatTextView soldOutStatus;

  private WrapGoodsBinding(@NonNull View rootView, @NonNull AppCompatTextView brandName,
      @NonNull AppCompatTextView discountRate, @NonNull GlideImageView goodsImage,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView price,
      @NonNull StrikeThroughTextView priceOriginal, @NonNull AppCompatTextView soldOutStatus) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.discountRate = discountRate;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.soldOutStatus = soldOutStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Seven lookups run in field order; a layout lacking both price and soldOutStatus reports
    // price.
    missingId: {
      id = R.id.brandName;
      AppCompatTextView brandName = (AppCompatTextView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.discountRate;
      AppCompatTextView discountRate = (AppCompatTextView) rootView.findViewById(id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      GlideImageView goodsImage = (GlideImageView) rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = (AppCompatTextView) rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = (AppCompatTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceOriginal;
      StrikeThroughTextView priceOriginal = (StrikeThroughTextView) rootView.findViewById(id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.soldOutStatus;
      AppCompatTextView soldOutStatus = (AppCompatTextView) rootView.findViewById(id);
      if (soldOutStatus == null) {
        break missingId;
      }

      return new WrapGoodsBinding(rootView, brandName, discountRate, goodsImage, goodsName, price,
          priceOriginal, soldOutStatus);
    }
    // This is reached only after a break, with id holding the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WrapGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    // The layout's views are attached to parent and bind searches parent, so getRoot returns the
    // caller's parent rather than a separate tile view.
    inflater.inflate(R.layout.view_wrap_goods, parent);
    return WrapGoodsBinding.bind(parent);
  }
}
