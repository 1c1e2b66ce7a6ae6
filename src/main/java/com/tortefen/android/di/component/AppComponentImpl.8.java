package com.tortefen.android.di.component;
import com.tortefen.android.SSFCMListenerService;
import com.tortefen.android.deeplink.DeepLinkActivity;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragment;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragment;
import com.tortefen.android.feature.auth.ResetPasswordActivity;
import com.tortefen.android.feature.browse.BrowseFragment;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity;
import com.tortefen.android.feature.collection.CollectionListActivity;
import com.tortefen.android.feature.collection.CreateCollectionActivity;
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer;
import com.tortefen.android.feature.dm.DirectChannelListActivity;
import com.tortefen.android.feature.dm.DirectChannelListFragment;
import com.tortefen.android.feature.dm.DirectConversationActivity;
import com.tortefen.android.feature.dm.DirectConversationFragment;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.feed.OldFeedsFragment;
import com.tortefen.android.feature.feed.PartnershipInformationDrawer;
import com.tortefen.android.feature.feed.QnaFullViewActivity;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment;
import com.tortefen.android.feature.feed.comment.CommentDetailActivity;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment;
import com.tortefen.android.feature.feed.following.FollowingFeedActivity;
import com.tortefen.android.feature.feed.following.FollowingFeedFragment;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedActivity;
import com.tortefen.android.feature.feed.hashtag.HashtagFeedFragment;
import com.tortefen.android.feature.feed.home.HomeFragment;
import com.tortefen.android.feature.feed.home.OldHomeFragment;
import com.tortefen.android.feature.feed.hot.HotFeedFragment;
import com.tortefen.android.feature.feed.hot.HotFeedPeriodDrawer;
import com.tortefen.android.feature.feed.hot.OldHotFeedFragment;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllActivity;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllFragment;
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragment;
import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment;
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragment;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment;
import com.tortefen.android.feature.filter.brand.BrandFilterDrawer;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer;
import com.tortefen.android.feature.filter.price.PriceFilterDrawer;
import com.tortefen.android.feature.intro.EmailLoginActivity;
import com.tortefen.android.feature.intro.EmailSignUpActivity;
import com.tortefen.android.feature.intro.LoginFragment;
import com.tortefen.android.feature.intro.SnsSignUpActivity;
import com.tortefen.android.feature.intro.SplashActivity;
import com.tortefen.android.feature.intro.StartActivity;
import com.tortefen.android.feature.intro.agreement.AgreementDrawer;
import com.tortefen.android.feature.intro.dormant.DormantAccountActivity;
import com.tortefen.android.feature.intro.dormant.DormantAccountFragment;
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragment;
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity;
import com.tortefen.android.feature.main.AdPushConsentingDrawer;
import com.tortefen.android.feature.main.MainActivity;
import com.tortefen.android.feature.main.ReviewRequestDrawer;
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment;
import com.tortefen.android.feature.membership.MembershipFragment;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragment;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivity;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;
import com.tortefen.android.feature.onboarding.ParticleEffectActivity;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;
import com.tortefen.android.feature.order.history.OrderHistoryFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerActivity;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerFragment;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragment;
import com.tortefen.android.feature.profile.FollowerFollowingActivity;
import com.tortefen.android.feature.profile.FollowersFragment;
import com.tortefen.android.feature.profile.FollowingsFragment;
import com.tortefen.android.feature.profile.ProfileActivity;
import com.tortefen.android.feature.profile.ProfileFragment;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.profile.editprofile.EditProfileActivity;
import com.tortefen.android.feature.profile.editprofile.EditProfileFragment;
import com.tortefen.android.feature.profile.mypage.LikeArticlesActivity;
import com.tortefen.android.feature.profile.mypage.LikeArticlesFragment;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsActivity;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragment;
import com.tortefen.android.feature.profile.mypage.MyFollowingsFragment;
import com.tortefen.android.feature.profile.mypage.MyPageFragment;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity;
import com.tortefen.android.feature.profile.wishlist.WishListActivity;
import com.tortefen.android.feature.profile.wishlist.WishListFragment;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalActivity;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalFragment;
import com.tortefen.android.feature.ranking.RankingFragment;
import com.tortefen.android.feature.search.SearchActivity;
import com.tortefen.android.feature.search.brand.BrandSearchActivity;
import com.tortefen.android.feature.search.searchresult.SearchResultActivity;
import com.tortefen.android.feature.search.searchresult.WebProductFilterActivity;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragment;
import com.tortefen.android.feature.setting.SettingsActivity;
import com.tortefen.android.feature.setting.VersionActivity;
import com.tortefen.android.feature.setting.address.ManageAddressActivity;
import com.tortefen.android.feature.setting.address.ManageAddressFragment;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity;
import com.tortefen.android.feature.setting.blockuser.BlockedUsersFragment;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagActivity;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagFragment;
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity;
import com.tortefen.android.feature.shared.webview.WebViewActivity;
import com.tortefen.android.feature.sharer.ShareDrawer;
import com.tortefen.android.feature.shop.BillsActivity;
import com.tortefen.android.feature.shop.CouponListActivity;
import com.tortefen.android.feature.shop.CouponReceiveActivity;
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity;
import com.tortefen.android.feature.shop.PointFragment;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailFragment;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment;
import com.tortefen.android.feature.shop.cart.CartActivity;
import com.tortefen.android.feature.shop.cart.CartFragment;
import com.tortefen.android.feature.shop.coupon.CouponFragment;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelector;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionSelector;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragment;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment;
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity;
import com.tortefen.android.feature.shop.newgoods.NewGoodsFragment;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersActivity;
import com.tortefen.android.feature.shop.oldbrand.BrandFollowersFragment;
import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import com.tortefen.android.feature.shop.order.OrderSheetFragment;
import com.tortefen.android.feature.shop.shared.ProductsActivity;
import com.tortefen.android.feature.shoppablelive.AdvertisementUiFragment;
import com.tortefen.android.feature.shoppablelive.LiveUiFragment;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableFragment;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragment;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawer;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsDrawer;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsFragment;
import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer;
import com.tortefen.android.feature.style.ItemTagDrawer;
import com.tortefen.android.feature.style.comment.StyleCommentFragment;
import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import com.tortefen.android.feature.style.comment.StyleCommentsFragment;
import com.tortefen.android.feature.style.detail.StyleDetailActivity;
import com.tortefen.android.feature.style.detail.StyleDetailFragment;
import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import com.tortefen.android.feature.styleguide.StyleGuideFragment;
import com.tortefen.android.feature.upload.EditQuestionActivity;
import com.tortefen.android.feature.upload.EditStyleActivity;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawer;
import com.tortefen.android.feature.upload.StyleInfoEditActivity;
import com.tortefen.android.feature.upload.UploadStyleService;
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawer;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragment;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideActivity;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragment;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragment;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchFragment;
import com.tortefen.android.feature.upload.video.VideoCoverSelectActivity;
import com.tortefen.android.feature.upload.video.VideoCoverSelectFragment;
import com.tortefen.android.feature.upload.video.VideoEditActivity;
import com.tortefen.android.feature.upload.video.VideoEditFragment;
import com.tortefen.android.feature.upload.video.VideoPickActivity;
import com.tortefen.android.feature.upload.video.VideoPickFragment;
import com.tortefen.android.goods.WriteQnaActivity;
import dagger.android.AndroidInjector;
import java.util.Map;
import javax.inject.Provider;

/**
 * Component implementation behind AppComponent. It holds one Provider of a subcomponent factory
 * for each Android class that can be injected (activities, fragments, drawers, dialog fragments
 * and services) and exposes them through injectorMap, keyed by class. Making a new class
 * injectable takes two edits: a Provider field and a matching put entry. A class with no entry
 * gets nothing back from the map, so a lookup for it has no factory to use.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each Provider field serves exactly one map key. The field order carries no meaning;
   * injectorMap alone decides the pairing, and it reads these fields when it runs. Because the
   * fields are not final, they must all be assigned before injectorMap is called.
   */
  private Provider<NotificationSettingActivitySubcomponent.Factory> notificationSettingActivityInjector;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivityInjector;

  private Provider<UploadGoodsSearchFragmentSubcomponent.Factory> uploadGoodsSearchFragmentInjector;

  private Provider<GoodsBundleDetailActivitySubcomponent.Factory> goodsBundleDetailActivityInjector;

  private Provider<GoodsBundleDetailFragmentSubcomponent.Factory> goodsBundleDetailFragmentInjector;

  private Provider<LoginFragmentSubcomponent.Factory> loginFragmentInjector;

  private Provider<OldDailyLookFeedFragmentSubcomponent.Factory> oldDailyLookFeedFragmentInjector;

  private Provider<QuestionUploadActivitySubcomponent.Factory> questionUploadActivityInjector;

  private Provider<OrderSheetActivitySubcomponent.Factory> orderSheetActivityInjector;

  private Provider<CollectionCreateDrawerSubcomponent.Factory> collectionCreateDrawerInjector;

  private Provider<OldFeedsFragmentSubcomponent.Factory> oldFeedsFragmentInjector;

  private Provider<QuestionUploadFragmentSubcomponent.Factory> questionUploadFragmentInjector;

  private Provider<ShoppableLiveActivitySubcomponent.Factory> shoppableLiveActivityInjector;

  private Provider<UploadTypeSelectDrawerSubcomponent.Factory> uploadTypeSelectDrawerInjector;

  private Provider<OrderSheetFragmentSubcomponent.Factory> orderSheetFragmentInjector;

  private Provider<FashionFeedFragmentSubcomponent.Factory> fashionFeedFragmentInjector;

  private Provider<LiveUiFragmentSubcomponent.Factory> liveUiFragmentInjector;

  /**
   * The map pairs this field with the key Old_HashtagFeedActivity. The underscore in the class
   * name does not appear in the field name, so search for the class name, not the field name, when
   * tracing this entry.
   */
  private Provider<OldHashtagFeedActivitySubcomponent.Factory> oldHashtagFeedActivityInjector;

  private Provider<RankingFragmentSubcomponent.Factory> rankingFragmentInjector;

  private Provider<ShoppableVideoFragmentSubcomponent.Factory> shoppableVideoFragmentInjector;

  private Provider<ProfileActivitySubcomponent.Factory> profileActivityInjector;

  /**
   * The old and new home fragments are separate classes, each with its own field and key. Map
   * lookup by Class matches only the identical class, so one entry never serves the other.
   * Removing one leaves the other's injection unchanged.
   */
  private Provider<OldHomeFragmentSubcomponent.Factory> oldHomeFragmentInjector;

  private Provider<SearchActivitySubcomponent.Factory> searchActivityInjector;

  private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentInjector;

  private Provider<PriceFilterDrawerSubcomponent.Factory> priceFilterDrawerInjector;

  private Provider<ShoppableFragmentSubcomponent.Factory> shoppableFragmentInjector;

  private Provider<CommentDetailActivitySubcomponent.Factory> commentDetailActivityInjector;

  private Provider<FeatureFlagFragmentSubcomponent.Factory> featureFlagFragmentInjector;

  private Provider<OnboardingMissionActivitySubcomponent.Factory> onboardingMissionActivityInjector;

  private Provider<VideoEditActivitySubcomponent.Factory> videoEditActivityInjector;

  private Provider<FeaturedContentsViewAllActivitySubcomponent.Factory> featuredContentsViewAllActivityInjector;

  private Provider<ManageAddressActivitySubcomponent.Factory> manageAddressActivityInjector;

  private Provider<OrderHistoryDetailActivitySubcomponent.Factory> orderHistoryDetailActivityInjector;

  private Provider<StoreBrandsFragmentSubcomponent.Factory> storeBrandsFragmentInjector;

  private Provider<VideoCoverSelectActivitySubcomponent.Factory> videoCoverSelectActivityInjector;

  private Provider<WriteQnaActivitySubcomponent.Factory> writeQnaActivityInjector;

  private Provider<FeaturedContentsViewAllFragmentSubcomponent.Factory> featuredContentsViewAllFragmentInjector;

  private Provider<ManageAddressFragmentSubcomponent.Factory> manageAddressFragmentInjector;

  private Provider<OrderHistoryFragmentSubcomponent.Factory> orderHistoryFragmentInjector;

  private Provider<StyleCommentFragmentSubcomponent.Factory> styleCommentFragmentInjector;

  private Provider<VideoCoverSelectFragmentSubcomponent.Factory> videoCoverSelectFragmentInjector;

  private Provider<AdPushConsentingDrawerSubcomponent.Factory> adPushConsentingDrawerInjector;

  private Provider<FeaturedUserListActivitySubcomponent.Factory> featuredUserListActivityInjector;

  private Provider<ParticleEffectActivitySubcomponent.Factory> particleEffectActivityInjector;

  private Provider<ReviewEditorDanchuGuideDrawerSubcomponent.Factory> reviewEditorDanchuGuideDrawerInjector;

  private Provider<StyleCommentsActivitySubcomponent.Factory> styleCommentsActivityInjector;

  private Provider<VideoEditFragmentSubcomponent.Factory> videoEditFragmentInjector;

  private Provider<AdvertisementUiFragmentSubcomponent.Factory> advertisementUiFragmentInjector;

  private Provider<CouponListActivitySubcomponent.Factory> couponListActivityInjector;

  /**
   * The same rule applies to the feeds fragment and OldFeedsFragment: two keys and two factories,
   * with no fallback between them.
   */
  private Provider<FeedsFragmentSubcomponent.Factory> feedsFragmentInjector;

  private Provider<MyUnifiedFollowActivitySubcomponent.Factory> myUnifiedFollowActivityInjector;

  private Provider<PartnerBrandPresentDrawerSubcomponent.Factory> partnerBrandPresentDrawerInjector;

  private Provider<StyleCommentsFragmentSubcomponent.Factory> styleCommentsFragmentInjector;

  private Provider<VideoPickActivitySubcomponent.Factory> videoPickActivityInjector;

  private Provider<CouponReceiveActivitySubcomponent.Factory> couponReceiveActivityInjector;

  private Provider<FollowerFollowingActivitySubcomponent.Factory> followerFollowingActivityInjector;

  private Provider<PartnershipInformationDrawerSubcomponent.Factory> partnershipInformationDrawerInjector;

  private Provider<ReviewEditorGuideActivitySubcomponent.Factory> reviewEditorGuideActivityInjector;

  private Provider<VideoPickFragmentSubcomponent.Factory> videoPickFragmentInjector;

  private Provider<ReviewEditorGuideFragmentSubcomponent.Factory> reviewEditorGuideFragmentInjector;

  private Provider<WebNotificationsTabFragmentSubcomponent.Factory> webNotificationsTabFragmentInjector;

  private Provider<DailyLookFeedFragmentSubcomponent.Factory> dailyLookFeedFragmentInjector;

  private Provider<StyleGuideActivitySubcomponent.Factory> styleGuideActivityInjector;

  private Provider<WebProductFilterActivitySubcomponent.Factory> webProductFilterActivityInjector;

  private Provider<MyPageFragmentSubcomponent.Factory> myPageFragmentInjector;

  private Provider<ReviewRequestDrawerSubcomponent.Factory> reviewRequestDrawerInjector;

  private Provider<StyleGuideFragmentSubcomponent.Factory> styleGuideFragmentInjector;

  private Provider<MyReviewListActivitySubcomponent.Factory> myReviewListActivityInjector;

  private Provider<StyleInfoEditActivitySubcomponent.Factory> styleInfoEditActivityInjector;

  private Provider<BlockedUsersActivitySubcomponent.Factory> blockedUsersActivityInjector;

  private Provider<MyReviewListFragmentSubcomponent.Factory> myReviewListFragmentInjector;

  private Provider<StyleList2GridActivitySubcomponent.Factory> styleList2GridActivityInjector;

  private Provider<BlockedUsersFragmentSubcomponent.Factory> blockedUsersFragmentInjector;

  private Provider<GoodsTypeFilterDrawerSubcomponent.Factory> goodsTypeFilterDrawerInjector;

  private Provider<MyReviewPossibleListFragmentSubcomponent.Factory> myReviewPossibleListFragmentInjector;

  private Provider<StyleList2GridFragmentSubcomponent.Factory> styleList2GridFragmentInjector;

  private Provider<BrandDetailActivitySubcomponent.Factory> brandDetailActivityInjector;

  private Provider<HashtagFeedActivitySubcomponent.Factory> hashtagFeedActivityInjector;

  private Provider<MyReviewWrittenListFragmentSubcomponent.Factory> myReviewWrittenListFragmentInjector;

  private Provider<GoodsDetailActivitySubcomponent.Factory> goodsDetailActivityInjector;

  private Provider<StyleListActivitySubcomponent.Factory> styleListActivityInjector;

  private Provider<BrandDetailFragmentSubcomponent.Factory> brandDetailFragmentInjector;

  private Provider<DormantAccountActivitySubcomponent.Factory> dormantAccountActivityInjector;

  private Provider<HashtagFeedFragmentSubcomponent.Factory> hashtagFeedFragmentInjector;

  private Provider<GoodsDetailFragmentSubcomponent.Factory> goodsDetailFragmentInjector;

  private Provider<StyleListFragmentSubcomponent.Factory> styleListFragmentInjector;

  private Provider<BrandFollowersActivitySubcomponent.Factory> brandFollowersActivityInjector;

  private Provider<DormantAccountFragmentSubcomponent.Factory> dormantAccountFragmentInjector;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentInjector;

  private Provider<StyleUploadActivitySubcomponent.Factory> styleUploadActivityInjector;

  /**
   * Final self-reference that always equals this. Field initializers run before the constructor
   * body, so it is already set for any code in the constructor or in methods called from it.
   */
  private final AppComponentImpl appComponentImpl = this;

  private Provider<BrandFollowersFragmentSubcomponent.Factory> brandFollowersFragmentInjector;

  private Provider<StyleUploadFragmentSubcomponent.Factory> styleUploadFragmentInjector;

  private Provider<GoodsDetailSubOptionSelectorSubcomponent.Factory> goodsDetailSubOptionSelectorInjector;

  private Provider<BrandSearchActivitySubcomponent.Factory> brandSearchActivityInjector;

  private Provider<HotFeedPeriodDrawerSubcomponent.Factory> hotFeedPeriodDrawerInjector;

  private Provider<NewGoodsActivitySubcomponent.Factory> newGoodsActivityInjector;

  private Provider<BrowseFragmentSubcomponent.Factory> browseFragmentInjector;

  private Provider<ItemTagDrawerSubcomponent.Factory> itemTagDrawerInjector;

  private Provider<NewGoodsFragmentSubcomponent.Factory> newGoodsFragmentInjector;

  private Provider<QnaFeedsActivitySubcomponent.Factory> qnaFeedsActivityInjector;

  private Provider<EditQuestionActivitySubcomponent.Factory> editQuestionActivityInjector;

  private Provider<NewHashtagFeedFragmentSubcomponent.Factory> newHashtagFeedFragmentInjector;

  private Provider<QnaFeedFragmentSubcomponent.Factory> qnaFeedFragmentInjector;

  /**
   * TrendingHashtagFeedFragment and NewHashtagFeedFragment live in the oldhashtag package.
   * HashtagFeedFragment in the hashtag package is a different key with its own field, so changes
   * to one hashtag screen's bindings do not reach the other.
   */
  private Provider<TrendingHashtagFeedFragmentSubcomponent.Factory> trendingHashtagFeedFragmentInjector;

  private Provider<EditStyleActivitySubcomponent.Factory> editStyleActivityInjector;

  private Provider<LikeArticlesActivitySubcomponent.Factory> likeArticlesActivityInjector;

  private Provider<BrandFilterDrawerSubcomponent.Factory> brandFilterDrawerInjector;

  private Provider<QnaFullViewActivitySubcomponent.Factory> qnaFullViewActivityInjector;

  private Provider<SplashActivitySubcomponent.Factory> splashActivityInjector;

  private Provider<UploadGoodsSearchActivitySubcomponent.Factory> uploadGoodsSearchActivityInjector;

  private Provider<LikeArticlesFragmentSubcomponent.Factory> likeArticlesFragmentInjector;

  private Provider<UserProfileActivitySubcomponent.Factory> userProfileActivityInjector;

  private Provider<FeatureFlagActivitySubcomponent.Factory> featureFlagActivityInjector;

  private Provider<ReviewUploadFragmentSubcomponent.Factory> reviewUploadFragmentInjector;

  private Provider<ReviewUploadActivitySubcomponent.Factory> reviewUploadActivityInjector;

  /**
   * The last field declared is not the last entry in the map. Insertion order in injectorMap comes
   * from the put chain, not from the order of these declarations.
   */
  private Provider<CollectionSelectDrawerSubcomponent.Factory> collectionSelectDrawerInjector;

  // Maps each injectable Android class to the provider of its injector factory.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    return (Map) com.google.common.collect.ImmutableMap.builderWithExpectedSize(203)
        .put(UploadStyleService.class, uploadStyleServiceInjector)
        .put(SSFCMListenerService.class, ssfcmListenerServiceInjector)
        .put(StartActivity.class, startActivityInjector)
        .put(WebViewActivity.class, webViewActivityInjector)
        .put(EmailSignUpActivity.class, emailSignUpActivityInjector)
        .put(EmailLoginActivity.class, emailLoginActivityInjector)
        .put(SnsSignUpActivity.class, snsSignUpActivityInjector)
        .put(KakaoSignUpActivity.class, kakaoSignUpActivityInjector)
        .put(LoginHistoryActivity.class, loginHistoryActivityInjector)
        .put(LoginHistoryFragment.class, loginHistoryFragmentInjector)
        .put(MainActivity.class, mainActivityInjector)
        .put(VersionActivity.class, versionActivityInjector)
        .put(WishListActivity.class, wishListActivityInjector)
        .put(WishListFragment.class, wishListFragmentInjector)
        .put(ReviewEditorActivity.class, reviewEditorActivityInjector)
        .put(ReviewEditorFragment.class, reviewEditorFragmentInjector)
        .put(ReviewStylingListActivity.class, reviewStylingListActivityInjector)
        .put(ReviewStylingListFragment.class, reviewStylingListFragmentInjector)
        .put(ReviewListFragment.class, reviewListFragmentInjector)
        .put(StylingListFragment.class, stylingListFragmentInjector)
        .put(MyReviewListActivity.class, myReviewListActivityInjector)
        .put(MyReviewListFragment.class, myReviewListFragmentInjector)
        .put(MyReviewWrittenListFragment.class, myReviewWrittenListFragmentInjector)
        .put(MyReviewPossibleListFragment.class, myReviewPossibleListFragmentInjector)
        .put(ReviewEditorGuideActivity.class, reviewEditorGuideActivityInjector)
        .put(ReviewEditorGuideFragment.class, reviewEditorGuideFragmentInjector)
        .put(ReviewEditorDanchuGuideDrawer.class, reviewEditorDanchuGuideDrawerInjector)
        .put(FashionFeedFragment.class, fashionFeedFragmentInjector)
        .put(HashtagFeedFragment.class, hashtagFeedFragmentInjector)
        .put(HashtagFeedActivity.class, hashtagFeedActivityInjector)
        .put(SearchActivity.class, searchActivityInjector)
        .put(CommentDetailActivity.class, commentDetailActivityInjector)
        .put(FollowerFollowingActivity.class, followerFollowingActivityInjector)
        .put(MyUnifiedFollowActivity.class, myUnifiedFollowActivityInjector)
        .put(UserProfileActivity.class, userProfileActivityInjector)
        .put(ProfileActivity.class, profileActivityInjector)
        .put(ProfileFragment.class, profileFragmentInjector)
        .put(QnaFeedsActivity.class, qnaFeedsActivityInjector)
        .put(ParticleEffectActivity.class, particleEffectActivityInjector)
        .put(OnboardingMissionActivity.class, onboardingMissionActivityInjector)
        .put(FeaturedUserListActivity.class, featuredUserListActivityInjector)
        .put(StyleListActivity.class, styleListActivityInjector)
        .put(StyleListFragment.class, styleListFragmentInjector)
        .put(StyleList2GridActivity.class, styleList2GridActivityInjector)
        .put(StyleList2GridFragment.class, styleList2GridFragmentInjector)
        .put(ShoppableLiveActivity.class, shoppableLiveActivityInjector)
        .put(ShoppableFragment.class, shoppableFragmentInjector)
        .put(ShoppableVideoFragment.class, shoppableVideoFragmentInjector)
        .put(LiveUiFragment.class, liveUiFragmentInjector)
        .put(BrowseFragment.class, browseFragmentInjector)
        .put(BrowseGoodsFragment.class, browseGoodsFragmentInjector)
        .put(ReplayUiFragment.class, replayUiFragmentInjector)
        .put(RelatedGoodsDrawer.class, relatedGoodsDrawerInjector)
        .put(CartActivity.class, cartActivityInjector)
        .put(CartFragment.class, cartFragmentInjector)
        .put(CartDrawer.class, cartDrawerInjector)
        .put(AgreementDrawer.class, agreementDrawerInjector)
        .put(ProductsActivity.class, productsActivityInjector)
        .put(CommentDrawer.class, commentDrawerInjector)
        .put(CreateCollectionActivity.class, createCollectionActivityInjector)
        .put(CommentOverflowDialogFragment.class, commentOverflowDialogFragmentInjector)
        .put(MyShoppingStatusDetailActivity.class, myShoppingStatusDetailActivityInjector)
        .put(MembershipFragment.class, membershipFragmentInjector)
        .put(CouponFragment.class, couponFragmentInjector)
        .put(CollectionListActivity.class, collectionListActivityInjector)
        .put(CollectionDetailViewActivity.class, collectionDetailViewActivityInjector)
        .put(SearchResultActivity.class, searchResultActivityInjector)
        .put(SearchResultStyleFragment.class, searchResultStyleFragmentInjector)
        .put(WebSearchResultAllFragment.class, webSearchResultAllFragmentInjector)
        .put(SearchResultGoodsFragment.class, searchResultGoodsFragmentInjector)
        .put(SearchResultHashtagFragment.class, searchResultHashtagFragmentInjector)
        .put(SearchResultUserFragment.class, searchResultUserFragmentInjector)
        .put(WebProductFilterActivity.class, webProductFilterActivityInjector)
        .put(GoodsDetailActivity.class, goodsDetailActivityInjector)
        .put(GoodsDetailFragment.class, goodsDetailFragmentInjector)
        .put(Old_HashtagFeedActivity.class, oldHashtagFeedActivityInjector)
        .put(TrendingHashtagFeedFragment.class, trendingHashtagFeedFragmentInjector)
        .put(SettingsActivity.class, settingsActivityInjector)
        .put(FeatureFlagActivity.class, featureFlagActivityInjector)
        .put(FeatureFlagFragment.class, featureFlagFragmentInjector)
        .put(SplashActivity.class, splashActivityInjector)
        .put(OldFeedsFragment.class, oldFeedsFragmentInjector)
        .put(FeedsFragment.class, feedsFragmentInjector)
        .put(AdvertisementUiFragment.class, advertisementUiFragmentInjector)
        .put(NewHashtagFeedFragment.class, newHashtagFeedFragmentInjector)
        .put(FeaturedContentsViewAllActivity.class, featuredContentsViewAllActivityInjector)
        .put(FeaturedContentsViewAllFragment.class, featuredContentsViewAllFragmentInjector)
        .put(CouponReceiveActivity.class, couponReceiveActivityInjector)
        .put(BrandFollowersActivity.class, brandFollowersActivityInjector)
        .put(WebNotificationsTabFragment.class, webNotificationsTabFragmentInjector)
        .put(OrderHistoryFragment.class, orderHistoryFragmentInjector)
        .put(OrderHistoryDetailActivity.class, orderHistoryDetailActivityInjector)
        .put(StyleInfoEditActivity.class, styleInfoEditActivityInjector)
        .put(BrandSearchActivity.class, brandSearchActivityInjector)
        .put(StoreBrandsFragment.class, storeBrandsFragmentInjector)
        .put(OldHomeFragment.class, oldHomeFragmentInjector)
        .put(HomeFragment.class, homeFragmentInjector)
        .put(EditStyleActivity.class, editStyleActivityInjector)
        .put(EditQuestionActivity.class, editQuestionActivityInjector)
        .put(PartnerBrandPresentDrawer.class, partnerBrandPresentDrawerInjector)
        .put(PartnershipInformationDrawer.class, partnershipInformationDrawerInjector)
        .put(MyPageFragment.class, myPageFragmentInjector)
        .put(MyFollowingBrandsActivity.class, myFollowingBrandsActivityInjector)
        .put(MyFollowingBrandsFragment.class, myFollowingBrandsFragmentInjector)
        .put(QuestionFeedFragment.class, questionFeedFragmentInjector)
        .put(FollowingFeedFragment.class, followingFeedFragmentInjector)
        .put(FollowingFeedActivity.class, followingFeedActivityInjector)
        .put(NewFeedFragment.class, newFeedFragmentInjector)
        .put(NewFeedActivity.class, newFeedActivityInjector)
        .put(OldBeautyFeedFragment.class, oldBeautyFeedFragmentInjector)
        .put(BeautyFeedFragment.class, beautyFeedFragmentInjector)
        .put(SecondhandContentFragment.class, secondhandContentFragmentInjector)
        .put(SecondhandFeedActivity.class, secondhandFeedActivityInjector)
        .put(BillsActivity.class, billsActivityInjector)
        .put(MyFollowingsFragment.class, myFollowingsFragmentInjector)
        .put(DeepLinkActivity.class, deepLinkActivityInjector)
        .put(WithdrawalActivity.class, withdrawalActivityInjector)
        .put(WithdrawalFragment.class, withdrawalFragmentInjector)
        .put(HotFeedFragment.class, hotFeedFragmentInjector)
        .put(OldHotFeedFragment.class, oldHotFeedFragmentInjector)
        .put(ShareDrawer.class, shareDrawerInjector)
        .put(GoodsDefaultTwoColumnActivity.class, goodsDefaultTwoColumnActivityInjector)
        .put(ResetPasswordActivity.class, resetPasswordActivityInjector)
        .put(GoodsDetailOptionSelector.class, goodsDetailOptionSelectorInjector)
        .put(GoodsDetailSubOptionSelector.class, goodsDetailSubOptionSelectorInjector)
        .put(ManageAddressActivity.class, manageAddressActivityInjector)
        .put(ManageAddressFragment.class, manageAddressFragmentInjector)
        .put(NotificationSettingActivity.class, notificationSettingActivityInjector)
        .put(AdPushConsentingDrawer.class, adPushConsentingDrawerInjector)
        .put(DormantAccountActivity.class, dormantAccountActivityInjector)
        .put(DormantAccountFragment.class, dormantAccountFragmentInjector)
        .put(VideoEditFragment.class, videoEditFragmentInjector)
        .put(VideoEditActivity.class, videoEditActivityInjector)
        .put(VideoPickActivity.class, videoPickActivityInjector)
        .put(VideoPickFragment.class, videoPickFragmentInjector)
        .put(VideoCoverSelectActivity.class, videoCoverSelectActivityInjector)
        .put(VideoCoverSelectFragment.class, videoCoverSelectFragmentInjector)
        .put(OrderSheetActivity.class, orderSheetActivityInjector)
        .put(OrderSheetFragment.class, orderSheetFragmentInjector)
        .put(GoodsBundleDetailActivity.class, goodsBundleDetailActivityInjector)
        .put(GoodsBundleDetailFragment.class, goodsBundleDetailFragmentInjector)
        .put(PriceFilterDrawer.class, priceFilterDrawerInjector)
        .put(BrandFilterDrawer.class, brandFilterDrawerInjector)
        .put(GoodsTypeFilterDrawer.class, goodsTypeFilterDrawerInjector)
        .put(WriteQnaActivity.class, writeQnaActivityInjector)
        .put(BlockedUsersActivity.class, blockedUsersActivityInjector)
        .put(BlockedUsersFragment.class, blockedUsersFragmentInjector)
        .put(OldDailyLookFeedFragment.class, oldDailyLookFeedFragmentInjector)
        .put(DailyLookFeedFragment.class, dailyLookFeedFragmentInjector)
        .put(CollectionSelectDrawer.class, collectionSelectDrawerInjector)
        .put(CollectionCreateDrawer.class, collectionCreateDrawerInjector)
        .put(LoginFragment.class, loginFragmentInjector)
        .put(ReviewRequestDrawer.class, reviewRequestDrawerInjector)
        .put(PhotoPickerActivity.class, photoPickerActivityInjector)
        .put(PhotoPickerFragment.class, photoPickerFragmentInjector)
        .put(PhotoPickerDetailViewFragment.class, photoPickerDetailViewFragmentInjector)
        .put(PhotoPickerCropViewFragment.class, photoPickerCropViewFragmentInjector)
        .put(PhotoPickerStickerViewFragment.class, photoPickerStickerViewFragmentInjector)
        .put(ArticleCommentsActivity.class, articleCommentsActivityInjector)
        .put(ArticleCommentTabsFragment.class, articleCommentTabsFragmentInjector)
        .put(ArticleCommentsFragment.class, articleCommentsFragmentInjector)
        .put(DirectConversationActivity.class, directConversationActivityInjector)
        .put(DirectConversationFragment.class, directConversationFragmentInjector)
        .put(DirectChannelListActivity.class, directChannelListActivityInjector)
        .put(DirectChannelListFragment.class, directChannelListFragmentInjector)
        .put(TempLiveCouponDownloadActivity.class, tempLiveCouponDownloadActivityInjector)
        .put(LiveCouponsFragment.class, liveCouponsFragmentInjector)
        .put(LiveCouponsDrawer.class, liveCouponsDrawerInjector)
        .put(EditProfileActivity.class, editProfileActivityInjector)
        .put(EditProfileFragment.class, editProfileFragmentInjector)
        .put(EarthDayEventDialogFragment.class, earthDayEventDialogFragmentInjector)
        .put(PointFragment.class, pointFragmentInjector)
        .put(FollowersFragment.class, followersFragmentInjector)
        .put(FollowingsFragment.class, followingsFragmentInjector)
        .put(StyleDetailActivity.class, styleDetailActivityInjector)
        .put(StyleDetailFragment.class, styleDetailFragmentInjector)
        .put(RankingFragment.class, rankingFragmentInjector)
        .put(ItemTagDrawer.class, itemTagDrawerInjector)
        .put(CouponListActivity.class, couponListActivityInjector)
        .put(BrandDetailActivity.class, brandDetailActivityInjector)
        .put(BrandDetailFragment.class, brandDetailFragmentInjector)
        .put(NewGoodsActivity.class, newGoodsActivityInjector)
        .put(NewGoodsFragment.class, newGoodsFragmentInjector)
        .put(UploadGoodsSearchActivity.class, uploadGoodsSearchActivityInjector)
        .put(UploadGoodsSearchFragment.class, uploadGoodsSearchFragmentInjector)
        .put(BrandFollowersFragment.class, brandFollowersFragmentInjector)
        .put(HotFeedPeriodDrawer.class, hotFeedPeriodDrawerInjector)
        .put(UploadTypeSelectDrawer.class, uploadTypeSelectDrawerInjector)
        .put(StyleUploadFragment.class, styleUploadFragmentInjector)
        .put(StyleUploadActivity.class, styleUploadActivityInjector)
        .put(ReviewUploadFragment.class, reviewUploadFragmentInjector)
        .put(ReviewUploadActivity.class, reviewUploadActivityInjector)
        .put(QuestionUploadFragment.class, questionUploadFragmentInjector)
        .put(QuestionUploadActivity.class, questionUploadActivityInjector)
        .put(QnaFullViewActivity.class, qnaFullViewActivityInjector)
        .put(LikeArticlesActivity.class, likeArticlesActivityInjector)
        .put(LikeArticlesFragment.class, likeArticlesFragmentInjector)
        .put(StyleCommentsFragment.class, styleCommentsFragmentInjector)
        .put(StyleCommentsActivity.class, styleCommentsActivityInjector)
        .put(StyleCommentFragment.class, styleCommentFragmentInjector)
        .put(StyleGuideActivity.class, styleGuideActivityInjector)
        .put(StyleGuideFragment.class, styleGuideFragmentInjector)
        .put(QnaFeedFragment.class, qnaFeedFragmentInjector)
        .build();
  }
}
