/*
 * Supplies a RecentlyViewedGoodsRepository by calling the static
 * PreferenceModule.Factory.provideRecentlyViewedHistory with the TorteFenApp. No module instance
 * is stored; each get resolves the app provider and null-checks what comes back.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.common.preference.RecentlyViewedGoodsRepository;
import javax.inject.Provider;

public final class ServiceProviderFactory3 implements Factory<RecentlyViewedGoodsRepository> {
  private final Provider<TorteFenApp> appProvider;

  public ServiceProviderFactory3(Provider<TorteFenApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RecentlyViewedGoodsRepository get() {
    return provideService(appProvider.get());
  }

  public static ServiceProviderFactory3 create(Provider<TorteFenApp> appProvider) {
    return new ServiceProviderFactory3(appProvider);
  }

  public static RecentlyViewedGoodsRepository provideService(TorteFenApp app) {
    // NullPointerException is thrown here if the static method returns null.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.Factory.provideRecentlyViewedHistory(app));
  }
}
