/*
 * Builds a NewProductReadTracker from a PreferenceStore. get() resolves the Provider on each call
 * and passes the result to newInstance, which calls the constructor. create wraps a Provider
 * without resolving it.
 */
package com.tortefen.android.feature.shop.newproducts;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.tortefen.common.preference.PreferenceStore;

public final class ShopRepositoryFactory implements Factory<NewProductReadTracker> {
  private final Provider<PreferenceStore> prefs;

  public ShopRepositoryFactory(Provider<PreferenceStore> prefs) {
    this.prefs = prefs;
  }

  @Override
  public NewProductReadTracker get() {
    // Each call returns a new tracker; whether the PreferenceStore is shared depends on how its
    // Provider is scoped.
    return newInstance(prefs.get());
  }

  public static ShopRepositoryFactory create(Provider<PreferenceStore> prefs) {
    return new ShopRepositoryFactory(prefs);
  }

  /**
   * Lets a caller build the tracker directly from a ready PreferenceStore, with no Provider
   * involved.
   */
  public static NewProductReadTracker newInstance(PreferenceStore prefs) {
    return new NewProductReadTracker(prefs);
  }
}
