/*
 * Supplies the module's IO dispatcher, through get() on a Factory bound to one module or through
 * static provide.
 */
package com.tortefen.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DefaultDispatchers module;

  public IoDispatcherFactory(DefaultDispatchers module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provide(module);
  }

  public static CoroutineDispatcher provide(DefaultDispatchers instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
