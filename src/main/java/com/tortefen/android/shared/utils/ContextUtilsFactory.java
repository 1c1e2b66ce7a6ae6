/*
 * Dagger factory that builds a new ScreenshotDetector from a Context on each get(), with create()
 * and newInstance() as static shortcuts for the provider form and the direct form.
 */
package com.tortefen.android.shared.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextUtilsFactory implements Factory<ScreenshotDetector> {
  private final Provider<Context> contextProvider;

  public ContextUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenshotDetector get() {
    return newInstance(contextProvider.get());
  }

  public static ContextUtilsFactory create(Provider<Context> contextProvider) {
    return new ContextUtilsFactory(contextProvider);
  }

  public static ScreenshotDetector newInstance(Context context) {
    return new ScreenshotDetector(context);
  }
}
