/*
 * Holds the nine views of a goods list row as non-null fields: six text views, two image views and
 * a layout guideline. bind resolves each ID under a root in declaration order and throws naming
 * the first absent one. inflate attaches the layout to a parent and binds that parent, whose
 * subtree then holds the new views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `view_list_h72_left_goods.xml`. */
public final class ListH72LeftGoodsBinding implements ViewBinding {
  /**
   * The view bind searched. After inflate, this is the parent that was passed in.
   */
  @NonNull private final View rootView;

  /**
   * Declared as the framework TextView, so any TextView subclass placed under this ID satisfies
   * the cast in bind.
   */
  @NonNull public final TextView brandName;

  /**
   * Declared as the framework ImageView, so any ImageView subclass under this ID is accepted.
   */
  @NonNull public final ImageView dimmedLayer;

  @NonNull public final TextView discountRate;

  @NonNull public final TextView goodsName;

  @NonNull public final TextView price;

  @NonNull public final TextView ranking;

  @NonNull public final TextView selectedGoodsPlaceHolder;

  @NonNull public final ImageView thumbnail;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still required, so bind fails if its ID is absent.
   */
  @NonNull public final Guideline verticalGuideLine;

  private ListH72LeftGoodsBinding(
      @NonNull View rootView,
      @NonNull TextView brandName,
      @NonNull ImageView dimmedLayer,
      @NonNull TextView discountRate,
      @NonNull TextView goodsName,
      @NonNull TextView price,
      @NonNull TextView ranking,
      @NonNull TextView selectedGoodsPlaceHolder,
      @NonNull ImageView thumbnail,
      @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.dimmedLayer = dimmedLayer;
    this.discountRate = discountRate;
    this.goodsName = goodsName;
    this.price = price;
    this.ranking = ranking;
    this.selectedGoodsPlaceHolder = selectedGoodsPlaceHolder;
    this.thumbnail = thumbnail;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListH72LeftGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the throw below reports the first view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.brandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = ViewIds.dimmedLayer;
      ImageView dimmedLayer = rootView.findViewById(id);
      if (dimmedLayer == null) {
        break missingId;
      }

      id = ViewIds.discountRate;
      TextView discountRate = rootView.findViewById(id);
      if (discountRate == null) {
        break missingId;
      }

      id = ViewIds.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.ranking;
      TextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = ViewIds.selectedGoodsPlaceHolder;
      TextView selectedGoodsPlaceHolder = rootView.findViewById(id);
      if (selectedGoodsPlaceHolder == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      // A class mismatch under this ID throws ClassCastException, not the missing-view error.
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.verticalGuideLine;
      Guideline verticalGuideLine = rootView.findViewById(id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Six arguments are TextView, so a swap such as
      // price for discountRate would compile and show values in the wrong fields.
      return new ListH72LeftGoodsBinding(rootView, brandName, dimmedLayer, discountRate, goodsName,
          price, ranking, selectedGoodsPlaceHolder, thumbnail, verticalGuideLine);
    }
    // Converts the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListH72LeftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the inflated views are attached to it. The result is unused because
    // bind works on parent.
    inflater.inflate(LayoutIds.view_list_h72_left_goods, parent);
    return bind(parent);
  }
}
