package com.tortefen.android.di.component;

import app.auth.session.ChatReplayController;
import app.auth.session.LiveChatMessenger;
import app.auth.session.MessageLoader;
import app.livechat.api.ChatApi;
import app.config.FeatureChecker;
import app.event.EventTracker;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.LiveViewReporter;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.AppResources;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.browse.BrowseFragment;
import com.tortefen.android.feature.browse.BrowseFragmentMembersInjector;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragmentMembersInjector;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.newfeed.NewFeedPresenterFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragment;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragmentMembersInjector;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment_MembersInjector;
import com.tortefen.android.feature.filter.price.GoodsCountLoader;
import com.tortefen.android.feature.intro.agreement.AgreementDrawer;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.cart.CartActivity;
import com.tortefen.android.feature.shop.cart.CartFragment;
import com.tortefen.android.feature.shop.cart.CartFragmentInjector;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel_Factory;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersFragment;
import com.tortefen.android.feature.shop.shared.ProductsActivity;
import com.tortefen.android.feature.shop.shared.ProductsActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.LiveUiFragment;
import com.tortefen.android.feature.shoppablelive.LiveUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragment;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragmentInjector;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer_MembersInjector;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer_MembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.ShoppableLiveRepository;
import com.tortefen.android.tracker.provider.BrazeProvider;
import com.tortefen.common.DimensionCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component that implements TorteFenComponent. Every nested subcomponent below keeps a
 * reference to this instance and reads its providers and fields through parentComponent, so
 * renaming or retyping a field here affects every injector that reads it.
 */
public final class AppComponentImpl implements TorteFenComponent {

  private Provider<FeatureChecker> imageLoader2;

  private Provider<Cache> videoCache;

  private Provider<AppResources> imageLoader;

  private Provider<CartCountManager> analyticsTracker3;

  private Provider<MapViewModelFactory> hashtagProvider;

  private Provider<DimensionCache> preferenceStore;

  private Provider<ChatApi> actionProvider;

  private VideoUploadPresenterFactory videoUploadManager;

  private Provider<GoodsCountLoader> priceFilterRepository;

  private Provider<BrandSubcomponent.Builder> brandProvider;

  private Provider<?> fragmentProvider;

  private Provider<RemoteConfigManager> appPreferences;

  private Provider<DispatchingSubcomponent.Builder> dispatchingInjector;

  private Provider<AppPreferences> collectionDataSource;

  private Provider<ChatReplayController> paymentRepository;

  private Provider<GetGoodsBundleUseCase> goodsBundleDetailFactory;

  private Provider<PhotoPickerFragmentSubcomponent.Builder> photoPickerFragmentInjectorProvider;

  private Provider<MessageLoader> goodsBundleRepository;

  private Provider<ActivitySubcomponent.Builder> activityFactory;

  private Provider<ConfigSubcomponent.Builder> configProvider;

  private GoodsBundleDetailViewModel_Factory goodsBundleDetailComponent;

  private Provider<CacheSubcomponent.Builder> cacheProvider2;

  private Provider<ShoppableLiveRepository> analyticsLogger;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private NewFeedPresenterFactory newFeedComponent;

  private Provider<?> fragmentInjectorFactory;

  private Provider<EventTracker> accountManager;

  private Provider<BeautyContentLoader> beautyFeedFactory;

  private Provider<BrazeProvider> gigStoreFactory;

  private Provider<ViewModelFactoryProvider> mavericksFactory;

  private final AppComponentImpl self = this;

  /**
   * The application is handed as-is to every injectApplication call below, for both activities and
   * fragments.
   */
  private final TorteFenApp application;

  /**
   * LiveUiFragment's liveChatMessenger() reads this module to get the database and auth objects
   * for each messenger it builds.
   */
  private final FirebaseModule activityModule;

  private final RecaptchaModule activityModule2;

  /**
   * Fills a ReviewUploadFragment from the parent's providers. It holds no state of its own besides
   * the parent reference.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl
      implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    /**
     * Base-class members go in first: application, then the Mavericks factory provider. The
     * fragment's own FeatureChecker and EventTracker follow. Every get() runs when inject is
     * called, not when the subcomponent is built.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, parentComponent.mavericksFactory.get());
      ReviewUploadFragmentInjector.injectFeatureChecker(fragment, parentComponent.imageLoader2.get());
      ReviewUploadFragmentInjector.injectEventTracker(fragment, parentComponent.accountManager.get());
      return fragment;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    /**
     * The fragment argument is not stored. The instance to fill arrives again through inject().
     */
    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for BrandFollowersFragment subcomponents. It only carries the parent component into
   * each subcomponent it creates.
   */
  private static final class BrandFollowersFragmentSubcomponentBuilder
      implements BrandFollowersFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public BrandFollowersFragmentSubcomponent create(BrandFollowersFragment fragment) {
      // Dagger's checkNotNull throws NullPointerException on null, so a null fragment never
      // reaches the subcomponent constructor.
      Preconditions.checkNotNull(fragment);
      return new BrandFollowersFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private BrandFollowersFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Gives BrandDetailActivity only the two base activity members. It has no feature-specific
   * injections.
   */
  private static final class BrandDetailActivitySubcomponentImpl
      implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    /**
     * The AndroidInjector goes in before the application, the same order every activity injector
     * in this class uses.
     */
    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      return activity;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        BrandDetailActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Same as the base activity injection, plus the Mavericks factory provider that the activity's
   * view models need.
   */
  private static final class BrandFollowersActivitySubcomponentImpl
      implements BrandFollowersActivitySubcomponent {
    private final BrandFollowersActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private BrandFollowersActivity injectBrandFollowersActivity(BrandFollowersActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactoryProvider(activity, parentComponent.mavericksFactory.get());
      return activity;
    }

    @Override
    public void inject(BrandFollowersActivity activity) {
      injectBrandFollowersActivity(activity);
    }

    private BrandFollowersActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        BrandFollowersActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for FeedsFragment subcomponents. It rejects a null fragment before creating one.
   */
  private static final class FeedsFragmentSubcomponentBuilderImpl
      implements FeedsFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private FeedsFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects ProductsActivity: the base activity members, then the MapViewModelFactory from
   * hashtagProvider and the AppResources from imageLoader.
   */
  private static final class ProductsActivitySubcomponentImpl
      implements ProductsActivitySubcomponent {
    private final ProductsActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    /**
     * Base members first, so the activity's own fields can count on the AndroidInjector and
     * application already being set.
     */
    private ProductsActivity injectProductsActivity(ProductsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      ProductsActivityMembersInjector.injectMapViewModelFactory(activity,
          parentComponent.hashtagProvider.get());
      ProductsActivityMembersInjector.injectAppResources(activity, parentComponent.imageLoader.get());
      return activity;
    }

    @Override
    public void inject(ProductsActivity activity) {
      injectProductsActivity(activity);
    }

    private ProductsActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        ProductsActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for ProductsActivity. A null activity fails in create() and no subcomponent is made.
   */
  private static final class ProductsActivitySubcomponentBuilder
      implements ProductsActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public ProductsActivitySubcomponent create(ProductsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductsActivitySubcomponentImpl(parentComponent, activity);
    }

    private ProductsActivitySubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Subcomponent for AgreementDrawer. The drawer receives no members from this component.
   */
  private static final class AgreementDrawerSubcomponentImpl
      implements AgreementDrawerSubcomponent {
    private final AgreementDrawerSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private AgreementDrawerSubcomponentImpl(AppComponentImpl parentComponentParam,
        AgreementDrawer drawer) {
      parentComponent = parentComponentParam;
    }

    /**
     * Deliberately does nothing. Calling inject leaves the drawer unchanged, and nothing is read
     * from the parent's providers.
     */
    @Override
    public void inject(AgreementDrawer drawer) {}
  }

  /**
   * Builder for AgreementDrawer. The null check still applies even though injection sets nothing.
   */
  private static final class AgreementDrawerSubcomponentBuilder
      implements AgreementDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public AgreementDrawerSubcomponent create(AgreementDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new AgreementDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private AgreementDrawerSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects CartDrawer with the shared view model factory and the CartCountManager.
   */
  private static final class CartDrawerSubcomponentImpl implements CartDrawerSubcomponent {
    private final CartDrawerSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    /**
     * A drawer gets no application or AndroidInjector. Only its two own members are set, view
     * model factory first.
     */
    private CartDrawer injectCartDrawer(CartDrawer drawer) {
      CartDrawer_MembersInjector.injectViewModelFactory(drawer,
          parentComponent.hashtagProvider.get());
      CartDrawer_MembersInjector.injectCartCountManager(drawer, parentComponent.analyticsTracker3.get());
      return drawer;
    }

    @Override
    public void inject(CartDrawer drawer) {
      injectCartDrawer(drawer);
    }

    private CartDrawerSubcomponentImpl(AppComponentImpl parentComponentParam, CartDrawer drawer) {
      parentComponent = parentComponentParam;
    }
  }

  private static final class CartDrawerSubcomponentBuilder
      implements CartDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public CartDrawerSubcomponent create(CartDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new CartDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private CartDrawerSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects CartFragment: the application from the base fragment injector, then the
   * CartCountManager that CartDrawer also reads from analyticsTracker3.
   */
  private static final class CartFragmentSubcomponentImpl implements CartFragmentSubcomponent {
    private final CartFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private CartFragment injectCartFragment(CartFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      CartFragmentInjector.injectCartCountManager(fragment, parentComponent.analyticsTracker3.get());
      return fragment;
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    private CartFragmentSubcomponentImpl(AppComponentImpl parentComponent, CartFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for CartFragment. It null-checks the fragment and passes along only the parent.
   */
  private static final class CartFragmentSubcomponentBuilder
      implements CartFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public CartFragmentSubcomponent create(CartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CartFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private CartFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * CartActivity takes only the base activity members. Cart state reaches it through its fragments
   * and drawers.
   */
  private static final class CartActivitySubcomponentImpl implements CartActivitySubcomponent {
    private final CartActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private CartActivity injectCartActivity(CartActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      return activity;
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    private CartActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        CartActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for CartActivity. A null activity throws in create().
   */
  private static final class CartActivitySubcomponentBuilder
      implements CartActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public CartActivitySubcomponent create(CartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CartActivitySubcomponentImpl(parentComponent, activity);
    }

    private CartActivitySubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects RelatedGoodsDrawer with the view model factory only. No CartCountManager or
   * application is set here.
   */
  private static final class RelatedGoodsDrawerSubcomponentImpl
      implements RelatedGoodsDrawerSubcomponent {
    private final RelatedGoodsDrawerSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private RelatedGoodsDrawer injectRelatedGoodsDrawer(RelatedGoodsDrawer drawer) {
      RelatedGoodsDrawer_MembersInjector.injectViewModelFactory(drawer,
          parentComponent.hashtagProvider.get());
      return drawer;
    }

    @Override
    public void inject(RelatedGoodsDrawer drawer) {
      injectRelatedGoodsDrawer(drawer);
    }

    private RelatedGoodsDrawerSubcomponentImpl(AppComponentImpl parentComponentParam,
        RelatedGoodsDrawer drawer) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for RelatedGoodsDrawer. It rejects null before building.
   */
  private static final class RelatedGoodsDrawerSubcomponentBuilder
      implements RelatedGoodsDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public RelatedGoodsDrawerSubcomponent create(RelatedGoodsDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new RelatedGoodsDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private RelatedGoodsDrawerSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects ReplayUiFragment. Besides the shared providers, it receives a LiveViewReporter built
   * by this subcomponent.
   */
  private static final class ReplayUiFragmentSubcomponentImpl
      implements ReplayUiFragmentSubcomponent {
    private final ReplayUiFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private ReplayUiFragment injectReplayUiFragment(ReplayUiFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      ReplayUiFragmentInjector.injectViewModelFactory(fragment,
          parentComponent.hashtagProvider.get());
      // liveViewReporter() is called once per inject, so each injected fragment gets its own
      // reporter instance.
      ReplayUiFragmentInjector.injectLiveViewReporter(fragment, liveViewReporter());
      ReplayUiFragmentInjector.injectEventTracker(fragment, parentComponent.accountManager.get());
      return fragment;
    }

    /**
     * Builds a new LiveViewReporter on every call, each one around whatever analyticsLogger.get()
     * returns at that moment. Nothing is cached in this subcomponent.
     */
    private LiveViewReporter liveViewReporter() {
      return new LiveViewReporter(parentComponent.analyticsLogger.get());
    }

    @Override
    public void inject(ReplayUiFragment fragment) {
      injectReplayUiFragment(fragment);
    }

    private ReplayUiFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReplayUiFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for ReplayUiFragment. It null-checks the fragment.
   */
  private static final class ReplayUiFragmentSubcomponentBuilder
      implements ReplayUiFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public ReplayUiFragmentSubcomponent create(ReplayUiFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReplayUiFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private ReplayUiFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects BrowseGoodsFragment: the base and Mavericks members, then the FeatureChecker from
   * imageLoader2.
   */
  private static final class BrowseGoodsFragmentSubcomponentImpl
      implements BrowseGoodsFragmentSubcomponent {
    private final BrowseGoodsFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private BrowseGoodsFragment injectBrowseGoodsFragment(BrowseGoodsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, parentComponent.mavericksFactory.get());
      BrowseGoodsFragmentMembersInjector.injectFeatureChecker(fragment, parentComponent.imageLoader2.get());
      return fragment;
    }

    @Override
    public void inject(BrowseGoodsFragment fragment) {
      injectBrowseGoodsFragment(fragment);
    }

    private BrowseGoodsFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        BrowseGoodsFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for BrowseGoodsFragment. It null-checks before creating.
   */
  private static final class BrowseGoodsFragmentSubcomponentBuilder
      implements BrowseGoodsFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public BrowseGoodsFragmentSubcomponent create(BrowseGoodsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BrowseGoodsFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private BrowseGoodsFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects BrowseFragment: the base and Mavericks members, then the RemoteConfigManager from
   * appPreferences.
   */
  private static final class BrowseFragmentSubcomponentImpl
      implements BrowseFragmentSubcomponent {
    private final BrowseFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private BrowseFragment injectBrowseFragment(BrowseFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, parentComponent.mavericksFactory.get());
      BrowseFragmentMembersInjector.injectRemoteConfigManager(fragment, parentComponent.appPreferences.get());
      return fragment;
    }

    @Override
    public void inject(BrowseFragment fragment) {
      injectBrowseFragment(fragment);
    }

    private BrowseFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        BrowseFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for BrowseFragment. It null-checks before creating.
   */
  private static final class BrowseFragmentSubcomponentBuilder
      implements BrowseFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public BrowseFragmentSubcomponent create(BrowseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BrowseFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private BrowseFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects LiveUiFragment. It is the only injector here that builds a LiveChatMessenger, using
   * the parent's ChatApi and Firebase module.
   */
  private static final class LiveUiFragmentSubcomponentImpl
      implements LiveUiFragmentSubcomponent {
    private final LiveUiFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private LiveUiFragment injectLiveUiFragment(LiveUiFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      LiveUiFragmentInjector.injectViewModelFactory(fragment,
          parentComponent.hashtagProvider.get());
      LiveUiFragmentInjector.injectAppResources(fragment, parentComponent.imageLoader.get());
      // A new messenger is built per inject, so two LiveUiFragment instances never share one
      // through this path.
      LiveUiFragmentInjector.injectLiveChatMessenger(fragment, liveChatMessenger());
      LiveUiFragmentInjector.injectEventTracker(fragment, parentComponent.accountManager.get());
      LiveUiFragmentInjector.injectRemoteConfigManager(fragment, parentComponent.appPreferences.get());
      return fragment;
    }

    /**
     * The ChatApi comes from actionProvider. The database and auth are fetched from the Firebase
     * module factories on each call, in the order the LiveChatMessenger constructor takes them.
     */
    private LiveChatMessenger liveChatMessenger() {
      return new LiveChatMessenger(parentComponent.actionProvider.get(),
          FirebaseModule_ProvideDatabaseFactory.provideDatabase(parentComponent.activityModule),
          FirebaseModule_ProvideAuthFactory.provideAuth(parentComponent.activityModule));
    }

    @Override
    public void inject(LiveUiFragment fragment) {
      injectLiveUiFragment(fragment);
    }

    private LiveUiFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        LiveUiFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for LiveUiFragment. A null fragment throws in create().
   */
  private static final class LiveUiFragmentSubcomponentBuilder
      implements LiveUiFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public LiveUiFragmentSubcomponent create(LiveUiFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiveUiFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private LiveUiFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects ShoppableVideoFragment with the application, the view model factory and the
   * FeatureChecker.
   */
  private static final class ShoppableVideoFragmentSubcomponentImpl
      implements ShoppableVideoFragmentSubcomponent {
    private final ShoppableVideoFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private ShoppableVideoFragment injectShoppableVideoFragment(ShoppableVideoFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      ShoppableVideoFragmentInjector.injectViewModelFactory(fragment,
          parentComponent.hashtagProvider.get());
      ShoppableVideoFragmentInjector.injectFeatureChecker(fragment, parentComponent.imageLoader2.get());
      return fragment;
    }

    @Override
    public void inject(ShoppableVideoFragment fragment) {
      injectShoppableVideoFragment(fragment);
    }

    private ShoppableVideoFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ShoppableVideoFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for ShoppableVideoFragment. It null-checks the fragment.
   */
  private static final class ShoppableVideoFragmentSubcomponentBuilder
      implements ShoppableVideoFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public ShoppableVideoFragmentSubcomponent create(ShoppableVideoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShoppableVideoFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private ShoppableVideoFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * ShoppableFragment gets only the application and the shared view model factory.
   */
  private static final class ShoppableFragmentSubcomponentImpl
      implements ShoppableFragmentSubcomponent {
    private final ShoppableFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private ShoppableFragment injectShoppableFragment(ShoppableFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      ShoppableFragmentMembersInjector.injectViewModelFactory(fragment,
          parentComponent.hashtagProvider.get());
      return fragment;
    }

    @Override
    public void inject(ShoppableFragment fragment) {
      injectShoppableFragment(fragment);
    }

    private ShoppableFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ShoppableFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for ShoppableFragment. It null-checks the fragment.
   */
  private static final class ShoppableFragmentSubcomponentBuilder
      implements ShoppableFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public ShoppableFragmentSubcomponent create(ShoppableFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShoppableFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private ShoppableFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects ShoppableLiveActivity: the base activity members, then the view model factory that its
   * live and replay fragments also receive.
   */
  private static final class ShoppableLiveActivitySubcomponentImpl
      implements ShoppableLiveActivitySubcomponent {
    private final ShoppableLiveActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private ShoppableLiveActivity injectShoppableLiveActivity(ShoppableLiveActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      ShoppableLiveActivityMembersInjector.injectViewModelFactory(activity,
          parentComponent.hashtagProvider.get());
      return activity;
    }

    @Override
    public void inject(ShoppableLiveActivity activity) {
      injectShoppableLiveActivity(activity);
    }

    private ShoppableLiveActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        ShoppableLiveActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for ShoppableLiveActivity. It rejects null before building.
   */
  private static final class ShoppableLiveActivitySubcomponentBuilder
      implements ShoppableLiveActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public ShoppableLiveActivitySubcomponent create(ShoppableLiveActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShoppableLiveActivitySubcomponentImpl(parentComponent, activity);
    }

    private ShoppableLiveActivitySubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects StyleList2GridFragment with the base and Mavericks members, the FeatureChecker and the
   * EventTracker.
   */
  private static final class StyleList2GridFragmentSubcomponentImpl
      implements StyleList2GridFragmentSubcomponent {
    private final StyleList2GridFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private StyleList2GridFragment injectStyleList2GridFragment(StyleList2GridFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, parentComponent.mavericksFactory.get());
      StyleList2GridFragment_MembersInjector.injectFeatureChecker(fragment, parentComponent.imageLoader2.get());
      StyleList2GridFragment_MembersInjector.injectEventTracker(fragment, parentComponent.accountManager.get());
      return fragment;
    }

    @Override
    public void inject(StyleList2GridFragment fragment) {
      injectStyleList2GridFragment(fragment);
    }

    private StyleList2GridFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        StyleList2GridFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for StyleList2GridFragment. It null-checks the fragment.
   */
  private static final class StyleList2GridFragmentSubcomponentBuilder
      implements StyleList2GridFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public StyleList2GridFragmentSubcomponent create(StyleList2GridFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleList2GridFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private StyleList2GridFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * StyleList2GridActivity takes only the base activity members.
   */
  private static final class StyleList2GridActivitySubcomponentImpl
      implements StyleList2GridActivitySubcomponent {
    private final StyleList2GridActivitySubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    private StyleList2GridActivity injectStyleList2GridActivity(StyleList2GridActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplication(activity, parentComponent.application);
      return activity;
    }

    @Override
    public void inject(StyleList2GridActivity activity) {
      injectStyleList2GridActivity(activity);
    }

    private StyleList2GridActivitySubcomponentImpl(AppComponentImpl parentComponentParam,
        StyleList2GridActivity activity) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Builder for StyleList2GridActivity. It null-checks the activity.
   */
  private static final class StyleList2GridActivitySubcomponentBuilder
      implements StyleList2GridActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public StyleList2GridActivitySubcomponent create(StyleList2GridActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleList2GridActivitySubcomponentImpl(parentComponent, activity);
    }

    private StyleList2GridActivitySubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }

  /**
   * Injects StyleListFragment, which needs the most members in this class: the video cache,
   * dimension cache, feature config, FeatureChecker, preferences and EventTracker.
   */
  private static final class StyleListFragmentSubcomponentImpl
      implements StyleListFragmentSubcomponent {
    private final StyleListFragmentSubcomponentImpl self = this;
    private final AppComponentImpl parentComponent;

    /**
     * Base and Mavericks members come first, then the fragment's own fields. The video Cache and
     * DimensionCache come from the parent's videoCache and preferenceStore providers.
     */
    private StyleListFragment injectStyleListFragment(StyleListFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApplication(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment, parentComponent.mavericksFactory.get());
      StyleListFragmentMembersInjector.injectVideoCache(fragment, parentComponent.videoCache.get());
      StyleListFragmentMembersInjector.injectDimensionCache(fragment,
          parentComponent.preferenceStore.get());
      // The feature config comes from a parent method rather than a Provider field, so it is
      // resolved at this call.
      StyleListFragmentMembersInjector.injectFeatureConfig(fragment, parentComponent.featureConfig());
      StyleListFragmentMembersInjector.injectFeatureChecker(fragment, parentComponent.imageLoader2.get());
      StyleListFragmentMembersInjector.injectAppPreferences(fragment,
          parentComponent.collectionDataSource.get());
      StyleListFragmentMembersInjector.injectEventTracker(fragment, parentComponent.accountManager.get());
      return fragment;
    }

    @Override
    public void inject(StyleListFragment fragment) {
      injectStyleListFragment(fragment);
    }

    private StyleListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        StyleListFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builder for StyleListFragment. A null fragment throws in create().
   */
  private static final class StyleListFragmentSubcomponentBuilder
      implements StyleListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    @Override
    public StyleListFragmentSubcomponent create(StyleListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleListFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private StyleListFragmentSubcomponentBuilder(AppComponentImpl parentComponentParam) {
      parentComponent = parentComponentParam;
    }
  }
}
