/*
 * Supplies a PreferenceStore by passing TorteFenApp to the static
 * PreferenceModule.Factory.provideLastVisitPreferences, so no module instance is held.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.common.preference.PreferenceStore;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<PreferenceStore> {
  private final Provider<TorteFenApp> appProvider;

  public ServiceProviderFactory(Provider<TorteFenApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideService(appProvider.get());
  }

  public static PreferenceStore provideService(TorteFenApp app) {
    // A null from the static provider raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.Factory.provideLastVisitPreferences(app));
  }
}
