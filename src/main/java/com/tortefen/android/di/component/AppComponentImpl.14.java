package com.tortefen.android.di.component;

import app.config.FeatureChecker;
import app.config.FeatureRepository;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragmentMembersInjector;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity_MembersInjector;
import com.tortefen.android.feature.collection.CollectionListActivity;
import com.tortefen.android.feature.collection.CollectionListActivity_MembersInjector;
import com.tortefen.android.feature.collection.CreateCollectionActivity;
import com.tortefen.android.feature.collection.CreateCollectionActivity_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch;
import com.tortefen.android.feature.follows.FollowingUsersPageLoader;
import com.tortefen.android.feature.membership.MembershipFragment;
import com.tortefen.android.feature.membership.MembershipFragmentMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivityInjector;
import com.tortefen.android.feature.search.searchresult.SearchResultActivity;
import com.tortefen.android.feature.search.searchresult.WebProductFilterActivity;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragment;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragmentInjector;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.coupon.CouponFragment;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivityInjector;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase;
import com.tortefen.android.feature.shop.shared.ProductsStore;
import com.tortefen.android.feature.shoppablelive.PageIdsReducer;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawer;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawerMembersInjector;
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.video.TrimPresenterFactory;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.repository.CollectionRepository;
import com.tortefen.android.repository.GoodsOverviewRepository;
import com.tortefen.android.repository.MeRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Application component; the nested subcomponents inject activities and fragments
// from the providers held by the enclosing component.
public final class AppComponentImpl implements TorteFenComponent {
  /**
   * The nested subcomponents read these providers through parentComponent, and they call get()
   * only when a screen is injected, not when this component is built. A provider still null at
   * that point fails that injection with a NullPointerException.
   */
  private Provider<EventTracker> accountManager;
  private Provider<AppDropoutTracker> dropoutTracker2;
  /**
   * Wire injections by the type parameter declared here. For example, analyticsTracker3 supplies a
   * CartCountManager, collectionDataSource an AppPreferences, hashtagProvider a
   * MapViewModelFactory, and imageLoader2 a FeatureChecker.
   */
  private Provider<CartCountManager> analyticsTracker3;
  private Provider<MapViewModelFactory> hashtagProvider;
  private TrimPresenterFactory videoUploadHelper;
  private Provider<?> inaccessibleTypeProvider;
  private Provider<BrowseGoodsFragmentSubcomponent.Builder> browseGoodsFragmentInjectorProvider;
  private Provider<RemoteConfigManager> preferenceProvider;
  private Provider<ScreenSubcomponent.Builder> screenInjectorProvider;
  private Provider<AppPreferences> collectionDataSource;
  private Provider<PageSubcomponent.Builder> pageInjectorProvider;
  private Provider<SectionSubcomponent.Builder> sectionInjectorProvider;
  private Provider<EntrySubcomponent.Builder> entryInjectorProvider;
  private Provider<PanelSubcomponent.Builder> panelInjectorProvider;
  private Provider<TabSubcomponent.Builder> tabInjectorProvider;
  private Provider<CommentOverflowDialogFragmentSubcomponent.Builder> dispatchingInjector;
  private Provider<SecondhandNextPageLoader> secondHandGridProvider;
  private Provider<FollowingUsersPageLoader> followsProvider2;
  private Provider<SecondhandSearch> secondhandSearchProvider;
  private Provider<UserStore> analyticsProvider3;
  private FashionFeedViewModelFactory fashionFeedComponent;
  private Provider<MeRepository> userRepositoryProvider;
  private Provider<FeatureRepository> featureRepositoryProvider;
  private Provider<DetailSubcomponent.Builder> detailInjectorProvider;
  private Provider<FeatureChecker> imageLoader2;
  private Provider<GoodsOverviewRepository> goodsOverviewRepositoryProvider;
  private Provider<ProductsStore> productsStoreProvider;
  private Provider<CommentFlagStore> commentProvider2;
  private Provider<PageIdsReducer> liveProvider2;
  private Provider<CollectionRepository> collectionRepositoryProvider;
  private Provider<GoodsCartUseCase> goodsCartUseCaseProvider;
  private final AppComponentImpl self = this;
  /**
   * The same TorteFenApp goes to fragments through injectApp and to activities through
   * injectApplicationContext, so every screen injected here shares this one instance.
   */
  private final TorteFenApp application;
  private final FirebaseModule activityModule;
  private final RecaptchaModule activityModule2;

  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * The fragment passed here is not stored. inject() acts on whatever instance it is handed,
     * which need not be the one given to build().
     */
    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent, ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    /**
     * Base-class members go in first (the app, then the view-model factory), then the fragment's
     * own. Each get() runs at this moment, so a provider that throws stops injection part-way:
     * earlier members stay set and later ones stay unset. The returned instance is the argument
     * itself, and inject() ignores it.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // injectUploadState receives the EventTracker from accountManager, and injectDeps receives
      // the FeatureChecker from imageLoader2.
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.accountManager.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.imageLoader2.get());
      return instance;
    }
  }

  /**
   * Only the two activity base members are set. BrandDetailActivity gets no members of its own
   * from this subcomponent.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private BrandDetailActivitySubcomponentImpl(AppComponentImpl parentComponent, BrandDetailActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BrandDetailActivity activity) {
      injectBrandDetailActivity(activity);
    }

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      // androidInjector() is called again for each injection, so the activity gets whatever the
      // parent returns at that moment.
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class GoodsDetailActivitySubcomponentImpl implements GoodsDetailActivitySubcomponent {
    private final GoodsDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private GoodsDetailActivitySubcomponentImpl(AppComponentImpl parentComponent, GoodsDetailActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
      injectGoodsDetailActivity(activity);
    }

    /**
     * The base activity members come first, then the screen's own members.
     */
    private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      // goodsDetailPresenterProvider() is a method call on the parent rather than a field read, so
      // it runs once per injection.
      GoodsDetailActivityInjector.injectAnalyticsService(instance, parentComponent.goodsDetailPresenterProvider());
      // injectNavigator receives the RemoteConfigManager from preferenceProvider.
      GoodsDetailActivityInjector.injectNavigator(instance, parentComponent.preferenceProvider.get());
      return instance;
    }
  }

  /**
   * The base fragment order matches the review upload fragment. Its only own member is the
   * EventTracker from accountManager.
   */
  private static final class BrowseGoodsFragmentSubcomponentImpl implements BrowseGoodsFragmentSubcomponent {
    private final BrowseGoodsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private BrowseGoodsFragmentSubcomponentImpl(AppComponentImpl parentComponent, BrowseGoodsFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(BrowseGoodsFragment fragment) {
      injectBrowseGoodsFragment(fragment);
    }

    private BrowseGoodsFragment injectBrowseGoodsFragment(BrowseGoodsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      BrowseGoodsFragmentMembersInjector.injectAnalytics(instance, parentComponent.accountManager.get());
      return instance;
    }
  }

  /**
   * The builder holds nothing but the parent reference, so one builder can create any number of
   * subcomponents, each bound to the same parent providers.
   */
  private static final class GoodsDetailActivitySubcomponentBuilderImpl implements GoodsDetailActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private GoodsDetailActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public GoodsDetailActivitySubcomponent build(GoodsDetailActivity activity) {
      // Throws a NullPointerException on a null activity at build time, even though the
      // subcomponent never keeps the reference. Without this check a null would be accepted and go
      // unnoticed, because inject() works on its own argument.
      Preconditions.checkNotNull(activity);
      return new GoodsDetailActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * Like the brand detail screen, only the android injector and the application context are set
   * here.
   */
  private static final class WebProductFilterActivitySubcomponentImpl implements WebProductFilterActivitySubcomponent {
    private final WebProductFilterActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private WebProductFilterActivitySubcomponentImpl(AppComponentImpl parentComponent, WebProductFilterActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(WebProductFilterActivity activity) {
      injectWebProductFilterActivity(activity);
    }

    private WebProductFilterActivity injectWebProductFilterActivity(WebProductFilterActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class WebProductFilterActivitySubcomponentBuilderImpl implements WebProductFilterActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private WebProductFilterActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WebProductFilterActivitySubcomponent build(WebProductFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebProductFilterActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * The search-result tabs share three members: the AppPreferences from collectionDataSource as
   * image loader, the UserStore from analyticsProvider3 as event bus, and the RemoteConfigManager
   * from preferenceProvider as analytics tracker. The user tab and the all-results tab also take
   * the MeRepository.
   */
  private static final class SearchResultUserFragmentSubcomponentImpl implements SearchResultUserFragmentSubcomponent {
    private final SearchResultUserFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchResultUserFragmentSubcomponentImpl(AppComponentImpl parentComponent, SearchResultUserFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(SearchResultUserFragment fragment) {
      injectSearchResultUserFragment(fragment);
    }

    /**
     * Only the app member is set through the base fragment injector. Unlike the review upload and
     * browse-goods fragments, no view-model factory is injected.
     */
    private SearchResultUserFragment injectSearchResultUserFragment(SearchResultUserFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      SearchResultUserFragmentInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      SearchResultUserFragmentInjector.injectEventBus(instance, parentComponent.analyticsProvider3.get());
      SearchResultUserFragmentInjector.injectUserRepository(instance, parentComponent.userRepositoryProvider.get());
      SearchResultUserFragmentInjector.injectAnalyticsTracker(instance, parentComponent.preferenceProvider.get());
      return instance;
    }
  }

  private static final class SearchResultUserFragmentSubcomponentBuilderImpl implements SearchResultUserFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private SearchResultUserFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultUserFragmentSubcomponent build(SearchResultUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultUserFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Besides the three shared tab members, this tab takes the EventTracker from accountManager as
   * its hashtag source. That member is set last.
   */
  private static final class SearchResultHashtagFragmentSubcomponentImpl implements SearchResultHashtagFragmentSubcomponent {
    private final SearchResultHashtagFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchResultHashtagFragmentSubcomponentImpl(AppComponentImpl parentComponent, SearchResultHashtagFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(SearchResultHashtagFragment fragment) {
      injectSearchResultHashtagFragment(fragment);
    }

    private SearchResultHashtagFragment injectSearchResultHashtagFragment(SearchResultHashtagFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      SearchResultHashtagFragmentInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      SearchResultHashtagFragmentInjector.injectEventBus(instance, parentComponent.analyticsProvider3.get());
      SearchResultHashtagFragmentInjector.injectAnalyticsTracker(instance, parentComponent.preferenceProvider.get());
      SearchResultHashtagFragmentInjector.injectHashtagSource(instance, parentComponent.accountManager.get());
      return instance;
    }
  }

  private static final class SearchResultHashtagFragmentSubcomponentBuilderImpl implements SearchResultHashtagFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private SearchResultHashtagFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultHashtagFragmentSubcomponent build(SearchResultHashtagFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultHashtagFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Takes exactly the three shared tab members, with no repository.
   */
  private static final class SearchResultGoodsFragmentSubcomponentImpl implements SearchResultGoodsFragmentSubcomponent {
    private final SearchResultGoodsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchResultGoodsFragmentSubcomponentImpl(AppComponentImpl parentComponent, SearchResultGoodsFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(SearchResultGoodsFragment fragment) {
      injectSearchResultGoodsFragment(fragment);
    }

    private SearchResultGoodsFragment injectSearchResultGoodsFragment(SearchResultGoodsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      SearchResultGoodsFragmentInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      SearchResultGoodsFragmentInjector.injectEventBus(instance, parentComponent.analyticsProvider3.get());
      SearchResultGoodsFragmentInjector.injectAnalyticsTracker(instance, parentComponent.preferenceProvider.get());
      return instance;
    }
  }

  private static final class SearchResultGoodsFragmentSubcomponentBuilderImpl implements SearchResultGoodsFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private SearchResultGoodsFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultGoodsFragmentSubcomponent build(SearchResultGoodsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultGoodsFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Same member set and order as the user tab: image loader, event bus, user repository, then
   * analytics tracker.
   */
  private static final class WebSearchResultAllFragmentSubcomponentImpl implements WebSearchResultAllFragmentSubcomponent {
    private final WebSearchResultAllFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private WebSearchResultAllFragmentSubcomponentImpl(AppComponentImpl parentComponent, WebSearchResultAllFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(WebSearchResultAllFragment fragment) {
      injectWebSearchResultAllFragment(fragment);
    }

    private WebSearchResultAllFragment injectWebSearchResultAllFragment(WebSearchResultAllFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      WebSearchResultAllFragmentInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      WebSearchResultAllFragmentInjector.injectEventBus(instance, parentComponent.analyticsProvider3.get());
      WebSearchResultAllFragmentInjector.injectUserRepository(instance, parentComponent.userRepositoryProvider.get());
      WebSearchResultAllFragmentInjector.injectAnalyticsTracker(instance, parentComponent.preferenceProvider.get());
      return instance;
    }
  }

  private static final class WebSearchResultAllFragmentSubcomponentBuilderImpl implements WebSearchResultAllFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private WebSearchResultAllFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WebSearchResultAllFragmentSubcomponent build(WebSearchResultAllFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebSearchResultAllFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Takes the same three shared tab members as the goods tab, and nothing more.
   */
  private static final class SearchResultStyleFragmentSubcomponentImpl implements SearchResultStyleFragmentSubcomponent {
    private final SearchResultStyleFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchResultStyleFragmentSubcomponentImpl(AppComponentImpl parentComponent, SearchResultStyleFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(SearchResultStyleFragment fragment) {
      injectSearchResultStyleFragment(fragment);
    }

    private SearchResultStyleFragment injectSearchResultStyleFragment(SearchResultStyleFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      SearchResultStyleFragmentInjector.injectImageLoader(instance, parentComponent.collectionDataSource.get());
      SearchResultStyleFragmentInjector.injectEventBus(instance, parentComponent.analyticsProvider3.get());
      SearchResultStyleFragmentInjector.injectAnalyticsTracker(instance, parentComponent.preferenceProvider.get());
      return instance;
    }
  }

  private static final class SearchResultStyleFragmentSubcomponentBuilderImpl implements SearchResultStyleFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private SearchResultStyleFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultStyleFragmentSubcomponent build(SearchResultStyleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultStyleFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Only the two activity base members are set, and none specific to the search result screen.
   */
  private static final class SearchResultActivitySubcomponentImpl implements SearchResultActivitySubcomponent {
    private final SearchResultActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchResultActivitySubcomponentImpl(AppComponentImpl parentComponent, SearchResultActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectSearchResultActivity(activity);
    }

    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class SearchResultActivitySubcomponentBuilderImpl implements SearchResultActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private SearchResultActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultActivitySubcomponent build(SearchResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchResultActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  private static final class CollectionDetailViewActivitySubcomponentImpl implements CollectionDetailViewActivitySubcomponent {
    private final CollectionDetailViewActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CollectionDetailViewActivitySubcomponentImpl(AppComponentImpl parentComponent, CollectionDetailViewActivity activity) {
      this.parentComponent = parentComponent;
    }

    /**
     * Builds a new ViewDurationTracker on every call, so two injected activities never share a
     * tracker instance. The EventTracker it wraps is fetched from accountManager at call time.
     */
    private ViewDurationTracker eventsHelper() {
      return new ViewDurationTracker(parentComponent.accountManager.get());
    }

    /**
     * Does not use ActivityMembersInjector, so no application context is set for this activity.
     * Only the android injector and the screen's own members are set.
     */
    private CollectionDetailViewActivity injectCollectionDetailViewActivity(CollectionDetailViewActivity instance) {
      CollectionDetailViewActivity_MembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      CollectionDetailViewActivity_MembersInjector.injectRouter(instance, parentComponent.analyticsProvider3.get());
      // injectImageLoader receives the EventTracker from accountManager. This is the same source
      // that eventsHelper() wraps, so both members are fed from one provider.
      CollectionDetailViewActivity_MembersInjector.injectImageLoader(instance, parentComponent.accountManager.get());
      CollectionDetailViewActivity_MembersInjector.injectDropoutTracker(instance, parentComponent.dropoutTracker2.get());
      // The event tracker is built last, after the dropout tracker. If building it fails, the four
      // members above are already in place.
      CollectionDetailViewActivity_MembersInjector.injectEventTracker(instance, eventsHelper());
      return instance;
    }

    @Override
    public void inject(CollectionDetailViewActivity activity) {
      injectCollectionDetailViewActivity(activity);
    }
  }

  private static final class CollectionDetailViewActivitySubcomponentBuilderImpl implements CollectionDetailViewActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CollectionDetailViewActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionDetailViewActivitySubcomponent build(CollectionDetailViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CollectionDetailViewActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  private static final class CollectionListActivitySubcomponentImpl implements CollectionListActivitySubcomponent {
    private final CollectionListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CollectionListActivitySubcomponentImpl(AppComponentImpl parentComponent, CollectionListActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CollectionListActivity activity) {
      injectCollectionListActivity(activity);
    }

    /**
     * Like the collection detail screen, this sets the android injector through its own injector
     * class, and it never receives an application context.
     */
    private CollectionListActivity injectCollectionListActivity(CollectionListActivity instance) {
      CollectionListActivity_MembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      // hashtagProvider supplies a MapViewModelFactory, which is used here as the list factory.
      CollectionListActivity_MembersInjector.injectListFactory(instance, parentComponent.hashtagProvider.get());
      CollectionListActivity_MembersInjector.injectSession(instance, parentComponent.userRepositoryProvider.get());
      CollectionListActivity_MembersInjector.injectRouter(instance, parentComponent.analyticsProvider3.get());
      CollectionListActivity_MembersInjector.injectImageLoader(instance, parentComponent.accountManager.get());
      return instance;
    }
  }

  private static final class CollectionListActivitySubcomponentBuilderImpl implements CollectionListActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CollectionListActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionListActivitySubcomponent build(CollectionListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CollectionListActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * Only the base app member is set. CouponFragment receives no members of its own from this
   * subcomponent.
   */
  private static final class CouponFragmentSubcomponentImpl implements CouponFragmentSubcomponent {
    private final CouponFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CouponFragmentSubcomponentImpl(AppComponentImpl parentComponent, CouponFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CouponFragment fragment) {
      injectCouponFragment(fragment);
    }

    private CouponFragment injectCouponFragment(CouponFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }
  }

  private static final class CouponFragmentSubcomponentBuilderImpl implements CouponFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CouponFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CouponFragmentSubcomponent build(CouponFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  private static final class MembershipFragmentSubcomponentImpl implements MembershipFragmentSubcomponent {
    private final MembershipFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MembershipFragmentSubcomponentImpl(AppComponentImpl parentComponent, MembershipFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(MembershipFragment fragment) {
      injectMembershipFragment(fragment);
    }

    private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      // injectSessionManager receives the AppPreferences from collectionDataSource.
      MembershipFragmentMembersInjector.injectSessionManager(instance, parentComponent.collectionDataSource.get());
      return instance;
    }
  }

  private static final class MembershipFragmentSubcomponentBuilderImpl implements MembershipFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MembershipFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MembershipFragmentSubcomponent build(MembershipFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MembershipFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * After the base activity members, this takes the MeRepository as its session, the
   * FeatureChecker from imageLoader2 as analytics tracker, and the CartCountManager from
   * analyticsTracker3 as image cache.
   */
  private static final class MyShoppingStatusDetailActivitySubcomponentImpl implements MyShoppingStatusDetailActivitySubcomponent {
    private final MyShoppingStatusDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyShoppingStatusDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        MyShoppingStatusDetailActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(MyShoppingStatusDetailActivity activity) {
      injectMyShoppingStatusDetailActivity(activity);
    }

    private MyShoppingStatusDetailActivity injectMyShoppingStatusDetailActivity(
        MyShoppingStatusDetailActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MyShoppingStatusDetailActivityInjector.injectSession(instance, parentComponent.userRepositoryProvider.get());
      MyShoppingStatusDetailActivityInjector.injectAnalyticsTracker(instance, parentComponent.imageLoader2.get());
      MyShoppingStatusDetailActivityInjector.injectImageCache(instance, parentComponent.analyticsTracker3.get());
      return instance;
    }
  }

  private static final class MyShoppingStatusDetailActivitySubcomponentBuilderImpl implements MyShoppingStatusDetailActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private MyShoppingStatusDetailActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyShoppingStatusDetailActivitySubcomponent build(
        MyShoppingStatusDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyShoppingStatusDetailActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * This dialog gets neither the application nor an android injector from this component. Its only
   * members are the MapViewModelFactory and the UserStore, in that order.
   */
  private static final class CommentOverflowDialogFragmentSubcomponentImpl implements CommentOverflowDialogFragmentSubcomponent {
    private final CommentOverflowDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CommentOverflowDialogFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        CommentOverflowDialogFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CommentOverflowDialogFragment fragment) {
      injectCommentOverflowDialogFragment(fragment);
    }

    private CommentOverflowDialogFragment injectCommentOverflowDialogFragment(
        CommentOverflowDialogFragment instance) {
      CommentOverflowDialogFragmentMembersInjector.injectSharedDependency(instance, parentComponent.hashtagProvider.get());
      CommentOverflowDialogFragmentMembersInjector.injectEventDependency(instance, parentComponent.analyticsProvider3.get());
      return instance;
    }
  }

  private static final class CommentOverflowDialogFragmentSubcomponentBuilderImpl implements CommentOverflowDialogFragmentSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CommentOverflowDialogFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CommentOverflowDialogFragmentSubcomponent build(
        CommentOverflowDialogFragment fragment) {
      // Rejects a null fragment with a NullPointerException at build time. The fragment is not
      // kept afterwards.
      Preconditions.checkNotNull(fragment);
      return new CommentOverflowDialogFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  private static final class CreateCollectionActivitySubcomponentImpl implements CreateCollectionActivitySubcomponent {
    private final CreateCollectionActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CreateCollectionActivitySubcomponentImpl(AppComponentImpl parentComponent, CreateCollectionActivity activity) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CreateCollectionActivity activity) {
      injectCreateCollectionActivity(activity);
    }

    /**
     * The base activity members come first, then the MeRepository as session and the UserStore
     * from analyticsProvider3 as router.
     */
    private CreateCollectionActivity injectCreateCollectionActivity(CreateCollectionActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      CreateCollectionActivity_MembersInjector.injectSession(instance, parentComponent.userRepositoryProvider.get());
      CreateCollectionActivity_MembersInjector.injectRouter(instance, parentComponent.analyticsProvider3.get());
      return instance;
    }
  }

  private static final class CreateCollectionActivitySubcomponentBuilderImpl implements CreateCollectionActivitySubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CreateCollectionActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CreateCollectionActivitySubcomponent build(CreateCollectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateCollectionActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  /**
   * Same two members as CommentOverflowDialogFragment: the MapViewModelFactory, then the
   * UserStore. No application or android injector is set on the drawer.
   */
  private static final class CommentDrawerSubcomponentImpl implements CommentDrawerSubcomponent {
    private final CommentDrawerSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CommentDrawerSubcomponentImpl(AppComponentImpl parentComponent, CommentDrawer drawer) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(CommentDrawer drawer) {
      injectCommentDrawer(drawer);
    }

    private CommentDrawer injectCommentDrawer(CommentDrawer instance) {
      CommentDrawerMembersInjector.injectSharedDependency(instance, parentComponent.hashtagProvider.get());
      CommentDrawerMembersInjector.injectEventDependency(instance, parentComponent.analyticsProvider3.get());
      return instance;
    }
  }

  private static final class CommentDrawerSubcomponentBuilderImpl implements CommentDrawerSubcomponent.Builder {
    private final AppComponentImpl parentComponent;

    private CommentDrawerSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CommentDrawerSubcomponent build(CommentDrawer drawer) {
      // Rejects a null drawer with a NullPointerException when the subcomponent is built. The
      // drawer itself is not stored.
      Preconditions.checkNotNull(drawer);
      return new CommentDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }
}
