/*
 * Builds BrandListViewModel instances for Dagger from seven Providers held since construction.
 * Each get() asks every Provider for a value in a fixed order and passes the values to
 * newInstance, which calls the BrandListViewModel constructor. create is a static shorthand for
 * the constructor. newInstance lets a caller build the view model directly from ready
 * dependencies, with no Providers involved.
 */
package com.tortefen.android.feature.shop.brand.list;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.follows.BrandRemovalUseCase;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;
import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.SearchRepository2;

public final class BrandListFactory implements Factory<BrandListViewModel> {
  /**
   * Supplies the BrandRepository, the first constructor argument; each field is matched to the
   * view model parameter by position in newInstance, not by its name.
   */
  private final Provider<BrandRepository> config;

  private final Provider<ApiServiceManager> brandApi;

  private final Provider<SearchRepository2> userManager;

  private final Provider<NewProductReadTracker> shopRepository;

  private final Provider<FollowBrandUseCase> followRepository;

  private final Provider<UnfollowBrandUseCase> followState;

  private final Provider<BrandRemovalUseCase> followController;

  public BrandListFactory(
      Provider<BrandRepository> config,
      Provider<ApiServiceManager> brandApi,
      Provider<SearchRepository2> userManager,
      Provider<NewProductReadTracker> shopRepository,
      Provider<FollowBrandUseCase> followRepository,
      Provider<UnfollowBrandUseCase> followState,
      Provider<BrandRemovalUseCase> followController) {
    this.config = config;
    this.brandApi = brandApi;
    this.userManager = userManager;
    this.shopRepository = shopRepository;
    this.followRepository = followRepository;
    this.followState = followState;
    this.followController = followController;
  }

  @Override
  public BrandListViewModel get() {
    // Resolves all seven Providers at each call. The view model is always new, but whether each
    // dependency is new or shared depends on how its Provider is scoped.
    return newInstance(
        config.get(),
        brandApi.get(),
        userManager.get(),
        shopRepository.get(),
        followRepository.get(),
        followState.get(),
        followController.get());
  }

  public static BrandListFactory create(
      Provider<BrandRepository> config,
      Provider<ApiServiceManager> brandApi,
      Provider<SearchRepository2> userManager,
      Provider<NewProductReadTracker> shopRepository,
      Provider<FollowBrandUseCase> followRepository,
      Provider<UnfollowBrandUseCase> followState,
      Provider<BrandRemovalUseCase> followController) {
    // Stores the Providers without calling them, so no dependency is resolved until get() runs.
    return new BrandListFactory(config, brandApi, userManager, shopRepository, followRepository, followState, followController);
  }

  public static BrandListViewModel newInstance(
      BrandRepository config,
      ApiServiceManager brandApi,
      SearchRepository2 userManager,
      NewProductReadTracker shopRepository,
      FollowBrandUseCase followRepository,
      UnfollowBrandUseCase followState,
      BrandRemovalUseCase followController) {
    // Passes every argument straight through with no null checks. get() uses this same
    // construction path.
    return new BrandListViewModel(config, brandApi, userManager, shopRepository, followRepository, followState, followController);
  }
}
