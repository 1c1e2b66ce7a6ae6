package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortefen.network.model.shop.brand.Brand;

/**
 * A Epoxy model builder for creating {@link BrandFollowListItemModel}.
 */
public interface BrandFollowListItemModelBuilder {

  /**
   * Each setter returns the builder so calls can be chained. Name and id accept null, and
   * setNewProductCount takes a boxed Integer, so null is allowed there too.
   */
  BrandFollowListItemModelBuilder setLogoErrorDrawable(Drawable logoErrorDrawable);

  BrandFollowListItemModelBuilder setOnClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);

  BrandFollowListItemModelBuilder setOnClickFollowButton(kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton);

  BrandFollowListItemModelBuilder setName(@Nullable CharSequence name);

  BrandFollowListItemModelBuilder setIdSequence(@Nullable CharSequence id);

  BrandFollowListItemModelBuilder setFollowing(boolean isFollowing);

  BrandFollowListItemModelBuilder setStatus(Brand.Status status);

  BrandFollowListItemModelBuilder setPadding(Rect padding);

  BrandFollowListItemModelBuilder setNewProductCount(Integer newProductCount);

  BrandFollowListItemModelBuilder setLogoUrl(String logoUrl);

}
