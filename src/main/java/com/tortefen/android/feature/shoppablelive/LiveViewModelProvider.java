package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.GoodsRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.repository.ShoppableLiveRepository;

import kotlinx.coroutines.k0;

/**
 * Builds a new ShoppableKore on every get() from a coroutine scope, three repositories, a
 * FeatureChecker and a RemoteConfigManager.
 */
public final class LiveViewModelProvider implements c.b.d_2<ShoppableKore> {
  private final f.a.a<k0> coroutineScopeProvider;
  private final f.a.a<ShoppableLiveRepository> liveRepositoryProvider;
  private final f.a.a<GoodsRepository> goodsRepositoryProvider;
  private final f.a.a<ShopRepository> shopRepositoryProvider;
  private final f.a.a<FeatureChecker> featureCheckerProvider;
  private final f.a.a<RemoteConfigManager> remoteConfigManagerProvider;

  public LiveViewModelProvider(f.a.a<k0> coroutineScopeProvider,
      f.a.a<ShoppableLiveRepository> liveRepositoryProvider,
      f.a.a<GoodsRepository> goodsRepositoryProvider,
      f.a.a<ShopRepository> shopRepositoryProvider,
      f.a.a<FeatureChecker> featureCheckerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static LiveViewModelProvider create(f.a.a<k0> coroutineScopeProvider,
      f.a.a<ShoppableLiveRepository> liveRepositoryProvider,
      f.a.a<GoodsRepository> goodsRepositoryProvider,
      f.a.a<ShopRepository> shopRepositoryProvider,
      f.a.a<FeatureChecker> featureCheckerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    return new LiveViewModelProvider(coroutineScopeProvider, liveRepositoryProvider, goodsRepositoryProvider, shopRepositoryProvider, featureCheckerProvider, remoteConfigManagerProvider);
  }

  /**
   * The six parameters follow the ShoppableKore constructor order, and the constructor, create and
   * get() pass them in that same order. Adding a dependency means changing all four together.
   */
  public static ShoppableKore newInstance(k0 coroutineScope,
      ShoppableLiveRepository liveRepository, GoodsRepository goodsRepository,
      ShopRepository shopRepository, FeatureChecker featureChecker,
      RemoteConfigManager remoteConfigManager) {
    return new ShoppableKore(coroutineScope, liveRepository, goodsRepository, shopRepository, featureChecker, remoteConfigManager);
  }

  @Override
  public ShoppableKore get() {
    return newInstance(coroutineScopeProvider.get(), liveRepositoryProvider.get(), goodsRepositoryProvider.get(), shopRepositoryProvider.get(), featureCheckerProvider.get(), remoteConfigManagerProvider.get());
  }
}
