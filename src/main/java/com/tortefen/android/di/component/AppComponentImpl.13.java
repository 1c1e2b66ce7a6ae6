package com.tortefen.android.di.component;

import android.content.Context;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.data.source.SettingsDataSource;
import com.tortefen.android.di.ActivityMembersInjector_MembersInjector;
import com.tortefen.android.di.BaseDi2Fragment_MembersInjector;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.FeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.OldFeedsFragment;
import com.tortefen.android.feature.feed.OldFeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelModule;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllActivity;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllFragment;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagFeedActivity_MembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_Factory;
import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase;
import com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory;
import com.tortefen.android.feature.intro.SplashActivity;
import com.tortefen.android.feature.intro.SplashActivity_MembersInjector;
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase;
import com.tortefen.android.feature.setting.SettingsActivity;
import com.tortefen.android.feature.setting.SettingsActivity_MembersInjector;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagActivity;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagFragment;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.CouponReceiveActivity;
import com.tortefen.android.feature.shop.CouponReceiveActivity_MembersInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity_MembersInjector;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment_MembersInjector;
import com.tortefen.android.feature.shoppablelive.AdvertisementUiFragment;
import com.tortefen.android.feature.style.comment.StyleCommentsFactory;
import com.tortefen.android.feature.styleguide.StyleGuideViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment_MembersInjector;
import com.tortefen.android.feature.upload.video.GetLocalVideosUseCase;
import com.tortefen.android.mavericks.MavericksActivity_MembersInjector;
import com.tortefen.android.mavericks.MavericksFragment_MembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.BaseApiRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.session.SessionManager;
import com.tortefen.android.shared.utils.ReviewPrompter;
import com.tortefen.common.config.CoroutineDispatchers;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component; the nested classes below inject activities and fragments.
public final class AppComponentImpl implements TorteFenComponent {
  /**
   * The nested subcomponents read these providers inside inject, not when they are constructed.
   * Every provider must be assigned before the first inject call, or get() on a null field throws
   * NullPointerException.
   */
  private Provider<GoodsDetailActivitySubcomponent.Builder> goodsDetailActivityInjectorProvider;

  private Provider<SettingsDataSource> settingsDataSourceProvider;

  private Provider<EventTracker> accountManager;

  private Provider<ImpressionTracker> appConfigProvider;

  private Provider<AppDropoutTracker> dropoutTracker;

  private Provider<CartCountManager> analyticsTracker3;

  private Provider<SessionManager> analyticsProvider;

  private Provider<MapViewModelFactory> hashtagProvider;

  private Provider<GetLocalVideosUseCase> videoUploadProvider;

  private Provider<Context> contextProvider;

  private Provider<GetNextStyleListUseCase> styleListUseCaseProvider;

  private Provider<RemoteConfigManager> appPreferences;

  private Provider<FollowCheckUseCase> profileViewModelProvider;

  private Provider<FollowingFeedFragmentSubcomponent.Builder> followingFeedFragmentInjectorProvider;

  private Provider<FollowingFeedActivitySubcomponent.Builder> followingFeedActivityInjectorProvider;

  private Provider<AppPreferences> collectionDataSource;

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

  private Provider<ApiServiceManager> accountInfoProvider;

  private Provider<QnaFeedSubcomponent.Builder> qnaFeedInjectorProvider;

  private Provider<BaseApiRepository> baseApiRepositoryProvider;

  private StyleCommentsFactory styleCommentsFactory;

  private Provider<UserStore> analyticsProvider4;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private Provider<?> pendingProvider;

  private Provider<MeRepository> userRepositoryProvider;

  private StyleGuideViewModelFactory styleGuideViewModelFactory;

  private Provider<?> anotherProvider;

  private HomeViewModelModule homeViewModelModule;

  private Provider<FeatureChecker> analyticsProvider3;

  private Provider<?> extraProvider;

  private QnaFeedViewModel_Factory qnaFeedViewModelFactory;

  private Provider<ViewModelFactoryProvider> mavericksFactory;

  private Provider<BadgeSubcomponent.Builder> badgeInjectorProvider;

  private Provider<ReviewPrompter> sharedUtilsProvider;

  private final AppComponentImpl self = this;

  /**
   * Held directly rather than through a Provider. Every injected fragment and activity receives
   * this same TorteFenApp instance, whether as the app or as the application context.
   */
  private final TorteFenApp application;

  /**
   * SplashActivity's injection reads this for its main dispatcher.
   */
  private final CoroutineDispatchers commonModule;

  private final TorteFenModule torteFenModule;

  private final RecaptchaModule recaptchaModule;

  /**
   * Injects one ReviewUploadFragment. The class is static, so it has no implicit outer reference
   * and reaches shared bindings only through the component field passed in.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Base-fragment fields are set first, then the Mavericks factory, then the review-upload
     * fields. Each get() resolves when this runs; whether two fragments share an object depends on
     * that binding's scope.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      // The upload-state slot receives the EventTracker from accountManager, and the deps slot
      // receives the FeatureChecker from analyticsProvider3.
      ReviewUploadFragment_MembersInjector.injectUploadState(instance, component.accountManager.get());
      ReviewUploadFragment_MembersInjector.injectDeps(instance, component.analyticsProvider3.get());
      return instance;
    }

    @Override
    public void inject(ReviewUploadFragment arg0) {
      injectReviewUploadFragment(arg0);
    }

    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl component, ReviewUploadFragment arg0) {
      this.component = component;
    }
  }

  /**
   * Injects one BrandDetailActivity with only the shared activity fields: the android injector and
   * the application context.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      return instance;
    }

    @Override
    public void inject(BrandDetailActivity arg0) {
      injectBrandDetailActivity(arg0);
    }

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl component, BrandDetailActivity arg0) {
      this.component = component;
    }
  }

  /**
   * Injects one CouponReceiveActivity. The coupon data comes from couponApiProvider() and the
   * image loader slot gets the EventTracker.
   */
  private static final class CouponReceiveSubcomponent implements CouponReceiveActivitySubcomponent {
    private final CouponReceiveSubcomponent self = this;

    private final AppComponentImpl component;

    private CouponReceiveActivity injectCouponReceiveActivity(CouponReceiveActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      CouponReceiveActivity_MembersInjector.injectCouponData(instance, component.couponApiProvider());
      CouponReceiveActivity_MembersInjector.injectImageLoader(instance, component.accountManager.get());
      return instance;
    }

    @Override
    public void inject(CouponReceiveActivity arg0) {
      injectCouponReceiveActivity(arg0);
    }

    private CouponReceiveSubcomponent(AppComponentImpl component, CouponReceiveActivity arg0) {
      this.component = component;
    }
  }

  /**
   * Builds one coupon subcomponent per activity instance. Nothing is cached between calls.
   */
  private static final class CouponReceiveActivitySubcomponentBuilder implements CouponReceiveActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public CouponReceiveActivitySubcomponent create(CouponReceiveActivity arg0) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      // Every builder in this class applies the same rule.
      Preconditions.checkNotNull(arg0);
      return new CouponReceiveSubcomponent(component, arg0);
    }

    private CouponReceiveActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeaturedContentsViewAllFragment with only the base-fragment app and the Mavericks
   * view model factory.
   */
  private static final class FeaturedContentsViewAllFragmentSubcomponentImpl implements FeaturedContentsViewAllFragmentSubcomponent {
    private final FeaturedContentsViewAllFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeaturedContentsViewAllFragment injectFeaturedContentsViewAllFragment(
        FeaturedContentsViewAllFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(FeaturedContentsViewAllFragment arg0) {
      injectFeaturedContentsViewAllFragment(arg0);
    }

    private FeaturedContentsViewAllFragmentSubcomponentImpl(AppComponentImpl component, FeaturedContentsViewAllFragment arg0) {
      this.component = component;
    }
  }

  private static final class FeaturedContentsViewAllFragmentSubcomponentBuilder implements FeaturedContentsViewAllFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public FeaturedContentsViewAllFragmentSubcomponent create(FeaturedContentsViewAllFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeaturedContentsViewAllFragmentSubcomponentImpl(component, arg0);
    }

    private FeaturedContentsViewAllFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeaturedContentsViewAllActivity with only the shared activity fields.
   */
  private static final class FeaturedContentsViewAllActivitySubcomponentImpl implements FeaturedContentsViewAllActivitySubcomponent {
    private final FeaturedContentsViewAllActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeaturedContentsViewAllActivity injectFeaturedContentsViewAllActivity(
        FeaturedContentsViewAllActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      return instance;
    }

    @Override
    public void inject(FeaturedContentsViewAllActivity arg0) {
      injectFeaturedContentsViewAllActivity(arg0);
    }

    private FeaturedContentsViewAllActivitySubcomponentImpl(AppComponentImpl component, FeaturedContentsViewAllActivity arg0) {
      this.component = component;
    }
  }

  private static final class FeaturedContentsViewAllActivitySubcomponentBuilder implements FeaturedContentsViewAllActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public FeaturedContentsViewAllActivitySubcomponent create(FeaturedContentsViewAllActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeaturedContentsViewAllActivitySubcomponentImpl(component, arg0);
    }

    private FeaturedContentsViewAllActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one NewHashtagFeedFragment. Unlike the Mavericks fragments, it gets no view model
   * factory from mavericksFactory.
   */
  private static final class NewHashtagFeedSubcomponentImpl implements NewHashtagFeedFragmentSubcomponent {
    private final NewHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private NewHashtagFeedFragment injectNewHashtagFeedFragment(NewHashtagFeedFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      // hashtagProvider yields a MapViewModelFactory, and it is cast to
      // ActionViewModel.ViewModelFactory here. If the bound object is not one, injection throws
      // ClassCastException. That happens after the app is set and before the dropout tracker is
      // set, so the fragment is left half-injected.
      NewHashtagFeedFragment_MembersInjector.injectAnalytics(instance,
          (ActionViewModel.ViewModelFactory) component.hashtagProvider.get());
      NewHashtagFeedFragment_MembersInjector.injectDropoutTracker(instance, component.dropoutTracker.get());
      return instance;
    }

    @Override
    public void inject(NewHashtagFeedFragment arg0) {
      injectNewHashtagFeedFragment(arg0);
    }

    private NewHashtagFeedSubcomponentImpl(AppComponentImpl component, NewHashtagFeedFragment arg0) {
      this.component = component;
    }
  }

  private static final class NewHashtagFeedSubcomponentBuilder implements NewHashtagFeedFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public NewHashtagFeedFragmentSubcomponent create(NewHashtagFeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewHashtagFeedSubcomponentImpl(component, arg0);
    }

    private NewHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for AdvertisementUiFragment whose inject sets no fields.
   */
  private static final class AdvertisementUiSubcomponentImpl implements AdvertisementUiFragmentSubcomponent {
    private final AdvertisementUiSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private AdvertisementUiSubcomponentImpl(AppComponentImpl component, AdvertisementUiFragment arg0) {
      this.component = component;
    }

    /**
     * No fields are set, so the fragment leaves injection exactly as it came in.
     */
    @Override
    public void inject(AdvertisementUiFragment arg0) {
    }
  }

  private static final class AdvertisementUiSubcomponentBuilder implements AdvertisementUiFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AdvertisementUiFragmentSubcomponent create(AdvertisementUiFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AdvertisementUiSubcomponentImpl(component, arg0);
    }

    private AdvertisementUiSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeedsFragment. The preferences slot gets AppPreferences, the navigator slot gets
   * the EventTracker, and the tracker slot gets the CartCountManager.
   */
  private static final class FeedsFragmentSubcomponentImpl implements FeedsFragmentSubcomponent {
    private final FeedsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Base and Mavericks fields first, then the feed fields. A failing get() leaves the later
     * fields unset.
     */
    private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      FeedsFragment_MembersInjector.injectPreferences(instance, component.collectionDataSource.get());
      FeedsFragment_MembersInjector.injectNavigator(instance, component.accountManager.get());
      FeedsFragment_MembersInjector.injectTracker(instance, component.analyticsTracker3.get());
      return instance;
    }

    @Override
    public void inject(FeedsFragment arg0) {
      injectFeedsFragment(arg0);
    }

    private FeedsFragmentSubcomponentImpl(AppComponentImpl component, FeedsFragment arg0) {
      this.component = component;
    }
  }

  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeedsFragmentSubcomponentImpl(component, arg0);
    }

    private FeedsFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one OldFeedsFragment. The view model factory slot receives the UserStore, the
   * preferences slot the RemoteConfigManager, and the settings slot AppPreferences.
   */
  private static final class OldFeedsFragmentSubcomponentImpl implements OldFeedsFragmentSubcomponent {
    private final OldFeedsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private OldFeedsFragment injectOldFeedsFragment(OldFeedsFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      OldFeedsFragment_MembersInjector.injectViewModelFactory(instance, component.analyticsProvider4.get());
      OldFeedsFragment_MembersInjector.injectPreferences(instance, component.appPreferences.get());
      OldFeedsFragment_MembersInjector.injectSettings(instance, component.collectionDataSource.get());
      OldFeedsFragment_MembersInjector.injectNavigator(instance, component.accountManager.get());
      OldFeedsFragment_MembersInjector.injectTracker(instance, component.analyticsTracker3.get());
      return instance;
    }

    @Override
    public void inject(OldFeedsFragment arg0) {
      injectOldFeedsFragment(arg0);
    }

    private OldFeedsFragmentSubcomponentImpl(AppComponentImpl component, OldFeedsFragment arg0) {
      this.component = component;
    }
  }

  private static final class OldFeedsFragmentSubcomponentBuilder implements OldFeedsFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public OldFeedsFragmentSubcomponent create(OldFeedsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OldFeedsFragmentSubcomponentImpl(component, arg0);
    }

    private OldFeedsFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one SplashActivity. It receives the widest set of bindings in this file, so it is the
   * first to fail if any of these providers is left unassigned.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Splash uses its own setters for the android injector and the app, not the
     * ActivityMembersInjector ones the other activities here share. A change to that shared base
     * injection does not reach this activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDispatchingAndroidInjector(instance, component.androidInjector());
      SplashActivity_MembersInjector.injectApp(instance, component.application);
      SplashActivity_MembersInjector.injectAppPreferences(instance, component.collectionDataSource.get());
      SplashActivity_MembersInjector.injectApiServiceManager(instance, component.accountInfoProvider.get());
      SplashActivity_MembersInjector.injectMeRepository(instance, component.userRepositoryProvider.get());
      SplashActivity_MembersInjector.injectRemoteConfigManager(instance, component.appPreferences.get());
      SplashActivity_MembersInjector.injectEventTracker(instance, component.accountManager.get());
      // The view model factory comes from getRemoteConfig() on the component and is fetched anew
      // on each inject.
      SplashActivity_MembersInjector.injectViewModelFactory(instance, component.getRemoteConfig());
      SplashActivity_MembersInjector.injectImpressionTracker(instance, component.appConfigProvider.get());
      SplashActivity_MembersInjector.injectAppDropoutTracker(instance, component.dropoutTracker.get());
      SplashActivity_MembersInjector.injectSessionManager(instance, component.analyticsProvider.get());
      // The value passed as the coroutine scope is the main dispatcher from CoroutineDispatchers.
      // checkNotNullFromProvides throws NullPointerException if getMainDispatcher returns null, so
      // SplashActivity never receives null here.
      SplashActivity_MembersInjector.injectCoroutineScope(instance,
          Preconditions.checkNotNullFromProvides(component.commonModule.getMainDispatcher()));
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivitySubcomponentImpl(AppComponentImpl component, SplashActivity arg0) {
      this.component = component;
    }
  }

  private static final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(component, arg0);
    }

    private SplashActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeatureFlagFragment with only the base-fragment app and the Mavericks view model
   * factory.
   */
  private static final class FeatureFlagFragmentSubcomponentImpl implements FeatureFlagFragmentSubcomponent {
    private final FeatureFlagFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeatureFlagFragment injectFeatureFlagFragment(FeatureFlagFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(FeatureFlagFragment arg0) {
      injectFeatureFlagFragment(arg0);
    }

    private FeatureFlagFragmentSubcomponentImpl(AppComponentImpl component, FeatureFlagFragment arg0) {
      this.component = component;
    }
  }

  private static final class FeatureFlagFragmentSubcomponentBuilder implements FeatureFlagFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public FeatureFlagFragmentSubcomponent create(FeatureFlagFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeatureFlagFragmentSubcomponentImpl(component, arg0);
    }

    private FeatureFlagFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeatureFlagActivity with only the shared activity fields.
   */
  private static final class FeatureFlagActivitySubcomponentImpl implements FeatureFlagActivitySubcomponent {
    private final FeatureFlagActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeatureFlagActivity injectFeatureFlagActivity(FeatureFlagActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      return instance;
    }

    @Override
    public void inject(FeatureFlagActivity arg0) {
      injectFeatureFlagActivity(arg0);
    }

    private FeatureFlagActivitySubcomponentImpl(AppComponentImpl component, FeatureFlagActivity arg0) {
      this.component = component;
    }
  }

  private static final class FeatureFlagActivitySubcomponentBuilder implements FeatureFlagActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public FeatureFlagActivitySubcomponent create(FeatureFlagActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeatureFlagActivitySubcomponentImpl(component, arg0);
    }

    private FeatureFlagActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one SettingsActivity. The analytics-tracker slot gets the RemoteConfigManager and the
   * preference-helper slot the FeatureChecker.
   */
  private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Uses only SettingsActivity's own setters. Unlike the ActivityMembersInjector activities,
      // it gets no application context from this method.
      SettingsActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      SettingsActivity_MembersInjector.injectAppPreferences(instance, component.collectionDataSource.get());
      SettingsActivity_MembersInjector.injectAnalyticsTracker(instance, component.appPreferences.get());
      SettingsActivity_MembersInjector.injectPreferenceHelper(instance, component.analyticsProvider3.get());
      // The recently viewed goods slot is filled from goodsDetailSubcomponentBuilder() on the
      // component at each inject.
      SettingsActivity_MembersInjector.injectRecentlyViewedGoodsRepository(instance, component.goodsDetailSubcomponentBuilder());
      SettingsActivity_MembersInjector.injectUserStore(instance, component.analyticsProvider4.get());
      SettingsActivity_MembersInjector.injectSessionManager(instance, component.analyticsProvider.get());
      SettingsActivity_MembersInjector.injectSettingsDataSource(instance, component.settingsDataSourceProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivitySubcomponentImpl(AppComponentImpl component, SettingsActivity arg0) {
      this.component = component;
    }
  }

  private static final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(component, arg0);
    }

    private SettingsActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one TrendingHashtagFeedFragment. After the cast, the slots receive the dropout
   * tracker, EventTracker, RemoteConfigManager, UserStore and FeatureChecker, in that order.
   */
  private static final class TrendingHashtagFeedSubcomponentImpl implements TrendingHashtagFeedFragmentSubcomponent {
    private final TrendingHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TrendingHashtagFeedFragment injectTrendingHashtagFeedFragment(
        TrendingHashtagFeedFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      // Same cast as in the new hashtag feed. A ClassCastException here stops injection after the
      // base and Mavericks fields are set, so the dropout tracker, event tracker and later fields
      // stay unset.
      TrendingHashtagFeedFragment_MembersInjector.injectNavigator(instance,
          (ActionViewModel.ViewModelFactory) component.hashtagProvider.get());
      TrendingHashtagFeedFragment_MembersInjector.injectDropoutTracker(instance, component.dropoutTracker.get());
      TrendingHashtagFeedFragment_MembersInjector.injectEventBus(instance, component.accountManager.get());
      TrendingHashtagFeedFragment_MembersInjector.injectPreferences(instance, component.appPreferences.get());
      TrendingHashtagFeedFragment_MembersInjector.injectNetworkMonitor(instance, component.analyticsProvider4.get());
      TrendingHashtagFeedFragment_MembersInjector.injectImageLoader(instance, component.analyticsProvider3.get());
      return instance;
    }

    @Override
    public void inject(TrendingHashtagFeedFragment arg0) {
      injectTrendingHashtagFeedFragment(arg0);
    }

    private TrendingHashtagFeedSubcomponentImpl(AppComponentImpl component, TrendingHashtagFeedFragment arg0) {
      this.component = component;
    }
  }

  private static final class TrendingHashtagFeedSubcomponentBuilder implements TrendingHashtagFeedFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public TrendingHashtagFeedFragmentSubcomponent create(TrendingHashtagFeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrendingHashtagFeedSubcomponentImpl(component, arg0);
    }

    private TrendingHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one Old_HashtagFeedActivity. It is the only activity here that also gets the Mavericks
   * view model factory.
   */
  private static final class OldHashtagFeedSubcomponentImpl implements OldHashtagFeedActivitySubcomponent {
    private final OldHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private Old_HashtagFeedActivity injectOldHashtagFeedActivity(Old_HashtagFeedActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      // Set after the shared activity fields and before the hashtag-specific ones, so a failing
      // mavericksFactory get() leaves the cast factory and event bus unset.
      MavericksActivity_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      // The third place that casts hashtagProvider's MapViewModelFactory to
      // ActionViewModel.ViewModelFactory. A binding change that breaks the cast fails this
      // activity, the new hashtag feed and the trending hashtag feed alike.
      OldHashtagFeedActivity_MembersInjector.injectAnalytics(instance,
          (ActionViewModel.ViewModelFactory) component.hashtagProvider.get());
      OldHashtagFeedActivity_MembersInjector.injectEventBus(instance, component.accountManager.get());
      return instance;
    }

    @Override
    public void inject(Old_HashtagFeedActivity arg0) {
      injectOldHashtagFeedActivity(arg0);
    }

    private OldHashtagFeedSubcomponentImpl(AppComponentImpl component, Old_HashtagFeedActivity arg0) {
      this.component = component;
    }
  }

  private static final class OldHashtagFeedSubcomponentBuilder implements OldHashtagFeedActivitySubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public OldHashtagFeedActivitySubcomponent create(Old_HashtagFeedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OldHashtagFeedSubcomponentImpl(component, arg0);
    }

    private OldHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one GoodsDetailFragment. It gets session, feature checks, remote config, the cart
   * count manager as navigator, preferences, event tracker and notification conditions.
   */
  private static final class GoodsDetailFragmentSubcomponentImpl implements GoodsDetailFragmentSubcomponent {
    private final GoodsDetailFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Base and Mavericks fields first, then the goods-detail fields. The notification conditions
     * store is read last, from feedPresenter.
     */
    private GoodsDetailFragment injectGoodsDetailFragment(GoodsDetailFragment instance) {
      BaseDi2Fragment_MembersInjector.injectApp(instance, component.application);
      MavericksFragment_MembersInjector.injectViewModelFactory(instance, component.mavericksFactory.get());
      GoodsDetailFragment_MembersInjector.injectSessionManager(instance, component.analyticsProvider.get());
      GoodsDetailFragment_MembersInjector.injectFeatureChecker(instance, component.analyticsProvider3.get());
      GoodsDetailFragment_MembersInjector.injectRemoteConfigManager(instance, component.appPreferences.get());
      GoodsDetailFragment_MembersInjector.injectNavigator(instance, component.analyticsTracker3.get());
      GoodsDetailFragment_MembersInjector.injectAppPreferences(instance, component.collectionDataSource.get());
      GoodsDetailFragment_MembersInjector.injectEventTracker(instance, component.accountManager.get());
      GoodsDetailFragment_MembersInjector.injectNotificationConditionsStore(instance, component.feedPresenter.get());
      return instance;
    }

    @Override
    public void inject(GoodsDetailFragment arg0) {
      injectGoodsDetailFragment(arg0);
    }

    private GoodsDetailFragmentSubcomponentImpl(AppComponentImpl component, GoodsDetailFragment arg0) {
      this.component = component;
    }
  }

  private static final class GoodsDetailFragmentSubcomponentBuilder implements GoodsDetailFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public GoodsDetailFragmentSubcomponent create(GoodsDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GoodsDetailFragmentSubcomponentImpl(component, arg0);
    }

    private GoodsDetailFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one GoodsDetailActivity. The analytics service comes from
   * goodsDetailPresenterProvider() and the navigator slot gets the RemoteConfigManager.
   */
  private static final class GoodsDetailActivitySubcomponentImpl implements GoodsDetailActivitySubcomponent {
    private final GoodsDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
      ActivityMembersInjector_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector_MembersInjector.injectApplicationContext(instance, component.application);
      GoodsDetailActivity_MembersInjector.injectAnalyticsService(instance, component.goodsDetailPresenterProvider());
      GoodsDetailActivity_MembersInjector.injectNavigator(instance, component.appPreferences.get());
      return instance;
    }

    @Override
    public void inject(GoodsDetailActivity arg0) {
      injectGoodsDetailActivity(arg0);
    }

    private GoodsDetailActivitySubcomponentImpl(AppComponentImpl component, GoodsDetailActivity arg0) {
      this.component = component;
    }
  }
}
