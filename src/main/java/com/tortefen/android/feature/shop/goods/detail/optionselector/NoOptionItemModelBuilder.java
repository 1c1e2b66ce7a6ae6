/*
 * Chainable setters that give a no-option item model its id, quantity and minus and plus click
 * listeners, each call returning the builder.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;

import androidx.annotation.Nullable;

public interface NoOptionItemModelBuilder {
  NoOptionItemModelBuilder setId(@Nullable CharSequence id);

  NoOptionItemModelBuilder setQuantity(Integer quantity);

  NoOptionItemModelBuilder setOnClickMinus(View.OnClickListener onClickMinus);

  NoOptionItemModelBuilder setOnClickPlus(View.OnClickListener onClickPlus);
}
