/*
 * Declares the chained setters used to configure this row; each returns the builder, and
 * MyReviewPossibleListItemModel implements them with return types narrowed to itself, so calls
 * chain in any order.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import android.view.View;

import androidx.annotation.Nullable;

import java.time.OffsetDateTime;

public interface MyReviewPossibleListItemModelBuilder {
  MyReviewPossibleListItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  MyReviewPossibleListItemModelBuilder onGoodsClick(
      View.OnClickListener onClick);

  MyReviewPossibleListItemModelBuilder goodsImage(String imageUrl);

  MyReviewPossibleListItemModelBuilder onCreateButtonClick(
      View.OnClickListener onClick);

  MyReviewPossibleListItemModelBuilder optionInfo(@Nullable CharSequence optionInfo);

  MyReviewPossibleListItemModelBuilder exportedAt(OffsetDateTime exportedAt);

  MyReviewPossibleListItemModelBuilder goodsName(@Nullable CharSequence goodsName);
}
