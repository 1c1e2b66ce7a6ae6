package com.tortefen.android.feature.shop.goods.detail;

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

/**
 * Keeps one source per GoodsDetailViewModel dependency and builds a view model for a given initial
 * state on demand.
 */
public final class GoodsDetailViewModelFactory {
  /**
   * The dependency types are all different, so an argument in the wrong position fails to compile
   * instead of passing the wrong object.
   */
  private final f.a.a<GoodsUseCase> goodsDetailInteractorProvider;

  private final f.a.a<GetRestockNotificationsUseCase> analyticsProvider;

  private final f.a.a<ReviewRepository> userManagerProvider;

  private final f.a.a<GoodsRelatedContentsUseCase> styleProvider;

  private final f.a.a<RecommendedGoodsUseCase> presenterProvider;

  private final f.a.a<LikeGoodsUseCase> networkRepositoryProvider;

  private final f.a.a<ClearLikeGoodsUseCase> cacheProvider;

  private final f.a.a<GoodsQnaUseCase> productProvider;

  private final f.a.a<GoodsQnaByUrlUseCase> qnaProvider;

  private final f.a.a<GoodsCartUseCase> reviewProvider;

  private final f.a.a<GoodsOrderUseCase> policyProvider;

  private final f.a.a<GoodsDetailVideosUseCase> relatedGoodsProvider;

  private final f.a.a<RequestRestockNotificationUseCase> trackingProvider;

  private final f.a.a<ApiServiceManager> resourceProvider;

  private final f.a.a<RecentlyViewedGoodsRepository> dispatcherProvider;

  private final f.a.a<RemoteConfigManager> contextProvider;

  private final f.a.a<b.f.c.e_2> sessionProvider;

  /**
   * Only stores the sources; nothing is fetched here. A null source goes unnoticed until get(...)
   * calls it and throws NullPointerException.
   */
  public GoodsDetailViewModelFactory(
      f.a.a<GoodsUseCase> goodsDetailInteractorProvider,
      f.a.a<GetRestockNotificationsUseCase> analyticsProvider,
      f.a.a<ReviewRepository> userManagerProvider,
      f.a.a<GoodsRelatedContentsUseCase> styleProvider,
      f.a.a<RecommendedGoodsUseCase> presenterProvider,
      f.a.a<LikeGoodsUseCase> networkRepositoryProvider,
      f.a.a<ClearLikeGoodsUseCase> cacheProvider,
      f.a.a<GoodsQnaUseCase> productProvider,
      f.a.a<GoodsQnaByUrlUseCase> qnaProvider,
      f.a.a<GoodsCartUseCase> reviewProvider,
      f.a.a<GoodsOrderUseCase> policyProvider,
      f.a.a<GoodsDetailVideosUseCase> relatedGoodsProvider,
      f.a.a<RequestRestockNotificationUseCase> trackingProvider,
      f.a.a<ApiServiceManager> resourceProvider,
      f.a.a<RecentlyViewedGoodsRepository> dispatcherProvider,
      f.a.a<RemoteConfigManager> contextProvider,
      f.a.a<b.f.c.e_2> sessionProvider) {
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
   * Static alias for the constructor, with the same arguments in the same order.
   */
  public static GoodsDetailViewModelFactory create(
      f.a.a<GoodsUseCase> goodsDetailInteractorProvider,
      f.a.a<GetRestockNotificationsUseCase> analyticsProvider,
      f.a.a<ReviewRepository> userManagerProvider,
      f.a.a<GoodsRelatedContentsUseCase> styleProvider,
      f.a.a<RecommendedGoodsUseCase> presenterProvider,
      f.a.a<LikeGoodsUseCase> networkRepositoryProvider,
      f.a.a<ClearLikeGoodsUseCase> cacheProvider,
      f.a.a<GoodsQnaUseCase> productProvider,
      f.a.a<GoodsQnaByUrlUseCase> qnaProvider,
      f.a.a<GoodsCartUseCase> reviewProvider,
      f.a.a<GoodsOrderUseCase> policyProvider,
      f.a.a<GoodsDetailVideosUseCase> relatedGoodsProvider,
      f.a.a<RequestRestockNotificationUseCase> trackingProvider,
      f.a.a<ApiServiceManager> resourceProvider,
      f.a.a<RecentlyViewedGoodsRepository> dispatcherProvider,
      f.a.a<RemoteConfigManager> contextProvider,
      f.a.a<b.f.c.e_2> sessionProvider) {
    return new GoodsDetailViewModelFactory(goodsDetailInteractorProvider, analyticsProvider, userManagerProvider, styleProvider, presenterProvider, networkRepositoryProvider, cacheProvider, productProvider, qnaProvider, reviewProvider, policyProvider, relatedGoodsProvider, trackingProvider, resourceProvider, dispatcherProvider, contextProvider, sessionProvider);
  }

  /**
   * Builds the view model from already resolved values; the initial state comes first, then the
   * dependencies in field order.
   */
  public static GoodsDetailViewModel newInstance(GoodsDetailState initialState,
      GoodsUseCase goodsDetailInteractor, GetRestockNotificationsUseCase analytics,
      ReviewRepository userManager, GoodsRelatedContentsUseCase style, RecommendedGoodsUseCase presenter,
      LikeGoodsUseCase networkRepository, ClearLikeGoodsUseCase cache, GoodsQnaUseCase product,
      GoodsQnaByUrlUseCase qna, GoodsCartUseCase review, GoodsOrderUseCase policy,
      GoodsDetailVideosUseCase relatedGoods, RequestRestockNotificationUseCase tracking,
      ApiServiceManager resource, RecentlyViewedGoodsRepository dispatcher,
      RemoteConfigManager context, b.f.c.e_2 session) {
    return new GoodsDetailViewModel(initialState, goodsDetailInteractor, analytics, userManager, style, presenter, networkRepository, cache, product, qna, review, policy, relatedGoods, tracking, resource, dispatcher, context, session);
  }

  /**
   * Calls get() on each source exactly once per view model, in field order.
   */
  public GoodsDetailViewModel get(GoodsDetailState initialState) {
    return newInstance(initialState, goodsDetailInteractorProvider.get(), analyticsProvider.get(), userManagerProvider.get(), styleProvider.get(), presenterProvider.get(), networkRepositoryProvider.get(), cacheProvider.get(), productProvider.get(), qnaProvider.get(), reviewProvider.get(), policyProvider.get(), relatedGoodsProvider.get(), trackingProvider.get(), resourceProvider.get(), dispatcherProvider.get(), contextProvider.get(), sessionProvider.get());
  }
}
