package com.tortefen.android.feature.shoppablelive.shopping;

import dagger.internal.Factory;

public final class CartViewModel_Factory implements Factory<CartCountViewModel> {
  @Override
  public CartCountViewModel get() {
    return newInstance();
  }

  /**
   * All callers share one stateless factory, created lazily by the holder below.
   */
  public static CartViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartCountViewModel newInstance() {
    return new CartCountViewModel();
  }

  /**
   * Holder with instance initialization on demand. This idiom automatically handles
   * synchronization and laziness for static fields.
   */
  private static final class InstanceHolder {
    private static final CartViewModel_Factory INSTANCE = new CartViewModel_Factory();
  }
}
