/*
 * Holds fourteen providers and turns a HotFeedState into a new HotFeedViewModel. createViewModel
 * calls get() on every provider and passes the results, with the state, to the static
 * newViewModel, which calls the view model's constructor. Each provider's field name differs from
 * the type it supplies, so read the type argument, not the name, when changing wiring.
 */
package com.tortefen.android.feature.feed.hot;

import javax.inject.Provider;

public final class HotFeedViewModelFactory {

    /**
     * Fields are declared in alphabetical order, not in constructor order; this one supplies the
     * use case that ItemAdFactory builds from a FeedsRepository.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase> adItemProvider;

    private final Provider<com.tortefen.android.repository.MeRepository> authRepositoryProvider;

    /**
     * Supplies GetFeaturedUsersUseCase, the type ItemFooterFactory builds.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase> bannerItemProvider;

    private final Provider<com.tortefen.android.repository.CommunityRepository> configStoreProvider;

    /**
     * Supplies GetFeedBannersUseCase, the type ItemBannerFactory builds from an ApiServiceManager.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> cardItemProvider;

    /**
     * Supplies GetFeaturedLiveContentsUseCase, the type ItemHeaderFactory builds from a
     * ShoppableLiveRepository.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase> headerItemProvider;

    /**
     * Supplies GetHotFeedUseCase, the type ItemCardFactory builds.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase> footerItemProvider;

    /**
     * Supplies GetNextHotFeedsStylesUseCase, the type ItemLabelFactory builds.
     */
    private final Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> labelItemProvider;

    /**
     * Supplies the UserStore, which becomes the first view model argument after the state.
     */
    private final Provider<app.user.store.UserStore> feedApiProvider;

    private final Provider<com.tortefen.android.config.RemoteConfigManager> imageLoaderProvider;

    /**
     * This field and the next three supply the four style use cases: styleFilterProvider gives
     * DeleteStyleUseCase, styleRepositoryProvider gives StyleRemovalUseCase, styleSearchProvider
     * gives UnlikeStyleUseCase and styleSortProvider gives LikeStyleUseCase.
     */
    private final Provider<com.tortefen.android.feature.style.factory.DeleteStyleUseCase> styleFilterProvider;

    private final Provider<com.tortefen.android.feature.style.factory.StyleRemovalUseCase> styleRepositoryProvider;

    private final Provider<com.tortefen.android.feature.style.factory.UnlikeStyleUseCase> styleSearchProvider;

    private final Provider<com.tortefen.android.feature.style.factory.LikeStyleUseCase> styleSortProvider;

    /**
     * Parameters follow the order that create and newViewModel also use: the UserStore, the six
     * feed use cases, the four style use cases, then MeRepository, RemoteConfigManager and
     * CommunityRepository.
     */
    public HotFeedViewModelFactory(Provider<app.user.store.UserStore> feedApiProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase> adItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase> headerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase> footerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> labelItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase> bannerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> cardItemProvider, Provider<com.tortefen.android.feature.style.factory.StyleRemovalUseCase> styleRepositoryProvider, Provider<com.tortefen.android.feature.style.factory.UnlikeStyleUseCase> styleSearchProvider, Provider<com.tortefen.android.feature.style.factory.LikeStyleUseCase> styleSortProvider, Provider<com.tortefen.android.feature.style.factory.DeleteStyleUseCase> styleFilterProvider, Provider<com.tortefen.android.repository.MeRepository> authRepositoryProvider, Provider<com.tortefen.android.config.RemoteConfigManager> imageLoaderProvider, Provider<com.tortefen.android.repository.CommunityRepository> configStoreProvider) {
        this.feedApiProvider = feedApiProvider;
        this.adItemProvider = adItemProvider;
        this.headerItemProvider = headerItemProvider;
        this.footerItemProvider = footerItemProvider;
        this.labelItemProvider = labelItemProvider;
        this.bannerItemProvider = bannerItemProvider;
        this.cardItemProvider = cardItemProvider;
        this.styleRepositoryProvider = styleRepositoryProvider;
        this.styleSearchProvider = styleSearchProvider;
        this.styleSortProvider = styleSortProvider;
        this.styleFilterProvider = styleFilterProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.configStoreProvider = configStoreProvider;
    }

    /**
     * Forwards to the constructor in the same order; because every Provider has a different type
     * argument, swapping two of them fails to compile rather than miswiring.
     */
    public static HotFeedViewModelFactory create(Provider<app.user.store.UserStore> feedApiProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase> adItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase> headerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase> footerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> labelItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase> bannerItemProvider, Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> cardItemProvider, Provider<com.tortefen.android.feature.style.factory.StyleRemovalUseCase> styleRepositoryProvider, Provider<com.tortefen.android.feature.style.factory.UnlikeStyleUseCase> styleSearchProvider, Provider<com.tortefen.android.feature.style.factory.LikeStyleUseCase> styleSortProvider, Provider<com.tortefen.android.feature.style.factory.DeleteStyleUseCase> styleFilterProvider, Provider<com.tortefen.android.repository.MeRepository> authRepositoryProvider, Provider<com.tortefen.android.config.RemoteConfigManager> imageLoaderProvider, Provider<com.tortefen.android.repository.CommunityRepository> configStoreProvider) {
        return new HotFeedViewModelFactory(feedApiProvider, adItemProvider, headerItemProvider, footerItemProvider, labelItemProvider, bannerItemProvider, cardItemProvider, styleRepositoryProvider, styleSearchProvider, styleSortProvider, styleFilterProvider, authRepositoryProvider, imageLoaderProvider, configStoreProvider);
    }

    /**
     * Static and free of providers, so a view model can be built from instances already in hand;
     * the state is passed through unchanged.
     */
    public static HotFeedViewModel newViewModel(HotFeedState state, app.user.store.UserStore feedApi, com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase adItem, com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase headerItem, com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase footerItem, com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase labelItem, com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase bannerItem, com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase cardItem, com.tortefen.android.feature.style.factory.StyleRemovalUseCase styleRepository, com.tortefen.android.feature.style.factory.UnlikeStyleUseCase styleSearch, com.tortefen.android.feature.style.factory.LikeStyleUseCase styleSort, com.tortefen.android.feature.style.factory.DeleteStyleUseCase styleFilter, com.tortefen.android.repository.MeRepository authRepository, com.tortefen.android.config.RemoteConfigManager imageLoader, com.tortefen.android.repository.CommunityRepository configStore) {
        // The four style use cases reach the constructor in a different order from the one they
        // arrive in: LikeStyleUseCase, UnlikeStyleUseCase, DeleteStyleUseCase, then
        // StyleRemovalUseCase.
        return new HotFeedViewModel(state, feedApi, adItem, headerItem, footerItem, labelItem, bannerItem, cardItem, styleSort, styleSearch, styleFilter, styleRepository, authRepository, imageLoader, configStore);
    }

    /**
     * Each call asks all fourteen providers again, left to right in argument order from the
     * UserStore to the CommunityRepository; whether the instances are new or shared depends on how
     * each provider is bound.
     */
    public HotFeedViewModel createViewModel(HotFeedState state) {
        return newViewModel(state, this.feedApiProvider.get(), this.adItemProvider.get(), this.headerItemProvider.get(), this.footerItemProvider.get(), this.labelItemProvider.get(), this.bannerItemProvider.get(), this.cardItemProvider.get(), this.styleRepositoryProvider.get(), this.styleSearchProvider.get(), this.styleSortProvider.get(), this.styleFilterProvider.get(), this.authRepositoryProvider.get(), this.imageLoaderProvider.get(), this.configStoreProvider.get());
    }
}
