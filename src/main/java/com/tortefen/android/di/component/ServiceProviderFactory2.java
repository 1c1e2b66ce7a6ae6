/*
 * Supplies a PreferenceStore through the static
 * PreferenceModule.Factory.provideNewBrandProductCount, so only the app provider is held. Each get
 * resolves the app anew and null-checks the result.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.common.preference.PreferenceStore;
import javax.inject.Provider;

public final class ServiceProviderFactory2 implements Factory<PreferenceStore> {
  private final Provider<TorteFenApp> appProvider;

  public ServiceProviderFactory2(Provider<TorteFenApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideService(appProvider.get());
  }

  public static ServiceProviderFactory2 create(Provider<TorteFenApp> appProvider) {
    return new ServiceProviderFactory2(appProvider);
  }

  public static PreferenceStore provideService(TorteFenApp app) {
    // A null from the provider method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.Factory.provideNewBrandProductCount(app));
  }
}
