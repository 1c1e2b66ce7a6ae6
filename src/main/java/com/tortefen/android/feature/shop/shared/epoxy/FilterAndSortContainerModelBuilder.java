/*
 * Chainable setter contract that FilterAndSortContainerModel implements. It lets a caller set the
 * model's id, flags, texts and click listeners in one expression, and each method returns the
 * builder so calls can be strung together.
 */
package com.tortefen.android.feature.shop.shared.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder for {@link FilterAndSortContainerModel}.
 */
public interface FilterAndSortContainerModelBuilder {

  FilterAndSortContainerModelBuilder id(@Nullable CharSequence s);

  FilterAndSortContainerModelBuilder setFreeDeliveryVisible(boolean freeDeliveryVisible);

  FilterAndSortContainerModelBuilder setSortButtonVisible(boolean sortButtonVisible);

  /**
   * Takes a boxed Boolean, so null is a third value that the model keeps apart from false.
   */
  FilterAndSortContainerModelBuilder setFreeDelivery(Boolean freeDelivery);

  FilterAndSortContainerModelBuilder setItemCount(@Nullable CharSequence itemCount);

  FilterAndSortContainerModelBuilder setSort(@Nullable CharSequence sort);

  FilterAndSortContainerModelBuilder setOnFreeDeliveryButtonClick(
      View.OnClickListener onFreeDeliveryButtonClick);

  FilterAndSortContainerModelBuilder setOnSortButtonClick(View.OnClickListener onSortButtonClick);
}
