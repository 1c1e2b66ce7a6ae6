package com.tortefen.android.di.component;

import app.api.TorteFenApi;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.event.ServiceTracker;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import com.tortefen.android.feature.feed.QnaFullViewActivity;
import com.tortefen.android.feature.feed.QnaFullViewActivity_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment_MembersInjector;
import com.tortefen.android.feature.filter.price.GoodsCountLoader;
import com.tortefen.android.feature.main.AdPushConsentingDrawer;
import com.tortefen.android.feature.profile.mypage.LikeArticlesActivity;
import com.tortefen.android.feature.profile.mypage.LikeArticlesFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.cart.CartActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;
import com.tortefen.android.feature.style.comment.StyleCommentFragment;
import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import com.tortefen.android.feature.style.comment.StyleCommentsFragment;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import com.tortefen.android.feature.styleguide.StyleGuideFragment;
import com.tortefen.android.feature.styleguide.StyleGuideFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragment;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment_MembersInjector;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.media.gallery.album.AlbumRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.shared.utils.ScreenHeightProvider;
import com.tortefen.android.state.SelectedMediaStore;
import com.tortefen.android.uploader.MediaUploader;
import com.tortefen.common.config.CoroutineDispatchers;
import com.tortefen.common.preference.LanguageRangeHolder;
import com.tortefen.common.preference.LanguageRangeSetter;
import com.tortefen.common.preference.PreferenceStore;
import dagger.internal.Preconditions;
import java.net.CookieManager;
import javax.inject.Provider;

/**
 * Root graph for the application. It holds the app instance, the modules and one provider per
 * shared binding. The static nested factories build one subcomponent per screen instance, and each
 * reads its dependencies back from this object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are not final because the init steps run by the constructor assign them, not
   * the declarations. Until those steps finish, they are null.
   */
  private Provider<EventTracker> eventTrackerProvider;

  private Provider<ImpressionTracker> impressionTrackerProvider;

  private Provider<AppDropoutTracker> appDropoutTrackerProvider;

  private Provider<GoodsCountLoader> goodsCountLoaderProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

  private Provider<SelectedMediaStore> selectedMediaStoreProvider;

  private Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<GoodsDetailActivitySubcomponent.Factory> goodsDetailActivitySubcomponentFactoryProvider;

  private Provider<UserStore> userStoreProvider;

  private Provider<FollowActivitySubcomponent.Factory> followActivitySubcomponentFactoryProvider;

  private Provider<ApiServiceManager> apiServiceManagerProvider;

  private Provider<MediaUploader> mediaUploaderProvider;

  private Provider<?> collectionBindingProvider;

  private Provider<EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  private Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;

  private Provider<LikeStyleUseCase> likeStyleUseCaseProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<TorteFenApi> torteFenApiProvider;

  /**
   * Held as a built instance rather than a provider, so once assigned every reader gets this same
   * object.
   */
  private FashionFeedViewModelFactory fashionFeedViewModelFactory;

  private Provider<MeRepository> meRepositoryProvider;

  private Provider<CommentsActivitySubcomponent.Factory> commentsActivitySubcomponentFactoryProvider;

  private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<FeatureChecker> featureCheckerProvider;

  private Provider<ScreenHeightProvider> screenHeightProviderProvider;

  private Provider<?> pushConsentBindingProvider;

  private Provider<?> followersBindingProvider;

  private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<ViewModelFactoryProvider> viewModelFactoryProviderProvider;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<AlbumRepository> albumRepositoryProvider;

  /**
   * Refers to this same object. The nested types are static and have no enclosing instance, so
   * they must be handed the root explicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Fixed at construction. app() and every injector below hand out this same reference.
   */
  private final TorteFenApp app;

  /**
   * Kept after construction because cookieManager() and languageRangeHolder() call into it on
   * every request.
   */
  private final AppModule appModule;

  private final CoroutineDispatchers dispatchers;

  private final FirebaseModule firebaseModule;

  private final SafetyNetModule safetyNetModule;

  /**
   * Injects BrandDetailActivity with the two members every activity base here takes: the Android
   * injector and the app.
   */
  private static final class BrandDetailActivitySubcomponentImpl
      implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    /**
     * A fresh injector is fetched from the root on each call. The app is the single instance the
     * root holds.
     */
    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivitySubcomponentImpl(
        DaggerAppComponent appComponent, BrandDetailActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds one subcomponent per drawer instance. Each one reads shared bindings from the same
   * root.
   */
  private static final class CollectionCreateDrawerSubcomponentFactory
      implements CollectionCreateDrawerSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public CollectionCreateDrawerSubcomponent create(CollectionCreateDrawer drawer) {
      // A null drawer fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(drawer);
      return new CollectionCreateDrawerSubcomponentImpl(appComponent, drawer);
    }

    /**
     * Private, so only the root creates these, each bound to that one root instance.
     */
    private CollectionCreateDrawerSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class AdPushConsentingDrawerSubcomponentFactory
      implements AdPushConsentingDrawerSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public AdPushConsentingDrawerSubcomponent create(AdPushConsentingDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new AdPushConsentingDrawerSubcomponentImpl(appComponent, drawer);
    }

    private AdPushConsentingDrawerSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class BrandFollowersActivitySubcomponentFactory
      implements BrandFollowersActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public BrandFollowersActivitySubcomponent create(BrandFollowersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandFollowersActivitySubcomponentImpl(appComponent, activity);
    }

    private BrandFollowersActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class CartActivitySubcomponentFactory
      implements CartActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public CartActivitySubcomponent create(CartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CartActivitySubcomponentImpl(appComponent, activity);
    }

    private CartActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class BrowseGoodsFragmentSubcomponentFactory
      implements BrowseGoodsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public BrowseGoodsFragmentSubcomponent create(BrowseGoodsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BrowseGoodsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private BrowseGoodsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Built from the app each time it is asked. Nothing is cached on this component.
   */
  private LanguageRangeSetter languageRangeSetter() {
    return LanguageRangeSetterFactory.provide(app);
  }

  /**
   * Accessors of this form defer to the matching provider on every call. Whether callers share one
   * instance depends on how that provider was built in the init steps.
   */
  @Override
  public MeRepository meRepository() {
    return meRepositoryProvider.get();
  }

  @Override
  public FeatureChecker featureChecker() {
    return featureCheckerProvider.get();
  }

  /**
   * Asks the module on every call. This component keeps no reference to the result, so whether
   * callers share one cookie manager depends on the module.
   */
  @Override
  public CookieManager cookieManager() {
    return appModule.provideCookieManager();
  }

  @Override
  public RemoteConfigManager remoteConfigManager() {
    return remoteConfigManagerProvider.get();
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

  /**
   * A new tracker on every call, built around whatever user store the provider yields at that
   * moment. Callers that need a single tracker must keep the one they get.
   */
  @Override
  public ServiceTracker serviceTracker() {
    return new ServiceTracker(userStoreProvider.get());
  }

  @Override
  public ApiServiceManager apiServiceManager() {
    return apiServiceManagerProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    return eventTrackerProvider.get();
  }

  /**
   * Always the instance passed at construction.
   */
  @Override
  public TorteFenApp app() {
    return app;
  }

  @Override
  public MediaUploader mediaUploader() {
    return mediaUploaderProvider.get();
  }

  @Override
  public ImpressionTracker impressionTracker() {
    return impressionTrackerProvider.get();
  }

  @Override
  public SelectedMediaStore selectedMediaStore() {
    return selectedMediaStoreProvider.get();
  }

  /**
   * Rebuilt on each call from the module and the preference store the provider yields at that
   * moment.
   */
  @Override
  public LanguageRangeHolder languageRangeHolder() {
    return LanguageRangeHolderFactory.provide(appModule, preferenceStoreProvider.get());
  }

  @Override
  public ScreenHeightProvider screenHeightProvider() {
    return screenHeightProviderProvider.get();
  }

  /**
   * Callable only on a constructed component, after all init steps in the constructor have run.
   */
  @Override
  public void inject(TorteFenApp app) {
    injectApp(app);
  }

  /**
   * Private, so instances come only from within this class. The module and app arguments are
   * stored as given, with no null check here.
   */
  private DaggerAppComponent(
      AppModule appModule,
      GoodsModule goodsModule,
      FirebaseModule firebaseModule,
      SafetyNetModule safetyNetModule,
      NetworkModule networkModule,
      CoroutineDispatchers dispatchers,
      TorteFenApp app) {
    // Final fields are set first. The init steps below, and anything they build that reads back
    // through this component, then already see the app and modules.
    this.app = app;
    this.appModule = appModule;
    this.dispatchers = dispatchers;
    this.firebaseModule = firebaseModule;
    this.safetyNetModule = safetyNetModule;
    // These steps run in this fixed order. A step that reads a provider field captures its current
    // value. Moving a step ahead of the one that assigns a field it reads would therefore capture
    // null.
    initialize(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initializeProviders(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initialize2(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initializeProviders2(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initBindings(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initialize3(appModule, goodsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
  }

  /**
   * Injects QnaFeedFragment. The base app and view-model factory members go in first, then the
   * trackers, remote config and the feature checker.
   */
  private static final class QnaFeedFragmentSubcomponentImpl implements QnaFeedFragmentSubcomponent {
    private final QnaFeedFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    /**
     * Every dependency is pulled from the root's providers at injection time. Injecting the same
     * fragment again stores whatever each provider yields then.
     */
    private QnaFeedFragment injectQnaFeedFragment(QnaFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      QnaFeedFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      QnaFeedFragment_MembersInjector.injectAppDropoutTracker(
          fragment, appComponent.appDropoutTrackerProvider.get());
      QnaFeedFragment_MembersInjector.injectRemoteConfigManager(
          fragment, appComponent.remoteConfigManagerProvider.get());
      QnaFeedFragment_MembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(QnaFeedFragment fragment) {
      injectQnaFeedFragment(fragment);
    }

    private QnaFeedFragmentSubcomponentImpl(DaggerAppComponent appComponent, QnaFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class QnaFeedFragmentSubcomponentFactory
      implements QnaFeedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public QnaFeedFragmentSubcomponent create(QnaFeedFragment fragment) {
      // A null fragment fails here with NullPointerException instead of later during injection.
      Preconditions.checkNotNull(fragment);
      return new QnaFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QnaFeedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects StyleGuideFragment with the base fragment members plus the event tracker and the
   * selected-media store.
   */
  private static final class StyleGuideFragmentSubcomponentImpl
      implements StyleGuideFragmentSubcomponent {
    private final StyleGuideFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleGuideFragment injectStyleGuideFragment(StyleGuideFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      StyleGuideFragmentInjector.injectEventTracker(fragment, appComponent.eventTrackerProvider.get());
      // This is the same selected-media store provider the upload fragments read. Whatever sharing
      // that provider gives applies across these screens.
      StyleGuideFragmentInjector.injectSelectedMediaStore(
          fragment, appComponent.selectedMediaStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleGuideFragment fragment) {
      injectStyleGuideFragment(fragment);
    }

    private StyleGuideFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, StyleGuideFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideFragmentSubcomponentFactory
      implements StyleGuideFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleGuideFragmentSubcomponent create(StyleGuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleGuideFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleGuideFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideActivitySubcomponentImpl
      implements StyleGuideActivitySubcomponent {
    private final StyleGuideActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    /**
     * The Android injector is fetched from the root on each injection. The app is the root's
     * single instance.
     */
    private StyleGuideActivity injectStyleGuideActivity(StyleGuideActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(StyleGuideActivity activity) {
      injectStyleGuideActivity(activity);
    }

    private StyleGuideActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StyleGuideActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideActivitySubcomponentFactory
      implements StyleGuideActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleGuideActivitySubcomponent create(StyleGuideActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleGuideActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleGuideActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the two base fragment members. Nothing specific to this screen is set.
   */
  private static final class StyleCommentFragmentSubcomponentImpl
      implements StyleCommentFragmentSubcomponent {
    private final StyleCommentFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleCommentFragment injectStyleCommentFragment(StyleCommentFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleCommentFragment fragment) {
      injectStyleCommentFragment(fragment);
    }

    private StyleCommentFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, StyleCommentFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentFragmentSubcomponentFactory
      implements StyleCommentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleCommentFragmentSubcomponent create(StyleCommentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleCommentFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleCommentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class StyleCommentsActivitySubcomponentImpl
      implements StyleCommentsActivitySubcomponent {
    private final StyleCommentsActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleCommentsActivity injectStyleCommentsActivity(StyleCommentsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(StyleCommentsActivity activity) {
      injectStyleCommentsActivity(activity);
    }

    private StyleCommentsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StyleCommentsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentsActivitySubcomponentFactory
      implements StyleCommentsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleCommentsActivitySubcomponent create(StyleCommentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleCommentsActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleCommentsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the base fragment members, like StyleCommentFragment.
   */
  private static final class StyleCommentsFragmentSubcomponentImpl
      implements StyleCommentsFragmentSubcomponent {
    private final StyleCommentsFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleCommentsFragment injectStyleCommentsFragment(StyleCommentsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleCommentsFragment fragment) {
      injectStyleCommentsFragment(fragment);
    }

    private StyleCommentsFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, StyleCommentsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentsFragmentSubcomponentFactory
      implements StyleCommentsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleCommentsFragmentSubcomponent create(StyleCommentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleCommentsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleCommentsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the base fragment members: the app and the view-model factory.
   */
  private static final class LikeArticlesFragmentSubcomponentImpl
      implements LikeArticlesFragmentSubcomponent {
    private final LikeArticlesFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private LikeArticlesFragment injectLikeArticlesFragment(LikeArticlesFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      return fragment;
    }

    @Override
    public void inject(LikeArticlesFragment fragment) {
      injectLikeArticlesFragment(fragment);
    }

    private LikeArticlesFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, LikeArticlesFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class LikeArticlesFragmentSubcomponentFactory
      implements LikeArticlesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public LikeArticlesFragmentSubcomponent create(LikeArticlesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LikeArticlesFragmentSubcomponentImpl(appComponent, fragment);
    }

    private LikeArticlesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class LikeArticlesActivitySubcomponentImpl
      implements LikeArticlesActivitySubcomponent {
    private final LikeArticlesActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private LikeArticlesActivity injectLikeArticlesActivity(LikeArticlesActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(LikeArticlesActivity activity) {
      injectLikeArticlesActivity(activity);
    }

    private LikeArticlesActivitySubcomponentImpl(
        DaggerAppComponent appComponent, LikeArticlesActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class LikeArticlesActivitySubcomponentFactory
      implements LikeArticlesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public LikeArticlesActivitySubcomponent create(LikeArticlesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LikeArticlesActivitySubcomponentImpl(appComponent, activity);
    }

    private LikeArticlesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Unlike the other activities here, this one goes through its own members injector. It gets the
   * API client instead of the app instance.
   */
  private static final class QnaFullViewActivitySubcomponentImpl
      implements QnaFullViewActivitySubcomponent {
    private final QnaFullViewActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private QnaFullViewActivity injectQnaFullViewActivity(QnaFullViewActivity activity) {
      QnaFullViewActivity_MembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      // The API comes from the same provider that torteFenApi() reads, so any sharing that
      // provider gives holds here too.
      QnaFullViewActivity_MembersInjector.injectTorteFenApi(
          activity, appComponent.torteFenApiProvider.get());
      return activity;
    }

    @Override
    public void inject(QnaFullViewActivity activity) {
      injectQnaFullViewActivity(activity);
    }

    private QnaFullViewActivitySubcomponentImpl(
        DaggerAppComponent appComponent, QnaFullViewActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class QnaFullViewActivitySubcomponentFactory
      implements QnaFullViewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public QnaFullViewActivitySubcomponent create(QnaFullViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QnaFullViewActivitySubcomponentImpl(appComponent, activity);
    }

    private QnaFullViewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class QuestionUploadActivitySubcomponentImpl
      implements QuestionUploadActivitySubcomponent {
    private final QuestionUploadActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private QuestionUploadActivity injectQuestionUploadActivity(QuestionUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(QuestionUploadActivity activity) {
      injectQuestionUploadActivity(activity);
    }

    private QuestionUploadActivitySubcomponentImpl(
        DaggerAppComponent appComponent, QuestionUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class QuestionUploadActivitySubcomponentFactory
      implements QuestionUploadActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public QuestionUploadActivitySubcomponent create(QuestionUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuestionUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private QuestionUploadActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects QuestionUploadFragment with the base members plus the event tracker, media uploader
   * and selected-media store. StyleUploadFragment reads these same providers.
   */
  private static final class QuestionUploadFragmentSubcomponentImpl
      implements QuestionUploadFragmentSubcomponent {
    private final QuestionUploadFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private QuestionUploadFragment injectQuestionUploadFragment(QuestionUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      QuestionUploadFragmentInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      QuestionUploadFragmentInjector.injectMediaUploader(
          fragment, appComponent.mediaUploaderProvider.get());
      QuestionUploadFragmentInjector.injectSelectedMediaStore(
          fragment, appComponent.selectedMediaStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(QuestionUploadFragment fragment) {
      injectQuestionUploadFragment(fragment);
    }

    private QuestionUploadFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, QuestionUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class QuestionUploadFragmentSubcomponentFactory
      implements QuestionUploadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public QuestionUploadFragmentSubcomponent create(QuestionUploadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QuestionUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QuestionUploadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class ReviewUploadActivitySubcomponentImpl
      implements ReviewUploadActivitySubcomponent {
    private final ReviewUploadActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private ReviewUploadActivity injectReviewUploadActivity(ReviewUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(ReviewUploadActivity activity) {
      injectReviewUploadActivity(activity);
    }

    private ReviewUploadActivitySubcomponentImpl(
        DaggerAppComponent appComponent, ReviewUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class ReviewUploadActivitySubcomponentFactory
      implements ReviewUploadActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public ReviewUploadActivitySubcomponent create(ReviewUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReviewUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private ReviewUploadActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects ReviewUploadFragment with the base members plus the event tracker and the feature
   * checker. It gets no media uploader or selected-media store.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl
      implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      ReviewUploadFragmentInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      ReviewUploadFragmentInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    private ReviewUploadFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, ReviewUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class ReviewUploadFragmentSubcomponentFactory
      implements ReviewUploadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public ReviewUploadFragmentSubcomponent create(ReviewUploadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private ReviewUploadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class StyleUploadActivitySubcomponentImpl
      implements StyleUploadActivitySubcomponent {
    private final StyleUploadActivitySubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleUploadActivity injectStyleUploadActivity(StyleUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.app);
      return activity;
    }

    @Override
    public void inject(StyleUploadActivity activity) {
      injectStyleUploadActivity(activity);
    }

    private StyleUploadActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StyleUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleUploadActivitySubcomponentFactory
      implements StyleUploadActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleUploadActivitySubcomponent create(StyleUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleUploadActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects StyleUploadFragment with the base members plus the event tracker, media uploader and
   * selected-media store, all from the root's shared providers.
   */
  private static final class StyleUploadFragmentSubcomponentImpl
      implements StyleUploadFragmentSubcomponent {
    private final StyleUploadFragmentSubcomponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private StyleUploadFragment injectStyleUploadFragment(StyleUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProviderProvider.get());
      StyleUploadFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      StyleUploadFragment_MembersInjector.injectMediaUploader(
          fragment, appComponent.mediaUploaderProvider.get());
      StyleUploadFragment_MembersInjector.injectSelectedMediaStore(
          fragment, appComponent.selectedMediaStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleUploadFragment fragment) {
      injectStyleUploadFragment(fragment);
    }

    private StyleUploadFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, StyleUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleUploadFragmentSubcomponentFactory
      implements StyleUploadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    @Override
    public StyleUploadFragmentSubcomponent create(StyleUploadFragment fragment) {
      // A null fragment fails here with NullPointerException, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new StyleUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleUploadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
