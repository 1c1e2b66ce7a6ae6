package com.tortefen.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.k0;

public final class DefaultDispatcherFactory implements Factory<k0> {
  private final DefaultDispatchers module;

  public DefaultDispatcherFactory(DefaultDispatchers module) {
    this.module = module;
  }

  @Override
  public k0 get() {
    return provide(module);
  }

  /**
   * Shared by get() and by direct static calls, so both paths read the same module getter.
   */
  public static k0 provide(DefaultDispatchers instance) {
    return Preconditions.f(instance.getDefaultDispatcher());
  }
}
