package com.tortefen.android.di.component;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragmentMembersInjector;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.PartnershipInformationDrawer;
import com.tortefen.android.feature.feed.PartnershipInformationDrawerInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.home.HomeFragment;
import com.tortefen.android.feature.feed.home.HomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.home.OldHomeFragment;
import com.tortefen.android.feature.feed.home.OldHomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragment;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragmentMembersInjector;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivityMembersInjector;
import com.tortefen.android.feature.order.history.OrderHistoryFragment;
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase;
import com.tortefen.android.feature.profile.mypage.MyPageFragment;
import com.tortefen.android.feature.profile.mypage.MyPageFragmentInjector;
import com.tortefen.android.feature.search.brand.BrandSearchActivity;
import com.tortefen.android.feature.search.brand.BrandSearchActivityMembersInjector;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.CouponReceiveActivity;
import com.tortefen.android.feature.shop.CouponReceiveActivityInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragmentInjector;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.feature.upload.EditQuestionActivity;
import com.tortefen.android.feature.upload.EditQuestionActivityMembersInjector;
import com.tortefen.android.feature.upload.EditStyleActivity;
import com.tortefen.android.feature.upload.EditStyleActivityMembersInjector;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawer;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawerMembersInjector;
import com.tortefen.android.feature.upload.StyleInfoEditActivity;
import com.tortefen.android.feature.upload.StyleInfoEditActivityMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelFactory;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.MvRxDrawerMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.state.SelectedMediaStore;
import com.tortefen.common.preference.LanguageRangeGetter;
import com.tortefen.common.preference.LanguageRangeHolder;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/*
 * Generated component. Holds the nested subcomponent implementations and builders that push
 * dependencies into Android screens, fragments and drawers.
 */
public final class AppComponentImpl implements TorteFenComponent {
  /**
   * The Provider fields below are read only when a screen is injected, never when a subcomponent
   * is built. Each must therefore be assigned before the first inject() that reads it, or its
   * get() throws NullPointerException. accountManager supplies the EventTracker that most screens
   * here receive.
   */
  private Provider<EventTracker> accountManager;

  private Provider<AppDropoutTracker> dropoutTracker;

  private Provider<CartCountManager> analyticsTracker3;

  private Provider<MapViewModelFactory> hashtagProvider;

  private Provider<EditQuestionActivitySubcomponent.Builder> editQuestionActivityInjectorProvider;

  private StyleUploadViewModelFactory styleUploadViewModel;

  private Provider<RemoteConfigManager> appPreferences;

  private Provider<FollowCheckUseCase> profileViewModelProvider;

  private Provider<?> anyProviderA;

  private Provider<UploadStyleServiceSubcomponent.Builder> cacheProvider2;

  private Provider<AppPreferences> collectionDataSource;

  private ReviewUploadViewModelFactory reviewUploadViewModel;

  private Provider<FcmListenerServiceSubcomponent.Builder> configProvider;

  private Provider<?> anyProviderB;

  private Provider<StartActivitySubcomponent.Builder> activityFactory;

  private Provider<LanguageRangeHolder> languageRangeHolder;

  private Provider<GoodsTypeFetcher> goodsTypeFilter;

  private Provider<WebViewActivitySubcomponent.Builder> analyticsProvider3;

  private Provider<LanguageRangeGetter> appSettings;

  private Provider<EmailSignUpActivitySubcomponent.Builder> drawerProvider;

  private Provider<ShopRepository> appConfigProvider2;

  private Provider<EmailLoginActivitySubcomponent.Builder> brandProvider;

  private Provider<ApiServiceManager> accountInfoProvider;

  private Provider<SelectedMediaStore> accountProvider;

  private Provider<SecondhandFeedsLoader> secondHandEditorProvider;

  private Provider<CommentOverflowDialogFragmentSubcomponent.Builder> dispatchingInjector;

  private Provider<TempLiveCouponDownloadActivitySubcomponent.Builder> searchProvider;

  private Provider<UserStore> analyticsProvider4;

  private Provider<UnlikeStyleUseCase> styleCardProvider;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private Provider<MeRepository> userRepositoryProvider;

  private Provider<FeatureChecker> featureChecker;

  private Provider<OldHotFeedFragmentSubcomponent.Builder> couponProvider2;

  private Provider<?> anyProviderC;

  private Provider<ViewModelFactoryProvider> mavericksFactory;

  private Provider<SearchResultUserFragmentSubcomponent.Builder> searchResultUserFragmentInjectorProvider;

  private final AppComponentImpl self = this;

  /**
   * This is final and handed out without a Provider, so every screen injected through this
   * component receives this same TorteFenApp instance.
   */
  private final TorteFenApp application;

  private final FirebaseModule activityModule;

  private final RecaptchaModule activityModule2;

  /**
   * Injects ReviewUploadFragment. Only the parent component is kept. The fragment given to the
   * constructor is not stored, and inject() receives the instance to write into. Because this is a
   * static nested class, it reaches the parent's private fields through this explicit reference.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;

    }

    /**
     * Members are written in this order: the application, the Mavericks view-model factory, then
     * the review-specific EventTracker and FeatureChecker. Each get() runs again on every call, so
     * injecting the same fragment twice fetches every dependency a second time.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.accountManager.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.featureChecker.get());
      return instance;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }
  }

  /**
   * BrandDetailActivity gets only the two activity-level members, the component's android injector
   * and the application context.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final AppComponentImpl parentComponent;

    private final BrandDetailActivitySubcomponentImpl self = this;

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        BrandDetailActivity activity) {
      this.parentComponent = parentComponent;

    }

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      // androidInjector() is requested from the parent on every injection and is not cached in
      // this subcomponent.
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }
  }

  /**
   * Builder for FeedsFragment subcomponents, holding the parent in the field named build. Every
   * builder in this file follows the same pattern: keep the parent, null-check the screen,
   * construct. None caches its result, so each createSubcomponent call yields a new subcomponent.
   */
  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Builder {
    private final AppComponentImpl build;

    private FeedsFragmentSubcomponentBuilder(AppComponentImpl build) {
      this.build = build;
    }

    @Override
    public FeedsFragmentSubcomponent createSubcomponent(FeedsFragment fragment) {
      // A null fragment is rejected here with NullPointerException, before any subcomponent is
      // constructed.
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(build, fragment);
    }
  }

  /**
   * Injects BrowseGoodsFragment. It gets the application, the Mavericks factory, and the
   * EventTracker from accountManager.
   */
  private static final class BrowseGoodsFragmentSubcomponentImpl implements BrowseGoodsFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final BrowseGoodsFragmentSubcomponentImpl self = this;

    private BrowseGoodsFragmentSubcomponentImpl(AppComponentImpl outerComponent,
        BrowseGoodsFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private BrowseGoodsFragment injectBrowseGoodsFragment(BrowseGoodsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.mavericksFactory.get());
      BrowseGoodsFragmentMembersInjector.injectAnalytics(instance, outerComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(BrowseGoodsFragment fragment) {
      injectBrowseGoodsFragment(fragment);
    }
  }

  /**
   * Injects MyPageFragment, the widest injection in this file with thirteen members. It reads nine
   * different Provider fields plus the application.
   */
  private static final class MyPageSubcomponent implements MyPageFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final MyPageSubcomponent self = this;

    private MyPageSubcomponent(AppComponentImpl outerComponent, MyPageFragment fragment) {
      this.outerComponent = outerComponent;

    }

    /**
     * A new ViewDurationTracker is constructed on every call. Each MyPageFragment injection
     * therefore gets its own tracker, built around whatever EventTracker accountManager returns at
     * that moment.
     */
    private ViewDurationTracker newMyPageHelper() {
      return new ViewDurationTracker(outerComponent.accountManager.get());
    }

    /**
     * accountManager.get() runs twice per injection: directly for injectUserRepository and again
     * inside newMyPageHelper. Whether both calls return the same EventTracker depends on how that
     * provider is bound.
     */
    private MyPageFragment injectMyPageFragment(MyPageFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.mavericksFactory.get());
      MyPageFragmentInjector.injectEventBus(instance, (UserStore) outerComponent.analyticsProvider4.get());
      MyPageFragmentInjector.injectUserSession(instance, (ApiServiceManager) outerComponent.accountInfoProvider.get());
      MyPageFragmentInjector.injectSession(instance, (MeRepository) outerComponent.userRepositoryProvider.get());
      MyPageFragmentInjector.injectConfig(instance, (ShopRepository) outerComponent.appConfigProvider2.get());
      MyPageFragmentInjector.injectViewModelFactory(instance, outerComponent.hashtagProvider.get());
      MyPageFragmentInjector.injectDropoutTracker(instance, (AppDropoutTracker) outerComponent.dropoutTracker.get());
      MyPageFragmentInjector.injectUserRepository(instance, outerComponent.accountManager.get());
      // newMyPageHelper() is evaluated at this point, after the members above have been written.
      MyPageFragmentInjector.injectStyleRepository(instance, newMyPageHelper());
      MyPageFragmentInjector.injectImageCache(instance, (CartCountManager) outerComponent.analyticsTracker3.get());
      MyPageFragmentInjector.injectAnalyticsTracker(instance, outerComponent.featureChecker.get());
      MyPageFragmentInjector.injectPreferences(instance, outerComponent.appPreferences.get());
      return instance;
    }

    @Override
    public void inject(MyPageFragment fragment) {
      injectMyPageFragment(fragment);
    }
  }

  /**
   * Builder for MyPageSubcomponent. It rejects a null fragment before construction.
   */
  private static final class MyPageSubcomponentFactory implements MyPageFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private MyPageSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public MyPageFragmentSubcomponent createSubcomponent(MyPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPageSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * PartnershipInformationDrawer gets neither the application nor the android injector that
   * fragments and activities receive here. It gets only the Mavericks drawer factory and the
   * RemoteConfigManager from appPreferences.
   */
  private static final class PartnershipDrawerSubcomponent implements PartnershipInformationDrawerSubcomponent {
    private final AppComponentImpl outerComponent;

    private final PartnershipDrawerSubcomponent self = this;

    private PartnershipDrawerSubcomponent(AppComponentImpl outerComponent,
        PartnershipInformationDrawer drawer) {
      this.outerComponent = outerComponent;

    }

    /**
     * The view-model factory is written before the drawer-specific field.
     */
    private PartnershipInformationDrawer injectPartnershipDrawer(PartnershipInformationDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, outerComponent.mavericksFactory.get());
      PartnershipInformationDrawerInjector.injectDrawerField(instance, outerComponent.appPreferences.get());
      return instance;
    }

    @Override
    public void inject(PartnershipInformationDrawer drawer) {
      injectPartnershipDrawer(drawer);
    }
  }

  private static final class PartnershipDrawerSubcomponentFactory implements PartnershipInformationDrawerSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private PartnershipDrawerSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public PartnershipInformationDrawerSubcomponent createSubcomponent(PartnershipInformationDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new PartnershipDrawerSubcomponent(outerComponent, drawer);
    }
  }

  /**
   * PartnerBrandPresentDrawer receives a single member, the UserStore. Unlike
   * PartnershipInformationDrawer, it gets no view-model factory, so mavericksFactory is not read
   * on this path.
   */
  private static final class PartnerBrandPresentDrawerSubcomponentImpl implements PartnerBrandPresentDrawerSubcomponent {
    private final AppComponentImpl outerComponent;

    private final PartnerBrandPresentDrawerSubcomponentImpl self = this;

    private PartnerBrandPresentDrawerSubcomponentImpl(AppComponentImpl outerComponent,
        PartnerBrandPresentDrawer drawer) {
      this.outerComponent = outerComponent;

    }

    private PartnerBrandPresentDrawer injectPartnerBrandPresentDrawer(PartnerBrandPresentDrawer instance) {
      PartnerBrandPresentDrawerMembersInjector.injectNavigator(instance, (UserStore) outerComponent.analyticsProvider4.get());
      return instance;
    }

    @Override
    public void inject(PartnerBrandPresentDrawer drawer) {
      injectPartnerBrandPresentDrawer(drawer);
    }
  }

  private static final class PartnerBrandPresentDrawerSubcomponentFactory implements PartnerBrandPresentDrawerSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private PartnerBrandPresentDrawerSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public PartnerBrandPresentDrawerSubcomponent createSubcomponent(PartnerBrandPresentDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new PartnerBrandPresentDrawerSubcomponentImpl(outerComponent, drawer);
    }
  }

  /**
   * Injects EditQuestionActivity. The two activity-level members come first, then the
   * MapViewModelFactory from hashtagProvider.
   */
  private static final class EditQuestionSubcomponent implements EditQuestionActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final EditQuestionSubcomponent self = this;

    private EditQuestionSubcomponent(AppComponentImpl outerComponent,
        EditQuestionActivity activity) {
      this.outerComponent = outerComponent;

    }

    private EditQuestionActivity injectEditQuestionActivity(EditQuestionActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      EditQuestionActivityMembersInjector.injectPresenter(instance, outerComponent.hashtagProvider.get());
      return instance;
    }

    @Override
    public void inject(EditQuestionActivity activity) {
      injectEditQuestionActivity(activity);
    }
  }

  /**
   * Builder for EditQuestionSubcomponent. The type held in editQuestionActivityInjectorProvider is
   * the Builder interface that this class implements.
   */
  private static final class EditQuestionSubcomponentFactory implements EditQuestionActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private EditQuestionSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public EditQuestionActivitySubcomponent createSubcomponent(EditQuestionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditQuestionSubcomponent(outerComponent, activity);
    }
  }

  /**
   * Injects EditStyleActivity. After the activity-level members come four screen members:
   * RemoteConfigManager, UserStore, MapViewModelFactory and FeatureChecker.
   */
  private static final class EditStyleSubcomponent implements EditStyleActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final EditStyleSubcomponent self = this;

    private EditStyleSubcomponent(AppComponentImpl outerComponent, EditStyleActivity activity) {
      this.outerComponent = outerComponent;

    }

    private EditStyleActivity injectEditStyleActivity(EditStyleActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      EditStyleActivityMembersInjector.injectAnalytics(instance, outerComponent.appPreferences.get());
      EditStyleActivityMembersInjector.injectNavigator(instance, (UserStore) outerComponent.analyticsProvider4.get());
      EditStyleActivityMembersInjector.injectRepository(instance, outerComponent.hashtagProvider.get());
      EditStyleActivityMembersInjector.injectTagHelper(instance, outerComponent.featureChecker.get());
      return instance;
    }

    @Override
    public void inject(EditStyleActivity activity) {
      injectEditStyleActivity(activity);
    }
  }

  private static final class EditStyleSubcomponentFactory implements EditStyleActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private EditStyleSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public EditStyleActivitySubcomponent createSubcomponent(EditStyleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditStyleSubcomponent(outerComponent, activity);
    }
  }

  /**
   * Injects HomeFragment. The application is written twice, once by the base injector and once by
   * HomeFragmentMembersInjector.
   */
  private static final class HomeSubcomponent implements HomeFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final HomeSubcomponent self = this;

    private HomeSubcomponent(AppComponentImpl outerComponent, HomeFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.mavericksFactory.get());
      HomeFragmentMembersInjector.injectExperiments(instance, outerComponent.appPreferences.get());
      HomeFragmentMembersInjector.injectImageLoader(instance, (UserStore) outerComponent.analyticsProvider4.get());
      // The EventTracker from accountManager is what this screen receives as its view-model
      // factory member.
      HomeFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.accountManager.get());
      HomeFragmentMembersInjector.injectDropoutTracker(instance, (AppDropoutTracker) outerComponent.dropoutTracker.get());
      HomeFragmentMembersInjector.injectPreferences(instance, (AppPreferences) outerComponent.collectionDataSource.get());
      // BaseDi2FragmentMembersInjector.injectApp already set the application above. This second
      // call passes the same final instance, so the two writes cannot disagree.
      HomeFragmentMembersInjector.injectApp(instance, outerComponent.application);
      return instance;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  private static final class HomeSubcomponentFactory implements HomeFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private HomeSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public HomeFragmentSubcomponent createSubcomponent(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * OldHomeFragment gets the same members as HomeFragment, with one difference. It receives no
   * Mavericks view-model factory and gets the FeatureChecker in that second position instead.
   */
  private static final class OldHomeSubcomponent implements OldHomeFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final OldHomeSubcomponent self = this;

    private OldHomeSubcomponent(AppComponentImpl outerComponent, OldHomeFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private OldHomeFragment injectOldHomeFragment(OldHomeFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      OldHomeFragmentMembersInjector.injectSessionState(instance, outerComponent.featureChecker.get());
      OldHomeFragmentMembersInjector.injectExperiments(instance, outerComponent.appPreferences.get());
      OldHomeFragmentMembersInjector.injectImageLoader(instance, (UserStore) outerComponent.analyticsProvider4.get());
      OldHomeFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.accountManager.get());
      OldHomeFragmentMembersInjector.injectDropoutTracker(instance, (AppDropoutTracker) outerComponent.dropoutTracker.get());
      OldHomeFragmentMembersInjector.injectPreferences(instance, (AppPreferences) outerComponent.collectionDataSource.get());
      // This is the same application instance written by the base injector at the top of this
      // method.
      OldHomeFragmentMembersInjector.injectApp(instance, outerComponent.application);
      return instance;
    }

    @Override
    public void inject(OldHomeFragment fragment) {
      injectOldHomeFragment(fragment);
    }
  }

  private static final class OldHomeSubcomponentFactory implements OldHomeFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private OldHomeSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OldHomeFragmentSubcomponent createSubcomponent(OldHomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OldHomeSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * StoreBrandsFragment gets the application, then the MapViewModelFactory and the dropout
   * tracker. There is no Mavericks factory, so mavericksFactory is never read for this screen.
   */
  private static final class StoreBrandsSubcomponent implements StoreBrandsFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final StoreBrandsSubcomponent self = this;

    private StoreBrandsSubcomponent(AppComponentImpl outerComponent,
        StoreBrandsFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private StoreBrandsFragment injectStoreBrandsFragment(StoreBrandsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      StoreBrandsFragmentInjector.injectViewModelFactory(instance, outerComponent.hashtagProvider.get());
      StoreBrandsFragmentInjector.injectDropoutTracker(instance, (AppDropoutTracker) outerComponent.dropoutTracker.get());
      return instance;
    }

    @Override
    public void inject(StoreBrandsFragment fragment) {
      injectStoreBrandsFragment(fragment);
    }
  }

  private static final class StoreBrandsSubcomponentFactory implements StoreBrandsFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private StoreBrandsSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public StoreBrandsFragmentSubcomponent createSubcomponent(StoreBrandsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StoreBrandsSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * Injects BrandSearchActivity. The activity-level members come first, then the
   * MapViewModelFactory as its presenter.
   */
  private static final class BrandSearchSubcomponent implements BrandSearchActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final BrandSearchSubcomponent self = this;

    private BrandSearchSubcomponent(AppComponentImpl outerComponent,
        BrandSearchActivity activity) {
      this.outerComponent = outerComponent;

    }

    private BrandSearchActivity injectBrandSearchActivity(BrandSearchActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      BrandSearchActivityMembersInjector.injectPresenter(instance, outerComponent.hashtagProvider.get());
      return instance;
    }

    @Override
    public void inject(BrandSearchActivity activity) {
      injectBrandSearchActivity(activity);
    }
  }

  private static final class BrandSearchSubcomponentFactory implements BrandSearchActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private BrandSearchSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public BrandSearchActivitySubcomponent createSubcomponent(BrandSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandSearchSubcomponent(outerComponent, activity);
    }
  }

  /**
   * Injects StyleInfoEditActivity. After the activity-level members come the MapViewModelFactory,
   * AppPreferences from collectionDataSource, and UserStore.
   */
  private static final class StyleInfoEditSubcomponent implements StyleInfoEditActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final StyleInfoEditSubcomponent self = this;

    private StyleInfoEditSubcomponent(AppComponentImpl outerComponent,
        StyleInfoEditActivity activity) {
      this.outerComponent = outerComponent;

    }

    private StyleInfoEditActivity injectStyleInfoEditActivity(StyleInfoEditActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      StyleInfoEditActivityMembersInjector.injectStyleRepository(instance, outerComponent.hashtagProvider.get());
      StyleInfoEditActivityMembersInjector.injectTagRepository(instance, (AppPreferences) outerComponent.collectionDataSource.get());
      StyleInfoEditActivityMembersInjector.injectNavigator(instance, (UserStore) outerComponent.analyticsProvider4.get());
      return instance;
    }

    @Override
    public void inject(StyleInfoEditActivity activity) {
      injectStyleInfoEditActivity(activity);
    }
  }

  private static final class StyleInfoEditSubcomponentFactory implements StyleInfoEditActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private StyleInfoEditSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public StyleInfoEditActivitySubcomponent createSubcomponent(StyleInfoEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleInfoEditSubcomponent(outerComponent, activity);
    }
  }

  /**
   * OrderHistoryDetailActivity reads no Provider field. Besides the android injector, it receives
   * only the application, written twice.
   */
  private static final class OrderHistoryDetailSubcomponent implements OrderHistoryDetailActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final OrderHistoryDetailSubcomponent self = this;

    private OrderHistoryDetailSubcomponent(AppComponentImpl outerComponent,
        OrderHistoryDetailActivity activity) {
      this.outerComponent = outerComponent;

    }

    private OrderHistoryDetailActivity injectOrderHistoryDetailActivity(OrderHistoryDetailActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      // This is the same application instance that injectApplicationContext wrote on the line
      // above, now written through the screen's own injector.
      OrderHistoryDetailActivityMembersInjector.injectApp(instance, outerComponent.application);
      return instance;
    }

    @Override
    public void inject(OrderHistoryDetailActivity activity) {
      injectOrderHistoryDetailActivity(activity);
    }
  }

  private static final class OrderHistoryDetailSubcomponentFactory implements OrderHistoryDetailActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private OrderHistoryDetailSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OrderHistoryDetailActivitySubcomponent createSubcomponent(OrderHistoryDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderHistoryDetailSubcomponent(outerComponent, activity);
    }
  }

  /**
   * OrderHistoryFragment needs only the application. No Provider is read, so injecting it works
   * even before any Provider field has been assigned.
   */
  private static final class OrderHistorySubcomponent implements OrderHistoryFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final OrderHistorySubcomponent self = this;

    private OrderHistorySubcomponent(AppComponentImpl outerComponent,
        OrderHistoryFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      return instance;
    }

    @Override
    public void inject(OrderHistoryFragment fragment) {
      injectOrderHistoryFragment(fragment);
    }
  }

  private static final class OrderHistorySubcomponentFactory implements OrderHistoryFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private OrderHistorySubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OrderHistoryFragmentSubcomponent createSubcomponent(OrderHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderHistorySubcomponent(outerComponent, fragment);
    }
  }

  /**
   * WebNotificationsTabFragment gets the application, AppPreferences, CartCountManager and
   * FeatureChecker. It gets no Mavericks factory.
   */
  private static final class WebNotificationsTabSubcomponent implements WebNotificationsTabFragmentSubcomponent {
    private final AppComponentImpl outerComponent;

    private final WebNotificationsTabSubcomponent self = this;

    private WebNotificationsTabSubcomponent(AppComponentImpl outerComponent,
        WebNotificationsTabFragment fragment) {
      this.outerComponent = outerComponent;

    }

    private WebNotificationsTabFragment injectWebNotificationsTabFragment(WebNotificationsTabFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      WebNotificationsTabFragmentMembersInjector.injectSessionManager(instance, (AppPreferences) outerComponent.collectionDataSource.get());
      WebNotificationsTabFragmentMembersInjector.injectConfigRepository(instance, (CartCountManager) outerComponent.analyticsTracker3.get());
      WebNotificationsTabFragmentMembersInjector.injectAnalyticsTracker(instance, outerComponent.featureChecker.get());
      return instance;
    }

    @Override
    public void inject(WebNotificationsTabFragment fragment) {
      injectWebNotificationsTabFragment(fragment);
    }
  }

  private static final class WebNotificationsTabSubcomponentFactory implements WebNotificationsTabFragmentSubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private WebNotificationsTabSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public WebNotificationsTabFragmentSubcomponent createSubcomponent(WebNotificationsTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebNotificationsTabSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * BrandFollowersActivity gets the Mavericks activity factory after the two activity-level
   * members.
   */
  private static final class BrandFollowersActivitySubcomponentImpl implements BrandFollowersActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final BrandFollowersActivitySubcomponentImpl self = this;

    private BrandFollowersActivitySubcomponentImpl(AppComponentImpl outerComponent,
        BrandFollowersActivity activity) {
      this.outerComponent = outerComponent;

    }

    private BrandFollowersActivity injectBrandFollowersActivity(BrandFollowersActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, outerComponent.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(BrandFollowersActivity activity) {
      injectBrandFollowersActivity(activity);
    }
  }

  private static final class BrandFollowersActivitySubcomponentBuilder implements BrandFollowersActivitySubcomponent.Builder {
    private final AppComponentImpl outerComponent;

    private BrandFollowersActivitySubcomponentBuilder(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public BrandFollowersActivitySubcomponent createSubcomponent(BrandFollowersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandFollowersActivitySubcomponentImpl(outerComponent, activity);
    }
  }

  /**
   * Injects CouponReceiveActivity. The activity-level members come first, then coupon data and the
   * EventTracker from accountManager.
   */
  private static final class CouponReceiveSubcomponent implements CouponReceiveActivitySubcomponent {
    private final AppComponentImpl outerComponent;

    private final CouponReceiveSubcomponent self = this;

    private CouponReceiveSubcomponent(AppComponentImpl outerComponent,
        CouponReceiveActivity activity) {
      this.outerComponent = outerComponent;

    }

    private CouponReceiveActivity injectCouponReceiveActivity(CouponReceiveActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, outerComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, outerComponent.application);
      // The coupon data comes from the parent's couponApiProvider() method, called afresh on each
      // injection, not from a Provider field.
      CouponReceiveActivityInjector.injectCouponData(instance, outerComponent.couponApiProvider());
      CouponReceiveActivityInjector.injectImageLoader(instance, outerComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(CouponReceiveActivity activity) {
      injectCouponReceiveActivity(activity);
    }
  }

}
