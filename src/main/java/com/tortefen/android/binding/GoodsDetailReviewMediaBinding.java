/*
 * Exposes the views of the view_goods_detail_review_media layout: five image slots, an overlay
 * image tied to the fifth slot, and a total text view. bind finds all seven under a root and fails
 * on the first absent id. inflate attaches the layout to a parent and binds the parent, so getRoot
 * returns that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code R.layout.view_goods_detail_review_media}.
 */
public final class GoodsDetailReviewMediaBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  /**
   * This is a separate ImageView from image5, and bind requires both to exist.
   */
  @NonNull
  public final ImageView image5Overlay;

  @NonNull
  public final TextView total;

  private GoodsDetailReviewMediaBinding(@NonNull View rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image5Overlay, @NonNull TextView total) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image5Overlay = image5Overlay;
    this.total = total;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The seven lookups run in sequence from image1 to total. If, say, image3 and total are both
   * missing, the search stops at image3 and the exception names it, leaving total unchecked.
   */
  @NonNull
  public static GoodsDetailReviewMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image5Overlay;
      ImageView image5Overlay = rootView.findViewById(id);
      if (image5Overlay == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views.
      return new GoodsDetailReviewMediaBinding(rootView, image1, image2, image3, image4, image5,
          image5Overlay, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsDetailReviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front. The layout's views go into parent and bind then searches
    // parent itself, so no standalone root is created here.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_review_media, parent);
    return bind(parent);
  }
}
