package com.tortefen.android.di.component;

import app.event.EventTracker;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.app.TorteFenAppMembersInjector;
import com.tortefen.android.cart.AppResources;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.cart.CartCountManagerFactory;
import com.tortefen.android.di.interactor.InteractorFactory;
import com.tortefen.android.di.interactor.LatestVersionViewModel;
import com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase;
import com.tortefen.android.domain.usecase.brand.BrandFeaturedUseCase;
import com.tortefen.android.domain.usecase.brand.BrandGoodsOverviewUseCase;
import com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase;
import com.tortefen.android.domain.usecase.brand.BrandInfoUseCase;
import com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase;
import com.tortefen.android.domain.usecase.brand.BrandProductsUseCase;
import com.tortefen.android.domain.usecase.brand.BrandReviewUseCase;
import com.tortefen.android.domain.usecase.brand.BrandStyleUseCase;
import com.tortefen.android.feature.usecase.brand.BrandStylesUseCase;
import com.tortefen.android.feature.usecase.catalog.CatalogUseCase;
import com.tortefen.android.domain.usecase.catalog.CatalogUseCaseFactory;
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase;
import com.tortefen.android.domain.usecase.goods.GetGoodsReactionsUseCaseFactory;
import com.tortefen.android.di.repository.BestReviewsGateway;
import com.tortefen.android.di.repository.RepositoryFactory;
import com.tortefen.android.user.UserViewModel;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentViewModel;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModel;
import com.tortefen.android.feature.browse.BrowseViewModel;
import com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel;
import com.tortefen.android.feature.collection.create.CreateCollectionViewModel;
import com.tortefen.android.feature.collection.select.CollectionSelectViewModel;
import com.tortefen.android.feature.dm.DirectChannelListViewModel;
import com.tortefen.android.feature.dm.DirectMessageViewModel;
import com.tortefen.android.feature.feed.PartnershipInformationViewModel;
import com.tortefen.android.feature.feed.UserFollowLoader;
import com.tortefen.android.feature.feed.beauty.BeautyFeedViewModel;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedViewModel;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModel;
import com.tortefen.android.feature.feed.following.FollowingFeedViewModel;
import com.tortefen.android.feature.feed.hashtag.HashtagViewModel;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeBannerViewModel;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelFactory;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelModule;
import com.tortefen.android.feature.feed.hot.HotFeedViewModel;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllViewModel;
import com.tortefen.android.feature.feed.newfeed.NewFeedViewModel;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagFeedViewModel;
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_AssistedFactory;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_Factory;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaViewModel;
import com.tortefen.android.feature.feed.goodstags.FeedViewModelDelegate;
import com.tortefen.android.feature.feed.goodstags.FeedViewModelFactory;
import com.tortefen.android.feature.feed.goodstags.GoodsTagsViewModel;
import com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelDelegate;
import com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelFactory;
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedViewModel;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandLoadingModelFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListMavericksFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModel;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModelFactory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridPresenter_Factory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModel;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModelFactory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModel_Factory;
import com.tortefen.android.feature.filter.brand.BrandFilterViewModel;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterViewModel;
import com.tortefen.android.feature.filter.price.PriceFilterViewModel;
import com.tortefen.android.feature.follows.BrandFollowersViewModel;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.FollowsViewModel;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;
import com.tortefen.android.feature.intro.dormant.DormantAccountMavericksFactory;
import com.tortefen.android.feature.intro.dormant.DormantAccountViewModel;
import com.tortefen.android.feature.intro.dormant.DormantAccountViewModelFactory;
import com.tortefen.android.feature.intro.signin.LoginHistoryViewModel;
import com.tortefen.android.feature.photopicker.PhotoPickerCropPresenterFactory;
import com.tortefen.android.feature.photopicker.PhotoPickerPresenterFactory;
import com.tortefen.android.feature.photopicker.PhotoPickerRepository;
import com.tortefen.android.feature.photopicker.PhotoPickerViewModel;
import com.tortefen.android.feature.profile.ProfileMavericksViewModelFactory;
import com.tortefen.android.feature.profile.ProfileScreenFactory;
import com.tortefen.android.feature.profile.ProfileViewModel;
import com.tortefen.android.feature.profile.editprofile.EditProfileViewModel;
import com.tortefen.android.feature.profile.factory.ProfileCouponPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileFollowPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileHeaderPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileLikeStylesPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileMenuPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileOrderPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileStatsPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileTabPresenterFactory;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesMavericksFactory;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModel;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModelFactory;
import com.tortefen.android.feature.ranking.RankingViewModel;
import com.tortefen.android.feature.setting.blockuser.BlockUserPresenterFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserRepositoryFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserStoreFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserViewModel;
import com.tortefen.android.feature.setting.blockuser.BlockUserViewModelFactory;
import com.tortefen.android.feature.setting.blockuser.GetBlockedUsersUseCase;
import com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel;
import com.tortefen.android.feature.sharer.ShareViewModel;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailMavericksFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailStateFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailViewModel;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModel;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModelFactory;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModel_Factory;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionSelectorViewModel;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModel;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel;
import com.tortefen.android.feature.shop.newgoods.NewGoodsMavericksViewModelFactory;
import com.tortefen.android.feature.shop.newgoods.NewGoodsViewModel;
import com.tortefen.android.feature.shop.newgoods.NewGoodsViewModelFactory;
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel;
import com.tortefen.android.feature.shop.shared.reactions.ShopViewModelCreator;
import com.tortefen.android.feature.shop.shared.reactions.ShopViewModelFactory;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsViewModel;
import com.tortefen.android.feature.style.ItemTagViewModel;
import com.tortefen.android.feature.style.StyleViewModelFactory;
import com.tortefen.android.feature.style.StyleViewModelMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentRepositoryViewModel;
import com.tortefen.android.feature.style.comment.StyleCommentsComponentFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsComponentMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsViewModel;
import com.tortefen.android.feature.style.detail.StyleDetailMavericksFactory;
import com.tortefen.android.feature.style.detail.StyleDetailViewModel;
import com.tortefen.android.feature.style.detail.StyleDetailViewModelFactory;
import com.tortefen.android.feature.style.factory.CommentsUseCase;
import com.tortefen.android.feature.style.factory.ReactionsUseCase;
import com.tortefen.android.feature.style.factory.StyleCardFactory;
import com.tortefen.android.feature.style.factory.StyleDetailFactory;
import com.tortefen.android.feature.style.factory.StyleGuideItemFactory;
import com.tortefen.android.feature.style.factory.StyleHeaderFactory;
import com.tortefen.android.feature.style.factory.StyleListFactory;
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.feature.style.factory.StyleTagFactory;
import com.tortefen.android.feature.style.factory.StyleUseCase;
import com.tortefen.android.feature.styleguide.StyleGuideViewModel;
import com.tortefen.android.feature.styleguide.StyleGuideViewModelFactory;
import com.tortefen.android.feature.styleguide.StyleGuideViewModelProvider;
import com.tortefen.android.feature.upload.goods.CategoryUploadFactory;
import com.tortefen.android.feature.upload.goods.RecommendGoodsListUseCase;
import com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase;
import com.tortefen.android.feature.upload.goods.ReviewUploadDepsFactory;
import com.tortefen.android.feature.upload.goods.UploadDepsFactory;
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectViewModel;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadStateFactory;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideViewModel;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModel;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListViewModel;
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsViewModel;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelAssistedFactory;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelFactory;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModel;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelAssistedFactory;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelFactory;
import com.tortefen.android.feature.upload.video.ThumbnailFileCreator;
import com.tortefen.android.feature.upload.video.TrimControllerFactory;
import com.tortefen.android.feature.upload.video.TrimControllerViewModelFactory;
import com.tortefen.android.feature.upload.video.TrimPresenterFactory;
import com.tortefen.android.feature.upload.video.TrimViewModelFactory;
import com.tortefen.android.feature.upload.video.VideoCoverSelectViewModel;
import com.tortefen.android.feature.upload.video.VideoEditViewModel;
import com.tortefen.android.feature.upload.video.VideoFrameLoaderFactory;
import com.tortefen.android.feature.upload.video.VideoInfoFactory;
import com.tortefen.android.feature.upload.video.VideoMetadataLoader;
import com.tortefen.android.feature.upload.video.VideoMetadataLoaderFactory;
import com.tortefen.android.feature.upload.video.VideoPickViewModel;
import com.tortefen.android.feature.upload.video.VideoSourceFactory;
import com.tortefen.android.feature.upload.video.VideoThumbnailExtractor;
import com.tortefen.android.mavericks.MavericksViewModelFactory;
import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.FeedsRepository;
import com.tortefen.android.repository.MessageFactory;
import com.tortefen.android.repository.NotificationRepository;
import com.tortefen.android.repository.OnboardingRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.SearchRepository;
import com.tortefen.android.repository.StickersRepository;
import com.tortefen.android.repository.StyleRepository;
import com.tortefen.android.repository.SyncFactory;
import com.tortefen.android.repository.ThemeFactory;
import com.tortefen.android.shared.utils.CompositeUtilsFactory;
import com.tortefen.android.repository.cache.CacheRepositoryFactory;
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase;
import com.tortefen.common.BitmapSaver;
import com.tortefen.common.config.CoroutineDispatchers;

import java.io.File;

import javax.inject.Provider;

// Generated dependency component: wires view models, presenters, use cases and repositories
// into providers, then injects the application object.
public final class AppComponentImpl implements TorteFenComponent {
    /**
     * Each field's declared type and its assigning line show what it holds; the names do not
     * always match. The Provider<?> fields end up as values in the view-model map built in
     * initialize3.
     */
    private Provider<CatalogUseCase> reviewRemoteSource;
    private Provider<LatestVersionViewModel.State2> bannerRepository;
    private Provider<?> browseDetailFactory;
    private Provider<BrandCategoriesUseCase> productCatalogService;
    private Provider<LatestVersionViewModel> productPriceRepository;
    private Provider<StyleRemovalUseCase> styleFilterProvider;
    private Provider<BrandGoodsUseCase> productDetailService;
    private Provider<OnboardingRepository> sessionProvider;
    private Provider<EventTracker> accountManager;
    private Provider<?> rankingRepositoryProvider;
    private Provider<BrandOverviewsUseCase> productSearchService;
    private Provider<Cache> videoCache;
    private Provider<?> hotFeaturedViewModel;
    private Provider<?> goodsDetailOverlayFactory;
    private Provider<BestReviewsGateway> brandRepository;
    private Provider<AppResources> imageLoader;
    private Provider<BrandRepository> appSettingsProvider;
    private Provider<BrandStylesUseCase> productRemoteSource;
    private Provider<StickersRepository> localeStore;
    private BrandDetailStateFactory brandDetailViewModelFactory;
    private Provider<PhotoPickerRepository> photoPickerViewModel;
    private Provider<NewProductReadTracker> shopDetailRouter;
    private Provider<?> brandDetailFactory;
    private Provider<PhotoPickerViewModel> photoPickerRepository;
    private Provider<ReviewRepository> bottomSheetProvider;
    private Provider<FollowBrandUseCase> followListPresenter;
    private Provider<?> collectionSelectViewModel2;
    private Provider<GetPagingGoodsOverviewsUseCase> goodsRepository;
    private Provider<UnfollowBrandUseCase> followerListRepository;
    private Provider<?> browseGoodsViewModel2;
    private NewGoodsViewModelFactory newGoodsViewModel;
    private Provider<?> followsNavigator;
    private Provider<?> newGoodsFactory;
    private Provider<?> goodsTypeFilterViewModel;
    private Provider<?> collectionCreateViewModel2;
    private GoodsDetailOptionSelectorViewModel_Factory optionSelector;
    private Provider<GetGoodsReactionsUseCase> reviewApi;
    private Provider<?> sharerModuleProvider;
    private Provider<?> optionSelectorViewModel;
    private ShopViewModelCreator goodsSharedRepository;
    private Provider<CartCountManager> analyticsTracker3;
    private Provider<?> reviewViewModel2;
    private Provider<UserFollowLoader> feedProvider;
    private Provider<GetBlockedUsersUseCase> blockUserViewModel;
    private Provider<?> goodsSharedFactory;
    private Provider<FeedsRepository> authRepositoryProvider;
    private Provider<?> featureFlagViewModel2;
    private Provider<UnblockUserUseCase> blockUserStore;
    private Provider<CommentsUseCase> styleSaveRepository;
    private Provider<?> styleCommentRepository;
    private Provider<FollowUser> followsItemStore;
    private BlockUserPresenterFactory blockUserFactory;
    private FeedDetailViewModelFactory feedN0Repository;
    private Provider<NotificationRepository> notificationRepository;
    private Provider<SearchRepository> filterPriceProvider;
    private Provider<UnfollowUserUseCase> followsCountProvider;
    private Provider<?> dormantViewModel;
    private Provider<?> feedN0Factory;
    private Provider<?> myReviewWrittenViewModel;
    private DormantAccountViewModelFactory dormantFactory;
    private FeedViewModelFactory feedN0aRepository;
    private Provider<?> feedHomeModuleProvider;
    private Provider<?> dormantModelFactory;
    private Provider<?> feedN0aFactory;
    private Provider<?> reviewPossibleViewModel;
    private Provider<VideoMetadataLoader> videoUploadViewModel;
    private Provider<StyleUseCase> styleFactoryRepo;
    private Provider<ReactionsUseCase> styleFilterRepository2;
    private Provider<File> videoCacheDir;
    private StyleViewModelFactory styleFactory;
    private Provider<GetQuestionFeedUseCase> qnaPresenterProvider;
    private Provider<StyleRepository> reviewDraftProvider;
    private Provider<VideoThumbnailExtractor> videoUploadFactory;
    private Provider<?> styleViewModelFactory;
    private Provider<BitmapSaver> commonClock;
    private Provider<RecommendGoodsListUseCase> uploadSearchRepository;
    private Provider<?> reviewEditorViewModel2;
    private Provider<?> dmViewModel;
    private Provider<?> oldHashtagFragmentProvider;
    private Provider<ThumbnailFileCreator> videoUploadModel;
    private Provider<RecommendGoodsUseCase> uploadSearchFactory;
    private TrimControllerFactory videoPresenter;
    private Provider<?> reviewEditorGuideViewModel;

    /**
     * Builds one slice of the dependency graph. Order matters because each create call receives
     * the provider references its arguments hold at that moment. A field still null when passed
     * stays null inside that factory, even if the field is assigned later. Fields read here but
     * not assigned in this method must already be set before it runs.
     */
    private void initialize3(com.tortefen.android.di.component.ApiModule apiModule,
            com.tortefen.android.di.component.AnalyticsModule analyticsModule,
            com.tortefen.android.di.component.FirebaseModule firebaseModule,
            com.tortefen.android.di.component.RecaptchaModule recaptchaModule,
            com.tortefen.android.di.component.ServiceModule serviceModule,
            CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
        // optionSelector is read but never assigned in this method, so it must hold its factory
        // before initialize3 runs.
        optionSelectorViewModel = GoodsDetailOptionSelectorViewModelFactory.provideFactory(optionSelector);
        blockUserViewModel = c.b.i_2.a(BlockUserRepositoryFactory.create(userRepositoryProvider));
        // The local and the field point at the same object. The block-user presenter (313) and the
        // profile screen (334, via blockUserStore) therefore share one wrapped provider instead of
        // each building its own.
        Provider blockUserStoreProvider = blockUserStore = c.b.i_2.a(BlockUserStoreFactory.create(userRepositoryProvider));
        // Both block-user providers from 311–312 must exist before the presenter factory is
        // created. blockUserFactory keeps the presenter factory, and dormantViewModel gets the
        // view-model provider.
        dormantViewModel = BlockUserViewModelFactory.create(blockUserFactory = BlockUserPresenterFactory.create(blockUserViewModel,
                blockUserStoreProvider));
        // Only apiServiceManager is passed. It must be assigned before this method runs, because
        // this method does not set it.
        dormantModelFactory = DormantAccountMavericksFactory.provide(dormantFactory = DormantAccountViewModelFactory.create(apiServiceManager));
        // Lines 316 and 318 each make their own MediaMetadataRetrieverFactory.create() call and
        // pass the result to a different loader factory.
        videoUploadViewModel = VideoFrameLoaderFactory.create(contextProvider, com.tortefen.android.di.component.MediaMetadataRetrieverFactory.create());
        videoCacheDir = com.tortefen.android.di.component.CacheDirFactory.create(applicationProvider);
        videoUploadFactory = VideoMetadataLoaderFactory.create(contextProvider, com.tortefen.android.di.component.MediaMetadataRetrieverFactory.create());
        Provider commonClockProvider = commonClock = c.b.i_2.a(VideoInfoFactory.getInstance());
        // The assignment stores a VideoSourceFactory in videoUploadModel, and the cast depends on
        // create returning that type; any other result fails with a ClassCastException here. The
        // source needs videoCacheDir (317), videoUploadFactory (318) and commonClockProvider
        // (319), so those lines must stay above this one.
        VideoSourceFactory videoSourceFactory = (VideoSourceFactory) (videoUploadModel = VideoSourceFactory.create(videoCacheDir,
                (Provider) videoUploadFactory, commonClockProvider));
        // videoUploadViewModel (316) is shared by the trim controller here and the trim presenter
        // on 324, so it must be assigned before both.
        videoCoverSelectViewModelProvider = TrimControllerViewModelFactory.create(videoPresenter = TrimControllerFactory.create(videoUploadViewModel,
                videoSourceFactory));
        videoEditViewModelProvider = TrimViewModelFactory.create(videoUploadHelper = TrimPresenterFactory.create(videoUploadViewModel));
        profileRepository = ProfileFollowPresenterFactory.create(apiServiceManager);
        followRepository = ProfileLikeStylesPresenterFactory.create(apiServiceManager, authRepositoryProvider);
        // This one wrapped provider is shared by the profile screen (334) and the two-grid style
        // list presenter (340). It must be assigned before both calls.
        getNextStyleListUseCase = c.b.i_2.a(StyleList2GridViewModel_Factory.create(apiServiceManager, authRepositoryProvider));
        profileViewModelProvider = ProfileTabPresenterFactory.create(userRepositoryProvider);
        profileMenuPresenterFactory = ProfileMenuPresenterFactory.create(userRepositoryProvider);
        profileStatsPresenterFactory = ProfileStatsPresenterFactory.create(userRepositoryProvider);
        profileHeaderPresenterFactory = ProfileHeaderPresenterFactory.create(userRepositoryProvider);
        profileCouponPresenterFactory = ProfileCouponPresenterFactory.create(userRepositoryProvider);
        // The typed local and profileRepository2 are one object. Only the local is passed on, as
        // the last argument on 334.
        ProfileOrderPresenterFactory profileOrderPresenterFactory = (ProfileOrderPresenterFactory) (profileRepository2 = ProfileOrderPresenterFactory.create(userRepositoryProvider));
        // Needs every profile presenter factory from 325–333 plus getNextStyleListUseCase (327),
        // blockUserStore (312), followsItemStore and followsCountProvider. The positional order of
        // the fifteen arguments is part of the ProfileScreenFactory.create contract. The result
        // feeds ProfileViewModel in the map.
        directMessageProvider = ProfileMavericksViewModelFactory.create(profileProvider2 = ProfileScreenFactory.create(profileRepository,
                followRepository, getNextStyleListUseCase, styleFeedProvider, styleCardProvider, styleFactory2, followsItemStore,
                followsCountProvider, profileViewModelProvider, profileMenuPresenterFactory, profileStatsPresenterFactory,
                profileHeaderPresenterFactory, blockUserStore, profileCouponPresenterFactory, profileOrderPresenterFactory));
        shoppableLiveProvider2 = StyleListMavericksFactory.createProvider(oneAndThreeGridComponent = StyleListViewModelFactory.create(apiServiceManager,
                styleFactory2));
        shoppableLiveCommentProvider = StyleList2GridViewModelFactory.create(twoGridComponent = StyleList2GridPresenter_Factory.create(getNextStyleListUseCase,
                styleFactory2, styleFeedProvider, styleCardProvider));
        secondhandFeedProvider = SecondhandLoadingModelFactory.create(secondHandListProvider);
        styleFeedViewModelProvider = StyleDetailFactory.create(reviewDraftProvider);
        styleFeedSecondViewModelProvider = StyleCardFactory.create(reviewDraftProvider);
        styleHeaderFactory = StyleHeaderFactory.create(reviewDraftProvider);
        // The cast requires StyleTagFactory.create to return a StyleTagFactory. The typed local is
        // passed to StyleDetailViewModelFactory on 347.
        StyleTagFactory styleTagFactory = (StyleTagFactory) (styleTagFactoryProvider = StyleTagFactory.create(filterPriceProvider));
        // styleFeedViewModelProvider, styleFeedSecondViewModelProvider and styleHeaderFactory
        // (343–345) must be set before this call, as must styleTagFactory (346) and
        // secondhandFeedProvider (342). All of the first group are built from reviewDraftProvider.
        styleDetailMavericksFactory = StyleDetailMavericksFactory.createFactory(styleDetailViewModelFactory = StyleDetailViewModelFactory.create(appPreferences,
                reviewDraftProvider, secondhandFeedProvider, followsItemStore, followsCountProvider, feedProvider, styleFactory2,
                styleFeedViewModelProvider, styleFeedSecondViewModelProvider, styleHeaderFactory, styleFilterProvider, styleTagFactory));
        // Each of 350–357 wraps one brand or catalog use case. All eight are consumed by
        // BrandDetailStateFactory on 359.
        styleRepository = c.b.i_2.a(BrandInfoUseCase.create(shopRepository));
        styleCache = c.b.i_2.a(BrandFeaturedUseCase.create(appSettingsProvider));
        reviewRemoteSource = c.b.i_2.a(CatalogUseCaseFactory.create(filterPriceProvider));
        productCatalogService = c.b.i_2.a(BrandProductsUseCase.create(shopRepository));
        productDetailService = c.b.i_2.a(BrandStyleUseCase.create(shopRepository));
        productSearchService = c.b.i_2.a(BrandReviewUseCase.create(filterPriceProvider));
        brandRepository = c.b.i_2.a(RepositoryFactory.create(apiServiceManager));
        productRemoteSource = c.b.i_2.a(BrandGoodsOverviewUseCase.create(filterPriceProvider));
        // The raw-typed local is the same reference as productRemoteSource. It drops the field's
        // type argument before the provider is passed to BrandDetailStateFactory.create.
        Provider brandGoodsOverviewProvider = productRemoteSource;
        // Takes the seven brand use-case providers from 350–357, in this argument order, together
        // with follow/unfollow brand providers, style providers and shopRepository.
        // brandDetailViewModelFactory keeps the inner factory, and brandDetailFactory gets the
        // wrapping provider used for BrandDetailViewModel in the map.
        brandDetailFactory = BrandDetailMavericksFactory.createProvider(brandDetailViewModelFactory = BrandDetailStateFactory.create(shopDetailRouter,
                styleRepository, styleCache, reviewRemoteSource, productCatalogService, productDetailService, productSearchService,
                brandRepository, brandGoodsOverviewProvider, followListPresenter, followerListRepository, styleFeedProvider,
                styleCardProvider, styleFactory2, apiServiceManager, shopRepository));
        // goodsRepositoryProvider is the same reference as goodsRepository and is passed as the
        // third argument on 364.
        Provider goodsRepositoryProvider = goodsRepository = c.b.i_2.a(CacheRepositoryFactory.create(shopRepository));
        newGoodsFactory = NewGoodsMavericksViewModelFactory.create(newGoodsViewModel = NewGoodsViewModelFactory.create(analyticsTracker3,
                analyticsProvider2, goodsRepositoryProvider));
        // Java evaluates the inner assignment first. reviewApi is therefore set before
        // ShopViewModelCreator.create runs, and the creator gets that same reference.
        goodsSharedFactory = ShopViewModelFactory.provideFactory(goodsSharedRepository = ShopViewModelCreator.create(reviewApi = c.b.i_2.a(GetGoodsReactionsUseCaseFactory.create(liveViewModelProvider)),
                goodsMetaProvider, goodsStoreProvider));
        // The cast requires StyleGuideItemFactory.create to return a StyleGuideItemFactory. The
        // same object also stays in styleSaveRepository.
        StyleGuideItemFactory styleGuideItemFactory = (StyleGuideItemFactory) (styleSaveRepository = StyleGuideItemFactory.create(authRepositoryProvider));
        // styleGuideItemFactory is the same object just stored in styleSaveRepository, cast to its
        // concrete type for this call.
        feedN0Factory = FeedDetailViewModelDelegate.createProvider(feedN0Repository = FeedDetailViewModelFactory.create(styleFilterRepository2,
                styleGuideItemFactory, styleFeedProvider, styleCardProvider));
        feedN0aFactory = FeedViewModelDelegate.createProvider(feedN0aRepository = FeedViewModelFactory.create(authRepositoryProvider,
                styleFilterProvider));
        // The innermost assignment runs first: styleFactoryRepo, then styleFactory, then
        // styleViewModelFactory, which is used for ItemTagViewModel in the map.
        styleViewModelFactory = StyleViewModelMavericksFactory.createFactory(styleFactory = StyleViewModelFactory.create(styleFactoryRepo = StyleListFactory.create(reviewDraftProvider)));
        uploadSearchRepository = com.tortefen.android.feature.upload.goods.MediaUploadDepsFactory.create(uploadPreferences);
        uploadSearchFactory = ReviewUploadDepsFactory.create(uploadPreferences);
        searchGoodsPagingUseCase = CategoryUploadFactory.create(filterPriceProvider);
        // uploadDeps and uploadDepsFactoryProvider are one object, cast so it can be passed as the
        // last argument on 378.
        UploadDepsFactory uploadDeps = (UploadDepsFactory) (uploadDepsFactoryProvider = UploadDepsFactory.create(filterPriceProvider));
        // Needs uploadSearchRepository, uploadSearchFactory, searchGoodsPagingUseCase and
        // uploadDeps from 374–377. Three of those four are built from filterPriceProvider or
        // uploadPreferences.
        directChannelProvider = UploadGoodsSearchViewModelAssistedFactory.create(searchUploadComponent = UploadGoodsSearchViewModelFactory.create(uploadSearchRepository,
                uploadSearchFactory, searchGoodsPagingUseCase, uploadDeps));
        editProfileFragmentProvider = UploadViewModelFactoryImpl.create(uploadComponent = UploadViewModelFactory.create(bottomSheetProvider));
        styleUploadFactoryProvider = StyleUploadViewModelAssistedFactory.create(styleUploadViewModel = StyleUploadViewModelFactory.create());
        reviewUploadFactoryProvider = ReviewUploadViewModelFactoryImpl.create(reviewUploadViewModel = ReviewUploadViewModelFactory.create(bottomSheetProvider));
        qnaUploadViewModelFactory = QuestionUploadViewModelFactoryImpl.create(qnaUploadPresenter = QuestionUploadStateFactory.create());
        likeArticlesMavericksFactory = LikeArticlesMavericksFactory.create(myPageViewModel = LikeArticlesViewModelFactory.create(userRepositoryProvider));
        commentMavericksFactory = StyleCommentsComponentMavericksFactory.createFactory(styleCommentManager = StyleCommentsComponentFactory.create());
        // messageFactory is built from torteFenApi first, then wrapped by styleCommentsFactory,
        // then by the Mavericks factory stored in styleCommentMavericksFactory.
        styleCommentMavericksFactory = StyleCommentsMavericksFactory.createFactory(styleCommentsFactory = StyleCommentsFactory.create(messageFactory = MessageFactory.create(torteFenApi)));
        // lookupProvider is passed both here and to HomeViewModelModule on 389.
        styleGuideViewModelProvider = StyleGuideViewModelProvider.provide(styleGuideViewModelFactory = StyleGuideViewModelFactory.create(lookupProvider,
                notificationRepository));
        homeViewModelFactory = HomeViewModelFactory.create(homeViewModelModule = HomeViewModelModule.create(lookupProvider));
        qnaFeedAssistedFactory = QnaFeedViewModel_AssistedFactory.create(qnaFeedViewModelFactory = QnaFeedViewModel_Factory.create(userRepositoryProvider,
                qnaPresenterProvider));
        // Every value in this chain must be assigned above, because the map takes the field values
        // it sees at this line. The chain lists 67 view-model classes, each paired with one
        // provider, and that count equals the argument passed here. Several pairings follow
        // assignment order, not field names. ProfileViewModel uses directMessageProvider (334).
        // StyleListViewModel uses shoppableLiveProvider2 (338), and StyleList2GridViewModel uses
        // shoppableLiveCommentProvider (340). BlockUserViewModel uses dormantViewModel (313), and
        // DormantAccountViewModel uses dormantModelFactory (315). UploadGoodsSearchViewModel uses
        // directChannelProvider (378), and UploadTypeSelectViewModel uses
        // editProfileFragmentProvider (380).
        mavericksFactory = c.b.c_2.a(MavericksViewModelFactory.create(mavericksViewModelMapProvider = c.b.f_2.b(67)
                .c(VideoPickViewModel.class, videoPickFactoryProvider)
                .c(BrandFilterViewModel.class, brandFilterViewModelProvider)
                .c(GoodsTypeFilterViewModel.class, goodsTypeFilterViewModelProvider)
                .c(NewFeedViewModel.class, fragmentInjectorFactory)
                .c(BeautyFeedViewModel.class, beautyFeedViewModelProvider)
                .c(BrowseViewModel.class, browseDetailFactory)
                .c(BrowseGoodsViewModel.class, browseGoodsViewModel2)
                .c(ReviewReactionsViewModel.class, goodsTypeFilterViewModel)
                .c(ReviewListViewModel.class, reviewViewModel2)
                .c(StylingListViewModel.class, styleCommentRepository)
                .c(MyReviewWrittenListViewModel.class, myReviewWrittenViewModel)
                .c(MyReviewPossibleListViewModel.class, reviewPossibleViewModel)
                .c(ReviewEditorViewModel.class, reviewEditorViewModel2)
                .c(ReviewEditorGuideViewModel.class, reviewEditorGuideViewModel)
                .c(RankingViewModel.class, rankingViewModelProvider)
                .c(DailyLookFeedViewModel.class, dailyLookFeedViewModelProvider)
                .c(SecondhandFeedViewModel.class, secondhandFeedViewModelProvider)
                .c(FeaturedContentsViewAllViewModel.class, featuredContentsViewAllViewModelProvider)
                .c(UserViewModel.class, userViewModelProvider)
                .c(LoginHistoryViewModel.class, rankingRepositoryProvider)
                .c(CollectionSelectViewModel.class, collectionSelectViewModel2)
                .c(CreateCollectionViewModel.class, collectionCreateViewModel2)
                .c(FeatureFlagViewModel.class, featureFlagViewModel2)
                .c(DirectChannelListViewModel.class, dmViewModel).c(DirectMessageViewModel.class, directMessageViewModelProvider)
                .c(ArticleCommentsViewModel.class, articleCommentsViewModelProvider)
                .c(ArticleCommentViewModel.class, articleCommentViewModelProvider)
                .c(LiveCouponsViewModel.class, liveCouponsViewModelProvider)
                .c(FashionFeedViewModel.class, fashionFeedViewModelProvider)
                .c(HashtagViewModel.class, hashtagViewModelProvider)
                .c(EditProfileViewModel.class, editProfileViewModelProvider)
                .c(HotFeedViewModel.class, hotFeaturedViewModel)
                .c(ShareViewModel.class, sharerModuleProvider)
                .c(PartnershipInformationViewModel.class, feedHomeModuleProvider)
                .c(OldHashtagFeedViewModel.class, oldHashtagFragmentProvider)
                .c(FollowingFeedViewModel.class, followingFeedViewModelProvider)
                .c(PriceFilterViewModel.class, priceFilterViewModelProvider)
                .c(GoodsBundleDetailViewModel.class, goodsBundleDetailViewModelProvider)
                .c(BrandFollowersViewModel.class, brandFollowersViewModelProvider)
                .c(GoodsDetailViewModel.class, goodsDetailOverlayFactory)
                .c(FollowsViewModel.class, followsNavigator)
                .c(GoodsOptionSelectorViewModel.class, optionSelectorViewModel)
                .c(BlockUserViewModel.class, dormantViewModel)
                .c(DormantAccountViewModel.class, dormantModelFactory)
                .c(VideoCoverSelectViewModel.class, videoCoverSelectViewModelProvider)
                .c(VideoEditViewModel.class, videoEditViewModelProvider)
                .c(ProfileViewModel.class, directMessageProvider)
                .c(StyleListViewModel.class, shoppableLiveProvider2)
                .c(StyleList2GridViewModel.class, shoppableLiveCommentProvider)
                .c(StyleDetailViewModel.class, styleDetailMavericksFactory)
                .c(BrandDetailViewModel.class, brandDetailFactory)
                .c(NewGoodsViewModel.class, newGoodsFactory)
                .c(GoodsReactionsViewModel.class, goodsSharedFactory)
                .c(StyleReactionsViewModel.class, feedN0Factory)
                .c(GoodsTagsViewModel.class, feedN0aFactory)
                .c(ItemTagViewModel.class, styleViewModelFactory)
                .c(UploadGoodsSearchViewModel.class, directChannelProvider)
                .c(UploadTypeSelectViewModel.class, editProfileFragmentProvider)
                .c(StyleUploadViewModel.class, styleUploadFactoryProvider)
                .c(ReviewUploadViewModel.class, reviewUploadFactoryProvider)
                .c(QuestionUploadViewModel.class, qnaUploadViewModelFactory)
                .c(LikeArticlesViewModel.class, likeArticlesMavericksFactory)
                .c(StyleCommentsViewModel.class, commentMavericksFactory)
                .c(StyleCommentRepositoryViewModel.class, styleCommentMavericksFactory)
                .c(StyleGuideViewModel.class, styleGuideViewModelProvider)
                .c(HomeBannerViewModel.class, homeViewModelFactory)
                .c(QnaViewModel.class, qnaFeedAssistedFactory).b()));
        // Lines 459–465 build providers the view-model map does not reference, so their position
        // after 392 does not affect the map.
        sharedUtilsProvider = c.b.c_2.a(CompositeUtilsFactory.create(appProvider, collectionDataSource, accountManager));
        // bannerRepository is assigned inside the argument list and is set before
        // InteractorFactory.create runs. It is built from the serviceModule parameter.
        productPriceRepository = c.b.c_2.a(InteractorFactory.create(bannerRepository = com.tortefen.android.di.component.OrderServiceFactory.create(serviceModule),
                coroutineDispatcherProvider));
        sessionProvider = c.b.c_2.a(ThemeFactory.create(torteFenApi));
        videoCache = c.b.c_2.a(com.tortefen.android.di.component.ExoPlayerCacheFactory.create(applicationProvider));
        imageLoader = c.b.c_2.a(CartCountManagerFactory.create(contextProvider));
        // The innermost assignment runs first. localeStore is built from torteFenApi and feeds
        // photoPickerViewModel. That in turn feeds photoPickerRepository. Each field keeps its own
        // provider reference.
        photoPickerRepository = c.b.c_2.a(PhotoPickerPresenterFactory.create(photoPickerViewModel = c.b.i_2.a(PhotoPickerCropPresenterFactory.create(localeStore = c.b.c_2.a(SyncFactory.create(torteFenApi))))));
    }

    /**
     * Fills the app's injected members and returns the same instance that was passed in.
     */
    private TorteFenApp injectApp(TorteFenApp app) {
        TorteFenAppMembersInjector.injectAndroidInjector(app, androidInjector());
        // Each get() call is made here, so the app keeps the values these providers return at
        // injection time.
        TorteFenAppMembersInjector.injectCommon(app, preferenceStore.get());
        TorteFenAppMembersInjector.injectUtils(app, networkMonitor.get());
        TorteFenAppMembersInjector.injectSessionHelper(app, goodsDetailPresenterProvider());
        TorteFenAppMembersInjector.injectComponentHelper(app, appPreferences.get());
        return app;
    }
}
