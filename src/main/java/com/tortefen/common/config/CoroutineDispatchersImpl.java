/*
 * Component that hands out main, IO and default coroutine dispatchers, each call asking the
 * DefaultDispatchers module again through the matching factory's static provide, which throws if
 * the module returns null. Instances come only from Builder; since Builder has no setter for its
 * module, build() always creates a new DefaultDispatchers.
 */
package com.tortefen.common.config;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Component implementation that supplies dispatchers from a {@link DefaultDispatchers} module.
 */
public final class CoroutineDispatchersImpl implements CommonAppComponent {
  private final DefaultDispatchers module;

  private final CoroutineDispatchersImpl self = this;

  private CoroutineDispatchersImpl(DefaultDispatchers moduleParam) {
    this.module = moduleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CoroutineDispatcher getMainDispatcher() {
    // Not cached: each call goes back to the module.
    return MainDispatcherFactory.provide(module);
  }

  @Override
  public CoroutineDispatcher getIoDispatcher() {
    return IoDispatcherFactory.provide(module);
  }

  @Override
  public CoroutineDispatcher getDefaultDispatcher() {
    return DefaultDispatcherFactory.provide(module);
  }

  public static final class Builder {
    private DefaultDispatchers module;

    private Builder() {
    }

    public CommonAppComponent build() {
      // Supplies the module when none is present, so the component never holds a null module.
      if (module == null) {
        this.module = new DefaultDispatchers();
      }
      return new CoroutineDispatchersImpl(module);
    }
  }
}
