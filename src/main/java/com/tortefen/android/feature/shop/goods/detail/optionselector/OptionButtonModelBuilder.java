/*
 * Chainable setters for an option button model, covering an id built from one or more keys, its
 * OptionState and its click listener.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;

import androidx.annotation.Nullable;

public interface OptionButtonModelBuilder {
  OptionButtonModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  OptionButtonModelBuilder state(GoodsDetailOptionButton.OptionState state);

  OptionButtonModelBuilder onClick(View.OnClickListener onClick);
}
