package com.tortefen.android.di.component;

import android.content.ContentResolver;
import app.livechat.api.ChatApi;
import com.google.firebase.auth.FirebaseAuth;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase;
import com.tortefen.android.di.provider.GoodsOverviewGateway;
import com.tortefen.android.feature.feed.dailylook.DailylookViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeBrandFilter;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModelBuilder;
import com.tortefen.android.feature.filter.price.GoodsCountLoader;
import com.tortefen.android.feature.profile.factory.GetUserByNameUseCase;
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase;
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase;
import com.tortefen.android.feature.ranking.RankingViewModelFactory;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
import com.tortefen.android.feature.shoppablelive.SharedPrefAdWatchHistoryManager;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveStore;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel2;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactory;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelFactory;
import com.tortefen.android.feature.upload.video.VideoBucketLoader;
import com.tortefen.common.DimensionCache;
import com.tortefen.common.config.CoroutineDispatchers;
import javax.inject.Provider;

/**
 * Holds one Provider per screen or drawer injector, plus a few shared dependencies. Every field
 * starts as null, as Java fields do, and the Provider fields only get values when
 * initializeProviders runs. Looking up an injector before that throws NullPointerException at the
 * get() call, not at the lookup.
 */
public final class AppComponentImpl implements TorteFenComponent {
  /**
   * Builder-provider fields are typed to their subcomponent's nested Builder. A lookup therefore
   * yields something the caller still has to finish building, not an injected object.
   */
  private Provider<GoodsDetailSubOptionSelectorSubcomponent.Builder> goodsDetailSubOptionSelectorInjectorProvider;
  private Provider<RankingFragmentSubcomponent.Builder> rankingFragmentInjectorProvider;
  private Provider<ManageAddressActivitySubcomponent.Builder> manageAddressActivityInjectorProvider;
  private Provider<ItemTagDrawerSubcomponent.Builder> itemTagDrawerInjectorProvider;
  private Provider<ManageAddressFragmentSubcomponent.Builder> manageAddressFragmentInjectorProvider;
  private Provider<CouponListActivitySubcomponent.Builder> couponListActivityInjectorProvider;
  private Provider<NotificationSettingActivitySubcomponent.Builder> notificationSettingActivityInjectorProvider;
  private Provider<BrandDetailActivitySubcomponent.Builder> brandDetailActivityInjectorProvider;
  private Provider<AdPushConsentingDrawerSubcomponent.Builder> adPushConsentingDrawerInjectorProvider;
  private Provider<BrandDetailFragmentSubcomponent.Builder> brandDetailFragmentInjectorProvider;
  private Provider<DormantAccountActivitySubcomponent.Builder> dormantAccountActivityInjectorProvider;
  private Provider<NewGoodsActivitySubcomponent.Builder> newGoodsActivityInjectorProvider;
  private Provider<DormantAccountFragmentSubcomponent.Builder> dormantAccountFragmentInjectorProvider;
  private Provider<NewGoodsFragmentSubcomponent.Builder> newGoodsFragmentInjectorProvider;
  private Provider<VideoEditFragmentSubcomponent.Builder> videoEditFragmentInjectorProvider;
  private Provider<UploadGoodsSearchActivitySubcomponent.Builder> uploadGoodsSearchActivityInjectorProvider;
  private Provider<VideoEditActivitySubcomponent.Builder> videoEditActivityInjectorProvider;
  private Provider<UploadGoodsSearchFragmentSubcomponent.Builder> uploadGoodsSearchFragmentInjectorProvider;
  private Provider<VideoPickActivitySubcomponent.Builder> videoPickActivityInjectorProvider;
  private Provider<BrandFollowersFragmentSubcomponent.Builder> brandFollowersFragmentInjectorProvider;
  private Provider<VideoPickFragmentSubcomponent.Builder> videoPickFragmentInjectorProvider;
  private Provider<HotFeedPeriodDrawerSubcomponent.Builder> hotFeedPeriodDrawerInjectorProvider;
  private Provider<VideoCoverSelectActivitySubcomponent.Builder> videoCoverSelectActivityInjectorProvider;
  private Provider<UploadTypeSelectDrawerSubcomponent.Builder> uploadTypeSelectDrawerInjectorProvider;
  private Provider<VideoCoverSelectFragmentSubcomponent.Builder> videoCoverSelectFragmentInjectorProvider;
  private Provider<StyleUploadFragmentSubcomponent.Builder> styleUploadFragmentInjectorProvider;
  private Provider<OrderSheetActivitySubcomponent.Builder> orderSheetActivityInjectorProvider;
  private Provider<StyleUploadActivitySubcomponent.Builder> styleUploadActivityInjectorProvider;
  private Provider<OrderSheetFragmentSubcomponent.Builder> orderSheetFragmentInjectorProvider;
  private Provider<ReviewUploadFragmentSubcomponent.Builder> reviewUploadFragmentInjectorProvider;
  private Provider<GoodsBundleDetailActivitySubcomponent.Builder> goodsBundleDetailActivityInjectorProvider;
  private Provider<ReviewUploadActivitySubcomponent.Builder> reviewUploadActivityInjectorProvider;
  private Provider<GoodsBundleDetailFragmentSubcomponent.Builder> goodsBundleDetailFragmentInjectorProvider;
  private Provider<QuestionUploadFragmentSubcomponent.Builder> questionUploadFragmentInjectorProvider;
  private Provider<PriceFilterDrawerSubcomponent.Builder> priceFilterDrawerInjectorProvider;
  private Provider<QuestionUploadActivitySubcomponent.Builder> questionUploadActivityInjectorProvider;
  /**
   * Unlike its neighbours, this field is typed to a standalone builder type in the drawer package
   * rather than a nested Builder. The Impl that initializeProviders assigns must stay assignable
   * to that type, so renaming or moving it means updating both this field and that provider.
   */
  private Provider<com.tortefen.android.di.component.drawer.BrandFilterDrawerSubcomponentBuilder> brandFilterDrawerInjectorProvider;
  private Provider<QnaFullViewActivitySubcomponent.Builder> qnaFullViewActivityInjectorProvider;
  private Provider<GoodsTypeFilterDrawerSubcomponent.Builder> goodsTypeFilterDrawerInjectorProvider;
  private Provider<LikeArticlesActivitySubcomponent.Builder> likeArticlesActivityInjectorProvider;
  private Provider<WriteQnaActivitySubcomponent.Builder> writeQnaActivityInjectorProvider;
  private Provider<LikeArticlesFragmentSubcomponent.Builder> likeArticlesFragmentInjectorProvider;
  private Provider<BlockedUsersActivitySubcomponent.Builder> blockedUsersActivityInjectorProvider;
  private Provider<StyleCommentsFragmentSubcomponent.Builder> styleCommentsFragmentInjectorProvider;
  private Provider<BlockedUsersFragmentSubcomponent.Builder> blockedUsersFragmentInjectorProvider;
  private Provider<StyleCommentsActivitySubcomponent.Builder> styleCommentsActivityInjectorProvider;
  private Provider<OldDailyLookFeedFragmentSubcomponent.Builder> oldDailyLookFeedFragmentInjectorProvider;
  private Provider<StyleCommentFragmentSubcomponent.Builder> styleCommentFragmentInjectorProvider;
  private Provider<DailyLookFeedFragmentSubcomponent.Builder> dailyLookFeedFragmentInjectorProvider;
  private Provider<CollectionSelectDrawerSubcomponent.Builder> collectionSelectDrawerInjectorProvider;
  private Provider<CollectionCreateDrawerSubcomponent.Builder> collectionCreateDrawerInjectorProvider;
  private Provider<FeaturedUserFragmentSubcomponent.Builder> featuredUserFragmentInjectorProvider;
  /**
   * This field and the other non-builder Provider fields supply dependencies rather than injector
   * builders. Whether each get() returns one shared object or a new one is decided by the Provider
   * assigned, not by the field type.
   */
  private Provider<SharedPrefAdWatchHistoryManager> adWatchHistoryManagerProvider;
  private Provider<ContentResolver> contentResolverProvider;
  private Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider;
  /**
   * Held directly rather than behind a Provider, so every reader of this field gets the same
   * instance. Replacing it changes what all later readers see, while readers that already took it
   * keep the old one.
   */
  private UploadGoodsSearchViewModelFactory uploadGoodsSearchViewModelFactory;
  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentInjectorProvider;
  private Provider<DimensionCache> dimensionCacheProvider;
  private Provider<ShoppableLiveStore> shoppableLiveStoreProvider;
  private Provider<GoodsOverviewGateway> goodsOverviewGatewayProvider;
  private Provider<PartnershipInformationDrawerSubcomponent.Builder> partnershipInformationDrawerInjectorProvider;
  private Provider<ReviewRequestDrawerSubcomponent.Builder> reviewRequestDrawerInjectorProvider;
  private Provider<TorteFenApp> appProvider;
  private Provider<ShoppableLiveViewModel> shoppableLiveViewModelProvider;
  private Provider<VideoBucketLoader> videoBucketLoaderProvider;
  private Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;
  /**
   * Another directly held factory. It is shared by every reader in the same way as the upload
   * goods search factory.
   */
  private UploadViewModelFactory uploadViewModelFactory;
  private Provider<MyPageFragmentSubcomponent.Builder> myPageFragmentInjectorProvider;
  private Provider<PhotoPickerActivitySubcomponent.Builder> photoPickerActivityInjectorProvider;
  private Provider<ChatApi> chatApiProvider;
  /**
   * Directly held, and so shared by every reader of this field.
   */
  private RankingViewModelFactory rankingViewModelFactory;
  private Provider<GoodsCountLoader> goodsCountLoaderProvider;
  private Provider<MyFollowingBrandsActivitySubcomponent.Builder> myFollowingBrandsActivityInjectorProvider;
  private Provider<PhotoPickerFragmentSubcomponent.Builder> photoPickerFragmentInjectorProvider;
  private Provider<FirebaseAuth> firebaseAuthProvider;
  private Provider<MyFollowingBrandsFragmentSubcomponent.Builder> myFollowingBrandsFragmentInjectorProvider;
  private Provider<PhotoPickerDetailViewFragmentSubcomponent.Builder> photoPickerDetailViewFragmentInjectorProvider;
  private Provider<QuestionFeedFragmentSubcomponent.Builder> questionFeedFragmentInjectorProvider;
  private Provider<PhotoPickerCropViewFragmentSubcomponent.Builder> photoPickerCropViewFragmentInjectorProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider;
  private Provider<FollowingFeedFragmentSubcomponent.Builder> followingFeedFragmentInjectorProvider;
  private Provider<ArticleCommentTabsFragmentSubcomponent.Builder> articleCommentTabsFragmentInjectorProvider;
  private Provider<FollowingFeedActivitySubcomponent.Builder> followingFeedActivityInjectorProvider;
  private Provider<ArticleCommentsFragmentSubcomponent.Builder> articleCommentsFragmentInjectorProvider;
  private Provider<ShoppableLiveViewModel2> shoppableLiveViewModel2Provider;
  /**
   * Directly held, and so shared by every reader of this field.
   */
  private DailylookViewModelFactory dailylookViewModelFactory;
  private Provider<MeCompletableUseCase> meCompletableUseCaseProvider;
  private Provider<NewFeedFragmentSubcomponent.Builder> newFeedFragmentInjectorProvider;
  private Provider<ArticleCommentsActivitySubcomponent.Builder> articleCommentsActivityInjectorProvider;
  private Provider<GoodsTypeBrandFilter> goodsTypeBrandFilterProvider;
  /**
   * With a wildcard type, get() is only known to return Object. Any use needs a cast that is
   * checked at runtime, so a wrong target type fails there with ClassCastException rather than
   * when the provider is assigned.
   */
  private Provider<?> wildcardProvider;
  private Provider<NewFeedActivitySubcomponent.Builder> newFeedActivityInjectorProvider;
  private Provider<QnaFeedFragmentSubcomponent.Builder> qnaFeedFragmentInjectorProvider;
  /**
   * Directly held builder instance, shared by every reader of this field.
   */
  private GoodsTypeViewModelBuilder goodsTypeViewModelBuilder;
  private Provider<SecondhandComponentFactory> secondhandComponentFactoryProvider;
  private Provider<SuspendProfileRefreshUseCase> suspendProfileRefreshUseCaseProvider;

  // Each provider hands out a fresh injector builder bound to this component.
  private void initializeProviders(ApiModule apiModuleParam,
      AnalyticsModule analyticsModuleParam, FirebaseModule firebaseModuleParam,
      RecaptchaModule recaptchaModuleParam, ServiceModule serviceModuleParam,
      CoroutineDispatchers coroutineDispatchersParam, TorteFenApp appParam) {
    // Every provider below refers only to self, never to another field or to the method
    // parameters. None depends on another, so the assignments may be reordered freely. Nothing is
    // built here: each builder is constructed inside get(), and again on every later get().
    this.partnershipInformationDrawerInjectorProvider = new Provider<PartnershipInformationDrawerSubcomponent.Builder>() {
      // Inside an anonymous Provider, this refers to the Provider itself, not the enclosing
      // object. That is why each get() passes self instead of this.
      @Override
      public PartnershipInformationDrawerSubcomponent.Builder get() {
        // A new builder on every call. Two injections never share builder state, and nothing here
        // keeps a builder once the caller drops it.
        return new PartnershipInformationDrawerSubcomponentBuilderImpl(self);
      }};

    this.myPageFragmentInjectorProvider = new Provider<MyPageFragmentSubcomponent.Builder>() {
      @Override
      public MyPageFragmentSubcomponent.Builder get() {
        return new MyPageFragmentSubcomponentBuilderImpl(self);
      }};

    // The activity and its fragment below have separate providers and separate builder types.
    // Injecting the activity does not inject the fragment, and each has to be looked up on its
    // own.
    this.myFollowingBrandsActivityInjectorProvider = new Provider<MyFollowingBrandsActivitySubcomponent.Builder>() {
      @Override
      public MyFollowingBrandsActivitySubcomponent.Builder get() {
        return new MyFollowingBrandsActivitySubcomponentBuilderImpl(self);
      }};

    this.myFollowingBrandsFragmentInjectorProvider = new Provider<MyFollowingBrandsFragmentSubcomponent.Builder>() {
      @Override
      public MyFollowingBrandsFragmentSubcomponent.Builder get() {
        return new MyFollowingBrandsFragmentSubcomponentBuilderImpl(self);
      }};

    this.questionFeedFragmentInjectorProvider = new Provider<QuestionFeedFragmentSubcomponent.Builder>() {
      @Override
      public QuestionFeedFragmentSubcomponent.Builder get() {
        return new QuestionFeedFragmentSubcomponentBuilderImpl(self);
      }};

    this.followingFeedFragmentInjectorProvider = new Provider<FollowingFeedFragmentSubcomponent.Builder>() {
      @Override
      public FollowingFeedFragmentSubcomponent.Builder get() {
        return new FollowingFeedFragmentSubcomponentBuilderImpl(self);
      }};

    // The following feed fragment above and this activity each get their own builder. Neither is
    // reached through the other.
    this.followingFeedActivityInjectorProvider = new Provider<FollowingFeedActivitySubcomponent.Builder>() {
      @Override
      public FollowingFeedActivitySubcomponent.Builder get() {
        return new FollowingFeedActivitySubcomponentBuilderImpl(self);
      }};

    this.newFeedFragmentInjectorProvider = new Provider<NewFeedFragmentSubcomponent.Builder>() {
      @Override
      public NewFeedFragmentSubcomponent.Builder get() {
        return new NewFeedFragmentSubcomponentBuilderImpl(self);
      }};

    // As with the following feed, the new feed activity and fragment are injected independently.
    this.newFeedActivityInjectorProvider = new Provider<NewFeedActivitySubcomponent.Builder>() {
      @Override
      public NewFeedActivitySubcomponent.Builder get() {
        return new NewFeedActivitySubcomponentBuilderImpl(self);
      }};

    // The old and the current beauty feed fragments are different builder types with their own
    // providers. Both stay reachable, and removing one leaves the other untouched.
    this.oldBeautyFeedFragmentInjectorProvider = new Provider<OldBeautyFeedFragmentSubcomponent.Builder>() {
      @Override
      public OldBeautyFeedFragmentSubcomponent.Builder get() {
        return new OldBeautyFeedFragmentSubcomponentBuilderImpl(self);
      }};

    this.beautyFeedFragmentInjectorProvider = new Provider<BeautyFeedFragmentSubcomponent.Builder>() {
      @Override
      public BeautyFeedFragmentSubcomponent.Builder get() {
        return new BeautyFeedFragmentSubcomponentBuilderImpl(self);
      }};

    // Like every entry here, this builder is created only when get() is called. Registering it
    // costs nothing until the screen is actually injected.
    this.secondhandContentFragmentInjectorProvider = new Provider<SecondhandContentFragmentSubcomponent.Builder>() {
      @Override
      public SecondhandContentFragmentSubcomponent.Builder get() {
        return new SecondhandContentFragmentSubcomponentBuilderImpl(self);
      }};

    // The direct conversation activity and fragment are injected independently, like the channel
    // list pair that follows.
    this.directConversationActivityInjectorProvider = new Provider<DirectConversationActivitySubcomponent.Builder>() {
      @Override
      public DirectConversationActivitySubcomponent.Builder get() {
        return new DirectConversationActivitySubcomponentBuilderImpl(self);
      }};

    this.directConversationFragmentInjectorProvider = new Provider<DirectConversationFragmentSubcomponent.Builder>() {
      @Override
      public DirectConversationFragmentSubcomponent.Builder get() {
        return new DirectConversationFragmentSubcomponentBuilderImpl(self);
      }};

    this.directChannelListActivityInjectorProvider = new Provider<DirectChannelListActivitySubcomponent.Builder>() {
      @Override
      public DirectChannelListActivitySubcomponent.Builder get() {
        return new DirectChannelListActivitySubcomponentBuilderImpl(self);
      }};

    this.directChannelListFragmentInjectorProvider = new Provider<DirectChannelListFragmentSubcomponent.Builder>() {
      @Override
      public DirectChannelListFragmentSubcomponent.Builder get() {
        return new DirectChannelListFragmentSubcomponentBuilderImpl(self);
      }};

    this.tempLiveCouponDownloadActivityInjectorProvider = new Provider<TempLiveCouponDownloadActivitySubcomponent.Builder>() {
      @Override
      public TempLiveCouponDownloadActivitySubcomponent.Builder get() {
        return new TempLiveCouponDownloadActivitySubcomponentBuilderImpl(self);
      }};

    // The fragment and the drawer below that share the live coupons name have different builder
    // types. One provider cannot stand in for the other.
    this.liveCouponsFragmentInjectorProvider = new Provider<LiveCouponsFragmentSubcomponent.Builder>() {
      @Override
      public LiveCouponsFragmentSubcomponent.Builder get() {
        return new LiveCouponsFragmentSubcomponentBuilderImpl(self);
      }};

    this.liveCouponsDrawerInjectorProvider = new Provider<LiveCouponsDrawerSubcomponent.Builder>() {
      @Override
      public LiveCouponsDrawerSubcomponent.Builder get() {
        return new LiveCouponsDrawerSubcomponentBuilderImpl(self);
      }};

    // The withdrawal fragment's provider is assigned before the withdrawal activity's. Since no
    // provider refers to another, that order has no effect.
    this.withdrawalFragmentInjectorProvider = new Provider<WithdrawalFragmentSubcomponent.Builder>() {
      @Override
      public WithdrawalFragmentSubcomponent.Builder get() {
        return new WithdrawalFragmentSubcomponentBuilderImpl(self);
      }};

    this.myFollowingsFragmentInjectorProvider = new Provider<MyFollowingsFragmentSubcomponent.Builder>() {
      @Override
      public MyFollowingsFragmentSubcomponent.Builder get() {
        return new MyFollowingsFragmentSubcomponentBuilderImpl(self);
      }};

    this.deepLinkActivityInjectorProvider = new Provider<DeepLinkActivitySubcomponent.Builder>() {
      @Override
      public DeepLinkActivitySubcomponent.Builder get() {
        return new DeepLinkActivitySubcomponentBuilderImpl(self);
      }};

    this.withdrawalActivityInjectorProvider = new Provider<WithdrawalActivitySubcomponent.Builder>() {
      @Override
      public WithdrawalActivitySubcomponent.Builder get() {
        return new WithdrawalActivitySubcomponentBuilderImpl(self);
      }};

    this.pointFragmentInjectorProvider = new Provider<PointFragmentSubcomponent.Builder>() {
      @Override
      public PointFragmentSubcomponent.Builder get() {
        return new PointFragmentSubcomponentBuilderImpl(self);
      }};

    // The sub-option selector has its own builder type, separate from the option selector assigned
    // later. Each one must be looked up through its own field.
    this.goodsDetailSubOptionSelectorInjectorProvider = new Provider<GoodsDetailSubOptionSelectorSubcomponent.Builder>() {
      @Override
      public GoodsDetailSubOptionSelectorSubcomponent.Builder get() {
        return new GoodsDetailSubOptionSelectorSubcomponentBuilderImpl(self);
      }};

    this.manageAddressActivityInjectorProvider = new Provider<ManageAddressActivitySubcomponent.Builder>() {
      @Override
      public ManageAddressActivitySubcomponent.Builder get() {
        return new ManageAddressActivitySubcomponentBuilderImpl(self);
      }};

    this.manageAddressFragmentInjectorProvider = new Provider<ManageAddressFragmentSubcomponent.Builder>() {
      @Override
      public ManageAddressFragmentSubcomponent.Builder get() {
        return new ManageAddressFragmentSubcomponentBuilderImpl(self);
      }};

    this.notificationSettingActivityInjectorProvider = new Provider<NotificationSettingActivitySubcomponent.Builder>() {
      @Override
      public NotificationSettingActivitySubcomponent.Builder get() {
        return new NotificationSettingActivitySubcomponentBuilderImpl(self);
      }};

    this.adPushConsentingDrawerInjectorProvider = new Provider<AdPushConsentingDrawerSubcomponent.Builder>() {
      @Override
      public AdPushConsentingDrawerSubcomponent.Builder get() {
        return new AdPushConsentingDrawerSubcomponentBuilderImpl(self);
      }};

    // The dormant account activity and fragment are injected independently.
    this.dormantAccountActivityInjectorProvider = new Provider<DormantAccountActivitySubcomponent.Builder>() {
      @Override
      public DormantAccountActivitySubcomponent.Builder get() {
        return new DormantAccountActivitySubcomponentBuilderImpl(self);
      }};

    this.dormantAccountFragmentInjectorProvider = new Provider<DormantAccountFragmentSubcomponent.Builder>() {
      @Override
      public DormantAccountFragmentSubcomponent.Builder get() {
        return new DormantAccountFragmentSubcomponentBuilderImpl(self);
      }};

    // Each video screen below, edit, pick and cover select, comes as an activity and fragment pair
    // with four separate providers per pair position. Adding a screen to the flow means adding
    // both halves.
    this.videoEditFragmentInjectorProvider = new Provider<VideoEditFragmentSubcomponent.Builder>() {
      @Override
      public VideoEditFragmentSubcomponent.Builder get() {
        return new VideoEditFragmentSubcomponentBuilderImpl(self);
      }};

    this.videoEditActivityInjectorProvider = new Provider<VideoEditActivitySubcomponent.Builder>() {
      @Override
      public VideoEditActivitySubcomponent.Builder get() {
        return new VideoEditActivitySubcomponentBuilderImpl(self);
      }};

    this.videoPickActivityInjectorProvider = new Provider<VideoPickActivitySubcomponent.Builder>() {
      @Override
      public VideoPickActivitySubcomponent.Builder get() {
        return new VideoPickActivitySubcomponentBuilderImpl(self);
      }};

    this.videoPickFragmentInjectorProvider = new Provider<VideoPickFragmentSubcomponent.Builder>() {
      @Override
      public VideoPickFragmentSubcomponent.Builder get() {
        return new VideoPickFragmentSubcomponentBuilderImpl(self);
      }};

    this.videoCoverSelectActivityInjectorProvider = new Provider<VideoCoverSelectActivitySubcomponent.Builder>() {
      @Override
      public VideoCoverSelectActivitySubcomponent.Builder get() {
        return new VideoCoverSelectActivitySubcomponentBuilderImpl(self);
      }};

    this.videoCoverSelectFragmentInjectorProvider = new Provider<VideoCoverSelectFragmentSubcomponent.Builder>() {
      @Override
      public VideoCoverSelectFragmentSubcomponent.Builder get() {
        return new VideoCoverSelectFragmentSubcomponentBuilderImpl(self);
      }};

    // The order sheet activity and fragment each receive their own builder. Injecting one leaves
    // the other uninjected.
    this.orderSheetActivityInjectorProvider = new Provider<OrderSheetActivitySubcomponent.Builder>() {
      @Override
      public OrderSheetActivitySubcomponent.Builder get() {
        return new OrderSheetActivitySubcomponentBuilderImpl(self);
      }};

    this.orderSheetFragmentInjectorProvider = new Provider<OrderSheetFragmentSubcomponent.Builder>() {
      @Override
      public OrderSheetFragmentSubcomponent.Builder get() {
        return new OrderSheetFragmentSubcomponentBuilderImpl(self);
      }};

    // The goods bundle detail activity and fragment are injected independently.
    this.goodsBundleDetailActivityInjectorProvider = new Provider<GoodsBundleDetailActivitySubcomponent.Builder>() {
      @Override
      public GoodsBundleDetailActivitySubcomponent.Builder get() {
        return new GoodsBundleDetailActivitySubcomponentBuilderImpl(self);
      }};

    this.goodsBundleDetailFragmentInjectorProvider = new Provider<GoodsBundleDetailFragmentSubcomponent.Builder>() {
      @Override
      public GoodsBundleDetailFragmentSubcomponent.Builder get() {
        return new GoodsBundleDetailFragmentSubcomponentBuilderImpl(self);
      }};

    // The three filter drawers, price, brand and goods type, each have their own builder. Only the
    // brand filter uses the standalone builder type.
    this.priceFilterDrawerInjectorProvider = new Provider<PriceFilterDrawerSubcomponent.Builder>() {
      @Override
      public PriceFilterDrawerSubcomponent.Builder get() {
        return new PriceFilterDrawerSubcomponentBuilderImpl(self);
      }};

    // The declared type here is the drawer-package builder rather than a nested Builder. It must
    // match the field's type parameter exactly, or the assignment does not compile.
    this.brandFilterDrawerInjectorProvider = new Provider<com.tortefen.android.di.component.drawer.BrandFilterDrawerSubcomponentBuilder>() {
      @Override
      public com.tortefen.android.di.component.drawer.BrandFilterDrawerSubcomponentBuilder get() {
        return new BrandFilterDrawerSubcomponentBuilderImpl(self);
      }};

    this.goodsTypeFilterDrawerInjectorProvider = new Provider<GoodsTypeFilterDrawerSubcomponent.Builder>() {
      @Override
      public GoodsTypeFilterDrawerSubcomponent.Builder get() {
        return new GoodsTypeFilterDrawerSubcomponentBuilderImpl(self);
      }};

    this.writeQnaActivityInjectorProvider = new Provider<WriteQnaActivitySubcomponent.Builder>() {
      @Override
      public WriteQnaActivitySubcomponent.Builder get() {
        return new WriteQnaActivitySubcomponentBuilderImpl(self);
      }};

    this.blockedUsersActivityInjectorProvider = new Provider<BlockedUsersActivitySubcomponent.Builder>() {
      @Override
      public BlockedUsersActivitySubcomponent.Builder get() {
        return new BlockedUsersActivitySubcomponentBuilderImpl(self);
      }};

    this.blockedUsersFragmentInjectorProvider = new Provider<BlockedUsersFragmentSubcomponent.Builder>() {
      @Override
      public BlockedUsersFragmentSubcomponent.Builder get() {
        return new BlockedUsersFragmentSubcomponentBuilderImpl(self);
      }};

    // The old and the current daily look feed fragments are separate builder types with separate
    // providers. Both remain available side by side.
    this.oldDailyLookFeedFragmentInjectorProvider = new Provider<OldDailyLookFeedFragmentSubcomponent.Builder>() {
      @Override
      public OldDailyLookFeedFragmentSubcomponent.Builder get() {
        return new OldDailyLookFeedFragmentSubcomponentBuilderImpl(self);
      }};

    this.dailyLookFeedFragmentInjectorProvider = new Provider<DailyLookFeedFragmentSubcomponent.Builder>() {
      @Override
      public DailyLookFeedFragmentSubcomponent.Builder get() {
        return new DailyLookFeedFragmentSubcomponentBuilderImpl(self);
      }};

    // The collection select and collection create drawers have separate builders. Injecting one
    // does not prepare the other.
    this.collectionSelectDrawerInjectorProvider = new Provider<CollectionSelectDrawerSubcomponent.Builder>() {
      @Override
      public CollectionSelectDrawerSubcomponent.Builder get() {
        return new CollectionSelectDrawerSubcomponentBuilderImpl(self);
      }};

    this.collectionCreateDrawerInjectorProvider = new Provider<CollectionCreateDrawerSubcomponent.Builder>() {
      @Override
      public CollectionCreateDrawerSubcomponent.Builder get() {
        return new CollectionCreateDrawerSubcomponentBuilderImpl(self);
      }};

    this.loginFragmentInjectorProvider = new Provider<LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentBuilderImpl(self);
      }};

    this.reviewRequestDrawerInjectorProvider = new Provider<ReviewRequestDrawerSubcomponent.Builder>() {
      @Override
      public ReviewRequestDrawerSubcomponent.Builder get() {
        return new ReviewRequestDrawerSubcomponentBuilderImpl(self);
      }};

    // The photo picker activity and its three fragments, the picker, detail view and crop view,
    // are each injected through their own provider. None is reached through the activity's
    // builder.
    this.photoPickerActivityInjectorProvider = new Provider<PhotoPickerActivitySubcomponent.Builder>() {
      @Override
      public PhotoPickerActivitySubcomponent.Builder get() {
        return new PhotoPickerActivitySubcomponentBuilderImpl(self);
      }};

    this.photoPickerFragmentInjectorProvider = new Provider<PhotoPickerFragmentSubcomponent.Builder>() {
      @Override
      public PhotoPickerFragmentSubcomponent.Builder get() {
        return new PhotoPickerFragmentSubcomponentBuilderImpl(self);
      }};

    this.photoPickerDetailViewFragmentInjectorProvider = new Provider<PhotoPickerDetailViewFragmentSubcomponent.Builder>() {
      @Override
      public PhotoPickerDetailViewFragmentSubcomponent.Builder get() {
        return new PhotoPickerDetailViewFragmentSubcomponentBuilderImpl(self);
      }};

    this.photoPickerCropViewFragmentInjectorProvider = new Provider<PhotoPickerCropViewFragmentSubcomponent.Builder>() {
      @Override
      public PhotoPickerCropViewFragmentSubcomponent.Builder get() {
        return new PhotoPickerCropViewFragmentSubcomponentBuilderImpl(self);
      }};

    // The comment tabs fragment and the comments fragment use separate builder types. A tab host
    // being injected does not inject the fragments inside it.
    this.articleCommentTabsFragmentInjectorProvider = new Provider<ArticleCommentTabsFragmentSubcomponent.Builder>() {
      @Override
      public ArticleCommentTabsFragmentSubcomponent.Builder get() {
        return new ArticleCommentTabsFragmentSubcomponentBuilderImpl(self);
      }};

    this.articleCommentsFragmentInjectorProvider = new Provider<ArticleCommentsFragmentSubcomponent.Builder>() {
      @Override
      public ArticleCommentsFragmentSubcomponent.Builder get() {
        return new ArticleCommentsFragmentSubcomponentBuilderImpl(self);
      }};

    this.articleCommentsActivityInjectorProvider = new Provider<ArticleCommentsActivitySubcomponent.Builder>() {
      @Override
      public ArticleCommentsActivitySubcomponent.Builder get() {
        return new ArticleCommentsActivitySubcomponentBuilderImpl(self);
      }};

    this.qnaFeedFragmentInjectorProvider = new Provider<QnaFeedFragmentSubcomponent.Builder>() {
      @Override
      public QnaFeedFragmentSubcomponent.Builder get() {
        return new QnaFeedFragmentSubcomponentBuilderImpl(self);
      }};

    // The current and the old hot feed fragments have separate builder types and providers. Both
    // remain reachable.
    this.hotFeedFragmentInjectorProvider = new Provider<HotFeedFragmentSubcomponent.Builder>() {
      @Override
      public HotFeedFragmentSubcomponent.Builder get() {
        return new HotFeedFragmentSubcomponentBuilderImpl(self);
      }};

    this.oldHotFeedFragmentInjectorProvider = new Provider<OldHotFeedFragmentSubcomponent.Builder>() {
      @Override
      public OldHotFeedFragmentSubcomponent.Builder get() {
        return new OldHotFeedFragmentSubcomponentBuilderImpl(self);
      }};

    this.shareDrawerInjectorProvider = new Provider<ShareDrawerSubcomponent.Builder>() {
      @Override
      public ShareDrawerSubcomponent.Builder get() {
        return new ShareDrawerSubcomponentBuilderImpl(self);
      }};

    this.followersFragmentInjectorProvider = new Provider<FollowersFragmentSubcomponent.Builder>() {
      @Override
      public FollowersFragmentSubcomponent.Builder get() {
        return new FollowersFragmentSubcomponentBuilderImpl(self);
      }};

    this.goodsDefaultTwoColumnActivityInjectorProvider = new Provider<GoodsDefaultTwoColumnActivitySubcomponent.Builder>() {
      @Override
      public GoodsDefaultTwoColumnActivitySubcomponent.Builder get() {
        return new GoodsDefaultTwoColumnActivitySubcomponentBuilderImpl(self);
      }};

    this.followingsFragmentInjectorProvider = new Provider<FollowingsFragmentSubcomponent.Builder>() {
      @Override
      public FollowingsFragmentSubcomponent.Builder get() {
        return new FollowingsFragmentSubcomponentBuilderImpl(self);
      }};

    this.resetPasswordActivityInjectorProvider = new Provider<ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ResetPasswordActivitySubcomponent.Builder get() {
        return new ResetPasswordActivitySubcomponentBuilderImpl(self);
      }};

    // This option selector builder is distinct from the sub-option selector's. The two providers
    // cannot be swapped.
    this.goodsDetailOptionSelectorInjectorProvider = new Provider<GoodsDetailOptionSelectorSubcomponent.Builder>() {
      @Override
      public GoodsDetailOptionSelectorSubcomponent.Builder get() {
        return new GoodsDetailOptionSelectorSubcomponentBuilderImpl(self);
      }};

    // The style detail activity and fragment are injected independently.
    this.styleDetailActivityInjectorProvider = new Provider<StyleDetailActivitySubcomponent.Builder>() {
      @Override
      public StyleDetailActivitySubcomponent.Builder get() {
        return new StyleDetailActivitySubcomponentBuilderImpl(self);
      }};

    this.styleDetailFragmentInjectorProvider = new Provider<StyleDetailFragmentSubcomponent.Builder>() {
      @Override
      public StyleDetailFragmentSubcomponent.Builder get() {
        return new StyleDetailFragmentSubcomponentBuilderImpl(self);
      }};

    this.secondhandFeedActivityInjectorProvider = new Provider<SecondhandFeedActivitySubcomponent.Builder>() {
      @Override
      public SecondhandFeedActivitySubcomponent.Builder get() {
        return new SecondhandFeedActivitySubcomponentBuilderImpl(self);
      }};

    this.billsActivityInjectorProvider = new Provider<BillsActivitySubcomponent.Builder>() {
      @Override
      public BillsActivitySubcomponent.Builder get() {
        return new BillsActivitySubcomponentBuilderImpl(self);
      }};

    // The edit profile activity and fragment each get their own builder.
    this.editProfileActivityInjectorProvider = new Provider<EditProfileActivitySubcomponent.Builder>() {
      @Override
      public EditProfileActivitySubcomponent.Builder get() {
        return new EditProfileActivitySubcomponentBuilderImpl(self);
      }};

    this.editProfileFragmentInjectorProvider = new Provider<EditProfileFragmentSubcomponent.Builder>() {
      @Override
      public EditProfileFragmentSubcomponent.Builder get() {
        return new EditProfileFragmentSubcomponentBuilderImpl(self);
      }};

    this.earthDayEventDialogFragmentInjectorProvider = new Provider<EarthDayEventDialogFragmentSubcomponent.Builder>() {
      @Override
      public EarthDayEventDialogFragmentSubcomponent.Builder get() {
        return new EarthDayEventDialogFragmentSubcomponentBuilderImpl(self);
      }};

    this.rankingFragmentInjectorProvider = new Provider<RankingFragmentSubcomponent.Builder>() {
      @Override
      public RankingFragmentSubcomponent.Builder get() {
        return new RankingFragmentSubcomponentBuilderImpl(self);
      }};

    this.itemTagDrawerInjectorProvider = new Provider<ItemTagDrawerSubcomponent.Builder>() {
      @Override
      public ItemTagDrawerSubcomponent.Builder get() {
        return new ItemTagDrawerSubcomponentBuilderImpl(self);
      }};

    this.couponListActivityInjectorProvider = new Provider<CouponListActivitySubcomponent.Builder>() {
      @Override
      public CouponListActivitySubcomponent.Builder get() {
        return new CouponListActivitySubcomponentBuilderImpl(self);
      }};

    // The brand detail activity and fragment are injected independently. Brand followers has a
    // separate provider further down.
    this.brandDetailActivityInjectorProvider = new Provider<BrandDetailActivitySubcomponent.Builder>() {
      @Override
      public BrandDetailActivitySubcomponent.Builder get() {
        return new BrandDetailActivitySubcomponentBuilderImpl(self);
      }};

    this.brandDetailFragmentInjectorProvider = new Provider<BrandDetailFragmentSubcomponent.Builder>() {
      @Override
      public BrandDetailFragmentSubcomponent.Builder get() {
        return new BrandDetailFragmentSubcomponentBuilderImpl(self);
      }};

    // The new goods activity and fragment each receive a fresh builder per get().
    this.newGoodsActivityInjectorProvider = new Provider<NewGoodsActivitySubcomponent.Builder>() {
      @Override
      public NewGoodsActivitySubcomponent.Builder get() {
        return new NewGoodsActivitySubcomponentBuilderImpl(self);
      }};

    this.newGoodsFragmentInjectorProvider = new Provider<NewGoodsFragmentSubcomponent.Builder>() {
      @Override
      public NewGoodsFragmentSubcomponent.Builder get() {
        return new NewGoodsFragmentSubcomponentBuilderImpl(self);
      }};

    // The upload goods search activity and fragment have their own providers. Both are separate
    // from the directly held upload goods search factory field.
    this.uploadGoodsSearchActivityInjectorProvider = new Provider<UploadGoodsSearchActivitySubcomponent.Builder>() {
      @Override
      public UploadGoodsSearchActivitySubcomponent.Builder get() {
        return new UploadGoodsSearchActivitySubcomponentBuilderImpl(self);
      }};

    this.uploadGoodsSearchFragmentInjectorProvider = new Provider<UploadGoodsSearchFragmentSubcomponent.Builder>() {
      @Override
      public UploadGoodsSearchFragmentSubcomponent.Builder get() {
        return new UploadGoodsSearchFragmentSubcomponentBuilderImpl(self);
      }};

    this.brandFollowersFragmentInjectorProvider = new Provider<BrandFollowersFragmentSubcomponent.Builder>() {
      @Override
      public BrandFollowersFragmentSubcomponent.Builder get() {
        return new BrandFollowersFragmentSubcomponentBuilderImpl(self);
      }};

    this.hotFeedPeriodDrawerInjectorProvider = new Provider<HotFeedPeriodDrawerSubcomponent.Builder>() {
      @Override
      public HotFeedPeriodDrawerSubcomponent.Builder get() {
        return new HotFeedPeriodDrawerSubcomponentBuilderImpl(self);
      }};

    this.uploadTypeSelectDrawerInjectorProvider = new Provider<UploadTypeSelectDrawerSubcomponent.Builder>() {
      @Override
      public UploadTypeSelectDrawerSubcomponent.Builder get() {
        return new UploadTypeSelectDrawerSubcomponentBuilderImpl(self);
      }};

    // The style, review and question upload screens each come as a fragment and activity pair.
    // Every half is registered separately, so an injector lookup for one half never yields the
    // other's builder.
    this.styleUploadFragmentInjectorProvider = new Provider<StyleUploadFragmentSubcomponent.Builder>() {
      @Override
      public StyleUploadFragmentSubcomponent.Builder get() {
        return new StyleUploadFragmentSubcomponentBuilderImpl(self);
      }};

    this.styleUploadActivityInjectorProvider = new Provider<StyleUploadActivitySubcomponent.Builder>() {
      @Override
      public StyleUploadActivitySubcomponent.Builder get() {
        return new StyleUploadActivitySubcomponentBuilderImpl(self);
      }};

    this.reviewUploadFragmentInjectorProvider = new Provider<ReviewUploadFragmentSubcomponent.Builder>() {
      @Override
      public ReviewUploadFragmentSubcomponent.Builder get() {
        return new ReviewUploadFragmentSubcomponentBuilderImpl(self);
      }};

    this.reviewUploadActivityInjectorProvider = new Provider<ReviewUploadActivitySubcomponent.Builder>() {
      @Override
      public ReviewUploadActivitySubcomponent.Builder get() {
        return new ReviewUploadActivitySubcomponentBuilderImpl(self);
      }};

    this.questionUploadFragmentInjectorProvider = new Provider<QuestionUploadFragmentSubcomponent.Builder>() {
      @Override
      public QuestionUploadFragmentSubcomponent.Builder get() {
        return new QuestionUploadFragmentSubcomponentBuilderImpl(self);
      }};

    this.questionUploadActivityInjectorProvider = new Provider<QuestionUploadActivitySubcomponent.Builder>() {
      @Override
      public QuestionUploadActivitySubcomponent.Builder get() {
        return new QuestionUploadActivitySubcomponentBuilderImpl(self);
      }};

    this.qnaFullViewActivityInjectorProvider = new Provider<QnaFullViewActivitySubcomponent.Builder>() {
      @Override
      public QnaFullViewActivitySubcomponent.Builder get() {
        return new QnaFullViewActivitySubcomponentBuilderImpl(self);
      }};

    // The like articles activity and fragment are injected independently.
    this.likeArticlesActivityInjectorProvider = new Provider<LikeArticlesActivitySubcomponent.Builder>() {
      @Override
      public LikeArticlesActivitySubcomponent.Builder get() {
        return new LikeArticlesActivitySubcomponentBuilderImpl(self);
      }};

    this.likeArticlesFragmentInjectorProvider = new Provider<LikeArticlesFragmentSubcomponent.Builder>() {
      @Override
      public LikeArticlesFragmentSubcomponent.Builder get() {
        return new LikeArticlesFragmentSubcomponentBuilderImpl(self);
      }};

    // The style comments fragment and activity, and the singular style comment fragment after
    // them, are three distinct builder types. A lookup must use the exact field for the screen
    // being injected.
    this.styleCommentsFragmentInjectorProvider = new Provider<StyleCommentsFragmentSubcomponent.Builder>() {
      @Override
      public StyleCommentsFragmentSubcomponent.Builder get() {
        return new StyleCommentsFragmentSubcomponentBuilderImpl(self);
      }};

    this.styleCommentsActivityInjectorProvider = new Provider<StyleCommentsActivitySubcomponent.Builder>() {
      @Override
      public StyleCommentsActivitySubcomponent.Builder get() {
        return new StyleCommentsActivitySubcomponentBuilderImpl(self);
      }};

    this.styleCommentFragmentInjectorProvider = new Provider<StyleCommentFragmentSubcomponent.Builder>() {
      @Override
      public StyleCommentFragmentSubcomponent.Builder get() {
        return new StyleCommentFragmentSubcomponentBuilderImpl(self);
      }};
  }
}
