/*
 * Creates ShoppableLiveViewModel objects with a no-argument constructor and then fills two fields
 * through ShoppableFragmentInjector, so construction and injection happen as two separate steps
 * inside get.
 */
package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.config.RemoteConfigManager;

public final class ShoppableFragmentViewModelProvider implements dagger.internal.Factory<ShoppableLiveViewModel> {
  private final javax.inject.Provider<FeatureChecker> featureCheckerProvider;
  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public ShoppableFragmentViewModelProvider(javax.inject.Provider<FeatureChecker> featureCheckerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static ShoppableFragmentViewModelProvider create(
      javax.inject.Provider<FeatureChecker> featureCheckerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new ShoppableFragmentViewModelProvider(featureCheckerProvider, remoteConfigManagerProvider);
  }

  public static ShoppableLiveViewModel newInstance() {
    // The object returned here still has analyticsHelper and analyticsTracker unset; only get
    // performs the injection.
    return new ShoppableLiveViewModel();
  }

  @Override
  public ShoppableLiveViewModel get() {
    ShoppableLiveViewModel instance = newInstance();
    // Both providers are resolved on each get, so every new view model receives values from the
    // current bindings before it is returned.
    ShoppableFragmentInjector.injectEventLogger(instance, featureCheckerProvider.get());
    ShoppableFragmentInjector.injectNavigator(instance, remoteConfigManagerProvider.get());
    return instance;
  }
}
