/*
 * Declares the chained setters for the goods row; MyReviewWrittenListGoodsModel implements each
 * one and returns itself, so the calls can be chained.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import android.view.View;

import androidx.annotation.Nullable;

public interface MyReviewWrittenListGoodsModelBuilder {
  MyReviewWrittenListGoodsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  MyReviewWrittenListGoodsModelBuilder goodsImage(String imageUrl);

  MyReviewWrittenListGoodsModelBuilder onClick(View.OnClickListener onClick);

  MyReviewWrittenListGoodsModelBuilder goodsName(@Nullable CharSequence goodsName);
}
