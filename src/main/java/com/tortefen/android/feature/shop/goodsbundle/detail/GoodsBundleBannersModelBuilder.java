/*
 * Declares the chainable setters a goods bundle banner model offers: an id, a visibility-state
 * listener under the name setOnVisibilityChanged, the list of banner data, and two callbacks that
 * each take an Integer. Each method returns the builder so that calls can be chained.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a {@link GoodsBundleBannerModel}.
 */
public interface GoodsBundleBannersModelBuilder {
  GoodsBundleBannersModelBuilder id(@Nullable CharSequence label);
  GoodsBundleBannersModelBuilder setOnVisibilityChanged(OnModelVisibilityStateChangedListener<GoodsBundleBannerModel, GoodsBundleBanner> onVisibilityChanged);
  GoodsBundleBannersModelBuilder banners(List<GoodsBundleBanners.Data> banners);
  GoodsBundleBannersModelBuilder setOnBannerClick(Function1<? super Integer, Unit> onBannerClick);
  GoodsBundleBannersModelBuilder setOnPageSelected(Function1<? super Integer, Unit> onPageSelected);
}
