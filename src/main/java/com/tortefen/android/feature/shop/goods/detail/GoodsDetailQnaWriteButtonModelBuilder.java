/*
 * Declares the chainable setters for the write-button row: a string id and the click listener,
 * each returning the builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;

import androidx.annotation.Nullable;

public interface GoodsDetailQnaWriteButtonModelBuilder {
   GoodsDetailQnaWriteButtonModelBuilder setId(@Nullable CharSequence id);
   GoodsDetailQnaWriteButtonModelBuilder onClick(View.OnClickListener onClick);
 }
