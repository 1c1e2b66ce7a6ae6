/*
 * Dagger factory that returns a new RecommendedBrandProvider on every get(). The factory itself is
 * one shared instance, created lazily on the first getInstance() call by the holder-class idiom.
 */
package com.tortefen.android.feature.search.brand;

import dagger.internal.Factory;

public final class BrandSearchHolderFactory implements Factory<RecommendedBrandProvider> {
  @Override
  public RecommendedBrandProvider get() {
    return createPresenter();
  }

  public static BrandSearchHolderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendedBrandProvider createPresenter() {
    return new RecommendedBrandProvider();
  }

  private static final class InstanceHolder {
    private static final BrandSearchHolderFactory INSTANCE = new BrandSearchHolderFactory();
  }
}
