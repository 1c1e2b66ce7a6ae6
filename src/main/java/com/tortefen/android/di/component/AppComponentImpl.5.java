package com.tortefen.android.di.component;

import android.content.ContentResolver;
import com.tortefen.android.app.TorteFenApp;
import java.util.Map;

/**
 * Each provider is held in a field so that a single instance, built once during initialization,
 * can be passed to several consumers. Factory calls copy the field's current value, so the order
 * of assignment matters.
 */
public final class AppComponentImpl implements com.tortefen.android.di.component.TorteFenComponent {
    private f.a.a<com.tortefen.android.repository.HashtagRepository> hashtagRepositoryProvider;
    private com.tortefen.android.feature.browse.BrowseViewModel_Factory browseViewModelFactory;
    private f.a.a<com.tortefen.android.feature.intro.signin.factory.FacebookSignIn> facebookSignInProvider;
    private f.a.a<com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel> oldHashtagViewModelProvider;
    private f.a.a<?> browseViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.intro.signin.factory.AppleSignIn> appleSignInProvider;
    private f.a.a<kotlinx.coroutines.k0> firstDispatcherProvider;
    private com.tortefen.android.feature.intro.signin.SignInViewModel_Factory signInViewModelFactory;
    private f.a.a<app.core.media.ImageUploader> imageUploaderProvider;
    private f.a.a<app.core.network.api.GoodsApi> goodsApiProvider;
    private f.a.a<?> signInViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.search.brand.BrandSearchViewModel> brandSearchViewModelProvider;
    private f.a.a<com.tortefen.android.repository.GoodsRepository> goodsRepositoryProvider;
    private f.a.a<com.tortefen.android.domain.usecase.collection.GetCollectionsUseCase> getCollectionsUseCaseProvider;
    private f.a.a<app.core.remote.shop.api.ShopApi> shopApiProvider;
    private f.a.a<com.tortefen.android.domain.usecase.collection.AddToCollectionUseCase> addToCollectionUseCaseProvider;
    private f.a.a<com.tortefen.android.repository.ShopGoodsRepository> shopGoodsRepositoryProvider;
    private f.a.a<com.tortefen.android.feature.style.factory.GetMyStylesUseCase> getMyStylesUseCaseProvider;
    private f.a.a<com.tortefen.android.manager.goods.GoodsManager> goodsManagerProvider;
    private com.tortefen.android.feature.collection.select.CollectionSelectViewModel_Factory collectionSelectViewModelFactory;
    private f.a.a<com.tortefen.android.repository.ReviewRepository> reviewRepositoryProvider;
    private com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel_Factory browseGoodsViewModelFactory;
    private f.a.a<?> collectionSelectViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.upload.UploadManager> uploadManagerProvider;
    private f.a.a<?> browseGoodsViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.domain.usecase.collection.CreateCollectionUseCase> createCollectionUseCaseProvider;
    private com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModel_Factory sharedUploadViewModelFactory;
    private com.tortefen.android.feature.collection.create.CreateCollectionViewModel_Factory createCollectionViewModelFactory;
    private f.a.a<com.tortefen.android.feature.shop.brand.list.BrandListViewModel> brandListViewModelProvider;
    private f.a.a<?> sharedUploadViewModelFactoryProvider;
    private f.a.a<?> createCollectionViewModelFactoryProvider;
    private com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel_Factory reviewListViewModelFactory;
    private f.a.a<com.tortefen.android.feature.setting.featureflag.FeatureFlagLoader> featureFlagLoaderProvider;
    private f.a.a<com.tortefen.android.cart.CartManager> cartManagerProvider;
    private f.a.a<com.tortefen.android.feature.upload.UploadViewModel> uploadViewModelProvider;
    private f.a.a<?> reviewListViewModelFactoryProvider;
    private com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel_Factory featureFlagViewModelFactory;
    private f.a.a<com.tortefen.android.repository.StyleRepository> styleRepositoryProvider;
    private com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModel_Factory stylingReviewViewModelFactory;
    private f.a.a<?> featureFlagViewModelFactoryProvider;
    private f.a.a<?> stylingReviewViewModelFactoryProvider;
    private f.a.a<com.tortefen.chat.dm.network.ChatApi> chatApiProvider;
    private f.a.a<com.tortefen.android.repository.FilterRepository> filterRepositoryProvider;
    private com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModel_Factory writtenReviewViewModelFactory;
    private f.a.a<com.tortefen.android.feature.search.SearchViewModel> searchViewModelProvider;
    private f.a.a<?> writtenReviewViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.setting.notification.NotificationSettingViewModel> notificationSettingViewModelProvider;
    private com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModel_Factory possibleReviewViewModelFactory;
    private f.a.a<com.tortefen.android.feature.profile.ProfileViewModel> profileViewModelProvider;
    private f.a.a<?> possibleReviewViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.style.factory.GetStyleUseCase> getStyleUseCaseProvider;
    private f.a.a<app.core.remote.shop.api.ReviewApi> reviewApiProvider;
    private f.a.a<com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase> getQuestionFeedUseCaseProvider;
    private f.a.a<com.tortefen.android.repository.ReviewEditorRepository> reviewEditorRepositoryProvider;
    private f.a.a<com.tortefen.android.feature.feed.qna.QnaFeedPresenter> qnaFeedPresenterProvider;
    private com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel_Factory reviewEditorViewModelFactory;
    private f.a.a<com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel> trendingHashtagViewModelProvider;
    private f.a.a<?> reviewEditorViewModelFactoryProvider;
    private f.a.a<com.tortefen.android.feature.intro.IntroViewModel> introViewModelProvider;
    private f.a.a<Map<Class<? extends com.tortefen.android.feature.shared.BaseViewModel<?, ? extends com.tortefen.android.feature.shared.ViewState>>, f.a.a<com.tortefen.android.feature.shared.BaseViewModel<?, ?>>>> viewModelMapProvider;
    private com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModel_Factory reviewGuideViewModelFactory;
    private f.a.a<com.tortefen.android.feature.intro.OnboardingViewModel> onboardingViewModelProvider;
    private f.a.a<com.tortefen.android.feature.shared.MapViewModelFactory> mapViewModelFactoryProvider;
    private f.a.a<?> reviewGuideViewModelFactoryProvider;
    private f.a.a<ContentResolver> contentResolverProvider;
    private f.a.a<com.tortefen.android.domain.usecase.GetRankingCategoriesUseCase> getRankingCategoriesUseCaseProvider;
    private f.a.a<com.tortefen.android.feature.shoppablelive.ShoppableLiveHomeViewModel> shoppableLiveHomeViewModelProvider;
    private f.a.a<com.tortefen.android.feature.upload.video.VideoMediaStore> videoMediaStoreProvider;
    private f.a.a<com.tortefen.android.domain.usecase.ranking.GetRankingGoodsUseCase> getRankingGoodsUseCaseProvider;
    private f.a.a<TorteFenApp> appProvider;
    private f.a.a<com.tortefen.android.domain.usecase.ranking.GetRankingBrandsUseCase> getRankingBrandsUseCaseProvider;

    // Wires the feature view-model providers and the repositories and use cases they depend on.
    private void initializeFeatureProviders(com.tortefen.android.di.component.ApiModule apiModule,
            com.tortefen.android.di.component.ServiceModule serviceModule,
            com.tortefen.android.di.component.RepositoryModule repositoryModule,
            com.tortefen.android.di.component.UseCaseModule useCaseModule,
            com.tortefen.android.di.component.ViewModelModule viewModelModule,
            com.tortefen.common.coroutine.DispatcherProvider dispatcherProvider, TorteFenApp app) {
        // Fields read here but not assigned in this method must be set before it is called. These
        // include styleRepositoryProvider, userRepositoryProvider, apiServiceManagerProvider,
        // shopRepositoryProvider, remoteConfigManagerProvider, appPreferencesProvider,
        // reviewRepositoryProvider and the providers listed in the view-model map. Otherwise their
        // current value is what gets captured.
        getStyleUseCaseProvider = com.tortefen.android.feature.style.factory.GetStyleUseCase_Factory.create(styleRepositoryProvider);
        // getStyleUseCaseProvider must be assigned on the line above, because the question-feed
        // use case takes the field's value at this point.
        getQuestionFeedUseCaseProvider = com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase_Factory.create(styleRepositoryProvider,
                getStyleUseCaseProvider);
        // This has to run before the map at the next step is built, since the map includes the
        // QnaFeedPresenter entry.
        qnaFeedPresenterProvider = com.tortefen.android.feature.feed.qna.QnaFeedPresenter_Factory.create(coroutineDispatcherProvider, getQuestionFeedUseCaseProvider);
        trendingHashtagViewModelProvider = com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel_Factory.create(hashtagRepositoryProvider, userRepositoryProvider);
        // Each map entry stores the provider field's value at the moment of this call, not the
        // field itself. So every provider named below must already be assigned. That is why the
        // QnA and trending-hashtag providers are built just above. The 24 matches the number of
        // entries chained below. The finished map is stored in viewModelMapProvider before being
        // passed to MapViewModelFactory_Factory.
        mapViewModelFactoryProvider = c.b.c_2.a(com.tortefen.android.feature.shared.MapViewModelFactory_Factory.create(viewModelMapProvider = c.b.g_2.b(24)
                .c(com.tortefen.android.feature.intro.IntroViewModel.class, introViewModelProvider)
                .c(com.tortefen.android.feature.intro.OnboardingViewModel.class, onboardingViewModelProvider)
                .c(com.tortefen.android.feature.shoppablelive.ShoppableLiveHomeViewModel.class, shoppableLiveHomeViewModelProvider)
                .c(com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel.class, shoppableLiveViewModelProvider)
                .c(com.tortefen.android.feature.shoppablelive.ShoppableLivePlayerViewModel.class, shoppableLivePlayerViewModelProvider)
                .c(com.tortefen.android.feature.profile.ShoppingStatusKore.class, shoppingStatusKoreProvider)
                .c(com.tortefen.android.feature.profile.wishlist.WishListKore.class, wishListKoreProvider)
                .c(com.tortefen.android.feature.shoppablelive.ShoppableKore.class, shoppableKoreProvider)
                .c(com.tortefen.android.feature.shoppablelive.shopping.ShoppingViewModel.class,
                com.tortefen.android.feature.shoppablelive.shopping.ShoppingViewModel_Factory.create())
                .c(com.tortefen.android.feature.shoppablelive.comment.CommentViewModel.class, commentViewModelProvider)
                .c(com.tortefen.android.feature.shop.shared.ProductsStore.class, productsStoreProvider)
                .c(com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.class, commentFlagStoreProvider)
                .c(com.tortefen.android.feature.shoppablelive.ShoppableLiveReplayViewModel.class, shoppableLiveReplayViewModelProvider)
                .c(com.tortefen.android.feature.collection.CollectionViewModel.class, collectionViewModelProvider)
                .c(com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel.class, oldHashtagViewModelProvider)
                .c(com.tortefen.android.feature.upload.UploadTypeViewModel.class, com.tortefen.android.feature.upload.UploadTypeViewModel_Factory.create())
                .c(com.tortefen.android.feature.search.brand.BrandSearchViewModel.class, brandSearchViewModelProvider)
                .c(com.tortefen.android.feature.shop.brand.list.BrandListViewModel.class, brandListViewModelProvider)
                .c(com.tortefen.android.feature.upload.UploadViewModel.class, uploadViewModelProvider)
                .c(com.tortefen.android.feature.search.SearchViewModel.class, searchViewModelProvider)
                .c(com.tortefen.android.feature.setting.notification.NotificationSettingViewModel.class, notificationSettingViewModelProvider)
                .c(com.tortefen.android.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                .c(com.tortefen.android.feature.feed.qna.QnaFeedPresenter.class, qnaFeedPresenterProvider)
                .c(com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.class, trendingHashtagViewModelProvider).b()));
        // The nested assignments run innermost first: contentResolverProvider from appProvider,
        // then videoMediaStoreProvider, then videoBucketLoaderProvider. Each one has to exist
        // before the next wraps it, and appProvider must already be set.
        videoBucketLoaderProvider = c.b.i_2.a(com.tortefen.android.feature.upload.video.VideoBucketLoader_Factory.create(videoMediaStoreProvider = c.b.i_2.a(com.tortefen.android.feature.upload.video.VideoMediaStore_Factory.create(contentResolverProvider = c.b.i_2.a(com.tortefen.android.di.component.ContentResolverModule_ProvideContentResolverFactory.create(appProvider))))));
        // This reuses the videoMediaStoreProvider field built above instead of creating a second
        // VideoMediaStore_Factory. As a result, the presenter and the bucket loader draw from one
        // wrapped provider. The plain presenter factory is kept in its own field, and the _Impl
        // wrapper goes into the Provider field.
        videoUploadPresenterFactoryProvider = com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory_Impl.create(videoUploadPresenterFactory = com.tortefen.android.feature.upload.video.VideoUploadPresenter_Factory.create(videoMediaStoreProvider,
                videoBucketLoaderProvider));
        brandFilterPresenterFactoryProvider = com.tortefen.android.feature.filter.brand.BrandFilterPresenterFactory_Impl.create(brandFilterPresenterFactory = com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory.create(getGoodsFilterInfoBrandProvider = c.b.i_2.a(com.tortefen.android.feature.filter.brand.GetGoodsFilterInfoBrand_Factory.create(filterRepositoryProvider))));
        goodsTypeFetcherProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher_Factory.create(filterRepositoryProvider);
        goodsTypeBrandFilterProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeBrandFilter_Factory.create(filterRepositoryProvider);
        goodsTypeViewModelFactoryProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModelFactory_Impl.create(goodsTypeViewModelFactory = com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModel_Factory.create(goodsTypeFetcherProvider,
                goodsTypeBrandFilterProvider));
        newFeedRepositoryProvider = c.b.i_2.a(com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository_Factory.create(apiServiceManagerProvider));
        newFeedPageRepositoryProvider = c.b.i_2.a(com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository_Factory.create(apiServiceManagerProvider));
        // The delete, like and unlike use-case providers are shared. The new-feed view model uses
        // all three, the beauty view model uses the delete one, and the dailylook view model uses
        // all three. They therefore have to be assigned before any of those factories is created.
        deleteStyleUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.style.factory.DeleteStyleUseCase_Factory.create(userRepositoryProvider));
        likeStyleUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.style.factory.LikeStyleUseCase_Factory.create(userRepositoryProvider));
        unlikeStyleUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.style.factory.UnlikeStyleUseCase_Factory.create(userRepositoryProvider));
        newFeedViewModelFactoryProvider = com.tortefen.android.feature.feed.newfeed.NewFeedViewModelFactory_Impl.create(newFeedViewModelFactory = com.tortefen.android.feature.feed.newfeed.NewFeedViewModel_Factory.create(newFeedRepositoryProvider,
                newFeedPageRepositoryProvider, deleteStyleUseCaseProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider));
        beautyRepositoryProvider = com.tortefen.android.feature.feed.beauty.data.BeautyRepository_Factory.create(apiServiceManagerProvider);
        // beautyContentLoaderProvider is assigned inline here because it feeds both
        // BeautyFeedLoader and, further down, BeautyFeedViewModel. beautyRepositoryProvider from
        // the line above must already be set.
        beautyFeedLoaderProvider = com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader_Factory.create(beautyContentLoaderProvider = com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader_Factory.create(apiServiceManagerProvider,
                beautyRepositoryProvider));
        // The inner assignment builds homeContentApiProvider first. communityRepositoryProvider is
        // then consumed by both the beauty and the dailylook view-model factories, so it must come
        // before both.
        communityRepositoryProvider = c.b.c_2.a(com.tortefen.android.repository.CommunityRepository_Factory.create(homeContentApiProvider = c.b.c_2.a(com.tortefen.android.di.component.ApiModule_ProvideHomeContentApiFactory.create(apiModule,
                appProvider, appPreferencesProvider))));
        beautyFeedViewModelFactoryProvider = com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory_Impl.create(beautyFeedViewModelFactory = com.tortefen.android.feature.feed.beauty.BeautyFeedViewModel_Factory.create(beautyFeedLoaderProvider,
                beautyContentLoaderProvider, deleteStyleUseCaseProvider, shopRepositoryProvider, remoteConfigManagerProvider, communityRepositoryProvider));
        browseViewModelFactoryProvider = com.tortefen.android.feature.browse.BrowseViewModelFactory_Impl.create(browseViewModelFactory = com.tortefen.android.feature.browse.BrowseViewModel_Factory.create(cartManagerProvider, shopRepositoryProvider));
        // This wraps the dispatcherProvider argument into a provider field. BrowseGoodsViewModel
        // reads it below, so it must be set first.
        firstDispatcherProvider = new FirstDispatcherProvider(dispatcherProvider);
        // goodsApiProvider is built inline from apiModule, appProvider and appPreferencesProvider,
        // then handed to the goods repository.
        goodsRepositoryProvider = c.b.c_2.a(com.tortefen.android.repository.GoodsRepository_Factory.create(goodsApiProvider = c.b.c_2.a(com.tortefen.android.di.component.ApiModule_ProvideGoodsApiFactory.create(apiModule, appProvider, appPreferencesProvider))));
        // The innermost assignment builds shopApiProvider. Unlike the goods, home-content and chat
        // APIs, it also takes languageRangeGetterProvider. shopGoodsRepositoryProvider comes next
        // and is paired with shopRepositoryProvider to build the goods manager.
        goodsManagerProvider = c.b.i_2.a(com.tortefen.android.manager.goods.GoodsManager_Factory.create(shopGoodsRepositoryProvider = com.tortefen.android.repository.ShopGoodsRepository_Factory.create(shopApiProvider = c.b.c_2.a(com.tortefen.android.di.component.ApiModule_ProvideShopApiFactory.create(apiModule,
                appProvider, appPreferencesProvider, languageRangeGetterProvider))), shopRepositoryProvider));
        // This depends on goodsRepositoryProvider and goodsManagerProvider from the two lines
        // above, as well as firstDispatcherProvider, so it cannot move above them.
        browseGoodsViewModelFactoryProvider = com.tortefen.android.feature.browse.goods.BrowseGoodsViewModelFactory_Impl.create(browseGoodsViewModelFactory = com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel_Factory.create(firstDispatcherProvider,
                shopRepositoryProvider, goodsRepositoryProvider, goodsManagerProvider));
        // The shared-upload, review-list, written-review and possible-review view models all read
        // the same reviewRepositoryProvider. That field must be assigned before this line.
        sharedUploadViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModelFactory_Impl.create(sharedUploadViewModelFactory = com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModel_Factory.create(reviewRepositoryProvider));
        reviewListViewModelFactoryProvider = com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModelFactory_Impl.create(reviewListViewModelFactory = com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel_Factory.create(reviewRepositoryProvider));
        // The styling-review view model is the only review screen here that takes
        // apiServiceManagerProvider instead of reviewRepositoryProvider.
        stylingReviewViewModelFactoryProvider = com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModelFactory_Impl.create(stylingReviewViewModelFactory = com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModel_Factory.create(apiServiceManagerProvider));
        writtenReviewViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModelFactory_Impl.create(writtenReviewViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModel_Factory.create(reviewRepositoryProvider));
        possibleReviewViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModelFactory_Impl.create(possibleReviewViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModel_Factory.create(reviewRepositoryProvider));
        // The review API is built with languageRangeGetterProvider, like the shop API. It must
        // exist before the review editor repository on the next line.
        reviewApiProvider = c.b.c_2.a(com.tortefen.android.di.component.ApiModule_ProvideReviewApiFactory.create(apiModule, appProvider, appPreferencesProvider, languageRangeGetterProvider));
        reviewEditorRepositoryProvider = c.b.c_2.a(com.tortefen.android.repository.ReviewEditorRepository_Factory.create(torteFenApiProvider, reviewApiProvider));
        // The editor view model combines the user and review repositories, the editor repository
        // from the line above, the upload manager and the image uploader. uploadManagerProvider
        // and imageUploaderProvider must already be set.
        reviewEditorViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModelFactory_Impl.create(reviewEditorViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel_Factory.create(userRepositoryProvider,
                reviewRepositoryProvider, reviewEditorRepositoryProvider, uploadManagerProvider, imageUploaderProvider));
        reviewGuideViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModelFactory_Impl.create(reviewGuideViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModel_Factory.create(remoteConfigManagerProvider));
        // The three ranking use cases all wrap shopRepositoryProvider. They have to be assigned
        // before the ranking view-model factory that takes them.
        getRankingCategoriesUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.GetRankingCategoriesUseCase_Factory.create(shopRepositoryProvider));
        getRankingGoodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.ranking.GetRankingGoodsUseCase_Factory.create(shopRepositoryProvider));
        getRankingBrandsUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.ranking.GetRankingBrandsUseCase_Factory.create(shopRepositoryProvider));
        rankingViewModelFactoryProvider = com.tortefen.android.feature.ranking.RankingViewModelFactory_Impl.create(rankingViewModelFactory = com.tortefen.android.feature.ranking.RankingViewModel_Factory.create(getRankingCategoriesUseCaseProvider, getRankingGoodsUseCaseProvider, getRankingBrandsUseCaseProvider));
        // One GetDailyLookWithReaction provider is shared by both the dailylook repository and the
        // feed loader, so it is built first.
        getDailyLookWithReactionProvider = c.b.i_2.a(com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction_Factory.create(apiServiceManagerProvider));
        dailyLookRepositoryProvider = c.b.i_2.a(com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository_Factory.create(apiServiceManagerProvider, getDailyLookWithReactionProvider));
        dailyLookFeedLoaderProvider = c.b.i_2.a(com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader_Factory.create(getDailyLookWithReactionProvider));
        // This reuses the delete, like and unlike use cases and communityRepositoryProvider built
        // earlier in this method, plus styleRepositoryProvider.
        dailylookViewModelFactoryProvider = com.tortefen.android.feature.feed.dailylook.DailylookViewModelFactory_Impl.create(dailylookViewModelFactory = com.tortefen.android.feature.feed.dailylook.DailylookViewModel_Factory.create(dailyLookRepositoryProvider,
                dailyLookFeedLoaderProvider, deleteStyleUseCaseProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, styleRepositoryProvider, communityRepositoryProvider));
        // The secondhand component factory reads only remote config. It has to exist before the
        // contents repository assigned inline on the next line.
        secondhandComponentFactoryProvider = com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory_Factory.create(remoteConfigManagerProvider);
        // secondhandContentsRepositoryProvider is assigned inside this call. The feeds loader,
        // next-page loader and search provider below all read it, so this line must come first.
        checkVerifiedPhoneNumberProvider = com.tortefen.android.feature.feed.secondhand.loader.CheckVerifiedPhoneNumber_Factory.create(secondhandContentsRepositoryProvider = com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository_Factory.create(apiServiceManagerProvider,
                secondhandComponentFactoryProvider));
        // The feeds loader receives checkVerifiedPhoneNumberProvider. The secondhand view model
        // also receives it, so both share the same provider value.
        secondhandFeedsLoaderProvider = com.tortefen.android.feature.feed.secondhand.loader.SecondhandFeedsLoader_Factory.create(secondhandContentsRepositoryProvider, checkVerifiedPhoneNumberProvider);
        secondhandNextPageLoaderProvider = com.tortefen.android.feature.feed.secondhand.loader.SecondhandNextPageLoader_Factory.create(secondhandContentsRepositoryProvider);
        secondhandSearchProvider = com.tortefen.android.feature.feed.secondhand.loader.SecondhandSearch_Factory.create(secondhandContentsRepositoryProvider);
        secondhandViewModelFactoryProvider = com.tortefen.android.feature.feed.secondhand.SecondhandViewModelFactory_Impl.create(secondhandViewModelFactory = com.tortefen.android.feature.feed.secondhand.SecondhandViewModel_Factory.create(secondhandFeedsLoaderProvider,
                secondhandNextPageLoaderProvider, secondhandSearchProvider, checkVerifiedPhoneNumberProvider));
        // The "all" and plain featured-contents use cases both read apiServiceManagerProvider. The
        // featured view model also needs userStoreProvider to be set.
        getFeaturedContentsAllUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase_Factory.create(apiServiceManagerProvider));
        getFeaturedContentsUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase_Factory.create(apiServiceManagerProvider));
        featuredViewModelFactoryProvider = com.tortefen.android.feature.feed.hot.featured.FeaturedViewModelFactory_Impl.create(featuredViewModelFactory = com.tortefen.android.feature.feed.hot.featured.FeaturedViewModel_Factory.create(userStoreProvider,
                getFeaturedContentsAllUseCaseProvider, getFeaturedContentsUseCaseProvider));
        userViewModelFactoryProvider = com.tortefen.android.domain.viewmodel.UserViewModelFactory_Impl.create(userViewModelFactory = com.tortefen.android.domain.viewmodel.UserViewModel_Factory.create(userStoreProvider, userRepositoryProvider));
        // Of the four sign-in providers, only the Google one is wrapped by c.b.i_2.a. The other
        // three are the bare factories.
        googleSignInProvider = c.b.i_2.a(com.tortefen.android.feature.intro.signin.factory.GoogleSignIn_Factory.create(apiServiceManagerProvider));
        twitterSignInProvider = com.tortefen.android.feature.intro.signin.factory.TwitterSignIn_Factory.create(apiServiceManagerProvider);
        facebookSignInProvider = com.tortefen.android.feature.intro.signin.factory.FacebookSignIn_Factory.create(apiServiceManagerProvider);
        appleSignInProvider = com.tortefen.android.feature.intro.signin.factory.AppleSignIn_Factory.create(apiServiceManagerProvider);
        // All four sign-in providers must be assigned on the lines above, because the sign-in view
        // model captures each field's value here.
        signInViewModelFactoryProvider = com.tortefen.android.feature.intro.signin.SignInViewModelFactory_Impl.create(signInViewModelFactory = com.tortefen.android.feature.intro.signin.SignInViewModel_Factory.create(googleSignInProvider,
                twitterSignInProvider, facebookSignInProvider, appleSignInProvider));
        // The get and add collection use cases share collectionRepositoryProvider. The
        // collection-select view model also takes the my-styles use case built from
        // apiServiceManagerProvider.
        getCollectionsUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.collection.GetCollectionsUseCase_Factory.create(collectionRepositoryProvider));
        addToCollectionUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.collection.AddToCollectionUseCase_Factory.create(collectionRepositoryProvider));
        getMyStylesUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.style.factory.GetMyStylesUseCase_Factory.create(apiServiceManagerProvider));
        collectionSelectViewModelFactoryProvider = com.tortefen.android.feature.collection.select.CollectionSelectViewModelFactory_Impl.create(collectionSelectViewModelFactory = com.tortefen.android.feature.collection.select.CollectionSelectViewModel_Factory.create(getCollectionsUseCaseProvider,
                addToCollectionUseCaseProvider, getMyStylesUseCaseProvider));
        // The create-collection use case is built from userRepositoryProvider rather than from
        // collectionRepositoryProvider.
        createCollectionViewModelFactoryProvider = com.tortefen.android.feature.collection.create.CreateCollectionViewModelFactory_Impl.create(createCollectionViewModelFactory = com.tortefen.android.feature.collection.create.CreateCollectionViewModel_Factory.create(createCollectionUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.usecase.collection.CreateCollectionUseCase_Factory.create(userRepositoryProvider))));
        // featureFlagLoaderProvider is assigned inline from featureRepositoryProvider. The same
        // repository provider is also passed directly, next to featureCheckerProvider.
        featureFlagViewModelFactoryProvider = com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModelFactory_Impl.create(featureFlagViewModelFactory = com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel_Factory.create(featureFlagLoaderProvider = com.tortefen.android.feature.setting.featureflag.FeatureFlagLoader_Factory.create(featureRepositoryProvider),
                featureCheckerProvider, featureRepositoryProvider));
        // This is the last step. No factory earlier in this method reads chatApiProvider, so
        // moving it does not change any dependency shown here.
        chatApiProvider = c.b.c_2.a(com.tortefen.android.di.component.ApiModule_ProvideChatApiFactory.create(apiModule, appProvider, appPreferencesProvider));
    }
}
