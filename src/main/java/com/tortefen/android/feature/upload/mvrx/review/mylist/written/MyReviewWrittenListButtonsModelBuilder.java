/*
 * Declares the chained setters for the buttons row; MyReviewWrittenListButtonsModel implements
 * each one, returning itself.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import android.view.View;

import androidx.annotation.Nullable;

public interface MyReviewWrittenListButtonsModelBuilder {
  MyReviewWrittenListButtonsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  MyReviewWrittenListButtonsModelBuilder onUpdateButtonClick(
      View.OnClickListener onClick);

  MyReviewWrittenListButtonsModelBuilder onDeleteButtonClick(
      View.OnClickListener onClick);
}
