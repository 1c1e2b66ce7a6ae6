package com.tortefen.android.di.component;

import app.api.TorteFenApi;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.base.user.store.UserSettingsStore;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.beauty.data.BeautyRepository;
import com.tortefen.android.feature.feed.comment.CommentDetailActivity;
import com.tortefen.android.feature.feed.comment.CommentDetailActivityMembersInjector;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository;
import com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedActivity;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivity;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivityMembersInjector;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivityMembersInjector;
import com.tortefen.android.feature.onboarding.ParticleEffectActivity;
import com.tortefen.android.feature.profile.FollowerFollowingActivity;
import com.tortefen.android.feature.profile.ProfileActivity;
import com.tortefen.android.feature.profile.ProfileFragment;
import com.tortefen.android.feature.profile.ProfileFragmentMembersInjector;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.profile.UserProfileActivityMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivityInjector;
import com.tortefen.android.feature.search.SearchActivity;
import com.tortefen.android.feature.search.SearchActivityMembersInjector;
import com.tortefen.android.feature.shared.BaseActivityMembersInjector;
import com.tortefen.android.feature.shared.SharedActionDispatcher;
import com.tortefen.android.feature.shared.action.ActionDispatcher;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase;
import com.tortefen.android.feature.style.comment.StyleCommentsComponentFactory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragmentMembersInjector;
import com.tortefen.android.history.SearchHistoryManager;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.MvRxDrawerMembersInjector;
import com.tortefen.android.mavericks.MvRxViewModel;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.OnboardingRepository;
import com.tortefen.android.repository.SearchRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.tracker.provider.PageCacheFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Application-wide Dagger component; holds the members-injection subcomponents
 * of the app's activities and fragments.
 */
public final class AppComponentImpl implements TorteFenComponent {
  /**
   * Like every provider field in this class, this is not final and has no null check where it is
   * used. It must be assigned before any subcomponent's inject method runs, because the injectors
   * call get() on it directly and a null field throws NullPointerException at injection time.
   */
  private Provider<OnboardingRepository> onboardingRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<AppDropoutTracker> appDropoutTrackerProvider;

  private Provider<SharedActionDispatcher> sharedActionDispatcherProvider;

  private Provider<MyFollowingBrandsActivitySubcomponent.Factory> myFollowingBrandsActivitySubcomponentFactoryProvider;

  /**
   * This field is typed with a wildcard, so anything read from it comes back as Object and has to
   * be cast before it is used as a specific type.
   */
  private Provider<?> fashionFeedViewModelFactoryProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<com.google.firebase.database.g_2> firebaseDatabaseProvider;

  private Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider;

  private Provider<StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private Provider<DailyLookRepository> dailyLookRepositoryProvider;

  private Provider<DailyLookFragmentSubcomponent.Factory> dailyLookFragmentSubcomponentFactoryProvider;

  private Provider<kotlinx.coroutines.k0> coroutineDispatcherProvider;

  private Provider<BeautyFeedFragmentSubcomponent.Factory> beautyFeedFragmentSubcomponentFactoryProvider;

  private Provider<NewFeedActivitySubcomponent.Factory> newFeedActivitySubcomponentFactoryProvider;

  private Provider<UserStore> userStoreProvider;

  private Provider<ShopRepository> shopRepositoryProvider;

  private Provider<HotFeedFragmentSubcomponent.Factory> hotFeedFragmentSubcomponentFactoryProvider;

  private Provider<EmailLoginActivitySubcomponent.Factory> emailLoginActivitySubcomponentFactoryProvider;

  private Provider<ApiServiceManager> apiServiceManagerProvider;

  private Provider<DirectConversationActivitySubcomponent.Factory> directConversationActivitySubcomponentFactoryProvider;

  /**
   * This is held as a plain object rather than a provider, so every reader of this field shares
   * one instance for as long as the field is not reassigned.
   */
  private StyleCommentsComponentFactory styleCommentsComponentFactory;

  private Provider<UserSettingsStore> userSettingsStoreProvider;

  /**
   * This field is wildcard-typed like the fashion feed one, so values read from it need a cast as
   * well.
   */
  private Provider<?> styleCommentsComponentFactoryProvider;

  private Provider<WithdrawalFragmentSubcomponent.Factory> withdrawalFragmentSubcomponentFactoryProvider;

  private Provider<TorteFenApi> torteFenApiProvider;

  private FashionFeedViewModelFactory fashionFeedViewModelFactory;

  private Provider<MeRepository> meRepositoryProvider;

  private Provider<UploadStyleServiceSubcomponent.Factory> uploadStyleServiceSubcomponentFactoryProvider;

  private Provider<BeautyRepository> beautyRepositoryProvider;

  private Provider<CommentOverflowDialogFragmentSubcomponent.Factory> commentOverflowDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureChecker> featureCheckerProvider;

  private Provider<RecommendedGoodsUseCase> recommendedGoodsUseCaseProvider;

  private Provider<LikeGoodsUseCase> likeGoodsUseCaseProvider;

  private Provider<?> pageCacheFactoryProvider;

  /**
   * The map is keyed by view-model class, and each entry is the factory used to build that class.
   * A view-model class with no entry here has no factory in this map.
   */
  private Provider<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> mavericksViewModelMapProvider;

  private PageCacheFactory pageCacheFactory;

  /**
   * Every Mavericks fragment, activity and drawer below calls get() on this field once per
   * injection. Whether those calls share one ViewModelFactoryProvider depends on how this provider
   * is built.
   */
  private Provider<ViewModelFactoryProvider> mavericksFactory;

  private final AppComponentImpl self = this;

  /**
   * This field is final and set once. It is passed unchanged to every injectApp call below, so all
   * injected screens hold the same application object.
   */
  private final TorteFenApp application;

  private final FirebaseModule activityModule;

  private final RecaptchaModule activityModule2;

  /**
   * This builds the members of one ReviewUploadFragment from the parent component's providers. The
   * class is static, so the parent must be passed in explicitly, and it is kept in the
   * parentComponent field.
   */
  private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
    private final ReviewUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * Members are set in a fixed order: the application first, then the Mavericks view-model
     * factory, then the fragment's own fields. Each value is taken from its provider at the moment
     * of injection, not when this subcomponent is built.
     */
    private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.eventTrackerProvider.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }

    /**
     * The call returns nothing. The fragment passed in is changed in place, and the same object is
     * the one the helper returns.
     */
    @Override
    public void inject(ReviewUploadFragment fragment) {
      injectReviewUploadFragment(fragment);
    }

    /**
     * The fragment argument is already null-checked by the factory that calls this constructor.
     */
    private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewUploadFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects BrandDetailActivity with only the two base-activity members, the Android injector
   * and the application. No feature-specific fields are set here.
   */
  private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
    private final BrandDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
      // androidInjector() is called again on each injection instead of being cached in this
      // subcomponent, so every activity gets whatever the parent returns at that moment.
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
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
   * Each factory is a static nested class holding only the parent component. It makes a new
   * subcomponent per create call, and subcomponents are never reused between screens.
   */
  private static final class FeedsFragmentSubcomponentFactory implements FeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FeedsFragmentSubcomponent create(FeedsFragment fragment) {
      // A null fragment is rejected here with NullPointerException before any subcomponent is
      // built, so the subcomponent constructor never receives null.
      Preconditions.checkNotNull(fragment);
      return new FeedsFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private FeedsFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects StyleListActivity with only the base-activity members, in the same order as
   * BrandDetailActivity.
   */
  private static final class StyleListActivitySubcomponentImpl implements StyleListActivitySubcomponent {
    private final StyleListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private StyleListActivity injectStyleListActivity(StyleListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(StyleListActivity activity) {
      injectStyleListActivity(activity);
    }

    private StyleListActivitySubcomponentImpl(AppComponentImpl parentComponent,
        StyleListActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class StyleListActivitySubcomponentFactory implements StyleListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public StyleListActivitySubcomponent create(StyleListActivity activity) {
      // A null activity throws NullPointerException here rather than failing later inside inject.
      Preconditions.checkNotNull(activity);
      return new StyleListActivitySubcomponentImpl(parentComponent, activity);
    }

    private StyleListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects FeaturedUserListActivity with the base-activity members first, then its
   * onboarding repository.
   */
  private static final class FeaturedUserListActivitySubcomponentImpl implements FeaturedUserListActivitySubcomponent {
    private final FeaturedUserListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private FeaturedUserListActivity injectFeaturedUserListActivity(
        FeaturedUserListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      // The repository is fetched from the provider on every injection. Two activities share it
      // only if the provider hands back the same instance.
      FeaturedUserListActivityMembersInjector.injectOnboardingRepository(instance, parentComponent.onboardingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeaturedUserListActivity activity) {
      injectFeaturedUserListActivity(activity);
    }

    private FeaturedUserListActivitySubcomponentImpl(AppComponentImpl parentComponent,
        FeaturedUserListActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class FeaturedUserListActivitySubcomponentFactory implements FeaturedUserListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FeaturedUserListActivitySubcomponent create(FeaturedUserListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeaturedUserListActivitySubcomponentImpl(parentComponent, activity);
    }

    private FeaturedUserListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects OnboardingMissionActivity with the base-activity members, then the onboarding
   * repository and the event tracker.
   */
  private static final class OnboardingMissionActivitySubcomponentImpl implements OnboardingMissionActivitySubcomponent {
    private final OnboardingMissionActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private OnboardingMissionActivity injectOnboardingMissionActivity(
        OnboardingMissionActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      OnboardingMissionActivityMembersInjector.injectOnboardingRepository(instance, parentComponent.onboardingRepositoryProvider.get());
      OnboardingMissionActivityMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(OnboardingMissionActivity activity) {
      injectOnboardingMissionActivity(activity);
    }

    private OnboardingMissionActivitySubcomponentImpl(AppComponentImpl parentComponent,
        OnboardingMissionActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class OnboardingMissionActivitySubcomponentFactory implements OnboardingMissionActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public OnboardingMissionActivitySubcomponent create(OnboardingMissionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingMissionActivitySubcomponentImpl(parentComponent, activity);
    }

    private OnboardingMissionActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects ParticleEffectActivity with only the base-activity members.
   */
  private static final class ParticleEffectActivitySubcomponentImpl implements ParticleEffectActivitySubcomponent {
    private final ParticleEffectActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ParticleEffectActivity injectParticleEffectActivity(ParticleEffectActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(ParticleEffectActivity activity) {
      injectParticleEffectActivity(activity);
    }

    private ParticleEffectActivitySubcomponentImpl(AppComponentImpl parentComponent,
        ParticleEffectActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class ParticleEffectActivitySubcomponentFactory implements ParticleEffectActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public ParticleEffectActivitySubcomponent create(ParticleEffectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ParticleEffectActivitySubcomponentImpl(parentComponent, activity);
    }

    private ParticleEffectActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects QnaFeedsActivity with only the base-activity members.
   */
  private static final class QnaFeedsActivitySubcomponentImpl implements QnaFeedsActivitySubcomponent {
    private final QnaFeedsActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private QnaFeedsActivity injectQnaFeedsActivity(QnaFeedsActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(QnaFeedsActivity activity) {
      injectQnaFeedsActivity(activity);
    }

    private QnaFeedsActivitySubcomponentImpl(AppComponentImpl parentComponent,
        QnaFeedsActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class QnaFeedsActivitySubcomponentFactory implements QnaFeedsActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public QnaFeedsActivitySubcomponent create(QnaFeedsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QnaFeedsActivitySubcomponentImpl(parentComponent, activity);
    }

    private QnaFeedsActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects ProfileFragment with the application and the Mavericks view-model factory, then
   * the fragment's three tracking and feature fields.
   */
  private static final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // Fragments take the application through BaseDi2FragmentMembersInjector and receive no
      // Android injector from this component, unlike the activities.
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ProfileFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      ProfileFragmentMembersInjector.injectAppDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      ProfileFragmentMembersInjector.injectFeatureChecker(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    private ProfileFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ProfileFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private ProfileFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects ProfileActivity with only the base-activity members. Its fragment is injected
   * separately through ProfileFragmentSubcomponentImpl.
   */
  private static final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private final ProfileActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivitySubcomponentImpl(AppComponentImpl parentComponent,
        ProfileActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public ProfileActivitySubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(parentComponent, activity);
    }

    private ProfileActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects UserProfileActivity, which takes more members than any other screen in this
   * component. It gets the base-activity members, the Mavericks factory, and then nine of its own
   * fields.
   */
  private static final class UserProfileActivitySubcomponentImpl implements UserProfileActivitySubcomponent {
    private final UserProfileActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      // The Mavericks view-model factory is set right after the base-activity members, the same
      // order MyUnifiedFollowActivity uses.
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      UserProfileActivityMembersInjector.injectTorteFenApi(instance, parentComponent.torteFenApiProvider.get());
      UserProfileActivityMembersInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      UserProfileActivityMembersInjector.injectFeatureChecker(instance, parentComponent.featureCheckerProvider.get());
      UserProfileActivityMembersInjector.injectMeRepository(instance, parentComponent.meRepositoryProvider.get());
      // The same application instance is passed a second time, this time through the activity's
      // own injector.
      UserProfileActivityMembersInjector.injectApp(instance, parentComponent.application);
      UserProfileActivityMembersInjector.injectAppPreferences(instance, parentComponent.appPreferencesProvider.get());
      UserProfileActivityMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      UserProfileActivityMembersInjector.injectAppDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      // The provider is declared for SharedActionDispatcher, but the injector takes an
      // ActionDispatcher, so the value is cast here. If the provided object is not an
      // ActionDispatcher, the cast throws ClassCastException during injection.
      UserProfileActivityMembersInjector.injectActionDispatcher(instance,
          (ActionDispatcher) parentComponent.sharedActionDispatcherProvider.get());
      return instance;
    }

    @Override
    public void inject(UserProfileActivity activity) {
      injectUserProfileActivity(activity);
    }

    private UserProfileActivitySubcomponentImpl(AppComponentImpl parentComponent,
        UserProfileActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class UserProfileActivitySubcomponentFactory implements UserProfileActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public UserProfileActivitySubcomponent create(UserProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserProfileActivitySubcomponentImpl(parentComponent, activity);
    }

    private UserProfileActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects MyUnifiedFollowActivity with the base-activity members, the Mavericks factory,
   * and then the two API handles.
   */
  private static final class MyUnifiedFollowActivitySubcomponentImpl implements MyUnifiedFollowActivitySubcomponent {
    private final MyUnifiedFollowActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private MyUnifiedFollowActivity injectMyUnifiedFollowActivity(
        MyUnifiedFollowActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      MyUnifiedFollowActivityInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      MyUnifiedFollowActivityInjector.injectTorteFenApi(instance, parentComponent.torteFenApiProvider.get());
      return instance;
    }

    @Override
    public void inject(MyUnifiedFollowActivity activity) {
      injectMyUnifiedFollowActivity(activity);
    }

    private MyUnifiedFollowActivitySubcomponentImpl(AppComponentImpl parentComponent,
        MyUnifiedFollowActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class MyUnifiedFollowActivitySubcomponentFactory implements MyUnifiedFollowActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public MyUnifiedFollowActivitySubcomponent create(MyUnifiedFollowActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyUnifiedFollowActivitySubcomponentImpl(parentComponent, activity);
    }

    private MyUnifiedFollowActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This uses BaseActivityMembersInjector rather than ActivityMembersInjector. That injector
   * receives the Android injector and the ApiServiceManager, but not the application.
   */
  private static final class FollowerFollowingActivitySubcomponentImpl implements FollowerFollowingActivitySubcomponent {
    private final FollowerFollowingActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private FollowerFollowingActivity injectFollowerFollowingActivity(
        FollowerFollowingActivity instance) {
      // The Android injector is set before the API service manager, the same order used by
      // CommentDetailActivity and SearchActivity.
      BaseActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      BaseActivityMembersInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(FollowerFollowingActivity activity) {
      injectFollowerFollowingActivity(activity);
    }

    private FollowerFollowingActivitySubcomponentImpl(AppComponentImpl parentComponent,
        FollowerFollowingActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class FollowerFollowingActivitySubcomponentFactory implements FollowerFollowingActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FollowerFollowingActivitySubcomponent create(FollowerFollowingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FollowerFollowingActivitySubcomponentImpl(parentComponent, activity);
    }

    private FollowerFollowingActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This goes through the same BaseActivityMembersInjector path as FollowerFollowingActivity, then
   * sets four fields of its own. The application is not among the members set here.
   */
  private static final class CommentDetailActivitySubcomponentImpl implements CommentDetailActivitySubcomponent {
    private final CommentDetailActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private CommentDetailActivity injectCommentDetailActivity(CommentDetailActivity instance) {
      BaseActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      BaseActivityMembersInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      CommentDetailActivityMembersInjector.injectFeatureChecker(instance, parentComponent.featureCheckerProvider.get());
      CommentDetailActivityMembersInjector.injectAppPreferences(instance, parentComponent.appPreferencesProvider.get());
      CommentDetailActivityMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      CommentDetailActivityMembersInjector.injectTorteFenApi(instance, parentComponent.torteFenApiProvider.get());
      return instance;
    }

    @Override
    public void inject(CommentDetailActivity activity) {
      injectCommentDetailActivity(activity);
    }

    private CommentDetailActivitySubcomponentImpl(AppComponentImpl parentComponent,
        CommentDetailActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class CommentDetailActivitySubcomponentFactory implements CommentDetailActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public CommentDetailActivitySubcomponent create(CommentDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommentDetailActivitySubcomponentImpl(parentComponent, activity);
    }

    private CommentDetailActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This takes the BaseActivityMembersInjector members, then the search history, preferences,
   * repository and action dispatcher.
   */
  private static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      BaseActivityMembersInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      SearchActivityMembersInjector.injectSearchHistoryManager(instance, parentComponent.searchHistoryManagerProvider.get());
      SearchActivityMembersInjector.injectAppPreferences(instance, parentComponent.appPreferencesProvider.get());
      SearchActivityMembersInjector.injectSearchRepository(instance, parentComponent.searchRepositoryProvider.get());
      // Here the shared dispatcher is cast to ActionDispatcher, as in UserProfileActivity, and a
      // provided object of another type fails with ClassCastException.
      SearchActivityMembersInjector.injectActionDispatcher(instance,
          (ActionDispatcher) parentComponent.sharedActionDispatcherProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivitySubcomponentImpl(AppComponentImpl parentComponent,
        SearchActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public SearchActivitySubcomponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(parentComponent, activity);
    }

    private SearchActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects HashtagFeedActivity with only the base-activity members. Its fragment has a
   * separate subcomponent.
   */
  private static final class HashtagFeedActivitySubcomponentImpl implements HashtagFeedActivitySubcomponent {
    private final HashtagFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private HashtagFeedActivity injectHashtagFeedActivity(HashtagFeedActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApp(instance, parentComponent.application);
      return instance;
    }

    @Override
    public void inject(HashtagFeedActivity activity) {
      injectHashtagFeedActivity(activity);
    }

    private HashtagFeedActivitySubcomponentImpl(AppComponentImpl parentComponent,
        HashtagFeedActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class HashtagFeedActivitySubcomponentFactory implements HashtagFeedActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public HashtagFeedActivitySubcomponent create(HashtagFeedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HashtagFeedActivitySubcomponentImpl(parentComponent, activity);
    }

    private HashtagFeedActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects HashtagFeedFragment with only the application and the Mavericks view-model
   * factory.
   */
  private static final class HashtagFeedFragmentSubcomponentImpl implements HashtagFeedFragmentSubcomponent {
    private final HashtagFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private HashtagFeedFragment injectHashtagFeedFragment(HashtagFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(HashtagFeedFragment fragment) {
      injectHashtagFeedFragment(fragment);
    }

    private HashtagFeedFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        HashtagFeedFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class HashtagFeedFragmentSubcomponentFactory implements HashtagFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public HashtagFeedFragmentSubcomponent create(HashtagFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HashtagFeedFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private HashtagFeedFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects FashionFeedFragment with the application and the Mavericks factory, then its
   * event tracker.
   */
  private static final class FashionFeedFragmentSubcomponentImpl implements FashionFeedFragmentSubcomponent {
    private final FashionFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private FashionFeedFragment injectFashionFeedFragment(FashionFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      // The event tracker is fetched on each injection, like the other provider-backed members.
      FashionFeedFragment_MembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(FashionFeedFragment fragment) {
      injectFashionFeedFragment(fragment);
    }

    private FashionFeedFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        FashionFeedFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class FashionFeedFragmentSubcomponentFactory implements FashionFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FashionFeedFragmentSubcomponent create(FashionFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FashionFeedFragmentSubcomponentImpl(parentComponent, fragment);
    }

    private FashionFeedFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * The drawer is neither an activity nor a fragment, so it receives only the Mavericks view-model
   * factory. It gets no application and no Android injector from this component.
   */
  private static final class ReviewEditorDanchuGuideDrawerSubcomponentImpl implements ReviewEditorDanchuGuideDrawerSubcomponent {
    private final ReviewEditorDanchuGuideDrawerSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorDanchuGuideDrawer injectReviewEditorDanchuGuideDrawer(
        ReviewEditorDanchuGuideDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorDanchuGuideDrawer drawer) {
      injectReviewEditorDanchuGuideDrawer(drawer);
    }

    private ReviewEditorDanchuGuideDrawerSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorDanchuGuideDrawer drawer) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class ReviewEditorDanchuGuideDrawerSubcomponentFactory implements ReviewEditorDanchuGuideDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public ReviewEditorDanchuGuideDrawerSubcomponent create(
        ReviewEditorDanchuGuideDrawer drawer) {
      // A null drawer throws NullPointerException here before a subcomponent is built.
      Preconditions.checkNotNull(drawer);
      return new ReviewEditorDanchuGuideDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private ReviewEditorDanchuGuideDrawerSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This injects ReviewEditorGuideFragment with the same base fragment members as the other
   * Mavericks fragments, then one value from its own injector.
   */
  private static final class ReviewEditorGuideFragmentSubcomponentImpl implements ReviewEditorGuideFragmentSubcomponent {
    private final ReviewEditorGuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideFragment injectReviewEditorGuideFragment(
        ReviewEditorGuideFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.mavericksFactory.get());
      ReviewEditorGuideFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorGuideFragment fragment) {
      injectReviewEditorGuideFragment(fragment);
    }

    private ReviewEditorGuideFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        ReviewEditorGuideFragment fragment) {
      this.parentComponent = parentComponent;
    }
  }
}
