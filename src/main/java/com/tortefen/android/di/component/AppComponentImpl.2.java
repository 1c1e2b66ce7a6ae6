package com.tortefen.android.di.component;

import android.app.Application;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;

import dagger.android.DispatchingAndroidInjector;

public final class AppComponentImpl implements com.tortefen.android.di.component.TorteFenComponent {
    /**
     * Despite its name, this provider hands out builders for the WebProductFilterActivity
     * subcomponent. It is assigned in initialize, so a read before that finds null.
     */
    private f.a.a<WebProductFilterActivitySubcomponent.Builder> loginProvider;
    private f.a.a<GoodsDetailActivitySubcomponent.Builder> goodsDetailActivityInjectorProvider;
    private f.a.a<GoodsDetailFragmentSubcomponent.Builder> goodsDetailFragmentInjectorProvider;
    private com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory fashionFeedViewModelFactory;
    private f.a.a<Application> applicationProvider;

    /**
     * Injects ReviewUploadFragment from the parent component's providers. Only the parent is kept,
     * so every value is fetched when inject runs, not when this object is made.
     */
    private static final class ReviewUploadFragmentSubcomponentImpl implements ReviewUploadFragmentSubcomponent {
        private final ReviewUploadFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Members from the base fragment types are set first: the app, then the view model factory
         * provider. The screen's own tracker and feature checker come after. All four are set
         * before inject returns.
         */
        private ReviewUploadFragment injectReviewUploadFragment(ReviewUploadFragment fragment) {
            com.tortefen.android.di.BaseDi2FragmentMembersInjector.injectApp(fragment, appComponentImpl.torteFenApp);
            // The cast is checked at run time. A provider yielding another type throws
            // ClassCastException here, and any later members in this sequence are then left unset.
            com.tortefen.android.mavericks.MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment,
                    (com.tortefen.android.mavericks.ViewModelFactoryProvider) appComponentImpl.viewModelFactoryProvider.get());
            com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector.injectEventTracker(fragment,
                    (app.event.EventTracker) appComponentImpl.eventTrackerProvider.get());
            com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector.injectFeatureChecker(fragment,
                    (app.config.FeatureChecker) appComponentImpl.featureCheckerProvider.get());
            return fragment;
        }

        @Override
        public void inject(ReviewUploadFragment fragment) {
            injectReviewUploadFragment(fragment);
        }

        /**
         * The fragment argument is accepted but not stored. The instance to fill must be passed
         * again to inject.
         */
        private ReviewUploadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ReviewUploadFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects BrandDetailActivity with an android injector and the app, both taken from the parent
     * component.
     */
    private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
        private final BrandDetailActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
            // The activity receives its own dispatching injector, built fresh by the parent. Child
            // screens injected through it are dispatched from the same factory map as the rest of
            // the app.
            com.tortefen.android.di.ActivityMembersInjector.injectAndroidInjector(activity,
                    appComponentImpl.dispatchingAndroidInjector());
            com.tortefen.android.di.ActivityMembersInjector.injectApp(activity, appComponentImpl.torteFenApp);
            return activity;
        }

        @Override
        public void inject(BrandDetailActivity activity) {
            injectBrandDetailActivity(activity);
        }

        /**
         * The activity argument is not kept. Only the parent reference survives construction.
         */
        private BrandDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BrandDetailActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects EarthDayEventDialogFragment: first the dispatching injector, then the Instagram
     * sharer and the event tracker.
     */
    private static final class EarthDayEventDialogFragmentSubcomponentImpl
            implements EarthDayEventDialogFragmentSubcomponent {
        private final EarthDayEventDialogFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private EarthDayEventDialogFragment injectEarthDayEventDialogFragment(EarthDayEventDialogFragment fragment) {
            dagger.android.support.b_2.a(fragment, appComponentImpl.dispatchingAndroidInjector());
            // The sharer and tracker are fetched from the parent's providers each time inject
            // runs.
            com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragmentMembersInjector
                    .injectInstagramSharer(fragment,
                            (com.tortefen.android.sharer.instagram.InstagramSharer) appComponentImpl.instagramSharerProvider.get());
            com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragmentMembersInjector
                    .injectEventTracker(fragment, (app.event.EventTracker) appComponentImpl.eventTrackerProvider.get());
            return fragment;
        }

        @Override
        public void inject(EarthDayEventDialogFragment fragment) {
            injectEarthDayEventDialogFragment(fragment);
        }

        /**
         * The fragment passed here is dropped. inject must be given the instance to fill.
         */
        private EarthDayEventDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                EarthDayEventDialogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects FeedsFragment. It follows the same base sequence as ReviewUploadFragment, then adds
     * the cart count manager, tracker and app preferences.
     */
    private static final class FeedsFragmentSubcomponentImpl implements FeedsFragmentSubcomponent {
        private final FeedsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The base members come first: the app, then the view model factory provider. The
         * feed-specific members follow in the order they are written.
         */
        private FeedsFragment injectFeedsFragment(FeedsFragment fragment) {
            com.tortefen.android.di.BaseDi2FragmentMembersInjector.injectApp(fragment, appComponentImpl.torteFenApp);
            com.tortefen.android.mavericks.MavericksFragmentMembersInjector.injectViewModelFactoryProvider(fragment,
                    (com.tortefen.android.mavericks.ViewModelFactoryProvider) appComponentImpl.viewModelFactoryProvider.get());
            com.tortefen.android.feature.feed.FeedsFragment_MembersInjector.injectCartCountManager(fragment,
                    (com.tortefen.android.cart.CartCountManager) appComponentImpl.cartCountManagerProvider.get());
            com.tortefen.android.feature.feed.FeedsFragment_MembersInjector.injectEventTracker(fragment,
                    (app.event.EventTracker) appComponentImpl.eventTrackerProvider.get());
            com.tortefen.android.feature.feed.FeedsFragment_MembersInjector.injectAppPreferences(fragment,
                    (com.tortefen.android.cart.AppPreferences) appComponentImpl.appPreferencesProvider.get());
            return fragment;
        }

        @Override
        public void inject(FeedsFragment fragment) {
            injectFeedsFragment(fragment);
        }

        /**
         * Keeps only the parent component. The fragment argument is unused.
         */
        private FeedsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, FeedsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects CommentOverflowDialogFragment with only an action view model and a user store. It is
     * given no app and no android injector from here.
     */
    private static final class CommentOverflowDialogFragmentSubcomponentImpl
            implements CommentOverflowDialogFragmentSubcomponent {
        private final CommentOverflowDialogFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private CommentOverflowDialogFragment injectCommentOverflowDialogFragment(CommentOverflowDialogFragment fragment) {
            // The action view model is taken from the parent's provider when inject runs. Whether
            // it is shared with other screens depends on that provider.
            com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragmentMembersInjector
                    .injectActionViewModel(fragment,
                            (com.tortefen.android.feature.shared.ActionViewModel) appComponentImpl.actionViewModelProvider.get());
            com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragmentMembersInjector
                    .injectUserStore(fragment, (app.user.store.UserStore) appComponentImpl.userStoreProvider.get());
            return fragment;
        }

        @Override
        public void inject(CommentOverflowDialogFragment fragment) {
            injectCommentOverflowDialogFragment(fragment);
        }

        /**
         * The fragment argument is not stored. Only the parent reference is kept.
         */
        private CommentOverflowDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                CommentOverflowDialogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Collects the app and coroutine dispatchers that build() passes into the component. No other
     * inputs can be set from outside.
     */
    private static final class Builder implements com.tortefen.android.di.component.TorteFenComponent.Builder {
        private TorteFenApp app;
        private com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers;

        @Override
        public com.tortefen.android.di.component.TorteFenComponent build() {
            // Both required inputs pass through c.b.h_2.a before any module object is created.
            c.b.h_2.a(app, TorteFenApp.class);
            c.b.h_2.a(coroutineDispatchers, com.tortefen.common.config.CoroutineDispatchers.class);
            // Every build() makes new module instances. Two components built from separate
            // builders never share a module object.
            return new AppComponentImpl(new com.tortefen.android.di.component.ApiModule(),
                    new com.tortefen.android.di.component.ServiceModule(),
                    new com.tortefen.android.di.component.AppModule(),
                    new com.tortefen.android.di.component.SafetyNetModule(),
                    new com.tortefen.android.di.component.SchedulerModule(), coroutineDispatchers, app);
        }

        @Override
        public Builder app(TorteFenApp app) {
            // The field keeps the value returned by c.b.h_2.b. A second call replaces the earlier
            // value.
            this.app = c.b.h_2.b(app);
            return this;
        }

        @Override
        public Builder coroutineDispatchers(com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers) {
            // The same rule as app(): the last value set is the one build() uses.
            this.coroutineDispatchers = c.b.h_2.b(coroutineDispatchers);
            return this;
        }
    }
    private f.a.a<com.tortefen.android.feature.collection.CollectionViewModel> collectionViewModelProvider;
    /**
     * The type argument is a wildcard, so get() on this field returns Object to callers. Any use
     * must cast, and a wrong cast fails only at run time.
     */
    private f.a.a<?> nonPublicBindingProvider;
    private f.a.a<com.tortefen.android.feature.intro.signin.factory.TwitterSignIn> twitterSignInProvider;
    private f.a.a<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> getNextHotFeedsStylesUseCaseProvider;
    private f.a.a<com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase> goodsCartUseCaseProvider;
    private f.a.a<com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase> brandFeaturedProductsUseCaseProvider;
    private f.a.a<com.tortefen.android.shared.utils.ReviewPrompter> reviewPrompterProvider;
    /**
     * Same object as this. The anonymous providers in initialize pass it to every subcomponent
     * builder.
     */
    private final AppComponentImpl self = this;
    /**
     * The app instance handed to the builder. It is injected directly into screens and passed to
     * the preference factory.
     */
    private final TorteFenApp torteFenApp;
    private final com.tortefen.android.di.component.ApiModule apiModule;
    private final com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers;
    private final com.tortefen.android.di.component.AppModule appModule;
    private final com.tortefen.android.di.component.SafetyNetModule safetyNetModule;

    /**
     * Each call gets its own SafetyNetClient through safetyNetClient(). Two token providers made
     * here never share a client.
     */
    private com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider recaptchaTokenProvider() {
        return com.tortefen.android.di.component.SafetyNetModule_ProvideRecaptchaTokenProviderFactory
                .provideRecaptchaTokenProvider(safetyNetModule, applicationProvider.get(), safetyNetClient());
    }

    /**
     * Takes torteFenApp directly rather than going through applicationProvider. It passes no
     * module instance, unlike the SafetyNet methods above.
     */
    private com.tortefen.common.preference.RecentlyViewedGoodsRepository recentlyViewedGoodsRepository() {
        return com.tortefen.android.di.component.PreferenceModule_ProvideRecentlyViewedGoodsRepositoryFactory
                .provideRecentlyViewedGoodsRepository(torteFenApp);
    }

    /**
     * Asks the module for a client on every call and does not cache it. It reads
     * applicationProvider, so it must not run before that field is assigned.
     */
    private SafetyNetClient safetyNetClient() {
        return com.tortefen.android.di.component.SafetyNetModule_ProvideSafetyNetClientFactory
                .provideSafetyNetClient(safetyNetModule, applicationProvider.get());
    }

    /**
     * Entry point for making the component. Each call returns a new builder with nothing set.
     */
    public static com.tortefen.android.di.component.TorteFenComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call instead of reusing one. The second map
     * is empty, so dispatch depends only on the factories from androidInjectorFactories().
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
                com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Creates a new use case per call. appConfigProvider2 is read at call time, so the use case
     * gets whatever that provider yields at that moment.
     */
    private com.tortefen.android.repository.remote.DownloadCouponUseCase downloadCouponUseCase() {
        return new com.tortefen.android.repository.remote.DownloadCouponUseCase(appConfigProvider2.get());
    }

    // Each provider hands out a fresh subcomponent builder for one screen's injector.
    private void initialize(com.tortefen.android.di.component.ApiModule apiModule,
            com.tortefen.android.di.component.ServiceModule serviceModule,
            com.tortefen.android.di.component.AppModule appModule,
            com.tortefen.android.di.component.SafetyNetModule safetyNetModule,
            com.tortefen.android.di.component.SchedulerModule schedulerModule,
            com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
        // Every get() below builds a new builder object, and none is cached. Each one is handed
        // this component, so the subcomponent it builds reads its bindings from here.
        uploadActivityInjectorProvider = new f.a.a<UploadActivitySubcomponent.Builder>() {
            @Override
            public UploadActivitySubcomponent.Builder get() {
                // AppComponentImpl.this.self is the same object as this component. The builder
                // keeps it so the subcomponent can reach fields such as eventTrackerProvider
                // later.
                return new UploadActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchActivityInjectorProvider = new f.a.a<SearchActivitySubcomponent.Builder>() {
            @Override
            public SearchActivitySubcomponent.Builder get() {
                return new SearchActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        storeActivityInjectorProvider = new f.a.a<StoreActivitySubcomponent.Builder>() {
            @Override
            public StoreActivitySubcomponent.Builder get() {
                return new StoreActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        webViewActivityInjectorProvider = new f.a.a<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        eventWebViewActivityInjectorProvider = new f.a.a<EventWebViewActivitySubcomponent.Builder>() {
            @Override
            public EventWebViewActivitySubcomponent.Builder get() {
                return new EventWebViewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        eventActivityInjectorProvider = new f.a.a<EventActivitySubcomponent.Builder>() {
            @Override
            public EventActivitySubcomponent.Builder get() {
                return new EventActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        signUpActivityInjectorProvider = new f.a.a<SignUpActivitySubcomponent.Builder>() {
            @Override
            public SignUpActivitySubcomponent.Builder get() {
                return new SignUpActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        imageViewerActivityInjectorProvider = new f.a.a<ImageViewerActivitySubcomponent.Builder>() {
            @Override
            public ImageViewerActivitySubcomponent.Builder get() {
                return new ImageViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        loginActivityInjectorProvider = new f.a.a<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        mainActivityInjectorProvider = new f.a.a<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        mainFragmentInjectorProvider = new f.a.a<MainFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentSubcomponent.Builder get() {
                return new MainFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        videoPlayerActivityInjectorProvider = new f.a.a<VideoPlayerActivitySubcomponent.Builder>() {
            @Override
            public VideoPlayerActivitySubcomponent.Builder get() {
                return new VideoPlayerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        wishListActivityInjectorProvider = new f.a.a<WishListActivitySubcomponent.Builder>() {
            @Override
            public WishListActivitySubcomponent.Builder get() {
                return new WishListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        wishListFragmentInjectorProvider = new f.a.a<WishListFragmentSubcomponent.Builder>() {
            @Override
            public WishListFragmentSubcomponent.Builder get() {
                return new WishListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewEditorActivityInjectorProvider = new f.a.a<ReviewEditorActivitySubcomponent.Builder>() {
            @Override
            public ReviewEditorActivitySubcomponent.Builder get() {
                return new ReviewEditorActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewEditorFragmentInjectorProvider = new f.a.a<ReviewEditorFragmentSubcomponent.Builder>() {
            @Override
            public ReviewEditorFragmentSubcomponent.Builder get() {
                return new ReviewEditorFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewStylingListActivityInjectorProvider = new f.a.a<ReviewStylingListActivitySubcomponent.Builder>() {
            @Override
            public ReviewStylingListActivitySubcomponent.Builder get() {
                return new ReviewStylingListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewStylingListFragmentInjectorProvider = new f.a.a<ReviewStylingListFragmentSubcomponent.Builder>() {
            @Override
            public ReviewStylingListFragmentSubcomponent.Builder get() {
                return new ReviewStylingListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewListFragmentInjectorProvider = new f.a.a<ReviewListFragmentSubcomponent.Builder>() {
            @Override
            public ReviewListFragmentSubcomponent.Builder get() {
                return new ReviewListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        todaysPickFragmentInjectorProvider = new f.a.a<TodaysPickFragmentSubcomponent.Builder>() {
            @Override
            public TodaysPickFragmentSubcomponent.Builder get() {
                return new TodaysPickFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myPageFragmentInjectorProvider = new f.a.a<MyPageFragmentSubcomponent.Builder>() {
            @Override
            public MyPageFragmentSubcomponent.Builder get() {
                return new MyPageFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingActivityInjectorProvider = new f.a.a<MyShoppingActivitySubcomponent.Builder>() {
            @Override
            public MyShoppingActivitySubcomponent.Builder get() {
                return new MyShoppingActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingStatusActivityInjectorProvider = new f.a.a<MyShoppingStatusActivitySubcomponent.Builder>() {
            @Override
            public MyShoppingStatusActivitySubcomponent.Builder get() {
                return new MyShoppingStatusActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingFragmentInjectorProvider = new f.a.a<MyShoppingFragmentSubcomponent.Builder>() {
            @Override
            public MyShoppingFragmentSubcomponent.Builder get() {
                return new MyShoppingFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewImagesActivityInjectorProvider = new f.a.a<ReviewImagesActivitySubcomponent.Builder>() {
            @Override
            public ReviewImagesActivitySubcomponent.Builder get() {
                return new ReviewImagesActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewListActivityInjectorProvider = new f.a.a<ReviewListActivitySubcomponent.Builder>() {
            @Override
            public ReviewListActivitySubcomponent.Builder get() {
                return new ReviewListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewEditorDialogFragmentInjectorProvider = new f.a.a<ReviewEditorDialogFragmentSubcomponent.Builder>() {
            @Override
            public ReviewEditorDialogFragmentSubcomponent.Builder get() {
                return new ReviewEditorDialogFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        exploreFragmentInjectorProvider = new f.a.a<ExploreFragmentSubcomponent.Builder>() {
            @Override
            public ExploreFragmentSubcomponent.Builder get() {
                return new ExploreFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsReviewFragmentInjectorProvider = new f.a.a<GoodsReviewFragmentSubcomponent.Builder>() {
            @Override
            public GoodsReviewFragmentSubcomponent.Builder get() {
                return new GoodsReviewFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsReviewActivityInjectorProvider = new f.a.a<GoodsReviewActivitySubcomponent.Builder>() {
            @Override
            public GoodsReviewActivitySubcomponent.Builder get() {
                return new GoodsReviewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchFragmentInjectorProvider = new f.a.a<SearchFragmentSubcomponent.Builder>() {
            @Override
            public SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentListActivityInjectorProvider = new f.a.a<CommentListActivitySubcomponent.Builder>() {
            @Override
            public CommentListActivitySubcomponent.Builder get() {
                return new CommentListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        followListActivityInjectorProvider = new f.a.a<FollowListActivitySubcomponent.Builder>() {
            @Override
            public FollowListActivitySubcomponent.Builder get() {
                return new FollowListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        newHashtagFeedActivityInjectorProvider = new f.a.a<NewHashtagFeedActivitySubcomponent.Builder>() {
            @Override
            public NewHashtagFeedActivitySubcomponent.Builder get() {
                return new NewHashtagFeedActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        userProfileActivityInjectorProvider = new f.a.a<UserProfileActivitySubcomponent.Builder>() {
            @Override
            public UserProfileActivitySubcomponent.Builder get() {
                return new UserProfileActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        pointHistoryActivityInjectorProvider = new f.a.a<PointHistoryActivitySubcomponent.Builder>() {
            @Override
            public PointHistoryActivitySubcomponent.Builder get() {
                return new PointHistoryActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        pointHistoryFragmentInjectorProvider = new f.a.a<PointHistoryFragmentSubcomponent.Builder>() {
            @Override
            public PointHistoryFragmentSubcomponent.Builder get() {
                return new PointHistoryFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        profileActivityInjectorProvider = new f.a.a<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        partnerBrandActivityInjectorProvider = new f.a.a<PartnerBrandActivitySubcomponent.Builder>() {
            @Override
            public PartnerBrandActivitySubcomponent.Builder get() {
                return new PartnerBrandActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        orderActivityInjectorProvider = new f.a.a<OrderActivitySubcomponent.Builder>() {
            @Override
            public OrderActivitySubcomponent.Builder get() {
                return new OrderActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        feedDetailActivityInjectorProvider = new f.a.a<FeedDetailActivitySubcomponent.Builder>() {
            @Override
            public FeedDetailActivitySubcomponent.Builder get() {
                return new FeedDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleViewerActivityInjectorProvider = new f.a.a<StyleViewerActivitySubcomponent.Builder>() {
            @Override
            public StyleViewerActivitySubcomponent.Builder get() {
                return new StyleViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleViewerFragmentInjectorProvider = new f.a.a<StyleViewerFragmentSubcomponent.Builder>() {
            @Override
            public StyleViewerFragmentSubcomponent.Builder get() {
                return new StyleViewerFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleListActivityInjectorProvider = new f.a.a<StyleListActivitySubcomponent.Builder>() {
            @Override
            public StyleListActivitySubcomponent.Builder get() {
                return new StyleListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleListFragmentInjectorProvider = new f.a.a<StyleListFragmentSubcomponent.Builder>() {
            @Override
            public StyleListFragmentSubcomponent.Builder get() {
                return new StyleListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shopFragmentInjectorProvider = new f.a.a<ShopFragmentSubcomponent.Builder>() {
            @Override
            public ShopFragmentSubcomponent.Builder get() {
                return new ShopFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shareActivityInjectorProvider = new f.a.a<ShareActivitySubcomponent.Builder>() {
            @Override
            public ShareActivitySubcomponent.Builder get() {
                return new ShareActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        signInActivityInjectorProvider = new f.a.a<SignInActivitySubcomponent.Builder>() {
            @Override
            public SignInActivitySubcomponent.Builder get() {
                return new SignInActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        introActivityInjectorProvider = new f.a.a<IntroActivitySubcomponent.Builder>() {
            @Override
            public IntroActivitySubcomponent.Builder get() {
                return new IntroActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        browseActivityInjectorProvider = new f.a.a<BrowseActivitySubcomponent.Builder>() {
            @Override
            public BrowseActivitySubcomponent.Builder get() {
                return new BrowseActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        browseGoodsFragmentInjectorProvider = new f.a.a<BrowseGoodsFragmentSubcomponent.Builder>() {
            @Override
            public BrowseGoodsFragmentSubcomponent.Builder get() {
                return new BrowseGoodsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        reviewDetailActivityInjectorProvider = new f.a.a<ReviewDetailActivitySubcomponent.Builder>() {
            @Override
            public ReviewDetailActivitySubcomponent.Builder get() {
                return new ReviewDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        rankingFragmentInjectorProvider = new f.a.a<RankingFragmentSubcomponent.Builder>() {
            @Override
            public RankingFragmentSubcomponent.Builder get() {
                return new RankingFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        cartActivityInjectorProvider = new f.a.a<CartActivitySubcomponent.Builder>() {
            @Override
            public CartActivitySubcomponent.Builder get() {
                return new CartActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        categoryFragmentInjectorProvider = new f.a.a<CategoryFragmentSubcomponent.Builder>() {
            @Override
            public CategoryFragmentSubcomponent.Builder get() {
                return new CategoryFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        categoryActivityInjectorProvider = new f.a.a<CategoryActivitySubcomponent.Builder>() {
            @Override
            public CategoryActivitySubcomponent.Builder get() {
                return new CategoryActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        agreementDrawerInjectorProvider = new f.a.a<AgreementDrawerSubcomponent.Builder>() {
            @Override
            public AgreementDrawerSubcomponent.Builder get() {
                return new AgreementDrawerSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        photoViewerActivityInjectorProvider = new f.a.a<PhotoViewerActivitySubcomponent.Builder>() {
            @Override
            public PhotoViewerActivitySubcomponent.Builder get() {
                return new PhotoViewerActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentListFragmentInjectorProvider = new f.a.a<CommentListFragmentSubcomponent.Builder>() {
            @Override
            public CommentListFragmentSubcomponent.Builder get() {
                return new CommentListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        deepLinkActivityInjectorProvider = new f.a.a<DeepLinkActivitySubcomponent.Builder>() {
            @Override
            public DeepLinkActivitySubcomponent.Builder get() {
                return new DeepLinkActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentOverflowDialogFragmentInjectorProvider = new f.a.a<CommentOverflowDialogFragmentSubcomponent.Builder>() {
            @Override
            public CommentOverflowDialogFragmentSubcomponent.Builder get() {
                return new CommentOverflowDialogFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        myShoppingStatusDetailActivityInjectorProvider = new f.a.a<MyShoppingStatusDetailActivitySubcomponent.Builder>() {
            @Override
            public MyShoppingStatusDetailActivitySubcomponent.Builder get() {
                return new MyShoppingStatusDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // This field hands out MembershipFragment subcomponent builders. Look it up by what it
        // returns, not by its name.
        directChannelListProvider = new f.a.a<MembershipFragmentSubcomponent.Builder>() {
            @Override
            public MembershipFragmentSubcomponent.Builder get() {
                return new MembershipFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        couponFragmentInjectorProvider = new f.a.a<CouponFragmentSubcomponent.Builder>() {
            @Override
            public CouponFragmentSubcomponent.Builder get() {
                return new CouponFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        collectionListActivityInjectorProvider = new f.a.a<CollectionListActivitySubcomponent.Builder>() {
            @Override
            public CollectionListActivitySubcomponent.Builder get() {
                return new CollectionListActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        collectionDetailViewActivityInjectorProvider = new f.a.a<CollectionDetailViewActivitySubcomponent.Builder>() {
            @Override
            public CollectionDetailViewActivitySubcomponent.Builder get() {
                return new CollectionDetailViewActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // This field hands out SearchResultActivity subcomponent builders. Its name does not match
        // what it returns.
        networkStateProvider = new f.a.a<SearchResultActivitySubcomponent.Builder>() {
            @Override
            public SearchResultActivitySubcomponent.Builder get() {
                return new SearchResultActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchResultStyleFragmentInjectorProvider = new f.a.a<SearchResultStyleFragmentSubcomponent.Builder>() {
            @Override
            public SearchResultStyleFragmentSubcomponent.Builder get() {
                return new SearchResultStyleFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // This field hands out WebSearchResultAllFragment subcomponent builders. Code that needs
        // that screen's injector reads this field.
        shareHelper = new f.a.a<WebSearchResultAllFragmentSubcomponent.Builder>() {
            @Override
            public WebSearchResultAllFragmentSubcomponent.Builder get() {
                return new WebSearchResultAllFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // This field hands out SearchResultGoodsFragment subcomponent builders. Its name does not
        // match what it returns.
        editProfileProvider = new f.a.a<SearchResultGoodsFragmentSubcomponent.Builder>() {
            @Override
            public SearchResultGoodsFragmentSubcomponent.Builder get() {
                return new SearchResultGoodsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchResultHashtagFragmentInjectorProvider = new f.a.a<SearchResultHashtagFragmentSubcomponent.Builder>() {
            @Override
            public SearchResultHashtagFragmentSubcomponent.Builder get() {
                return new SearchResultHashtagFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        searchResultUserFragmentInjectorProvider = new f.a.a<SearchResultUserFragmentSubcomponent.Builder>() {
            @Override
            public SearchResultUserFragmentSubcomponent.Builder get() {
                return new SearchResultUserFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // Assigns the field declared near the top of the class. From here on it yields
        // WebProductFilterActivity builders.
        loginProvider = new f.a.a<WebProductFilterActivitySubcomponent.Builder>() {
            @Override
            public WebProductFilterActivitySubcomponent.Builder get() {
                return new WebProductFilterActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsDetailActivityInjectorProvider = new f.a.a<GoodsDetailActivitySubcomponent.Builder>() {
            @Override
            public GoodsDetailActivitySubcomponent.Builder get() {
                return new GoodsDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        goodsDetailFragmentInjectorProvider = new f.a.a<GoodsDetailFragmentSubcomponent.Builder>() {
            @Override
            public GoodsDetailFragmentSubcomponent.Builder get() {
                return new GoodsDetailFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        oldHashtagFeedActivityInjectorProvider = new f.a.a<OldHashtagFeedActivitySubcomponent.Builder>() {
            @Override
            public OldHashtagFeedActivitySubcomponent.Builder get() {
                return new OldHashtagFeedActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        trendingHashtagFeedFragmentInjectorProvider = new f.a.a<TrendingHashtagFeedFragmentSubcomponent.Builder>() {
            @Override
            public TrendingHashtagFeedFragmentSubcomponent.Builder get() {
                return new TrendingHashtagFeedFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        settingsActivityInjectorProvider = new f.a.a<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featureFlagActivityInjectorProvider = new f.a.a<FeatureFlagActivitySubcomponent.Builder>() {
            @Override
            public FeatureFlagActivitySubcomponent.Builder get() {
                return new FeatureFlagActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featureFlagFragmentInjectorProvider = new f.a.a<FeatureFlagFragmentSubcomponent.Builder>() {
            @Override
            public FeatureFlagFragmentSubcomponent.Builder get() {
                return new FeatureFlagFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        splashActivityInjectorProvider = new f.a.a<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        oldFeedsFragmentInjectorProvider = new f.a.a<OldFeedsFragmentSubcomponent.Builder>() {
            @Override
            public OldFeedsFragmentSubcomponent.Builder get() {
                return new OldFeedsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        feedsFragmentInjectorProvider = new f.a.a<FeedsFragmentSubcomponent.Builder>() {
            @Override
            public FeedsFragmentSubcomponent.Builder get() {
                return new FeedsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        advertisementUiFragmentInjectorProvider = new f.a.a<AdvertisementUiFragmentSubcomponent.Builder>() {
            @Override
            public AdvertisementUiFragmentSubcomponent.Builder get() {
                return new AdvertisementUiFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        newHashtagFeedFragmentInjectorProvider = new f.a.a<NewHashtagFeedFragmentSubcomponent.Builder>() {
            @Override
            public NewHashtagFeedFragmentSubcomponent.Builder get() {
                return new NewHashtagFeedFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featuredContentsViewAllActivityInjectorProvider = new f.a.a<FeaturedContentsViewAllActivitySubcomponent.Builder>() {
            @Override
            public FeaturedContentsViewAllActivitySubcomponent.Builder get() {
                return new FeaturedContentsViewAllActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featuredContentsViewAllFragmentInjectorProvider = new f.a.a<FeaturedContentsViewAllFragmentSubcomponent.Builder>() {
            @Override
            public FeaturedContentsViewAllFragmentSubcomponent.Builder get() {
                return new FeaturedContentsViewAllFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        couponReceiveActivityInjectorProvider = new f.a.a<CouponReceiveActivitySubcomponent.Builder>() {
            @Override
            public CouponReceiveActivitySubcomponent.Builder get() {
                return new CouponReceiveActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        brandFollowersActivityInjectorProvider = new f.a.a<BrandFollowersActivitySubcomponent.Builder>() {
            @Override
            public BrandFollowersActivitySubcomponent.Builder get() {
                return new BrandFollowersActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        webNotificationsTabFragmentInjectorProvider = new f.a.a<WebNotificationsTabFragmentSubcomponent.Builder>() {
            @Override
            public WebNotificationsTabFragmentSubcomponent.Builder get() {
                return new WebNotificationsTabFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        orderHistoryFragmentInjectorProvider = new f.a.a<OrderHistoryFragmentSubcomponent.Builder>() {
            @Override
            public OrderHistoryFragmentSubcomponent.Builder get() {
                return new OrderHistoryFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        orderHistoryDetailActivityInjectorProvider = new f.a.a<OrderHistoryDetailActivitySubcomponent.Builder>() {
            @Override
            public OrderHistoryDetailActivitySubcomponent.Builder get() {
                return new OrderHistoryDetailActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleInfoEditActivityInjectorProvider = new f.a.a<StyleInfoEditActivitySubcomponent.Builder>() {
            @Override
            public StyleInfoEditActivitySubcomponent.Builder get() {
                return new StyleInfoEditActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        brandSearchActivityInjectorProvider = new f.a.a<BrandSearchActivitySubcomponent.Builder>() {
            @Override
            public BrandSearchActivitySubcomponent.Builder get() {
                return new BrandSearchActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        storeBrandsFragmentInjectorProvider = new f.a.a<StoreBrandsFragmentSubcomponent.Builder>() {
            @Override
            public StoreBrandsFragmentSubcomponent.Builder get() {
                return new StoreBrandsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        oldHomeFragmentInjectorProvider = new f.a.a<OldHomeFragmentSubcomponent.Builder>() {
            @Override
            public OldHomeFragmentSubcomponent.Builder get() {
                return new OldHomeFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        homeFragmentInjectorProvider = new f.a.a<HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        editStyleActivityInjectorProvider = new f.a.a<EditStyleActivitySubcomponent.Builder>() {
            @Override
            public EditStyleActivitySubcomponent.Builder get() {
                return new EditStyleActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        editQuestionActivityInjectorProvider = new f.a.a<EditQuestionActivitySubcomponent.Builder>() {
            @Override
            public EditQuestionActivitySubcomponent.Builder get() {
                return new EditQuestionActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        // This field hands out PartnerBrandPresentDrawer subcomponent builders. Its name does not
        // match what it returns.
        loginTracker = new f.a.a<PartnerBrandPresentDrawerSubcomponent.Builder>() {
            @Override
            public PartnerBrandPresentDrawerSubcomponent.Builder get() {
                return new PartnerBrandPresentDrawerSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
    }
}
