/*
 * Builds GoodsDetailViewModel instances from an initial GoodsDetailState plus 17 dependencies. A
 * factory instance holds one Provider per dependency. get() calls each provider's get() in a fixed
 * order and passes the results, with the state first, to newInstance, which calls the view model
 * constructor. create() and the constructor only store the providers, so no dependency is obtained
 * until get() runs, and every call to get() asks all 17 providers again.
 */
package com.tortefen.android.feature.shop.goods.detail;

import app.config.FeatureChecker;
import javax.inject.Provider;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsOrderUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaByUrlUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase;
import com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase;
import com.tortefen.common.preference.RecentlyViewedGoodsRepository;

public final class GoodsDetailViewModelFactory {
  /**
   * Each field keeps the Provider passed at the same position in the constructor and is read only
   * in get(). Its declared type says what it supplies.
   */
  private final Provider<GoodsUseCase> goodsDetailInteractorProvider;

  private final Provider<GetRestockNotificationsUseCase> analyticsProvider;

  private final Provider<ReviewRepository> userManagerProvider;

  private final Provider<GoodsRelatedContentsUseCase> styleProvider;

  private final Provider<RecommendedGoodsUseCase> presenterProvider;

  private final Provider<LikeGoodsUseCase> networkRepositoryProvider;

  private final Provider<ClearLikeGoodsUseCase> cacheProvider;

  private final Provider<GoodsQnaUseCase> productProvider;

  private final Provider<GoodsQnaByUrlUseCase> qnaProvider;

  private final Provider<GoodsCartUseCase> reviewProvider;

  private final Provider<GoodsOrderUseCase> policyProvider;

  private final Provider<GoodsDetailVideosUseCase> relatedGoodsProvider;

  private final Provider<RequestRestockNotificationUseCase> trackingProvider;

  private final Provider<ApiServiceManager> resourceProvider;

  private final Provider<RecentlyViewedGoodsRepository> dispatcherProvider;

  private final Provider<RemoteConfigManager> contextProvider;

  private final Provider<FeatureChecker> sessionProvider;

  /**
   * Only stores the 17 providers. None of them is called here, so building the factory does not
   * create any dependency.
   */
  public GoodsDetailViewModelFactory(
      Provider<GoodsUseCase> goodsDetailInteractorProvider,
      Provider<GetRestockNotificationsUseCase> analyticsProvider,
      Provider<ReviewRepository> userManagerProvider,
      Provider<GoodsRelatedContentsUseCase> styleProvider,
      Provider<RecommendedGoodsUseCase> presenterProvider,
      Provider<LikeGoodsUseCase> networkRepositoryProvider,
      Provider<ClearLikeGoodsUseCase> cacheProvider,
      Provider<GoodsQnaUseCase> productProvider,
      Provider<GoodsQnaByUrlUseCase> qnaProvider,
      Provider<GoodsCartUseCase> reviewProvider,
      Provider<GoodsOrderUseCase> policyProvider,
      Provider<GoodsDetailVideosUseCase> relatedGoodsProvider,
      Provider<RequestRestockNotificationUseCase> trackingProvider,
      Provider<ApiServiceManager> resourceProvider,
      Provider<RecentlyViewedGoodsRepository> dispatcherProvider,
      Provider<RemoteConfigManager> contextProvider,
      Provider<FeatureChecker> sessionProvider) {
    this.goodsDetailInteractorProvider = goodsDetailInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.styleProvider = styleProvider;
    this.presenterProvider = presenterProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.productProvider = productProvider;
    this.qnaProvider = qnaProvider;
    this.reviewProvider = reviewProvider;
    this.policyProvider = policyProvider;
    this.relatedGoodsProvider = relatedGoodsProvider;
    this.trackingProvider = trackingProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static entry point equal to calling the constructor with the same 17 providers in the same
   * order.
   */
  public static GoodsDetailViewModelFactory create(
      Provider<GoodsUseCase> goodsDetailInteractorProvider,
      Provider<GetRestockNotificationsUseCase> analyticsProvider,
      Provider<ReviewRepository> userManagerProvider,
      Provider<GoodsRelatedContentsUseCase> styleProvider,
      Provider<RecommendedGoodsUseCase> presenterProvider,
      Provider<LikeGoodsUseCase> networkRepositoryProvider,
      Provider<ClearLikeGoodsUseCase> cacheProvider,
      Provider<GoodsQnaUseCase> productProvider,
      Provider<GoodsQnaByUrlUseCase> qnaProvider,
      Provider<GoodsCartUseCase> reviewProvider,
      Provider<GoodsOrderUseCase> policyProvider,
      Provider<GoodsDetailVideosUseCase> relatedGoodsProvider,
      Provider<RequestRestockNotificationUseCase> trackingProvider,
      Provider<ApiServiceManager> resourceProvider,
      Provider<RecentlyViewedGoodsRepository> dispatcherProvider,
      Provider<RemoteConfigManager> contextProvider,
      Provider<FeatureChecker> sessionProvider) {
    return new GoodsDetailViewModelFactory(goodsDetailInteractorProvider, analyticsProvider, userManagerProvider, styleProvider, presenterProvider, networkRepositoryProvider, cacheProvider, productProvider, qnaProvider, reviewProvider, policyProvider, relatedGoodsProvider, trackingProvider, resourceProvider, dispatcherProvider, contextProvider, sessionProvider);
  }

  /**
   * Passes the state and every dependency straight through, in the order the GoodsDetailViewModel
   * constructor declares its parameters. A null argument is forwarded unchanged.
   */
  public static GoodsDetailViewModel newInstance(GoodsDetailState initialState,
      GoodsUseCase goodsDetailInteractor, GetRestockNotificationsUseCase analytics,
      ReviewRepository userManager, GoodsRelatedContentsUseCase style, RecommendedGoodsUseCase presenter,
      LikeGoodsUseCase networkRepository, ClearLikeGoodsUseCase cache, GoodsQnaUseCase product,
      GoodsQnaByUrlUseCase qna, GoodsCartUseCase review, GoodsOrderUseCase policy,
      GoodsDetailVideosUseCase relatedGoods, RequestRestockNotificationUseCase tracking,
      ApiServiceManager resource, RecentlyViewedGoodsRepository dispatcher,
      RemoteConfigManager context, FeatureChecker session) {
    return new GoodsDetailViewModel(initialState, goodsDetailInteractor, analytics, userManager, style, presenter, networkRepository, cache, product, qna, review, policy, relatedGoods, tracking, resource, dispatcher, context, session);
  }

  /**
   * Each call builds a new view model. Whether each dependency is a new object or a shared one
   * depends on how its Provider was bound.
   */
  public GoodsDetailViewModel get(GoodsDetailState initialState) {
    // The provider order here must line up with newInstance's parameter list, one provider per
    // parameter after initialState.
    return newInstance(initialState, goodsDetailInteractorProvider.get(), analyticsProvider.get(), userManagerProvider.get(), styleProvider.get(), presenterProvider.get(), networkRepositoryProvider.get(), cacheProvider.get(), productProvider.get(), qnaProvider.get(), reviewProvider.get(), policyProvider.get(), relatedGoodsProvider.get(), trackingProvider.get(), resourceProvider.get(), dispatcherProvider.get(), contextProvider.get(), sessionProvider.get());
  }
}
