/*
 * Produces ShoppableKore objects for dependency injection by holding six providers and resolving
 * every one of them each time get is called. create and the constructor only store the providers,
 * so no dependency is looked up until get runs. newInstance is the direct path: it takes
 * already-resolved values and hands them to the ShoppableKore constructor in the same fixed order.
 */
package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.GoodsRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.repository.ShoppableLiveRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveViewModelProvider implements dagger.internal.Factory<ShoppableKore> {
  /**
   * Yields a CoroutineDispatcher, not a scope; it becomes the first ShoppableKore constructor
   * argument.
   */
  private final javax.inject.Provider<CoroutineDispatcher> coroutineScopeProvider;
  private final javax.inject.Provider<ShoppableLiveRepository> liveRepositoryProvider;
  private final javax.inject.Provider<GoodsRepository> goodsRepositoryProvider;
  private final javax.inject.Provider<ShopRepository> shopRepositoryProvider;
  private final javax.inject.Provider<FeatureChecker> featureCheckerProvider;
  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public LiveViewModelProvider(javax.inject.Provider<CoroutineDispatcher> coroutineScopeProvider,
      javax.inject.Provider<ShoppableLiveRepository> liveRepositoryProvider,
      javax.inject.Provider<GoodsRepository> goodsRepositoryProvider,
      javax.inject.Provider<ShopRepository> shopRepositoryProvider,
      javax.inject.Provider<FeatureChecker> featureCheckerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static LiveViewModelProvider create(javax.inject.Provider<CoroutineDispatcher> coroutineScopeProvider,
      javax.inject.Provider<ShoppableLiveRepository> liveRepositoryProvider,
      javax.inject.Provider<GoodsRepository> goodsRepositoryProvider,
      javax.inject.Provider<ShopRepository> shopRepositoryProvider,
      javax.inject.Provider<FeatureChecker> featureCheckerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new LiveViewModelProvider(coroutineScopeProvider, liveRepositoryProvider, goodsRepositoryProvider, shopRepositoryProvider, featureCheckerProvider, remoteConfigManagerProvider);
  }

  public static ShoppableKore newInstance(CoroutineDispatcher coroutineScope,
      ShoppableLiveRepository liveRepository, GoodsRepository goodsRepository,
      ShopRepository shopRepository, FeatureChecker featureChecker,
      RemoteConfigManager remoteConfigManager) {
    // The six parameters all have distinct types, so reordering the arguments here fails to
    // compile instead of silently passing the wrong dependency.
    return new ShoppableKore(coroutineScope, liveRepository, goodsRepository, shopRepository, featureChecker, remoteConfigManager);
  }

  @Override
  public ShoppableKore get() {
    // Each call resolves all six providers in declaration order and builds a new ShoppableKore;
    // whether the repositories and config objects are shared between calls depends only on how
    // their providers are scoped.
    return newInstance(coroutineScopeProvider.get(), liveRepositoryProvider.get(), goodsRepositoryProvider.get(), shopRepositoryProvider.get(), featureCheckerProvider.get(), remoteConfigManagerProvider.get());
  }
}
