package com.tortefen.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.k0;

public final class IoDispatcherFactory implements Factory<k0> {
  private final DefaultDispatchers module;

  public IoDispatcherFactory(DefaultDispatchers module) {
    this.module = module;
  }

  @Override
  public k0 get() {
    return provide(module);
  }

  /**
   * Called statically with the component's module; get() routes through it as well.
   */
  public static k0 provide(DefaultDispatchers instance) {
    return Preconditions.f(instance.getIoDispatcher());
  }
}
