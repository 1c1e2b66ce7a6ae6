package com.tortefen.android.di.component;

import android.content.Context;
import com.google.firebase.auth.FirebaseAuth;
import com.tortefen.android.account.session.data.SessionManager_Factory;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics.AppDropoutTracker_Factory;
import com.tortefen.android.analytics.SystemTimeProvider_Factory;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.domain.notification.GetLoginStateUseCase;
import com.tortefen.android.domain.notification.GetLoginStateUseCase_Factory;
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase_Factory;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase_Factory;
import com.tortefen.android.feature.collection.CollectionViewModel_Factory;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModel_Factory;
import com.tortefen.android.feature.filter.price.GoodsCountLoader;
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
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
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
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel;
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
import com.tortefen.common.config.CoroutineDispatchers;
import com.tortefen.common.preference.LanguageRangeProvider;
import com.tortefen.common.preference.LanguageRangeStore;
import com.tortefen.common.preference.LanguageRangeStore_Factory;
import com.tortefen.common.preference.PreferenceStore;
import com.tortefen.common.preference.RecentlyViewedStore;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import java.net.CookieManager;
import javax.inject.Provider;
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

public final class AppComponentImpl implements TorteFenComponent {
    private Provider<ApplicationTracker> applicationTrackerProvider;
    private Provider<HashtagRepository> hashtagRepositoryProvider;
    private Provider<ApiTracker> apiTrackerProvider;
    private Provider<OldHashtagViewModel> oldHashtagViewModelProvider;
    private Provider<ContextTracker> contextTrackerProvider;
    private Provider<BrandApi> brandApiProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<BrandRepository> brandRepositoryProvider;
    private Provider<ApiEventLogger> apiEventLoggerProvider;
    private Provider<BrandSearchViewModel> brandSearchViewModelProvider;
    private Provider<CatalogApi> catalogApiProvider;
    private Provider<FollowRepository> followRepositoryProvider;
    private Provider<SettingsApi> settingsApiProvider;
    private Provider<RecentlyViewedStore> recentlyViewedStoreProvider;
    private Provider<UploadApi> uploadApiProvider;
    private Provider<RecentGoodsManager> recentGoodsManagerProvider;
    private Provider<UploadRepository> uploadRepositoryProvider;
    private Provider<FollowBrandUseCase> followBrandUseCaseProvider;
    private Provider<UploadClient> uploadClientProvider;
    private Provider<UnfollowBrandUseCase> unfollowBrandUseCaseProvider;
    private Provider<CookieManager> cookieManagerProvider;
    private Provider<CheckFollowUseCase> checkFollowUseCaseProvider;
    private Provider<AppDropoutTracker> appDropoutTrackerProvider;
    private Provider<BrandListViewModel> brandListViewModelProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<UpdateStyleUseCase> updateStyleUseCaseProvider;
    private Provider<SessionRefresher> sessionRefresherProvider;
    private Provider<UploadViewModel> uploadViewModelProvider;
    private Provider<PushTokenSource> pushTokenSourceProvider;
    private Provider<KeywordRepository> keywordRepositoryProvider;
    private Provider<NotificationApi> notificationApiProvider;
    private Provider<SearchApi> searchApiProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider;
    private Provider<SearchViewModel> searchViewModelProvider;
    private Provider<GetLoginStateUseCase> getLoginStateUseCaseProvider;
    private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;
    private Provider<UpdateNotificationConditionsUseCase> updateNotificationConditionsUseCaseProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<PushManager> pushManagerProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<AppInitializer> appInitializerProvider;
    private Provider<StateObserver> stateObserverProvider;
    private Provider<StyleActivitySubcomponent.Factory> styleActivitySubcomponentFactoryProvider;
    private Provider<IntroViewModel> introViewModelProvider;
    private Provider<StyleFragmentSubcomponent.Factory> styleFragmentSubcomponentFactoryProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    private Provider<LiveWatchHistory> liveWatchHistoryProvider;
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<ShoppableLiveViewModel> shoppableLiveViewModelProvider;
    private Provider<TorteFenApp> torteFenAppProvider;
    private Provider<LiveVideoViewModel> liveVideoViewModelProvider;
    private Provider<Context> contextProvider;
    private Provider<LiveChatApi> liveChatApiProvider;
    private Provider<GoodsCountLoader> goodsCountLoaderProvider;
    private Provider<ContextUtils> contextUtilsProvider;
    private Provider<FirebaseAuth> firebaseAuthProvider;
    private Provider<StateStore> stateStoreProvider;
    private Provider<com.google.firebase.database.g_2> databaseProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<LiveChatRepository> liveChatRepositoryProvider;
    private Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider;
    private Provider<GoodsActivitySubcomponent.Factory> goodsActivitySubcomponentFactoryProvider;
    private Provider<kotlinx.coroutines.k0> dispatcherProvider;
    private Provider<LiveChatUseCase> liveChatUseCaseProvider;
    private Provider<ShopActivitySubcomponent.Factory> shopActivitySubcomponentFactoryProvider;
    private Provider<LanguageRangeStore> languageRangeStoreProvider;
    private Provider<LiveChatViewModel> liveChatViewModelProvider;
    private Provider<FeedActivitySubcomponent.Factory> feedActivitySubcomponentFactoryProvider;
    private Provider<LanguageRangeProvider> languageRangeProviderProvider;
    private Provider<WishlistApi> wishlistApiProvider;
    private Provider<TorteFenApi> torteFenApiProvider;

    // Wires the application-scoped providers; later initializers build on these fields.
    private void initializeAppProviders(ApiModule apiModule, TrackerModule trackerModule,
            FirebaseModule firebaseModule, PreferenceModule preferenceModule, ServiceModule serviceModule,
            CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
        // Each get() on these three providers builds a new subcomponent factory. The factories are
        // not cached, so callers should not expect the same factory instance twice. Every factory
        // receives the app component, so the subcomponents it creates can reach the
        // application-scoped providers wired below.
        styleActivitySubcomponentFactoryProvider = new Provider<StyleActivitySubcomponent.Factory>() {
            @Override
            public StyleActivitySubcomponent.Factory get() {
                return new StyleActivitySubcomponentFactory(AppComponentImpl.this.appComponent);
            }
        };
        styleFragmentSubcomponentFactoryProvider = new Provider<StyleFragmentSubcomponent.Factory>() {
            @Override
            public StyleFragmentSubcomponent.Factory get() {
                return new StyleFragmentSubcomponentFactory(AppComponentImpl.this.appComponent);
            }
        };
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
        appRouterProvider = DoubleCheck.provider(AppRouter_Factory.create());
        // The account API is assigned inline so that AccountRepository captures the memoized
        // provider rather than a null field.
        accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(accountApiProvider = DoubleCheck.provider(ApiModule_ProvideAccountApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider))));
        // The fetcher is unscoped, but RemoteConfig is a singleton that holds the one fetcher it
        // was given. The trackers, AppInitializer and several view models depend on
        // remoteConfigProvider, so this line must stay above them.
        Provider remoteConfig = remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(remoteConfigFetcherProvider = ServiceModule_ProvideRemoteConfigFetcherFactory.create(serviceModule, apiClientProvider), dispatcherProvider, apiClientProvider));
        userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(torteFenApiProvider, accountRepositoryProvider, remoteConfig));
        mediaUseCaseProvider = DoubleCheck.provider(MediaUseCase_Factory.create(mediaRepositoryProvider = DoubleCheck.provider(MediaRepository_Factory.create(mediaDataSourceProvider = DoubleCheck.provider(MediaDataSource_Factory.create(contextProvider))))));
        appStateUtilsProvider = DoubleCheck.provider(AppStateUtils_Factory.create(torteFenAppProvider));
        // applicationProvider wraps the same app instance as contextProvider, but in a separate
        // DoubleCheck. It is assigned inline because the assisted tracker on the next line reads
        // the field.
        appScopedTrackerProvider = AppScopedTracker_Factory.create(applicationProvider = DoubleCheck.provider(torteFenAppProvider), stateStoreProvider, dispatcherProvider, remoteConfigProvider);
        // Tracker instances built through this factory are not memoized here; each request
        // produces a new tracker.
        assistedTrackerFactoryProvider = AssistedTrackerFactory_Impl.create(assistedTrackerFactory = AssistedTracker_Factory.create(applicationProvider, dispatcherProvider, remoteConfigProvider));
        applicationTrackerProvider = ApplicationTracker_Factory.create(applicationProvider);
        apiTrackerProvider = ApiTracker_Factory.create(torteFenApiProvider);
        ContextTracker_Factory contextTrackerFactory = (ContextTracker_Factory) (contextTrackerProvider = ContextTracker_Factory.create(contextProvider,
                dispatcherProvider, remoteConfigProvider));
        // EventTracker is the single memoized tracker that combines the app-scoped, assisted,
        // application, API, context and default trackers. Every tracker provider passed in must
        // already be assigned at this point.
        eventTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideEventTrackerFactory.create(trackerModule, appScopedTrackerProvider, assistedTrackerFactoryProvider, applicationTrackerProvider, apiTrackerProvider, contextTrackerFactory, DefaultTracker_Factory.create()));
        apiEventLoggerProvider = DoubleCheck.provider(ApiEventLogger_Factory.create(torteFenApiProvider));
        catalogApiProvider = DoubleCheck.provider(ApiModule_ProvideCatalogApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider));
        // The settings API is built from the app and ApiClient only, with no language-range
        // provider.
        settingsApiProvider = DoubleCheck.provider(ApiModule_ProvideSettingsApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider));
        // The upload API is assigned inline so that UploadRepository captures it. The repository
        // also depends on the main API.
        uploadRepositoryProvider = DoubleCheck.provider(UploadRepository_Factory.create(uploadApiProvider = DoubleCheck.provider(ApiModule_ProvideUploadApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider, languageRangeProviderProvider)),
                torteFenApiProvider));
        uploadClientProvider = DoubleCheck.provider(UploadClient_Factory.create(apiClientProvider));
        // The cookie manager is not memoized here. Each get() goes back to the module, and whether
        // that yields a shared object is up to ApiModule.
        cookieManagerProvider = ApiModule_ProvideCookieManagerFactory.create(apiModule);
        appDropoutTrackerProvider = DoubleCheck.provider(AppDropoutTracker_Factory.create(SystemTimeProvider_Factory.create(), remoteConfigProvider, eventTrackerProvider));
        // The token store is unscoped. SessionRefresher is a singleton, so it keeps the one token
        // store it receives on first creation. It also depends on UserRepository, which must be
        // assigned above.
        sessionRefresherProvider = DoubleCheck.provider(SessionRefresher_Factory.create(tokenStoreProvider = ServiceModule_ProvideTokenStoreFactory.create(serviceModule), userRepositoryProvider));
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
        stateObserverProvider = DoubleCheck.provider(StateObserver_Factory.create(applicationProvider, stateStoreProvider));
        // View model providers are unscoped, so each get() builds a new view model. Keeping one
        // instance per screen is left to whoever requests it. Intro and splash share the same
        // SessionManager and AppInitializer singletons.
        introViewModelProvider = IntroViewModel_Factory.create(sessionManagerProvider, appInitializerProvider);
        splashViewModelProvider = SplashViewModel_Factory.create(sessionManagerProvider, apiClientProvider, appInitializerProvider);
        // LiveWatchHistory is unscoped, so each ShoppableLiveViewModel gets its own history object
        // built from the shared context.
        shoppableLiveViewModelProvider = ShoppableLiveViewModel_Factory.create(liveWatchHistoryProvider = LiveWatchHistory_Factory.create(contextProvider),
                stateStoreProvider);
        liveVideoViewModelProvider = LiveVideoViewModel_Factory.create(mediaUseCaseProvider, stateStoreProvider);
        // The live chat API is a singleton, but everything built on it on the following lines is
        // unscoped.
        liveChatApiProvider = DoubleCheck.provider(ApiModule_ProvideLiveChatApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider));
        // The Firebase auth and database providers are not memoized here. Each live chat
        // repository asks the module afresh.
        firebaseAuthProvider = FirebaseModule_ProvideFirebaseAuthFactory.create(firebaseModule);
        FirebaseModule_ProvideDatabaseFactory databaseFactory = (FirebaseModule_ProvideDatabaseFactory) (databaseProvider = FirebaseModule_ProvideDatabaseFactory.create(firebaseModule));
        // Each LiveChatViewModel gets a new use case and a new repository. Chat state held in
        // those objects is therefore not shared between view models.
        liveChatViewModelProvider = LiveChatViewModel_Factory.create(liveChatUseCaseProvider = LiveChatUseCase_Factory.create(liveChatRepositoryProvider = LiveChatRepository_Factory.create(liveChatApiProvider, firebaseAuthProvider, databaseFactory)));
        // The wishlist repository is a singleton. Both wishlist view models, the live shop, the
        // shop product and the profile view models all share it, so wishlist state stays
        // consistent across those screens.
        Provider wishlistRepository = wishlistRepositoryProvider = DoubleCheck.provider(WishlistRepository_Factory.create(wishlistApiProvider = DoubleCheck.provider(ApiModule_ProvideWishlistApiFactory.create(apiModule,
                torteFenAppProvider, apiClientProvider))));
        profileWishlistViewModelProvider = ProfileWishlistViewModel_Factory.create(dispatcherProvider, wishlistRepository);
        wishlistViewModelProvider = WishlistViewModel_Factory.create(dispatcherProvider, wishlistRepositoryProvider);
        // The live API and repository are memoized. The live shop and live info view models share
        // one repository.
        liveRepositoryProvider = DoubleCheck.provider(LiveRepository_Factory.create(liveApiProvider = DoubleCheck.provider(ApiModule_ProvideLiveApiFactory.create(apiModule, torteFenAppProvider, apiClientProvider))));
        Provider productRepository = productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(torteFenApiProvider));
        liveShopViewModelProvider = LiveShopViewModel_Factory.create(dispatcherProvider, liveRepositoryProvider, productRepository, wishlistRepositoryProvider, mediaUseCaseProvider, stateStoreProvider);
        // The comment API is built from the app alone, without ApiClient. The comment repository
        // is a singleton, and each LiveCommentViewModel also reads remote config.
        liveCommentViewModelProvider = LiveCommentViewModel_Factory.create(commentRepositoryProvider = DoubleCheck.provider(CommentRepository_Factory.create(commentApiProvider = DoubleCheck.provider(ApiModule_ProvideCommentApiFactory.create(apiModule,
                torteFenAppProvider)))), remoteConfigProvider);
        shopProductViewModelProvider = ShopProductViewModel_Factory.create(shopRepositoryProvider = DoubleCheck.provider(ShopRepository_Factory.create(torteFenApiProvider)), wishlistRepositoryProvider);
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
        Provider checkFollowUseCase = checkFollowUseCaseProvider = SingleCheck.provider(CheckFollowUseCase_Factory.create(followRepositoryProvider));
        brandListViewModelProvider = BrandListViewModel_Factory.create(followRepositoryProvider, sessionManagerProvider, brandRepositoryProvider, recentGoodsManagerProvider, followBrandUseCaseProvider, unfollowBrandUseCaseProvider, checkFollowUseCase);
        // UpdateStyleUseCase depends on UserRepository, not on UploadRepository. Uploads go
        // through the singleton UploadClient.
        uploadViewModelProvider = UploadViewModel_Factory.create(updateStyleUseCaseProvider = SingleCheck.provider(UpdateStyleUseCase_Factory.create(userRepositoryProvider)),
                uploadClientProvider, mediaUseCaseProvider, eventTrackerProvider);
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
}
