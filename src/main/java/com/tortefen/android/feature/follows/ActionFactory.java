/*
 * Supplies UnreadBrandCountLoader objects through the Dagger Factory interface. Each get() call
 * pulls a NewProductReadTracker from the stored provider and passes it to newInstance, which calls
 * the loader constructor.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionFactory implements Factory<UnreadBrandCountLoader> {
  private final Provider<NewProductReadTracker> provider;

  public ActionFactory(Provider<NewProductReadTracker> provider) {
    this.provider = provider;
  }

  @Override
  public UnreadBrandCountLoader get() {
    // Builds a new loader on every call; the tracker is whatever the provider returns at that
    // moment.
    return newInstance(provider.get());
  }

  public static ActionFactory create(Provider<NewProductReadTracker> provider) {
    return new ActionFactory(provider);
  }

  public static UnreadBrandCountLoader newInstance(NewProductReadTracker newProductReadTracker) {
    return new UnreadBrandCountLoader(newProductReadTracker);
  }
}
