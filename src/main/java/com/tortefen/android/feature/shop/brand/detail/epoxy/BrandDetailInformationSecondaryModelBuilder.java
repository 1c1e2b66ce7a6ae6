package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder representing a {@link BrandDetailInformationSecondary}.
 */
public interface BrandDetailInformationSecondaryModelBuilder {
  /**
   * <p>Description</p>
   *
   */
  BrandDetailInformationSecondaryModelBuilder setDescription(@Nullable CharSequence description);

  /**
   * Accepts null. The model passes the id straight to id(CharSequence) and returns itself for
   * chaining.
   */
  BrandDetailInformationSecondaryModelBuilder setId(@Nullable CharSequence id);
  /**
   * <p>Follow</p>
   *
   */
  BrandDetailInformationSecondaryModelBuilder setFollowing(Boolean following);
  /**
   * <p>Button Click</p>
   *
   */
  BrandDetailInformationSecondaryModelBuilder setOnFollowingButtonClick(View.OnClickListener onFollowingButtonClick);
}
