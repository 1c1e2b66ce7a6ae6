package com.tortefen.android.di.component;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.api.CommentApi;
import app.api.GoodsService;
import app.api.LiveService;
import app.user.store.UserStore;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.interactor.LatestVersionViewModel;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase;
import com.tortefen.android.feature.main.MainActivity;
import com.tortefen.android.feature.main.MainActivityMembersInjector;
import com.tortefen.android.feature.profile.ShoppingStatusKore;
import com.tortefen.android.feature.profile.wishlist.WishListActivity;
import com.tortefen.android.feature.profile.wishlist.WishListFragment;
import com.tortefen.android.feature.profile.wishlist.WishListFragment_MembersInjector;
import com.tortefen.android.feature.profile.wishlist.WishListKore;
import com.tortefen.android.feature.setting.VersionActivity;
import com.tortefen.android.feature.setting.VersionActivityInjector;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shared.router.Router;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragmentMembersInjector;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableKore;
import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragmentMembersInjector;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.ShoppableLiveRepository;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.android.shared.utils.ScreenHeightProvider;
import com.tortefen.android.state.SelectedMediaStore;
import com.tortefen.common.image.ImageFileLoader;

// Dagger component: nested subcomponents and member injection for the review, wish list,
// version and main activity screens. The remaining members of this class are declared elsewhere.
public final class AppComponentImpl implements TorteFenComponent {
   private final AppComponentImpl self = this;

   /**
    * Despite its name, this provider yields a LatestVersionViewModel. Here it feeds only
    * VersionActivity's injectPreferenceStore.
    */
   private f.a.a<LatestVersionViewModel> productPriceRepository;

   /**
    * Despite its name, this provider yields the EventTracker. It is the most widely shared
    * provider here. ReviewUploadFragment, ReviewEditorGuideFragment, both MyReview list tabs,
    * StylingListFragment, ReviewListFragment, ReviewEditorFragment, WishListFragment and
    * MainActivity all take their value from it, under injector names such as injectUploadState,
    * injectState, injectFactory and injectViewModelFactory. Changing its type breaks every one of
    * those call sites at once.
    */
   private f.a.a<EventTracker> accountManager;

   /**
    * Yields an ImpressionTracker, which MainActivity receives through injectRouter.
    */
   private f.a.a<ImpressionTracker> appConfigProvider;

   /**
    * Yields a ReviewRepository, which MainActivity receives through injectNotifier.
    */
   private f.a.a<ReviewRepository> bottomSheetProvider;

   /**
    * Yields an ImageFileLoader, which MainActivity receives through injectSchedulers.
    */
   private f.a.a<ImageFileLoader> analyticsTracker2;

   /**
    * Yields UploadDraftStorage, which ReviewEditorFragment receives as its upload repository.
    */
   private f.a.a<UploadDraftStorage> uploadManager;

   private f.a.a<InstagramSharer> instagramSharer;

   /**
    * Yields a CartCountManager, which MainActivity receives through injectAnalytics.
    */
   private f.a.a<CartCountManager> analyticsTracker3;

   /**
    * Yields a MapViewModelFactory, which WishListFragment casts to Router before injecting it.
    */
   private f.a.a<MapViewModelFactory> hashtagProvider;

   /**
    * Yields a RemoteConfigManager. VersionActivity takes it as its analytics tracker. MainActivity
    * reads it twice, once for injectConfig and once for injectSession, calling get() each time.
    */
   private f.a.a<RemoteConfigManager> appPreferences;

   private f.a.a<CacheSubcomponent.Builder> cacheProvider2;

   /**
    * Yields AppPreferences, which MainActivity receives through injectImageLoader.
    */
   private f.a.a<AppPreferences> collectionDataSource;

   private f.a.a<ConfigSubcomponent.Builder> configProvider;

   private f.a.a<NetworkSubcomponent.Builder> networkModule2;

   private f.a.a<DailyLookFeedLoader> dailyLookProvider2;

   private f.a.a<ActivitySubcomponent.Builder> activityFactory;

   private f.a.a<AnalyticsSubcomponent.Builder> analyticsProvider3;

   private f.a.a<GoodsService> commentProvider;

   private f.a.a<DrawerSubcomponent.Builder> drawerProvider;

   private f.a.a<BrandSubcomponent.Builder> brandProvider;

   private f.a.a<ShoppingStatusKore> profileProvider;

   /**
    * Yields the SelectedMediaStore, which ReviewEditorFragment receives through injectNavigator.
    */
   private f.a.a<SelectedMediaStore> accountProvider;

   private f.a.a<WishListKore> wishListProvider;

   private f.a.a<LiveService> commentStoreProvider;

   private f.a.a<DispatchingSubcomponent.Builder> dispatchingInjector;

   private f.a.a<ShoppableLiveRepository> analyticsLogger;

   private f.a.a<LiveCouponsFragmentSubcomponent.Builder> liveCouponsFragmentInjectorProvider;

   /**
    * Yields the UserStore. VersionActivity takes it as its event bus, and MainActivity takes it
    * through injectBus.
    */
   private f.a.a<UserStore> analyticsProvider4;

   private f.a.a<ShoppableKore> liveProvider;

   private FashionFeedViewModelFactory fashionFeedComponent;

   private f.a.a<BrandFactorySubcomponent.Builder> brandFactory;

   private f.a.a<CommentApi> likeStore;

   private f.a.a<?> untypedProvider;

   private f.a.a<EditProfileActivitySubcomponent.Builder> editProfileActivityInjectorProvider;

   private f.a.a<GetFeaturedContentsAllUseCase> featuredProvider;

   private f.a.a<EditProfileFragmentSubcomponent.Builder> editProfileFragmentInjectorProvider;

   /**
    * Yields the FeatureChecker. It is shared by ReviewUploadFragment (injectDeps),
    * ReviewListFragment, ReviewStylingListFragment (injectMembers), ReviewEditorFragment
    * (injectAnalytics) and MainActivity (injectViewModel).
    */
   private f.a.a<FeatureChecker> imageLoader2;

   /**
    * Yields a ScreenHeightProvider, which ReviewEditorFragment receives through injectUtils.
    */
   private f.a.a<ScreenHeightProvider> networkUtils;

   private f.a.a<CommunityRepository> lookupProvider;

   /**
    * Every fragment injector below, and MainActivity, draws its Mavericks view-model factory from
    * this single provider.
    */
   private f.a.a<ViewModelFactoryProvider> mavericksFactory;

   /**
    * Passed as is to every screen below, as the fragments' app and as the activities' application
    * context. Being final, it stays fixed for the component's whole life.
    */
   private final TorteFenApp application;

   private final FirebaseModule activityModule;

   private final RecaptchaModule activityModule2;

  /**
   * Every subcomponent and factory below is a static nested class, so its only route into the app
   * graph is the parentComponent reference it is given. The fragment or activity handed to the
   * constructor is not stored, and inject() works only on its own argument. Each provider is read
   * through get() at inject time, not at construction. The parent's provider fields must therefore
   * be assigned before any inject() runs, or the call fails with a NullPointerException.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Sets the shared fragment members first, then the upload-specific ones. The EventTracker goes
     * into injectUploadState and the FeatureChecker into injectDeps, so these injector names say
     * nothing about the types they carry.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.accountManager.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.imageLoader2.get());
      return instance;
    }

    @Override
    public void inject(ReviewUploadFragment arg0) {
      injectReviewUploadFragment(arg0);
    }
  }

  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        BrandDetailActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      // Activities like this one receive only the parent's androidInjector() and the application.
      // No screen-specific members are set, unlike in VersionActivity and MainActivity.
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(BrandDetailActivity arg0) {
      injectBrandDetailActivity(arg0);
    }
  }

  private static final class FeedsFragmentSubcomponentBuilder implements FeedsFragmentSubcomponent.Builder {
    /**
     * Despite its name, this field holds the parent component. It is handed unchanged to every
     * FeedsFragment subcomponent this builder creates.
     */
    private final AppComponentImpl build;

    private FeedsFragmentSubcomponentBuilder(AppComponentImpl build) {
      this.build = build;
    }

    @Override
    public FeedsFragmentSubcomponent createSubcomponent(FeedsFragment feedsFragment) {
      c.b.h_2.b(feedsFragment);
      return new FeedsFragmentSubcomponentImpl(build, feedsFragment);
    }
  }

  private static final class ReviewEditorGuideFragmentSubcomponentImpl implements ReviewEditorGuideFragmentSubcomponent {
    private final ReviewEditorGuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorGuideFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Two different injectors are both called injectViewModelFactory here. The Mavericks one
     * receives the ViewModelFactoryProvider, and the guide fragment's own one receives the
     * EventTracker from accountManager. Swapping the two arguments would not match either
     * parameter type.
     */
    private ReviewEditorGuideFragment injectMembers(ReviewEditorGuideFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewEditorGuideFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorGuideFragment arg0) {
      injectMembers(arg0);
    }
  }

  private static final class ReviewEditorGuideFragmentSubcomponentFactory implements ReviewEditorGuideFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    /**
     * Like every factory below, this returns a fresh subcomponent bound to this parent on each
     * call. The argument goes on to the constructor, which does not keep it.
     */
    @Override
    public ReviewEditorGuideFragmentSubcomponent createSubcomponent(
        ReviewEditorGuideFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewEditorGuideFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewEditorGuideActivitySubcomponentImpl implements ReviewEditorGuideActivitySubcomponent {
    private final ReviewEditorGuideActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideActivitySubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorGuideActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private ReviewEditorGuideActivity injectReviewEditorGuideActivity(
        ReviewEditorGuideActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(ReviewEditorGuideActivity arg0) {
      injectReviewEditorGuideActivity(arg0);
    }
  }

  private static final class ReviewEditorGuideActivitySubcomponentFactory implements ReviewEditorGuideActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorGuideActivitySubcomponent createSubcomponent(
        ReviewEditorGuideActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewEditorGuideActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class MyReviewPossibleListFragmentSubcomponentImpl implements MyReviewPossibleListFragmentSubcomponent {
    private final MyReviewPossibleListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyReviewPossibleListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        MyReviewPossibleListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Both MyReview list tabs are injected the same way: the shared fragment members plus the
     * EventTracker.
     */
    private MyReviewPossibleListFragment injectMyReviewPossibleListFragment(
        MyReviewPossibleListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      MyReviewPossibleListFragmentMembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(MyReviewPossibleListFragment arg0) {
      injectMyReviewPossibleListFragment(arg0);
    }
  }

  private static final class MyReviewPossibleListFragmentSubcomponentFactory implements MyReviewPossibleListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MyReviewPossibleListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewPossibleListFragmentSubcomponent createSubcomponent(
        MyReviewPossibleListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new MyReviewPossibleListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class MyReviewWrittenListFragmentSubcomponentImpl implements MyReviewWrittenListFragmentSubcomponent {
    private final MyReviewWrittenListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyReviewWrittenListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        MyReviewWrittenListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private MyReviewWrittenListFragment injectMyReviewWrittenListFragment(
        MyReviewWrittenListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      MyReviewWrittenListFragmentMembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(MyReviewWrittenListFragment arg0) {
      injectMyReviewWrittenListFragment(arg0);
    }
  }

  private static final class MyReviewWrittenListFragmentSubcomponentFactory implements MyReviewWrittenListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MyReviewWrittenListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewWrittenListFragmentSubcomponent createSubcomponent(
        MyReviewWrittenListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new MyReviewWrittenListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class MyReviewListFragmentSubcomponentImpl implements MyReviewListFragmentSubcomponent {
    private final MyReviewListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyReviewListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        MyReviewListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * The container fragment for the review tabs gets only the shared fragment members. The
     * EventTracker goes to the tab fragments, not to this one.
     */
    private MyReviewListFragment injectMyReviewListFragment(MyReviewListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(MyReviewListFragment arg0) {
      injectMyReviewListFragment(arg0);
    }
  }

  private static final class MyReviewListFragmentSubcomponentFactory implements MyReviewListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MyReviewListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewListFragmentSubcomponent createSubcomponent(MyReviewListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new MyReviewListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class MyReviewListActivitySubcomponentImpl implements MyReviewListActivitySubcomponent {
    private final MyReviewListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyReviewListActivitySubcomponentImpl(AppComponentImpl parentComponent,
        MyReviewListActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private MyReviewListActivity injectMyReviewListActivity(MyReviewListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(MyReviewListActivity arg0) {
      injectMyReviewListActivity(arg0);
    }
  }

  private static final class MyReviewListActivitySubcomponentFactory implements MyReviewListActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MyReviewListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewListActivitySubcomponent createSubcomponent(MyReviewListActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new MyReviewListActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class StylingListFragmentSubcomponentImpl implements StylingListFragmentSubcomponent {
    private final StylingListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private StylingListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        StylingListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Here the EventTracker is injected under the name injectState.
     */
    private StylingListFragment injectStylingListFragment(StylingListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      StylingListFragmentMembersInjector.injectState(instance, parentComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(StylingListFragment arg0) {
      injectStylingListFragment(arg0);
    }
  }

  private static final class StylingListFragmentSubcomponentFactory implements StylingListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private StylingListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public StylingListFragmentSubcomponent createSubcomponent(StylingListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new StylingListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewListFragmentSubcomponentImpl implements ReviewListFragmentSubcomponent {
    private final ReviewListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Receives both the EventTracker and the FeatureChecker. ReviewUploadFragment and
     * ReviewEditorFragment also take both.
     */
    private ReviewListFragment injectReviewListFragment(ReviewListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewListFragmentMembersInjector.injectEventTracker(instance, parentComponent.accountManager.get());
      ReviewListFragmentMembersInjector.injectFeatureChecker(instance, parentComponent.imageLoader2.get());
      return instance;
    }

    @Override
    public void inject(ReviewListFragment arg0) {
      injectReviewListFragment(arg0);
    }
  }

  private static final class ReviewListFragmentSubcomponentFactory implements ReviewListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewListFragmentSubcomponent createSubcomponent(ReviewListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewStylingListFragmentSubcomponentImpl implements ReviewStylingListFragmentSubcomponent {
    private final ReviewStylingListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewStylingListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewStylingListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private ReviewStylingListFragment injectReviewStylingListFragment(
        ReviewStylingListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // injectMembers here is the fragment's own injector, and it receives only the
      // FeatureChecker.
      ReviewStylingListFragmentInjector.injectMembers(instance, parentComponent.imageLoader2.get());
      return instance;
    }

    @Override
    public void inject(ReviewStylingListFragment arg0) {
      injectReviewStylingListFragment(arg0);
    }
  }

  private static final class ReviewStylingListFragmentSubcomponentFactory implements ReviewStylingListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewStylingListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewStylingListFragmentSubcomponent createSubcomponent(
        ReviewStylingListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewStylingListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewStylingListActivitySubcomponentImpl implements ReviewStylingListActivitySubcomponent {
    private final ReviewStylingListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewStylingListActivitySubcomponentImpl(AppComponentImpl parentComponent,
        ReviewStylingListActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private ReviewStylingListActivity injectReviewStylingListActivity(
        ReviewStylingListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(ReviewStylingListActivity arg0) {
      injectReviewStylingListActivity(arg0);
    }
  }

  private static final class ReviewStylingListActivitySubcomponentFactory implements ReviewStylingListActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewStylingListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewStylingListActivitySubcomponent createSubcomponent(
        ReviewStylingListActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewStylingListActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewEditorFragmentSubcomponentImpl implements ReviewEditorFragmentSubcomponent {
    private final ReviewEditorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * This is the widest fragment injection in the class: five members beyond the shared two, each
     * from a distinct provider. The view-model factory slot takes the EventTracker, the navigator
     * slot the SelectedMediaStore, the utils slot the ScreenHeightProvider and the analytics slot
     * the FeatureChecker. Each slot's type comes from its provider, not from its injector name.
     */
    private ReviewEditorFragment injectReviewEditorFragment(ReviewEditorFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewEditorFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.accountManager.get());
      ReviewEditorFragmentMembersInjector.injectNavigator(instance, parentComponent.accountProvider.get());
      ReviewEditorFragmentMembersInjector.injectUtils(instance, parentComponent.networkUtils.get());
      ReviewEditorFragmentMembersInjector.injectUploadRepository(instance, parentComponent.uploadManager.get());
      ReviewEditorFragmentMembersInjector.injectAnalytics(instance, parentComponent.imageLoader2.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorFragment arg0) {
      injectReviewEditorFragment(arg0);
    }
  }

  private static final class ReviewEditorFragmentSubcomponentFactory implements ReviewEditorFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewEditorFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorFragmentSubcomponent createSubcomponent(ReviewEditorFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewEditorFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class ReviewEditorActivitySubcomponentImpl implements ReviewEditorActivitySubcomponent {
    private final ReviewEditorActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorActivitySubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private ReviewEditorActivity injectReviewEditorActivity(ReviewEditorActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(ReviewEditorActivity arg0) {
      injectReviewEditorActivity(arg0);
    }
  }

  private static final class ReviewEditorActivitySubcomponentFactory implements ReviewEditorActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private ReviewEditorActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorActivitySubcomponent createSubcomponent(ReviewEditorActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new ReviewEditorActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class WishListFragmentSubcomponentImpl implements WishListFragmentSubcomponent {
    private final WishListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private WishListFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        WishListFragment arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private WishListFragment injectWishListFragment(WishListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // The cast is checked only at runtime, after get() returns. If the object from
      // hashtagProvider does not implement Router, this line throws ClassCastException during
      // injection rather than failing at compile time.
      WishListFragment_MembersInjector.injectRouter(instance, (Router) parentComponent.hashtagProvider.get());
      WishListFragment_MembersInjector.injectFactory(instance, parentComponent.accountManager.get());
      return instance;
    }

    @Override
    public void inject(WishListFragment arg0) {
      injectWishListFragment(arg0);
    }
  }

  private static final class WishListFragmentSubcomponentFactory implements WishListFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private WishListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WishListFragmentSubcomponent createSubcomponent(WishListFragment arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new WishListFragmentSubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class WishListActivitySubcomponentImpl implements WishListActivitySubcomponent {
    private final WishListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private WishListActivitySubcomponentImpl(AppComponentImpl parentComponent,
        WishListActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    private WishListActivity injectWishListActivity(WishListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(WishListActivity arg0) {
      injectWishListActivity(arg0);
    }
  }

  private static final class WishListActivitySubcomponentFactory implements WishListActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private WishListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WishListActivitySubcomponent createSubcomponent(WishListActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new WishListActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class VersionActivitySubcomponentImpl implements VersionActivitySubcomponent {
    private final VersionActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private VersionActivitySubcomponentImpl(AppComponentImpl parentComponent,
        VersionActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * The three version-specific injectors carry types unlike their names. The analytics tracker
     * slot gets the RemoteConfigManager, the event bus slot the UserStore, and the preference
     * store slot the LatestVersionViewModel.
     */
    private VersionActivity injectVersionActivity(VersionActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      VersionActivityInjector.injectAnalyticsTracker(instance, parentComponent.appPreferences.get());
      VersionActivityInjector.injectEventBus(instance, parentComponent.analyticsProvider4.get());
      VersionActivityInjector.injectPreferenceStore(instance, parentComponent.productPriceRepository.get());
      return instance;
    }

    @Override
    public void inject(VersionActivity arg0) {
      injectVersionActivity(arg0);
    }
  }

  private static final class VersionActivitySubcomponentFactory implements VersionActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private VersionActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VersionActivitySubcomponent createSubcomponent(VersionActivity arg0Instance) {
      c.b.h_2.b(arg0Instance);
      return new VersionActivitySubcomponentImpl(parentComponent, arg0Instance);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MainActivitySubcomponentImpl(AppComponentImpl parentComponent,
        MainActivity arg0Instance) {
      this.parentComponent = parentComponent;
    }

    /**
     * Sets the activity-wide members first, then the Mavericks factory, then fifteen
     * MainActivity-specific ones. appPreferences feeds both injectConfig and injectSession, so
     * both slots must accept a RemoteConfigManager. Changing that provider also affects
     * VersionActivity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      MainActivityMembersInjector.injectRepository(instance, parentComponent.accountInfoProvider.get());
      MainActivityMembersInjector.injectUserManager(instance, parentComponent.userRepositoryProvider.get());
      MainActivityMembersInjector.injectNotifier(instance, parentComponent.bottomSheetProvider.get());
      MainActivityMembersInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      // Unlike the other members, this value comes from a method call on the parent rather than
      // from get() on a provider field.
      MainActivityMembersInjector.injectLogger(instance, parentComponent.goodsDetailPresenterProvider());
      MainActivityMembersInjector.injectConfig(instance, parentComponent.appPreferences.get());
      MainActivityMembersInjector.injectViewModel(instance, parentComponent.imageLoader2.get());
      MainActivityMembersInjector.injectViewModelFactory(instance, parentComponent.accountManager.get());
      MainActivityMembersInjector.injectRouter(instance, parentComponent.appConfigProvider.get());
      MainActivityMembersInjector.injectBus(instance, parentComponent.analyticsProvider4.get());
      MainActivityMembersInjector.injectPreferences(instance, parentComponent.sharedUtilsProvider.get());
      MainActivityMembersInjector.injectSharer(instance, parentComponent.instagramSharer.get());
      MainActivityMembersInjector.injectSchedulers(instance, parentComponent.analyticsTracker2.get());
      MainActivityMembersInjector.injectAnalytics(instance, parentComponent.analyticsTracker3.get());
      MainActivityMembersInjector.injectSession(instance, parentComponent.appPreferences.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }
}
