package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailReviewCollapsedAnswerModelBuilder {
  /**
   * Specifies the text for the question.
   */
  GoodsDetailReviewCollapsedAnswerModelBuilder setQuestion(@Nullable CharSequence question);

  /**
   * Specifies the text for the answer.
   */
  GoodsDetailReviewCollapsedAnswerModelBuilder setAnswer(@Nullable CharSequence answer);

  /**
   * Sets the model id from the given keywords, not any visible text.
   */
  GoodsDetailReviewCollapsedAnswerModelBuilder setKeywords(@Nullable CharSequence keyword,
      @Nullable CharSequence... keywords);
}
