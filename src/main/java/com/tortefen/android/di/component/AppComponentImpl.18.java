package com.tortefen.android.di.component;

import com.tortefen.android.SSFCMListenerService;
import com.tortefen.android.SSFCMListenerService_MembersInjector;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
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
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModel_Factory;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedViewModel_Factory;
import com.tortefen.android.feature.filter.brand.BrandFilterStore;
import com.tortefen.android.feature.filter.price.PriceFilterStore;
import com.tortefen.android.feature.intro.EmailLoginActivity;
import com.tortefen.android.feature.intro.EmailLoginActivity_MembersInjector;
import com.tortefen.android.feature.intro.EmailSignUpActivity;
import com.tortefen.android.feature.intro.EmailSignUpActivity_MembersInjector;
import com.tortefen.android.feature.intro.SnsSignUpActivity;
import com.tortefen.android.feature.intro.SnsSignUpActivity_MembersInjector;
import com.tortefen.android.feature.intro.StartActivity;
import com.tortefen.android.feature.intro.StartActivity_MembersInjector;
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragment;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragment_MembersInjector;
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity;
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity_MembersInjector;
import com.tortefen.android.feature.main.AdPushConsentingDrawer;
import com.tortefen.android.feature.main.MainActivity;
import com.tortefen.android.feature.profile.mypage.mvrx.MyPageViewModel_Factory;
import com.tortefen.android.feature.shared.AppNavigator;
import com.tortefen.android.feature.shared.BaseActivity_MembersInjector;
import com.tortefen.android.feature.shared.navigation.Navigator;
import com.tortefen.android.feature.shared.webview.WebViewActivity;
import com.tortefen.android.feature.shared.webview.WebViewActivity_MembersInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.data.GoodsBundleDetailRepository;
import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.feature.upload.UploadStyleService;
import com.tortefen.android.feature.upload.UploadStyleService_MembersInjector;
import com.tortefen.android.feature.upload.mvrx.qna.QnaUploadViewModel_Factory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment_MembersInjector;
import com.tortefen.android.image.ImageLoadingCenter;
import com.tortefen.android.infra.base.deps.ActivityDependencies;
import com.tortefen.android.mavericks.BaseMavericksFragment_MembersInjector;
import com.tortefen.android.mavericks.MavericksDependencies;
import com.tortefen.android.repository.ImageShareRepository;
import com.tortefen.android.repository.ImageShareRepository_Factory;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.PostUploadRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.VideoUploadRepository;
import com.tortefen.android.repository.VideoUploadRepository_Factory;
import com.tortefen.android.session.SessionManager;
import com.tortefen.common.config.CoroutineDispatchers;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lib.core.network.api.ImageShareApi;
import lib.core.network.api.VideoUploadApi;
import lib.core.settings.AppSettings;
import app.event.EventTracker;
import app.user.store.UserStore;

/**
 * Root Dagger component for the app. It holds the app-wide providers and the inputs given to the
 * builder. Each nested Builder/Factory creates one subcomponent per Android object passed to it.
 * Every subcomponent keeps a reference to this instance and reads its providers directly, so
 * anything scoped here is shared across all of them.
 */
public final class AppComponentImpl implements TorteFenComponent {
  private Provider<EventTracker> eventTrackerProvider;

  private Provider<VideoUploadApi> videoUploadApiProvider;

  private Provider<ImageShareApi> imageShareApiProvider;

  private Provider<ReviewRepository> reviewRepositoryProvider;

  private Provider<UploadDraftStorage> uploadDraftStorageProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<PriceFilterSubcomponent.Factory> priceFilterSubcomponentFactoryProvider;

  private Provider<LocalCache> localCacheProvider;

  private Provider<BrandFilterSubcomponent.Factory> brandFilterSubcomponentFactoryProvider;

  private Provider<PriceFilterStore> priceFilterStoreProvider;

  private Provider<GoodsBundleDetailSubcomponent.Factory> goodsBundleDetailSubcomponentFactoryProvider;

  private Provider<QnaUploadSubcomponent.Factory> qnaUploadSubcomponentFactoryProvider;

  private Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;

  private Provider<BrandFilterStore> brandFilterStoreProvider;

  private Provider<UploadStyleServiceSubcomponent.Factory> uploadStyleServiceSubcomponentFactoryProvider;

  private Provider<MyPageSubcomponent.Factory> myPageSubcomponentFactoryProvider;

  private Provider<ImageLoadingCenter> imageLoadingCenterProvider;

  private Provider<GoodsBundleDetailRepository> goodsBundleDetailRepositoryProvider;

  private Provider<FcmListenerServiceSubcomponent.Factory> fcmListenerServiceSubcomponentFactoryProvider;

  private Provider<SecondhandFeedSubcomponent.Factory> secondhandFeedSubcomponentFactoryProvider;

  private Provider<?> goodsBundleBindingProvider;

  private Provider<StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

  private QnaUploadViewModel_Factory qnaUploadViewModelFactory;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<EmailSignUpActivitySubcomponent.Factory> emailSignUpActivitySubcomponentFactoryProvider;

  private MyPageViewModel_Factory myPageViewModelFactory;

  private Provider<EmailLoginActivitySubcomponent.Factory> emailLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivityDependencies> activityDependenciesProvider;

  private Provider<?> qnaUploadBindingProvider;

  private Provider<?> priceFilterBindingProvider;

  private Provider<FashionFeedSubcomponent.Factory> fashionFeedSubcomponentFactoryProvider;

  private Provider<PostUploadRepository> postUploadRepositoryProvider;

  private Provider<UserStore> userStoreProvider;

  private SecondhandFeedViewModel_Factory secondhandFeedViewModelFactory;

  private FashionFeedViewModel_Factory fashionFeedViewModelFactory;

  private Provider<MeRepository> meRepositoryProvider;

  private Provider<ShoppableLiveCommentSubcomponent.Factory> shoppableLiveCommentSubcomponentFactoryProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<?> secondhandFeedBindingProvider;

  private Provider<?> fashionFeedBindingProvider;

  private Provider<ShopSubcomponent.Factory> shopSubcomponentFactoryProvider;

  private Provider<MavericksDependencies> mavericksDependenciesProvider;

  private Provider<CollectionSubcomponent.Factory> collectionSubcomponentFactoryProvider;

  private final AppComponentImpl self = this;

  /**
   * Passed directly to every injectApplication call, not through a provider, so each injected
   * object receives exactly the instance handed to AppComponentBuilder.application.
   */
  private final TorteFenApp application;

  /**
   * This is the CoroutineDispatchers instance given to the builder as config. Dispatchers are read
   * from it on every use and never cached here.
   */
  private final CoroutineDispatchers commonModule;

  private final FirebaseModule firebaseModule;

  private final RecaptchaModule recaptchaModule;

  /**
   * Fragment subcomponent. Fragments get the application and MavericksDependencies, not an
   * AndroidInjector. The fragment passed in is not stored.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * Supertype members are set first (BaseDaggerFragment, then BaseMavericksFragment), then the
     * fragment's own fields. A new member must be added in the injector of the class that declares
     * it, at that class's level in the order.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
      BaseDaggerFragment_MembersInjector.injectApplication(fragment, parentComponent.application);
      // get() runs on each injection. Whether two fragments share the instance depends on how the
      // parent built the provider, not on this call.
      BaseMavericksFragment_MembersInjector.injectMavericksDependencies(fragment, parentComponent.mavericksDependenciesProvider.get());
      ReviewUploadFragment_MembersInjector.injectEventTracker(fragment, parentComponent.eventTrackerProvider.get());
      ReviewUploadFragment_MembersInjector.injectAppSettings(fragment, parentComponent.appSettingsProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * This activity needs only the base members, so nothing beyond androidInjector and application
     * is set.
     */
    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseDaggerActivity_MembersInjector.injectApplication(activity, parentComponent.application);
      return activity;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        BrandDetailActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Every Factory here follows one rule: reject a null instance at once, then return a new
   * subcomponent per call. Repeated calls never share subcomponent state, only the parent's
   * providers.
   */
  private static final class CollectionCreateDrawerBuilder implements CollectionCreateDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public CollectionCreateDrawerSubcomponent createSubcomponent(CollectionCreateDrawer drawer) {
      // Fails fast with a NullPointerException here instead of later inside injection.
      Preconditions.checkNotNull(drawer);
      return new CollectionCreateDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private CollectionCreateDrawerBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class AdPushConsentingDrawerBuilder implements AdPushConsentingDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public AdPushConsentingDrawerSubcomponent createSubcomponent(AdPushConsentingDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new AdPushConsentingDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private AdPushConsentingDrawerBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FeedsFragmentSubcomponent createSubcomponent(FeedsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private FeedsFragmentSubcomponentBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class MainActivityBuilder implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public MainActivitySubcomponent createSubcomponent(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(parentComponent, activity);
    }

    private MainActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Unlike the other subcomponents, this one carries its own AuthModule, so the auth bindings
   * belong to one fragment's subcomponent and not to the app.
   */
  private static final class LoginHistoryFragmentSubcomponentImpl implements LoginHistoryFragmentSubcomponent {
    private final LoginHistoryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private final AuthModule authModule;

    private LoginHistoryFragment injectLoginHistoryFragment(LoginHistoryFragment fragment) {
      BaseDaggerFragment_MembersInjector.injectApplication(fragment, parentComponent.application);
      BaseMavericksFragment_MembersInjector.injectMavericksDependencies(fragment, parentComponent.mavericksDependenciesProvider.get());
      // The module methods run directly on each injection, with no provider caching their result.
      // Wiring follows types, not names: the store comes from provideSession and the repository
      // from provideRouter. Keep that pairing if the module changes.
      LoginHistoryFragment_MembersInjector.injectLoginHistoryStore(fragment, AuthModule_ProvideSessionFactory.provideSession(authModule));
      LoginHistoryFragment_MembersInjector.injectLoginHistoryRepository(fragment, AuthModule_ProvideRouterFactory.provideRouter(authModule));
      LoginHistoryFragment_MembersInjector.injectAuthManager(fragment, AuthModule_ProvideAuthFactory.provideAuth(authModule));
      // The session manager comes from the parent. The three auth objects above come from the
      // per-fragment module.
      LoginHistoryFragment_MembersInjector.injectSessionManager(fragment, parentComponent.sessionManagerProvider.get());
      return fragment;
    }

    @Override
    public void inject(LoginHistoryFragment fragment) {
      injectLoginHistoryFragment(fragment);
    }

    private LoginHistoryFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        AuthModule authModule, LoginHistoryFragment fragment) {
      this.parentComponent = parentComponent;
      this.authModule = authModule;
    }
  }

  private static final class LoginHistoryFragmentBuilder implements LoginHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public LoginHistoryFragmentSubcomponent createSubcomponent(LoginHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new AuthModule for each fragment, so two LoginHistoryFragment subcomponents never share
      // module state.
      return new LoginHistoryFragmentSubcomponentImpl(parentComponent, new AuthModule(), fragment);
    }

    private LoginHistoryFragmentBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class LoginHistoryActivitySubcomponentImpl implements LoginHistoryActivitySubcomponent {
    private final LoginHistoryActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private LoginHistoryActivity injectLoginHistoryActivity(LoginHistoryActivity activity) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseDaggerActivity_MembersInjector.injectApplication(activity, parentComponent.application);
      return activity;
    }

    @Override
    public void inject(LoginHistoryActivity activity) {
      injectLoginHistoryActivity(activity);
    }

    private LoginHistoryActivitySubcomponentImpl(AppComponentImpl parentComponent,
        LoginHistoryActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class LoginHistoryActivityBuilder implements LoginHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public LoginHistoryActivitySubcomponent createSubcomponent(LoginHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginHistoryActivitySubcomponentImpl(parentComponent, activity);
    }

    private LoginHistoryActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class KakaoSignUpActivitySubcomponentImpl implements KakaoSignUpActivitySubcomponent {
    private final KakaoSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private KakaoSignUpActivity injectKakaoSignUpActivity(KakaoSignUpActivity activity) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseDaggerActivity_MembersInjector.injectApplication(activity, parentComponent.application);
      // navigatorProvider is typed AppNavigator, but this injector takes Navigator. The cast is
      // checked at runtime and throws ClassCastException if the bound object is not a Navigator.
      KakaoSignUpActivity_MembersInjector.injectNavigator(activity,
          (Navigator) parentComponent.navigatorProvider.get());
      KakaoSignUpActivity_MembersInjector.injectImageLoadingCenter(activity, parentComponent.imageLoadingCenterProvider.get());
      KakaoSignUpActivity_MembersInjector.injectRemoteConfigFetcher(activity, parentComponent.remoteConfigFetcherProvider.get());
      KakaoSignUpActivity_MembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      KakaoSignUpActivity_MembersInjector.injectAppSettings(activity, parentComponent.appSettingsProvider.get());
      KakaoSignUpActivity_MembersInjector.injectEventTracker(activity, parentComponent.eventTrackerProvider.get());
      return activity;
    }

    @Override
    public void inject(KakaoSignUpActivity activity) {
      injectKakaoSignUpActivity(activity);
    }

    private KakaoSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        KakaoSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class KakaoSignUpActivityBuilder implements KakaoSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public KakaoSignUpActivitySubcomponent createSubcomponent(KakaoSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new KakaoSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private KakaoSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * SnsSignUp, EmailLogin, EmailSignUp and Start extend the BaseActivity line, not
   * BaseDaggerActivity. They receive ActivityDependencies instead of the application.
   */
  private static final class SnsSignUpActivitySubcomponentImpl implements SnsSignUpActivitySubcomponent {
    private final SnsSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SnsSignUpActivity injectSnsSignUpActivity(SnsSignUpActivity activity) {
      BaseActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      // Base members are set before the activity's own, following the class hierarchy.
      BaseActivity_MembersInjector.injectActivityDependencies(activity, parentComponent.activityDependenciesProvider.get());
      SnsSignUpActivity_MembersInjector.injectNavigator(activity, (Navigator) parentComponent.navigatorProvider.get());
      SnsSignUpActivity_MembersInjector.injectImageLoadingCenter(activity, parentComponent.imageLoadingCenterProvider.get());
      SnsSignUpActivity_MembersInjector.injectRemoteConfigFetcher(activity, parentComponent.remoteConfigFetcherProvider.get());
      SnsSignUpActivity_MembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      SnsSignUpActivity_MembersInjector.injectAppSettings(activity, parentComponent.appSettingsProvider.get());
      return activity;
    }

    @Override
    public void inject(SnsSignUpActivity activity) {
      injectSnsSignUpActivity(activity);
    }

    private SnsSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        SnsSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class SnsSignUpActivityBuilder implements SnsSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public SnsSignUpActivitySubcomponent createSubcomponent(SnsSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SnsSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private SnsSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailLoginActivitySubcomponentImpl implements EmailLoginActivitySubcomponent {
    private final EmailLoginActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity activity) {
      BaseActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseActivity_MembersInjector.injectActivityDependencies(activity, parentComponent.activityDependenciesProvider.get());
      // No cast here, unlike the sibling sign-up injectors. This injector accepts the provider's
      // type as is.
      EmailLoginActivity_MembersInjector.injectNavigator(activity, parentComponent.navigatorProvider.get());
      EmailLoginActivity_MembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      return activity;
    }

    @Override
    public void inject(EmailLoginActivity activity) {
      injectEmailLoginActivity(activity);
    }

    private EmailLoginActivitySubcomponentImpl(AppComponentImpl parentComponent,
        EmailLoginActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailLoginActivityBuilder implements EmailLoginActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public EmailLoginActivitySubcomponent createSubcomponent(EmailLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailLoginActivitySubcomponentImpl(parentComponent, activity);
    }

    private EmailLoginActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailSignUpActivitySubcomponentImpl implements EmailSignUpActivitySubcomponent {
    private final EmailSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private EmailSignUpActivity injectEmailSignUpActivity(EmailSignUpActivity activity) {
      BaseActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseActivity_MembersInjector.injectActivityDependencies(activity, parentComponent.activityDependenciesProvider.get());
      EmailSignUpActivity_MembersInjector.injectNavigator(activity, (Navigator) parentComponent.navigatorProvider.get());
      EmailSignUpActivity_MembersInjector.injectImageLoadingCenter(activity, parentComponent.imageLoadingCenterProvider.get());
      EmailSignUpActivity_MembersInjector.injectRemoteConfigFetcher(activity, parentComponent.remoteConfigFetcherProvider.get());
      EmailSignUpActivity_MembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      EmailSignUpActivity_MembersInjector.injectAppSettings(activity, parentComponent.appSettingsProvider.get());
      return activity;
    }

    @Override
    public void inject(EmailSignUpActivity activity) {
      injectEmailSignUpActivity(activity);
    }

    private EmailSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        EmailSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailSignUpActivityBuilder implements EmailSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public EmailSignUpActivitySubcomponent createSubcomponent(EmailSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private EmailSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * WebViewActivity takes only the user store beyond the base members. Adding a dependency means
     * adding a call here and a field in its injector.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
      BaseDaggerActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseDaggerActivity_MembersInjector.injectApplication(activity, parentComponent.application);
      WebViewActivity_MembersInjector.injectUserStore(activity, parentComponent.userStoreProvider.get());
      return activity;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivitySubcomponentImpl(AppComponentImpl parentComponent,
        WebViewActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class WebViewActivityBuilder implements WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public WebViewActivitySubcomponent createSubcomponent(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(parentComponent, activity);
    }

    private WebViewActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This subcomponent keeps the activity it was created for, because the auth helpers below are
   * built from it.
   */
  private static final class StartActivitySubcomponentImpl implements StartActivitySubcomponent {
    private final StartActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private final StartActivity startActivity;

    /**
     * Each call builds a new helper bound to the stored startActivity, not to the argument later
     * passed to inject. Helpers are never shared between injections.
     */
    private LegacyFacebookAuth createAuthHelper() {
      return new LegacyFacebookAuth(startActivity);
    }

    private GoogleSignInManager createAuthManager() {
      return new GoogleSignInManager(startActivity);
    }

    private StartActivity injectStartActivity(StartActivity activity) {
      BaseActivity_MembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      BaseActivity_MembersInjector.injectActivityDependencies(activity, parentComponent.activityDependenciesProvider.get());
      StartActivity_MembersInjector.injectImageLoadingCenter(activity, parentComponent.imageLoadingCenterProvider.get());
      StartActivity_MembersInjector.injectEventTracker(activity, parentComponent.eventTrackerProvider.get());
      StartActivity_MembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      // Both auth helpers are created fresh on every injection, and neither is a provider.get().
      StartActivity_MembersInjector.injectLegacyFacebookAuth(activity, createAuthHelper());
      StartActivity_MembersInjector.injectGoogleSignInManager(activity, createAuthManager());
      StartActivity_MembersInjector.injectSessionManager(activity, parentComponent.sessionManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }

    private StartActivitySubcomponentImpl(AppComponentImpl parentComponent,
        StartActivity startActivity) {
      this.parentComponent = parentComponent;
      // Set in the constructor, so the field is non-null before any helper is created. The factory
      // has already rejected null.
      this.startActivity = startActivity;
    }
  }

  private static final class StartActivityBuilder implements StartActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public StartActivitySubcomponent createSubcomponent(StartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StartActivitySubcomponentImpl(parentComponent, activity);
    }

    private StartActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Implements FcmListenerServiceSubcomponent under the SSFCMListenerService name. The factory
   * that binds the two is SSFCMListenerServiceBuilder.
   */
  private static final class SSFCMListenerServiceSubcomponentImpl implements FcmListenerServiceSubcomponent {
    private final SSFCMListenerServiceSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * The service gets only the session manager, from the parent.
     */
    private SSFCMListenerService injectSSFCMListenerService(SSFCMListenerService service) {
      SSFCMListenerService_MembersInjector.injectSessionManager(service, parentComponent.sessionManagerProvider.get());
      return service;
    }

    @Override
    public void inject(SSFCMListenerService service) {
      injectSSFCMListenerService(service);
    }

    private SSFCMListenerServiceSubcomponentImpl(AppComponentImpl parentComponent,
        SSFCMListenerService service) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class SSFCMListenerServiceBuilder implements FcmListenerServiceSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FcmListenerServiceSubcomponent createSubcomponent(SSFCMListenerService service) {
      Preconditions.checkNotNull(service);
      return new SSFCMListenerServiceSubcomponentImpl(parentComponent, service);
    }

    private SSFCMListenerServiceBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Upload service subcomponent with its own two repository providers. Those repositories live as
   * long as this subcomponent, not the app.
   */
  private static final class UploadStyleServiceSubcomponentImpl implements UploadStyleServiceSubcomponent {
    /**
     * Not final because they are assigned in initialize, after construction starts. They are null
     * until initialize runs.
     */
    private Provider<VideoUploadRepository> videoUploadRepositoryProvider;

    private Provider<ImageShareRepository> imageShareRepositoryProvider;

    private final UploadStyleServiceSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * Reads parentComponent's API providers, so it must run after parentComponent is assigned.
     * Otherwise it fails with a NullPointerException.
     */
    private void initialize(UploadStyleService service) {
      // DoubleCheck makes the repository a lazy singleton within this subcomponent. It is created
      // on the first get(), once even under concurrent calls, and reused after. A new subcomponent
      // gets a new repository.
      videoUploadRepositoryProvider = DoubleCheck.provider(VideoUploadRepository_Factory.create(parentComponent.videoUploadApiProvider));
      imageShareRepositoryProvider = DoubleCheck.provider(ImageShareRepository_Factory.create(parentComponent.imageShareApiProvider));
    }

    private UploadStyleService injectUploadStyleService(UploadStyleService service) {
      // The two local repositories come first. Everything else comes from parent-level providers.
      UploadStyleService_MembersInjector.injectVideoUploadRepository(service, videoUploadRepositoryProvider.get());
      UploadStyleService_MembersInjector.injectImageShareRepository(service, imageShareRepositoryProvider.get());
      UploadStyleService_MembersInjector.injectMeRepository(service, parentComponent.meRepositoryProvider.get());
      UploadStyleService_MembersInjector.injectReviewRepository(service, parentComponent.reviewRepositoryProvider.get());
      UploadStyleService_MembersInjector.injectPostUploadRepository(service, parentComponent.postUploadRepositoryProvider.get());
      UploadStyleService_MembersInjector.injectAppSettings(service, parentComponent.appSettingsProvider.get());
      UploadStyleService_MembersInjector.injectRemoteConfigFetcher(service, parentComponent.remoteConfigFetcherProvider.get());
      UploadStyleService_MembersInjector.injectUserStore(service, parentComponent.userStoreProvider.get());
      UploadStyleService_MembersInjector.injectUploadDraftStorage(service, parentComponent.uploadDraftStorageProvider.get());
      UploadStyleService_MembersInjector.injectEventTracker(service, parentComponent.eventTrackerProvider.get());
      // The IO dispatcher is fetched on every injection. A null result throws a
      // NullPointerException naming the component method instead of injecting null.
      UploadStyleService_MembersInjector.injectScope(service, Preconditions.checkNotNullFromComponent(parentComponent.commonModule.getIoDispatcher()));
      return service;
    }

    @Override
    public void inject(UploadStyleService service) {
      injectUploadStyleService(service);
    }

    private UploadStyleServiceSubcomponentImpl(AppComponentImpl parentComponent,
        UploadStyleService service) {
      // Must precede initialize, which dereferences parentComponent.
      this.parentComponent = parentComponent;
      initialize(service);
    }
  }

  private static final class UploadStyleServiceBuilder implements UploadStyleServiceSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public UploadStyleServiceSubcomponent createSubcomponent(UploadStyleService service) {
      Preconditions.checkNotNull(service);
      return new UploadStyleServiceSubcomponentImpl(parentComponent, service);
    }

    private UploadStyleServiceBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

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

  /**
   * Collects the two required inputs. Both setters must be called before build.
   */
  private static final class AppComponentBuilder implements TorteFenComponent.Builder {
    private TorteFenApp application;

    private CoroutineDispatchers config;

    @Override
    public TorteFenComponent build() {
      // Throws IllegalStateException if a required setter was never called. The nulls were already
      // rejected by the setters.
      Preconditions.checkBuilderRequirement(application, TorteFenApp.class);
      Preconditions.checkBuilderRequirement(config, CoroutineDispatchers.class);
      // New module instances are built on every build(), so two components never share module
      // state. config is passed in as commonModule.
      return new AppComponentImpl(new ApiModule(), new AnalyticsModule(),
          new FirebaseModule(), new RecaptchaModule(),
          new ServiceModule(), config, application);
    }

    @Override
    public AppComponentBuilder application(TorteFenApp application) {
      // A null value fails at the call, not at build. Calling again replaces the earlier value,
      // and the builder returns itself for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponentBuilder config(CoroutineDispatchers config) {
      // Same rule as application: reject null now, and the last value wins.
      this.config = Preconditions.checkNotNull(config);
      return this;
    }
  }
}
