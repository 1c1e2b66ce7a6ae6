package com.tortefen.android.di.component;

import android.content.ContentResolver;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.deeplink.DeepLinkActivity;
import com.tortefen.android.deeplink.DeepLinkActivityMembersInjector;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.collection.CollectionViewModel;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.FeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.following.FollowingFeedActivity;
import com.tortefen.android.feature.feed.following.FollowingFeedFragment;
import com.tortefen.android.feature.feed.following.FollowingFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase;
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragment;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity;
import com.tortefen.android.feature.profile.ProfileScreenFactory;
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsActivity;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragment;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragmentInjector;
import com.tortefen.android.feature.profile.mypage.MyFollowingsFragment;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalActivity;
import com.tortefen.android.feature.shared.ContentActionHandler;
import com.tortefen.android.feature.shared.ContentActions;
import com.tortefen.android.feature.shop.BillsActivity;
import com.tortefen.android.feature.shop.BillsActivityInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveStore;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.helper.ContentHelper;
import com.tortefen.android.helper.FeedHelper;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.router.AppRouter;
import com.tortefen.android.shared.utils.ReviewPrompter;
import com.tortefen.common.DimensionCache;

/**
 * Application-wide injector. It owns the shared providers, and every nested subcomponent reads its
 * dependencies from this instance rather than keeping providers of its own. A dependency added to
 * a screen must therefore first exist as a field here.
 */
public final class AppComponentImpl implements TorteFenComponent {
  private f.a.a<EventTracker> eventTrackerProvider;

  private f.a.a<Cache> videoCacheProvider;

  private f.a.a<AppDropoutTracker> dropoutTrackerProvider;

  private f.a.a<AppRouter> appRouterProvider;

  private f.a.a<ContentActionHandler> contentActionHandlerProvider;

  private f.a.a<ContentResolver> contentResolverProvider;

  private f.a.a<DimensionCache> dimensionCacheProvider;

  private f.a.a<ShoppableLiveStore> shoppableLiveStoreProvider;

  private f.a.a<RemoteConfigManager> remoteConfigManagerProvider;

  private f.a.a<StyleDetailActivitySubcomponent.Factory>
      styleDetailActivitySubcomponentFactoryProvider;

  private f.a.a<FeedHelper> feedHelperProvider;

  private f.a.a<CollectionActivitySubcomponent.Factory>
      collectionActivitySubcomponentFactoryProvider;

  private f.a.a<ShoppableLiveActivitySubcomponent.Factory>
      shoppableLiveActivitySubcomponentFactoryProvider;

  private f.a.a<ShopRepository> shopRepositoryProvider;

  private f.a.a<SuspendProfileRefreshUseCase> suspendProfileRefreshUseCaseProvider;

  private f.a.a<FashionFeedFragmentSubcomponent.Factory>
      fashionFeedFragmentSubcomponentFactoryProvider;

  private ProfileScreenFactory profileScreenFactory;

  private f.a.a<FeaturedFeedFragmentSubcomponent.Factory>
      featuredFeedFragmentSubcomponentFactoryProvider;

  private f.a.a<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private f.a.a<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private f.a.a<UserStore> userStoreProvider;

  private FashionFeedViewModelFactory fashionFeedViewModelFactory;

  private f.a.a<MeRepository> meRepositoryProvider;

  private f.a.a<GetFeaturedContentsUseCase> getFeaturedContentsUseCaseProvider;

  private f.a.a<FeatureChecker> featureCheckerProvider;

  private f.a.a<ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

  private f.a.a<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private f.a.a<ViewModelFactoryProvider> viewModelFactoryProvider;

  private f.a.a<CollectionViewModel> collectionViewModelProvider;

  private f.a.a<ReviewPrompter> reviewPrompterProvider;

  private final AppComponentImpl self = this;

  /**
   * The single application object handed to every activity and fragment injected through this
   * component.
   */
  private final TorteFenApp application;

  private final CommonModule commonModule;

  private final FirebaseModule firebaseModule;

  /**
   * Injects ReviewUploadFragment. Every dependency is read from the outer component when inject
   * runs; nothing is resolved when the subcomponent is built.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl
      implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The base app member and the Mavericks view model factory are set before the screen-specific
     * members, the same order the other fragment injectors here use. Each get() runs on every
     * inject call, so whether two fragments share an EventTracker or FeatureChecker depends only
     * on how those providers are set up.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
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

    /**
     * The fragment argument is not stored. The subcomponent keeps only the outer component, so it
     * holds no reference to the screen it was created for.
     */
    private ReviewUploadFragmentSubcomponentImpl(
        AppComponentImpl appComponent, ReviewUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects BrandDetailActivity with only the base activity members: the android injector and the
   * application.
   */
  private static final class BrandDetailActivitySubcomponentImpl
      implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The android injector is taken from the outer component each time inject runs, not captured
     * when this subcomponent is created.
     */
    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    /**
     * As with the other subcomponents, the activity passed in is dropped after construction.
     */
    private BrandDetailActivitySubcomponentImpl(
        AppComponentImpl appComponent, BrandDetailActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects WithdrawalActivity with only the base activity members; its wiring matches
   * BrandDetailActivity.
   */
  private static final class WithdrawalActivitySubcomponentImpl
      implements WithdrawalActivitySubcomponent {
    private final WithdrawalActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(WithdrawalActivity activity) {
      injectWithdrawalActivity(activity);
    }

    private WithdrawalActivitySubcomponentImpl(
        AppComponentImpl appComponent, WithdrawalActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects FeedsFragment with the base fragment members plus feed, tracking and content helpers.
   */
  private static final class FeedsFragmentSubcomponentImpl implements FeedsFragmentSubcomponent {
    private final FeedsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * FeedHelper, EventTracker and ContentHelper are set only after the app reference and the view
     * model factory.
     */
    private FeedsFragment injectFeedsFragment(FeedsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      FeedsFragment_MembersInjector.injectFeedHelper(
          fragment, appComponent.feedHelperProvider.get());
      FeedsFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      FeedsFragment_MembersInjector.injectContentHelper(
          fragment, appComponent.contentHelperProvider.get());
      return fragment;
    }

    @Override
    public void inject(FeedsFragment fragment) {
      injectFeedsFragment(fragment);
    }

    private FeedsFragmentSubcomponentImpl(AppComponentImpl appComponent, FeedsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds one FeedsFragmentSubcomponent per fragment instance; the factory itself holds only the
   * outer component.
   */
  private static final class FeedsFragmentSubcomponentFactory
      implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    /**
     * The fragment goes through c.b.h_2.b before the subcomponent is built. A new subcomponent is
     * returned on every call, never a cached one.
     */
    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment fragment) {
      c.b.h_2.b(fragment);
      return new FeedsFragmentSubcomponentImpl(appComponent, fragment);
    }

    /**
     * Private, so only code inside AppComponentImpl can create this factory.
     */
    private FeedsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a WithdrawalActivitySubcomponent per activity, following the same create pattern as the
   * other factories.
   */
  private static final class WithdrawalActivitySubcomponentFactory
      implements WithdrawalActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public WithdrawalActivitySubcomponent create(WithdrawalActivity activity) {
      c.b.h_2.b(activity);
      return new WithdrawalActivitySubcomponentImpl(appComponent, activity);
    }

    private WithdrawalActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects DeepLinkActivity. It is the only activity here that also receives the AppRouter.
   */
  private static final class DeepLinkActivitySubcomponentImpl
      implements DeepLinkActivitySubcomponent {
    private final DeepLinkActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * AppRouter is set after the base activity members, so the android injector and application
     * are already in place when it is assigned.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      DeepLinkActivityMembersInjector.injectAppRouter(
          activity, appComponent.appRouterProvider.get());
      return activity;
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }

    private DeepLinkActivitySubcomponentImpl(
        AppComponentImpl appComponent, DeepLinkActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new DeepLinkActivitySubcomponent on every create call.
   */
  private static final class DeepLinkActivitySubcomponentFactory
      implements DeepLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public DeepLinkActivitySubcomponent create(DeepLinkActivity activity) {
      c.b.h_2.b(activity);
      return new DeepLinkActivitySubcomponentImpl(appComponent, activity);
    }

    private DeepLinkActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingsFragment with only the app reference and the Mavericks view model factory;
   * it takes no screen-specific members.
   */
  private static final class MyFollowingsFragmentSubcomponentImpl
      implements MyFollowingsFragmentSubcomponent {
    private final MyFollowingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingsFragment injectMyFollowingsFragment(MyFollowingsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(MyFollowingsFragment fragment) {
      injectMyFollowingsFragment(fragment);
    }

    private MyFollowingsFragmentSubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingsFragmentSubcomponent on every create call.
   */
  private static final class MyFollowingsFragmentSubcomponentFactory
      implements MyFollowingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingsFragmentSubcomponent create(MyFollowingsFragment fragment) {
      c.b.h_2.b(fragment);
      return new MyFollowingsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private MyFollowingsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects BillsActivity with the base activity members plus shop, review-prompt and
   * remote-config dependencies.
   */
  private static final class BillsActivitySubcomponentImpl implements BillsActivitySubcomponent {
    private final BillsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The three BillsActivityInjector calls run after the base members; each reads its provider at
     * inject time.
     */
    private BillsActivity injectBillsActivity(BillsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      BillsActivityInjector.injectShopRepository(
          activity, appComponent.shopRepositoryProvider.get());
      BillsActivityInjector.injectReviewPrompter(
          activity, appComponent.reviewPrompterProvider.get());
      BillsActivityInjector.injectRemoteConfigManager(
          activity, appComponent.remoteConfigManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(BillsActivity activity) {
      injectBillsActivity(activity);
    }

    private BillsActivitySubcomponentImpl(AppComponentImpl appComponent, BillsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new BillsActivitySubcomponent on every create call.
   */
  private static final class BillsActivitySubcomponentFactory
      implements BillsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BillsActivitySubcomponent create(BillsActivity activity) {
      c.b.h_2.b(activity);
      return new BillsActivitySubcomponentImpl(appComponent, activity);
    }

    private BillsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects SecondhandFeedActivity with only the base activity members.
   */
  private static final class SecondhandFeedActivitySubcomponentImpl
      implements SecondhandFeedActivitySubcomponent {
    private final SecondhandFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private SecondhandFeedActivity injectSecondhandFeedActivity(SecondhandFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(SecondhandFeedActivity activity) {
      injectSecondhandFeedActivity(activity);
    }

    private SecondhandFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, SecondhandFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new SecondhandFeedActivitySubcomponent on every create call.
   */
  private static final class SecondhandFeedActivitySubcomponentFactory
      implements SecondhandFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public SecondhandFeedActivitySubcomponent create(SecondhandFeedActivity activity) {
      c.b.h_2.b(activity);
      return new SecondhandFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private SecondhandFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects SecondhandContentFragment with the base fragment members plus feature, event and
   * dropout tracking.
   */
  private static final class SecondhandContentFragmentSubcomponentImpl
      implements SecondhandContentFragmentSubcomponent {
    private final SecondhandContentFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * FeatureChecker, EventTracker and the dropout tracker are set after the view model factory.
     */
    private SecondhandContentFragment injectSecondhandContentFragment(
        SecondhandContentFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      SecondhandContentFragment_MembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      SecondhandContentFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      SecondhandContentFragment_MembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(SecondhandContentFragment fragment) {
      injectSecondhandContentFragment(fragment);
    }

    private SecondhandContentFragmentSubcomponentImpl(
        AppComponentImpl appComponent, SecondhandContentFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new SecondhandContentFragmentSubcomponent on every create call.
   */
  private static final class SecondhandContentFragmentSubcomponentFactory
      implements SecondhandContentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public SecondhandContentFragmentSubcomponent create(SecondhandContentFragment fragment) {
      c.b.h_2.b(fragment);
      return new SecondhandContentFragmentSubcomponentImpl(appComponent, fragment);
    }

    private SecondhandContentFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects BeautyFeedFragment. Unlike the other fragments here, it also receives a
   * ViewDurationTracker built by this subcomponent.
   */
  private static final class BeautyFeedFragmentSubcomponentImpl
      implements BeautyFeedFragmentSubcomponent {
    private final BeautyFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    // A new tracker is created for every injection.
    private ViewDurationTracker viewDurationTracker() {
      return new ViewDurationTracker(appComponent.eventTrackerProvider.get());
    }

    /**
     * eventTrackerProvider is read twice per inject: once for the fragment and once inside
     * viewDurationTracker(). The two are the same object only if that provider returns a shared
     * instance.
     */
    private BeautyFeedFragment injectBeautyFeedFragment(BeautyFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      BeautyFeedFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      BeautyFeedFragment_MembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      BeautyFeedFragment_MembersInjector.injectUserStore(
          fragment, appComponent.userStoreProvider.get());
      BeautyFeedFragment_MembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      // Injecting the same fragment again replaces its ViewDurationTracker with a new one, so any
      // duration state held by the earlier tracker is not carried over.
      BeautyFeedFragment_MembersInjector.injectViewDurationTracker(
          fragment, viewDurationTracker());
      return fragment;
    }

    @Override
    public void inject(BeautyFeedFragment fragment) {
      injectBeautyFeedFragment(fragment);
    }

    private BeautyFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, BeautyFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new BeautyFeedFragmentSubcomponent on every create call.
   */
  private static final class BeautyFeedFragmentSubcomponentFactory
      implements BeautyFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BeautyFeedFragmentSubcomponent create(BeautyFeedFragment fragment) {
      c.b.h_2.b(fragment);
      return new BeautyFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private BeautyFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects OldBeautyFeedFragment with the same set of members as BeautyFeedFragment, but through
   * its own injector class. A change to one of them is not applied to the other.
   */
  private static final class OldBeautyFeedFragmentSubcomponentImpl
      implements OldBeautyFeedFragmentSubcomponent {
    private final OldBeautyFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    // A new tracker is created for every injection.
    private ViewDurationTracker viewDurationTracker() {
      return new ViewDurationTracker(appComponent.eventTrackerProvider.get());
    }

    /**
     * As in BeautyFeedFragment, EventTracker is fetched once for the fragment and once more for
     * the ViewDurationTracker.
     */
    private OldBeautyFeedFragment injectOldBeautyFeedFragment(OldBeautyFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectUserStore(
          fragment, appComponent.userStoreProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectViewDurationTracker(
          fragment, viewDurationTracker());
      return fragment;
    }

    @Override
    public void inject(OldBeautyFeedFragment fragment) {
      injectOldBeautyFeedFragment(fragment);
    }

    private OldBeautyFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, OldBeautyFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new OldBeautyFeedFragmentSubcomponent on every create call.
   */
  private static final class OldBeautyFeedFragmentSubcomponentFactory
      implements OldBeautyFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public OldBeautyFeedFragmentSubcomponent create(OldBeautyFeedFragment fragment) {
      c.b.h_2.b(fragment);
      return new OldBeautyFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private OldBeautyFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects NewFeedActivity with only the base activity members.
   */
  private static final class NewFeedActivitySubcomponentImpl
      implements NewFeedActivitySubcomponent {
    private final NewFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private NewFeedActivity injectNewFeedActivity(NewFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(NewFeedActivity activity) {
      injectNewFeedActivity(activity);
    }

    private NewFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, NewFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new NewFeedActivitySubcomponent on every create call.
   */
  private static final class NewFeedActivitySubcomponentFactory
      implements NewFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public NewFeedActivitySubcomponent create(NewFeedActivity activity) {
      c.b.h_2.b(activity);
      return new NewFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private NewFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects NewFeedFragment. It is the only fragment here that receives the MeRepository.
   */
  private static final class NewFeedFragmentSubcomponentImpl
      implements NewFeedFragmentSubcomponent {
    private final NewFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Tracking, MeRepository and FeatureChecker are set after the app reference and the view model
     * factory.
     */
    private NewFeedFragment injectNewFeedFragment(NewFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      NewFeedFragmentMembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      NewFeedFragmentMembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      NewFeedFragmentMembersInjector.injectMeRepository(
          fragment, appComponent.meRepositoryProvider.get());
      NewFeedFragmentMembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(NewFeedFragment fragment) {
      injectNewFeedFragment(fragment);
    }

    private NewFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, NewFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new NewFeedFragmentSubcomponent on every create call.
   */
  private static final class NewFeedFragmentSubcomponentFactory
      implements NewFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public NewFeedFragmentSubcomponent create(NewFeedFragment fragment) {
      c.b.h_2.b(fragment);
      return new NewFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private NewFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects FollowingFeedActivity with only the base activity members.
   */
  private static final class FollowingFeedActivitySubcomponentImpl
      implements FollowingFeedActivitySubcomponent {
    private final FollowingFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private FollowingFeedActivity injectFollowingFeedActivity(FollowingFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(FollowingFeedActivity activity) {
      injectFollowingFeedActivity(activity);
    }

    private FollowingFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, FollowingFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new FollowingFeedActivitySubcomponent on every create call.
   */
  private static final class FollowingFeedActivitySubcomponentFactory
      implements FollowingFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public FollowingFeedActivitySubcomponent create(FollowingFeedActivity activity) {
      c.b.h_2.b(activity);
      return new FollowingFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private FollowingFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects FollowingFeedFragment, which takes the widest set of members in this component,
   * including the video cache and the dimension cache.
   */
  private static final class FollowingFeedFragmentSubcomponentImpl
      implements FollowingFeedFragmentSubcomponent {
    private final FollowingFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Ten members are set in sequence. Each one comes from the outer component at inject time, so
     * a provider that fails on get() leaves the fragment partly injected.
     */
    private FollowingFeedFragment injectFollowingFeedFragment(FollowingFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(
          fragment, appComponent.viewModelFactoryProvider.get());
      FollowingFeedFragmentMembersInjector.injectVideoCache(
          fragment, appComponent.videoCacheProvider.get());
      FollowingFeedFragmentMembersInjector.injectDimensionCache(
          fragment, appComponent.dimensionCacheProvider.get());
      FollowingFeedFragmentMembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      FollowingFeedFragmentMembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      // Remote config comes from the outer component's getRemoteConfig() rather than from a
      // provider field. The fragment also receives RemoteConfigManager separately on the next
      // call.
      FollowingFeedFragmentMembersInjector.injectRemoteConfig(
          fragment, appComponent.getRemoteConfig());
      FollowingFeedFragmentMembersInjector.injectRemoteConfigManager(
          fragment, appComponent.remoteConfigManagerProvider.get());
      FollowingFeedFragmentMembersInjector.injectFeedHelper(
          fragment, appComponent.feedHelperProvider.get());
      FollowingFeedFragmentMembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      FollowingFeedFragmentMembersInjector.injectUserStore(
          fragment, appComponent.userStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(FollowingFeedFragment fragment) {
      injectFollowingFeedFragment(fragment);
    }

    private FollowingFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, FollowingFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new FollowingFeedFragmentSubcomponent on every create call.
   */
  private static final class FollowingFeedFragmentSubcomponentFactory
      implements FollowingFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public FollowingFeedFragmentSubcomponent create(FollowingFeedFragment fragment) {
      c.b.h_2.b(fragment);
      return new FollowingFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private FollowingFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects QuestionFeedFragment. No Mavericks view model factory is set for this fragment; it
   * gets the app reference followed directly by its own members.
   */
  private static final class QuestionFeedFragmentSubcomponentImpl
      implements QuestionFeedFragmentSubcomponent {
    private final QuestionFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private QuestionFeedFragment injectQuestionFeedFragment(QuestionFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      // The provider is typed as ContentActionHandler, while the fragment expects
      // ContentActions.Handler. The object it returns must also implement that interface, or this
      // cast throws ClassCastException during injection.
      QuestionFeedFragment_MembersInjector.injectContentActionHandler(fragment,
          (ContentActions.Handler) appComponent.contentActionHandlerProvider.get());
      QuestionFeedFragment_MembersInjector.injectEventTracker(
          fragment, appComponent.eventTrackerProvider.get());
      QuestionFeedFragment_MembersInjector.injectDropoutTracker(
          fragment, appComponent.dropoutTrackerProvider.get());
      QuestionFeedFragment_MembersInjector.injectRemoteConfigManager(
          fragment, appComponent.remoteConfigManagerProvider.get());
      QuestionFeedFragment_MembersInjector.injectFeatureChecker(
          fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(QuestionFeedFragment fragment) {
      injectQuestionFeedFragment(fragment);
    }

    private QuestionFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, QuestionFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new QuestionFeedFragmentSubcomponent on every create call.
   */
  private static final class QuestionFeedFragmentSubcomponentFactory
      implements QuestionFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QuestionFeedFragmentSubcomponent create(QuestionFeedFragment fragment) {
      c.b.h_2.b(fragment);
      return new QuestionFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QuestionFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingBrandsFragment with only the app reference and a content action handler; no
   * view model factory is set.
   */
  private static final class MyFollowingBrandsFragmentSubcomponentImpl
      implements MyFollowingBrandsFragmentSubcomponent {
    private final MyFollowingBrandsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingBrandsFragment injectMyFollowingBrandsFragment(
        MyFollowingBrandsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      // The same cast as in QuestionFeedFragment: the ContentActionHandler provider must return an
      // object that also implements ContentActions.Handler.
      MyFollowingBrandsFragmentInjector.injectContentActionHandler(fragment,
          (ContentActions.Handler) appComponent.contentActionHandlerProvider.get());
      return fragment;
    }

    @Override
    public void inject(MyFollowingBrandsFragment fragment) {
      injectMyFollowingBrandsFragment(fragment);
    }

    private MyFollowingBrandsFragmentSubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingBrandsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingBrandsFragmentSubcomponent on every create call.
   */
  private static final class MyFollowingBrandsFragmentSubcomponentFactory
      implements MyFollowingBrandsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingBrandsFragmentSubcomponent create(MyFollowingBrandsFragment fragment) {
      c.b.h_2.b(fragment);
      return new MyFollowingBrandsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private MyFollowingBrandsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingBrandsActivity with only the base activity members.
   */
  private static final class MyFollowingBrandsActivitySubcomponentImpl
      implements MyFollowingBrandsActivitySubcomponent {
    private final MyFollowingBrandsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingBrandsActivity injectMyFollowingBrandsActivity(
        MyFollowingBrandsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApp(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(MyFollowingBrandsActivity activity) {
      injectMyFollowingBrandsActivity(activity);
    }

    private MyFollowingBrandsActivitySubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingBrandsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingBrandsActivitySubcomponent on every create call.
   */
  private static final class MyFollowingBrandsActivitySubcomponentFactory
      implements MyFollowingBrandsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingBrandsActivitySubcomponent create(MyFollowingBrandsActivity activity) {
      c.b.h_2.b(activity);
      return new MyFollowingBrandsActivitySubcomponentImpl(appComponent, activity);
    }

    private MyFollowingBrandsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }
}
