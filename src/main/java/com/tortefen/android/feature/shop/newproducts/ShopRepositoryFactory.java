package com.tortefen.android.feature.shop.newproducts;

import c.b.d_2;

import com.tortefen.common.preference.PreferenceStore;

public final class ShopRepositoryFactory implements d_2<NewProductReadTracker> {
  private final f.a.a<PreferenceStore> prefs;

  public ShopRepositoryFactory(f.a.a<PreferenceStore> prefs) {
    this.prefs = prefs;
  }

  @Override
  public NewProductReadTracker get() {
    // Each call builds a new NewProductReadTracker instead of reusing an earlier one.
    return newInstance(prefs.get());
  }

  public static ShopRepositoryFactory create(f.a.a<PreferenceStore> prefs) {
    return new ShopRepositoryFactory(prefs);
  }

  /**
   * Direct construction, for callers that already hold a PreferenceStore.
   */
  public static NewProductReadTracker newInstance(PreferenceStore prefs) {
    return new NewProductReadTracker(prefs);
  }
}
