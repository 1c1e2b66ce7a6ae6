/*
 * Binds a goods-detail item with no options: an option name, a quantity text, and minus and plus
 * buttons inside a quantity container. inflate merges the item layout into the given parent and
 * binds that parent as the root. bind looks up the five views by id and builds the binding only if
 * every one is found. Whichever view is missing first, in the order minus button, option name,
 * plus button, container, quantity text, is named in the NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailNoOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView minusButton;

  @NonNull
  public final AppCompatTextView optionName;

  @NonNull
  public final AppCompatImageView plusButton;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final AppCompatTextView quantityText;

  private GoodsDetailNoOptionItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView minusButton, @NonNull AppCompatTextView optionName,
      @NonNull AppCompatImageView plusButton, @NonNull LinearLayout quantityContainer,
      @NonNull AppCompatTextView quantityText) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.optionName = optionName;
    this.plusButton = plusButton;
    this.quantityContainer = quantityContainer;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailNoOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With no attach flag the inflater adds the layout's views to parent directly, which is why
    // the binding wraps parent instead of a newly returned view.
    inflater.inflate(R.layout.view_goods_detail_no_option_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailNoOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.minusButton;
      AppCompatImageView minusButton = (AppCompatImageView) rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      // The optionName field is filled from the optionNameText id, so an error at this step names
      // optionNameText.
      id = R.id.optionNameText;
      AppCompatTextView optionName = (AppCompatTextView) rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.plusButton;
      AppCompatImageView plusButton = (AppCompatImageView) rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = (LinearLayout) rootView.findViewById(id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantityText;
      AppCompatTextView quantityText = (AppCompatTextView) rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type works as the root once the
      // five children are found.
      return new GoodsDetailNoOptionItemBinding(rootView, minusButton, optionName, plusButton,
          quantityContainer, quantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
