package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.config.RemoteConfigManager;

public final class ShoppableFragmentViewModelProvider implements c.b.d_2<ShoppableLiveViewModel> {
  private final f.a.a<FeatureChecker> featureCheckerProvider;
  private final f.a.a<RemoteConfigManager> remoteConfigManagerProvider;

  public ShoppableFragmentViewModelProvider(f.a.a<FeatureChecker> featureCheckerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static ShoppableFragmentViewModelProvider create(
      f.a.a<FeatureChecker> featureCheckerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    return new ShoppableFragmentViewModelProvider(featureCheckerProvider, remoteConfigManagerProvider);
  }

  /**
   * The returned instance still has analyticsHelper and analyticsTracker unset. Only get() fills
   * them after construction.
   */
  public static ShoppableLiveViewModel newInstance() {
    return new ShoppableLiveViewModel();
  }

  @Override
  public ShoppableLiveViewModel get() {
    ShoppableLiveViewModel instance = newInstance();
    // The FeatureChecker goes into analyticsHelper and the RemoteConfigManager into
    // analyticsTracker, whatever the injector method names say.
    ShoppableFragmentInjector.injectEventLogger(instance, featureCheckerProvider.get());
    ShoppableFragmentInjector.injectNavigator(instance, remoteConfigManagerProvider.get());
    return instance;
  }
}
