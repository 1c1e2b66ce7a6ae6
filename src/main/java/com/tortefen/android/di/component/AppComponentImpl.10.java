package com.tortefen.android.di.component;

import app.config.FeatureChecker;
import app.event.EventTracker;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer_MembersInjector;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.dailylook.DailylookViewModelFactory;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;
import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber;
import com.tortefen.android.feature.filter.brand.BrandFilterDrawer;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer;
import com.tortefen.android.feature.filter.price.PriceFilterDrawer;
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase;
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment_MembersInjector;
import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import com.tortefen.android.feature.shop.order.OrderSheetFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.video.VideoCoverSelectActivity;
import com.tortefen.android.feature.upload.video.VideoCoverSelectFragment;
import com.tortefen.android.feature.upload.video.VideoEditActivity;
import com.tortefen.android.feature.upload.video.VideoEditFragment;
import com.tortefen.android.feature.upload.video.VideoPickActivity;
import com.tortefen.android.feature.upload.video.VideoPickFragment;
import com.tortefen.android.goods.WriteQnaActivity;
import com.tortefen.android.goods.WriteQnaActivity_MembersInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.MvRxDrawerMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root of the dependency graph. Every nested subcomponent keeps a reference to one instance of
 * this class and reads its private provider fields directly, so all screens injected here share
 * the bindings held in this class.
 */
public final class AppComponentImpl implements TorteFenComponent {
  private final AppComponentImpl self = this;

  /**
   * Handed to injectors as is, not through a Provider, so every fragment and activity injected
   * through this component receives this exact TorteFenApp object.
   */
  private final TorteFenApp application;

  private final RecaptchaModule activityModule2;

  /**
   * The Provider fields are not final and have no initializer in this class. Each one must be
   * assigned before a subcomponent calls get() on it. A field that is still null at that point
   * fails with NullPointerException during injection, not when the subcomponent is created.
   */
  private Provider<ActivitySubcomponent.Builder> activityFactory;

  private Provider<AppDropoutTracker> dropoutTracker;

  private Provider<CartCountManager> analyticsTracker3;

  private Provider<?> goodsBundleModule;

  private Provider<ConfigSubcomponent.Builder> configProvider;

  private Provider<CacheSubcomponent.Builder> cacheProvider2;

  private Provider<CheckVerifiedPhoneNumber> secondHandItemProvider;

  private Provider<SecondhandComponentFactory> secondHandProvider;

  private Provider<SecondhandContentsRepository> secondHandListProvider;

  private Provider<BrandSubcomponent.Builder> brandProvider;

  private Provider<DispatchingSubcomponent.Builder> dispatchingInjector;

  private DailylookViewModelFactory dailyLookHolder;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private Provider<?> goodsModule;

  private Provider<ShopRepository> appConfigProvider2;

  private Provider<GetRestockNotificationsUseCase> goodsDetailDataProvider;

  private Provider<GoodsRelatedContentsUseCase> goodsDetailRepositoryProvider;

  private Provider<WithdrawalActivitySubcomponent.Builder> withdrawalActivityInjectorProvider;

  private Provider<RemoteConfigManager> appPreferences;

  private Provider<AppPreferences> collectionDataSource;

  private Provider<EventTracker> accountManager;

  private Provider<FeatureChecker> imageLoader2;

  /**
   * Almost every fragment and drawer injector below reads this. get() runs once per injection, so
   * whether two screens share one ViewModelFactoryProvider depends on how this provider is bound,
   * not on this class.
   */
  private Provider<ViewModelFactoryProvider> mavericksFactory;

  private Provider<TorteFenApp> appProvider;

  private Provider<MeCompletableUseCase> meCompletableUseCase;

  private Provider<UpdateProfileUseCase> updateProfileUseCase;

  /**
   * Injects ReviewUploadFragment. The fragment given to the constructor is not stored. Only the
   * fragment passed to inject() receives members.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    /**
     * The application and the Mavericks view model factory, which the fragment base types hold,
     * are set before the fragment's own members. Each provider is queried as its setter runs, so a
     * provider that throws leaves the earlier fields already set.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // injectUploadState takes the EventTracker held by accountManager, and injectDeps takes the
      // FeatureChecker held by imageLoader2. If either setter's parameter type changes, the
      // provider passed here must change with it.
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.accountManager.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.imageLoader2.get());
      return instance;
    }
  }

  /**
   * Sets only the two base activity members on BrandDetailActivity. No screen-specific fields are
   * injected.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final BrandDetailActivitySubcomponentImpl self = this;

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        BrandDetailActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      // androidInjector() is called again on every injection and not cached in this class, so each
      // activity gets whatever that method returns at the moment it is injected.
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  /**
   * Holds only the parent component, so one builder can create any number of FeedsFragment
   * subcomponents.
   */
  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Builder {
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
   * Drawers receive only the view model factory. Unlike fragments, they get no application
   * reference.
   */
  private static final class CollectionCreateDrawerSubcomponentImpl implements CollectionCreateDrawerSubcomponent {
    private final AppComponentImpl parentComponent;

    private final CollectionCreateDrawerSubcomponentImpl self = this;

    private CollectionCreateDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        CollectionCreateDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CollectionCreateDrawer drawer) {
      injectCollectionCreateDrawer(drawer);
    }

    private CollectionCreateDrawer injectCollectionCreateDrawer(CollectionCreateDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  /**
   * Although this implements Builder, create() takes the drawer directly and there is no separate
   * build step.
   */
  private static final class CollectionCreateDrawerSubcomponentFactory implements CollectionCreateDrawerSubcomponent.Builder {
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

  /**
   * Beyond the view model factory, the select drawer also receives a RemoteConfigManager and an
   * AppPreferences.
   */
  private static final class CollectionSelectDrawerSubcomponentImpl implements CollectionSelectDrawerSubcomponent {
    private final AppComponentImpl parentComponent;

    private final CollectionSelectDrawerSubcomponentImpl self = this;

    private CollectionSelectDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        CollectionSelectDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CollectionSelectDrawer drawer) {
      injectCollectionSelectDrawer(drawer);
    }

    private CollectionSelectDrawer injectCollectionSelectDrawer(CollectionSelectDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // The field names do not match the types here. appPreferences supplies the
      // RemoteConfigManager and collectionDataSource supplies the AppPreferences. When rewiring,
      // pair each setter with the provider whose type matches, not the one whose name matches.
      CollectionSelectDrawer_MembersInjector.injectRemoteConfigManager(instance, parentComponent.appPreferences.get());
      CollectionSelectDrawer_MembersInjector.injectAppPreferences(instance, parentComponent.collectionDataSource.get());
      return instance;
    }
  }

  private static final class CollectionSelectDrawerSubcomponentFactory implements CollectionSelectDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CollectionSelectDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionSelectDrawerSubcomponent create(CollectionSelectDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new CollectionSelectDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }

  /**
   * DailyLookFeedFragment receives the base fragment members plus feature checks, event tracking
   * and dropout tracking.
   */
  private static final class DailyLookFeedFragmentSubcomponentImpl implements DailyLookFeedFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final DailyLookFeedFragmentSubcomponentImpl self = this;

    private DailyLookFeedFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        DailyLookFeedFragment feed) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(DailyLookFeedFragment feed) {
      injectDailyLookFeedFragment(feed);
    }

    private DailyLookFeedFragment injectDailyLookFeedFragment(DailyLookFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // imageLoader2 holds the FeatureChecker, accountManager the EventTracker and dropoutTracker
      // the AppDropoutTracker. The three setters take independent objects, and none reads
      // another's field here.
      DailyLookFeedFragmentMembersInjector.injectFeatureChecker(instance, parentComponent.imageLoader2.get());
      DailyLookFeedFragmentMembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      DailyLookFeedFragmentMembersInjector.injectAppDropoutTracker(instance, parentComponent.dropoutTracker.get());
      return instance;
    }
  }

  private static final class DailyLookFeedFragmentSubcomponentFactory implements DailyLookFeedFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private DailyLookFeedFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public DailyLookFeedFragmentSubcomponent create(DailyLookFeedFragment feed) {
      Preconditions.checkNotNull(feed);
      return new DailyLookFeedFragmentSubcomponentImpl(parentComponent, feed);
    }
  }

  /**
   * These are the same bindings as DailyLookFeedFragmentSubcomponentImpl, but they go through
   * OldDailyLookFeedFragment's own injector class. A dependency added to one feed fragment has to
   * be wired into the other separately.
   */
  private static final class OldDailyLookFeedFragmentSubcomponentImpl implements OldDailyLookFeedFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final OldDailyLookFeedFragmentSubcomponentImpl self = this;

    private OldDailyLookFeedFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        OldDailyLookFeedFragment feed) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(OldDailyLookFeedFragment feed) {
      injectOldDailyLookFeedFragment(feed);
    }

    private OldDailyLookFeedFragment injectOldDailyLookFeedFragment(OldDailyLookFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      OldDailyLookFeedFragment_MembersInjector.injectFeatureChecker(instance, parentComponent.imageLoader2.get());
      OldDailyLookFeedFragment_MembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      OldDailyLookFeedFragment_MembersInjector.injectAppDropoutTracker(instance, parentComponent.dropoutTracker.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment before building, as the other factories do.
   */
  private static final class OldDailyLookFeedFragmentSubcomponentFactory implements OldDailyLookFeedFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private OldDailyLookFeedFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public OldDailyLookFeedFragmentSubcomponent create(OldDailyLookFeedFragment feed) {
      Preconditions.checkNotNull(feed);
      return new OldDailyLookFeedFragmentSubcomponentImpl(parentComponent, feed);
    }
  }

  /**
   * BlockedUsersFragment receives only the base fragment members, the application and the view
   * model factory.
   */
  private static final class BlockedUsersFragmentSubcomponentImpl implements BlockedUsersFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final BlockedUsersFragmentSubcomponentImpl self = this;

    private BlockedUsersFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        BlockedUsersFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BlockedUsersFragment fragment) {
      injectBlockedUsersFragment(fragment);
    }

    private BlockedUsersFragment injectBlockedUsersFragment(BlockedUsersFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class BlockedUsersFragmentSubcomponentFactory implements BlockedUsersFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private BlockedUsersFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public BlockedUsersFragmentSubcomponent create(BlockedUsersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BlockedUsersFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * The constructor parameter is named instance but is discarded. Only the parent component is
   * kept.
   */
  private static final class BlockedUsersActivitySubcomponentImpl implements BlockedUsersActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final BlockedUsersActivitySubcomponentImpl self = this;

    private BlockedUsersActivitySubcomponentImpl(AppComponentImpl parentComponent,
        BlockedUsersActivity instance) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BlockedUsersActivity instance) {
      injectBlockedUsersActivity(instance);
    }

    private BlockedUsersActivity injectBlockedUsersActivity(BlockedUsersActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  /**
   * A null activity throws NullPointerException here, so no subcomponent exists for it.
   */
  private static final class BlockedUsersActivitySubcomponentFactory implements BlockedUsersActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private BlockedUsersActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public BlockedUsersActivitySubcomponent create(BlockedUsersActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BlockedUsersActivitySubcomponentImpl(parentComponent, instance);
    }
  }

  /**
   * WriteQnaActivity gets only its QnA service. Unlike the other activities here, it does not go
   * through ActivityMembersInjector, so it receives neither the android injector nor the
   * application context.
   */
  private static final class WriteQnaActivitySubcomponentImpl implements WriteQnaActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final WriteQnaActivitySubcomponentImpl self = this;

    private WriteQnaActivitySubcomponentImpl(AppComponentImpl parentComponent,
        WriteQnaActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(WriteQnaActivity activity) {
      injectWriteQnaActivity(activity);
    }

    private WriteQnaActivity injectWriteQnaActivity(WriteQnaActivity instance) {
      // appConfigProvider2 is the ShopRepository provider, and injectQnaService takes that
      // repository type.
      WriteQnaActivity_MembersInjector.injectQnaService(instance, parentComponent.appConfigProvider2.get());
      return instance;
    }
  }

  private static final class WriteQnaActivitySubcomponentFactory implements WriteQnaActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private WriteQnaActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WriteQnaActivitySubcomponent create(WriteQnaActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WriteQnaActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * Filter drawers, like the collection drawers, receive only the view model factory.
   */
  private static final class GoodsTypeFilterDrawerSubcomponentImpl implements GoodsTypeFilterDrawerSubcomponent {
    private final AppComponentImpl parentComponent;

    private final GoodsTypeFilterDrawerSubcomponentImpl self = this;

    private GoodsTypeFilterDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        GoodsTypeFilterDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    /**
     * The inject parameter name differs from the constructor's, but it is the same type. Whichever
     * drawer is passed here is the one injected.
     */
    @Override
    public void inject(GoodsTypeFilterDrawer goodsTypeFilterDrawer) {
      injectGoodsTypeFilterDrawer(goodsTypeFilterDrawer);
    }

    private GoodsTypeFilterDrawer injectGoodsTypeFilterDrawer(GoodsTypeFilterDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class GoodsTypeFilterDrawerSubcomponentFactory implements GoodsTypeFilterDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private GoodsTypeFilterDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public GoodsTypeFilterDrawerSubcomponent create(GoodsTypeFilterDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new GoodsTypeFilterDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }

  /**
   * Same wiring as the goods type filter drawer. It shares mavericksFactory with every other
   * drawer and fragment.
   */
  private static final class BrandFilterDrawerSubcomponentImpl implements BrandFilterDrawerSubcomponent {
    private final AppComponentImpl parentComponent;

    private final BrandFilterDrawerSubcomponentImpl self = this;

    private BrandFilterDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        BrandFilterDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BrandFilterDrawer brandFilterDrawer) {
      injectBrandFilterDrawer(brandFilterDrawer);
    }

    private BrandFilterDrawer injectBrandFilterDrawer(BrandFilterDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class BrandFilterDrawerSubcomponentFactory implements BrandFilterDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private BrandFilterDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public BrandFilterDrawerSubcomponent create(BrandFilterDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new BrandFilterDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }

  /**
   * Same wiring as the other filter drawers. Only the view model factory is set.
   */
  private static final class PriceFilterDrawerSubcomponentImpl implements PriceFilterDrawerSubcomponent {
    private final AppComponentImpl parentComponent;

    private final PriceFilterDrawerSubcomponentImpl self = this;

    private PriceFilterDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        PriceFilterDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(PriceFilterDrawer priceFilterDrawer) {
      injectPriceFilterDrawer(priceFilterDrawer);
    }

    private PriceFilterDrawer injectPriceFilterDrawer(PriceFilterDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class PriceFilterDrawerSubcomponentFactory implements PriceFilterDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private PriceFilterDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public PriceFilterDrawerSubcomponent create(PriceFilterDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new PriceFilterDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }

  /**
   * GoodsBundleDetailFragment adds cart count, event tracking and feature checks on top of the
   * base fragment members.
   */
  private static final class GoodsBundleDetailFragmentSubcomponentImpl implements GoodsBundleDetailFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final GoodsBundleDetailFragmentSubcomponentImpl self = this;

    private GoodsBundleDetailFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        GoodsBundleDetailFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(GoodsBundleDetailFragment fragment) {
      injectGoodsBundleDetailFragment(fragment);
    }

    private GoodsBundleDetailFragment injectGoodsBundleDetailFragment(
        GoodsBundleDetailFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // analyticsTracker3 holds the CartCountManager that this setter takes. The setter matches on
      // type, so the field name says nothing about what is supplied.
      GoodsBundleDetailFragment_MembersInjector.injectCartCountManager(instance, parentComponent.analyticsTracker3.get());
      GoodsBundleDetailFragment_MembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      GoodsBundleDetailFragment_MembersInjector.injectFeatureChecker(instance, parentComponent.imageLoader2.get());
      return instance;
    }
  }

  private static final class GoodsBundleDetailFragmentSubcomponentFactory implements GoodsBundleDetailFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private GoodsBundleDetailFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public GoodsBundleDetailFragmentSubcomponent create(GoodsBundleDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GoodsBundleDetailFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * The bundle detail activity gets only the base activity members. Its fragment is injected
   * through GoodsBundleDetailFragmentSubcomponentImpl.
   */
  private static final class GoodsBundleDetailActivitySubcomponentImpl implements GoodsBundleDetailActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final GoodsBundleDetailActivitySubcomponentImpl self = this;

    private GoodsBundleDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        GoodsBundleDetailActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(GoodsBundleDetailActivity instance) {
      injectGoodsBundleDetailActivity(instance);
    }

    private GoodsBundleDetailActivity injectGoodsBundleDetailActivity(
        GoodsBundleDetailActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class GoodsBundleDetailActivitySubcomponentFactory implements GoodsBundleDetailActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private GoodsBundleDetailActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public GoodsBundleDetailActivitySubcomponent create(GoodsBundleDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoodsBundleDetailActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * OrderSheetFragment gets only the application. No view model factory is set on it, so a field
   * the base type receives elsewhere stays unset for this fragment.
   */
  private static final class OrderSheetFragmentSubcomponentImpl implements OrderSheetFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final OrderSheetFragmentSubcomponentImpl self = this;

    private OrderSheetFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        OrderSheetFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(OrderSheetFragment fragment) {
      injectOrderSheetFragment(fragment);
    }

    private OrderSheetFragment injectOrderSheetFragment(OrderSheetFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class OrderSheetFragmentSubcomponentFactory implements OrderSheetFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private OrderSheetFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public OrderSheetFragmentSubcomponent create(OrderSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderSheetFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * The order sheet activity gets the standard pair, the android injector and the application
   * context.
   */
  private static final class OrderSheetActivitySubcomponentImpl implements OrderSheetActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final OrderSheetActivitySubcomponentImpl self = this;

    private OrderSheetActivitySubcomponentImpl(AppComponentImpl parentComponent,
        OrderSheetActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(OrderSheetActivity activity) {
      injectOrderSheetActivity(activity);
    }

    /**
     * The android injector is set before the application context. Both come from the parent at
     * call time.
     */
    private OrderSheetActivity injectOrderSheetActivity(OrderSheetActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class OrderSheetActivitySubcomponentFactory implements OrderSheetActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private OrderSheetActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public OrderSheetActivitySubcomponent create(OrderSheetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderSheetActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * The parameter is named feed but is a VideoCoverSelectFragment. It receives the application and
   * the view model factory.
   */
  private static final class VideoCoverSelectFragmentSubcomponentImpl implements VideoCoverSelectFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoCoverSelectFragmentSubcomponentImpl self = this;

    private VideoCoverSelectFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        VideoCoverSelectFragment feed) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoCoverSelectFragment feed) {
      injectVideoCoverSelectFragment(feed);
    }

    private VideoCoverSelectFragment injectVideoCoverSelectFragment(VideoCoverSelectFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class VideoCoverSelectFragmentSubcomponentFactory implements VideoCoverSelectFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VideoCoverSelectFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoCoverSelectFragmentSubcomponent create(VideoCoverSelectFragment feed) {
      Preconditions.checkNotNull(feed);
      return new VideoCoverSelectFragmentSubcomponentImpl(parentComponent, feed);
    }
  }

  /**
   * The cover select activity gets only the base activity members.
   */
  private static final class VideoCoverSelectActivitySubcomponentImpl implements VideoCoverSelectActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoCoverSelectActivitySubcomponentImpl self = this;

    private VideoCoverSelectActivitySubcomponentImpl(AppComponentImpl parentComponent,
        VideoCoverSelectActivity coverSelectActivity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoCoverSelectActivity coverSelectActivity) {
      injectVideoCoverSelectActivity(coverSelectActivity);
    }

    private VideoCoverSelectActivity injectVideoCoverSelectActivity(
        VideoCoverSelectActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class VideoCoverSelectActivitySubcomponentFactory implements VideoCoverSelectActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VideoCoverSelectActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoCoverSelectActivitySubcomponent create(VideoCoverSelectActivity coverSelectActivity) {
      Preconditions.checkNotNull(coverSelectActivity);
      return new VideoCoverSelectActivitySubcomponentImpl(parentComponent, coverSelectActivity);
    }
  }

  /**
   * VideoPickFragment receives the application and the view model factory, with nothing
   * screen-specific.
   */
  private static final class VideoPickFragmentSubcomponentImpl implements VideoPickFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoPickFragmentSubcomponentImpl self = this;

    private VideoPickFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        VideoPickFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoPickFragment fragment) {
      injectVideoPickFragment(fragment);
    }

    private VideoPickFragment injectVideoPickFragment(VideoPickFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }

  private static final class VideoPickFragmentSubcomponentFactory implements VideoPickFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VideoPickFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoPickFragmentSubcomponent create(VideoPickFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VideoPickFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * The pick activity gets the standard pair of activity members.
   */
  private static final class VideoPickActivitySubcomponentImpl implements VideoPickActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoPickActivitySubcomponentImpl self = this;

    private VideoPickActivitySubcomponentImpl(AppComponentImpl parentComponent,
        VideoPickActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoPickActivity activity) {
      injectVideoPickActivity(activity);
    }

    private VideoPickActivity injectVideoPickActivity(VideoPickActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class VideoPickActivitySubcomponentFactory implements VideoPickActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VideoPickActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoPickActivitySubcomponent create(VideoPickActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoPickActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * The edit activity gets the standard pair of activity members.
   */
  private static final class VideoEditActivitySubcomponentImpl implements VideoEditActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoEditActivitySubcomponentImpl self = this;

    private VideoEditActivitySubcomponentImpl(AppComponentImpl parentComponent,
        VideoEditActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoEditActivity activity) {
      injectVideoEditActivity(activity);
    }

    private VideoEditActivity injectVideoEditActivity(VideoEditActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  /**
   * A null activity is rejected with NullPointerException before the subcomponent is built.
   */
  private static final class VideoEditActivitySubcomponentFactory implements VideoEditActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VideoEditActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoEditActivitySubcomponent create(VideoEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoEditActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * The parameter is named feed but is a VideoEditFragment. It receives the application and the
   * view model factory, like the other video fragments.
   */
  private static final class VideoEditFragmentSubcomponentImpl implements VideoEditFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoEditFragmentSubcomponentImpl self = this;

    private VideoEditFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        VideoEditFragment feed) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoEditFragment feed) {
      injectVideoEditFragment(feed);
    }

    private VideoEditFragment injectVideoEditFragment(VideoEditFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }
  }
}
