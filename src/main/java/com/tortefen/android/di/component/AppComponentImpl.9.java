package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragment;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragmentMembersInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentViewModel;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragment;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragmentMembersInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModel;
import com.tortefen.android.feature.dm.DirectChannelListActivity;
import com.tortefen.android.feature.dm.DirectChannelListFragment;
import com.tortefen.android.feature.dm.DirectConversationActivity;
import com.tortefen.android.feature.dm.DirectConversationFragment;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModelFactory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridPresenter_Factory;
import com.tortefen.android.feature.intro.LoginFragment;
import com.tortefen.android.feature.intro.LoginFragmentMembersInjector;
import com.tortefen.android.feature.main.ReviewRequestDrawer;
import com.tortefen.android.feature.main.ReviewRequestDrawerMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerActivity;
import com.tortefen.android.feature.photopicker.PhotoPickerActivityMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerViewModel;
import com.tortefen.android.feature.profile.editprofile.EditProfileActivity;
import com.tortefen.android.feature.profile.editprofile.EditProfileFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsDrawer;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsFragment;
import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase;
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelFactory;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.MvRxBottomSheetMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.repository.GoodsRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.UploadRepository;
import com.tortefen.android.state.SelectedMediaStore;
import app.api.UploadService;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component of the app graph. It holds the providers that every per-screen subcomponent draws
 * from. The nested classes are static and hold this component in an explicit field, which still
 * lets them read its private providers.
 */
public final class AppComponentImpl implements TorteFenComponent {
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  /**
   * Named photoPickerRepository but yields PhotoPickerViewModel. The photo picker activity and its
   * four fragments all read it, so they share one view model only if this provider returns the
   * same instance each time.
   */
  private Provider<PhotoPickerViewModel> photoPickerRepository;

  private UploadGoodsSearchViewModelFactory searchUploadComponent;

  private Provider<?> searchUploadFactoryProvider;

  private Provider<NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

  private Provider<ReviewRequestDrawerSubcomponent.Factory> reviewRequestDrawerSubcomponentFactoryProvider;

  private UploadViewModelFactory uploadComponent;

  private Provider<PhotoPickerActivitySubcomponent.Factory> photoPickerActivitySubcomponentFactoryProvider;

  private Provider<?> uploadFactoryProvider;

  private Provider<StyleFragmentSubcomponent.Factory> styleFragmentSubcomponentFactoryProvider;

  private Provider<ArticleCommentsViewModel.Factory> articleCommentsViewModelFactoryProvider;

  private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<ArticleCommentViewModel.Factory> articleCommentTabsViewModelProvider;

  /**
   * Named accountProvider but yields the SelectedMediaStore. Among the subcomponents here, only
   * PhotoPickerFragment reads it.
   */
  private Provider<SelectedMediaStore> accountProvider;

  private Provider<?> oneAndThreeGridFactoryProvider;

  private Provider<UserStore> analyticsProvider4;

  private StyleListViewModelFactory oneAndThreeGridComponent;

  private Provider<CollectionListSubcomponent.Factory> collectionListSubcomponentFactoryProvider;

  private Provider<GoodsRepository> liveViewModelProvider;

  private Provider<?> twoGridFactoryProvider;

  private Provider<UploadService.Config> uploadServiceConfigProvider;

  private Provider<MeRepository> meRepositoryProvider;

  private StyleList2GridPresenter_Factory twoGridComponent;

  private Provider<LiveListSubcomponent.Factory> liveListSubcomponentFactoryProvider;

  private Provider<UploadService> uploadServiceProvider;

  private FashionFeedViewModelFactory fashionFeedComponent;

  private Provider<?> fashionFeedFactoryProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<SecondhandUserLoader> secondhandCollectionProvider;

  private Provider<CouponSubcomponent.Factory> couponSubcomponentFactoryProvider;

  private Provider<RelatedStyleGoodsUseCase> styleFeedViewModelProvider;

  private Provider<StyleOverviewsUseCase> styleFeedSecondViewModelProvider;

  private Provider<FeatureChecker> featureCheckerProvider;

  private Provider<ShippingCheckoutSubcomponent.Factory> shippingCheckoutSubcomponentFactoryProvider;

  private BeautyFeedViewModelFactory beautyFeedComponent;

  /**
   * Every Mavericks-based fragment and ReviewRequestDrawer read this provider. get() runs on each
   * injection, so whether they receive the same ViewModelFactoryProvider depends on how this
   * provider is scoped.
   */
  private Provider<ViewModelFactoryProvider> viewModelFactoryProvider;

  private final AppComponentImpl self = this;

  /**
   * Application instance handed to every activity and to every BaseDi2 fragment through injectApp.
   * It is final, so all injections in this graph receive the same object.
   */
  private final TorteFenApp application;

  private final ActivityModule activityModule2;

  /**
   * Subcomponent for ReviewUploadFragment. Besides the application and the shared view model
   * factory, it supplies the event tracker and the feature checker.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Sets members on the given instance and returns that same instance. Each provider is read
     * afresh on every call, so injecting twice repeats all four lookups.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      ReviewUploadFragmentInjector.injectEventTracker(fragment, (EventTracker) component.eventTrackerProvider.get());
      ReviewUploadFragmentInjector.injectFeatureChecker(fragment, (FeatureChecker) component.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    /**
     * The fragment argument only satisfies the factory signature and is dropped. The subcomponent
     * keeps a reference to the parent graph alone, never to the Android object it injects.
     */
    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl component, ReviewUploadFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for BrandDetailActivity. It sets only the two base activity members: the
   * dispatching injector and the application.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
      // The dispatching injector comes from a parent method called on every injection. It is not
      // cached in this subcomponent.
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl component, BrandDetailActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for the feeds fragment subcomponent. Like every factory below, it holds nothing but
   * the parent component, so it adds no per-screen state.
   */
  private static final class FeedsFragmentSubcomponentFactory implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so create(null) fails here
      // before any subcomponent exists. The same check guards every factory below, although no
      // subcomponent keeps the instance it was given.
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(component, fragment);
    }

    /**
     * Private constructor. Only AppComponentImpl can create this factory, so every feeds
     * subcomponent is bound to this one graph.
     */
    private FeedsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for EditProfileFragment. It sets only the application and the shared view model
   * factory, with nothing specific to this screen.
   */
  private static final class EditProfileFragmentSubcomponentImpl implements EditProfileFragmentSubcomponent {
    private final EditProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    private EditProfileFragmentSubcomponentImpl(AppComponentImpl component, EditProfileFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for EditProfileFragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class EditProfileFragmentSubcomponentFactory implements EditProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public EditProfileFragmentSubcomponent create(EditProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditProfileFragmentSubcomponentImpl(component, fragment);
    }

    private EditProfileFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for EditProfileActivity. It makes the same two base injections as the other plain
   * activities.
   */
  private static final class EditProfileActivitySubcomponentImpl implements EditProfileActivitySubcomponent {
    private final EditProfileActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(EditProfileActivity activity) {
      injectEditProfileActivity(activity);
    }

    private EditProfileActivitySubcomponentImpl(AppComponentImpl component, EditProfileActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for EditProfileActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class EditProfileActivitySubcomponentFactory implements EditProfileActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public EditProfileActivitySubcomponent create(EditProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditProfileActivitySubcomponentImpl(component, activity);
    }

    private EditProfileActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for LiveCouponsDrawer. The constructor keeps only the parent, and the drawer is
   * not retained.
   */
  private static final class LiveCouponsDrawerSubcomponentImpl implements LiveCouponsDrawerSubcomponent {
    private final LiveCouponsDrawerSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LiveCouponsDrawerSubcomponentImpl(AppComponentImpl component, LiveCouponsDrawer drawer) {
      this.component = component;
    }

    // The drawer has no injected members.
    @Override
    public void inject(LiveCouponsDrawer drawer) {}
  }

  /**
   * This factory still null-checks the drawer, even though the subcomponent it returns injects
   * nothing.
   */
  private static final class LiveCouponsDrawerSubcomponentFactory implements LiveCouponsDrawerSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public LiveCouponsDrawerSubcomponent create(LiveCouponsDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new LiveCouponsDrawerSubcomponentImpl(component, drawer);
    }

    private LiveCouponsDrawerSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for LiveCouponsFragment. It sets the application and the shared view model
   * factory only.
   */
  private static final class LiveCouponsFragmentSubcomponentImpl implements LiveCouponsFragmentSubcomponent {
    private final LiveCouponsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LiveCouponsFragment injectLiveCouponsFragment(LiveCouponsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(LiveCouponsFragment fragment) {
      injectLiveCouponsFragment(fragment);
    }

    private LiveCouponsFragmentSubcomponentImpl(AppComponentImpl component, LiveCouponsFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for LiveCouponsFragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class LiveCouponsFragmentSubcomponentFactory implements LiveCouponsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public LiveCouponsFragmentSubcomponent create(LiveCouponsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiveCouponsFragmentSubcomponentImpl(component, fragment);
    }

    private LiveCouponsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for TempLiveCouponDownloadActivity. It sets only the base activity members, with
   * no coupon-specific dependency.
   */
  private static final class TempLiveCouponDownloadActivitySubcomponentImpl implements TempLiveCouponDownloadActivitySubcomponent {
    private final TempLiveCouponDownloadActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TempLiveCouponDownloadActivity injectTempLiveCouponDownloadActivity(TempLiveCouponDownloadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(TempLiveCouponDownloadActivity activity) {
      injectTempLiveCouponDownloadActivity(activity);
    }

    private TempLiveCouponDownloadActivitySubcomponentImpl(AppComponentImpl component, TempLiveCouponDownloadActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for TempLiveCouponDownloadActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class TempLiveCouponDownloadActivitySubcomponentFactory implements TempLiveCouponDownloadActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public TempLiveCouponDownloadActivitySubcomponent create(TempLiveCouponDownloadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TempLiveCouponDownloadActivitySubcomponentImpl(component, activity);
    }

    private TempLiveCouponDownloadActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for DirectChannelListFragment. It sets the application and the shared view model
   * factory only.
   */
  private static final class DirectChannelListFragmentSubcomponentImpl implements DirectChannelListFragmentSubcomponent {
    private final DirectChannelListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DirectChannelListFragment injectDirectChannelListFragment(DirectChannelListFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(DirectChannelListFragment fragment) {
      injectDirectChannelListFragment(fragment);
    }

    private DirectChannelListFragmentSubcomponentImpl(AppComponentImpl component, DirectChannelListFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for DirectChannelListFragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class DirectChannelListFragmentSubcomponentFactory implements DirectChannelListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public DirectChannelListFragmentSubcomponent create(DirectChannelListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DirectChannelListFragmentSubcomponentImpl(component, fragment);
    }

    private DirectChannelListFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for DirectChannelListActivity. It sets only the base activity members.
   */
  private static final class DirectChannelListActivitySubcomponentImpl implements DirectChannelListActivitySubcomponent {
    private final DirectChannelListActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DirectChannelListActivity injectDirectChannelListActivity(DirectChannelListActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(DirectChannelListActivity activity) {
      injectDirectChannelListActivity(activity);
    }

    private DirectChannelListActivitySubcomponentImpl(AppComponentImpl component, DirectChannelListActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for DirectChannelListActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class DirectChannelListActivitySubcomponentFactory implements DirectChannelListActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public DirectChannelListActivitySubcomponent create(DirectChannelListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DirectChannelListActivitySubcomponentImpl(component, activity);
    }

    private DirectChannelListActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for DirectConversationFragment. It sets the application and the shared view model
   * factory only.
   */
  private static final class DirectConversationFragmentSubcomponentImpl implements DirectConversationFragmentSubcomponent {
    private final DirectConversationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DirectConversationFragment injectDirectConversationFragment(DirectConversationFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(DirectConversationFragment fragment) {
      injectDirectConversationFragment(fragment);
    }

    private DirectConversationFragmentSubcomponentImpl(AppComponentImpl component, DirectConversationFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for DirectConversationFragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class DirectConversationFragmentSubcomponentFactory implements DirectConversationFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public DirectConversationFragmentSubcomponent create(DirectConversationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DirectConversationFragmentSubcomponentImpl(component, fragment);
    }

    private DirectConversationFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for DirectConversationActivity. It sets only the base activity members.
   */
  private static final class DirectConversationActivitySubcomponentImpl implements DirectConversationActivitySubcomponent {
    private final DirectConversationActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DirectConversationActivity injectDirectConversationActivity(DirectConversationActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(DirectConversationActivity activity) {
      injectDirectConversationActivity(activity);
    }

    private DirectConversationActivitySubcomponentImpl(AppComponentImpl component, DirectConversationActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for DirectConversationActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class DirectConversationActivitySubcomponentFactory implements DirectConversationActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public DirectConversationActivitySubcomponent create(DirectConversationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DirectConversationActivitySubcomponentImpl(component, activity);
    }

    private DirectConversationActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for ArticleCommentsFragment. It supplies two view model factories plus the event
   * tracker.
   */
  private static final class ArticleCommentsFragmentSubcomponentImpl implements ArticleCommentsFragmentSubcomponent {
    private final ArticleCommentsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private ArticleCommentsFragment injectArticleCommentsFragment(ArticleCommentsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      // This is a second, screen-specific factory, separate from the ViewModelFactoryProvider set
      // just above. The fragment receives both.
      ArticleCommentsFragmentMembersInjector.injectViewModelFactory(fragment,
          (ArticleCommentsViewModel.Factory) component.articleCommentsViewModelFactoryProvider.get());
      ArticleCommentsFragmentMembersInjector.injectEventTracker(fragment, (EventTracker) component.eventTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ArticleCommentsFragment fragment) {
      injectArticleCommentsFragment(fragment);
    }

    private ArticleCommentsFragmentSubcomponentImpl(AppComponentImpl component, ArticleCommentsFragment fragment) {
      this.component = component;
    }
  }

  private static final class ArticleCommentsFragmentSubcomponentFactory implements ArticleCommentsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ArticleCommentsFragmentSubcomponent create(ArticleCommentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ArticleCommentsFragmentSubcomponentImpl(component, fragment);
    }

    private ArticleCommentsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for ArticleCommentTabsFragment. Besides the shared members, it supplies the
   * upload service and its own ArticleCommentViewModel.Factory.
   */
  private static final class ArticleCommentTabsFragmentSubcomponentImpl implements ArticleCommentTabsFragmentSubcomponent {
    private final ArticleCommentTabsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private ArticleCommentTabsFragment injectArticleCommentTabsFragment(ArticleCommentTabsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      // The upload service is read from the parent on each injection, so this fragment gets
      // whatever instance that provider returns at that moment.
      ArticleCommentTabsFragmentMembersInjector.injectUploadService(fragment, (UploadService) component.uploadServiceProvider.get());
      ArticleCommentTabsFragmentMembersInjector.injectViewModelFactory(fragment,
          (ArticleCommentViewModel.Factory) component.articleCommentTabsViewModelProvider.get());
      return fragment;
    }

    @Override
    public void inject(ArticleCommentTabsFragment fragment) {
      injectArticleCommentTabsFragment(fragment);
    }

    private ArticleCommentTabsFragmentSubcomponentImpl(AppComponentImpl component, ArticleCommentTabsFragment fragment) {
      this.component = component;
    }
  }

  private static final class ArticleCommentTabsFragmentSubcomponentFactory implements ArticleCommentTabsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ArticleCommentTabsFragmentSubcomponent create(ArticleCommentTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ArticleCommentTabsFragmentSubcomponentImpl(component, fragment);
    }

    private ArticleCommentTabsFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for ArticleCommentsActivity. It sets only the base activity members, and its
   * fragments are injected by their own subcomponents above.
   */
  private static final class ArticleCommentsActivitySubcomponentImpl implements ArticleCommentsActivitySubcomponent {
    private final ArticleCommentsActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private ArticleCommentsActivity injectArticleCommentsActivity(ArticleCommentsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      return activity;
    }

    @Override
    public void inject(ArticleCommentsActivity activity) {
      injectArticleCommentsActivity(activity);
    }

    private ArticleCommentsActivitySubcomponentImpl(AppComponentImpl component, ArticleCommentsActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for ArticleCommentsActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class ArticleCommentsActivitySubcomponentFactory implements ArticleCommentsActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ArticleCommentsActivitySubcomponent create(ArticleCommentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ArticleCommentsActivitySubcomponentImpl(component, activity);
    }

    private ArticleCommentsActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for PhotoPickerStickerViewFragment. It takes the photo picker view model and the
   * event tracker, but not the Mavericks view model factory.
   */
  private static final class PhotoPickerStickerViewFragmentSubcomponentImpl implements PhotoPickerStickerViewFragmentSubcomponent {
    private final PhotoPickerStickerViewFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PhotoPickerStickerViewFragment injectPhotoPickerStickerViewFragment(PhotoPickerStickerViewFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      PhotoPickerStickerViewFragmentMembersInjector.injectPhotoPickerViewModel(fragment,
          (PhotoPickerViewModel) component.photoPickerRepository.get());
      PhotoPickerStickerViewFragmentMembersInjector.injectEventTracker(fragment, (EventTracker) component.eventTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(PhotoPickerStickerViewFragment fragment) {
      injectPhotoPickerStickerViewFragment(fragment);
    }

    private PhotoPickerStickerViewFragmentSubcomponentImpl(AppComponentImpl component, PhotoPickerStickerViewFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for sticker view subcomponents. A null fragment is rejected before construction.
   */
  private static final class PhotoPickerStickerViewFragmentSubcomponentFactory implements PhotoPickerStickerViewFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PhotoPickerStickerViewFragmentSubcomponent create(PhotoPickerStickerViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoPickerStickerViewFragmentSubcomponentImpl(component, fragment);
    }

    private PhotoPickerStickerViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for PhotoPickerCropViewFragment. Its members are the same as the sticker view's:
   * the application, the photo picker view model and the event tracker.
   */
  private static final class PhotoPickerCropViewFragmentSubcomponentImpl implements PhotoPickerCropViewFragmentSubcomponent {
    private final PhotoPickerCropViewFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PhotoPickerCropViewFragment injectPhotoPickerCropViewFragment(PhotoPickerCropViewFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      PhotoPickerCropViewFragmentMembersInjector.injectPhotoPickerViewModel(fragment,
          (PhotoPickerViewModel) component.photoPickerRepository.get());
      PhotoPickerCropViewFragmentMembersInjector.injectEventTracker(fragment, (EventTracker) component.eventTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(PhotoPickerCropViewFragment fragment) {
      injectPhotoPickerCropViewFragment(fragment);
    }

    private PhotoPickerCropViewFragmentSubcomponentImpl(AppComponentImpl component, PhotoPickerCropViewFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for crop view subcomponents. A null fragment is rejected before construction.
   */
  private static final class PhotoPickerCropViewFragmentSubcomponentFactory implements PhotoPickerCropViewFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PhotoPickerCropViewFragmentSubcomponent create(PhotoPickerCropViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoPickerCropViewFragmentSubcomponentImpl(component, fragment);
    }

    private PhotoPickerCropViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for PhotoPickerDetailViewFragment. Unlike the crop and sticker views, it gets no
   * event tracker.
   */
  private static final class PhotoPickerDetailViewFragmentSubcomponentImpl implements PhotoPickerDetailViewFragmentSubcomponent {
    private final PhotoPickerDetailViewFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PhotoPickerDetailViewFragment injectPhotoPickerDetailViewFragment(PhotoPickerDetailViewFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      PhotoPickerDetailViewFragmentMembersInjector.injectPhotoPickerViewModel(fragment,
          (PhotoPickerViewModel) component.photoPickerRepository.get());
      return fragment;
    }

    @Override
    public void inject(PhotoPickerDetailViewFragment fragment) {
      injectPhotoPickerDetailViewFragment(fragment);
    }

    private PhotoPickerDetailViewFragmentSubcomponentImpl(AppComponentImpl component, PhotoPickerDetailViewFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for detail view subcomponents. A null fragment is rejected before construction.
   */
  private static final class PhotoPickerDetailViewFragmentSubcomponentFactory implements PhotoPickerDetailViewFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PhotoPickerDetailViewFragmentSubcomponent create(PhotoPickerDetailViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoPickerDetailViewFragmentSubcomponentImpl(component, fragment);
    }

    private PhotoPickerDetailViewFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for PhotoPickerFragment. It is the only screen here that receives the
   * SelectedMediaStore, alongside the shared photo picker view model.
   */
  private static final class PhotoPickerFragmentSubcomponentImpl implements PhotoPickerFragmentSubcomponent {
    private final PhotoPickerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      PhotoPickerFragmentMembersInjector.injectSelectedMediaStore(fragment, (SelectedMediaStore) component.accountProvider.get());
      PhotoPickerFragmentMembersInjector.injectPhotoPickerViewModel(fragment,
          (PhotoPickerViewModel) component.photoPickerRepository.get());
      return fragment;
    }

    @Override
    public void inject(PhotoPickerFragment fragment) {
      injectPhotoPickerFragment(fragment);
    }

    private PhotoPickerFragmentSubcomponentImpl(AppComponentImpl component, PhotoPickerFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for PhotoPickerFragment subcomponents. A null fragment is rejected before
   * construction.
   */
  private static final class PhotoPickerFragmentSubcomponentFactory implements PhotoPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PhotoPickerFragmentSubcomponent create(PhotoPickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoPickerFragmentSubcomponentImpl(component, fragment);
    }

    private PhotoPickerFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for PhotoPickerActivity. It is the only activity here that gets a member beyond
   * the base two: the photo picker view model.
   */
  private static final class PhotoPickerActivitySubcomponentImpl implements PhotoPickerActivitySubcomponent {
    private final PhotoPickerActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PhotoPickerActivity injectPhotoPickerActivity(PhotoPickerActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
      ActivityMembersInjector.injectApp(activity, component.application);
      PhotoPickerActivityMembersInjector.injectPhotoPickerViewModel(activity,
          (PhotoPickerViewModel) component.photoPickerRepository.get());
      return activity;
    }

    @Override
    public void inject(PhotoPickerActivity activity) {
      injectPhotoPickerActivity(activity);
    }

    private PhotoPickerActivitySubcomponentImpl(AppComponentImpl component, PhotoPickerActivity activity) {
      this.component = component;
    }
  }

  /**
   * Factory for PhotoPickerActivity subcomponents. A null activity is rejected before
   * construction.
   */
  private static final class PhotoPickerActivitySubcomponentFactory implements PhotoPickerActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public PhotoPickerActivitySubcomponent create(PhotoPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoPickerActivitySubcomponentImpl(component, activity);
    }

    private PhotoPickerActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for ReviewRequestDrawer. It goes through the bottom sheet injector rather than
   * the fragment base, so the drawer never receives the application reference.
   */
  private static final class ReviewRequestDrawerSubcomponentImpl implements ReviewRequestDrawerSubcomponent {
    private final ReviewRequestDrawerSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private ReviewRequestDrawer injectReviewRequestDrawer(ReviewRequestDrawer drawer) {
      MvRxBottomSheetMembersInjector.injectViewModelFactory(drawer, (ViewModelFactoryProvider) component.viewModelFactoryProvider.get());
      ReviewRequestDrawerMembersInjector.injectEventTracker(drawer, (EventTracker) component.eventTrackerProvider.get());
      ReviewRequestDrawerMembersInjector.injectFeatureChecker(drawer, (FeatureChecker) component.featureCheckerProvider.get());
      return drawer;
    }

    @Override
    public void inject(ReviewRequestDrawer drawer) {
      injectReviewRequestDrawer(drawer);
    }

    private ReviewRequestDrawerSubcomponentImpl(AppComponentImpl component, ReviewRequestDrawer drawer) {
      this.component = component;
    }
  }

  /**
   * Factory for ReviewRequestDrawer subcomponents. A null drawer is rejected before construction.
   */
  private static final class ReviewRequestDrawerSubcomponentFactory implements ReviewRequestDrawerSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public ReviewRequestDrawerSubcomponent create(ReviewRequestDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new ReviewRequestDrawerSubcomponentImpl(component, drawer);
    }

    private ReviewRequestDrawerSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for LoginFragment. It sets the application and a recaptcha token provider, and
   * nothing from Mavericks.
   */
  private static final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      // The token provider comes from a parent method called on each injection, not from a
      // provider field.
      LoginFragmentMembersInjector.injectRecaptchaTokenProvider(fragment, component.recaptchaTokenProvider());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragmentSubcomponentImpl(AppComponentImpl component, LoginFragment fragment) {
      this.component = component;
    }
  }

  /**
   * Factory for LoginFragment subcomponents. A null fragment is rejected before construction.
   */
  private static final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(component, fragment);
    }

    private LoginFragmentSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }
}
