/*
 * A stateless Dagger factory whose get builds a new BrandTagViewModel on every call. create always
 * returns the same factory, which the holder class builds only when it is first used.
 */
package com.tortefen.android.feature.upload;

import dagger.internal.Factory;

public final class ItemProviderFactory implements Factory<BrandTagViewModel> {
  @Override
  public BrandTagViewModel get() {
    return newInstance();
  }

  public static ItemProviderFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static BrandTagViewModel newInstance() {
    return new BrandTagViewModel();
  }

  private static final class SingletonHolder {
    private static final ItemProviderFactory INSTANCE = new ItemProviderFactory();
  }
}
