/*
 * Binds a goods card made of a brand name, an image in a card frame, a name, a price, a discount
 * rate and a sold-out status. inflate attaches the layout's views to a non-null parent and binds
 * against it, so parent becomes getRoot. bind resolves the seven views by ID in alphabetical field
 * order and builds the holder only when all are found; otherwise it throws with the first missing
 * view's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

import java.util.Objects;

public final class UnwrapGoodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatTextView discountRate;

  @NonNull
  public final GlideImageView goodsImage;

  @NonNull
  public final CardView goodsImageFrame;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView soldOutStatus;

  private UnwrapGoodsBinding(@NonNull View rootView, @NonNull AppCompatTextView brandName,
      @NonNull AppCompatTextView discountRate, @NonNull GlideImageView goodsImage,
      @NonNull CardView goodsImageFrame, @NonNull AppCompatTextView goodsName,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView soldOutStatus) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.discountRate = discountRate;
    this.goodsImage = goodsImage;
    this.goodsImageFrame = goodsImageFrame;
    this.goodsName = goodsName;
    this.price = price;
    this.soldOutStatus = soldOutStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnwrapGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because a non-null root is passed, so bind searches parent for the new
    // views.
    inflater.inflate(R.layout.view_unwrap_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static UnwrapGoodsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.brandName;
      AppCompatTextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.discountRate;
      AppCompatTextView discountRate = rootView.findViewById(id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      // goodsImage must really be a GlideImageView in the layout; otherwise the cast on assignment
      // throws ClassCastException instead of taking the missing-view path.
      GlideImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsImageFrame;
      CardView goodsImageFrame = rootView.findViewById(id);
      if (goodsImageFrame == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.soldOutStatus;
      AppCompatTextView soldOutStatus = rootView.findViewById(id);
      if (soldOutStatus == null) {
        break missingId;
      }

      return new UnwrapGoodsBinding(rootView, brandName, discountRate, goodsImage, goodsImageFrame,
          goodsName, price, soldOutStatus);
    }
    // Example: a layout without soldOutStatus passes the first six lookups, breaks at the last,
    // and the message names soldOutStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
