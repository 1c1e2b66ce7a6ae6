/*
 * Wires the application's Dagger object graph into provider fields and exposes per-screen
 * injectors and a few shared objects from it. Builder requires an app and a CoroutineDispatchers,
 * then constructs the component with new module instances; initialize, initializeAppProviders,
 * initializeFeatureProviders, initBindings and initialize3 assign the fields statement by
 * statement, wrapping shared objects in DoubleCheck, cached ones in SingleCheck and leaving
 * per-request ones as bare factories. Every create call keeps the provider values it is handed, so
 * a field read before it is assigned stays null inside that factory, and the order of the
 * statements and of these methods decides what each object is built from. The subcomponent factory
 * and builder classes keep only this component and create a new subcomponent for each screen,
 * while the two dispatcher provider classes delegate to CoroutineDispatchers.
 */
package com.tortefen.android.di.component;

import android.app.Application;
import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.firebase.auth.FirebaseAuth;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.chat.dm.model.DirectChannel;
import com.tortefen.chat.dm.model.DirectChannel_Factory;
import java.io.File;
import java.net.CookieManager;
import java.util.Map;
import javax.inject.Provider;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;
import dagger.android.DispatchingAndroidInjector;
import android.content.ContentResolver;
import app.livechat.api.ChatApi;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase;
import com.tortefen.android.di.provider.GoodsOverviewGateway;
import com.tortefen.android.feature.feed.dailylook.DailylookViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeBrandFilter;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModelBuilder;
import com.tortefen.android.feature.filter.price.GoodsCountLoader;
import com.tortefen.android.feature.profile.factory.GetUserByNameUseCase;
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase;
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase;
import com.tortefen.android.feature.ranking.RankingViewModelFactory;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
import com.tortefen.android.feature.shoppablelive.SharedPrefAdWatchHistoryManager;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveStore;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel2;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactory;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelFactory;
import com.tortefen.android.feature.upload.video.VideoBucketLoader;
import com.tortefen.common.DimensionCache;
import com.tortefen.common.config.CoroutineDispatchers;
import com.tortefen.android.account.session.data.SessionManager_Factory;
import com.tortefen.android.analytics.AppDropoutTracker_Factory;
import com.tortefen.android.analytics.SystemTimeProvider_Factory;
import com.tortefen.android.domain.notification.GetLoginStateUseCase;
import com.tortefen.android.domain.notification.GetLoginStateUseCase_Factory;
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase_Factory;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase_Factory;
import com.tortefen.android.feature.collection.CollectionViewModel_Factory;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel_Factory;
import com.tortefen.android.feature.follows.CheckFollowUseCase;
import com.tortefen.android.feature.follows.CheckFollowUseCase_Factory;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.FollowBrandUseCase_Factory;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase_Factory;
import com.tortefen.android.feature.intro.IntroViewModel;
import com.tortefen.android.feature.intro.IntroViewModel_Factory;
import com.tortefen.android.feature.intro.SplashViewModel;
import com.tortefen.android.feature.intro.SplashViewModel_Factory;
import com.tortefen.android.feature.profile.ProfileViewModel;
import com.tortefen.android.feature.profile.ProfileViewModel_Factory;
import com.tortefen.android.feature.profile.ProfileWishlistViewModel_Factory;
import com.tortefen.android.feature.profile.wishlist.WishlistViewModel_Factory;
import com.tortefen.android.feature.search.SearchViewModel;
import com.tortefen.android.feature.search.SearchViewModel_Factory;
import com.tortefen.android.feature.search.brand.BrandSearchMapper_Factory;
import com.tortefen.android.feature.search.brand.BrandSearchViewModel;
import com.tortefen.android.feature.search.brand.BrandSearchViewModel_Factory;
import com.tortefen.android.feature.setting.notification.NotificationSettingViewModel;
import com.tortefen.android.feature.setting.notification.NotificationSettingViewModel_Factory;
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel;
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel_Factory;
import com.tortefen.android.feature.shop.recent.RecentGoodsManager;
import com.tortefen.android.feature.shop.recent.RecentGoodsManager_Factory;
import com.tortefen.android.feature.shop.shared.ShopProductViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.LiveChatViewModel;
import com.tortefen.android.feature.shoppablelive.LiveChatViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.LiveInfoViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.LiveShopViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.LiveVideoViewModel;
import com.tortefen.android.feature.shoppablelive.LiveVideoViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.LiveWatchHistory;
import com.tortefen.android.feature.shoppablelive.LiveWatchHistory_Factory;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.comment.CommentInputViewModel_Factory;
import com.tortefen.android.feature.shoppablelive.comment.LiveCommentViewModel_Factory;
import com.tortefen.android.feature.style.factory.UpdateStyleUseCase;
import com.tortefen.android.feature.style.usecase.UpdateStyleUseCase_Factory;
import com.tortefen.android.feature.upload.UploadClient;
import com.tortefen.android.feature.upload.UploadClient_Factory;
import com.tortefen.android.feature.upload.UploadViewModel;
import com.tortefen.android.feature.upload.UploadViewModel_Factory;
import com.tortefen.android.network.ApiClient;
import com.tortefen.android.network.ApiClient_Factory;
import com.tortefen.android.network.SessionRefresher;
import com.tortefen.android.network.SessionRefresher_Factory;
import com.tortefen.android.network.auth.TokenStore;
import com.tortefen.android.push.PushManager;
import com.tortefen.android.push.PushManager_Factory;
import com.tortefen.android.push.token.PushTokenSource;
import com.tortefen.android.repository.AccountRepository_Factory;
import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.BrandRepository_Factory;
import com.tortefen.android.repository.CollectionRepository_Factory;
import com.tortefen.android.repository.CommentRepository_Factory;
import com.tortefen.android.repository.FollowRepository;
import com.tortefen.android.repository.FollowRepository_Factory;
import com.tortefen.android.repository.HashtagRepository;
import com.tortefen.android.repository.HashtagRepository_Factory;
import com.tortefen.android.repository.KeywordRepository;
import com.tortefen.android.repository.KeywordRepository_Factory;
import com.tortefen.android.repository.LiveRepository_Factory;
import com.tortefen.android.repository.NotificationRepository;
import com.tortefen.android.repository.NotificationRepository_Factory;
import com.tortefen.android.repository.ProductRepository_Factory;
import com.tortefen.android.repository.SearchRepository;
import com.tortefen.android.repository.SearchRepository_Factory;
import com.tortefen.android.repository.ShopRepository_Factory;
import com.tortefen.android.repository.UploadRepository;
import com.tortefen.android.repository.UploadRepository_Factory;
import com.tortefen.android.repository.UserRepository_Factory;
import com.tortefen.android.repository.WishlistRepository_Factory;
import com.tortefen.android.router.AppRouter_Factory;
import com.tortefen.android.shared.utils.AppStateUtils_Factory;
import com.tortefen.android.shared.utils.ContextUtils;
import com.tortefen.android.shared.utils.ContextUtils_Factory;
import com.tortefen.android.startup.AppInitializer;
import com.tortefen.android.startup.AppInitializer_Factory;
import com.tortefen.android.state.StateObserver;
import com.tortefen.android.state.StateObserver_Factory;
import com.tortefen.android.state.StateStore;
import com.tortefen.android.state.StateStore_Factory;
import com.tortefen.android.tracker.provider.ApiTracker;
import com.tortefen.android.tracker.provider.ApiTracker_Factory;
import com.tortefen.android.tracker.provider.AppScopedTracker_Factory;
import com.tortefen.android.tracker.provider.ApplicationTracker;
import com.tortefen.android.tracker.provider.ApplicationTracker_Factory;
import com.tortefen.android.tracker.provider.AssistedTrackerFactory_Impl;
import com.tortefen.android.tracker.provider.AssistedTracker_Factory;
import com.tortefen.android.tracker.provider.ContextTracker;
import com.tortefen.android.tracker.provider.ContextTracker_Factory;
import com.tortefen.android.tracker.provider.DefaultTracker_Factory;
import com.tortefen.common.ResourceProvider;
import com.tortefen.common.ResourceProvider_Factory;
import com.tortefen.common.preference.LanguageRangeProvider;
import com.tortefen.common.preference.LanguageRangeStore;
import com.tortefen.common.preference.LanguageRangeStore_Factory;
import com.tortefen.common.preference.PreferenceStore;
import com.tortefen.common.preference.RecentlyViewedStore;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import lib.core.config.RemoteConfig_Factory;
import lib.core.live.data.LiveChatRepository;
import lib.core.live.data.LiveChatRepository_Factory;
import lib.core.live.data.LiveChatUseCase;
import lib.core.live.data.LiveChatUseCase_Factory;
import lib.core.live.data.api.LiveChatApi;
import lib.core.media.MediaDataSource_Factory;
import lib.core.media.MediaRepository_Factory;
import lib.core.media.MediaUseCase_Factory;
import lib.core.remote.api.BrandApi;
import lib.core.remote.api.CatalogApi;
import lib.core.remote.api.NotificationApi;
import app.api.SearchApi;
import lib.core.remote.api.SettingsApi;
import app.api.TorteFenApi;
import lib.core.remote.api.WishlistApi;
import lib.core.tracking.ApiEventLogger;
import lib.core.tracking.ApiEventLogger_Factory;
import app.event.EventTracker;
import lib.core.upload.remote.api.UploadApi;
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl;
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
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.FollowsViewModel;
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
import com.tortefen.android.repository.FeedsRepository;
import com.tortefen.android.repository.MessageFactory;
import com.tortefen.android.repository.OnboardingRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.StickersRepository;
import com.tortefen.android.repository.StyleRepository;
import com.tortefen.android.repository.SyncFactory;
import com.tortefen.android.repository.ThemeFactory;
import com.tortefen.android.shared.utils.CompositeUtilsFactory;
import com.tortefen.android.repository.cache.CacheRepositoryFactory;
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase;
import com.tortefen.common.BitmapSaver;
import com.tortefen.android.SSFCMListenerService;
import com.tortefen.android.deeplink.DeepLinkActivity;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragment;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragment;
import com.tortefen.android.feature.auth.ResetPasswordActivity;
import com.tortefen.android.feature.browse.BrowseFragment;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity;
import com.tortefen.android.feature.collection.CollectionListActivity;
import com.tortefen.android.feature.collection.CreateCollectionActivity;
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer;
import com.tortefen.android.feature.dm.DirectChannelListActivity;
import com.tortefen.android.feature.dm.DirectChannelListFragment;
import com.tortefen.android.feature.dm.DirectConversationActivity;
import com.tortefen.android.feature.dm.DirectConversationFragment;
import com.tortefen.android.feature.feed.OldFeedsFragment;
import com.tortefen.android.feature.feed.PartnershipInformationDrawer;
import com.tortefen.android.feature.feed.QnaFullViewActivity;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment;
import com.tortefen.android.feature.feed.comment.CommentDetailActivity;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment;
import com.tortefen.android.feature.feed.following.FollowingFeedActivity;
import com.tortefen.android.feature.feed.following.FollowingFeedFragment;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedActivity;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedFragment;
import com.tortefen.android.feature.feed.home.HomeFragment;
import com.tortefen.android.feature.feed.home.OldHomeFragment;
import com.tortefen.android.feature.feed.hot.HotFeedFragment;
import com.tortefen.android.feature.feed.hot.HotFeedPeriodDrawer;
import com.tortefen.android.feature.feed.hot.OldHotFeedFragment;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllActivity;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllFragment;
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragment;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment;
import com.tortefen.android.feature.filter.brand.BrandFilterDrawer;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer;
import com.tortefen.android.feature.filter.price.PriceFilterDrawer;
import com.tortefen.android.feature.intro.EmailLoginActivity;
import com.tortefen.android.feature.intro.EmailSignUpActivity;
import com.tortefen.android.feature.intro.LoginFragment;
import com.tortefen.android.feature.intro.SnsSignUpActivity;
import com.tortefen.android.feature.intro.SplashActivity;
import com.tortefen.android.feature.intro.StartActivity;
import com.tortefen.android.feature.intro.agreement.AgreementDrawer;
import com.tortefen.android.feature.intro.dormant.DormantAccountActivity;
import com.tortefen.android.feature.intro.dormant.DormantAccountFragment;
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragment;
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity;
import com.tortefen.android.feature.main.AdPushConsentingDrawer;
import com.tortefen.android.feature.main.MainActivity;
import com.tortefen.android.feature.main.ReviewRequestDrawer;
import com.tortefen.android.feature.membership.MembershipFragment;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragment;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivity;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;
import com.tortefen.android.feature.onboarding.ParticleEffectActivity;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;
import com.tortefen.android.feature.order.history.OrderHistoryFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerActivity;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragment;
import com.tortefen.android.feature.profile.FollowerFollowingActivity;
import com.tortefen.android.feature.profile.FollowersFragment;
import com.tortefen.android.feature.profile.FollowingsFragment;
import com.tortefen.android.feature.profile.ProfileActivity;
import com.tortefen.android.feature.profile.ProfileFragment;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.profile.editprofile.EditProfileActivity;
import com.tortefen.android.feature.profile.editprofile.EditProfileFragment;
import com.tortefen.android.feature.profile.mypage.LikeArticlesActivity;
import com.tortefen.android.feature.profile.mypage.LikeArticlesFragment;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsActivity;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragment;
import com.tortefen.android.feature.profile.mypage.MyFollowingsFragment;
import com.tortefen.android.feature.profile.mypage.MyPageFragment;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity;
import com.tortefen.android.feature.profile.wishlist.WishListActivity;
import com.tortefen.android.feature.profile.wishlist.WishListFragment;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalActivity;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalFragment;
import com.tortefen.android.feature.ranking.RankingFragment;
import com.tortefen.android.feature.search.SearchActivity;
import com.tortefen.android.feature.search.brand.BrandSearchActivity;
import com.tortefen.android.feature.search.searchresult.SearchResultActivity;
import com.tortefen.android.feature.search.searchresult.WebProductFilterActivity;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragment;
import com.tortefen.android.feature.setting.SettingsActivity;
import com.tortefen.android.feature.setting.VersionActivity;
import com.tortefen.android.feature.setting.address.ManageAddressActivity;
import com.tortefen.android.feature.setting.address.ManageAddressFragment;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersFragment;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagActivity;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagFragment;
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity;
import com.tortefen.android.feature.shared.webview.WebViewActivity;
import com.tortefen.android.feature.sharer.ShareDrawer;
import com.tortefen.android.feature.shop.BillsActivity;
import com.tortefen.android.feature.shop.CouponListActivity;
import com.tortefen.android.feature.shop.CouponReceiveActivity;
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity;
import com.tortefen.android.feature.shop.PointFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailFragment;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment;
import com.tortefen.android.feature.shop.cart.CartActivity;
import com.tortefen.android.feature.shop.cart.CartFragment;
import com.tortefen.android.feature.shop.coupon.CouponFragment;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelector;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionSelector;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment;
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity;
import com.tortefen.android.feature.shop.newgoods.NewGoodsFragment;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersFragment;
import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import com.tortefen.android.feature.shop.order.OrderSheetFragment;
import com.tortefen.android.feature.shop.shared.ProductsActivity;
import com.tortefen.android.feature.shoppablelive.AdvertisementUiFragment;
import com.tortefen.android.feature.shoppablelive.LiveUiFragment;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragment;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawer;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsDrawer;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsFragment;
import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer;
import com.tortefen.android.feature.style.ItemTagDrawer;
import com.tortefen.android.feature.style.comment.StyleCommentFragment;
import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import com.tortefen.android.feature.style.comment.StyleCommentsFragment;
import com.tortefen.android.feature.style.detail.StyleDetailActivity;
import com.tortefen.android.feature.style.detail.StyleDetailFragment;
import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import com.tortefen.android.feature.styleguide.StyleGuideFragment;
import com.tortefen.android.feature.upload.EditQuestionActivity;
import com.tortefen.android.feature.upload.EditStyleActivity;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawer;
import com.tortefen.android.feature.upload.StyleInfoEditActivity;
import com.tortefen.android.feature.upload.UploadStyleService;
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawer;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragment;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchFragment;
import com.tortefen.android.feature.upload.video.VideoCoverSelectActivity;
import com.tortefen.android.feature.upload.video.VideoCoverSelectFragment;
import com.tortefen.android.feature.upload.video.VideoEditActivity;
import com.tortefen.android.feature.upload.video.VideoEditFragment;
import com.tortefen.android.feature.upload.video.VideoPickActivity;
import com.tortefen.android.feature.upload.video.VideoPickFragment;
import com.tortefen.android.goods.WriteQnaActivity;
import dagger.android.AndroidInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragmentMembersInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragmentMembersInjector;
import com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader;
import com.tortefen.android.feature.intro.LoginFragmentMembersInjector;
import com.tortefen.android.feature.main.ReviewRequestDrawerMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerActivityMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragmentMembersInjector;
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase;
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase;
import com.tortefen.android.mavericks.MvRxBottomSheetMembersInjector;
import com.tortefen.android.repository.GoodsRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.state.SelectedMediaStore;
import app.api.UploadService;
import app.config.FeatureChecker;
import app.user.store.UserStore;
import dagger.internal.Preconditions;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer_MembersInjector;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;
import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber;
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment_MembersInjector;
import com.tortefen.android.goods.WriteQnaActivity_MembersInjector;
import com.tortefen.android.mavericks.MvRxDrawerMembersInjector;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.deeplink.DeepLinkActivityMembersInjector;
import com.tortefen.android.feature.collection.CollectionViewModel;
import com.tortefen.android.feature.feed.FeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.following.FollowingFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment_MembersInjector;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragmentInjector;
import com.tortefen.android.feature.shared.ContentActionHandler;
import com.tortefen.android.feature.shared.ContentActions;
import com.tortefen.android.feature.shop.BillsActivityInjector;
import com.tortefen.android.helper.ContentHelper;
import com.tortefen.android.helper.FeedHelper;
import com.tortefen.android.router.AppRouter;
import com.tortefen.android.shared.utils.ReviewPrompter;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragmentMembersInjector;
import com.tortefen.android.feature.feed.PartnershipInformationDrawerInjector;
import com.tortefen.android.feature.feed.home.HomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.home.OldHomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragmentMembersInjector;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivityMembersInjector;
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase;
import com.tortefen.android.feature.profile.mypage.MyPageFragmentInjector;
import com.tortefen.android.feature.search.brand.BrandSearchActivityMembersInjector;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.CouponReceiveActivityInjector;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragmentInjector;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.feature.upload.EditQuestionActivityMembersInjector;
import com.tortefen.android.feature.upload.EditStyleActivityMembersInjector;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawerMembersInjector;
import com.tortefen.android.feature.upload.StyleInfoEditActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.common.preference.LanguageRangeGetter;
import com.tortefen.common.preference.LanguageRangeHolder;
import app.event.ImpressionTracker;
import com.tortefen.android.data.source.SettingsDataSource;
import com.tortefen.android.di.ActivityMembersInjector_MembersInjector;
import com.tortefen.android.di.BaseDi2Fragment_MembersInjector;
import com.tortefen.android.feature.feed.OldFeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagFeedActivity_MembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase;
import com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory;
import com.tortefen.android.feature.intro.SplashActivity_MembersInjector;
import com.tortefen.android.feature.setting.SettingsActivity_MembersInjector;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.feature.shop.CouponReceiveActivity_MembersInjector;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity_MembersInjector;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment_MembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment_MembersInjector;
import com.tortefen.android.feature.upload.video.GetLocalVideosUseCase;
import com.tortefen.android.mavericks.MavericksActivity_MembersInjector;
import com.tortefen.android.mavericks.MavericksFragment_MembersInjector;
import com.tortefen.android.repository.BaseApiRepository;
import com.tortefen.android.session.SessionManager;
import app.config.FeatureRepository;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity_MembersInjector;
import com.tortefen.android.feature.collection.CollectionListActivity_MembersInjector;
import com.tortefen.android.feature.collection.CreateCollectionActivity_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch;
import com.tortefen.android.feature.follows.FollowingUsersPageLoader;
import com.tortefen.android.feature.membership.MembershipFragmentMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivityInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivityInjector;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase;
import com.tortefen.android.feature.shop.shared.ProductsStore;
import com.tortefen.android.feature.shoppablelive.PageIdsReducer;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawerMembersInjector;
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragmentMembersInjector;
import com.tortefen.android.repository.CollectionRepository;
import com.tortefen.android.repository.GoodsOverviewRepository;
import app.auth.session.ChatReplayController;
import app.auth.session.LiveChatMessenger;
import app.auth.session.MessageLoader;
import com.tortefen.android.analytics.LiveViewReporter;
import com.tortefen.android.feature.browse.BrowseFragmentMembersInjector;
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader;
import com.tortefen.android.feature.feed.newfeed.NewFeedPresenterFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragmentMembersInjector;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment_MembersInjector;
import com.tortefen.android.feature.shop.cart.CartFragmentInjector;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel_Factory;
import com.tortefen.android.feature.shop.shared.ProductsActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.LiveUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragmentInjector;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer_MembersInjector;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer_MembersInjector;
import com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory;
import com.tortefen.android.repository.ShoppableLiveRepository;
import com.tortefen.android.tracker.provider.BrazeProvider;
import app.base.user.store.UserSettingsStore;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;
import com.tortefen.android.feature.feed.beauty.data.BeautyRepository;
import com.tortefen.android.feature.feed.comment.CommentDetailActivityMembersInjector;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository;
import com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment_MembersInjector;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivityMembersInjector;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivityMembersInjector;
import com.tortefen.android.feature.profile.ProfileFragmentMembersInjector;
import com.tortefen.android.feature.profile.UserProfileActivityMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivityInjector;
import com.tortefen.android.feature.search.SearchActivityMembersInjector;
import com.tortefen.android.feature.shared.BaseActivityMembersInjector;
import com.tortefen.android.feature.shared.SharedActionDispatcher;
import com.tortefen.android.feature.shared.action.ActionDispatcher;
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragmentMembersInjector;
import com.tortefen.android.history.SearchHistoryManager;
import com.tortefen.android.mavericks.MvRxViewModel;
import com.tortefen.android.tracker.provider.PageCacheFactory;
import app.api.CommentApi;
import app.api.GoodsService;
import app.api.LiveService;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase;
import com.tortefen.android.feature.main.MainActivityMembersInjector;
import com.tortefen.android.feature.profile.ShoppingStatusKore;
import com.tortefen.android.feature.profile.wishlist.WishListFragment_MembersInjector;
import com.tortefen.android.feature.profile.wishlist.WishListKore;
import com.tortefen.android.feature.setting.VersionActivityInjector;
import com.tortefen.android.feature.shared.router.Router;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragmentMembersInjector;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableKore;
import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragmentMembersInjector;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.android.shared.utils.ScreenHeightProvider;
import com.tortefen.common.image.ImageFileLoader;
import com.tortefen.android.SSFCMListenerService_MembersInjector;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.data.local.cache.LocalCache;
import com.tortefen.android.di.BaseDaggerActivity_MembersInjector;
import com.tortefen.android.di.BaseDaggerFragment_MembersInjector;
import com.tortefen.android.di.auth.AuthModule;
import com.tortefen.android.di.module.AuthModule_ProvideAuthFactory;
import com.tortefen.android.di.module.AuthModule_ProvideRouterFactory;
import com.tortefen.android.di.module.AuthModule_ProvideSessionFactory;
import com.tortefen.android.feature.auth.GoogleSignInManager;
import com.tortefen.android.feature.auth.LegacyFacebookAuth;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModel_Factory;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedViewModel_Factory;
import com.tortefen.android.feature.filter.brand.BrandFilterStore;
import com.tortefen.android.feature.filter.price.PriceFilterStore;
import com.tortefen.android.feature.intro.EmailLoginActivity_MembersInjector;
import com.tortefen.android.feature.intro.EmailSignUpActivity_MembersInjector;
import com.tortefen.android.feature.intro.SnsSignUpActivity_MembersInjector;
import com.tortefen.android.feature.intro.StartActivity_MembersInjector;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragment_MembersInjector;
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity_MembersInjector;
import com.tortefen.android.feature.profile.mypage.mvrx.MyPageViewModel_Factory;
import com.tortefen.android.feature.shared.AppNavigator;
import com.tortefen.android.feature.shared.BaseActivity_MembersInjector;
import com.tortefen.android.feature.shared.navigation.Navigator;
import com.tortefen.android.feature.shared.webview.WebViewActivity_MembersInjector;
import com.tortefen.android.feature.shop.goodsbundle.detail.data.GoodsBundleDetailRepository;
import com.tortefen.android.feature.upload.UploadStyleService_MembersInjector;
import com.tortefen.android.feature.upload.mvrx.qna.QnaUploadViewModel_Factory;
import com.tortefen.android.image.ImageLoadingCenter;
import com.tortefen.android.infra.base.deps.ActivityDependencies;
import com.tortefen.android.mavericks.BaseMavericksFragment_MembersInjector;
import com.tortefen.android.mavericks.MavericksDependencies;
import com.tortefen.android.repository.ImageShareRepository;
import com.tortefen.android.repository.ImageShareRepository_Factory;
import com.tortefen.android.repository.PostUploadRepository;
import com.tortefen.android.repository.VideoUploadRepository;
import com.tortefen.android.repository.VideoUploadRepository_Factory;
import lib.core.network.api.ImageShareApi;
import lib.core.network.api.VideoUploadApi;
import lib.core.settings.AppSettings;
import app.event.ServiceTracker;
import com.tortefen.android.feature.feed.QnaFullViewActivity_MembersInjector;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment_MembersInjector;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.styleguide.StyleGuideFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment_MembersInjector;
import com.tortefen.android.media.gallery.album.AlbumRepository;
import com.tortefen.android.uploader.MediaUploader;
import com.tortefen.common.preference.LanguageRangeSetter;

/**
 * Members of AppComponentImpl from the older generations among its pieces (AppComponentImpl.2 to
 * .18 and DaggerAppComponent): initializers and providers that no current screen, the start or the
 * component's interface reads. They name several hundred classes that exist nowhere in the tree,
 * so this file stays out of the build (README, "What the build leaves out").
 */
final class AppComponentImpl {
    /**
     * Fields named ...InjectorProvider hold factories for the per-screen subcomponents. One
     * subcomponent is built for each activity or fragment that gets injected, and it reads its
     * bindings back from this component.
     */
    private Provider<SearchActivitySubcomponent.Factory> searchActivityInjectorProvider;
    /**
     * Assigned in initialize to an anonymous Provider whose get() returns a fresh
     * UploadActivitySubcomponentBuilder over this component. Reading the field before initialize
     * runs yields null, and calling get() on it then throws NullPointerException.
     */
    private Provider<UploadActivitySubcomponent.Builder> uploadActivityInjectorProvider;
    private Provider<com.tortefen.android.domain.usecase.GetShopHomeUseCase> getShopHomeUseCaseProvider;
    private Provider<com.tortefen.android.domain.usecase.item.GetItemListUseCase> getItemListUseCaseProvider;
    private Provider<com.tortefen.android.feature.shoppablelive.ShoppableLiveRepository> shoppableLiveRepositoryProvider;
    /**
     * initializeAppProviders sets this to a DoubleCheck around the InstanceFactory holding the
     * app, so get() returns the application object typed as Context. ApiClient, MediaDataSource,
     * ContextUtils, ContextTracker and LiveWatchHistory capture it in that method, and the frame
     * and metadata loaders in initialize3 read it too, so it has to be assigned before any of
     * those statements run.
     */
    private Provider<Context> contextProvider;
    private Provider<com.tortefen.lib.core.chat.service.firebase.FirebaseChatService> firebaseChatServiceProvider;
    /**
     * Each ...ViewModelFactory field is held as a plain instance, not behind a Provider. Every
     * view model that reads it through this component therefore gets the same factory object. Each
     * one pairs with the ...ViewModelAssistedFactoryProvider of the same prefix declared elsewhere
     * in this class.
     */
    private com.tortefen.android.feature.ranking.RankingViewModelFactory rankingViewModelFactory;
    private Provider<ShopMainFragmentSubcomponent.Factory> shopMainFragmentInjectorProvider;
    private Provider<com.tortefen.android.shared.utils.DeviceInfo> deviceInfoProvider;
    /**
     * Set in initializeAppProviders to the bare FirebaseModule factory, so each get() asks the
     * module again. LiveChatRepository captures it there, and DirectMessengerFactory in
     * initBindings reads the same field, so both chat paths go through one provider object while
     * the module decides whether they see one FirebaseAuth.
     */
    private Provider<FirebaseAuth> firebaseAuthProvider;
    /**
     * Typed as Provider<?>, so get() returns Object. Any caller must cast the result, and a wrong
     * cast shows up only at run time as a ClassCastException.
     */
    private Provider<?> rankingViewModelAssistedFactoryProvider;
    /**
     * Read by DirectChannel_Factory and DirectMessengerFactory in initBindings, which do not
     * assign it. It is a different field from databaseProvider, which initializeAppProviders
     * assigns for live chat, so the live chat repository and the direct-message code take their
     * database from separate fields even though the types match.
     */
    private Provider<com.google.firebase.database.g_2> firebaseDatabaseProvider;
    /**
     * Assigned in initializeFeatureProviders as a SingleCheck over ApiServiceManager and the
     * shared GetDailyLookWithReaction provider, then handed to the dailylook view-model factory.
     * The first get() fixes the instance that later calls return.
     */
    private Provider<com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository> dailyLookRepositoryProvider;
    private Provider<NotificationActivitySubcomponent.Factory> notificationActivityInjectorProvider;
    private com.tortefen.android.feature.filter.brand.BrandFilterViewModelFactory brandFilterViewModelFactory;
    private Provider<com.tortefen.android.feature.feed.dailylook.data.DailyLookRemoteSource> dailyLookRemoteSourceProvider;
    /**
     * This and coroutineDispatcherProvider have the same type. A dependent receives one or the
     * other depending on which field it is wired to, not on its type. Swapping the two changes
     * which dispatcher the work runs on.
     */
    private Provider<kotlinx.coroutines.k0> mainDispatcherProvider;
    private Provider<FashionFeedFragmentSubcomponent.Factory> fashionFeedFragmentInjectorProvider;
    private com.tortefen.android.feature.feed.dailylook.DailyLookViewModelFactory dailyLookViewModelFactory;
    private Provider<com.tortefen.common.storage.UserPreferences> userPreferencesProvider;
    private Provider<?> dailyLookViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.lib.core.api.service.UserApi> userApiProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.SecondhandRepository> secondhandRepositoryProvider;
    private Provider<MagazineFragmentSubcomponent.Factory> magazineFragmentInjectorProvider;
    private Provider<LiveListFragmentSubcomponent.Factory> liveListFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.SecondhandRemoteSource> secondhandRemoteSourceProvider;
    private Provider<com.tortefen.android.feature.profile.wishlist.WishListRepository> wishListRepositoryProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandFeedUseCase> getSecondhandFeedUseCaseProvider;
    private Provider<com.tortefen.lib.core.api.service.WishListApi> wishListApiProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandNextPageUseCase> getSecondhandNextPageUseCaseProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandCategoriesUseCase> getSecondhandCategoriesUseCaseProvider;
    private com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory fashionFeedViewModelFactory;
    private Provider<BrandListActivitySubcomponent.Factory> brandListActivityInjectorProvider;
    /**
     * Holds the DoubleCheck brand repository that initializeAppProviders builds inline while
     * wiring BrandSearchViewModel. BrandListViewModel and SearchViewModel read it afterwards in
     * the same method, so all three view models reach the one repository built on the brand API.
     */
    private Provider<com.tortefen.android.repository.BrandRepository> brandRepositoryProvider;
    private Provider<HashtagActivitySubcomponent.Factory> hashtagActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.account.AccountStore> accountStoreProvider;
    private Provider<com.tortefen.android.feature.shoppablelive.comment.LiveCommentRepository> liveCommentRepositoryProvider;
    private Provider<WebViewActivitySubcomponent.Factory> webViewActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.account.AccountManager> accountManagerProvider;
    private Provider<com.tortefen.android.feature.feed.beauty.data.BeautyFeedRepository> beautyFeedRepositoryProvider;
    /**
     * initializeFeatureProviders assigns it inside the CommunityRepository statement as a
     * DoubleCheck from apiModule, appProvider and appPreferencesProvider. No language-range getter
     * goes in, unlike the shop and review APIs built later in that method.
     */
    private Provider<app.api.HomeContentApi> homeContentApiProvider;
    private Provider<HashtagFeedFragmentSubcomponent.Factory> hashtagFeedFragmentInjectorProvider;
    private Provider<FollowingUsersFragmentSubcomponent.Factory> followingUsersFragmentInjectorProvider;
    private Provider<?> beautyFeedViewModelAssistedFactoryProvider;
    private Provider<ReviewReportActivitySubcomponent.Factory> reviewReportActivityInjectorProvider;
    private Provider<WishListActivitySubcomponent.Factory> wishListActivityInjectorProvider;
    private Provider<SearchResultFragmentSubcomponent.Factory> searchResultFragmentInjectorProvider;
    private Provider<SignInActivitySubcomponent.Factory> signInActivityInjectorProvider;
    private Provider<com.tortefen.android.network.api.ApiClient> apiClientProvider;
    /**
     * Assigned in initializeAppProviders, nested inside the CollectionViewModel statement, as a
     * DoubleCheck over the main API. initializeFeatureProviders later passes the same field to the
     * get-collections and add-to-collection use cases, so it must run after initializeAppProviders
     * for them to capture a non-null provider.
     */
    private Provider<com.tortefen.android.repository.CollectionRepository> collectionRepositoryProvider;
    private com.tortefen.android.feature.browse.BrowseViewModelFactory browseViewModelFactory;
    private Provider<com.tortefen.android.feature.intro.signin.data.SignInRepository> signInRepositoryProvider;
    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase> getFeaturedUsersUseCaseProvider;
    private Provider<com.tortefen.android.feature.shop.goods.detail.data.GoodsDetailRepository> goodsDetailRepositoryProvider;
    private Provider<com.tortefen.android.domain.usecase.coupon.GetCouponsUseCase> getCouponsUseCaseProvider;
    private Provider<com.tortefen.android.domain.user.GetUserInfoUseCase.Factory> userInfoUseCaseFactoryProvider;
    private Provider<ReportActivitySubcomponent.Factory> reportActivityInjectorProvider;
    private Provider<SettingActivitySubcomponent.Factory> settingActivityInjectorProvider;
    private Provider<MyReviewsActivitySubcomponent.Factory> myReviewsActivityInjectorProvider;
    private Provider<InterestSelectFragmentSubcomponent.Factory> interestSelectFragmentInjectorProvider;
    private Provider<com.tortefen.android.network.api.ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<com.tortefen.android.feature.feed.oldhashtag.OldHashtagRepository> oldHashtagRepositoryProvider;
    private Provider<?> browseViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.intro.signin.data.SignInRemoteSource> signInRemoteSourceProvider;
    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> getFeedBannersUseCaseProvider;
    private Provider<com.tortefen.android.feature.shop.goods.detail.data.GoodsDetailRemoteSource> goodsDetailRemoteSourceProvider;
    private Provider<com.tortefen.android.domain.usecase.brand.GetBrandUseCase> getBrandUseCaseProvider;
    private Provider<com.tortefen.android.domain.user.GetUserInfoUseCase> getUserInfoUseCaseProvider;
    private Provider<ShareActivitySubcomponent.Factory> shareActivityInjectorProvider;
    private Provider<SignUpActivitySubcomponent.Factory> signUpActivityInjectorProvider;
    private Provider<com.tortefen.android.network.api.ApiHeaders> apiHeadersProvider;
    private Provider<app.api.SearchBrandApi> searchBrandApiProvider;
    /**
     * QnaFeedPresenter_Factory in initializeFeatureProviders and InteractorFactory in initialize3
     * both read this field without assigning it, so whatever it holds when each of those
     * statements runs is the dispatcher provider they keep for good.
     */
    private Provider<kotlinx.coroutines.k0> coroutineDispatcherProvider;
    private com.tortefen.android.feature.intro.signin.SignInViewModelFactory signInViewModelFactory;
    private Provider<com.tortefen.android.feature.style.data.StyleRemoteSource> styleRemoteSourceProvider;
    private Provider<com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase> requestRestockNotificationUseCaseProvider;
    private Provider<com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase> brandCategoriesUseCaseProvider;
    /**
     * A DoubleCheck built in initializeAppProviders over the notification API, which takes the app
     * and ApiClient but no language-range provider. Both notification-condition use cases capture
     * this one field, so they are built on a single repository instance.
     */
    private Provider<com.tortefen.android.repository.NotificationRepository> notificationRepositoryProvider;
    private Provider<ReviewPhotoViewerActivitySubcomponent.Factory> reviewPhotoViewerActivityInjectorProvider;
    private Provider<SecondhandEditorActivitySubcomponent.Factory> secondhandEditorActivityInjectorProvider;
    private Provider<SpecialShopActivitySubcomponent.Factory> specialShopActivityInjectorProvider;
    /**
     * initializeAppProviders wraps CommentRepository_Factory in DoubleCheck over
     * commentApiProvider, and LiveCommentViewModel receives it. Every live comment view model
     * built from that factory therefore shares one repository.
     */
    private Provider<com.tortefen.android.repository.CommentRepository> commentRepositoryProvider;
    private Provider<com.tortefen.lib.core.api.service.ConfigApi> configApiProvider;
    private Provider<?> signInViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory hotFeedViewModelFactory;
    private com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory goodsDetailViewModelFactory;
    private Provider<com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase> brandOverviewsUseCaseProvider;
    private Provider<GoodsDetailActivitySubcomponent.Factory> goodsDetailActivityInjectorProvider;
    private Provider<CartActivitySubcomponent.Factory> cartActivityInjectorProvider;
    private Provider<CollectionDetailActivitySubcomponent.Factory> collectionDetailActivityInjectorProvider;
    private Provider<BrandFollowersActivitySubcomponent.Factory> brandFollowersActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.media.MediaStore> mediaStoreProvider;
    private Provider<com.tortefen.android.feature.search.brand.SearchBrandRepository> searchBrandRepositoryProvider;
    private Provider<com.tortefen.android.repository.OrderRepository> orderRepositoryProvider;
    private Provider<com.tortefen.android.domain.usecase.goods.GetGoodsOverviewsUseCase> getGoodsOverviewsUseCaseProvider;
    private Provider<?> hotFeedViewModelAssistedFactoryProvider;
    private Provider<?> goodsDetailViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.di.repository.BestReviewsGateway> bestReviewsGatewayProvider;
    private Provider<com.tortefen.android.cart.CartRepository> cartRepositoryProvider;
    private Provider<GoodsReviewListActivitySubcomponent.Factory> goodsReviewListActivityInjectorProvider;
    private Provider<ShopCategoryActivitySubcomponent.Factory> shopCategoryActivityInjectorProvider;
    private Provider<NotificationSettingFragmentSubcomponent.Factory> notificationSettingFragmentInjectorProvider;
    private Provider<app.review.api.StyleApi> styleApiProvider;
    private Provider<com.tortefen.android.repository.AddressRepository> addressRepositoryProvider;
    /**
     * Its declared type is the CatalogApi from lib.core.content.api.rest, written out in full; the
     * CatalogApi imported at the top from lib.core.remote.api is a different type, so the
     * qualified name is what decides which one this field holds.
     */
    private Provider<com.tortefen.lib.core.content.api.rest.CatalogApi> catalogApiProvider;
    private Provider<com.tortefen.android.domain.usecase.goods.GetGoodsDetailUseCase> getGoodsDetailUseCaseProvider;
    /**
     * initBindings assigns a DoubleCheck over KakaoLinkSharerFactory, which takes no providers, so
     * every reader gets the same sharer once the first get() has created it; ShareViewModelFactory
     * takes it as its first argument.
     */
    private Provider<com.tortefen.android.sharer.kakao.KakaoSharer> kakaoSharerProvider;
    private Provider<com.tortefen.android.feature.follows.FollowedBrandsUseCase> followedBrandsUseCaseProvider;
    /**
     * A SingleCheck over the shared FollowRepository, set in initializeAppProviders and handed to
     * BrandListViewModel. initBindings copies this field's value into followBrandProvider, so the
     * copy is null if initBindings runs before initializeAppProviders.
     */
    private Provider<com.tortefen.android.feature.follows.FollowBrandUseCase> followBrandUseCaseProvider;
    private Provider<com.tortefen.android.repository.VideoRepository> videoRepositoryProvider;
    private Provider<RankingActivitySubcomponent.Factory> rankingActivityInjectorProvider;
    private Provider<FilterActivitySubcomponent.Factory> filterActivityInjectorProvider;
    private Provider<DirectMessageActivitySubcomponent.Factory> directMessageActivityInjectorProvider;
    /**
     * Built in initializeAppProviders from apiModule and the app alone; the DoubleCheck means
     * CommentRepository and anything else reading the field share one comment API.
     */
    private Provider<com.tortefen.lib.core.api.service.CommentApi> commentApiProvider;
    private Provider<com.tortefen.android.repository.PaymentRepository> paymentRepositoryProvider;
    /**
     * Read, not assigned, in initializeFeatureProviders by GetStyleUseCase, GetQuestionFeedUseCase
     * and the dailylook view-model factory. All three capture the value it holds when that method
     * starts.
     */
    private Provider<com.tortefen.android.repository.StyleRepository> styleRepositoryProvider;
    private Provider<com.tortefen.android.sharer.facebook.FacebookContentCreator> facebookContentCreatorProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingBrandsRepository> followingBrandsRepositoryProvider;
    private com.tortefen.android.feature.shop.brand.detail.BrandDetailViewModelFactory brandDetailViewModelFactory;
    private Provider<com.tortefen.android.feature.photopicker.PhotoPickerRepository> photoPickerRepositoryProvider;
    private Provider<HashtagFeedActivitySubcomponent.Factory> hashtagFeedActivityInjectorProvider;
    private Provider<FollowersActivitySubcomponent.Factory> followersActivityInjectorProvider;
    private Provider<VideoUploadActivitySubcomponent.Factory> videoUploadActivityInjectorProvider;
    private Provider<StoreHomeFragmentSubcomponent.Factory> storeHomeFragmentInjectorProvider;
    private Provider<com.tortefen.lib.core.content.api.rest.ContentApi> contentApiProvider;
    private Provider<com.tortefen.android.feature.shop.newproducts.NewProductReadTracker> newProductReadTrackerProvider;
    private Provider<com.tortefen.android.interactor.config.GetAppConfigUseCase> getAppConfigUseCaseProvider;
    private com.tortefen.android.feature.collection.select.CollectionSelectViewModelFactory collectionSelectViewModelFactory;
    /**
     * initBindings assigns a DoubleCheck whose factory wraps the FacebookSharer provider, so the
     * messenger sharer is created on first request and then reused; it is the second argument to
     * ShareViewModelFactory.
     */
    private Provider<com.tortefen.android.sharer.facebook.MessengerSharer> messengerSharerProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingUsersRepository> followingUsersRepositoryProvider;
    private Provider<?> brandDetailViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.photopicker.PhotoPickerDataSource> photoPickerDataSourceProvider;
    private Provider<HashtagSearchFragmentSubcomponent.Factory> hashtagSearchFragmentInjectorProvider;
    private Provider<StoreSearchActivitySubcomponent.Factory> storeSearchActivityInjectorProvider;
    private Provider<CollectionCreateActivitySubcomponent.Factory> collectionCreateActivityInjectorProvider;
    private Provider<StyleEditActivitySubcomponent.Factory> styleEditActivityInjectorProvider;
    private Provider<com.tortefen.android.feature.follows.FollowUseCase> followUseCaseProvider;
    private com.tortefen.android.feature.browse.goods.BrowseGoodsViewModelFactory browseGoodsViewModelFactory;
    private Provider<?> collectionSelectViewModelAssistedFactoryProvider;
    /**
     * The last of the seventeen providers passed to GoodsDetailViewModelFactory in initBindings,
     * which reads but does not assign it.
     */
    private Provider<com.tortefen.common.image.ImageLoader> imageLoaderProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingHashtagsRepository> followingHashtagsRepositoryProvider;
    private Provider<com.tortefen.android.interactor.photo.GetPhotoAlbumsUseCase> getPhotoAlbumsUseCaseProvider;
    private Provider<HashtagListFragmentSubcomponent.Factory> hashtagListFragmentInjectorProvider;
    private Provider<SecondhandDetailActivitySubcomponent.Factory> secondhandDetailActivityInjectorProvider;
    private Provider<BrowseFragmentSubcomponent.Factory> browseFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.upload.UploadRepository> uploadRepositoryProvider;
    /**
     * SingleCheck over FollowRepository from initializeAppProviders. initBindings copies it into
     * unfollowBrandProvider, which the feed, following and follows view models take.
     */
    private Provider<com.tortefen.android.feature.follows.UnfollowBrandUseCase> unfollowBrandUseCaseProvider;
    private Provider<?> browseGoodsViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.domain.usecase.goods.GetGoodsUseCase> getGoodsUseCaseProvider;
    private com.tortefen.android.feature.follows.FollowsViewModelFactory followsViewModelFactory;
    private com.tortefen.android.feature.shop.newgoods.NewGoodsViewModelFactory newGoodsViewModelFactory;
    private Provider<EmailSignInFragmentSubcomponent.Factory> emailSignInFragmentInjectorProvider;
    private Provider<FeedsFragmentSubcomponent.Factory> feedsFragmentInjectorProvider;
    private Provider<VideoTrimFragmentSubcomponent.Factory> videoTrimFragmentInjectorProvider;
    private Provider<IntroActivitySubcomponent.Factory> introActivityInjectorProvider;
    /**
     * java.net.CookieManager keeps its cookies in memory in its store. Every network client that
     * shares this provider's instance sees the same cookies, while a second instance would start
     * with an empty store.
     */
    private Provider<CookieManager> cookieManagerProvider;
    private Provider<com.tortefen.android.feature.follows.BrandRemovalUseCase> brandRemovalUseCaseProvider;
    private com.tortefen.android.feature.upload.mvrx.shared.UploadSharedViewModelFactory uploadSharedViewModelFactory;
    private com.tortefen.android.feature.collection.create.CollectionCreateViewModelFactory collectionCreateViewModelFactory;
    /**
     * Because initBindings sets this in the middle of the MessengerSharer statement, any reader
     * placed above that statement would capture the value the field held on entry to the method,
     * not the DoubleCheck built there.
     */
    private Provider<com.tortefen.android.sharer.facebook.FacebookSharer> facebookSharerProvider;
    private Provider<?> followsViewModelAssistedFactoryProvider;
    private Provider<?> newGoodsViewModelAssistedFactoryProvider;
    private Provider<CommentActivitySubcomponent.Factory> commentActivityInjectorProvider;
    private Provider<CollectionListFragmentSubcomponent.Factory> collectionListFragmentInjectorProvider;
    private Provider<StylingReviewsFragmentSubcomponent.Factory> stylingReviewsFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.shop.brand.list.BrandListRepository> brandListRepositoryProvider;
    private Provider<?> uploadSharedViewModelAssistedFactoryProvider;
    private Provider<?> collectionCreateViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.sharer.ShareViewModelFactory shareViewModelFactory;
    private com.tortefen.android.feature.shop.goods.detail.optionselector.OptionSelectorViewModelFactory optionSelectorViewModelFactory;
    private Provider<com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase> getGoodsReactionsUseCaseProvider;
    private Provider<FollowingBrandsFragmentSubcomponent.Factory> followingBrandsFragmentInjectorProvider;
    private Provider<SizeInfoFragmentSubcomponent.Factory> sizeInfoFragmentInjectorProvider;
    private Provider<VideoSubtitleFragmentSubcomponent.Factory> videoSubtitleFragmentInjectorProvider;
    private Provider<com.tortefen.android.cart.CartCountManager.Factory> cartCountManagerFactoryProvider;
    private Provider<com.tortefen.android.feature.style.factory.StyleUseCase> styleUseCaseProvider;
    private com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModelFactory reviewListViewModelFactory;
    private Provider<com.tortefen.android.feature.setting.featureflag.GetFeatureList> getFeatureListProvider;
    private Provider<?> shareViewModelAssistedFactoryProvider;
    private Provider<?> optionSelectorViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.shop.shared.data.GoodsListViewModelFactory goodsListViewModelFactory;
    private Provider<LikersActivitySubcomponent.Factory> likersActivityInjectorProvider;
    private Provider<FeedDetailActivitySubcomponent.Factory> feedDetailActivityInjectorProvider;
    private Provider<ResetPasswordEmailFragmentSubcomponent.Factory> resetPasswordEmailFragmentInjectorProvider;
    private Provider<com.tortefen.android.cart.CartCountManager> cartCountManagerProvider;
    private Provider<com.tortefen.android.feature.upload.UploadUseCase> uploadUseCaseProvider;
    private Provider<?> reviewListViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModelFactory featureFlagViewModelFactory;
    private Provider<com.tortefen.android.feature.feed.FeedRepository> feedRepositoryProvider;
    private Provider<com.tortefen.android.feature.setting.blockuser.BlockUserRepository> blockUserRepositoryProvider;
    private Provider<?> goodsListViewModelAssistedFactoryProvider;
    private Provider<UserProfileActivitySubcomponent.Factory> userProfileActivityInjectorProvider;
    private Provider<FeaturedContentsViewAllFragmentSubcomponent.Factory> featuredContentsViewAllFragmentInjectorProvider;
    private Provider<CommentReplyActivitySubcomponent.Factory> commentReplyActivityInjectorProvider;
    private Provider<com.tortefen.android.tracking.ScreenTracker.Config> screenTrackerConfigProvider;
    private Provider<com.tortefen.android.repository.ChatRepository> chatRepositoryProvider;
    private com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModelFactory stylingReviewViewModelFactory;
    private Provider<?> featureFlagViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.feed.FeedRemoteSource> feedRemoteSourceProvider;
    private Provider<com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase> unblockUserUseCaseProvider;
    private Provider<com.tortefen.android.feature.style.data.PopularGoodsGateway> popularGoodsGatewayProvider;
    private Provider<ProfileActivitySubcomponent.Factory> profileActivityInjectorProvider;
    private Provider<CouponDownloadFragmentSubcomponent.Factory> couponDownloadFragmentInjectorProvider;
    private Provider<ReviewEditorActivitySubcomponent.Factory> reviewEditorActivityInjectorProvider;
    /**
     * A DoubleCheck created inline while building notificationRepositoryProvider in
     * initializeAppProviders; within that method the repository is the one factory that captures
     * it.
     */
    private Provider<com.tortefen.lib.core.api.service.NotificationApi> notificationApiProvider;
    /**
     * Assigned inline in initializeAppProviders while building SearchRepository, from the app and
     * ApiClient with no language-range provider; the repository is its reader there.
     */
    private Provider<app.api.SearchApi> searchApiProvider;
    private Provider<?> stylingReviewViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.chat.dm.network.DirectMessageApi> directMessageApiProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingUsersLoader> followingUsersLoaderProvider;
    private com.tortefen.android.feature.setting.blockuser.BlockUserViewModelFactory blockUserViewModelFactory;
    private com.tortefen.android.feature.feed.detail.reaction.ReactionsViewModelFactory reactionsViewModelFactory;
    private Provider<ProfileStylesFragmentSubcomponent.Factory> profileStylesFragmentInjectorProvider;
    private Provider<BrandStylesFragmentSubcomponent.Factory> brandStylesFragmentInjectorProvider;
    private Provider<ArticleDetailActivitySubcomponent.Factory> articleDetailActivityInjectorProvider;
    /**
     * A DoubleCheck over the main API and SessionManager, assigned in initializeAppProviders.
     * OldHashtagViewModel there, TrendingHashtagViewModel in initializeFeatureProviders, and the
     * old-hashtag loader, follow checker, unfollow use case and view-model factory in initBindings
     * all read this one field, so they work on one repository.
     */
    private Provider<com.tortefen.android.repository.HashtagRepository> hashtagRepositoryProvider;
    private com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModelFactory writtenReviewViewModelFactory;
    /**
     * Held as the concrete factory class. directChannelFactoryProvider, below, exposes the
     * DirectChannel.Factory interface instead. These are two separate fields, so wiring one does
     * not set the other.
     */
    private DirectChannel_Factory directChannelFactory;
    private Provider<com.tortefen.android.feature.follows.UnfollowUserUseCase> unfollowUserUseCaseProvider;
    private Provider<?> blockUserViewModelAssistedFactoryProvider;
    private Provider<?> reactionsViewModelAssistedFactoryProvider;
    private Provider<OnboardingActivitySubcomponent.Factory> onboardingActivityInjectorProvider;
    private Provider<WebNotificationsTabFragmentSubcomponent.Factory> webNotificationsTabFragmentInjectorProvider;
    private Provider<CouponBoxActivitySubcomponent.Factory> couponBoxActivityInjectorProvider;
    private Provider<RankingCategoryFragmentSubcomponent.Factory> rankingCategoryFragmentInjectorProvider;
    private Provider<com.tortefen.android.interactor.notification.UpdateNotificationConditionUseCase> updateNotificationConditionUseCaseProvider;
    private Provider<com.tortefen.android.feature.search.SearchHistoryRepository> searchHistoryRepositoryProvider;
    private Provider<?> writtenReviewViewModelAssistedFactoryProvider;
    /**
     * Provider of the DirectChannel.Factory interface. A dependent that needs to build
     * DirectChannel objects with runtime arguments asks this provider for the factory.
     */
    private Provider<DirectChannel.Factory> directChannelFactoryProvider;
    private com.tortefen.android.feature.feed.goodstags.FeedViewModelFactory feedViewModelFactory;
    private com.tortefen.android.feature.intro.dormant.DormantAccountViewModelFactory dormantAccountViewModelFactory;
    private com.tortefen.android.feature.feed.detail.comment.CommentsViewModelFactory commentsViewModelFactory;
    private Provider<OrderHistoryFragmentSubcomponent.Factory> orderHistoryFragmentInjectorProvider;
    private Provider<AddressListActivitySubcomponent.Factory> addressListActivityInjectorProvider;
    private Provider<SortBottomSheetFragmentSubcomponent.Factory> sortBottomSheetFragmentInjectorProvider;
    private Provider<com.tortefen.android.domain.notification.GetNotificationConditionUseCase> getNotificationConditionUseCaseProvider;
    private Provider<com.tortefen.android.feature.setting.notification.NotificationSettingRepository> notificationSettingRepositoryProvider;
    private com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModelFactory possibleReviewViewModelFactory;
    private Provider<com.tortefen.lib.core.chat.store.ChatStore> chatStoreProvider;
    private Provider<?> feedViewModelAssistedFactoryProvider;
    private Provider<?> dormantAccountViewModelAssistedFactoryProvider;
    private Provider<?> commentsViewModelAssistedFactoryProvider;
    private Provider<PaymentActivitySubcomponent.Factory> paymentActivityInjectorProvider;
    private Provider<OrderHistoryActivitySubcomponent.Factory> orderHistoryActivityInjectorProvider;
    private Provider<GoodsQnaActivitySubcomponent.Factory> goodsQnaActivityInjectorProvider;
    private Provider<InAppBrowserActivitySubcomponent.Factory> inAppBrowserActivityInjectorProvider;
    /**
     * A SingleCheck over the notification repository. PushManager captures it in
     * initializeAppProviders, so it and the update use case are built on the same repository
     * instance.
     */
    private Provider<com.tortefen.android.domain.notification.GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider;
    private Provider<com.tortefen.android.feature.profile.ProfileRepository> profileRepositoryProvider;
    private Provider<?> possibleReviewViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.dm.data.DirectChannelRepository> directChannelRepositoryProvider;
    /**
     * initBindings wraps HashtagFollowCheckerFactory in SingleCheck, so the old-hashtag view-model
     * factory keeps reusing the first checker created.
     */
    private Provider<com.tortefen.android.feature.feed.oldhashtag.HashtagFollowChecker> hashtagFollowCheckerProvider;
    private Provider<com.tortefen.android.feature.upload.video.VideoMetadataLoader> videoMetadataLoaderProvider;
    private Provider<com.tortefen.android.feature.style.data.StyleCommentRepository> styleCommentRepositoryProvider;
    private Provider<FollowingHashtagsFragmentSubcomponent.Factory> followingHashtagsFragmentInjectorProvider;
    private Provider<StyleFeedFragmentSubcomponent.Factory> styleFeedFragmentInjectorProvider;
    private Provider<CollectionSelectFragmentSubcomponent.Factory> collectionSelectFragmentInjectorProvider;
    private Provider<GoodsTagActivitySubcomponent.Factory> goodsTagActivityInjectorProvider;
    private Provider<com.tortefen.android.tracking.ScreenTracker> screenTrackerProvider;
    private Provider<com.tortefen.android.feature.style.factory.ReactionsUseCase> reactionsUseCaseProvider;
    private Provider<com.tortefen.lib.core.content.api.rest.PostApi> postApiProvider;
    private Provider<com.tortefen.android.feature.dm.data.DirectMessageRepository> directMessageRepositoryProvider;
    private Provider<com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCase> hashtagUnfollowUseCaseProvider;
    /**
     * Supplies a File, not a path string. Dependents that write under it share the same directory,
     * so file names chosen by different dependents must not collide.
     */
    private Provider<File> cacheDirectoryProvider;
    private com.tortefen.android.feature.style.StyleViewModelFactory styleViewModelFactory;
    private Provider<StyleListActivitySubcomponent.Factory> styleListActivityInjectorProvider;
    private Provider<BrowseGoodsFragmentSubcomponent.Factory> browseGoodsFragmentInjectorProvider;
    private Provider<com.tortefen.common.storage.SessionPreferences> sessionPreferencesProvider;
    private Provider<com.tortefen.android.feature.feed.qna.data.QnaRepository> qnaRepositoryProvider;
    private Provider<com.tortefen.android.repository.StickerRepository> stickerRepositoryProvider;
    private Provider<com.tortefen.android.feature.dm.data.SendMessageUseCase> sendMessageUseCaseProvider;
    private Provider<com.tortefen.android.feature.feed.oldhashtag.CreateHashtagUseCase> createHashtagUseCaseProvider;
    private Provider<com.tortefen.android.feature.upload.video.VideoThumbnailExtractor> videoThumbnailExtractorProvider;
    private Provider<?> styleViewModelAssistedFactoryProvider;
    private Provider<StyleListFragmentSubcomponent.Factory> styleListFragmentInjectorProvider;
    private Provider<ShoppableLiveActivitySubcomponent.Factory> shoppableLiveActivityInjectorProvider;
    private Provider<com.tortefen.android.logging.EventLogger> eventLoggerProvider;
    private Provider<com.tortefen.android.feature.feed.qna.QnaFeedLoader> qnaFeedLoaderProvider;
    private com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModelFactory reviewEditorViewModelFactory;
    private com.tortefen.android.feature.dm.DirectMessageViewModelFactory directMessageViewModelFactory;
    private com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactory oldHashtagViewModelFactory;
    private Provider<com.tortefen.common.CommonConfig> commonConfigProvider;
    private Provider<com.tortefen.android.feature.upload.goods.GoodsTagRepository> goodsTagRepositoryProvider;
    private Provider<StyleTagFragmentSubcomponent.Factory> styleTagFragmentInjectorProvider;
    private Provider<SecondhandFeedFragmentSubcomponent.Factory> secondhandFeedFragmentInjectorProvider;
    private Provider<PhoneVerificationActivitySubcomponent.Factory> phoneVerificationActivityInjectorProvider;
    private Provider<ShoppableLiveCommentFragmentSubcomponent.Factory> shoppableLiveCommentFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.feed.oldhashtag.OldHashtagFeedLoader> oldHashtagFeedLoaderProvider;
    private Provider<?> reviewEditorViewModelAssistedFactoryProvider;
    private Provider<?> directMessageViewModelAssistedFactoryProvider;
    private Provider<?> oldHashtagViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.upload.video.VideoCompressor> videoCompressorProvider;
    private Provider<com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase> recommendGoodsUseCaseProvider;
    private Provider<StyleLikersActivitySubcomponent.Factory> styleLikersActivityInjectorProvider;
    private Provider<HotFeedActivitySubcomponent.Factory> hotFeedActivityInjectorProvider;
    private Provider<CustomerServiceActivitySubcomponent.Factory> customerServiceActivityInjectorProvider;
    private Provider<StyleEditFragmentSubcomponent.Factory> styleEditFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.intro.SignUpViewModel> signUpViewModelProvider;
    /**
     * Map from a presenter class to a Provider for it. Looking up a presenter class the map does
     * not hold returns null under the Map contract, so any caller must handle that case. Because
     * the values are Providers, a presenter is built only when its entry is requested, and each
     * get() may yield a new one.
     */
    private Provider<Map<Class<? extends com.tortefen.android.feature.shared.BasePresenter<?, ? extends com.tortefen.android.feature.shared.BaseView>>, Provider<com.tortefen.android.feature.shared.BasePresenter<?, ?>>>> presenterMapProvider;
    private com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModelFactory reviewGuideViewModelFactory;
    private Provider<com.tortefen.android.feature.dm.data.DirectChannelsUseCase> directChannelsUseCaseProvider;
    private Provider<com.tortefen.android.feature.feed.following.data.FollowingFeedRepository> followingFeedRepositoryProvider;
    private com.tortefen.android.feature.upload.video.VideoUploadViewModelFactory videoUploadViewModelFactory;
    private Provider<com.tortefen.android.feature.upload.goods.SearchGoodsTagUseCase> searchGoodsTagUseCaseProvider;
    private Provider<ReviewGuideFragmentSubcomponent.Factory> reviewGuideFragmentInjectorProvider;
    private Provider<EventWebActivitySubcomponent.Factory> eventWebActivityInjectorProvider;
    private Provider<CommentFragmentSubcomponent.Factory> commentFragmentInjectorProvider;
    private Provider<StyleFeedActivitySubcomponent.Factory> styleFeedActivityInjectorProvider;
    private Provider<com.tortefen.android.feature.intro.IntroRepository> introRepositoryProvider;
    /**
     * Depends on the presenter map above for its lookups, so a presenter class missing from that
     * map cannot be created through this factory.
     */
    private Provider<com.tortefen.android.feature.shared.PresenterFactory> presenterFactoryProvider;
    private Provider<?> reviewGuideViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.dm.DirectChannelListViewModelFactory directChannelListViewModelFactory;
    private Provider<com.tortefen.android.feature.feed.following.data.GetFollowingFeedUseCase> getFollowingFeedUseCaseProvider;
    private Provider<?> videoUploadViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.upload.goods.GoodsTagRemoteSource> goodsTagRemoteSourceProvider;
    /**
     * Despite its name, this provider hands out builders for the WebProductFilterActivity
     * subcomponent. It is assigned in initialize, so a read before that finds null.
     */
    private Provider<WebProductFilterActivitySubcomponent.Builder> loginProvider;
    private Provider<GoodsDetailFragmentSubcomponent.Builder> goodsDetailFragmentInjectorProvider;
    /**
     * An unscoped factory from initializeAppProviders over the collection repository and
     * SessionManager. The 24-entry map in initializeFeatureProviders stores this value for
     * CollectionViewModel, so every get() on the stored provider builds a new view model.
     */
    private Provider<com.tortefen.android.feature.collection.CollectionViewModel> collectionViewModelProvider;
    /**
     * The type argument is a wildcard, so get() on this field returns Object to callers. Any use
     * must cast, and a wrong cast fails only at run time.
     */
    private Provider<?> nonPublicBindingProvider;
    /**
     * Bare TwitterSignIn factory from initializeFeatureProviders; the sign-in view model receives
     * the provider, and every get() on it builds a new TwitterSignIn.
     */
    private Provider<com.tortefen.android.feature.intro.signin.factory.TwitterSignIn> twitterSignInProvider;
    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> getNextHotFeedsStylesUseCaseProvider;
    /**
     * SingleCheck over goodsDetailRepositoryProvider, set in initBindings and passed as the tenth
     * argument to GoodsDetailViewModelFactory.
     */
    private Provider<com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase> goodsCartUseCaseProvider;
    private Provider<com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase> brandFeaturedProductsUseCaseProvider;
    /**
     * The app instance handed to the builder. It is injected directly into screens and passed to
     * the preference factory.
     */
    private final TorteFenApp torteFenApp;
    /**
     * Final and assigned once during construction. The initializer methods each take an apiModule
     * parameter that shadows this field, so inside them every factory receives the argument passed
     * in, not this field.
     */
    private final com.tortefen.android.di.component.ApiModule apiModule;
    /**
     * Set by its initializer before any constructor body runs, so it already refers to this
     * component when initialize creates the anonymous providers; those providers pass it to each
     * builder as AppComponentImpl.this.self.
     */
    private final AppComponentImpl self = this;

    /**
     * Takes torteFenApp directly rather than going through applicationProvider. It passes no
     * module instance, unlike the SafetyNet methods above.
     */
    private com.tortefen.common.preference.RecentlyViewedGoodsRepository recentlyViewedGoodsRepository() {
        // Each call invokes the preference module's provide method again; this method stores
        // nothing, so any reuse of one repository depends on the module.
        return com.tortefen.android.di.component.PreferenceModule_ProvideRecentlyViewedGoodsRepositoryFactory
                .provideRecentlyViewedGoodsRepository(torteFenApp);
    }

    /**
     * Creates a new use case per call. appConfigProvider2 is read at call time, so the use case
     * gets whatever that provider yields at that moment.
     */
    private com.tortefen.android.repository.remote.DownloadCouponUseCase downloadCouponUseCase() {
        // appConfigProvider2 is declared as a Provider of ShopRepository, so that is what the
        // constructor receives. If the field is still null, get() throws NullPointerException
        // before any use case is created.
        return new com.tortefen.android.repository.remote.DownloadCouponUseCase(appConfigProvider2.get());
    }

    // Each provider hands out a fresh subcomponent builder for one screen's injector.
    private void initialize(com.tortefen.android.di.component.ApiModule apiModule,
            com.tortefen.android.di.component.ServiceModule serviceModule,
            com.tortefen.android.di.component.AppModule appModule,
            com.tortefen.android.di.component.SafetyNetModule safetyNetModule,
            com.tortefen.android.di.component.SchedulerModule schedulerModule,
            com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
        // Every get() below builds a new builder object, and none is cached. Each one is handed
        // this component, so the subcomponent it builds reads its bindings from here.
        uploadActivityInjectorProvider = new Provider<UploadActivitySubcomponent.Builder>() {
            // The anonymous class has no fields of its own; it reaches the component through its
            // implicit outer reference, so creating these providers in any order wires nothing
            // else.
            @Override
            public UploadActivitySubcomponent.Builder get() {
                // AppComponentImpl.this.self is the same object as this component. The builder
                // keeps it so the subcomponent can reach fields such as eventTrackerProvider
                // later.
                return new UploadActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // The store activity injector follows the same pattern; because get() runs only when a
        // screen is injected, assigning all these providers here creates no builder yet.
        storeActivityInjectorProvider = new Provider<StoreActivitySubcomponent.Builder>() {
            @Override
            public StoreActivitySubcomponent.Builder get() {
                return new StoreActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // The event web-view and plain event activities have separate providers and builder
        // classes, so each screen type gets its own subcomponent even though both read from this
        // one graph.
        eventWebViewActivityInjectorProvider = new Provider<EventWebViewActivitySubcomponent.Builder>() {
            @Override
            public EventWebViewActivitySubcomponent.Builder get() {
                return new EventWebViewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        eventActivityInjectorProvider = new Provider<EventActivitySubcomponent.Builder>() {
            @Override
            public EventActivitySubcomponent.Builder get() {
                return new EventActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        signUpActivityInjectorProvider = new Provider<SignUpActivitySubcomponent.Builder>() {
            @Override
            public SignUpActivitySubcomponent.Builder get() {
                return new SignUpActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        imageViewerActivityInjectorProvider = new Provider<ImageViewerActivitySubcomponent.Builder>() {
            @Override
            public ImageViewerActivitySubcomponent.Builder get() {
                return new ImageViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        loginActivityInjectorProvider = new Provider<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // Fragment injectors use the same shape as activity ones; a fragment and its host activity
        // each ask their own provider, so they get separate subcomponents over the shared
        // bindings.
        mainFragmentInjectorProvider = new Provider<MainFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentSubcomponent.Builder get() {
                return new MainFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        videoPlayerActivityInjectorProvider = new Provider<VideoPlayerActivitySubcomponent.Builder>() {
            @Override
            public VideoPlayerActivitySubcomponent.Builder get() {
                return new VideoPlayerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        todaysPickFragmentInjectorProvider = new Provider<TodaysPickFragmentSubcomponent.Builder>() {
            @Override
            public TodaysPickFragmentSubcomponent.Builder get() {
                return new TodaysPickFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myPageFragmentInjectorProvider = new Provider<MyPageFragmentSubcomponent.Builder>() {
            @Override
            public MyPageFragmentSubcomponent.Builder get() {
                return new MyPageFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingActivityInjectorProvider = new Provider<MyShoppingActivitySubcomponent.Builder>() {
            @Override
            public MyShoppingActivitySubcomponent.Builder get() {
                return new MyShoppingActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingStatusActivityInjectorProvider = new Provider<MyShoppingStatusActivitySubcomponent.Builder>() {
            @Override
            public MyShoppingStatusActivitySubcomponent.Builder get() {
                return new MyShoppingStatusActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // The my-shopping activity, status activity and fragment have three providers here, so
        // each of those screens builds its own subcomponent.
        myShoppingFragmentInjectorProvider = new Provider<MyShoppingFragmentSubcomponent.Builder>() {
            @Override
            public MyShoppingFragmentSubcomponent.Builder get() {
                return new MyShoppingFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewImagesActivityInjectorProvider = new Provider<ReviewImagesActivitySubcomponent.Builder>() {
            @Override
            public ReviewImagesActivitySubcomponent.Builder get() {
                return new ReviewImagesActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewListActivityInjectorProvider = new Provider<ReviewListActivitySubcomponent.Builder>() {
            @Override
            public ReviewListActivitySubcomponent.Builder get() {
                return new ReviewListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewEditorDialogFragmentInjectorProvider = new Provider<ReviewEditorDialogFragmentSubcomponent.Builder>() {
            @Override
            public ReviewEditorDialogFragmentSubcomponent.Builder get() {
                return new ReviewEditorDialogFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        exploreFragmentInjectorProvider = new Provider<ExploreFragmentSubcomponent.Builder>() {
            @Override
            public ExploreFragmentSubcomponent.Builder get() {
                return new ExploreFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsReviewFragmentInjectorProvider = new Provider<GoodsReviewFragmentSubcomponent.Builder>() {
            @Override
            public GoodsReviewFragmentSubcomponent.Builder get() {
                return new GoodsReviewFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsReviewActivityInjectorProvider = new Provider<GoodsReviewActivitySubcomponent.Builder>() {
            @Override
            public GoodsReviewActivitySubcomponent.Builder get() {
                return new GoodsReviewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchFragmentInjectorProvider = new Provider<SearchFragmentSubcomponent.Builder>() {
            @Override
            public SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentListActivityInjectorProvider = new Provider<CommentListActivitySubcomponent.Builder>() {
            @Override
            public CommentListActivitySubcomponent.Builder get() {
                return new CommentListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        followListActivityInjectorProvider = new Provider<FollowListActivitySubcomponent.Builder>() {
            @Override
            public FollowListActivitySubcomponent.Builder get() {
                return new FollowListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        newHashtagFeedActivityInjectorProvider = new Provider<NewHashtagFeedActivitySubcomponent.Builder>() {
            @Override
            public NewHashtagFeedActivitySubcomponent.Builder get() {
                return new NewHashtagFeedActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        pointHistoryActivityInjectorProvider = new Provider<PointHistoryActivitySubcomponent.Builder>() {
            @Override
            public PointHistoryActivitySubcomponent.Builder get() {
                return new PointHistoryActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        pointHistoryFragmentInjectorProvider = new Provider<PointHistoryFragmentSubcomponent.Builder>() {
            @Override
            public PointHistoryFragmentSubcomponent.Builder get() {
                return new PointHistoryFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        partnerBrandActivityInjectorProvider = new Provider<PartnerBrandActivitySubcomponent.Builder>() {
            @Override
            public PartnerBrandActivitySubcomponent.Builder get() {
                return new PartnerBrandActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        orderActivityInjectorProvider = new Provider<OrderActivitySubcomponent.Builder>() {
            @Override
            public OrderActivitySubcomponent.Builder get() {
                return new OrderActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        feedDetailActivityInjectorProvider = new Provider<FeedDetailActivitySubcomponent.Builder>() {
            @Override
            public FeedDetailActivitySubcomponent.Builder get() {
                return new FeedDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleViewerActivityInjectorProvider = new Provider<StyleViewerActivitySubcomponent.Builder>() {
            @Override
            public StyleViewerActivitySubcomponent.Builder get() {
                return new StyleViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleViewerFragmentInjectorProvider = new Provider<StyleViewerFragmentSubcomponent.Builder>() {
            @Override
            public StyleViewerFragmentSubcomponent.Builder get() {
                return new StyleViewerFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shopFragmentInjectorProvider = new Provider<ShopFragmentSubcomponent.Builder>() {
            @Override
            public ShopFragmentSubcomponent.Builder get() {
                return new ShopFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shareActivityInjectorProvider = new Provider<ShareActivitySubcomponent.Builder>() {
            @Override
            public ShareActivitySubcomponent.Builder get() {
                return new ShareActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // The intro, sign-in and sign-up screens each have their own provider and builder class,
        // so these screens share no subcomponent with one another; they share only what this
        // component holds.
        signInActivityInjectorProvider = new Provider<SignInActivitySubcomponent.Builder>() {
            @Override
            public SignInActivitySubcomponent.Builder get() {
                return new SignInActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        introActivityInjectorProvider = new Provider<IntroActivitySubcomponent.Builder>() {
            @Override
            public IntroActivitySubcomponent.Builder get() {
                return new IntroActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        browseActivityInjectorProvider = new Provider<BrowseActivitySubcomponent.Builder>() {
            @Override
            public BrowseActivitySubcomponent.Builder get() {
                return new BrowseActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewDetailActivityInjectorProvider = new Provider<ReviewDetailActivitySubcomponent.Builder>() {
            @Override
            public ReviewDetailActivitySubcomponent.Builder get() {
                return new ReviewDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        rankingFragmentInjectorProvider = new Provider<RankingFragmentSubcomponent.Builder>() {
            @Override
            public RankingFragmentSubcomponent.Builder get() {
                return new RankingFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        categoryFragmentInjectorProvider = new Provider<CategoryFragmentSubcomponent.Builder>() {
            @Override
            public CategoryFragmentSubcomponent.Builder get() {
                return new CategoryFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        categoryActivityInjectorProvider = new Provider<CategoryActivitySubcomponent.Builder>() {
            @Override
            public CategoryActivitySubcomponent.Builder get() {
                return new CategoryActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        photoViewerActivityInjectorProvider = new Provider<PhotoViewerActivitySubcomponent.Builder>() {
            @Override
            public PhotoViewerActivitySubcomponent.Builder get() {
                return new PhotoViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentListFragmentInjectorProvider = new Provider<CommentListFragmentSubcomponent.Builder>() {
            @Override
            public CommentListFragmentSubcomponent.Builder get() {
                return new CommentListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // The last assignment in initialize. None of these providers reads another, so their order
        // can change freely; what matters is that this method runs before any screen asks for an
        // injector.
        deepLinkActivityInjectorProvider = new Provider<DeepLinkActivitySubcomponent.Builder>() {
            @Override
            public DeepLinkActivitySubcomponent.Builder get() {
                return new DeepLinkActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
    }
  private Provider<FeaturedUserFragmentSubcomponent.Builder> featuredUserFragmentInjectorProvider;
  /**
   * This field and the other non-builder Provider fields supply dependencies rather than injector
   * builders. Whether each get() returns one shared object or a new one is decided by the Provider
   * assigned, not by the field type.
   */
  private Provider<SharedPrefAdWatchHistoryManager> adWatchHistoryManagerProvider;
  /**
   * initializeFeatureProviders sets this inside the video bucket loader statement to a SingleCheck
   * over the ContentResolver module factory built from appProvider. VideoMediaStore is its reader
   * there.
   */
  private Provider<ContentResolver> contentResolverProvider;
  /**
   * GoodsBundleDetailViewModelFactory in initBindings takes this as its first argument without
   * assigning it, so it must be set before initBindings runs.
   */
  private Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider;
  /**
   * Held directly rather than behind a Provider, so every reader of this field gets the same
   * instance. Replacing it changes what all later readers see, while readers that already took it
   * keep the old one.
   */
  private UploadGoodsSearchViewModelFactory uploadGoodsSearchViewModelFactory;
  private Provider<ShoppableLiveStore> shoppableLiveStoreProvider;
  private Provider<GoodsOverviewGateway> goodsOverviewGatewayProvider;
  /**
   * Distinct from torteFenAppProvider and applicationProvider. initializeFeatureProviders,
   * initBindings and initialize3 read this field for the ContentResolver, home-content, goods,
   * shop, review and chat APIs, ShopServiceFactory and CompositeUtilsFactory, and none of them
   * assigns it.
   */
  private Provider<TorteFenApp> appProvider;
  /**
   * An unscoped factory assigned in initializeAppProviders. The view-model map in
   * initializeFeatureProviders stores its value for ShoppableLiveViewModel.
   */
  private Provider<ShoppableLiveViewModel> shoppableLiveViewModelProvider;
  /**
   * SingleCheck over VideoBucketLoader_Factory and the video media store, assigned in
   * initializeFeatureProviders. VideoUploadPresenter_Factory receives it together with
   * videoMediaStoreProvider.
   */
  private Provider<VideoBucketLoader> videoBucketLoaderProvider;
  private Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;
  /**
   * Another directly held factory. It is shared by every reader in the same way as the upload
   * goods search factory.
   */
  private UploadViewModelFactory uploadViewModelFactory;
  /**
   * Set as the last statement of initializeFeatureProviders to a DoubleCheck from apiModule,
   * appProvider and appPreferencesProvider.
   */
  private Provider<ChatApi> chatApiProvider;
  private Provider<GoodsCountLoader> goodsCountLoaderProvider;
  /**
   * A SingleCheck over goodsRepositoryProvider, assigned in initBindings and passed as the second
   * argument to GoodsBundleDetailViewModelFactory.
   */
  private Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider;
  private Provider<ShoppableLiveViewModel2> shoppableLiveViewModel2Provider;
  /**
   * Directly held, and so shared by every reader of this field.
   */
  private DailylookViewModelFactory dailylookViewModelFactory;
  private Provider<MeCompletableUseCase> meCompletableUseCaseProvider;
  /**
   * A bare factory over filterRepositoryProvider from initializeFeatureProviders. It goes into
   * GoodsTypeViewModel_Factory as the second argument, after the goods-type fetcher.
   */
  private Provider<GoodsTypeBrandFilter> goodsTypeBrandFilterProvider;
  /**
   * With a wildcard type, get() is only known to return Object. Any use needs a cast that is
   * checked at runtime, so a wrong target type fails there with ClassCastException rather than
   * when the provider is assigned.
   */
  private Provider<?> wildcardProvider;
  /**
   * Directly held builder instance, shared by every reader of this field.
   */
  private GoodsTypeViewModelBuilder goodsTypeViewModelBuilder;
  /**
   * A bare factory over remoteConfigManagerProvider from initializeFeatureProviders.
   * SecondhandContentsRepository_Factory captures it in the following statement.
   */
  private Provider<SecondhandComponentFactory> secondhandComponentFactoryProvider;
  private Provider<SuspendProfileRefreshUseCase> suspendProfileRefreshUseCaseProvider;
    /**
     * Bare factory over applicationProvider, set in initializeAppProviders and passed as the
     * fourth argument to the EventTracker factory.
     */
    private Provider<ApplicationTracker> applicationTrackerProvider;
    /**
     * Bare factory over the main API; the EventTracker factory receives it right after the
     * application tracker.
     */
    private Provider<ApiTracker> apiTrackerProvider;
    /**
     * initializeAppProviders assigns OldHashtagViewModel_Factory here and initBindings later
     * assigns OldHashtagViewModelFactoryImpl's result. The map in initializeFeatureProviders
     * stores whatever value the field holds at that moment, and a later reassignment does not
     * change the stored entry.
     */
    private Provider<OldHashtagViewModel> oldHashtagViewModelProvider;
    /**
     * Bare ContextTracker factory over the context, dispatcher and remote config. The cast local
     * in initializeAppProviders is this same object.
     */
    private Provider<ContextTracker> contextTrackerProvider;
    /**
     * A DoubleCheck assigned inline while building BrandRepository, from apiModule, the app and
     * ApiClient; the brand repository is its reader.
     */
    private Provider<BrandApi> brandApiProvider;
    /**
     * Singleton logger over the main API, assigned after the EventTracker and independent of every
     * tracker.
     */
    private Provider<ApiEventLogger> apiEventLoggerProvider;
    /**
     * Unscoped factory over the brand repository and a BrandSearchMapper factory; the map built in
     * initializeFeatureProviders stores it for BrandSearchViewModel.
     */
    private Provider<BrandSearchViewModel> brandSearchViewModelProvider;
    /**
     * A DoubleCheck over the main API. BrandListViewModel receives it directly and also through
     * the three follow use cases wrapped around it.
     */
    private Provider<FollowRepository> followRepositoryProvider;
    /**
     * Singleton settings API built from the app and ApiClient in initializeAppProviders.
     */
    private Provider<SettingsApi> settingsApiProvider;
    /**
     * Bare preference factory over torteFenAppProvider; RecentGoodsManager is its reader.
     */
    private Provider<RecentlyViewedStore> recentlyViewedStoreProvider;
    /**
     * DoubleCheck set inside the UploadRepository statement; the repository captures it.
     */
    private Provider<UploadApi> uploadApiProvider;
    /**
     * Singleton set in initializeAppProviders and passed to BrandListViewModel as its fourth
     * argument.
     */
    private Provider<RecentGoodsManager> recentGoodsManagerProvider;
    /**
     * Singleton over ApiClient; UploadViewModel is its reader in initializeAppProviders.
     */
    private Provider<UploadClient> uploadClientProvider;
    /**
     * SingleCheck over FollowRepository, the last argument to BrandListViewModel.
     */
    private Provider<CheckFollowUseCase> checkFollowUseCaseProvider;
    /**
     * Unscoped factory; the view-model map stores it for BrandListViewModel.
     */
    private Provider<BrandListViewModel> brandListViewModelProvider;
    /**
     * Bare ServiceModule factory, set inside the SessionRefresher statement.
     */
    private Provider<TokenStore> tokenStoreProvider;
    /**
     * SingleCheck over UserRepository, set inside the UploadViewModel statement and passed as that
     * view model's first argument.
     */
    private Provider<UpdateStyleUseCase> updateStyleUseCaseProvider;
    /**
     * Singleton that AppInitializer captures; it is built from the token store and the user
     * repository.
     */
    private Provider<SessionRefresher> sessionRefresherProvider;
    /**
     * Unscoped; stored in the view-model map for UploadViewModel.
     */
    private Provider<UploadViewModel> uploadViewModelProvider;
    /**
     * Bare ServiceModule factory; PushManager takes it as its first argument.
     */
    private Provider<PushTokenSource> pushTokenSourceProvider;
    /**
     * Singleton over the main API, read by SearchViewModel as its third argument.
     */
    private Provider<KeywordRepository> keywordRepositoryProvider;
    /**
     * Unscoped factory over eight providers; stored in the view-model map for SearchViewModel.
     */
    private Provider<SearchViewModel> searchViewModelProvider;
    /**
     * SingleCheck over SessionManager, the fourth argument to PushManager.
     */
    private Provider<GetLoginStateUseCase> getLoginStateUseCaseProvider;
    /**
     * Unscoped factory over the dispatcher and PushManager; stored in the view-model map.
     */
    private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;
    /**
     * SingleCheck over the notification repository; PushManager receives it through a raw local of
     * the same value.
     */
    private Provider<UpdateNotificationConditionsUseCase> updateNotificationConditionsUseCaseProvider;
    /**
     * Assigned twice: ProfileViewModel_Factory in initializeAppProviders, then
     * ProfileTabPresenterFactory's result in initialize3, which also passes it to
     * ProfileScreenFactory. The view-model map in initializeFeatureProviders keeps the value the
     * field holds when that map is built.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;
    /**
     * Singleton over the push token source, the dispatcher and the three notification use cases;
     * AppInitializer and NotificationSettingViewModel both capture it.
     */
    private Provider<PushManager> pushManagerProvider;
    /**
     * Singleton; IntroViewModel and SplashViewModel capture it, so both go through one
     * initializer.
     */
    private Provider<AppInitializer> appInitializerProvider;
    /**
     * Singleton over the application and StateStore.
     */
    private Provider<StateObserver> stateObserverProvider;
    private Provider<StyleActivitySubcomponent.Factory> styleActivitySubcomponentFactoryProvider;
    /**
     * Unscoped factory over SessionManager and AppInitializer; the view-model map stores it for
     * IntroViewModel.
     */
    private Provider<IntroViewModel> introViewModelProvider;
    private Provider<StyleFragmentSubcomponent.Factory> styleFragmentSubcomponentFactoryProvider;
    /**
     * Unscoped factory over SessionManager, ApiClient and AppInitializer.
     */
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    /**
     * Bare factory over the context, set inside the ShoppableLiveViewModel statement.
     */
    private Provider<LiveWatchHistory> liveWatchHistoryProvider;
    /**
     * Singleton with no dependencies, the first provider assigned in initializeAppProviders after
     * the subcomponent factories.
     */
    private Provider<ResourceProvider> resourceProviderProvider;
    /**
     * The InstanceFactory around the app passed to initializeAppProviders, so every get() returns
     * that same object. contextProvider and applicationProvider each wrap it, and most API
     * factories in that method take it directly.
     */
    private Provider<TorteFenApp> torteFenAppProvider;
    /**
     * Unscoped factory over the media use case and StateStore.
     */
    private Provider<LiveVideoViewModel> liveVideoViewModelProvider;
    /**
     * Singleton built from the app and ApiClient; each LiveChatRepository created from the bare
     * factory below captures it.
     */
    private Provider<LiveChatApi> liveChatApiProvider;
    /**
     * Singleton over contextProvider, which is assigned inside the same statement.
     */
    private Provider<ContextUtils> contextUtilsProvider;
    /**
     * Singleton with no dependencies, assigned through a raw local that ApiClient_Factory
     * receives.
     */
    private Provider<StateStore> stateStoreProvider;
    /**
     * Bare FirebaseModule factory set in initializeAppProviders; the live chat repository captures
     * it through a cast local.
     */
    private Provider<com.google.firebase.database.g_2> databaseProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    /**
     * Bare factory assigned inside the LiveChatViewModel statement over the live chat API,
     * Firebase auth and database providers.
     */
    private Provider<LiveChatRepository> liveChatRepositoryProvider;
    private Provider<GoodsActivitySubcomponent.Factory> goodsActivitySubcomponentFactoryProvider;
    /**
     * Set in initializeAppProviders from the CoroutineDispatchers passed to it. SessionManager,
     * RemoteConfig, the app-scoped, assisted and context trackers, PushManager, AppInitializer and
     * several view models capture it there. Inside initializeFeatureProviders the name
     * dispatcherProvider refers to that method's parameter, which shadows this field.
     */
    private Provider<kotlinx.coroutines.k0> dispatcherProvider;
    /**
     * Assigned inside the LiveChatViewModel statement; LiveChatViewModel_Factory takes it as its
     * only argument.
     */
    private Provider<LiveChatUseCase> liveChatUseCaseProvider;
    private Provider<ShopActivitySubcomponent.Factory> shopActivitySubcomponentFactoryProvider;
    /**
     * Singleton store assigned inside the language-range statement; the unscoped language-range
     * provider reads it.
     */
    private Provider<LanguageRangeStore> languageRangeStoreProvider;
    /**
     * Unscoped factory whose only input is the live chat use case provider.
     */
    private Provider<LiveChatViewModel> liveChatViewModelProvider;
    private Provider<FeedActivitySubcomponent.Factory> feedActivitySubcomponentFactoryProvider;
    /**
     * Bare module factory over apiModule and the language-range store; the main, account, catalog
     * and upload API factories capture it.
     */
    private Provider<LanguageRangeProvider> languageRangeProviderProvider;
    /**
     * Singleton assigned inside the WishlistRepository statement from the app and ApiClient.
     */
    private Provider<WishlistApi> wishlistApiProvider;

    // Wires the application-scoped providers; later initializers build on these fields.
    private void initializeAppProviders(ApiModule apiModule, TrackerModule trackerModule,
            FirebaseModule firebaseModule, PreferenceModule preferenceModule, ServiceModule serviceModule,
            CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
        // Each get() on these three providers builds a new subcomponent factory. The factories are
        // not cached, so callers should not expect the same factory instance twice. Every factory
        // receives the app component, so the subcomponents it creates can reach the
        // application-scoped providers wired below.
        styleActivitySubcomponentFactoryProvider = new Provider<StyleActivitySubcomponent.Factory>() {
            // AppComponentImpl.this.appComponent is read inside get(), not when this assignment
            // runs, so each factory sees that field as it stands at the moment a style activity is
            // injected.
            @Override
            public StyleActivitySubcomponent.Factory get() {
                return new StyleActivitySubcomponentFactory(AppComponentImpl.this.appComponent);
            }
        };
        // The same deferred read applies to the style fragment factory; a fragment inside a style
        // activity gets a subcomponent from its own factory.
        styleFragmentSubcomponentFactoryProvider = new Provider<StyleFragmentSubcomponent.Factory>() {
            @Override
            public StyleFragmentSubcomponent.Factory get() {
                return new StyleFragmentSubcomponentFactory(AppComponentImpl.this.appComponent);
            }
        };
        // The profile activity factory is the third and last wired this way in this method; no
        // other subcomponent factory is assigned here.
        profileActivitySubcomponentFactoryProvider = new Provider<ProfileActivitySubcomponent.Factory>() {
            @Override
            public ProfileActivitySubcomponent.Factory get() {
                return new ProfileActivitySubcomponentFactory(AppComponentImpl.this.appComponent);
            }
        };
        // DoubleCheck memoizes the first instance under a lock. Every get() on this component then
        // returns that one object, even when threads race on the first call. Providers that are
        // not wrapped hand out a new instance on every get().
        resourceProviderProvider = DoubleCheck.provider(ResourceProvider_Factory.create());
        // The application is the root of the graph. InstanceFactory.create rejects a null app, so
        // the component cannot be wired without one. The same instance also backs contextProvider
        // and, further down, applicationProvider.
        contextUtilsProvider = DoubleCheck.provider(ContextUtils_Factory.create(contextProvider = DoubleCheck.provider(torteFenAppProvider = InstanceFactory.create(app))));
        // A factory captures the provider references it is given at creation time. StateStore must
        // therefore be assigned here, before ApiClient and the trackers and view models that take
        // stateStoreProvider. Passing a field that has not been assigned yet would hand them null.
        Provider stateStore = stateStoreProvider = DoubleCheck.provider(StateStore_Factory.create());
        // ApiClient depends only on the context and the state store, both assigned just above. The
        // result is one ApiClient that the remote config, the API factories, UploadClient, the
        // splash and search view models and AppInitializer capture further down.
        apiClientProvider = DoubleCheck.provider(ApiClient_Factory.create(contextProvider, stateStore));
        // The dispatcher provider is not memoized. Whatever CoroutineDispatchers hands out is used
        // directly by every consumer below.
        dispatcherProvider = new DispatcherProvider(coroutineDispatchers);
        // The language-range provider itself is unscoped, but the store it reads is a singleton.
        // All APIs that take it therefore share one language setting.
        ApiModule_ProvideLanguageRangeProviderFactory languageRangeProviderFactory = (ApiModule_ProvideLanguageRangeProviderFactory) (languageRangeProviderProvider = ApiModule_ProvideLanguageRangeProviderFactory.create(apiModule,
                languageRangeStoreProvider = DoubleCheck.provider(LanguageRangeStore_Factory.create())));
        // This is one of the APIs built with the language-range provider, along with the account,
        // catalog and upload APIs. The settings, notification, live chat, wishlist, live, brand
        // and search APIs are built without it.
        Provider torteFenApi = torteFenApiProvider = DoubleCheck.provider(ApiModule_ProvideTorteFenApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderFactory));
        // SessionManager needs the dispatcher and the main API, so it must come after both. Many
        // view models below take sessionManagerProvider, so it must also be assigned before them.
        sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(dispatcherProvider, torteFenApi));
        // AppRouter_Factory.create() takes no providers, so this statement could sit anywhere in
        // the method; the DoubleCheck makes the router a single instance.
        appRouterProvider = DoubleCheck.provider(AppRouter_Factory.create());
        // The account API is assigned inline so that AccountRepository captures the memoized
        // provider rather than a null field.
        accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(accountApiProvider = DoubleCheck.provider(ApiModule_ProvideAccountApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider))));
        // The fetcher is unscoped, but RemoteConfig is a singleton that holds the one fetcher it
        // was given. The trackers, AppInitializer and several view models depend on
        // remoteConfigProvider, so this line must stay above them.
        Provider remoteConfig = remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(remoteConfigFetcherProvider = ServiceModule_ProvideRemoteConfigFetcherFactory.create(serviceModule, apiClientProvider), dispatcherProvider, apiClientProvider));
        // UserRepository captures the main API, the account repository and remote config, all
        // assigned above. SessionRefresher, UpdateStyleUseCase and ProfileViewModel read
        // userRepositoryProvider later in this method, and the later initializers read it many
        // more times, so this statement must precede all of them.
        userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(torteFenApiProvider, accountRepositoryProvider, remoteConfig));
        // Three singletons in one statement, innermost first: MediaDataSource over the context,
        // MediaRepository over it, then MediaUseCase. Only mediaUseCaseProvider is read later, by
        // LiveVideoViewModel, LiveShopViewModel and UploadViewModel, so all three view models
        // share one media use case.
        mediaUseCaseProvider = DoubleCheck.provider(MediaUseCase_Factory.create(mediaRepositoryProvider = DoubleCheck.provider(MediaRepository_Factory.create(mediaDataSourceProvider = DoubleCheck.provider(MediaDataSource_Factory.create(contextProvider))))));
        // AppStateUtils takes torteFenAppProvider, the InstanceFactory itself, rather than the
        // DoubleCheck contextProvider; both yield the same app object.
        appStateUtilsProvider = DoubleCheck.provider(AppStateUtils_Factory.create(torteFenAppProvider));
        // applicationProvider wraps the same app instance as contextProvider, but in a separate
        // DoubleCheck. It is assigned inline because the assisted tracker on the next line reads
        // the field.
        appScopedTrackerProvider = AppScopedTracker_Factory.create(applicationProvider = DoubleCheck.provider(torteFenAppProvider), stateStoreProvider, dispatcherProvider, remoteConfigProvider);
        // Tracker instances built through this factory are not memoized here; each request
        // produces a new tracker.
        assistedTrackerFactoryProvider = AssistedTrackerFactory_Impl.create(assistedTrackerFactory = AssistedTracker_Factory.create(applicationProvider, dispatcherProvider, remoteConfigProvider));
        // ApplicationTracker and ApiTracker are bare factories: each get() builds a new tracker,
        // one from the application and one from the main API.
        applicationTrackerProvider = ApplicationTracker_Factory.create(applicationProvider);
        apiTrackerProvider = ApiTracker_Factory.create(torteFenApiProvider);
        // The cast local and contextTrackerProvider are the same object; the local is what goes
        // into the EventTracker call below.
        ContextTracker_Factory contextTrackerFactory = (ContextTracker_Factory) (contextTrackerProvider = ContextTracker_Factory.create(contextProvider,
                dispatcherProvider, remoteConfigProvider));
        // EventTracker is the single memoized tracker that combines the app-scoped, assisted,
        // application, API, context and default trackers. Every tracker provider passed in must
        // already be assigned at this point.
        eventTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideEventTrackerFactory.create(trackerModule, appScopedTrackerProvider, assistedTrackerFactoryProvider, applicationTrackerProvider, apiTrackerProvider, contextTrackerFactory, DefaultTracker_Factory.create()));
        // ApiEventLogger is a singleton over the main API; it does not depend on the trackers, so
        // it could sit before them as well as after.
        apiEventLoggerProvider = DoubleCheck.provider(ApiEventLogger_Factory.create(torteFenApiProvider));
        catalogApiProvider = DoubleCheck.provider(ApiModule_ProvideCatalogApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider));
        // The settings API is built from the app and ApiClient only, with no language-range
        // provider.
        settingsApiProvider = DoubleCheck.provider(ApiModule_ProvideSettingsApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider));
        // The upload API is assigned inline so that UploadRepository captures it. The repository
        // also depends on the main API.
        uploadRepositoryProvider = DoubleCheck.provider(UploadRepository_Factory.create(uploadApiProvider = DoubleCheck.provider(ApiModule_ProvideUploadApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider)),
                torteFenApiProvider));
        // UploadClient needs only ApiClient, so it could move anywhere after the ApiClient
        // statement; UploadViewModel is its reader below.
        uploadClientProvider = DoubleCheck.provider(UploadClient_Factory.create(apiClientProvider));
        // The cookie manager is not memoized here. Each get() goes back to the module, and whether
        // that yields a shared object is up to ApiModule.
        cookieManagerProvider = ApiModule_ProvideCookieManagerFactory.create(apiModule);
        // SystemTimeProvider_Factory.create() is passed inline and not kept in a field. The
        // tracker also needs eventTrackerProvider, so this statement must stay below the
        // EventTracker one; AppInitializer captures appDropoutTrackerProvider further down.
        appDropoutTrackerProvider = DoubleCheck.provider(AppDropoutTracker_Factory.create(SystemTimeProvider_Factory.create(), remoteConfigProvider, eventTrackerProvider));
        // The token store is unscoped. SessionRefresher is a singleton, so it keeps the one token
        // store it receives on first creation. It also depends on UserRepository, which must be
        // assigned above.
        sessionRefresherProvider = DoubleCheck.provider(SessionRefresher_Factory.create(tokenStoreProvider = ServiceModule_ProvideTokenStoreFactory.create(serviceModule), userRepositoryProvider));
        // A bare module factory: PushManager captures this provider, and whether each get() yields
        // a new token source is up to ServiceModule.
        pushTokenSourceProvider = ServiceModule_ProvidePushTokenSourceFactory.create(serviceModule);
        // SingleCheck caches the instance without locking. Concurrent first calls may each build
        // one, so this is only suitable for objects where duplicates are harmless. The
        // notification API and repository underneath are singletons either way.
        getNotificationConditionsUseCaseProvider = SingleCheck.provider(GetNotificationConditionsUseCase_Factory.create(notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(notificationApiProvider = DoubleCheck.provider(ApiModule_ProvideNotificationApiFactory.create(apiModule,
                torteFenAppProvider, apiClientProvider))))));
        // The login state is read through the shared SessionManager, so every consumer sees the
        // same session.
        getLoginStateUseCaseProvider = SingleCheck.provider(GetLoginStateUseCase_Factory.create(sessionManagerProvider));
        // This reuses notificationRepositoryProvider, which is assigned inside the previous
        // statement. That is why the two lines cannot be swapped.
        Provider updateNotificationConditionsUseCase = updateNotificationConditionsUseCaseProvider = SingleCheck.provider(UpdateNotificationConditionsUseCase_Factory.create(notificationRepositoryProvider));
        // PushManager takes all three notification use cases plus the push token source. All of
        // them must be assigned before this line.
        pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(pushTokenSourceProvider, dispatcherProvider, getNotificationConditionsUseCaseProvider, getLoginStateUseCaseProvider, updateNotificationConditionsUseCase));
        // The preference store is unscoped and is created from the app on each get().
        PreferenceModule_ProvidePreferenceStoreFactory preferenceStoreFactory = (PreferenceModule_ProvidePreferenceStoreFactory) (preferenceStoreProvider = PreferenceModule_ProvidePreferenceStoreFactory.create(torteFenAppProvider));
        // AppInitializer gathers most of the startup singletons: remote config, cookies, dropout
        // tracking, session refresh, push, ApiClient and preferences. It therefore has to be wired
        // after every one of them.
        appInitializerProvider = DoubleCheck.provider(AppInitializer_Factory.create(dispatcherProvider, applicationProvider, remoteConfigProvider, cookieManagerProvider, appDropoutTrackerProvider, sessionRefresherProvider, pushManagerProvider, apiClientProvider, preferenceStoreFactory));
        // StateObserver is built on the same application and StateStore instances that the
        // trackers and view models capture.
        stateObserverProvider = DoubleCheck.provider(StateObserver_Factory.create(applicationProvider, stateStoreProvider));
        // View model providers are unscoped, so each get() builds a new view model. Keeping one
        // instance per screen is left to whoever requests it. Intro and splash share the same
        // SessionManager and AppInitializer singletons.
        introViewModelProvider = IntroViewModel_Factory.create(sessionManagerProvider, appInitializerProvider);
        // SplashViewModel also takes ApiClient, which IntroViewModel does not; both stay unscoped,
        // so two splash screens get two view models over one AppInitializer.
        splashViewModelProvider = SplashViewModel_Factory.create(sessionManagerProvider, apiClientProvider, appInitializerProvider);
        // LiveWatchHistory is unscoped, so each ShoppableLiveViewModel gets its own history object
        // built from the shared context.
        shoppableLiveViewModelProvider = ShoppableLiveViewModel_Factory.create(liveWatchHistoryProvider = LiveWatchHistory_Factory.create(contextProvider),
                stateStoreProvider);
        // LiveVideoViewModel is unscoped and reads the shared MediaUseCase and StateStore
        // singletons.
        liveVideoViewModelProvider = LiveVideoViewModel_Factory.create(mediaUseCaseProvider, stateStoreProvider);
        // The live chat API is a singleton, but everything built on it on the following lines is
        // unscoped.
        liveChatApiProvider = DoubleCheck.provider(ApiModule_ProvideLiveChatApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider));
        // The Firebase auth and database providers are not memoized here. Each live chat
        // repository asks the module afresh.
        firebaseAuthProvider = FirebaseModule_ProvideFirebaseAuthFactory.create(firebaseModule);
        // The cast local and databaseProvider are one object; the live chat repository on the next
        // statement receives the local.
        FirebaseModule_ProvideDatabaseFactory databaseFactory = (FirebaseModule_ProvideDatabaseFactory) (databaseProvider = FirebaseModule_ProvideDatabaseFactory.create(firebaseModule));
        // Each LiveChatViewModel gets a new use case and a new repository. Chat state held in
        // those objects is therefore not shared between view models.
        liveChatViewModelProvider = LiveChatViewModel_Factory.create(liveChatUseCaseProvider = LiveChatUseCase_Factory.create(liveChatRepositoryProvider = LiveChatRepository_Factory.create(liveChatApiProvider, firebaseAuthProvider, databaseFactory)));
        // The wishlist repository is a singleton. Both wishlist view models, the live shop, the
        // shop product and the profile view models all share it, so wishlist state stays
        // consistent across those screens.
        Provider wishlistRepository = wishlistRepositoryProvider = DoubleCheck.provider(WishlistRepository_Factory.create(wishlistApiProvider = DoubleCheck.provider(ApiModule_ProvideWishlistApiFactory.create(apiModule,
                torteFenAppProvider, apiClientProvider))));
        // The raw local wishlistRepository is the same reference as wishlistRepositoryProvider, so
        // this view model and WishlistViewModel on the next line receive the identical provider
        // object.
        profileWishlistViewModelProvider = ProfileWishlistViewModel_Factory.create(dispatcherProvider, wishlistRepository);
        wishlistViewModelProvider = WishlistViewModel_Factory.create(dispatcherProvider, wishlistRepositoryProvider);
        // The live API and repository are memoized. The live shop and live info view models share
        // one repository.
        liveRepositoryProvider = DoubleCheck.provider(LiveRepository_Factory.create(liveApiProvider = DoubleCheck.provider(ApiModule_ProvideLiveApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider))));
        // ProductRepository is a singleton over the main API; the raw local is passed to
        // LiveShopViewModel and is the same reference as productRepositoryProvider.
        Provider productRepository = productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(torteFenApiProvider));
        // Six providers in order: dispatcher, live repository, product repository, wishlist
        // repository, media use case, state store. All six are assigned earlier in this method.
        liveShopViewModelProvider = LiveShopViewModel_Factory.create(dispatcherProvider, liveRepositoryProvider, productRepository, wishlistRepositoryProvider, mediaUseCaseProvider, stateStoreProvider);
        // The comment API is built from the app alone, without ApiClient. The comment repository
        // is a singleton, and each LiveCommentViewModel also reads remote config.
        liveCommentViewModelProvider = LiveCommentViewModel_Factory.create(commentRepositoryProvider = DoubleCheck.provider(CommentRepository_Factory.create(commentApiProvider = DoubleCheck.provider(ApiModule_ProvideCommentApiFactory.create(apiModule,
                torteFenAppProvider)))), remoteConfigProvider);
        // shopRepositoryProvider is assigned inline here as a DoubleCheck over the main API.
        // initializeFeatureProviders and initBindings pass this same field to many factories, so
        // this method has to run before them for those factories to capture a non-null provider.
        shopProductViewModelProvider = ShopProductViewModel_Factory.create(shopRepositoryProvider = DoubleCheck.provider(ShopRepository_Factory.create(torteFenApiProvider)), wishlistRepositoryProvider);
        // CommentInputViewModel needs only SessionManager and is unscoped.
        commentInputViewModelProvider = CommentInputViewModel_Factory.create(sessionManagerProvider);
        liveInfoViewModelProvider = LiveInfoViewModel_Factory.create(liveRepositoryProvider);
        // The collection repository is memoized and built only from the main API. The view model
        // additionally needs the shared session.
        collectionViewModelProvider = CollectionViewModel_Factory.create(collectionRepositoryProvider = DoubleCheck.provider(CollectionRepository_Factory.create(torteFenApiProvider)), sessionManagerProvider);
        // The hashtag repository depends on the shared SessionManager as well as the main API.
        oldHashtagViewModelProvider = OldHashtagViewModel_Factory.create(hashtagRepositoryProvider = DoubleCheck.provider(HashtagRepository_Factory.create(torteFenApiProvider, sessionManagerProvider)));
        // BrandRepository is assigned inline here and reused later by BrandListViewModel and
        // SearchViewModel. This line must therefore stay above both of them.
        brandSearchViewModelProvider = BrandSearchViewModel_Factory.create(brandRepositoryProvider = DoubleCheck.provider(BrandRepository_Factory.create(brandApiProvider = DoubleCheck.provider(ApiModule_ProvideBrandApiFactory.create(apiModule,
                torteFenAppProvider, apiClientProvider)))), BrandSearchMapper_Factory.create());
        // All three follow use cases below wrap this one repository. Follow and unfollow changes
        // therefore go through a single instance.
        followRepositoryProvider = DoubleCheck.provider(FollowRepository_Factory.create(torteFenApiProvider));
        // The recently-viewed store is unscoped, but RecentGoodsManager is a singleton that keeps
        // the store it received on first use.
        recentGoodsManagerProvider = DoubleCheck.provider(RecentGoodsManager_Factory.create(recentlyViewedStoreProvider = PreferenceModule_ProvideRecentlyViewedStoreFactory.create(torteFenAppProvider)));
        // These use cases use SingleCheck, like the notification ones. A race on first use may
        // build a duplicate, but every copy talks to the same FollowRepository.
        followBrandUseCaseProvider = SingleCheck.provider(FollowBrandUseCase_Factory.create(followRepositoryProvider));
        unfollowBrandUseCaseProvider = SingleCheck.provider(UnfollowBrandUseCase_Factory.create(followRepositoryProvider));
        // The raw local is the same object as checkFollowUseCaseProvider; BrandListViewModel on
        // the next line is the one factory in this method that receives it.
        Provider checkFollowUseCase = checkFollowUseCaseProvider = SingleCheck.provider(CheckFollowUseCase_Factory.create(followRepositoryProvider));
        // Seven providers in positional order: follow repository, session, brand repository,
        // recent goods manager, then the follow, unfollow and check use cases.
        brandListViewModelProvider = BrandListViewModel_Factory.create(followRepositoryProvider, sessionManagerProvider, brandRepositoryProvider, recentGoodsManagerProvider, followBrandUseCaseProvider, unfollowBrandUseCaseProvider, checkFollowUseCase);
        // UpdateStyleUseCase depends on UserRepository, not on UploadRepository. Uploads go
        // through the singleton UploadClient.
        uploadViewModelProvider = UploadViewModel_Factory.create(updateStyleUseCaseProvider = SingleCheck.provider(UpdateStyleUseCase_Factory.create(userRepositoryProvider)),
                uploadClientProvider, mediaUseCaseProvider, eventTrackerProvider);
        // KeywordRepository is a singleton over the main API and must be assigned before
        // SearchViewModel below captures keywordRepositoryProvider.
        keywordRepositoryProvider = DoubleCheck.provider(KeywordRepository_Factory.create(torteFenApiProvider));
        // The search API and repository are memoized. Keyword and brand repositories come from the
        // singletons assigned above.
        Provider searchRepository = searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(searchApiProvider = DoubleCheck.provider(ApiModule_ProvideSearchApiFactory.create(apiModule,
                torteFenAppProvider, apiClientProvider))));
        // SearchViewModel reads eight providers, all of which are assigned earlier in this method.
        // Moving this line up would capture null fields.
        searchViewModelProvider = SearchViewModel_Factory.create(dispatcherProvider, sessionManagerProvider, keywordRepositoryProvider, brandRepositoryProvider, searchRepository, apiClientProvider, stateStoreProvider, remoteConfigProvider);
        // Notification settings go through the singleton PushManager, so changes made here reach
        // the same instance that AppInitializer received.
        notificationSettingViewModelProvider = NotificationSettingViewModel_Factory.create(dispatcherProvider, pushManagerProvider);
        // The profile view model reuses the shared session, wishlist and user repositories. It
        // does not create any repository of its own.
        profileViewModelProvider = ProfileViewModel_Factory.create(dispatcherProvider, sessionManagerProvider, wishlistRepositoryProvider, userRepositoryProvider);
    }
    /**
     * Bare factory over ApiServiceManager; the sign-in view model takes it third, after Google and
     * Twitter.
     */
    private Provider<com.tortefen.android.feature.intro.signin.factory.FacebookSignIn> facebookSignInProvider;
    /**
     * Wildcard-typed holder for BrowseViewModelFactory_Impl's result, assigned in
     * initializeFeatureProviders; the plain factory sits in browseViewModelFactory.
     */
    private Provider<?> browseViewModelFactoryProvider;
    /**
     * Bare factory, the last of the four sign-in providers passed to SignInViewModel_Factory.
     */
    private Provider<com.tortefen.android.feature.intro.signin.factory.AppleSignIn> appleSignInProvider;
    /**
     * Its type matches dispatcherProvider's, but the two fields hold different providers: this one
     * is the FirstDispatcherProvider made in initializeFeatureProviders, which
     * BrowseGoodsViewModel_Factory takes first.
     */
    private Provider<kotlinx.coroutines.k0> firstDispatcherProvider;
    /**
     * Read as the fifth and last argument to ReviewEditorViewModel_Factory; it is not assigned in
     * initializeFeatureProviders.
     */
    private Provider<app.core.media.ImageUploader> imageUploaderProvider;
    /**
     * DoubleCheck assigned inline while building GoodsRepository, from apiModule, appProvider and
     * appPreferencesProvider.
     */
    private Provider<app.core.network.api.GoodsApi> goodsApiProvider;
    /**
     * Wildcard-typed holder for SignInViewModelFactory_Impl's result; the plain factory is kept in
     * signInViewModelFactory.
     */
    private Provider<?> signInViewModelFactoryProvider;
    /**
     * DoubleCheck from initializeFeatureProviders. BrowseGoodsViewModel reads it there, and
     * initBindings passes it to the coupon download, goods-bundle and goods-detail use cases, so
     * initializeFeatureProviders must run first for those to capture it.
     */
    private Provider<com.tortefen.android.repository.GoodsRepository> goodsRepositoryProvider;
    /**
     * SingleCheck over the collection repository; first argument to
     * CollectionSelectViewModel_Factory.
     */
    private Provider<com.tortefen.android.domain.usecase.collection.GetCollectionsUseCase> getCollectionsUseCaseProvider;
    /**
     * DoubleCheck assigned at the innermost point of the GoodsManager statement;
     * ShopGoodsRepository is its reader.
     */
    private Provider<app.core.remote.shop.api.ShopApi> shopApiProvider;
    /**
     * SingleCheck over the collection repository; second argument to
     * CollectionSelectViewModel_Factory.
     */
    private Provider<com.tortefen.android.domain.usecase.collection.AddToCollectionUseCase> addToCollectionUseCaseProvider;
    /**
     * Bare factory over the shop API, so each get() yields a new ShopGoodsRepository, while
     * GoodsManager built around it is cached by SingleCheck.
     */
    private Provider<com.tortefen.android.repository.ShopGoodsRepository> shopGoodsRepositoryProvider;
    /**
     * SingleCheck over ApiServiceManager; third argument to CollectionSelectViewModel_Factory.
     */
    private Provider<com.tortefen.android.feature.style.factory.GetMyStylesUseCase> getMyStylesUseCaseProvider;
    /**
     * SingleCheck pairing the shop goods repository with shopRepositoryProvider;
     * BrowseGoodsViewModel_Factory takes it last.
     */
    private Provider<com.tortefen.android.manager.goods.GoodsManager> goodsManagerProvider;
    private Provider<?> collectionSelectViewModelFactoryProvider;
    /**
     * Read as the fourth argument to ReviewEditorViewModel_Factory without being assigned in
     * initializeFeatureProviders.
     */
    private Provider<com.tortefen.android.feature.upload.UploadManager> uploadManagerProvider;
    private Provider<?> browseGoodsViewModelFactoryProvider;
    /**
     * SingleCheck over the user repository, set inside the CreateCollectionViewModel statement.
     */
    private Provider<com.tortefen.android.domain.usecase.collection.CreateCollectionUseCase> createCollectionUseCaseProvider;
    /**
     * Holds the plain SharedUploadViewModel_Factory; sharedUploadViewModelFactoryProvider holds
     * the _Impl wrapper made from it.
     */
    private com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModel_Factory sharedUploadViewModelFactory;
    private com.tortefen.android.feature.collection.create.CreateCollectionViewModel_Factory createCollectionViewModelFactory;
    private Provider<?> sharedUploadViewModelFactoryProvider;
    private Provider<?> createCollectionViewModelFactoryProvider;
    /**
     * Bare factory over featureRepositoryProvider, set inside the feature-flag statement.
     */
    private Provider<com.tortefen.android.feature.setting.featureflag.FeatureFlagLoader> featureFlagLoaderProvider;
    /**
     * Read as the first argument to BrowseViewModel_Factory.
     */
    private Provider<com.tortefen.android.cart.CartManager> cartManagerProvider;
    private Provider<?> reviewListViewModelFactoryProvider;
    private Provider<?> featureFlagViewModelFactoryProvider;
    private Provider<?> stylingReviewViewModelFactoryProvider;
    /**
     * Read by GetGoodsFilterInfoBrand, GoodsTypeFetcher and GoodsTypeBrandFilter in
     * initializeFeatureProviders; that method does not assign it.
     */
    private Provider<com.tortefen.android.repository.FilterRepository> filterRepositoryProvider;
    private Provider<?> writtenReviewViewModelFactoryProvider;
    private Provider<?> possibleReviewViewModelFactoryProvider;
    /**
     * Bare factory over styleRepositoryProvider; GetQuestionFeedUseCase on the following statement
     * captures it.
     */
    private Provider<com.tortefen.android.feature.style.factory.GetStyleUseCase> getStyleUseCaseProvider;
    /**
     * DoubleCheck with the language-range getter, assigned just before the review editor
     * repository that reads it.
     */
    private Provider<app.core.remote.shop.api.ReviewApi> reviewApiProvider;
    private Provider<com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase> getQuestionFeedUseCaseProvider;
    /**
     * DoubleCheck over the main API and the review API.
     */
    private Provider<com.tortefen.android.repository.ReviewEditorRepository> reviewEditorRepositoryProvider;
    /**
     * Bare factory over coroutineDispatcherProvider and the question-feed use case; the view-model
     * map stores it for QnaFeedPresenter.
     */
    private Provider<com.tortefen.android.feature.feed.qna.QnaFeedPresenter> qnaFeedPresenterProvider;
    /**
     * Bare factory over the hashtag and user repositories; it is paired with
     * TrendingHashtagViewModel at the end of the 24-entry chain.
     */
    private Provider<com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel> trendingHashtagViewModelProvider;
    private Provider<?> reviewEditorViewModelFactoryProvider;
    /**
     * Set inside the MapViewModelFactory statement to the map provider built from 24 class and
     * provider pairs.
     */
    private Provider<Map<Class<? extends com.tortefen.android.feature.shared.BaseViewModel<?, ? extends com.tortefen.android.feature.shared.ViewState>>, Provider<com.tortefen.android.feature.shared.BaseViewModel<?, ?>>>> viewModelMapProvider;
    /**
     * Read into the view-model map for OnboardingViewModel without being assigned in
     * initializeFeatureProviders.
     */
    private Provider<com.tortefen.android.feature.intro.OnboardingViewModel> onboardingViewModelProvider;
    /**
     * DoubleCheck over the view-model map, so one MapViewModelFactory serves every reader.
     */
    private Provider<com.tortefen.android.feature.shared.MapViewModelFactory> mapViewModelFactoryProvider;
    private Provider<?> reviewGuideViewModelFactoryProvider;
    /**
     * SingleCheck over shopRepositoryProvider; the ranking factory takes it first.
     */
    private Provider<com.tortefen.android.domain.usecase.GetRankingCategoriesUseCase> getRankingCategoriesUseCaseProvider;
    /**
     * Read into the view-model map for ShoppableLiveHomeViewModel; not assigned in
     * initializeFeatureProviders.
     */
    private Provider<com.tortefen.android.feature.shoppablelive.ShoppableLiveHomeViewModel> shoppableLiveHomeViewModelProvider;
    /**
     * SingleCheck assigned in the middle of the video bucket loader statement; both the bucket
     * loader and VideoUploadPresenter_Factory read it.
     */
    private Provider<com.tortefen.android.feature.upload.video.VideoMediaStore> videoMediaStoreProvider;
    private Provider<com.tortefen.android.domain.usecase.ranking.GetRankingGoodsUseCase> getRankingGoodsUseCaseProvider;
    private Provider<com.tortefen.android.domain.usecase.ranking.GetRankingBrandsUseCase> getRankingBrandsUseCaseProvider;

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
        // TrendingHashtagViewModel reuses the hashtag and user repositories that
        // initializeAppProviders built, so it and OldHashtagViewModel work on one
        // HashtagRepository.
        trendingHashtagViewModelProvider = com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel_Factory.create(hashtagRepositoryProvider, userRepositoryProvider);
        // Each map entry stores the provider field's value at the moment of this call, not the
        // field itself. So every provider named below must already be assigned. That is why the
        // QnA and trending-hashtag providers are built just above. The 24 matches the number of
        // entries chained below. The finished map is stored in viewModelMapProvider before being
        // passed to MapViewModelFactory_Factory.
        mapViewModelFactoryProvider = DoubleCheck.provider(com.tortefen.android.feature.shared.MapViewModelFactory_Factory.create(viewModelMapProvider = dagger.internal.MapProviderFactory.builder(24)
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
        videoBucketLoaderProvider = SingleCheck.provider(com.tortefen.android.feature.upload.video.VideoBucketLoader_Factory.create(videoMediaStoreProvider = SingleCheck.provider(com.tortefen.android.feature.upload.video.VideoMediaStore_Factory.create(contentResolverProvider = SingleCheck.provider(com.tortefen.android.di.component.ContentResolverModule_ProvideContentResolverFactory.create(appProvider))))));
        // This reuses the videoMediaStoreProvider field built above instead of creating a second
        // VideoMediaStore_Factory. As a result, the presenter and the bucket loader draw from one
        // wrapped provider. The plain presenter factory is kept in its own field, and the _Impl
        // wrapper goes into the Provider field.
        videoUploadPresenterFactoryProvider = com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory_Impl.create(videoUploadPresenterFactory = com.tortefen.android.feature.upload.video.VideoUploadPresenter_Factory.create(videoMediaStoreProvider,
                videoBucketLoaderProvider));
        // Three fields are set in one statement, innermost first: the SingleCheck brand filter
        // info use case, then the presenter factory holding it, then the _Impl wrapper in
        // brandFilterPresenterFactoryProvider. filterRepositoryProvider is read, not assigned,
        // here.
        brandFilterPresenterFactoryProvider = com.tortefen.android.feature.filter.brand.BrandFilterPresenterFactory_Impl.create(brandFilterPresenterFactory = com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory.create(getGoodsFilterInfoBrandProvider = SingleCheck.provider(com.tortefen.android.feature.filter.brand.GetGoodsFilterInfoBrand_Factory.create(filterRepositoryProvider))));
        // GoodsTypeFetcher and GoodsTypeBrandFilter are bare factories over the same filter
        // repository, so each view model made from the factory below gets fresh instances of both.
        goodsTypeFetcherProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher_Factory.create(filterRepositoryProvider);
        goodsTypeBrandFilterProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeBrandFilter_Factory.create(filterRepositoryProvider);
        // The plain _Factory goes into goodsTypeViewModelFactory and its _Impl wrapper into
        // goodsTypeViewModelFactoryProvider; both the fetcher and the brand filter from the two
        // statements above must already be set.
        goodsTypeViewModelFactoryProvider = com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModelFactory_Impl.create(goodsTypeViewModelFactory = com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModel_Factory.create(goodsTypeFetcherProvider,
                goodsTypeBrandFilterProvider));
        // The new-feed repository and page repository are separate SingleCheck providers over the
        // same ApiServiceManager, so each caches its own instance.
        newFeedRepositoryProvider = SingleCheck.provider(com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository_Factory.create(apiServiceManagerProvider));
        newFeedPageRepositoryProvider = SingleCheck.provider(com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository_Factory.create(apiServiceManagerProvider));
        // The delete, like and unlike use-case providers are shared. The new-feed view model uses
        // all three, the beauty view model uses the delete one, and the dailylook view model uses
        // all three. They therefore have to be assigned before any of those factories is created.
        deleteStyleUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.style.factory.DeleteStyleUseCase_Factory.create(userRepositoryProvider));
        likeStyleUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.style.factory.LikeStyleUseCase_Factory.create(userRepositoryProvider));
        // Like and unlike are built from userRepositoryProvider as well, so they act on the same
        // repository as the delete use case above.
        unlikeStyleUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.style.factory.UnlikeStyleUseCase_Factory.create(userRepositoryProvider));
        // Five providers by position: the two new-feed repositories, then delete, like and unlike.
        // The plain factory stays in newFeedViewModelFactory and the _Impl wrapper in
        // newFeedViewModelFactoryProvider.
        newFeedViewModelFactoryProvider = com.tortefen.android.feature.feed.newfeed.NewFeedViewModelFactory_Impl.create(newFeedViewModelFactory = com.tortefen.android.feature.feed.newfeed.NewFeedViewModel_Factory.create(newFeedRepositoryProvider,
                newFeedPageRepositoryProvider, deleteStyleUseCaseProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider));
        // Bare factory, so every get() yields a new BeautyRepository; the content loader on the
        // next statement captures this provider, not an instance.
        beautyRepositoryProvider = com.tortefen.android.feature.feed.beauty.data.BeautyRepository_Factory.create(apiServiceManagerProvider);
        // beautyContentLoaderProvider is assigned inline here because it feeds both
        // BeautyFeedLoader and, further down, BeautyFeedViewModel. beautyRepositoryProvider from
        // the line above must already be set.
        beautyFeedLoaderProvider = com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader_Factory.create(beautyContentLoaderProvider = com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader_Factory.create(apiServiceManagerProvider,
                beautyRepositoryProvider));
        // The inner assignment builds homeContentApiProvider first. communityRepositoryProvider is
        // then consumed by both the beauty and the dailylook view-model factories, so it must come
        // before both.
        communityRepositoryProvider = DoubleCheck.provider(com.tortefen.android.repository.CommunityRepository_Factory.create(homeContentApiProvider = DoubleCheck.provider(com.tortefen.android.di.component.ApiModule_ProvideHomeContentApiFactory.create(apiModule,
                appProvider, appPreferencesProvider))));
        // BeautyFeedViewModel gets the loader and content loader from the statements above, the
        // shared delete use case, shopRepositoryProvider, remoteConfigManagerProvider and the
        // community repository; shopRepositoryProvider comes from initializeAppProviders.
        beautyFeedViewModelFactoryProvider = com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory_Impl.create(beautyFeedViewModelFactory = com.tortefen.android.feature.feed.beauty.BeautyFeedViewModel_Factory.create(beautyFeedLoaderProvider,
                beautyContentLoaderProvider, deleteStyleUseCaseProvider, shopRepositoryProvider, remoteConfigManagerProvider, communityRepositoryProvider));
        // BrowseViewModel needs cartManagerProvider and shopRepositoryProvider only; neither is
        // assigned in this method, so both go in with their values on entry.
        browseViewModelFactoryProvider = com.tortefen.android.feature.browse.BrowseViewModelFactory_Impl.create(browseViewModelFactory = com.tortefen.android.feature.browse.BrowseViewModel_Factory.create(cartManagerProvider, shopRepositoryProvider));
        // This wraps the dispatcherProvider argument into a provider field. BrowseGoodsViewModel
        // reads it below, so it must be set first.
        firstDispatcherProvider = new FirstDispatcherProvider(dispatcherProvider);
        // goodsApiProvider is built inline from apiModule, appProvider and appPreferencesProvider,
        // then handed to the goods repository.
        goodsRepositoryProvider = DoubleCheck.provider(com.tortefen.android.repository.GoodsRepository_Factory.create(goodsApiProvider = DoubleCheck.provider(com.tortefen.android.di.component.ApiModule_ProvideGoodsApiFactory.create(apiModule, appProvider, appPreferencesProvider))));
        // The innermost assignment builds shopApiProvider. Unlike the goods, home-content and chat
        // APIs, it also takes languageRangeGetterProvider. shopGoodsRepositoryProvider comes next
        // and is paired with shopRepositoryProvider to build the goods manager.
        goodsManagerProvider = SingleCheck.provider(com.tortefen.android.manager.goods.GoodsManager_Factory.create(shopGoodsRepositoryProvider = com.tortefen.android.repository.ShopGoodsRepository_Factory.create(shopApiProvider = DoubleCheck.provider(com.tortefen.android.di.component.ApiModule_ProvideShopApiFactory.create(apiModule,
                appProvider, appPreferencesProvider, languageRangeGetterProvider))), shopRepositoryProvider));
        // This depends on goodsRepositoryProvider and goodsManagerProvider from the two lines
        // above, as well as firstDispatcherProvider, so it cannot move above them.
        browseGoodsViewModelFactoryProvider = com.tortefen.android.feature.browse.goods.BrowseGoodsViewModelFactory_Impl.create(browseGoodsViewModelFactory = com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel_Factory.create(firstDispatcherProvider,
                shopRepositoryProvider, goodsRepositoryProvider, goodsManagerProvider));
        // The shared-upload, review-list, written-review and possible-review view models all read
        // the same reviewRepositoryProvider. That field must be assigned before this line.
        sharedUploadViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModelFactory_Impl.create(sharedUploadViewModelFactory = com.tortefen.android.feature.upload.mvrx.shared.SharedUploadViewModel_Factory.create(reviewRepositoryProvider));
        // The review list, written review and possible review view models each get their own
        // factory around the same reviewRepositoryProvider value.
        reviewListViewModelFactoryProvider = com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModelFactory_Impl.create(reviewListViewModelFactory = com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel_Factory.create(reviewRepositoryProvider));
        // The styling-review view model is the only review screen here that takes
        // apiServiceManagerProvider instead of reviewRepositoryProvider.
        stylingReviewViewModelFactoryProvider = com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModelFactory_Impl.create(stylingReviewViewModelFactory = com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModel_Factory.create(apiServiceManagerProvider));
        writtenReviewViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModelFactory_Impl.create(writtenReviewViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModel_Factory.create(reviewRepositoryProvider));
        possibleReviewViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModelFactory_Impl.create(possibleReviewViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.mylist.possible.PossibleReviewViewModel_Factory.create(reviewRepositoryProvider));
        // The review API is built with languageRangeGetterProvider, like the shop API. It must
        // exist before the review editor repository on the next line.
        reviewApiProvider = DoubleCheck.provider(com.tortefen.android.di.component.ApiModule_ProvideReviewApiFactory.create(apiModule, appProvider, appPreferencesProvider, languageRangeGetterProvider));
        // The editor repository combines the main API from initializeAppProviders with the review
        // API from the previous statement; both are DoubleCheck, so one API object of each kind
        // backs every editor repository.
        reviewEditorRepositoryProvider = DoubleCheck.provider(com.tortefen.android.repository.ReviewEditorRepository_Factory.create(torteFenApiProvider, reviewApiProvider));
        // The editor view model combines the user and review repositories, the editor repository
        // from the line above, the upload manager and the image uploader. uploadManagerProvider
        // and imageUploaderProvider must already be set.
        reviewEditorViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModelFactory_Impl.create(reviewEditorViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel_Factory.create(userRepositoryProvider,
                reviewRepositoryProvider, reviewEditorRepositoryProvider, uploadManagerProvider, imageUploaderProvider));
        // The guide view model reads only remoteConfigManagerProvider, so its position among these
        // statements does not affect the others.
        reviewGuideViewModelFactoryProvider = com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModelFactory_Impl.create(reviewGuideViewModelFactory = com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewGuideViewModel_Factory.create(remoteConfigManagerProvider));
        // The three ranking use cases all wrap shopRepositoryProvider. They have to be assigned
        // before the ranking view-model factory that takes them.
        getRankingCategoriesUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.GetRankingCategoriesUseCase_Factory.create(shopRepositoryProvider));
        getRankingGoodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.ranking.GetRankingGoodsUseCase_Factory.create(shopRepositoryProvider));
        getRankingBrandsUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.ranking.GetRankingBrandsUseCase_Factory.create(shopRepositoryProvider));
        // The three ranking use cases go in as categories, goods, brands; the plain factory stays
        // in rankingViewModelFactory and the _Impl wrapper in rankingViewModelFactoryProvider.
        rankingViewModelFactoryProvider = com.tortefen.android.feature.ranking.RankingViewModelFactory_Impl.create(rankingViewModelFactory = com.tortefen.android.feature.ranking.RankingViewModel_Factory.create(getRankingCategoriesUseCaseProvider, getRankingGoodsUseCaseProvider, getRankingBrandsUseCaseProvider));
        // One GetDailyLookWithReaction provider is shared by both the dailylook repository and the
        // feed loader, so it is built first.
        getDailyLookWithReactionProvider = SingleCheck.provider(com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction_Factory.create(apiServiceManagerProvider));
        // The repository and the feed loader receive the same cached GetDailyLookWithReaction
        // provider, so both reach one instance once it is first created.
        dailyLookRepositoryProvider = SingleCheck.provider(com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository_Factory.create(apiServiceManagerProvider, getDailyLookWithReactionProvider));
        dailyLookFeedLoaderProvider = SingleCheck.provider(com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader_Factory.create(getDailyLookWithReactionProvider));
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
        // The next-page loader and the search read the contents repository provider, a bare
        // factory, so each get() on it builds a new repository.
        secondhandNextPageLoaderProvider = com.tortefen.android.feature.feed.secondhand.loader.SecondhandNextPageLoader_Factory.create(secondhandContentsRepositoryProvider);
        secondhandSearchProvider = com.tortefen.android.feature.feed.secondhand.loader.SecondhandSearch_Factory.create(secondhandContentsRepositoryProvider);
        // Four providers by position: feeds loader, next-page loader, search and the phone check.
        secondhandViewModelFactoryProvider = com.tortefen.android.feature.feed.secondhand.SecondhandViewModelFactory_Impl.create(secondhandViewModelFactory = com.tortefen.android.feature.feed.secondhand.SecondhandViewModel_Factory.create(secondhandFeedsLoaderProvider,
                secondhandNextPageLoaderProvider, secondhandSearchProvider, checkVerifiedPhoneNumberProvider));
        // The "all" and plain featured-contents use cases both read apiServiceManagerProvider. The
        // featured view model also needs userStoreProvider to be set.
        getFeaturedContentsAllUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase_Factory.create(apiServiceManagerProvider));
        // Both featured-contents use cases are SingleCheck providers over one ApiServiceManager,
        // each caching its own instance.
        getFeaturedContentsUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase_Factory.create(apiServiceManagerProvider));
        // Takes userStoreProvider first; it is read, not assigned, in this method.
        featuredViewModelFactoryProvider = com.tortefen.android.feature.feed.hot.featured.FeaturedViewModelFactory_Impl.create(featuredViewModelFactory = com.tortefen.android.feature.feed.hot.featured.FeaturedViewModel_Factory.create(userStoreProvider,
                getFeaturedContentsAllUseCaseProvider, getFeaturedContentsUseCaseProvider));
        // UserViewModel pairs the user store with the shared user repository; both must be set
        // before this method.
        userViewModelFactoryProvider = com.tortefen.android.domain.viewmodel.UserViewModelFactory_Impl.create(userViewModelFactory = com.tortefen.android.domain.viewmodel.UserViewModel_Factory.create(userStoreProvider, userRepositoryProvider));
        // Of the four sign-in providers, only the Google one is wrapped by SingleCheck.provider. The other
        // three are the bare factories.
        googleSignInProvider = SingleCheck.provider(com.tortefen.android.feature.intro.signin.factory.GoogleSignIn_Factory.create(apiServiceManagerProvider));
        // Bare factory: every get() yields a new TwitterSignIn, unlike the cached Google provider
        // above.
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
        getCollectionsUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.collection.GetCollectionsUseCase_Factory.create(collectionRepositoryProvider));
        // Add-to-collection uses the same collectionRepositoryProvider as the get use case, both
        // taken from the value initializeAppProviders assigned.
        addToCollectionUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.collection.AddToCollectionUseCase_Factory.create(collectionRepositoryProvider));
        getMyStylesUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.style.factory.GetMyStylesUseCase_Factory.create(apiServiceManagerProvider));
        // Three use cases go in as get, add, my-styles; the plain factory stays in
        // collectionSelectViewModelFactory.
        collectionSelectViewModelFactoryProvider = com.tortefen.android.feature.collection.select.CollectionSelectViewModelFactory_Impl.create(collectionSelectViewModelFactory = com.tortefen.android.feature.collection.select.CollectionSelectViewModel_Factory.create(getCollectionsUseCaseProvider,
                addToCollectionUseCaseProvider, getMyStylesUseCaseProvider));
        // The create-collection use case is built from userRepositoryProvider rather than from
        // collectionRepositoryProvider.
        createCollectionViewModelFactoryProvider = com.tortefen.android.feature.collection.create.CreateCollectionViewModelFactory_Impl.create(createCollectionViewModelFactory = com.tortefen.android.feature.collection.create.CreateCollectionViewModel_Factory.create(createCollectionUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.usecase.collection.CreateCollectionUseCase_Factory.create(userRepositoryProvider))));
        // featureFlagLoaderProvider is assigned inline from featureRepositoryProvider. The same
        // repository provider is also passed directly, next to featureCheckerProvider.
        featureFlagViewModelFactoryProvider = com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModelFactory_Impl.create(featureFlagViewModelFactory = com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel_Factory.create(featureFlagLoaderProvider = com.tortefen.android.feature.setting.featureflag.FeatureFlagLoader_Factory.create(featureRepositoryProvider),
                featureCheckerProvider, featureRepositoryProvider));
        // This is the last step. No factory earlier in this method reads chatApiProvider, so
        // moving it does not change any dependency shown here.
        chatApiProvider = DoubleCheck.provider(com.tortefen.android.di.component.ApiModule_ProvideChatApiFactory.create(apiModule, appProvider, appPreferencesProvider));
    }

    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> nextHotFeedsStylesProvider;

    private Provider<com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailSummaryUseCase> goodsDetailSummaryProvider;

    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> feedBannersProvider;

    private Provider<com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase> goodsDetailVideosProvider;

    private Provider<com.tortefen.android.feature.style.usecase.StyleSearchUseCase> styleSearchProvider;

    private Provider<com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase> restockNotificationsProvider;

    private Provider<base.core.option.OptionRepository> optionRepositoryProvider;

    private Provider<?> hotFeedViewModelProvider;

    private Provider<?> goodsDetailViewModelProvider;

    private Provider<com.tortefen.android.feature.follows.FollowedBrandsUseCase> followedBrandsProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingUsersUseCase> followingUsersProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingHashtagsUseCase> followingHashtagsProvider;

    private Provider<com.tortefen.android.feature.follows.FollowBrandUseCase> followBrandProvider;

    private Provider<com.tortefen.common.image.ImageFileLoader> imageFileLoaderProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingShopsUseCase> followingShopsProvider;

    private Provider<com.tortefen.android.feature.follows.UnfollowBrandUseCase> unfollowBrandProvider;

    private Provider<com.tortefen.android.feature.follows.FollowsSummaryUseCase> followsSummaryProvider;

    private Provider<com.tortefen.android.sharer.facebook.FacebookHelper> facebookHelperProvider;

    private Provider<?> followsViewModelProvider;

    private Provider<?> shareViewModelProvider;

    private Provider<com.tortefen.android.feature.feed.FeedInteractor> feedInteractorProvider;

    private Provider<com.tortefen.android.repository.FeedsRepository> feedsRepositoryProvider;

    private Provider<com.tortefen.android.feature.feed.BrandFollowLoader> brandFollowLoaderProvider;

    private Provider<com.tortefen.chat.dm.network.DmNetworkClient> chatNetworkProvider;

    private Provider<com.tortefen.android.feature.follows.FollowUserUseCase> followUserProvider;

    private Provider<com.tortefen.android.feature.follows.UnfollowUserUseCase> unfollowUserProvider;

    private Provider<directmessage.DirectMessenger> directMessengerProvider;

    private Provider<?> feedViewModelProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmThreadsUseCase> dmThreadsProvider;

    private Provider<com.tortefen.android.feature.feed.oldhashtag.OldHashtagLoader> oldHashtagLoaderProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmMessagesUseCase> dmMessagesProvider;

    private Provider<com.tortefen.common.auth.AuthPreferenceRepository> authPreferenceRepositoryProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmMessageInputUseCase> dmMessageInputProvider;

    private Provider<com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCase> hashtagUnfollowProvider;

    private com.tortefen.android.feature.dm.DmViewModelFactory dmViewModelFactory;

    private Provider<?> dmViewModelProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmParticipantsUseCase> dmParticipantsProvider;

    private Provider<com.tortefen.android.feature.feed.following.di.FollowingFeedLoader> followingFeedLoaderProvider;

    private com.tortefen.android.feature.dm.DmDetailViewModelFactory dmDetailViewModelFactory;

    private Provider<com.tortefen.android.feature.feed.following.loader.FollowingNextFeedLoader> followingNextFeedLoaderProvider;

    private Provider<?> dmDetailViewModelProvider;

    private com.tortefen.android.feature.feed.following.FollowingViewModelFactory followingViewModelFactory;

    private Provider<com.tortefen.android.article.remote.ArticleCommentsLoader> articleCommentsLoaderProvider;

    private Provider<?> followingViewModelProvider;

    private Provider<com.tortefen.android.article.remote.NextCommentsLoader> nextCommentsLoaderProvider;

    private Provider<com.tortefen.android.feature.filter.price.GoodsFilterPriceLoader> priceLoaderProvider;

    private Provider<com.tortefen.android.repository2.ArticleCommentLoader> articleCommentLoaderProvider;

    private Provider<com.tortefen.android.feature.filter.price.PricePresenter> pricePresenterProvider;

    private Provider<?> priceFilterViewModelProvider;

    /**
     * Each create call receives the provider fields as they stand when its line runs, so changing
     * the field afterwards does not reach that factory. A field must therefore be assigned above
     * the first line that passes it on. Fields read here but not assigned here are passed with
     * whatever value they hold on entry.
     */
    private void initBindings(ApiModule apiModule, AnalyticsModule analyticsModule,
            FirebaseModule firebaseModule, RecaptchaModule recaptchaModule,
            ServiceModule serviceModule, com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers,
            TorteFenApp torteFenApp) {
        // The assignment inside the call keeps the raw DirectChannel_Factory in
        // directChannelFactory, while the field on the left gets the DirectChannel.Factory made
        // from it. This line must stay above the next one, because DirectMessengerFactory takes
        // directChannelFactoryProvider as an argument.
        directChannelFactoryProvider = DirectChannel_Factory_Impl.create(directChannelFactory = DirectChannel_Factory.create(chatNetworkProvider, firebaseDatabaseProvider));
        // directMessengerProvider is assigned inside this call and then reused by the next four
        // lines. The threads, messages, input and participants use cases all get this same wrapped
        // provider object. Replacing it here changes what every DM use case is built on.
        dmThreadsProvider = com.tortefen.android.feature.dm.usecase.DmThreadsUseCaseFactory.create(directMessengerProvider = DoubleCheck.provider(base.core.chat.messenger.DirectMessengerFactory.create(chatNetworkProvider, firebaseAuthProvider, firebaseDatabaseProvider, directChannelFactoryProvider)));
        // The messages use case is built on the same DoubleCheck messenger as the threads one, so
        // both read one DirectMessenger.
        dmMessagesProvider = com.tortefen.android.feature.dm.usecase.DmMessagesUseCaseFactory.create(directMessengerProvider);
        dmMessageInputProvider = com.tortefen.android.feature.dm.usecase.DmMessageInputUseCaseFactory.create(directMessengerProvider);
        // This follows the pattern used for each ViewModel below. The chained assignment keeps the
        // ViewModel factory in its own field, and the Impl built from it becomes the Provider<?>
        // field that is handed out.
        dmViewModelProvider = com.tortefen.android.feature.dm.DmViewModelFactoryImpl.create(dmViewModelFactory = com.tortefen.android.feature.dm.DmViewModelFactory.create(dmThreadsProvider, dmMessagesProvider, dmMessageInputProvider, com.tortefen.android.feature.dm.factory.DmFilterFactory.create()));
        // dmParticipantsProvider is created inline here. The dmThreadsProvider and
        // dmMessagesProvider passed in are the same objects given to the list screen on the line
        // above, so both screens share them.
        dmDetailViewModelProvider = com.tortefen.android.feature.dm.DmDetailViewModelFactoryImpl.create(dmDetailViewModelFactory = com.tortefen.android.feature.dm.DmDetailViewModelFactory.create(dmParticipantsProvider = com.tortefen.android.feature.dm.usecase.DmParticipantsUseCaseFactory.create(directMessengerProvider), dmThreadsProvider, dmMessagesProvider, com.tortefen.android.feature.dm.factory.DmSessionFactory.create(), com.tortefen.android.feature.dm.factory.DmDetailStateFactory.create(), com.tortefen.android.feature.dm.factory.DmOptionsFactory.create(), com.tortefen.android.feature.dm.factory.DmMenuFactory.create(), com.tortefen.android.feature.dm.factory.DmNotificationFactory.create()));
        // The four comment loaders each take only accountInfoProvider. They have to be assigned
        // before line 3567, which passes all four in positional order.
        articleCommentsLoaderProvider = com.tortefen.android.domain.article.comment.remote.ArticleCommentsLoaderFactory.create(accountInfoProvider);
        // Each comment loader factory takes accountInfoProvider and is not wrapped, so every get()
        // yields a fresh loader.
        nextCommentsLoaderProvider = com.tortefen.android.domain.article.comment.remote.NextCommentsLoaderFactory.create(accountInfoProvider);
        articleCommentLoaderProvider = com.tortefen.android.usecase.ArticleCommentLoaderFactory.create(accountInfoProvider);
        commentReplyLoaderProvider = com.tortefen.android.usecase.CommentReplyLoaderFactory.create(accountInfoProvider);
        // The argument order follows the order of the create parameters. Swapping two loaders of a
        // compatible type would still compile but would hand each loader to the wrong role.
        articleCommentsViewModelProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModelFactoryImpl.create(articleCommentsViewModelFactory = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModelFactory.create(articleCommentsLoaderProvider, nextCommentsLoaderProvider, articleCommentLoaderProvider, commentReplyLoaderProvider));
        // The article loader, comment creator and comment updater are bare factories over
        // accountInfoProvider and feed the comment tabs view model below.
        articleLoaderProvider = com.tortefen.android.domain.article.comment.remote.ArticleLoaderFactory.create(accountInfoProvider);
        commentCreatorProvider = com.tortefen.android.domain.article.comment.remote.CommentCreatorFactory.create(accountInfoProvider);
        commentUpdaterProvider = com.tortefen.android.domain.article.comment.remote.CommentUpdaterFactory.create(accountInfoProvider);
        // Three providers go in as loader, creator, updater; the plain factory stays in
        // articleCommentTabsViewModelFactory and the _Impl in articleCommentTabsViewModelProvider.
        articleCommentTabsViewModelProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsViewModelFactoryImpl.create(articleCommentTabsViewModelFactory = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsViewModelFactory.create(articleLoaderProvider, commentCreatorProvider, commentUpdaterProvider));
        // The live coupon repository is built from shoppableLiveRepositoryProvider, which this
        // method reads but does not assign.
        liveCouponRepositoryProvider = com.tortefen.android.feature.shoppablelive.coupon.LiveCouponRepositoryFactory.create(shoppableLiveRepositoryProvider);
        // This factory feeds the coupons view model and is separate from downloadCouponUseCase(),
        // which builds its use case from appConfigProvider2 instead of goodsRepositoryProvider.
        downloadCouponUseCaseProvider = com.tortefen.android.usecase.coupon.DownloadCouponUseCaseFactory.create(goodsRepositoryProvider);
        couponsViewModelProvider = com.tortefen.android.feature.shoppablelive.coupon.CouponsViewModelFactoryImpl.create(couponsViewModelFactory = com.tortefen.android.feature.shoppablelive.coupon.CouponsViewModelFactory.create(liveCouponRepositoryProvider, downloadCouponUseCaseProvider));
        // The fashion feed gets only lookupRepositoryProvider.
        fashionFeedViewModelProvider = com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactoryImpl.create(fashionFeedViewModelFactory = com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory.create(lookupRepositoryProvider));
        // The Impl comes from the hashtag package while the factory it wraps is from oldhashtag;
        // that create() takes no arguments, so this statement depends on no earlier field.
        hashtagFeedViewModelProvider = com.tortefen.android.feature.feed.hashtag.HashtagFeedViewModelFactoryImpl.create(hashtagFeedViewModelFactory = com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModelFactory.create());
        // Edit profile uses the user store, the user repository and accountInfoProvider.
        editProfileViewModelProvider = com.tortefen.android.feature.profile.editprofile.EditProfileViewModelFactoryImpl.create(editProfileViewModelFactory = com.tortefen.android.feature.profile.editprofile.EditProfileViewModelFactory.create(userStoreProvider, userRepositoryProvider, accountInfoProvider));
        // Each hot-feed use case is stored after the SingleCheck.provider call, and line 3585 must read these
        // stored fields. Calling the factory again there would produce a second, separate
        // provider.
        featuredContentListProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCaseFactory.create(feedsRepositoryProvider));
        // Featured live contents is the one hot-feed use case built from
        // shoppableLiveRepositoryProvider rather than from feedsRepositoryProvider or
        // accountInfoProvider.
        featuredLiveContentsProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCaseFactory.create(shoppableLiveRepositoryProvider));
        hotFeedUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCaseFactory.create(feedsRepositoryProvider));
        featuredUsersProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCaseFactory.create(feedsRepositoryProvider));
        nextHotFeedsStylesProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCaseFactory.create(feedsRepositoryProvider));
        feedBannersProvider = SingleCheck.provider(com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCaseFactory.create(accountInfoProvider));
        // Not wrapped, so each get() yields a new StyleSearch use case; the hot feed and following
        // view models both receive this same provider.
        styleSearchProvider = com.tortefen.android.feature.style.usecase.StyleSearchUseCaseFactory.create(accountInfoProvider);
        // This create call takes fourteen providers by position. Eleven of them come from lines
        // above. userStoreProvider, the like, unlike and delete style providers,
        // userRepositoryProvider, appPreferencesProvider and lookupRepositoryProvider are passed
        // as they stand on entry.
        hotFeedViewModelProvider = com.tortefen.android.feature.feed.hot.HotFeedViewModelFactoryImpl.create(hotFeedViewModelFactory = com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory.create(userStoreProvider, featuredContentListProvider, featuredLiveContentsProvider, hotFeedUseCaseProvider, featuredUsersProvider, nextHotFeedsStylesProvider, feedBannersProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, deleteStyleUseCaseProvider, styleSearchProvider, userRepositoryProvider, appPreferencesProvider, lookupRepositoryProvider));
        // The Kakao sharer has no dependencies, so its position only matters relative to the share
        // view model below.
        kakaoSharerProvider = DoubleCheck.provider(com.tortefen.android.sharer.kakao.KakaoLinkSharerFactory.create());
        // facebookSharerProvider is assigned inside this argument and read again at line 3590.
        // MessengerSharer and FacebookHelper therefore get the same wrapped FacebookSharer
        // provider, and this line has to stay above 193.
        messengerSharerProvider = DoubleCheck.provider(com.tortefen.android.sharer.facebook.MessengerSharerFactory.create(facebookSharerProvider = DoubleCheck.provider(com.tortefen.android.sharer.facebook.FacebookSharerFactory.create())));
        // ImageFileLoader and InstagramSharer are dependency-free DoubleCheck singletons.
        imageFileLoaderProvider = DoubleCheck.provider(com.tortefen.common.image.ImageFileLoaderFactory.create());
        instagramSharerProvider = DoubleCheck.provider(com.tortefen.android.sharer.instagram.InstagramSharerFactory.create());
        // Must follow the messenger statement; placed above it, FacebookHelper would capture
        // facebookSharerProvider's value on entry instead of the DoubleCheck built there.
        facebookHelperProvider = DoubleCheck.provider(com.tortefen.android.sharer.facebook.FacebookHelperFactory.create(facebookSharerProvider));
        // All five sharer providers must be assigned before this line. Line 3586 and lines 3587 to
        // 3590 cover them.
        shareViewModelProvider = com.tortefen.android.feature.sharer.ShareViewModelFactoryImpl.create(shareViewModelFactory = com.tortefen.android.feature.sharer.ShareViewModelFactory.create(kakaoSharerProvider, messengerSharerProvider, imageFileLoaderProvider, instagramSharerProvider, facebookHelperProvider));
        // FeedInteractor is a bare factory over accountInfoProvider, the user repository and the
        // user store.
        feedInteractorProvider = com.tortefen.android.feature.feed.FeedInteractorFactory.create(accountInfoProvider, userRepositoryProvider, userStoreProvider);
        brandFollowLoaderProvider = com.tortefen.android.feature.feed.BrandFollowLoaderFactory.create(appSettingsProvider);
        // The follow and unfollow user providers are shared by the feed, following, follow-list
        // and follows ViewModels at lines 3596, 3603, 3615 and 3633. Moving these two lines below any
        // of those would pass the values the fields hold on entry.
        followUserProvider = SingleCheck.provider(com.tortefen.android.feature.follows.FollowUserUseCaseFactory.create(userRepositoryProvider));
        unfollowUserProvider = SingleCheck.provider(com.tortefen.android.feature.follows.UnfollowUserUseCaseFactory.create(userRepositoryProvider));
        // followBrandProvider and unfollowBrandProvider take the follow and unfollow brand use
        // cases wired in initializeAppProviders.
        followBrandProvider = followBrandUseCaseProvider;
        // The field value is copied, not linked, so reassigning unfollowBrandUseCaseProvider later
        // does not change this copy.
        unfollowBrandProvider = unfollowBrandUseCaseProvider;
        // Six providers by position: interactor, brand-follow loader, follow user, unfollow user,
        // follow brand, unfollow brand.
        feedViewModelProvider = com.tortefen.android.feature.feed.FeedViewModelFactoryImpl.create(feedViewModelFactory = com.tortefen.android.feature.feed.FeedViewModelFactory.create(feedInteractorProvider, brandFollowLoaderProvider, followUserProvider, unfollowUserProvider, followBrandProvider, unfollowBrandProvider));
        // Bare loader over the hashtag repository set in initializeAppProviders.
        oldHashtagLoaderProvider = com.tortefen.android.feature.feed.oldhashtag.OldHashtagLoaderFactory.create(hashtagRepositoryProvider);
        // The loader, the follow checker, the unfollow use case and the ViewModel factory on line
        // 203 all take the same hashtagRepositoryProvider.
        hashtagFollowCheckerProvider = SingleCheck.provider(com.tortefen.android.feature.feed.oldhashtag.HashtagFollowCheckerFactory.create(hashtagRepositoryProvider));
        hashtagUnfollowProvider = SingleCheck.provider(com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCaseFactory.create(hashtagRepositoryProvider));
        // Four providers by position: loader, follow checker, unfollow use case, hashtag
        // repository.
        oldHashtagViewModelProvider = com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactoryImpl.create(oldHashtagViewModelFactory = com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactory.create(oldHashtagLoaderProvider, hashtagFollowCheckerProvider, hashtagUnfollowProvider, hashtagRepositoryProvider));
        // Both following-feed loaders take feedsRepositoryProvider and accountInfoProvider in that
        // order.
        followingFeedLoaderProvider = SingleCheck.provider(com.tortefen.android.feature.feed.following.loader.FollowingFeedLoaderFactory.create(feedsRepositoryProvider, accountInfoProvider));
        // The two following-feed loaders are separate SingleCheck providers, each caching its own
        // loader.
        followingNextFeedLoaderProvider = SingleCheck.provider(com.tortefen.android.feature.feed.following.loader.FollowingNextFeedLoaderFactory.create(feedsRepositoryProvider, accountInfoProvider));
        // Eleven providers by position; the like, unlike and delete style providers and
        // userRepositoryProvider are read, not assigned, in this method.
        followingViewModelProvider = com.tortefen.android.feature.feed.following.FollowingViewModelFactoryImpl.create(followingViewModelFactory = com.tortefen.android.feature.feed.following.FollowingViewModelFactory.create(userRepositoryProvider, followingFeedLoaderProvider, followingNextFeedLoaderProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, followBrandProvider, unfollowBrandProvider, followUserProvider, unfollowUserProvider, deleteStyleUseCaseProvider, styleSearchProvider));
        // The price loader and the presenter both read from searchRepositoryProvider. This is the
        // same field that goodsBundleCountProvider takes at line 3610.
        priceLoaderProvider = SingleCheck.provider(com.tortefen.android.feature.filter.price.GoodsFilterPriceLoaderFactory.create(searchRepositoryProvider));
        // The price presenter, like the loader, is a SingleCheck over searchRepositoryProvider.
        pricePresenterProvider = SingleCheck.provider(com.tortefen.android.feature.filter.price.PricePresenterFactory.create(searchRepositoryProvider));
        priceFilterViewModelProvider = com.tortefen.android.feature.filter.price.PriceFilterViewModelFactoryImpl.create(priceFilterViewModelFactory = com.tortefen.android.feature.filter.price.PriceFilterViewModelFactory.create(priceLoaderProvider, pricePresenterProvider));
        // The three goods-bundle use cases are SingleCheck providers over goodsRepositoryProvider,
        // which initializeFeatureProviders sets; if this method ran first, they would hold the
        // field's value on entry.
        getGoodsBundleUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleUseCaseFactory.create(goodsRepositoryProvider));
        getGoodsBundleBannersUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleBannersUseCaseFactory.create(goodsRepositoryProvider));
        getGoodsBundleFeaturedGoodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleFeaturedGoodsUseCaseFactory.create(goodsRepositoryProvider));
        // The bundle count comes from the search repository, not from the goods repository its
        // neighbours use.
        goodsBundleCountProvider = SingleCheck.provider(com.tortefen.android.domain.shop.GoodsBundleCountUseCaseFactory.create(searchRepositoryProvider));
        // shopServiceProvider is built from appProvider rather than from a repository. It must be
        // assigned before line 3612 passes it in.
        shopServiceProvider = ShopServiceFactory.create(appProvider);
        goodsBundleDetailViewModelProvider = com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModelFactoryImpl.create(goodsBundleDetailViewModelFactory = com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModelFactory.create(shopCategoriesUseCaseProvider, getGoodsBundleUseCaseProvider, getGoodsBundleBannersUseCaseProvider, getGoodsBundleFeaturedGoodsUseCaseProvider, goodsBundleCountProvider, shopServiceProvider, goodsRepositoryProvider));
        // Both follow-list sources take userStoreProvider, appSettingsProvider and
        // userRepositoryProvider in that order.
        brandFollowersProvider = com.tortefen.android.feature.follows.BrandFollowersUseCaseFactory.create(userStoreProvider, appSettingsProvider, userRepositoryProvider);
        myFollowingUsersProvider = com.tortefen.android.feature.follows.MyFollowingUsersLoaderFactory.create(userStoreProvider, appSettingsProvider, userRepositoryProvider);
        followListViewModelProvider = com.tortefen.android.feature.follows.FollowListViewModelFactoryImpl.create(followListViewModelFactory = com.tortefen.android.feature.follows.FollowListViewModelFactory.create(brandFollowersProvider, myFollowingUsersProvider, followUserProvider, unfollowUserProvider));
        goodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsUseCaseFactory.create(goodsRepositoryProvider));
        requestRestockUseCaseProvider = SingleCheck.provider(com.tortefen.android.usecase.goods.restock.RequestRestockUseCaseFactory.create(goodsRepositoryProvider));
        itemsRepositoryProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.ItemsRepositoryFactory.create(goodsDetailRepositoryProvider));
        recommendedGoodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.RecommendedGoodsUseCaseFactory.create(goodsDetailRepositoryProvider));
        likeGoodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.shop.like.LikeGoodsUseCaseFactory.create(goodsRepositoryProvider));
        clearLikeGoodsUseCaseProvider = SingleCheck.provider(com.tortefen.android.domain.shop.like.ClearLikeGoodsUseCaseFactory.create(goodsRepositoryProvider));
        goodsQnaUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsQnaUseCaseFactory.create(goodsRepositoryProvider));
        goodsQnaByUrlUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsQnaByUrlUseCaseFactory.create(goodsRepositoryProvider));
        goodsCartUseCaseProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsCartUseCaseFactory.create(goodsDetailRepositoryProvider));
        goodsDetailSummaryProvider = SingleCheck.provider(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailSummaryUseCaseFactory.create(goodsRepositoryProvider));
        // Unlike the neighbouring goods-detail use cases, this factory is stored without the
        // SingleCheck.provider call. Line 3628 passes it in as it is.
        goodsDetailVideosProvider = com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailVideosUseCaseFactory.create(goodsRepositoryProvider);
        restockNotificationsProvider = SingleCheck.provider(com.tortefen.android.usecase.goods.restock.GetRestockNotificationsUseCaseFactory.create(goodsRepositoryProvider));
        // This create call takes seventeen providers by position. Ten come from lines 3616 to 3627.
        // cartRepositoryProvider, accountInfoProvider, authPreferenceRepositoryProvider,
        // appPreferencesProvider and imageLoaderProvider are passed as they stand on entry.
        goodsDetailViewModelProvider = com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactoryImpl.create(goodsDetailViewModelFactory = com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory.create(goodsUseCaseProvider, requestRestockUseCaseProvider, cartRepositoryProvider, itemsRepositoryProvider, recommendedGoodsUseCaseProvider, likeGoodsUseCaseProvider, clearLikeGoodsUseCaseProvider, goodsQnaUseCaseProvider, goodsQnaByUrlUseCaseProvider, goodsCartUseCaseProvider, goodsDetailSummaryProvider, goodsDetailVideosProvider, restockNotificationsProvider, accountInfoProvider, authPreferenceRepositoryProvider, appPreferencesProvider, imageLoaderProvider));
        followedBrandsProvider = SingleCheck.provider(com.tortefen.android.feature.follows.FollowedBrandsUseCaseFactory.create(appSettingsProvider));
        followingUsersProvider = SingleCheck.provider(com.tortefen.android.feature.follows.FollowingUsersUseCaseFactory.create(userStoreProvider, accountInfoProvider));
        followingHashtagsProvider = SingleCheck.provider(com.tortefen.android.feature.follows.FollowingHashtagsUseCaseFactory.create(accountInfoProvider));
        followingShopsProvider = SingleCheck.provider(com.tortefen.android.feature.follows.FollowingShopsUseCaseFactory.create(shopRepositoryProvider));
        // followsSummaryProvider is not assigned in this method and goes in with the value it
        // holds on entry. The four loaders above it must keep their order in this argument list.
        followsViewModelProvider = com.tortefen.android.feature.follows.FollowsViewModelFactoryImpl.create(followsViewModelFactory = com.tortefen.android.feature.follows.FollowsViewModelFactory.create(followedBrandsProvider, followingUsersProvider, followingHashtagsProvider, followingShopsProvider, followBrandProvider, unfollowBrandProvider, followUserProvider, unfollowUserProvider, followsSummaryProvider));
        // Only the ViewModel factory is stored for the option selector. No Impl provider is built
        // from it, unlike the other screens.
        optionSelectorViewModelFactory = com.tortefen.android.feature.shop.goods.detail.optionselector.OptionSelectorViewModelFactory.create(optionRepositoryProvider);
    }
    /**
     * Each field's declared type and its assigning line show what it holds; the names do not
     * always match. The Provider<?> fields end up as values in the view-model map built in
     * initialize3.
     */
    private Provider<CatalogUseCase> reviewRemoteSource;
    private Provider<LatestVersionViewModel.State2> bannerRepository;
    private Provider<?> browseDetailFactory;
    private Provider<BrandCategoriesUseCase> productCatalogService;
    private Provider<StyleRemovalUseCase> styleFilterProvider;
    private Provider<BrandGoodsUseCase> productDetailService;
    private Provider<OnboardingRepository> sessionProvider;
    private Provider<?> rankingRepositoryProvider;
    private Provider<BrandOverviewsUseCase> productSearchService;
    private Provider<?> hotFeaturedViewModel;
    private Provider<?> goodsDetailOverlayFactory;
    private Provider<BestReviewsGateway> brandRepository;
    private Provider<BrandStylesUseCase> productRemoteSource;
    private Provider<StickersRepository> localeStore;
    private Provider<PhotoPickerRepository> photoPickerViewModel;
    private Provider<NewProductReadTracker> shopDetailRouter;
    private Provider<?> brandDetailFactory;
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
        blockUserViewModel = SingleCheck.provider(BlockUserRepositoryFactory.create(userRepositoryProvider));
        // The local and the field point at the same object. The block-user presenter (313) and the
        // profile screen (334, via blockUserStore) therefore share one wrapped provider instead of
        // each building its own.
        Provider blockUserStoreProvider = blockUserStore = SingleCheck.provider(BlockUserStoreFactory.create(userRepositoryProvider));
        // Both block-user providers from 311–312 must exist before the presenter factory is
        // created. blockUserFactory keeps the presenter factory, and dormantViewModel gets the
        // view-model provider.
        dormantViewModel = BlockUserViewModelFactory.create(blockUserFactory = BlockUserPresenterFactory.create(blockUserViewModel,
                blockUserStoreProvider));
        // Only apiServiceManager is passed. It must be assigned before this method runs, because
        // this method does not set it.
        dormantModelFactory = DormantAccountMavericksFactory.provide(dormantFactory = DormantAccountViewModelFactory.create(apiServiceManager));
        // Lines 3792 and 3794 each make their own MediaMetadataRetrieverFactory.create() call and
        // pass the result to a different loader factory.
        videoUploadViewModel = VideoFrameLoaderFactory.create(contextProvider, com.tortefen.android.di.component.MediaMetadataRetrieverFactory.create());
        videoCacheDir = com.tortefen.android.di.component.CacheDirFactory.create(applicationProvider);
        videoUploadFactory = VideoMetadataLoaderFactory.create(contextProvider, com.tortefen.android.di.component.MediaMetadataRetrieverFactory.create());
        Provider commonClockProvider = commonClock = SingleCheck.provider(VideoInfoFactory.getInstance());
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
        getNextStyleListUseCase = SingleCheck.provider(StyleList2GridViewModel_Factory.create(apiServiceManager, authRepositoryProvider));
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
        styleRepository = SingleCheck.provider(BrandInfoUseCase.create(shopRepository));
        styleCache = SingleCheck.provider(BrandFeaturedUseCase.create(appSettingsProvider));
        reviewRemoteSource = SingleCheck.provider(CatalogUseCaseFactory.create(filterPriceProvider));
        productCatalogService = SingleCheck.provider(BrandProductsUseCase.create(shopRepository));
        productDetailService = SingleCheck.provider(BrandStyleUseCase.create(shopRepository));
        productSearchService = SingleCheck.provider(BrandReviewUseCase.create(filterPriceProvider));
        brandRepository = SingleCheck.provider(RepositoryFactory.create(apiServiceManager));
        productRemoteSource = SingleCheck.provider(BrandGoodsOverviewUseCase.create(filterPriceProvider));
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
        Provider goodsRepositoryProvider = goodsRepository = SingleCheck.provider(CacheRepositoryFactory.create(shopRepository));
        newGoodsFactory = NewGoodsMavericksViewModelFactory.create(newGoodsViewModel = NewGoodsViewModelFactory.create(analyticsTracker3,
                analyticsProvider2, goodsRepositoryProvider));
        // Java evaluates the inner assignment first. reviewApi is therefore set before
        // ShopViewModelCreator.create runs, and the creator gets that same reference.
        goodsSharedFactory = ShopViewModelFactory.provideFactory(goodsSharedRepository = ShopViewModelCreator.create(reviewApi = SingleCheck.provider(GetGoodsReactionsUseCaseFactory.create(liveViewModelProvider)),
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
        mavericksFactory = DoubleCheck.provider(MavericksViewModelFactory.create(mavericksViewModelMapProvider = dagger.internal.MapFactory.builder(67)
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
                .c(DirectChannelListViewModel.class, dmViewModelProvider).c(DirectMessageViewModel.class, directMessageViewModelProvider)
                .c(ArticleCommentsViewModel.class, articleCommentsViewModelProvider)
                .c(ArticleCommentViewModel.class, articleCommentViewModelProvider)
                .c(LiveCouponsViewModel.class, liveCouponsViewModelProvider)
                .c(FashionFeedViewModel.class, fashionFeedViewModelProvider)
                .c(HashtagViewModel.class, hashtagViewModelProvider)
                .c(EditProfileViewModel.class, editProfileViewModelProvider)
                .c(HotFeedViewModel.class, hotFeedViewModelProvider)
                .c(ShareViewModel.class, shareViewModelProvider)
                .c(PartnershipInformationViewModel.class, feedHomeModuleProvider)
                .c(OldHashtagFeedViewModel.class, oldHashtagFragmentProvider)
                .c(FollowingFeedViewModel.class, followingFeedViewModelProvider)
                .c(PriceFilterViewModel.class, priceFilterViewModelProvider)
                .c(GoodsBundleDetailViewModel.class, goodsBundleDetailViewModelProvider)
                .c(BrandFollowersViewModel.class, brandFollowersViewModelProvider)
                .c(GoodsDetailViewModel.class, goodsDetailViewModelProvider)
                .c(FollowsViewModel.class, followsViewModelProvider)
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
        // Lines 3935–3941 build providers the view-model map does not reference, so their position
        // after 392 does not affect the map.
        sharedUtilsProvider = DoubleCheck.provider(CompositeUtilsFactory.create(appProvider, collectionDataSource, accountManager));
        // bannerRepository is assigned inside the argument list and is set before
        // InteractorFactory.create runs. It is built from the serviceModule parameter.
        productPriceRepository = DoubleCheck.provider(InteractorFactory.create(bannerRepository = com.tortefen.android.di.component.OrderServiceFactory.create(serviceModule),
                coroutineDispatcherProvider));
        sessionProvider = DoubleCheck.provider(ThemeFactory.create(torteFenApi));
        videoCache = DoubleCheck.provider(com.tortefen.android.di.component.ExoPlayerCacheFactory.create(applicationProvider));
        imageLoader = DoubleCheck.provider(CartCountManagerFactory.create(contextProvider));
        // The innermost assignment runs first. localeStore is built from torteFenApi and feeds
        // photoPickerViewModel. That in turn feeds photoPickerRepository. Each field keeps its own
        // provider reference.
        photoPickerRepository = DoubleCheck.provider(PhotoPickerPresenterFactory.create(photoPickerViewModel = SingleCheck.provider(PhotoPickerCropPresenterFactory.create(localeStore = DoubleCheck.provider(SyncFactory.create(torteFenApi))))));
    }

  private UploadGoodsSearchViewModelFactory searchUploadComponent;

  private Provider<?> searchUploadFactoryProvider;

  private Provider<NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

  private Provider<ReviewRequestDrawerSubcomponent.Factory> reviewRequestDrawerSubcomponentFactoryProvider;

  private UploadViewModelFactory uploadComponent;

  private Provider<PhotoPickerActivitySubcomponent.Factory> photoPickerActivitySubcomponentFactoryProvider;

  private Provider<?> uploadFactoryProvider;

  private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<?> oneAndThreeGridFactoryProvider;

  private StyleListViewModelFactory oneAndThreeGridComponent;

  private Provider<CollectionListSubcomponent.Factory> collectionListSubcomponentFactoryProvider;

  private Provider<GoodsRepository> liveViewModelProvider;

  private Provider<?> twoGridFactoryProvider;

  private Provider<UploadService.Config> uploadServiceConfigProvider;

  private StyleList2GridPresenter_Factory twoGridComponent;

  private Provider<LiveListSubcomponent.Factory> liveListSubcomponentFactoryProvider;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private Provider<?> fashionFeedFactoryProvider;

  private Provider<SecondhandUserLoader> secondhandCollectionProvider;

  private Provider<CouponSubcomponent.Factory> couponSubcomponentFactoryProvider;

  private Provider<RelatedStyleGoodsUseCase> styleFeedViewModelProvider;

  private Provider<StyleOverviewsUseCase> styleFeedSecondViewModelProvider;

  private Provider<ShippingCheckoutSubcomponent.Factory> shippingCheckoutSubcomponentFactoryProvider;

  private BeautyFeedViewModelFactory beautyFeedComponent;

  private final ActivityModule activityModule2;

  /**
   * The Provider fields are not final and have no initializer in this class. Each one must be
   * assigned before a subcomponent calls get() on it. A field that is still null at that point
   * fails with NullPointerException during injection, not when the subcomponent is created.
   */
  private Provider<ActivitySubcomponent.Builder> activityFactory;

  private Provider<?> goodsBundleModule;

  private Provider<ConfigSubcomponent.Builder> configProvider;

  private Provider<CacheSubcomponent.Builder> cacheProvider2;

  private Provider<CheckVerifiedPhoneNumber> secondHandItemProvider;

  private Provider<SecondhandComponentFactory> secondHandProvider;

  private Provider<SecondhandContentsRepository> secondHandListProvider;

  private Provider<BrandSubcomponent.Builder> brandProvider;

  private Provider<DispatchingSubcomponent.Builder> dispatchingInjector;

  private DailylookViewModelFactory dailyLookHolder;

  private Provider<GetRestockNotificationsUseCase> goodsDetailDataProvider;

  private Provider<MeCompletableUseCase> meCompletableUseCase;

  private Provider<UpdateProfileUseCase> updateProfileUseCase;

  private Provider<StyleDetailActivitySubcomponent.Factory>
      styleDetailActivitySubcomponentFactoryProvider;

  private Provider<CollectionActivitySubcomponent.Factory>
      collectionActivitySubcomponentFactoryProvider;

  private Provider<ShoppableLiveActivitySubcomponent.Factory>
      shoppableLiveActivitySubcomponentFactoryProvider;

  private Provider<FashionFeedFragmentSubcomponent.Factory>
      fashionFeedFragmentSubcomponentFactoryProvider;

  private ProfileScreenFactory profileScreenFactory;

  private Provider<FeaturedFeedFragmentSubcomponent.Factory>
      featuredFeedFragmentSubcomponentFactoryProvider;

  private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<GetFeaturedContentsUseCase> getFeaturedContentsUseCaseProvider;

  private Provider<ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

  private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<EditQuestionActivitySubcomponent.Builder> editQuestionActivityInjectorProvider;

  private StyleUploadViewModelFactory styleUploadViewModel;

  private Provider<?> anyProviderA;

  private ReviewUploadViewModelFactory reviewUploadViewModel;

  private Provider<?> anyProviderB;

  private Provider<GoodsTypeFetcher> goodsTypeFilter;

  private Provider<LanguageRangeGetter> appSettings;

  private Provider<EmailSignUpActivitySubcomponent.Builder> drawerProvider;

  private Provider<SecondhandFeedsLoader> secondHandEditorProvider;

  private Provider<TempLiveCouponDownloadActivitySubcomponent.Builder> searchProvider;

  private Provider<UnlikeStyleUseCase> styleCardProvider;

  private Provider<OldHotFeedFragmentSubcomponent.Builder> couponProvider2;

  private Provider<?> anyProviderC;

  private Provider<SearchResultUserFragmentSubcomponent.Builder> searchResultUserFragmentInjectorProvider;

  private Provider<GetLocalVideosUseCase> videoUploadProvider;

  private Provider<GetNextStyleListUseCase> styleListUseCaseProvider;

  private BrandFilterPresenter_Factory brandFilterProvider;

  private Provider<BrandFilterSubcomponent.Builder> brandFilterInjectorProvider;

  private Provider<BrandSubcomponent.Builder> brandInjectorProvider;

  private Provider<DrawerSubcomponent.Builder> drawerInjectorProvider;

  private Provider<FeedCategorySubcomponent.Builder> feedCategoryInjectorProvider;

  private Provider<ContentSubcomponent.Builder> contentInjectorProvider;

  private Provider<ConfigSubcomponent.Builder> configInjectorProvider;

  private Provider<CacheSubcomponent.Builder> cacheInjectorProvider;

  private Provider<AnalyticsSubcomponent.Builder> analyticsInjectorProvider;

  private Provider<FeaturedWizardSubcomponent.Builder> featuredWizardInjectorProvider;

  private Provider<QnaFeedSubcomponent.Builder> qnaFeedInjectorProvider;

  private Provider<BaseApiRepository> baseApiRepositoryProvider;

  private StyleCommentsFactory styleCommentsFactory;

  private Provider<?> pendingProvider;

  private StyleGuideViewModelFactory styleGuideViewModelFactory;

  private Provider<?> anotherProvider;

  private HomeViewModelModule homeViewModelModule;

  private Provider<?> extraProvider;

  private QnaFeedViewModel_Factory qnaFeedViewModelFactory;

  private Provider<BadgeSubcomponent.Builder> badgeInjectorProvider;

  private final TorteFenModule torteFenModule;

  private final RecaptchaModule recaptchaModule;
  private TrimPresenterFactory videoUploadHelper;
  private Provider<?> inaccessibleTypeProvider;
  private Provider<ScreenSubcomponent.Builder> screenInjectorProvider;
  private Provider<PageSubcomponent.Builder> pageInjectorProvider;
  private Provider<SectionSubcomponent.Builder> sectionInjectorProvider;
  private Provider<EntrySubcomponent.Builder> entryInjectorProvider;
  private Provider<PanelSubcomponent.Builder> panelInjectorProvider;
  private Provider<TabSubcomponent.Builder> tabInjectorProvider;
  private Provider<SecondhandNextPageLoader> secondHandGridProvider;
  private Provider<FollowingUsersPageLoader> followsProvider2;
  private Provider<SecondhandSearch> secondhandSearchProvider;
  private Provider<FeatureRepository> featureRepositoryProvider;
  private Provider<DetailSubcomponent.Builder> detailInjectorProvider;
  private Provider<GoodsOverviewRepository> goodsOverviewRepositoryProvider;
  private Provider<ProductsStore> productsStoreProvider;
  private Provider<CommentFlagStore> commentProvider2;
  private Provider<PageIdsReducer> liveProvider2;

  private VideoUploadPresenterFactory videoUploadManager;

  private Provider<GoodsCountLoader> priceFilterRepository;

  private Provider<?> fragmentProvider;

  private Provider<ChatReplayController> paymentRepository;

  private Provider<GetGoodsBundleUseCase> goodsBundleDetailFactory;

  private Provider<MessageLoader> goodsBundleRepository;

  private GoodsBundleDetailViewModel_Factory goodsBundleDetailComponent;

  private NewFeedPresenterFactory newFeedComponent;

  private Provider<?> fragmentInjectorFactory;

  private Provider<BeautyContentLoader> beautyFeedFactory;

  private Provider<BrazeProvider> gigStoreFactory;

  private Provider<MyFollowingBrandsActivitySubcomponent.Factory> myFollowingBrandsActivitySubcomponentFactoryProvider;

  /**
   * This field is typed with a wildcard, so anything read from it comes back as Object and has to
   * be cast before it is used as a specific type.
   */
  private Provider<?> fashionFeedViewModelFactoryProvider;

  private Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider;

  private Provider<StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

  private Provider<DailyLookFragmentSubcomponent.Factory> dailyLookFragmentSubcomponentFactoryProvider;

  private Provider<BeautyFeedFragmentSubcomponent.Factory> beautyFeedFragmentSubcomponentFactoryProvider;

  private Provider<NewFeedActivitySubcomponent.Factory> newFeedActivitySubcomponentFactoryProvider;

  private Provider<HotFeedFragmentSubcomponent.Factory> hotFeedFragmentSubcomponentFactoryProvider;

  private Provider<EmailLoginActivitySubcomponent.Factory> emailLoginActivitySubcomponentFactoryProvider;

  private Provider<DirectConversationActivitySubcomponent.Factory> directConversationActivitySubcomponentFactoryProvider;

  /**
   * This is held as a plain object rather than a provider, so every reader of this field shares
   * one instance for as long as the field is not reassigned.
   */
  private StyleCommentsComponentFactory styleCommentsComponentFactory;

  private Provider<UserSettingsStore> userSettingsStoreProvider;

  /**
   * This field is wildcard-typed like the fashion feed one, so values read from it need a cast as
   * well.
   */
  private Provider<?> styleCommentsComponentFactoryProvider;

  private Provider<WithdrawalFragmentSubcomponent.Factory> withdrawalFragmentSubcomponentFactoryProvider;

  private Provider<UploadStyleServiceSubcomponent.Factory> uploadStyleServiceSubcomponentFactoryProvider;

  private Provider<BeautyRepository> beautyRepositoryProvider;

  private Provider<CommentOverflowDialogFragmentSubcomponent.Factory> commentOverflowDialogFragmentSubcomponentFactoryProvider;

  private Provider<RecommendedGoodsUseCase> recommendedGoodsUseCaseProvider;

  private Provider<LikeGoodsUseCase> likeGoodsUseCaseProvider;

  private Provider<?> pageCacheFactoryProvider;

  /**
   * The map is keyed by view-model class, and each entry is the factory used to build that class.
   * A view-model class with no entry here has no factory in this map.
   */
  private Provider<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> mavericksViewModelMapProvider;

  private PageCacheFactory pageCacheFactory;

   private Provider<NetworkSubcomponent.Builder> networkModule2;

   private Provider<DailyLookFeedLoader> dailyLookProvider2;

   private Provider<GoodsService> commentProvider;

   private Provider<ShoppingStatusKore> profileProvider;

   private Provider<WishListKore> wishListProvider;

   private Provider<LiveService> commentStoreProvider;

   private Provider<ShoppableKore> liveProvider;

   private Provider<BrandFactorySubcomponent.Builder> brandFactory;

   private Provider<CommentApi> likeStore;

   private Provider<?> untypedProvider;

   private Provider<GetFeaturedContentsAllUseCase> featuredProvider;

   private Provider<CommunityRepository> lookupProvider;

  private Provider<PriceFilterSubcomponent.Factory> priceFilterSubcomponentFactoryProvider;

  private Provider<LocalCache> localCacheProvider;

  private Provider<BrandFilterSubcomponent.Factory> brandFilterSubcomponentFactoryProvider;

  private Provider<PriceFilterStore> priceFilterStoreProvider;

  private Provider<GoodsBundleDetailSubcomponent.Factory> goodsBundleDetailSubcomponentFactoryProvider;

  private Provider<QnaUploadSubcomponent.Factory> qnaUploadSubcomponentFactoryProvider;

  private Provider<BrandFilterStore> brandFilterStoreProvider;

  private Provider<MyPageSubcomponent.Factory> myPageSubcomponentFactoryProvider;

  private Provider<GoodsBundleDetailRepository> goodsBundleDetailRepositoryProvider;

  private Provider<FcmListenerServiceSubcomponent.Factory> fcmListenerServiceSubcomponentFactoryProvider;

  private Provider<SecondhandFeedSubcomponent.Factory> secondhandFeedSubcomponentFactoryProvider;

  private Provider<?> goodsBundleBindingProvider;

  private QnaUploadViewModel_Factory qnaUploadViewModelFactory;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<EmailSignUpActivitySubcomponent.Factory> emailSignUpActivitySubcomponentFactoryProvider;

  private MyPageViewModel_Factory myPageViewModelFactory;

  private Provider<?> qnaUploadBindingProvider;

  private Provider<?> priceFilterBindingProvider;

  private Provider<FashionFeedSubcomponent.Factory> fashionFeedSubcomponentFactoryProvider;

  private SecondhandFeedViewModel_Factory secondhandFeedViewModelFactory;

  private Provider<ShoppableLiveCommentSubcomponent.Factory> shoppableLiveCommentSubcomponentFactoryProvider;

  private Provider<?> secondhandFeedBindingProvider;

  private Provider<?> fashionFeedBindingProvider;

  private Provider<ShopSubcomponent.Factory> shopSubcomponentFactoryProvider;

  private Provider<CollectionSubcomponent.Factory> collectionSubcomponentFactoryProvider;

  private Provider<UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<GoodsDetailActivitySubcomponent.Factory> goodsDetailActivitySubcomponentFactoryProvider;

  private Provider<FollowActivitySubcomponent.Factory> followActivitySubcomponentFactoryProvider;

  private Provider<?> collectionBindingProvider;

  private Provider<EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  private Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;

  private Provider<LikeStyleUseCase> likeStyleUseCaseProvider;

  private Provider<CommentsActivitySubcomponent.Factory> commentsActivitySubcomponentFactoryProvider;

  private Provider<?> pushConsentBindingProvider;

  private Provider<?> followersBindingProvider;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<AlbumRepository> albumRepositoryProvider;
    private Provider<FollowingFeedFragmentSubcomponent.Factory> followingFeedFragmentInjectorProvider;
    private Provider<ArticleCommentsActivitySubcomponent.Factory> articleCommentsActivityInjectorProvider;
    private Provider<NewGoodsFragmentSubcomponent.Factory> newGoodsFragmentInjectorProvider;
    private Provider<ArticleCommentTabsFragmentSubcomponent.Factory> articleCommentTabsFragmentInjectorProvider;
    private Provider<BeautyFeedFragmentSubcomponent.Factory> beautyFeedFragmentInjectorProvider;
    private Provider<LiveCouponsFragmentSubcomponent.Factory> liveCouponsFragmentInjectorProvider;
    private Provider<EditProfileActivitySubcomponent.Factory> editProfileActivityInjectorProvider;
    private Provider<EditProfileFragmentSubcomponent.Factory> editProfileFragmentInjectorProvider;
    private Provider<HotFeedFragmentSubcomponent.Factory> hotFeedFragmentInjectorProvider;
    private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivityInjectorProvider;
    private Provider<StyleDetailActivitySubcomponent.Factory> styleDetailActivityInjectorProvider;
    private Provider<StyleDetailFragmentSubcomponent.Factory> styleDetailFragmentInjectorProvider;
    private Provider<MyPageFragmentSubcomponent.Factory> myPageFragmentInjectorProvider;
    private Provider<CouponListActivitySubcomponent.Factory> couponListActivityInjectorProvider;
    private Provider<BrandDetailActivitySubcomponent.Factory> brandDetailActivityInjectorProvider;
    private Provider<DormantAccountActivitySubcomponent.Factory> dormantAccountActivityInjectorProvider;
    private Provider<NewGoodsActivitySubcomponent.Factory> newGoodsActivityInjectorProvider;
    private Provider<VideoCoverSelectFragmentSubcomponent.Factory> videoCoverSelectFragmentInjectorProvider;
    private Provider<VideoCoverSelectActivitySubcomponent.Factory> videoCoverSelectActivityInjectorProvider;
    private Provider<StyleUploadFragmentSubcomponent.Factory> styleUploadFragmentInjectorProvider;
    private Provider<StyleUploadActivitySubcomponent.Factory> styleUploadActivityInjectorProvider;
    private Provider<ReviewUploadFragmentSubcomponent.Factory> reviewUploadFragmentInjectorProvider;
    private Provider<GoodsBundleDetailActivitySubcomponent.Factory> goodsBundleDetailActivityInjectorProvider;
    private Provider<RankingFragmentSubcomponent.Factory> rankingFragmentInjectorProvider;
    private Provider<OrderSheetActivitySubcomponent.Factory> orderSheetActivityInjectorProvider;
    private Provider<BlockedUsersActivitySubcomponent.Factory> blockedUsersActivityInjectorProvider;
    private Provider<StyleCommentsFragmentSubcomponent.Factory> styleCommentsFragmentInjectorProvider;
    private Provider<BlockedUsersFragmentSubcomponent.Factory> blockedUsersFragmentInjectorProvider;
    private Provider<StyleCommentsActivitySubcomponent.Factory> styleCommentsActivityInjectorProvider;
  /**
   * Builder-provider fields are typed to their subcomponent's nested Builder. A lookup therefore
   * yields something the caller still has to finish building, not an injected object.
   */
  private Provider<GoodsDetailSubOptionSelectorSubcomponent.Factory> goodsDetailSubOptionSelectorInjectorProvider;
  private Provider<ManageAddressActivitySubcomponent.Factory> manageAddressActivityInjectorProvider;
  private Provider<ItemTagDrawerSubcomponent.Factory> itemTagDrawerInjectorProvider;
  private Provider<ManageAddressFragmentSubcomponent.Factory> manageAddressFragmentInjectorProvider;
  private Provider<NotificationSettingActivitySubcomponent.Factory> notificationSettingActivityInjectorProvider;
  private Provider<AdPushConsentingDrawerSubcomponent.Factory> adPushConsentingDrawerInjectorProvider;
  private Provider<BrandDetailFragmentSubcomponent.Factory> brandDetailFragmentInjectorProvider;
  private Provider<DormantAccountFragmentSubcomponent.Factory> dormantAccountFragmentInjectorProvider;
  private Provider<VideoEditFragmentSubcomponent.Factory> videoEditFragmentInjectorProvider;
  private Provider<UploadGoodsSearchActivitySubcomponent.Factory> uploadGoodsSearchActivityInjectorProvider;
  private Provider<VideoEditActivitySubcomponent.Factory> videoEditActivityInjectorProvider;
  private Provider<UploadGoodsSearchFragmentSubcomponent.Factory> uploadGoodsSearchFragmentInjectorProvider;
  private Provider<VideoPickActivitySubcomponent.Factory> videoPickActivityInjectorProvider;
  private Provider<BrandFollowersFragmentSubcomponent.Factory> brandFollowersFragmentInjectorProvider;
  private Provider<VideoPickFragmentSubcomponent.Factory> videoPickFragmentInjectorProvider;
  private Provider<HotFeedPeriodDrawerSubcomponent.Factory> hotFeedPeriodDrawerInjectorProvider;
  private Provider<UploadTypeSelectDrawerSubcomponent.Factory> uploadTypeSelectDrawerInjectorProvider;
  private Provider<OrderSheetFragmentSubcomponent.Factory> orderSheetFragmentInjectorProvider;
  private Provider<ReviewUploadActivitySubcomponent.Factory> reviewUploadActivityInjectorProvider;
  private Provider<GoodsBundleDetailFragmentSubcomponent.Factory> goodsBundleDetailFragmentInjectorProvider;
  private Provider<QuestionUploadFragmentSubcomponent.Factory> questionUploadFragmentInjectorProvider;
  private Provider<PriceFilterDrawerSubcomponent.Factory> priceFilterDrawerInjectorProvider;
  private Provider<QuestionUploadActivitySubcomponent.Factory> questionUploadActivityInjectorProvider;
  private Provider<QnaFullViewActivitySubcomponent.Factory> qnaFullViewActivityInjectorProvider;
  private Provider<GoodsTypeFilterDrawerSubcomponent.Factory> goodsTypeFilterDrawerInjectorProvider;
  private Provider<LikeArticlesActivitySubcomponent.Factory> likeArticlesActivityInjectorProvider;
  private Provider<WriteQnaActivitySubcomponent.Factory> writeQnaActivityInjectorProvider;
  private Provider<LikeArticlesFragmentSubcomponent.Factory> likeArticlesFragmentInjectorProvider;
  private Provider<OldDailyLookFeedFragmentSubcomponent.Factory> oldDailyLookFeedFragmentInjectorProvider;
  private Provider<StyleCommentFragmentSubcomponent.Factory> styleCommentFragmentInjectorProvider;
  private Provider<DailyLookFeedFragmentSubcomponent.Factory> dailyLookFeedFragmentInjectorProvider;
  private Provider<CollectionSelectDrawerSubcomponent.Factory> collectionSelectDrawerInjectorProvider;
  private Provider<CollectionCreateDrawerSubcomponent.Factory> collectionCreateDrawerInjectorProvider;
  private Provider<LoginFragmentSubcomponent.Factory> loginFragmentInjectorProvider;
  private Provider<PartnershipInformationDrawerSubcomponent.Factory> partnershipInformationDrawerInjectorProvider;
  private Provider<ReviewRequestDrawerSubcomponent.Factory> reviewRequestDrawerInjectorProvider;
  private Provider<PhotoPickerActivitySubcomponent.Factory> photoPickerActivityInjectorProvider;
  private Provider<MyFollowingBrandsActivitySubcomponent.Factory> myFollowingBrandsActivityInjectorProvider;
  private Provider<PhotoPickerFragmentSubcomponent.Factory> photoPickerFragmentInjectorProvider;
  private Provider<MyFollowingBrandsFragmentSubcomponent.Factory> myFollowingBrandsFragmentInjectorProvider;
  private Provider<PhotoPickerDetailViewFragmentSubcomponent.Factory> photoPickerDetailViewFragmentInjectorProvider;
  private Provider<QuestionFeedFragmentSubcomponent.Factory> questionFeedFragmentInjectorProvider;
  private Provider<PhotoPickerCropViewFragmentSubcomponent.Factory> photoPickerCropViewFragmentInjectorProvider;
  private Provider<FollowingFeedActivitySubcomponent.Factory> followingFeedActivityInjectorProvider;
  private Provider<ArticleCommentsFragmentSubcomponent.Factory> articleCommentsFragmentInjectorProvider;
  private Provider<NewFeedFragmentSubcomponent.Factory> newFeedFragmentInjectorProvider;
  private Provider<NewFeedActivitySubcomponent.Factory> newFeedActivityInjectorProvider;
  private Provider<QnaFeedFragmentSubcomponent.Factory> qnaFeedFragmentInjectorProvider;

  private Provider<WithdrawalActivitySubcomponent.Factory> withdrawalActivityInjectorProvider;

    /**
     * Collects the app and coroutine dispatchers that build() passes into the component. No other
     * inputs can be set from outside.
     */
    private static final class Builder implements com.tortefen.android.di.component.TorteFenComponent.Builder {
        private TorteFenApp app;
        private com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers;

        @Override
        public com.tortefen.android.di.component.TorteFenComponent build() {
            // Both required inputs pass through Preconditions.checkBuilderRequirement before any module object is created.
            Preconditions.checkBuilderRequirement(app, TorteFenApp.class);
            Preconditions.checkBuilderRequirement(coroutineDispatchers, com.tortefen.common.config.CoroutineDispatchers.class);
            // Every build() makes new module instances. Two components built from separate
            // builders never share a module object.
            return new AppComponentImpl(new com.tortefen.android.di.component.ApiModule(),
                    new com.tortefen.android.di.component.ServiceModule(),
                    new com.tortefen.android.di.component.AppModule(),
                    new com.tortefen.android.di.component.SafetyNetModule(),
                    new com.tortefen.android.di.component.SchedulerModule(), coroutineDispatchers, app);
        }

        @Override
        public Builder app(TorteFenApp app) {
            // The field keeps the value returned by Preconditions.checkNotNull. A second call replaces the earlier
            // value.
            this.app = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public Builder coroutineDispatchers(com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers) {
            // The same rule as app(): the last value set is the one build() uses.
            this.coroutineDispatchers = Preconditions.checkNotNull(coroutineDispatchers);
            return this;
        }
    }

  /**
   * Derived again from the app on each call rather than stored.
   */
  @Override
  public String versionName() {
    return VersionNameFactory.provide(app);
  }

  @Override
  public TorteFenApi torteFenApi() {
    return torteFenApiProvider.get();
  }

  @Override
  public MediaUploader mediaUploader() {
    return mediaUploaderProvider.get();
  }

  /**
   * Rebuilt on each call from the module and the preference store the provider yields at that
   * moment.
   */
  @Override
  public LanguageRangeHolder languageRangeHolder() {
    return LanguageRangeHolderFactory.provide(appModule, preferenceStoreProvider.get());
  }
    private Provider<com.tortefen.android.repository.UserRepository> userRepositoryProvider;
    private Provider<com.tortefen.lib.core.media.MediaUploader> mediaUploaderProvider;
    /**
     * Unlike its neighbours, this field's name has no Provider suffix, yet its type is still a
     * Provider. Read it through get().
     */
    private Provider<AppDropoutTracker> dropoutTracker;
    private Provider<com.tortefen.android.repository.SearchRepository> searchRepositoryProvider;
    private Provider<LatestVersionViewModel> productPriceRepository;
    private Provider<Cache> videoCache;
    private Provider<AppResources> imageLoader;
    private Provider<PhotoPickerViewModel> photoPickerRepository;
    private Provider<ReviewRepository> bottomSheetProvider;

  private Provider<ArticleCommentsViewModel.Factory> articleCommentsViewModelFactoryProvider;

  private Provider<ArticleCommentViewModel.Factory> articleCommentTabsViewModelProvider;

  /**
   * Named accountProvider but yields the SelectedMediaStore. Among the subcomponents here, only
   * PhotoPickerFragment reads it.
   */
  private Provider<SelectedMediaStore> accountProvider;

  private Provider<UserStore> analyticsProvider4;

  private Provider<?> goodsModule;

  private Provider<ShopRepository> appConfigProvider2;

  private Provider<AppRouter> appRouterProvider;

  private Provider<ContentActionHandler> contentActionHandlerProvider;

  private Provider<FeedHelper> feedHelperProvider;

  private Provider<MapViewModelFactory> hashtagProvider;

  private Provider<LanguageRangeHolder> languageRangeHolder;

  private Provider<ApiServiceManager> accountInfoProvider;

  private Provider<FeatureChecker> featureChecker;

  private Provider<SettingsDataSource> settingsDataSourceProvider;

  private Provider<ImpressionTracker> appConfigProvider;

  private Provider<ReviewPrompter> sharedUtilsProvider;
  private Provider<RemoteConfigManager> preferenceProvider;

  private Provider<DimensionCache> preferenceStore;

  private Provider<SharedActionDispatcher> sharedActionDispatcherProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

   /**
    * Yields an ImageFileLoader, which MainActivity receives through injectSchedulers.
    */
   private Provider<ImageFileLoader> analyticsTracker2;

   /**
    * Yields UploadDraftStorage, which ReviewEditorFragment receives as its upload repository.
    */
   private Provider<UploadDraftStorage> uploadManager;

   private Provider<InstagramSharer> instagramSharer;

   /**
    * Yields a ScreenHeightProvider, which ReviewEditorFragment receives through injectUtils.
    */
   private Provider<ScreenHeightProvider> networkUtils;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<ImageLoadingCenter> imageLoadingCenterProvider;

  private Provider<ActivityDependencies> activityDependenciesProvider;

  private Provider<MavericksDependencies> mavericksDependenciesProvider;

  // Exposes the dependency component's default dispatcher as a provider.
  private static final class DefaultDispatcherProvider implements Provider<kotlinx.coroutines.k0> {
    private final CoroutineDispatchers coroutineDispatchers;

    DefaultDispatcherProvider(CoroutineDispatchers coroutineDispatchers) {
      this.coroutineDispatchers = coroutineDispatchers;
    }

    /**
     * Nothing is cached. Each get() asks the CoroutineDispatchers again, and a null result throws
     * a NullPointerException.
     */
    @Override
    public kotlinx.coroutines.k0 get() {
      return Preconditions.checkNotNullFromComponent(coroutineDispatchers.getDefaultDispatcher());
    }
  }

  // Exposes the dependency component's main dispatcher as a provider.
  private static final class MainDispatcherProvider implements Provider<kotlinx.coroutines.k0> {
    private final CoroutineDispatchers coroutineDispatchers;

    MainDispatcherProvider(CoroutineDispatchers coroutineDispatchers) {
      this.coroutineDispatchers = coroutineDispatchers;
    }

    /**
     * Same contract as the default provider: re-read on every get(), and null is rejected.
     */
    @Override
    public kotlinx.coroutines.k0 get() {
      return Preconditions.checkNotNullFromComponent(coroutineDispatchers.getMainDispatcher());
    }
  }

  private Provider<ViewModelFactoryProvider> viewModelFactoryProviderProvider;

  /**
   * Factory for the feeds fragment subcomponent. Like every factory below, it holds nothing but
   * the parent component, so it adds no per-screen state.
   */
  private static final class FeedsFragmentSubcomponentFactory implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so create(null) fails here
      // before any subcomponent exists. The same check guards every factory below, although no
      // subcomponent keeps the instance it was given.
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(component, fragment);
    }

    /**
     * Private constructor. Only AppComponentImpl can create this factory, so every feeds
     * subcomponent is bound to this one graph.
     */
    private FeedsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Holds only the parent component, so one builder can create any number of FeedsFragment
   * subcomponents.
   */
  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private FeedsFragmentSubcomponentBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment feed) {
      // A null fragment is rejected here with NullPointerException before any subcomponent is
      // built, so the Impl constructor never receives null through this path.
      Preconditions.checkNotNull(feed);
      return new FeedsFragmentSubcomponentImpl(parentComponent, feed);
    }
  }

  /**
   * Although this implements Builder, create() takes the drawer directly and there is no separate
   * build step.
   */
  private static final class CollectionCreateDrawerSubcomponentFactory implements CollectionCreateDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CollectionCreateDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionCreateDrawerSubcomponent create(CollectionCreateDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new CollectionCreateDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }

  private static final class BrandFollowersActivitySubcomponentBuilder implements BrandFollowersActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private BrandFollowersActivitySubcomponentBuilder(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public BrandFollowersActivitySubcomponent create(BrandFollowersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandFollowersActivitySubcomponentImpl(outerComponent, activity);
    }
  }

  private static final class AdPushConsentingDrawerBuilder implements AdPushConsentingDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public AdPushConsentingDrawerSubcomponent create(AdPushConsentingDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new AdPushConsentingDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private AdPushConsentingDrawerBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }
    private Provider<CartCountManager> analyticsTracker3;

  private Provider<RemoteConfigManager> appPreferences;

  private Provider<AppPreferences> collectionDataSource;

  private Provider<FeatureChecker> imageLoader2;

  private Provider<AppDropoutTracker> dropoutTrackerProvider;

  private Provider<WebViewActivitySubcomponent.Factory> analyticsProvider3;

  private Provider<SessionManager> analyticsProvider;
  private Provider<AppDropoutTracker> dropoutTracker2;
}
