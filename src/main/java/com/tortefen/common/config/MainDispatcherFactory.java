/*
 * Supplies the module's main dispatcher, through get() on a Factory bound to one module or through
 * static provide.
 */
package com.tortefen.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DefaultDispatchers module;

  public MainDispatcherFactory(DefaultDispatchers module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provide(module);
  }

  public static CoroutineDispatcher provide(DefaultDispatchers instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
