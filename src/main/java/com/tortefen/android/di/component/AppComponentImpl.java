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

/**
 * Root dependency container for the app. Each field is either a Provider, which yields an instance
 * on every get() call, or a factory object held directly. Types with several dependents are shared
 * through these fields rather than rebuilt by each dependent.
 */
public final class AppComponentImpl implements TorteFenComponent {
    /**
     * Fields named ...InjectorProvider hold factories for the per-screen subcomponents. One
     * subcomponent is built for each activity or fragment that gets injected, and it reads its
     * bindings back from this component.
     */
    private Provider<SearchActivitySubcomponent.Factory> searchActivityInjectorProvider;
    private Provider<com.tortefen.android.domain.usecase.GetShopHomeUseCase> getShopHomeUseCaseProvider;
    private Provider<com.tortefen.android.feature.upload.video.VideoUploadRepository> videoUploadRepositoryProvider;
    private Provider<com.tortefen.android.domain.usecase.item.GetItemListUseCase> getItemListUseCaseProvider;
    private Provider<com.tortefen.android.feature.shoppablelive.ShoppableLiveRepository> shoppableLiveRepositoryProvider;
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
    private Provider<FirebaseAuth> firebaseAuthProvider;
    /**
     * Typed as Provider<?>, so get() returns Object. Any caller must cast the result, and a wrong
     * cast shows up only at run time as a ClassCastException.
     */
    private Provider<?> rankingViewModelAssistedFactoryProvider;
    private Provider<com.google.firebase.database.g_2> firebaseDatabaseProvider;
    private Provider<com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository> dailyLookRepositoryProvider;
    private Provider<NotificationActivitySubcomponent.Factory> notificationActivityInjectorProvider;
    private com.tortefen.android.feature.filter.brand.BrandFilterViewModelFactory brandFilterViewModelFactory;
    private Provider<com.tortefen.android.feature.feed.dailylook.data.DailyLookRemoteSource> dailyLookRemoteSourceProvider;
    private Provider<FollowingFeedFragmentSubcomponent.Factory> followingFeedFragmentInjectorProvider;
    /**
     * This and coroutineDispatcherProvider have the same type. A dependent receives one or the
     * other depending on which field it is wired to, not on its type. Swapping the two changes
     * which dispatcher the work runs on.
     */
    private Provider<kotlinx.coroutines.k0> mainDispatcherProvider;
    private Provider<FashionFeedFragmentSubcomponent.Factory> fashionFeedFragmentInjectorProvider;
    private Provider<ArticleCommentsActivitySubcomponent.Factory> articleCommentsActivityInjectorProvider;
    private com.tortefen.android.feature.feed.dailylook.DailyLookViewModelFactory dailyLookViewModelFactory;
    private Provider<NewGoodsFragmentSubcomponent.Factory> newGoodsFragmentInjectorProvider;
    private Provider<ArticleCommentTabsFragmentSubcomponent.Factory> articleCommentTabsFragmentInjectorProvider;
    private Provider<com.tortefen.common.storage.UserPreferences> userPreferencesProvider;
    private Provider<?> dailyLookViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.lib.core.api.service.UserApi> userApiProvider;
    private Provider<com.tortefen.android.repository.UserRepository> userRepositoryProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.SecondhandRepository> secondhandRepositoryProvider;
    private Provider<MagazineFragmentSubcomponent.Factory> magazineFragmentInjectorProvider;
    private Provider<LiveListFragmentSubcomponent.Factory> liveListFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.SecondhandRemoteSource> secondhandRemoteSourceProvider;
    private Provider<BeautyFeedFragmentSubcomponent.Factory> beautyFeedFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.profile.wishlist.WishListRepository> wishListRepositoryProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandFeedUseCase> getSecondhandFeedUseCaseProvider;
    private Provider<com.tortefen.lib.core.api.service.WishListApi> wishListApiProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandNextPageUseCase> getSecondhandNextPageUseCaseProvider;
    private Provider<com.tortefen.android.feature.feed.secondhand.data.GetSecondhandCategoriesUseCase> getSecondhandCategoriesUseCaseProvider;
    private Provider<LiveCouponsFragmentSubcomponent.Factory> liveCouponsFragmentInjectorProvider;
    private com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory fashionFeedViewModelFactory;
    private Provider<BrandListActivitySubcomponent.Factory> brandListActivityInjectorProvider;
    private Provider<EditProfileActivitySubcomponent.Factory> editProfileActivityInjectorProvider;
    private Provider<com.tortefen.android.repository.BrandRepository> brandRepositoryProvider;
    private Provider<HashtagActivitySubcomponent.Factory> hashtagActivityInjectorProvider;
    private Provider<EditProfileFragmentSubcomponent.Factory> editProfileFragmentInjectorProvider;
    private Provider<com.tortefen.lib.core.account.AccountStore> accountStoreProvider;
    private Provider<com.tortefen.android.feature.shoppablelive.comment.LiveCommentRepository> liveCommentRepositoryProvider;
    private Provider<WebViewActivitySubcomponent.Factory> webViewActivityInjectorProvider;
    private Provider<HotFeedFragmentSubcomponent.Factory> hotFeedFragmentInjectorProvider;
    private Provider<com.tortefen.lib.core.account.AccountManager> accountManagerProvider;
    private Provider<com.tortefen.android.feature.feed.beauty.data.BeautyFeedRepository> beautyFeedRepositoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<app.api.HomeContentApi> homeContentApiProvider;
    private Provider<HashtagFeedFragmentSubcomponent.Factory> hashtagFeedFragmentInjectorProvider;
    private Provider<FollowingUsersFragmentSubcomponent.Factory> followingUsersFragmentInjectorProvider;
    private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivityInjectorProvider;
    private Provider<StyleDetailActivitySubcomponent.Factory> styleDetailActivityInjectorProvider;
    /**
     * Held as a plain module instance rather than a Provider. The network-related providers in
     * this class can read from it without a get() call.
     */
    private com.tortefen.android.network.api.NetworkModule networkModule;
    private Provider<StyleDetailFragmentSubcomponent.Factory> styleDetailFragmentInjectorProvider;
    private Provider<?> beautyFeedViewModelAssistedFactoryProvider;
    private final AppComponentImpl self = this;
    /**
     * Final, so it is assigned exactly once when the component is constructed and cannot be
     * replaced afterwards.
     */
    private final AppModule appModule;

    /**
     * Static nested class: it keeps no hidden reference to an outer instance and reaches this
     * component only through the appComponent field. Because it is nested, it can read the
     * component's private providers directly.
     */
    private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
        private final ReviewUploadFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;

        /**
         * Fills the given fragment in place and returns the same instance; no new fragment is
         * created. Under the JSR-330 ordering rule, members declared on supertypes are injected
         * before those on subtypes. That is why the base-fragment context comes first, then the
         * Mavericks provider, then the fields specific to ReviewUploadFragment. Reordering the
         * calls breaks that ordering for code that reads a base field while a subclass field is
         * being set.
         */
        private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
            // The application object, not the fragment's host activity, is stored as the context.
            // Whatever is built from it can outlive the fragment without holding on to a destroyed
            // activity.
            BaseDi2FragmentMembersInjector.injectApplicationContext(fragment, appComponent.application);
            // The view model factory provider is taken from the shared component on each
            // injection. A fragment recreated after a configuration change goes through this path
            // again and receives a fresh get() result.
            MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, (ViewModelFactoryProvider) appComponent.mavericksViewModelFactoryProvider.get());
            // MediaUploader and AccountManager come from the component's providers, not from state
            // kept in this subcomponent. Two fragments injected one after the other see whatever
            // sharing those providers define.
            ReviewUploadFragmentInjector.injectMediaUploader(fragment, (com.tortefen.lib.core.media.MediaUploader) appComponent.mediaUploaderProvider.get());
            ReviewUploadFragmentInjector.injectAccountManager(fragment, (com.tortefen.lib.core.account.AccountManager) appComponent.accountManagerProvider.get());
            return fragment;
        }

        @Override
        public void inject(ReviewUploadFragment fragment) {
            // Delegates to the private method; the returned fragment is discarded here because the
            // caller already holds the same reference.
            injectReviewUploadFragment(fragment);
        }

        /**
         * Only the component reference is stored. The fragment instance is accepted here but every
         * later injection uses the fragment passed to inject(), not this one.
         */
        private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl appComponent, ReviewUploadFragment fragment) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Same shape as the review upload subcomponent: static, holding an explicit reference to the
     * component so it can reach its private members.
     */
    private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
        private final BrandDetailActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;

        /**
         * Injects base-activity members only. The android injector goes in first and the
         * application context second, both through ActivityMembersInjector.
         */
        private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
            // androidInjector() is called on every injection, so each BrandDetailActivity instance
            // receives the value current at that moment rather than one captured when the
            // subcomponent was built.
            ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
            // As with fragments, the application context is stored instead of the activity itself,
            // so holders of this context do not keep the activity alive.
            ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
            return activity;
        }

        @Override
        public void inject(BrandDetailActivity activity) {
            injectBrandDetailActivity(activity);
        }

        /**
         * As above, the activity argument is not retained. Only the component reference is kept
         * for use by inject().
         */
        private BrandDetailActivitySubcomponentImpl(AppComponentImpl appComponent, BrandDetailActivity activity) {
            this.appComponent = appComponent;
        }
    }
    private Provider<ReviewReportActivitySubcomponent.Factory> reviewReportActivityInjectorProvider;
    private Provider<WishListActivitySubcomponent.Factory> wishListActivityInjectorProvider;
    private Provider<SearchResultFragmentSubcomponent.Factory> searchResultFragmentInjectorProvider;
    private Provider<SignInActivitySubcomponent.Factory> signInActivityInjectorProvider;
    private Provider<com.tortefen.android.network.api.ApiClient> apiClientProvider;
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
    private Provider<MyPageFragmentSubcomponent.Factory> myPageFragmentInjectorProvider;
    private Provider<CouponListActivitySubcomponent.Factory> couponListActivityInjectorProvider;
    private Provider<com.tortefen.android.network.api.ApiHeaders> apiHeadersProvider;
    private Provider<app.api.SearchBrandApi> searchBrandApiProvider;
    private Provider<kotlinx.coroutines.k0> coroutineDispatcherProvider;
    private com.tortefen.android.feature.intro.signin.SignInViewModelFactory signInViewModelFactory;
    private Provider<com.tortefen.android.feature.style.data.StyleRemoteSource> styleRemoteSourceProvider;
    private Provider<com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase> requestRestockNotificationUseCaseProvider;
    private Provider<com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase> brandCategoriesUseCaseProvider;
    private Provider<com.tortefen.android.repository.NotificationRepository> notificationRepositoryProvider;
    private Provider<ReviewPhotoViewerActivitySubcomponent.Factory> reviewPhotoViewerActivityInjectorProvider;
    private Provider<SecondhandEditorActivitySubcomponent.Factory> secondhandEditorActivityInjectorProvider;
    private Provider<SpecialShopActivitySubcomponent.Factory> specialShopActivityInjectorProvider;
    private Provider<BrandDetailActivitySubcomponent.Factory> brandDetailActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.media.MediaUploader> mediaUploaderProvider;
    private Provider<com.tortefen.android.repository.CommentRepository> commentRepositoryProvider;
    private Provider<com.tortefen.lib.core.api.service.ConfigApi> configApiProvider;
    private Provider<?> signInViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory hotFeedViewModelFactory;
    private com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory goodsDetailViewModelFactory;
    private Provider<com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase> brandOverviewsUseCaseProvider;
    /**
     * ExoPlayer's SimpleCache allows only one instance to use a given directory at a time. If the
     * bound Cache is a SimpleCache, repeated get() calls must not open a second one over the same
     * folder, or construction fails.
     */
    private Provider<Cache> videoCacheProvider;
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
    private Provider<DormantAccountActivitySubcomponent.Factory> dormantAccountActivityInjectorProvider;
    private Provider<NotificationSettingFragmentSubcomponent.Factory> notificationSettingFragmentInjectorProvider;
    private Provider<app.review.api.StyleApi> styleApiProvider;
    private Provider<com.tortefen.android.repository.AddressRepository> addressRepositoryProvider;
    private Provider<com.tortefen.lib.core.content.api.rest.CatalogApi> catalogApiProvider;
    private Provider<com.tortefen.android.domain.usecase.goods.GetGoodsDetailUseCase> getGoodsDetailUseCaseProvider;
    private Provider<com.tortefen.android.sharer.kakao.KakaoSharer> kakaoSharerProvider;
    private Provider<com.tortefen.android.feature.follows.FollowedBrandsUseCase> followedBrandsUseCaseProvider;
    private Provider<com.tortefen.android.feature.follows.FollowBrandUseCase> followBrandUseCaseProvider;
    private Provider<com.tortefen.android.repository.VideoRepository> videoRepositoryProvider;
    private Provider<RankingActivitySubcomponent.Factory> rankingActivityInjectorProvider;
    private Provider<FilterActivitySubcomponent.Factory> filterActivityInjectorProvider;
    private Provider<DirectMessageActivitySubcomponent.Factory> directMessageActivityInjectorProvider;
    private Provider<NewGoodsActivitySubcomponent.Factory> newGoodsActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.api.service.CommentApi> commentApiProvider;
    private Provider<com.tortefen.common.storage.AppPreferences> appPreferencesProvider;
    private Provider<com.tortefen.android.repository.PaymentRepository> paymentRepositoryProvider;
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
    private Provider<com.tortefen.android.sharer.facebook.MessengerSharer> messengerSharerProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingUsersRepository> followingUsersRepositoryProvider;
    private Provider<?> brandDetailViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.photopicker.PhotoPickerDataSource> photoPickerDataSourceProvider;
    private Provider<HashtagSearchFragmentSubcomponent.Factory> hashtagSearchFragmentInjectorProvider;
    private Provider<StoreSearchActivitySubcomponent.Factory> storeSearchActivityInjectorProvider;
    private Provider<CollectionCreateActivitySubcomponent.Factory> collectionCreateActivityInjectorProvider;
    private Provider<StyleEditActivitySubcomponent.Factory> styleEditActivityInjectorProvider;
    private Provider<com.tortefen.android.repository.ReviewRepository> reviewRepositoryProvider;
    private Provider<com.tortefen.android.feature.follows.FollowUseCase> followUseCaseProvider;
    private com.tortefen.android.feature.browse.goods.BrowseGoodsViewModelFactory browseGoodsViewModelFactory;
    private Provider<?> collectionSelectViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.common.image.ImageLoader> imageLoaderProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingHashtagsRepository> followingHashtagsRepositoryProvider;
    private Provider<com.tortefen.android.interactor.photo.GetPhotoAlbumsUseCase> getPhotoAlbumsUseCaseProvider;
    private Provider<HashtagListFragmentSubcomponent.Factory> hashtagListFragmentInjectorProvider;
    private Provider<SecondhandDetailActivitySubcomponent.Factory> secondhandDetailActivityInjectorProvider;
    private Provider<VideoCoverSelectFragmentSubcomponent.Factory> videoCoverSelectFragmentInjectorProvider;
    private Provider<BrowseFragmentSubcomponent.Factory> browseFragmentInjectorProvider;
    private Provider<com.tortefen.android.feature.upload.UploadRepository> uploadRepositoryProvider;
    private Provider<com.tortefen.android.feature.follows.UnfollowBrandUseCase> unfollowBrandUseCaseProvider;
    private Provider<?> browseGoodsViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.domain.usecase.goods.GetGoodsUseCase> getGoodsUseCaseProvider;
    private Provider<com.tortefen.android.sharer.instagram.InstagramSharer> instagramSharerProvider;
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
    private Provider<com.tortefen.android.sharer.facebook.FacebookSharer> facebookSharerProvider;
    private Provider<?> followsViewModelAssistedFactoryProvider;
    private Provider<?> newGoodsViewModelAssistedFactoryProvider;
    private Provider<CommentActivitySubcomponent.Factory> commentActivityInjectorProvider;
    private Provider<CollectionListFragmentSubcomponent.Factory> collectionListFragmentInjectorProvider;
    private Provider<VideoCoverSelectActivitySubcomponent.Factory> videoCoverSelectActivityInjectorProvider;
    private Provider<StylingReviewsFragmentSubcomponent.Factory> stylingReviewsFragmentInjectorProvider;
    /**
     * Unlike its neighbours, this field's name has no Provider suffix, yet its type is still a
     * Provider. Read it through get().
     */
    private Provider<AppDropoutTracker> dropoutTracker;
    private Provider<com.tortefen.android.feature.shop.brand.list.BrandListRepository> brandListRepositoryProvider;
    private Provider<?> uploadSharedViewModelAssistedFactoryProvider;
    private Provider<?> collectionCreateViewModelAssistedFactoryProvider;
    private com.tortefen.android.feature.sharer.ShareViewModelFactory shareViewModelFactory;
    private com.tortefen.android.feature.shop.goods.detail.optionselector.OptionSelectorViewModelFactory optionSelectorViewModelFactory;
    private Provider<com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase> getGoodsReactionsUseCaseProvider;
    private Provider<FollowingBrandsFragmentSubcomponent.Factory> followingBrandsFragmentInjectorProvider;
    private Provider<SizeInfoFragmentSubcomponent.Factory> sizeInfoFragmentInjectorProvider;
    private Provider<VideoSubtitleFragmentSubcomponent.Factory> videoSubtitleFragmentInjectorProvider;
    private Provider<StyleUploadFragmentSubcomponent.Factory> styleUploadFragmentInjectorProvider;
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
    private Provider<StyleUploadActivitySubcomponent.Factory> styleUploadActivityInjectorProvider;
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
    private Provider<ReviewUploadFragmentSubcomponent.Factory> reviewUploadFragmentInjectorProvider;
    private Provider<com.tortefen.android.tracking.ScreenTracker.Config> screenTrackerConfigProvider;
    private Provider<com.tortefen.android.repository.ChatRepository> chatRepositoryProvider;
    private com.tortefen.android.feature.shop.goods.detail.review.styling.StylingReviewViewModelFactory stylingReviewViewModelFactory;
    private Provider<?> featureFlagViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.feed.FeedRemoteSource> feedRemoteSourceProvider;
    private Provider<com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase> unblockUserUseCaseProvider;
    private Provider<com.tortefen.android.feature.style.data.PopularGoodsGateway> popularGoodsGatewayProvider;
    private Provider<ProfileActivitySubcomponent.Factory> profileActivityInjectorProvider;
    private Provider<CouponDownloadFragmentSubcomponent.Factory> couponDownloadFragmentInjectorProvider;
    private Provider<GoodsBundleDetailActivitySubcomponent.Factory> goodsBundleDetailActivityInjectorProvider;
    private Provider<ReviewEditorActivitySubcomponent.Factory> reviewEditorActivityInjectorProvider;
    private Provider<com.tortefen.lib.core.api.service.NotificationApi> notificationApiProvider;
    private Provider<app.api.SearchApi> searchApiProvider;
    private Provider<?> stylingReviewViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.chat.dm.network.DirectMessageApi> directMessageApiProvider;
    private Provider<com.tortefen.android.feature.follows.FollowingUsersLoader> followingUsersLoaderProvider;
    private com.tortefen.android.feature.setting.blockuser.BlockUserViewModelFactory blockUserViewModelFactory;
    private com.tortefen.android.feature.feed.detail.reaction.ReactionsViewModelFactory reactionsViewModelFactory;
    private Provider<ProfileStylesFragmentSubcomponent.Factory> profileStylesFragmentInjectorProvider;
    private Provider<BrandStylesFragmentSubcomponent.Factory> brandStylesFragmentInjectorProvider;
    private Provider<ArticleDetailActivitySubcomponent.Factory> articleDetailActivityInjectorProvider;
    private Provider<RankingFragmentSubcomponent.Factory> rankingFragmentInjectorProvider;
    private Provider<com.tortefen.android.repository.HashtagRepository> hashtagRepositoryProvider;
    private Provider<com.tortefen.android.repository.SearchRepository> searchRepositoryProvider;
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
    private Provider<OrderSheetActivitySubcomponent.Factory> orderSheetActivityInjectorProvider;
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
    private Provider<com.tortefen.android.domain.notification.GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider;
    private Provider<com.tortefen.android.feature.profile.ProfileRepository> profileRepositoryProvider;
    private Provider<?> possibleReviewViewModelAssistedFactoryProvider;
    private Provider<com.tortefen.android.feature.dm.data.DirectChannelRepository> directChannelRepositoryProvider;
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
    private Provider<BlockedUsersActivitySubcomponent.Factory> blockedUsersActivityInjectorProvider;
    private Provider<StyleCommentsFragmentSubcomponent.Factory> styleCommentsFragmentInjectorProvider;
    private Provider<com.tortefen.common.storage.SessionPreferences> sessionPreferencesProvider;
    private Provider<com.tortefen.android.feature.feed.qna.data.QnaRepository> qnaRepositoryProvider;
    private Provider<com.tortefen.android.repository.StickerRepository> stickerRepositoryProvider;
    private Provider<com.tortefen.android.feature.dm.data.SendMessageUseCase> sendMessageUseCaseProvider;
    private Provider<com.tortefen.android.feature.feed.oldhashtag.CreateHashtagUseCase> createHashtagUseCaseProvider;
    private Provider<com.tortefen.android.feature.upload.video.VideoThumbnailExtractor> videoThumbnailExtractorProvider;
    private Provider<?> styleViewModelAssistedFactoryProvider;
    private Provider<StyleListFragmentSubcomponent.Factory> styleListFragmentInjectorProvider;
    private Provider<ShoppableLiveActivitySubcomponent.Factory> shoppableLiveActivityInjectorProvider;
    private Provider<BlockedUsersFragmentSubcomponent.Factory> blockedUsersFragmentInjectorProvider;
    private Provider<StyleCommentsActivitySubcomponent.Factory> styleCommentsActivityInjectorProvider;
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
    private Provider<com.tortefen.android.config.RemoteConfigFetcher> remoteConfigFetcherProvider;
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
}
