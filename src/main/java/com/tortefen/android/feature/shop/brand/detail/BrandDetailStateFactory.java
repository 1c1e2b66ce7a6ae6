/*
 * Builds BrandDetailViewModel instances for a given BrandDetailState by drawing one dependency
 * from each stored Provider. The static create only forwards the providers to the constructor.
 * Each later call to get resolves every provider and hands the results, in a fixed positional
 * order, to the static newInstance, which invokes the view model constructor. Only the providers
 * are kept, so the state passed to get is used once and the factory can serve any number of
 * states.
 */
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
 * constructor arguments in all, one state plus sixteen dependencies.
 */
public final class BrandDetailStateFactory {
  /**
   * Fields appear in the same order as the parameters of the constructor, create, newInstance and
   * get. Keeping that order aligned in all five places sends each dependency to the right view
   * model argument. This one supplies the NewProductReadTracker, the first dependency after the
   * state.
   */
  private final Provider<NewProductReadTracker> unreadBrandProductCounterProvider;

  private final Provider<BrandDetailUseCase> getBrandProvider;

  /**
   * BrandFeaturedProductsUseCase provider, the third dependency.
   */
  private final Provider<BrandFeaturedProductsUseCase> getBrandFeaturedGoodsProvider;

  /**
   * Supplies a CatalogUseCase, the fourth dependency.
   */
  private final Provider<CatalogUseCase> searchCatalogsUseCaseProvider;

  private final Provider<BrandCategoriesUseCase> getBrandCategoriesProvider;

  private final Provider<BrandGoodsUseCase> getBrandGoodsProvider;

  /**
   * Holds a BrandOverviewsUseCase under the name getRelatedBrandsProvider, and its value is the
   * seventh dependency handed on.
   */
  private final Provider<BrandOverviewsUseCase> getRelatedBrandsProvider;

  /**
   * Holds a BestReviewsGateway, which is the eighth dependency.
   */
  private final Provider<BestReviewsGateway> getBestReviewsProvider;

  /**
   * BrandStylesUseCase provider, ninth in the dependency order.
   */
  private final Provider<BrandStylesUseCase> getBrandStylesProvider;

  /**
   * The follow and unfollow use cases sit next to each other as the tenth and eleventh
   * dependencies.
   */
  private final Provider<FollowBrandUseCase> followBrandUseCaseProvider;

  private final Provider<UnfollowBrandUseCase> unfollowBrandUseCaseProvider;

  /**
   * The like, unlike and delete style use cases follow as the twelfth to fourteenth dependencies.
   */
  private final Provider<LikeStyleUseCase> likeStyleUseCaseProvider;

  private final Provider<UnlikeStyleUseCase> unlikeStyleUseCaseProvider;

  private final Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;

  /**
   * ApiServiceManager provider, the fifteenth dependency passed to the view model.
   */
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  /**
   * ShopRepository provider, whose value is the last, sixteenth dependency.
   */
  private final Provider<ShopRepository> shopGatewayRepositoryProvider;

  public BrandDetailStateFactory(Provider<NewProductReadTracker> unreadBrandProductCounterProvider,
      Provider<BrandDetailUseCase> getBrandProvider,
      Provider<BrandFeaturedProductsUseCase> getBrandFeaturedGoodsProvider,
      Provider<CatalogUseCase> searchCatalogsUseCaseProvider,
      Provider<BrandCategoriesUseCase> getBrandCategoriesProvider,
      Provider<BrandGoodsUseCase> getBrandGoodsProvider,
      Provider<BrandOverviewsUseCase> getRelatedBrandsProvider,
      Provider<BestReviewsGateway> getBestReviewsProvider,
      Provider<BrandStylesUseCase> getBrandStylesProvider, Provider<FollowBrandUseCase> followBrandUseCaseProvider,
      Provider<UnfollowBrandUseCase> unfollowBrandUseCaseProvider,
      Provider<LikeStyleUseCase> likeStyleUseCaseProvider,
      Provider<UnlikeStyleUseCase> unlikeStyleUseCaseProvider,
      Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider,
      Provider<ApiServiceManager> apiServiceManagerProvider,
      Provider<ShopRepository> shopGatewayRepositoryProvider) {
    // Each provider is stored as given without being called, so no dependency is created until get
    // runs, and a null provider only shows up as a NullPointerException when get dereferences it.
    this.unreadBrandProductCounterProvider = unreadBrandProductCounterProvider;
    this.getBrandProvider = getBrandProvider;
    this.getBrandFeaturedGoodsProvider = getBrandFeaturedGoodsProvider;
    this.searchCatalogsUseCaseProvider = searchCatalogsUseCaseProvider;
    this.getBrandCategoriesProvider = getBrandCategoriesProvider;
    this.getBrandGoodsProvider = getBrandGoodsProvider;
    this.getRelatedBrandsProvider = getRelatedBrandsProvider;
    this.getBestReviewsProvider = getBestReviewsProvider;
    this.getBrandStylesProvider = getBrandStylesProvider;
    this.followBrandUseCaseProvider = followBrandUseCaseProvider;
    this.unfollowBrandUseCaseProvider = unfollowBrandUseCaseProvider;
    this.likeStyleUseCaseProvider = likeStyleUseCaseProvider;
    this.unlikeStyleUseCaseProvider = unlikeStyleUseCaseProvider;
    this.deleteStyleUseCaseProvider = deleteStyleUseCaseProvider;
    this.apiServiceManagerProvider = apiServiceManagerProvider;
    this.shopGatewayRepositoryProvider = shopGatewayRepositoryProvider;
  }

  public static BrandDetailStateFactory create(Provider<NewProductReadTracker> unreadBrandProductCounterProvider,
      Provider<BrandDetailUseCase> getBrandProvider,
      Provider<BrandFeaturedProductsUseCase> getBrandFeaturedGoodsProvider,
      Provider<CatalogUseCase> searchCatalogsUseCaseProvider,
      Provider<BrandCategoriesUseCase> getBrandCategoriesProvider,
      Provider<BrandGoodsUseCase> getBrandGoodsProvider,
      Provider<BrandOverviewsUseCase> getRelatedBrandsProvider,
      Provider<BestReviewsGateway> getBestReviewsProvider,
      Provider<BrandStylesUseCase> getBrandStylesProvider, Provider<FollowBrandUseCase> followBrandUseCaseProvider,
      Provider<UnfollowBrandUseCase> unfollowBrandUseCaseProvider,
      Provider<LikeStyleUseCase> likeStyleUseCaseProvider,
      Provider<UnlikeStyleUseCase> unlikeStyleUseCaseProvider,
      Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider,
      Provider<ApiServiceManager> apiServiceManagerProvider,
      Provider<ShopRepository> shopGatewayRepositoryProvider) {
    // Returns a new factory over the same sixteen providers in the same order and does nothing
    // beyond the constructor.
    return new BrandDetailStateFactory(unreadBrandProductCounterProvider, getBrandProvider, getBrandFeaturedGoodsProvider, searchCatalogsUseCaseProvider, getBrandCategoriesProvider, getBrandGoodsProvider, getRelatedBrandsProvider, getBestReviewsProvider, getBrandStylesProvider, followBrandUseCaseProvider, unfollowBrandUseCaseProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, deleteStyleUseCaseProvider, apiServiceManagerProvider, shopGatewayRepositoryProvider);
  }

  public static BrandDetailViewModel newInstance(BrandDetailState initialState,
      NewProductReadTracker  unreadBrandProductCounter, BrandDetailUseCase  getBrand, BrandFeaturedProductsUseCase  getBrandFeaturedGoods, CatalogUseCase  searchCatalogsUseCase, BrandCategoriesUseCase  getBrandCategories, BrandGoodsUseCase  getBrandGoods, BrandOverviewsUseCase  getRelatedBrands, BestReviewsGateway  getBestReviews, BrandStylesUseCase  getBrandStyles, FollowBrandUseCase  followBrandUseCase, UnfollowBrandUseCase  unfollowBrandUseCase, LikeStyleUseCase  likeStyleUseCase, UnlikeStyleUseCase  unlikeStyleUseCase, DeleteStyleUseCase  deleteStyleUseCase, ApiServiceManager  apiServiceManager, ShopRepository  shopGatewayRepository) {
    // Builds the view model from already resolved dependencies and bypasses the providers. The
    // state goes first and the sixteen dependencies follow in field order, so the ShopRepository
    // lands as the seventeenth constructor argument.
    return new BrandDetailViewModel(initialState, unreadBrandProductCounter, getBrand, getBrandFeaturedGoods, searchCatalogsUseCase, getBrandCategories, getBrandGoods, getRelatedBrands, getBestReviews, getBrandStyles, followBrandUseCase, unfollowBrandUseCase, likeStyleUseCase, unlikeStyleUseCase, deleteStyleUseCase, apiServiceManager, shopGatewayRepository);
  }

  /**
   * The state is passed through untouched as the first argument of newInstance.
   */
  public BrandDetailViewModel get(BrandDetailState initialState) {
    // Calls get on all sixteen providers, left to right from unreadBrandProductCounterProvider to
    // shopGatewayRepositoryProvider, every time a view model is built. Any provider that throws
    // aborts construction before newInstance runs.
    return newInstance(initialState, unreadBrandProductCounterProvider.get(), getBrandProvider.get(), getBrandFeaturedGoodsProvider.get(), searchCatalogsUseCaseProvider.get(), getBrandCategoriesProvider.get(), getBrandGoodsProvider.get(), getRelatedBrandsProvider.get(), getBestReviewsProvider.get(), getBrandStylesProvider.get(), followBrandUseCaseProvider.get(), unfollowBrandUseCaseProvider.get(), likeStyleUseCaseProvider.get(), unlikeStyleUseCaseProvider.get(), deleteStyleUseCaseProvider.get(), apiServiceManagerProvider.get(), shopGatewayRepositoryProvider.get());
  }
}
