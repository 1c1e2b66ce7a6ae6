/*
 * Chainable setters for an option selector item model: its id, a nullable label and a quantity,
 * plus separate click listeners for the option itself and for its minus and plus controls. Each
 * call returns the builder for the next one.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;

import androidx.annotation.Nullable;

public interface OptionSelectorItemModelBuilder {
  OptionSelectorItemModelBuilder id(@Nullable CharSequence id);

  OptionSelectorItemModelBuilder label(@Nullable CharSequence label);

  OptionSelectorItemModelBuilder quantity(Integer quantity);

  OptionSelectorItemModelBuilder onClickOption(View.OnClickListener onClickOption);

  OptionSelectorItemModelBuilder onClickMinus(View.OnClickListener onClickMinus);

  OptionSelectorItemModelBuilder onClickPlus(View.OnClickListener onClickPlus);
}
