/*
 * Lists the chainable setters that BrandFollowListItemModel implements; each returns a builder, so
 * calls can be strung together. Name and id take a nullable CharSequence, idSequence forwards to
 * the model's id, the follow flag is a primitive boolean, and the product count is a boxed Integer
 * that may be null.
 */
package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortefen.network.model.shop.brand.Brand;

/**
 * A Epoxy model builder for creating {@link BrandFollowListItemModel}.
 */
public interface BrandFollowListItemModelBuilder {

  BrandFollowListItemModelBuilder logoErrorDrawable(Drawable logoErrorDrawable);

  BrandFollowListItemModelBuilder onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);

  BrandFollowListItemModelBuilder onClickFollowButton(kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton);

  BrandFollowListItemModelBuilder name(@Nullable CharSequence name);

  BrandFollowListItemModelBuilder idSequence(@Nullable CharSequence id);

  BrandFollowListItemModelBuilder following(boolean isFollowing);

  BrandFollowListItemModelBuilder status(Brand.Status status);

  BrandFollowListItemModelBuilder padding(Rect padding);

  BrandFollowListItemModelBuilder newProductCount(Integer newProductCount);

  BrandFollowListItemModelBuilder logoUrl(String logoUrl);

}
