/*
 * Gives typed access to the image, overlay image and three text views of the item_product_column
 * layout. inflate puts the layout's content straight into parent and binds against parent, which
 * becomes the root. bind looks up the two images, then the brand, price and name text, and throws
 * for the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ItemProductColumnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView productImageForeground;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Parameters follow the lookup order in bind, not the field order, so each argument must be
   * matched by name when views are added.
   */
  private ItemProductColumnBinding(@NonNull View rootView, @NonNull AppCompatImageView ivProductImage,
      @NonNull AppCompatImageView productImageForeground, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
    this.price = price;
    this.ivProductImage = ivProductImage;
    this.productImageForeground = productImageForeground;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", since binding runs against parent itself.
    Objects.requireNonNull(parent, "parent");
    // A two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.item_product_column, parent);
    // Searches all of parent, so views it held before can also match these IDs.
    return bind(parent);
  }

  @NonNull
  public static ItemProductColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product_image;
      AppCompatImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_image_foreground;
      AppCompatImageView productImageForeground = rootView.findViewById(id);
      if (productImageForeground == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      AppCompatTextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only once all five views are found; there is no cast, since the root stays a plain
      // View.
      return new ItemProductColumnBinding(rootView, ivProductImage, productImageForeground,
          tvBrandName, price, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
