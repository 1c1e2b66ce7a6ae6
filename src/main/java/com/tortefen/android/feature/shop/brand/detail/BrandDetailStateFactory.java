package com.tortefen.android.feature.shop.brand.detail;

import com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase;
import com.tortefen.android.feature.usecase.brand.BrandDetailUseCase;
import com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase;
import com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase;
import com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase;
import com.tortefen.android.feature.usecase.brand.BrandStylesUseCase;
import com.tortefen.android.feature.usecase.catalog.CatalogUseCase;
import com.tortefen.android.di.repository.BestReviewsGateway;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

/**
 * Builds BrandDetailViewModel from an initial state and sixteen providers. That makes seventeen
 * constructor arguments in all, one state plus sixteen dependencies. Field names do not describe
 * the types they hold: detailRepository supplies a NewProductReadTracker, and userStoreProvider a
 * ShopRepository. Go by the declared type when wiring or reordering.
 */
public final class BrandDetailStateFactory {
  private final Provider<NewProductReadTracker> detailRepository;

  private final Provider<BrandDetailUseCase> goodsListProvider;

  private final Provider<BrandFeaturedProductsUseCase> stylesProvider;

  private final Provider<CatalogUseCase> reviewProvider;

  private final Provider<BrandCategoriesUseCase> brandInfoProvider;

  private final Provider<BrandGoodsUseCase> bookmarkProvider;

  private final Provider<BrandOverviewsUseCase> couponProvider;

  private final Provider<BestReviewsGateway> productRepository;

  private final Provider<BrandStylesUseCase> likeProvider;

  private final Provider<FollowBrandUseCase> followProvider;

  private final Provider<UnfollowBrandUseCase> followsUserProvider;

  private final Provider<LikeStyleUseCase> styleFilterProvider;

  private final Provider<UnlikeStyleUseCase> styleListProvider;

  private final Provider<DeleteStyleUseCase> styleSortProvider;

  private final Provider<ApiServiceManager> shopAccountProvider;

  private final Provider<ShopRepository> userStoreProvider;

  /**
   * Stores each provider without calling get(), so nothing is created until get() runs.
   */
  public BrandDetailStateFactory(Provider<NewProductReadTracker> detailRepository,
      Provider<BrandDetailUseCase> goodsListProvider,
      Provider<BrandFeaturedProductsUseCase> stylesProvider,
      Provider<CatalogUseCase> reviewProvider,
      Provider<BrandCategoriesUseCase> brandInfoProvider,
      Provider<BrandGoodsUseCase> bookmarkProvider,
      Provider<BrandOverviewsUseCase> couponProvider,
      Provider<BestReviewsGateway> productRepository,
      Provider<BrandStylesUseCase> likeProvider, Provider<FollowBrandUseCase> followProvider,
      Provider<UnfollowBrandUseCase> followsUserProvider,
      Provider<LikeStyleUseCase> styleFilterProvider,
      Provider<UnlikeStyleUseCase> styleListProvider,
      Provider<DeleteStyleUseCase> styleSortProvider,
      Provider<ApiServiceManager> shopAccountProvider,
      Provider<ShopRepository> userStoreProvider) {
    this.detailRepository = detailRepository;
    this.goodsListProvider = goodsListProvider;
    this.stylesProvider = stylesProvider;
    this.reviewProvider = reviewProvider;
    this.brandInfoProvider = brandInfoProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.couponProvider = couponProvider;
    this.productRepository = productRepository;
    this.likeProvider = likeProvider;
    this.followProvider = followProvider;
    this.followsUserProvider = followsUserProvider;
    this.styleFilterProvider = styleFilterProvider;
    this.styleListProvider = styleListProvider;
    this.styleSortProvider = styleSortProvider;
    this.shopAccountProvider = shopAccountProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Static entry point with the same sixteen providers in the same order as the constructor.
   */
  public static BrandDetailStateFactory create(Provider<NewProductReadTracker> detailRepository,
      Provider<BrandDetailUseCase> goodsListProvider,
      Provider<BrandFeaturedProductsUseCase> stylesProvider,
      Provider<CatalogUseCase> reviewProvider,
      Provider<BrandCategoriesUseCase> brandInfoProvider,
      Provider<BrandGoodsUseCase> bookmarkProvider,
      Provider<BrandOverviewsUseCase> couponProvider,
      Provider<BestReviewsGateway> productRepository,
      Provider<BrandStylesUseCase> likeProvider, Provider<FollowBrandUseCase> followProvider,
      Provider<UnfollowBrandUseCase> followsUserProvider,
      Provider<LikeStyleUseCase> styleFilterProvider,
      Provider<UnlikeStyleUseCase> styleListProvider,
      Provider<DeleteStyleUseCase> styleSortProvider,
      Provider<ApiServiceManager> shopAccountProvider,
      Provider<ShopRepository> userStoreProvider) {
    return new BrandDetailStateFactory(detailRepository, goodsListProvider, stylesProvider, reviewProvider, brandInfoProvider, bookmarkProvider, couponProvider, productRepository, likeProvider, followProvider, followsUserProvider, styleFilterProvider, styleListProvider, styleSortProvider, shopAccountProvider, userStoreProvider);
  }

  /**
   * Positions must line up with BrandDetailViewModel's constructor. Swapping two arguments of
   * different types fails to compile, but every one of the sixteen types here is distinct.
   */
  public static BrandDetailViewModel newInstance(BrandDetailState initialState,
      NewProductReadTracker  detailRepository, BrandDetailUseCase  goodsListProvider, BrandFeaturedProductsUseCase  stylesProvider, CatalogUseCase  reviewProvider, BrandCategoriesUseCase  brandInfoProvider, BrandGoodsUseCase  bookmarkProvider, BrandOverviewsUseCase  couponProvider, BestReviewsGateway  productRepository, BrandStylesUseCase  likeProvider, FollowBrandUseCase  followProvider, UnfollowBrandUseCase  followsUserProvider, LikeStyleUseCase  styleFilterProvider, UnlikeStyleUseCase  styleListProvider, DeleteStyleUseCase  styleSortProvider, ApiServiceManager  shopAccountProvider, ShopRepository  userStoreProvider) {
    return new BrandDetailViewModel(initialState, detailRepository, goodsListProvider, stylesProvider, reviewProvider, brandInfoProvider, bookmarkProvider, couponProvider, productRepository, likeProvider, followProvider, followsUserProvider, styleFilterProvider, styleListProvider, styleSortProvider, shopAccountProvider, userStoreProvider);
  }

  /**
   * Calls all sixteen providers once each, left to right, per view model. A throwing provider
   * stops creation before the constructor runs, and providers later in the list are never called.
   */
  public BrandDetailViewModel get(BrandDetailState initialState) {
    return newInstance(initialState, detailRepository.get(), goodsListProvider.get(), stylesProvider.get(), reviewProvider.get(), brandInfoProvider.get(), bookmarkProvider.get(), couponProvider.get(), productRepository.get(), likeProvider.get(), followProvider.get(), followsUserProvider.get(), styleFilterProvider.get(), styleListProvider.get(), styleSortProvider.get(), shopAccountProvider.get(), userStoreProvider.get());
  }
}
