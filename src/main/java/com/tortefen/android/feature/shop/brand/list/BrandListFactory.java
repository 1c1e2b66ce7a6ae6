package com.tortefen.android.feature.shop.brand.list;

import c.b.d_2;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.follows.BrandRemovalUseCase;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;
import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.SearchRepository2;

/**
 * Builds a BrandListViewModel from seven held references. The field names do not match the types
 * they hold, so match by type when reordering.
 */
public final class BrandListFactory implements d_2<BrandListViewModel> {
  private final f.a.a<BrandRepository> config;

  private final f.a.a<ApiServiceManager> brandApi;

  private final f.a.a<SearchRepository2> userManager;

  private final f.a.a<NewProductReadTracker> shopRepository;

  private final f.a.a<FollowBrandUseCase> followRepository;

  private final f.a.a<UnfollowBrandUseCase> followState;

  private final f.a.a<BrandRemovalUseCase> followController;

  public BrandListFactory(
      f.a.a<BrandRepository> config,
      f.a.a<ApiServiceManager> brandApi,
      f.a.a<SearchRepository2> userManager,
      f.a.a<NewProductReadTracker> shopRepository,
      f.a.a<FollowBrandUseCase> followRepository,
      f.a.a<UnfollowBrandUseCase> followState,
      f.a.a<BrandRemovalUseCase> followController) {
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
    // Each call resolves all seven references again and builds a new view model, so nothing is
    // shared between calls.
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
      f.a.a<BrandRepository> config,
      f.a.a<ApiServiceManager> brandApi,
      f.a.a<SearchRepository2> userManager,
      f.a.a<NewProductReadTracker> shopRepository,
      f.a.a<FollowBrandUseCase> followRepository,
      f.a.a<UnfollowBrandUseCase> followState,
      f.a.a<BrandRemovalUseCase> followController) {
    return new BrandListFactory(config, brandApi, userManager, shopRepository, followRepository, followState, followController);
  }

  /**
   * The argument order must match BrandListViewModel's constructor, because all seven values pass
   * straight through in this order.
   */
  public static BrandListViewModel newInstance(
      BrandRepository config,
      ApiServiceManager brandApi,
      SearchRepository2 userManager,
      NewProductReadTracker shopRepository,
      FollowBrandUseCase followRepository,
      UnfollowBrandUseCase followState,
      BrandRemovalUseCase followController) {
    return new BrandListViewModel(config, brandApi, userManager, shopRepository, followRepository, followState, followController);
  }
}
