/*
 * Declares the chainable setters for the empty-state model: an id and a click listener.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

public interface NewGoodsEmptyModelBuilder {
  NewGoodsEmptyModelBuilder id(@Nullable CharSequence arg0);

  NewGoodsEmptyModelBuilder onClick(View.OnClickListener listener);
}
