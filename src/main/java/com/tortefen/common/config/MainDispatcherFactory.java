package com.tortefen.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.k0;

public final class MainDispatcherFactory implements Factory<k0> {
  private final DefaultDispatchers module;

  public MainDispatcherFactory(DefaultDispatchers module) {
    this.module = module;
  }

  @Override
  public k0 get() {
    return provide(module);
  }

  /**
   * Static so the component can obtain the main dispatcher from its module without a factory
   * instance.
   */
  public static k0 provide(DefaultDispatchers instance) {
    return Preconditions.f(instance.getMainDispatcher());
  }
}
