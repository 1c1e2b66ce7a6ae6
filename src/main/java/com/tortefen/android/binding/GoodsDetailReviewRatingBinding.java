/*
 * Binds a rating text and five star slots from view_goods_detail_review_rating, where each slot is
 * a ConstraintLayout container paired with a foreground view. inflate places the layout inside the
 * caller's parent and binds against that parent, which becomes the root. bind looks up all eleven
 * views in a fixed order and builds the binding only when every one is present; otherwise it
 * reports the first missing ID. Each numbered container and foreground is a separate field, so
 * code that walks the stars must address them by name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailReviewRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rating;

  /**
   * Star fields come in container and foreground pairs numbered 1 through 5. The binding does
   * nothing to relate a pair; it only holds both references.
   */
  @NonNull
  public final ConstraintLayout star1Container;

  @NonNull
  public final View star1Foreground;

  @NonNull
  public final ConstraintLayout star2Container;

  @NonNull
  public final View star2Foreground;

  @NonNull
  public final ConstraintLayout star3Container;

  @NonNull
  public final View star3Foreground;

  @NonNull
  public final ConstraintLayout star4Container;

  @NonNull
  public final View star4Foreground;

  @NonNull
  public final ConstraintLayout star5Container;

  @NonNull
  public final View star5Foreground;

  private GoodsDetailReviewRatingBinding(@NonNull View rootView, @NonNull TextView rating,
      @NonNull ConstraintLayout star1Container, @NonNull View star1Foreground,
      @NonNull ConstraintLayout star2Container, @NonNull View star2Foreground,
      @NonNull ConstraintLayout star3Container, @NonNull View star3Foreground,
      @NonNull ConstraintLayout star4Container, @NonNull View star4Foreground,
      @NonNull ConstraintLayout star5Container, @NonNull View star5Foreground) {
    this.rootView = rootView;
    this.rating = rating;
    this.star1Container = star1Container;
    this.star1Foreground = star1Foreground;
    this.star2Container = star2Container;
    this.star2Foreground = star2Foreground;
    this.star3Container = star3Container;
    this.star3Foreground = star3Foreground;
    this.star4Container = star4Container;
    this.star4Foreground = star4Foreground;
    this.star5Container = star5Container;
    this.star5Foreground = star5Foreground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, so callers get an exception naming parent rather
    // than a failure inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_review_rating, parent);
    return GoodsDetailReviewRatingBinding.bind(parent);
  }

  @NonNull
  public static GoodsDetailReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still naming the view that failed.
    missingId: {
      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // Containers and foregrounds are checked alternately, star by star. If star3Foreground is
      // missing, rating and the first five star views have already been found, and the exception
      // names star3Foreground.
      id = R.id.star1Container;
      ConstraintLayout star1Container = rootView.findViewById(id);
      if (star1Container == null) {
        break missingId;
      }

      id = R.id.star1Foreground;
      View star1Foreground = rootView.findViewById(id);
      if (star1Foreground == null) {
        break missingId;
      }

      id = R.id.star2Container;
      ConstraintLayout star2Container = rootView.findViewById(id);
      if (star2Container == null) {
        break missingId;
      }

      id = R.id.star2Foreground;
      View star2Foreground = rootView.findViewById(id);
      if (star2Foreground == null) {
        break missingId;
      }

      id = R.id.star3Container;
      ConstraintLayout star3Container = rootView.findViewById(id);
      if (star3Container == null) {
        break missingId;
      }

      id = R.id.star3Foreground;
      View star3Foreground = rootView.findViewById(id);
      if (star3Foreground == null) {
        break missingId;
      }

      id = R.id.star4Container;
      ConstraintLayout star4Container = rootView.findViewById(id);
      if (star4Container == null) {
        break missingId;
      }

      id = R.id.star4Foreground;
      View star4Foreground = rootView.findViewById(id);
      if (star4Foreground == null) {
        break missingId;
      }

      id = R.id.star5Container;
      ConstraintLayout star5Container = rootView.findViewById(id);
      if (star5Container == null) {
        break missingId;
      }

      id = R.id.star5Foreground;
      View star5Foreground = rootView.findViewById(id);
      if (star5Foreground == null) {
        break missingId;
      }

      // This line runs only after all eleven lookups returned non-null views, which is why every
      // field can carry NonNull.
      return new GoodsDetailReviewRatingBinding(rootView, rating, star1Container, star1Foreground,
          star2Container, star2Foreground, star3Container, star3Foreground, star4Container,
          star4Foreground, star5Container, star5Foreground);
    }
    // The name is resolved through rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
