/*
 * Binds a selected-option row made of an option name, a quantity container with its text, minus
 * and plus buttons, and a remove button. inflate adds the row's views to the given parent and
 * binds that parent, so the binding's root is the parent itself. bind resolves the six ids in a
 * fixed order and builds the binding only once every one of them is found.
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

public final class GoodsDetailSelectedOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * minusButton, plusButton and removeButton are typed as AppCompatImageView. The views under
   * those ids must therefore be that class or a subclass, or the assignment from findViewById's
   * generic result throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView minusButton;

  @NonNull
  public final AppCompatTextView optionNameText;

  @NonNull
  public final AppCompatImageView plusButton;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatImageView removeButton;

  private GoodsDetailSelectedOptionItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView minusButton, @NonNull AppCompatTextView optionNameText,
      @NonNull AppCompatImageView plusButton, @NonNull LinearLayout quantityContainer,
      @NonNull AppCompatTextView quantityText, @NonNull AppCompatImageView removeButton) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.optionNameText = optionNameText;
    this.plusButton = plusButton;
    this.quantityContainer = quantityContainer;
    this.quantityText = quantityText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSelectedOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check fails fast with the message "parent" before inflation, because this
    // form needs a container to add the views to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_selected_option_item, parent);
    // bind searches the whole of parent. A second inflate into the same parent therefore gives a
    // binding whose lookups find the first row's views, since findViewById returns the first match
    // in tree order.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailSelectedOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.minusButton;
      AppCompatImageView minusButton = rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.optionNameText;
      AppCompatTextView optionNameText = rootView.findViewById(id);
      if (optionNameText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      AppCompatImageView plusButton = rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = rootView.findViewById(id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantityText;
      AppCompatTextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      return new GoodsDetailSelectedOptionItemBinding(rootView, minusButton, optionNameText,
          plusButton, quantityContainer, quantityText, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
