/*
 * Supplies a LanguageRangeGetter: get resolves a LanguageRangeHolder, passes it with the stored
 * AppModule to provideHttpCallHeaderSettings and returns the null-checked result. The static
 * create and provideService let a Dagger component build the factory or reach the module call
 * directly.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.common.preference.LanguageRangeGetter;
import com.tortefen.common.preference.LanguageRangeHolder;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LanguageRangeGetter> {
  private final AppModule module;

  private final Provider<LanguageRangeHolder> holderProvider;

  public ServiceFactory(AppModule module, Provider<LanguageRangeHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public LanguageRangeGetter get() {
    // The holder is fetched anew on every get, so the getter is built from whatever the provider
    // returns at that moment.
    return provideService(module, holderProvider.get());
  }

  public static ServiceFactory create(AppModule module,
      Provider<LanguageRangeHolder> holderProvider) {
    return new ServiceFactory(module, holderProvider);
  }

  public static LanguageRangeGetter provideService(AppModule module, LanguageRangeHolder holder) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideHttpCallHeaderSettings(holder));
  }
}
