/*
 * Fluent setter contract for ReviewEditorGoodsInfoModel. Each call returns the builder.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link ReviewEditorGoodsInfoModel} instances.
 */
public interface ReviewEditorGoodsInfoModelBuilder {

  ReviewEditorGoodsInfoModelBuilder id(@Nullable CharSequence id);

  /**
   * Image value passed to the view unchanged.
   */
  ReviewEditorGoodsInfoModelBuilder goodsImage(String goodsImage);

  /**
   * The text setters accept null and are resolved with a context at bind time.
   */
  ReviewEditorGoodsInfoModelBuilder goodsName(@Nullable CharSequence goodsName);

  ReviewEditorGoodsInfoModelBuilder optionInfo(@Nullable CharSequence optionInfo);
}
