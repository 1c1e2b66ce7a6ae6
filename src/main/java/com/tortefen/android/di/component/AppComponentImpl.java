package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragmentInjector;
import com.tortefen.android.feature.auth.ResetPasswordActivityMembersInjector;
import com.tortefen.android.feature.feed.hot.HotFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.hot.HotFeedFragment_MembersInjector;
import com.tortefen.android.feature.intro.dormant.DormantAccountFragmentMembersInjector;
import com.tortefen.android.feature.main.AdPushConsentingDrawerMembersInjector;
import com.tortefen.android.feature.profile.FollowersFragmentMembersInjector;
import com.tortefen.android.feature.profile.FollowingsFragmentMembersInjector;
import com.tortefen.android.feature.profile.withdrawal.WithdrawalFragment_MembersInjector;
import com.tortefen.android.feature.ranking.RankingFragment_MembersInjector;
import com.tortefen.android.feature.setting.address.ManageAddressFragmentInjector;
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity_MembersInjector;
import com.tortefen.android.feature.sharer.ShareDrawerInjector;
import com.tortefen.android.feature.shop.CouponListActivityInjector;
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivityInjector;
import com.tortefen.android.feature.shop.PointFragmentInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelector_MembersInjector;
import com.tortefen.android.feature.style.detail.StyleDetailFragment_MembersInjector;
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawerInjector;
import com.tortefen.android.SSFCMListenerServiceMembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.NewHashtagFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.OldHashtagFeedActivityMembersInjector;
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagFeedFragmentMembersInjector;
import com.tortefen.android.feature.intro.EmailLoginActivityMembersInjector;
import com.tortefen.android.feature.intro.EmailSignUpActivityMembersInjector;
import com.tortefen.android.feature.intro.SnsSignUpActivityMembersInjector;
import com.tortefen.android.feature.intro.SplashActivityMembersInjector;
import com.tortefen.android.feature.intro.StartActivityMembersInjector;
import com.tortefen.android.feature.intro.signin.LoginHistoryFragmentMembersInjector;
import com.tortefen.android.feature.intro.signup.KakaoSignUpMembersInjector;
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragmentMembersInjector;
import com.tortefen.android.feature.setting.SettingsActivityInjector;
import com.tortefen.android.feature.shared.SnsSettingsInjector;
import android.app.Application;
import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.firebase.auth.FirebaseAuth;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.di.ActivityMembersInjector;
import com.tortefen.android.di.BaseDi2FragmentMembersInjector;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragment;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadFragmentInjector;
import com.tortefen.android.mavericks.MavericksFragmentMembersInjector;
import com.tortefen.android.mavericks.ViewModelFactoryProvider;
import com.tortefen.chat.dm.model.DirectChannel;
import com.tortefen.chat.dm.model.DirectChannel_Factory;
import java.io.File;
import java.net.CookieManager;
import java.util.Map;
import javax.inject.Provider;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.feed.FeedsFragment;
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment;
import dagger.android.DispatchingAndroidInjector;
import android.content.ContentResolver;
import app.livechat.api.ChatApi;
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
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.profile.ProfileViewModel;
import com.tortefen.android.feature.search.brand.BrandSearchViewModel;
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel;
import com.tortefen.android.feature.style.factory.UpdateStyleUseCase;
import com.tortefen.android.feature.upload.UploadViewModel;
import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.HashtagRepository;
import com.tortefen.android.repository.NotificationRepository;
import com.tortefen.android.repository.SearchRepository;
import com.tortefen.android.repository.UploadRepository;
import com.tortefen.common.preference.PreferenceStore;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import app.api.SearchApi;
import app.event.EventTracker;
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl;
import com.tortefen.android.app.TorteFenAppMembersInjector;
import com.tortefen.android.cart.AppResources;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.di.interactor.InteractorFactory;
import com.tortefen.android.di.interactor.LatestVersionViewModel;
import com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase;
import com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase;
import com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase;
import com.tortefen.android.feature.usecase.brand.BrandStylesUseCase;
import com.tortefen.android.feature.usecase.catalog.CatalogUseCase;
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase;
import com.tortefen.android.di.repository.BestReviewsGateway;
import com.tortefen.android.di.repository.RepositoryFactory;
import com.tortefen.android.user.UserViewModel;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentViewModel;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModel;
import com.tortefen.android.feature.browse.BrowseViewModel;
import com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel;
import com.tortefen.android.feature.collection.create.CreateCollectionViewModel;
import com.tortefen.android.feature.collection.select.CollectionSelectViewModel;
import com.tortefen.android.feature.dm.DirectChannelListViewModel;
import com.tortefen.android.feature.dm.DirectMessageViewModel;
import com.tortefen.android.feature.feed.PartnershipInformationViewModel;
import com.tortefen.android.feature.feed.UserFollowLoader;
import com.tortefen.android.feature.feed.beauty.BeautyFeedViewModel;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedViewModel;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModel;
import com.tortefen.android.feature.feed.following.FollowingFeedViewModel;
import com.tortefen.android.feature.feed.hashtag.HashtagViewModel;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeBannerViewModel;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelFactory;
import com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelModule;
import com.tortefen.android.feature.feed.hot.HotFeedViewModel;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllViewModel;
import com.tortefen.android.feature.feed.newfeed.NewFeedViewModel;
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_AssistedFactory;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_Factory;
import com.tortefen.android.feature.feed.qna.viewmodel.QnaViewModel;
import com.tortefen.android.feature.feed.goodstags.FeedViewModelDelegate;
import com.tortefen.android.feature.feed.goodstags.FeedViewModelFactory;
import com.tortefen.android.feature.feed.goodstags.GoodsTagsViewModel;
import com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelDelegate;
import com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelFactory;
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel;
import com.tortefen.android.feature.feed.secondhand.SecondhandFeedViewModel;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandLoadingModelFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListMavericksFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModel;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModelFactory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridPresenter_Factory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModel;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModelFactory;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModel_Factory;
import com.tortefen.android.feature.filter.brand.BrandFilterViewModel;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterViewModel;
import com.tortefen.android.feature.filter.price.PriceFilterViewModel;
import com.tortefen.android.feature.follows.BrandFollowersViewModel;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;
import com.tortefen.android.feature.intro.dormant.DormantAccountMavericksFactory;
import com.tortefen.android.feature.intro.dormant.DormantAccountViewModel;
import com.tortefen.android.feature.intro.dormant.DormantAccountViewModelFactory;
import com.tortefen.android.feature.intro.signin.LoginHistoryViewModel;
import com.tortefen.android.feature.photopicker.PhotoPickerCropPresenterFactory;
import com.tortefen.android.feature.photopicker.PhotoPickerPresenterFactory;
import com.tortefen.android.feature.photopicker.PhotoPickerRepository;
import com.tortefen.android.feature.photopicker.PhotoPickerViewModel;
import com.tortefen.android.feature.profile.ProfileMavericksViewModelFactory;
import com.tortefen.android.feature.profile.ProfileScreenFactory;
import com.tortefen.android.feature.profile.editprofile.EditProfileViewModel;
import com.tortefen.android.feature.profile.factory.ProfileCouponPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileFollowPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileHeaderPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileLikeStylesPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileMenuPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileOrderPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileStatsPresenterFactory;
import com.tortefen.android.feature.profile.factory.ProfileTabPresenterFactory;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesMavericksFactory;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModel;
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModelFactory;
import com.tortefen.android.feature.ranking.RankingViewModel;
import com.tortefen.android.feature.setting.blockuser.BlockUserPresenterFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserRepositoryFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserStoreFactory;
import com.tortefen.android.feature.setting.blockuser.BlockUserViewModel;
import com.tortefen.android.feature.setting.blockuser.BlockUserViewModelFactory;
import com.tortefen.android.feature.setting.blockuser.GetBlockedUsersUseCase;
import com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase;
import com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel;
import com.tortefen.android.feature.sharer.ShareViewModel;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailMavericksFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailStateFactory;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailViewModel;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModel;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModelFactory;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModel_Factory;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionSelectorViewModel;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModel;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel;
import com.tortefen.android.feature.shop.newgoods.NewGoodsMavericksViewModelFactory;
import com.tortefen.android.feature.shop.newgoods.NewGoodsViewModel;
import com.tortefen.android.feature.shop.newgoods.NewGoodsViewModelFactory;
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker;
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel;
import com.tortefen.android.feature.shop.shared.reactions.ShopViewModelCreator;
import com.tortefen.android.feature.shop.shared.reactions.ShopViewModelFactory;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsViewModel;
import com.tortefen.android.feature.style.ItemTagViewModel;
import com.tortefen.android.feature.style.StyleViewModelFactory;
import com.tortefen.android.feature.style.StyleViewModelMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentRepositoryViewModel;
import com.tortefen.android.feature.style.comment.StyleCommentsComponentFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsComponentMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsMavericksFactory;
import com.tortefen.android.feature.style.comment.StyleCommentsViewModel;
import com.tortefen.android.feature.style.detail.StyleDetailMavericksFactory;
import com.tortefen.android.feature.style.detail.StyleDetailViewModel;
import com.tortefen.android.feature.style.detail.StyleDetailViewModelFactory;
import com.tortefen.android.feature.style.factory.CommentsUseCase;
import com.tortefen.android.feature.style.factory.ReactionsUseCase;
import com.tortefen.android.feature.style.factory.StyleCardFactory;
import com.tortefen.android.feature.style.factory.StyleDetailFactory;
import com.tortefen.android.feature.style.factory.StyleGuideItemFactory;
import com.tortefen.android.feature.style.factory.StyleHeaderFactory;
import com.tortefen.android.feature.style.factory.StyleListFactory;
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.feature.style.factory.StyleTagFactory;
import com.tortefen.android.feature.style.factory.StyleUseCase;
import com.tortefen.android.feature.styleguide.StyleGuideViewModel;
import com.tortefen.android.feature.styleguide.StyleGuideViewModelFactory;
import com.tortefen.android.feature.styleguide.StyleGuideViewModelProvider;
import com.tortefen.android.feature.upload.goods.CategoryUploadFactory;
import com.tortefen.android.feature.upload.goods.RecommendGoodsListUseCase;
import com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase;
import com.tortefen.android.feature.upload.goods.ReviewUploadDepsFactory;
import com.tortefen.android.feature.upload.goods.UploadDepsFactory;
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectViewModel;
import com.tortefen.android.feature.upload.mvrx.UploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadStateFactory;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactory;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactoryImpl;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideViewModel;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModel;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListViewModel;
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsViewModel;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModel;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelAssistedFactory;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelFactory;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModel;
import com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelAssistedFactory;
import com.tortefen.android.feature.upload.video.ThumbnailFileCreator;
import com.tortefen.android.feature.upload.video.TrimControllerFactory;
import com.tortefen.android.feature.upload.video.TrimControllerViewModelFactory;
import com.tortefen.android.feature.upload.video.TrimPresenterFactory;
import com.tortefen.android.feature.upload.video.TrimViewModelFactory;
import com.tortefen.android.feature.upload.video.VideoCoverSelectViewModel;
import com.tortefen.android.feature.upload.video.VideoEditViewModel;
import com.tortefen.android.feature.upload.video.VideoFrameLoaderFactory;
import com.tortefen.android.feature.upload.video.VideoInfoFactory;
import com.tortefen.android.feature.upload.video.VideoMetadataLoader;
import com.tortefen.android.feature.upload.video.VideoMetadataLoaderFactory;
import com.tortefen.android.feature.upload.video.VideoPickViewModel;
import com.tortefen.android.feature.upload.video.VideoSourceFactory;
import com.tortefen.android.feature.upload.video.VideoThumbnailExtractor;
import com.tortefen.android.mavericks.MavericksViewModelFactory;
import com.tortefen.android.repository.FeedsRepository;
import com.tortefen.android.repository.MessageFactory;
import com.tortefen.android.repository.OnboardingRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.StickersRepository;
import com.tortefen.android.repository.StyleRepository;
import com.tortefen.android.repository.SyncFactory;
import com.tortefen.android.repository.ThemeFactory;
import com.tortefen.android.shared.utils.CompositeUtilsFactory;
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase;
import com.tortefen.common.BitmapSaver;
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
import com.tortefen.android.feature.shop.newgoods.NewGoodsFragmentMembersInjector;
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
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFragmentMembersInjector;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFragmentMembersInjector;
import com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory;
import com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader;
import com.tortefen.android.feature.intro.LoginFragmentMembersInjector;
import com.tortefen.android.feature.main.ReviewRequestDrawerMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerActivityMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerCropViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerDetailViewFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerFragmentMembersInjector;
import com.tortefen.android.feature.photopicker.PhotoPickerStickerViewFragmentMembersInjector;
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase;
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase;
import com.tortefen.android.mavericks.MvRxBottomSheetMembersInjector;
import com.tortefen.android.repository.GoodsRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.state.SelectedMediaStore;
import app.api.UploadService;
import app.config.FeatureChecker;
import app.user.store.UserStore;
import dagger.internal.Preconditions;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer_MembersInjector;
import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;
import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber;
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment_MembersInjector;
import com.tortefen.android.goods.WriteQnaActivity_MembersInjector;
import com.tortefen.android.mavericks.MvRxDrawerMembersInjector;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.deeplink.DeepLinkActivityMembersInjector;
import com.tortefen.android.feature.collection.CollectionViewModel;
import com.tortefen.android.feature.feed.FeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.following.FollowingFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase;
import com.tortefen.android.feature.feed.newfeed.NewFeedFragmentMembersInjector;
import com.tortefen.android.feature.feed.qna.QuestionFeedFragment_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment_MembersInjector;
import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragmentInjector;
import com.tortefen.android.feature.shop.BillsActivityInjector;
import com.tortefen.android.shared.utils.ReviewPrompter;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragmentMembersInjector;
import com.tortefen.android.feature.feed.PartnershipInformationDrawerInjector;
import com.tortefen.android.feature.feed.home.HomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.home.OldHomeFragmentMembersInjector;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader;
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher;
import com.tortefen.android.feature.notifications.WebNotificationsTabFragmentMembersInjector;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivityMembersInjector;
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase;
import com.tortefen.android.feature.profile.mypage.MyPageFragmentInjector;
import com.tortefen.android.feature.search.brand.BrandSearchActivityMembersInjector;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import com.tortefen.android.feature.shop.CouponReceiveActivityInjector;
import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragmentInjector;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.feature.upload.EditQuestionActivityMembersInjector;
import com.tortefen.android.feature.upload.EditStyleActivityMembersInjector;
import com.tortefen.android.feature.upload.PartnerBrandPresentDrawerMembersInjector;
import com.tortefen.android.feature.upload.StyleInfoEditActivityMembersInjector;
import com.tortefen.android.mavericks.MavericksActivityMembersInjector;
import com.tortefen.common.preference.LanguageRangeGetter;
import com.tortefen.common.preference.LanguageRangeHolder;
import app.event.ImpressionTracker;
import com.tortefen.android.feature.feed.OldFeedsFragment_MembersInjector;
import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase;
import com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.feature.upload.video.GetLocalVideosUseCase;
import com.tortefen.android.repository.BaseApiRepository;
import com.tortefen.android.session.SessionManager;
import app.config.FeatureRepository;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity_MembersInjector;
import com.tortefen.android.feature.collection.CollectionListActivity_MembersInjector;
import com.tortefen.android.feature.collection.CreateCollectionActivity_MembersInjector;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch;
import com.tortefen.android.feature.follows.FollowingUsersPageLoader;
import com.tortefen.android.feature.membership.MembershipFragmentMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivityInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragmentInjector;
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivityInjector;
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase;
import com.tortefen.android.feature.shop.shared.ProductsStore;
import com.tortefen.android.feature.shoppablelive.PageIdsReducer;
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawerMembersInjector;
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore;
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragmentMembersInjector;
import com.tortefen.android.repository.CollectionRepository;
import com.tortefen.android.repository.GoodsOverviewRepository;
import app.auth.session.ChatReplayController;
import app.auth.session.LiveChatMessenger;
import app.auth.session.MessageLoader;
import com.tortefen.android.analytics.LiveViewReporter;
import com.tortefen.android.feature.browse.BrowseFragmentMembersInjector;
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader;
import com.tortefen.android.feature.feed.newfeed.NewFeedPresenterFactory;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListFragmentMembersInjector;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridFragment_MembersInjector;
import com.tortefen.android.feature.shop.cart.CartFragmentInjector;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel_Factory;
import com.tortefen.android.feature.shop.shared.ProductsActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.LiveUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ReplayUiFragmentInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivityMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragmentInjector;
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer_MembersInjector;
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer_MembersInjector;
import com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory;
import com.tortefen.android.repository.ShoppableLiveRepository;
import com.tortefen.android.tracker.provider.BrazeProvider;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;
import com.tortefen.android.feature.feed.beauty.data.BeautyRepository;
import com.tortefen.android.feature.feed.comment.CommentDetailActivityMembersInjector;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository;
import com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction;
import com.tortefen.android.feature.feed.fashion.FashionFeedFragment_MembersInjector;
import com.tortefen.android.feature.onboarding.FeaturedUserListActivityMembersInjector;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivityMembersInjector;
import com.tortefen.android.feature.profile.ProfileFragmentMembersInjector;
import com.tortefen.android.feature.profile.UserProfileActivityMembersInjector;
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivityInjector;
import com.tortefen.android.feature.search.SearchActivityMembersInjector;
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase;
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideFragmentMembersInjector;
import com.tortefen.android.mavericks.MvRxViewModel;
import com.tortefen.android.tracker.provider.PageCacheFactory;
import app.api.CommentApi;
import app.api.GoodsService;
import app.api.LiveService;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader;
import com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase;
import com.tortefen.android.feature.main.MainActivityMembersInjector;
import com.tortefen.android.feature.profile.ShoppingStatusKore;
import com.tortefen.android.feature.profile.wishlist.WishListFragment_MembersInjector;
import com.tortefen.android.feature.profile.wishlist.WishListKore;
import com.tortefen.android.feature.setting.VersionActivityInjector;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListFragmentInjector;
import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListFragmentMembersInjector;
import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragmentMembersInjector;
import com.tortefen.android.feature.shoppablelive.ShoppableKore;
import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListFragmentMembersInjector;
import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListFragmentMembersInjector;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.android.shared.utils.ScreenHeightProvider;
import com.tortefen.common.image.ImageFileLoader;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.di.auth.AuthModule;
import com.tortefen.android.feature.auth.GoogleSignInManager;
import com.tortefen.android.feature.auth.LegacyFacebookAuth;
import com.tortefen.android.feature.shared.webview.WebViewActivity_MembersInjector;
import com.tortefen.android.feature.upload.UploadStyleServiceMembersInjector;
import com.tortefen.android.repository.ImageShareRepository;
import com.tortefen.android.repository.StoreFactory;
import com.tortefen.android.repository.VideoUploadRepository;
import com.tortefen.android.repository.UserFactory;
import app.event.ServiceTracker;
import com.tortefen.android.feature.feed.QnaFullViewActivity_MembersInjector;
import com.tortefen.android.feature.feed.qna.QnaFeedFragment_MembersInjector;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.styleguide.StyleGuideFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadFragmentInjector;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadFragment_MembersInjector;
import com.tortefen.common.preference.LanguageRangeSetter;

/**
 * Root dependency container for the app. Each field is either a Provider, which yields an instance
 * on every get() call, or a factory object held directly. Types with several dependents are shared
 * through these fields rather than rebuilt by each dependent.
 */
public final class AppComponentImpl implements TorteFenComponent {
  private final NetworkModule networkModule;

  private final AnalyticsModule analyticsModule;

  private Provider<Application> applicationProvider;

  /**
   * The Mavericks view model factories, one a view model class, that the screens' view models are
   * created from.
   */
  private Provider<com.tortefen.android.mavericks.ViewModelFactoryProvider> viewModelFactoryProvider;

  /**
   * The ActionViewModel providers, one a view model class, behind the screens' ViewModelFactory.
   */
  private Provider<com.tortefen.android.feature.shared.MapViewModelFactory> mapViewModelFactoryProvider;

  private Provider<com.tortefen.android.config.RemoteConfigManager> remoteConfigManagerProvider;
  private Provider<com.tortefen.android.cart.AppPreferences> appPreferencesProvider;
  private Provider<com.tortefen.common.preference.LanguageRangeHolder> languageRangeHolderProvider;
  private Provider<com.tortefen.common.preference.LanguageRangeGetter> languageRangeGetterProvider;
  private Provider<app.api.ApiService> apiServiceProvider;
  private Provider<app.api.UploadService> uploadServiceProvider;
  private Provider<app.api.GoodsService> goodsServiceProvider;
  private Provider<app.review.api.ReviewApi> reviewApiProvider;
  private Provider<app.api.LiveService> liveServiceProvider;
  private Provider<app.api.PushConfigApi> pushConfigApiProvider;
  private Provider<app.api.SearchBrandApi> searchBrandApiProvider;
  private Provider<app.livechat.api.ChatApi> chatApiProvider;
  private Provider<app.user.store.UserStore> userStoreProvider;
  private Provider<app.event.EventTracker> eventTrackerProvider;
  private Provider<app.config.FeatureChecker> featureCheckerProvider;
  private Provider<com.tortefen.android.analytics.AppDropoutTracker> appDropoutTrackerProvider;
  private Provider<com.tortefen.android.api.ApiServiceManager> apiServiceManagerProvider;
  private Provider<com.tortefen.android.repository.MeRepository> meRepositoryProvider;
  private Provider<com.tortefen.android.cart.CartCountManager> cartCountManagerProvider;
  private Provider<com.tortefen.android.notification.NotificationConditionsStore> notificationConditionsStoreProvider;
  private Provider<com.tortefen.common.preference.RecentlyViewedGoodsRepository> recentlyViewedGoodsRepositoryProvider;
  private Provider<com.tortefen.android.session.SessionManager> sessionManagerProvider;
  private Provider<com.tortefen.common.preference.PreferenceStore> preferenceStoreProvider;
  private Provider<com.tortefen.android.config.RemoteConfigFetcher> remoteConfigFetcherProvider;
  private Provider<app.event.ImpressionTracker> impressionTrackerProvider;
  private Provider<app.event.ServiceTracker> serviceTrackerProvider;
  private Provider<com.tortefen.common.DimensionCache> dimensionCacheProvider;
  private Provider<com.google.android.exoplayer2.upstream.cache.Cache> videoCacheProvider;
  private Provider<com.tortefen.android.state.SelectedMediaStore> selectedMediaStoreProvider;
  private Provider<com.tortefen.android.sharer.instagram.InstagramSharer> instagramSharerProvider;
  private Provider<com.tortefen.android.repository.ShopRepository> shopRepositoryProvider;
  private Provider<com.tortefen.android.analytics2.ViewDurationTracker> viewDurationTrackerProvider;
  private Provider<com.tortefen.android.shared.utils.ReviewPrompter> reviewPrompterProvider;
  private Provider<com.tortefen.android.di.interactor.LatestVersionViewModel> latestVersionViewModelProvider;
  private Provider<com.tortefen.android.cart.AppResources> appResourcesProvider;
  private Provider<com.tortefen.android.repository.OnboardingRepository> onboardingRepositoryProvider;
  private Provider<com.tortefen.android.analytics.LiveViewReporter> liveViewReporterProvider;
  private Provider<app.auth.session.LiveChatMessenger> liveChatMessengerProvider;
  private Provider<com.tortefen.android.repository.SearchRepository2> searchRepository2Provider;
  private Provider<com.tortefen.android.shared.utils.ScreenHeightProvider> screenHeightProviderProvider;
  private Provider<com.tortefen.android.feature.upload.UploadDraftStorage> uploadDraftStorageProvider;
  private Provider<com.tortefen.android.repository.ReviewRepository> reviewRepositoryProvider;
  private Provider<com.tortefen.common.image.ImageFileLoader> imageFileLoaderProvider;
  private Provider<com.tortefen.android.feature.auth.FacebookAccountService> facebookAccountServiceProvider;
  private Provider<com.tortefen.android.feature.auth.GoogleSignInHelper> googleSignInHelperProvider;
  private Provider<com.tortefen.android.feature.auth.KakaoSignInHelper> kakaoSignInHelperProvider;
  private Provider<com.tortefen.android.sharer.kakao.KakaoLinkSharer> kakaoLinkSharerProvider;
  private Provider<com.tortefen.android.sharer.facebook.MessengerSharer> messengerSharerProvider;
  private Provider<com.tortefen.android.sharer.facebook.FacebookSharer> facebookSharerProvider;
  private Provider<com.tortefen.android.repository.remote.GetCouponUseCase> getCouponUseCaseProvider;
  private Provider<com.tortefen.android.repository.remote.GetCouponListUseCase> getCouponListUseCaseProvider;
  private Provider<com.tortefen.android.repository.remote.DownloadCouponUseCase> downloadCouponUseCaseProvider;
  private Provider<com.tortefen.android.feature.photopicker.PhotoPickerViewModel> photoPickerViewModelProvider;
  private Provider<com.tortefen.android.shared.utils.ScreenshotDetector> screenshotDetectorProvider;
  private Provider<app.api.CommentApi> commentApiProvider;
  private Provider<com.tortefen.chat.dm.network.ChatApi> dmApiProvider;
  private Provider<directmessage.DirectMessenger> directMessengerProvider;
  private Provider<app.review.api.StyleApi> styleApiProvider;
  private Provider<app.api.SearchApi> searchApiProvider;
  private Provider<app.api.HomeContentApi> homeContentApiProvider;
  private Provider<com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModel.ViewModelFactory> articleCommentsViewModelViewModelFactoryProvider;
  private Provider<com.tortefen.android.feature.article.comment.mvrx.ArticleCommentViewModel.Factory> articleCommentViewModelFactoryProvider;

  /**
   * One instance for the component's lifetime, made on the first get().
   */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * The Mavericks view models' factories, keyed by view model class: each view model's own
   * Mavericks factory over its generated factory, fed by this component's providers. Not here:
   * FollowsViewModel, which is in no file of the tree.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends com.tortefen.android.mavericks.MvRxViewModel<?>>, com.tortefen.android.mavericks.MvRxViewModel.Factory<?, ?>> mavericksViewModelFactories() {
    return (Map) com.google.common.collect.ImmutableMap.builder()
        .put(com.tortefen.android.feature.upload.video.VideoPickViewModel.class, com.tortefen.android.feature.upload.video.TrimPresenterViewModelFactory.create(com.tortefen.android.feature.upload.video.VideoUploadPresenterFactory.create(
            () -> new com.tortefen.android.feature.upload.video.GetLocalVideosUseCase(app.getContentResolver()),
            () -> new com.tortefen.android.feature.upload.video.VideoBucketLoader(new com.tortefen.android.feature.upload.video.GetLocalVideosUseCase(app.getContentResolver())))).get())
        .put(com.tortefen.android.feature.filter.brand.BrandFilterViewModel.class, com.tortefen.android.feature.filter.brand.BrandFilterViewModelFactory.create(com.tortefen.android.feature.filter.brand.BrandFilterPresenter_Factory.create(
            () -> new com.tortefen.android.feature.filter.brand.GetGoodsFilterInfoBrand(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())))).get())
        .put(com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterViewModel.class, com.tortefen.android.feature.filter.goodstype.GoodsTypeMavericksFactory.create(com.tortefen.android.feature.filter.goodstype.GoodsTypeViewModelBuilder.create(
            () -> new com.tortefen.android.feature.filter.goodstype.GoodsTypeFetcher(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.feature.filter.goodstype.GoodsTypeBrandFilter(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())))).get())
        .put(com.tortefen.android.feature.feed.newfeed.NewFeedViewModel.class, com.tortefen.android.feature.feed.newfeed.NewFeedViewModelDelegate.createProvider(com.tortefen.android.feature.feed.newfeed.NewFeedPresenterFactory.create(
            () -> new com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.beauty.BeautyFeedViewModel.class, com.tortefen.android.feature.feed.beauty.BeautyFeedStateProvider.createFactoryProvider(com.tortefen.android.feature.feed.beauty.BeautyFeedViewModelFactory.create(
            () -> new com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader(new com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.beauty.data.BeautyRepository(apiServiceManagerProvider.get()))),
            () -> new com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.beauty.data.BeautyRepository(apiServiceManagerProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            shopRepositoryProvider,
            remoteConfigManagerProvider,
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()))).get())
        .put(com.tortefen.android.feature.browse.BrowseViewModel.class, com.tortefen.android.feature.browse.BrowseMavericksFactory.create(com.tortefen.android.feature.browse.BrowseViewModelCreator.create(
            cartCountManagerProvider,
            shopRepositoryProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsViewModel.class, com.tortefen.android.feature.upload.mvrx.shared.UploadMediaMavericksFactory.provider(com.tortefen.android.feature.upload.mvrx.shared.UploadMediaViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListViewModel.class, com.tortefen.android.feature.shop.goods.detail.review.review.ReviewViewModelFactoryProvider.create(com.tortefen.android.feature.shop.goods.detail.review.review.ReviewViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModel.class, com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModelFactoryProvider.create(com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListViewModelFactory.create(
            apiServiceManagerProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListViewModel.class, com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewMavericksFactory.provider(com.tortefen.android.feature.upload.mvrx.review.mylist.written.WrittenReviewViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModel.class, com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModelAssistedFactory.createProvider(com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModel.class, com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorMavericksViewModelFactory.createProvider(com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorViewModelFactory.create(
            meRepositoryProvider,
            reviewRepositoryProvider,
            () -> new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get()),
            uploadDraftStorageProvider,
            eventTrackerProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideViewModel.class, com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideViewModelAssistedFactory.createFactoryProvider(com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideViewModelFactory.create(
            remoteConfigManagerProvider)).get())
        .put(com.tortefen.android.feature.ranking.RankingViewModel.class, com.tortefen.android.feature.ranking.RankingViewModelMavericksFactory.create(com.tortefen.android.feature.ranking.RankingViewModelFactory.create(
            () -> new com.tortefen.android.feature.usecase.ShopCategoriesUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.di.provider.GoodsOverviewGateway(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.di.provider.BrandRankingGateway(shopRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.dailylook.DailyLookFeedViewModel.class, com.tortefen.android.feature.feed.dailylook.DailylookMavericksViewModelFactory.provide(com.tortefen.android.feature.feed.dailylook.DailylookViewModelFactory.create(
            () -> new com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction(apiServiceManagerProvider.get())),
            () -> new com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader(new com.tortefen.android.feature.feed.dailylook.factory.GetDailyLookWithReaction(apiServiceManagerProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()),
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.secondhand.SecondhandFeedViewModel.class, com.tortefen.android.feature.feed.secondhand.SecondhandViewModelFactory.provideFactory(com.tortefen.android.feature.feed.secondhand.SecondhandControllerFactory.create(
            () -> new com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get())), new com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get())))),
            () -> new com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get()))),
            () -> new com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get()))),
            () -> new com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get()))))).get())
        .put(com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllViewModel.class, com.tortefen.android.feature.feed.hot.featured.FeaturedViewModelFactory.createProvider(com.tortefen.android.feature.feed.hot.featured.FeaturedPresenterFactory.create(
            userStoreProvider,
            () -> new com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsAllUseCase(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.feed.hot.featured.GetFeaturedContentsUseCase(apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.user.UserViewModel.class, com.tortefen.android.user.MavericksViewModelProvider.createProvider(com.tortefen.android.user.MavericksViewModelFactory.create(
            userStoreProvider,
            meRepositoryProvider)).get())
        .put(com.tortefen.android.feature.collection.select.CollectionSelectViewModel.class, com.tortefen.android.feature.collection.select.CollectionSelectMvRxFactory.create(com.tortefen.android.feature.collection.select.CollectionSelectViewModelFactory.create(
            () -> new com.tortefen.android.feature.usecase.collection.CollectionListUseCase(new com.tortefen.android.repository.CollectionRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.usecase.collection.StyleCollectionStatusUseCase(new com.tortefen.android.repository.CollectionRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.CollectionUseCase(apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.feature.collection.create.CreateCollectionViewModel.class, com.tortefen.android.feature.collection.create.CreateMvRxFactory.create(com.tortefen.android.feature.collection.create.CreateViewModelFactory.create(
            () -> new com.tortefen.android.feature.usecase.collection.CollectionUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModel.class, com.tortefen.android.feature.setting.featureflag.FeatureFlagMavericksFactory.create(com.tortefen.android.feature.setting.featureflag.FeatureFlagViewModelFactory.create(
            () -> new com.tortefen.android.feature.setting.featureflag.GetFeatureList(new app.config.FeatureRepository(new app.config.SharedPrefFeatureDataSource(app))),
            featureCheckerProvider,
            () -> new app.config.FeatureRepository(new app.config.SharedPrefFeatureDataSource(app)))).get())
        .put(com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModel.class, articleCommentsViewModelViewModelFactoryProvider.get())
        .put(com.tortefen.android.feature.article.comment.mvrx.ArticleCommentViewModel.class, articleCommentViewModelFactoryProvider.get())
        .put(com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsViewModel.class, com.tortefen.android.feature.shoppablelive.coupon.CouponViewModelAssistedFactory.asProvider(com.tortefen.android.feature.shoppablelive.coupon.CouponsStateFactory.create(
            () -> new com.tortefen.android.feature.shoppablelive.coupon.LiveCouponRepositoryWrapper(new com.tortefen.android.repository.ShoppableLiveRepository(liveServiceProvider.get())),
            downloadCouponUseCaseProvider)).get())
        .put(com.tortefen.android.feature.feed.fashion.FashionFeedViewModel.class, com.tortefen.android.feature.feed.fashion.FashionFeedViewModelAssistedFactory.provide(com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory.create(
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.hashtag.HashtagViewModel.class, com.tortefen.android.feature.feed.hashtag.HashtagViewModelFactory.create(com.tortefen.android.feature.feed.hashtag.HashtagFeedModule.create()).get())
        .put(com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedViewModel.class, com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModelDelegate.createProvider(com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModelFactory.create(
            () -> new com.tortefen.android.feature.feed.oldhashtag.HashtagFollowChecker(new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get())),
            () -> new com.tortefen.android.feature.feed.oldhashtag.HashtagViewLogger(new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get())),
            () -> new com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCase(new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get())),
            () -> new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.feature.profile.editprofile.EditProfileViewModel.class, com.tortefen.android.feature.profile.editprofile.EditProfileViewModelAssistedFactory.create(com.tortefen.android.feature.profile.editprofile.EditProfileViewModelFactory.create(
            userStoreProvider,
            meRepositoryProvider,
            apiServiceManagerProvider)).get())
        .put(com.tortefen.android.feature.feed.hot.HotFeedViewModel.class, com.tortefen.android.feature.feed.hot.HotFeedViewModelCreator.provideCreator(com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory.create(
            userStoreProvider,
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase(new com.tortefen.android.repository.ShoppableLiveRepository(liveServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.StyleRemovalUseCase(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            meRepositoryProvider,
            remoteConfigManagerProvider,
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()))).get())
        .put(com.tortefen.android.feature.sharer.ShareViewModel.class, com.tortefen.android.feature.sharer.ShareViewModelFactory.createProvider(com.tortefen.android.feature.sharer.ShareStateFactory.create(
            kakaoLinkSharerProvider,
            messengerSharerProvider,
            imageFileLoaderProvider,
            instagramSharerProvider,
            facebookSharerProvider)).get())
        .put(com.tortefen.android.feature.filter.price.PriceFilterViewModel.class, com.tortefen.android.feature.filter.price.PriceMavericksFactory.create(com.tortefen.android.feature.filter.price.PriceViewModelBuilder.create(
            () -> new com.tortefen.android.feature.filter.price.GoodsFilterPriceLoader(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.feature.filter.price.GoodsCountLoader(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())))).get())
        .put(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel.class, com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailMavericksFactory.createProvider(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModel_Factory.create(
            () -> new com.tortefen.android.feature.usecase.ShopCategoriesUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleBannersUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleFeaturedGoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.SearchGoodsUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> PreferenceModule.Factory.provideGoodsBundleHistory(app),
            shopRepositoryProvider)).get())
        .put(com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModel.class, com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactoryImpl.provider(com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory.create(
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase(shopRepositoryProvider.get()),
            reviewRepositoryProvider,
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase(new com.tortefen.android.repository.GoodsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase(new com.tortefen.android.repository.GoodsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaByUrlUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase(new com.tortefen.android.repository.GoodsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsOrderUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase(shopRepositoryProvider.get()),
            apiServiceManagerProvider,
            recentlyViewedGoodsRepositoryProvider,
            remoteConfigManagerProvider,
            featureCheckerProvider)).get())
        .put(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionSelectorViewModel.class, com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModelFactory.provideFactory(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelectorViewModel_Factory.create(
            eventTrackerProvider)).get())
        .put(com.tortefen.android.feature.setting.blockuser.BlockUserViewModel.class, com.tortefen.android.feature.setting.blockuser.BlockUserViewModelFactory.create(com.tortefen.android.feature.setting.blockuser.BlockUserPresenterFactory.create(
            () -> new com.tortefen.android.feature.setting.blockuser.GetBlockedUsersUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.intro.dormant.DormantAccountViewModel.class, com.tortefen.android.feature.intro.dormant.DormantAccountMavericksFactory.provide(com.tortefen.android.feature.intro.dormant.DormantAccountViewModelFactory.create(
            apiServiceManagerProvider)).get())
        .put(com.tortefen.android.feature.upload.video.VideoCoverSelectViewModel.class, com.tortefen.android.feature.upload.video.TrimControllerViewModelFactory.create(com.tortefen.android.feature.upload.video.TrimControllerFactory.create(
            () -> new com.tortefen.android.feature.upload.video.VideoMetadataLoader(app, CacheDiModule.Factory.provideMediaMetadataRetriever()),
            () -> new com.tortefen.android.feature.upload.video.ThumbnailFileCreator(CacheDiModule.Factory.provideCacheDirectory(app),
                new com.tortefen.android.feature.upload.video.VideoThumbnailExtractor(app, CacheDiModule.Factory.provideMediaMetadataRetriever()),
                new com.tortefen.android.feature.upload.video.JpegFileWriter()))).get())
        .put(com.tortefen.android.feature.intro.signin.LoginHistoryViewModel.class, com.tortefen.android.feature.intro.signin.LoginHistoryMavericksFactory.provide(com.tortefen.android.feature.intro.signin.LoginHistoryViewModelFactory.create(
            () -> new com.tortefen.android.feature.intro.signin.factory.GoogleSignIn(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.intro.signin.factory.TwitterSignIn(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.intro.signin.factory.KakaoSignIn(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.intro.signin.factory.FacebookSignIn(apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.feature.browse.goods.BrowseGoodsViewModel.class, com.tortefen.android.feature.browse.goods.BrowseGoodsMavericksFactory.create(com.tortefen.android.feature.browse.goods.BrowseGoodsViewModelCreator.create(
            () -> commonModule.getIoDispatcher(),
            shopRepositoryProvider,
            () -> new com.tortefen.android.repository.PopularGoodsRepository(appModule.providePersonalizeApi(app, appPreferencesProvider.get())),
            () -> new com.tortefen.android.repository.local.GetStoreHomeCatalogsUseCase(
                new com.tortefen.android.repository.StoreHomeRepository(appModule.provideGeneratedOpenApiB(app, appPreferencesProvider.get(), languageRangeGetterProvider.get())),
                shopRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.follows.BrandFollowersViewModel.class, com.tortefen.android.feature.follows.FollowMavericksFactory.create(com.tortefen.android.feature.follows.FollowViewModelBuilder.create(
            () -> new com.tortefen.android.feature.follows.BrandFollowersUseCase(userStoreProvider.get(), new BrandRepository(apiServiceProvider.get()), meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.FollowingUsersPageLoader(userStoreProvider.get(), new BrandRepository(apiServiceProvider.get()), meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.PartnershipInformationViewModel.class, com.tortefen.android.feature.feed.FeedViewModelProvider.createFactoryProvider(com.tortefen.android.feature.feed.FeedStateFactory.create(
            () -> new com.tortefen.android.feature.feed.UserFollowLoader(apiServiceManagerProvider.get(), meRepositoryProvider.get(), userStoreProvider.get()),
            () -> new com.tortefen.android.feature.feed.BrandFollowLoader(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.FollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.UnfollowBrandUseCase(new BrandRepository(apiServiceProvider.get())))).get())
        .put(com.tortefen.android.feature.feed.following.FollowingFeedViewModel.class, com.tortefen.android.feature.feed.following.FollowingMavericksViewModelFactory.provide(com.tortefen.android.feature.feed.following.FollowingViewModelFactory.create(
            meRepositoryProvider,
            () -> new com.tortefen.android.feature.feed.following.di.FollowingFeedLoader(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()), apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.feed.following.di.FollowingFeedLoader2(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()), apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.FollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.UnfollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.StyleRemovalUseCase(apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.feature.style.detail.StyleDetailViewModel.class, com.tortefen.android.feature.style.detail.StyleDetailMavericksFactory.createFactory(com.tortefen.android.feature.style.detail.StyleDetailViewModelFactory.create(
            remoteConfigManagerProvider,
            () -> new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get()),
            () -> new com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader(new com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository(apiServiceManagerProvider.get(), new com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory(remoteConfigManagerProvider.get()))),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.feed.UserFollowLoader(apiServiceManagerProvider.get(), meRepositoryProvider.get(), userStoreProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase(new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.StyleOverviewsUseCase(new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.RelatedStylesUseCase(new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.StyleRemovalUseCase(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.SearchStylesUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())))).get())
        .put(com.tortefen.android.feature.shop.brand.detail.BrandDetailViewModel.class, com.tortefen.android.feature.shop.brand.detail.BrandDetailMavericksFactory.createProvider(com.tortefen.android.feature.shop.brand.detail.BrandDetailStateFactory.create(
            () -> new com.tortefen.android.feature.shop.newproducts.NewProductReadTracker(PreferenceModule.Factory.provideNewBrandProductCount(app)),
            () -> new com.tortefen.android.feature.usecase.brand.BrandDetailUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.usecase.catalog.CatalogUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.di.repository.BestReviewsGateway(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.usecase.brand.BrandStylesUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.feature.follows.FollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.UnfollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            apiServiceManagerProvider,
            shopRepositoryProvider)).get())
        .put(com.tortefen.android.feature.follows.MyFollowingsViewModel.class, com.tortefen.android.feature.follows.MavericksFactoryAdapter.create(com.tortefen.android.feature.follows.ComponentFactory.create(
            () -> new com.tortefen.android.feature.follows.FollowedBrandsUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.MyFollowingUsersLoader(userStoreProvider.get(), apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.follows.NextFollowingUsersLoader(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnreadBrandCountLoader(new com.tortefen.android.feature.shop.newproducts.NewProductReadTracker(PreferenceModule.Factory.provideNewBrandProductCount(app))),
            () -> new com.tortefen.android.feature.follows.FollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.UnfollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.BrandRemovalUseCase(new BrandRepository(apiServiceProvider.get())))).get())
        .put(com.tortefen.android.feature.profile.ProfileViewModel.class, com.tortefen.android.feature.profile.ProfileMavericksViewModelFactory.create(com.tortefen.android.feature.profile.ProfileScreenFactory.create(
            () -> new com.tortefen.android.feature.profile.factory.GetUserByNameUseCase(apiServiceManagerProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.GetUserStyleListUseCase(apiServiceManagerProvider.get(), new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase(apiServiceManagerProvider.get(), new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.FollowUser(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.follows.UnfollowUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.FollowCheckUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.FollowStatusUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.SuspendFollowStatusUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.MeCompletableUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.UpdateProfileUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.dm.DirectChannelListViewModel.class, com.tortefen.android.feature.dm.DmMvRxFactory.create(com.tortefen.android.feature.dm.DmViewModelFactory.create(
            () -> new com.tortefen.android.feature.dm.factory.MessengerCloser(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.MessengerRefresher(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.OverviewLoader(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.OverviewUnreadUpdater())).get())
        .put(com.tortefen.android.feature.dm.DirectMessageViewModel.class, com.tortefen.android.feature.dm.DmDetailMvRxFactory.create(com.tortefen.android.feature.dm.DmDetailViewModelFactory.create(
            () -> new com.tortefen.android.feature.dm.factory.ChannelResolver(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.MessengerCloser(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.MessengerRefresher(directMessengerProvider.get()),
            () -> new com.tortefen.android.feature.dm.factory.ParticipantFetcher(),
            () -> new com.tortefen.android.feature.dm.factory.MessageHistoryLoader(),
            () -> new com.tortefen.android.feature.dm.factory.MessageStreamer(),
            () -> new com.tortefen.android.feature.dm.factory.MessageSender(),
            () -> new com.tortefen.android.feature.dm.factory.ReadTimeUpdater())).get())
        .put(com.tortefen.android.feature.upload.video.VideoEditViewModel.class, com.tortefen.android.feature.upload.video.TrimViewModelFactory.create(com.tortefen.android.feature.upload.video.TrimPresenterFactory.create(
            () -> new com.tortefen.android.feature.upload.video.VideoMetadataLoader(app, CacheDiModule.Factory.provideMediaMetadataRetriever()))).get())
        .put(com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModel.class, com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListMavericksFactory.createProvider(com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListViewModelFactory.create(
            apiServiceManagerProvider,
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModel.class, com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridViewModelFactory.create(com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridPresenter_Factory.create(
            () -> new com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase(apiServiceManagerProvider.get(), new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.DeleteStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.shop.newgoods.NewGoodsViewModel.class, com.tortefen.android.feature.shop.newgoods.NewGoodsMavericksViewModelFactory.create(com.tortefen.android.feature.shop.newgoods.NewGoodsViewModelFactory.create(
            cartCountManagerProvider,
            () -> new com.tortefen.android.feature.usecase.ShopCategoriesUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase(shopRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel.class, com.tortefen.android.feature.shop.shared.reactions.ShopViewModelFactory.provideFactory(com.tortefen.android.feature.shop.shared.reactions.ShopViewModelCreator.create(
            () -> new com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase(new com.tortefen.android.repository.GoodsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase(shopRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase(shopRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.reactions.state.StyleReactionsViewModel.class, com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelDelegate.createProvider(com.tortefen.android.feature.feed.reactions.state.FeedDetailViewModelFactory.create(
            () -> new com.tortefen.android.feature.style.factory.ReactionsUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.CommentsUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.style.factory.LikeStyleUseCase(meRepositoryProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.UnlikeStyleUseCase(meRepositoryProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.goodstags.GoodsTagsViewModel.class, com.tortefen.android.feature.feed.goodstags.FeedViewModelDelegate.createProvider(com.tortefen.android.feature.feed.goodstags.FeedViewModelFactory.create(
            () -> new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()),
            () -> new com.tortefen.android.feature.style.factory.StyleRemovalUseCase(apiServiceManagerProvider.get()))).get())
        .put(com.tortefen.android.feature.style.ItemTagViewModel.class, com.tortefen.android.feature.style.StyleViewModelMavericksFactory.createFactory(com.tortefen.android.feature.style.StyleViewModelFactory.create(
            () -> new com.tortefen.android.feature.style.factory.StyleUseCase(new com.tortefen.android.repository.StyleRepository(apiServiceProvider.get(), styleApiProvider.get())))).get())
        .put(com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModel.class, com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelAssistedFactory.create(com.tortefen.android.feature.upload.search.UploadGoodsSearchViewModelFactory.create(
            () -> new com.tortefen.android.feature.upload.goods.RecommendGoodsListUseCase(new com.tortefen.android.repository.UploadRepository(uploadServiceProvider.get())),
            () -> new com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase(new com.tortefen.android.repository.UploadRepository(uploadServiceProvider.get())),
            () -> new com.tortefen.android.feature.upload.goods.SearchGoodsPagingUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())),
            () -> new com.tortefen.android.feature.upload.goods.SearchGoodsUseCase(new com.tortefen.android.repository.SearchRepository(searchApiProvider.get())))).get())
        .put(com.tortefen.android.feature.upload.mvrx.UploadTypeSelectViewModel.class, com.tortefen.android.feature.upload.mvrx.UploadViewModelFactoryImpl.create(com.tortefen.android.feature.upload.mvrx.UploadViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModel.class, com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelAssistedFactory.create(com.tortefen.android.feature.upload.mvrx.style.StyleUploadViewModelFactory.create()).get())
        .put(com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModel.class, com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactoryImpl.create(com.tortefen.android.feature.upload.mvrx.review.ReviewUploadViewModelFactory.create(
            reviewRepositoryProvider)).get())
        .put(com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModel.class, com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadViewModelFactoryImpl.create(com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadStateFactory.create()).get())
        .put(com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModel.class, com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesMavericksFactory.create(com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModelFactory.create(
            meRepositoryProvider)).get())
        .put(com.tortefen.android.feature.style.comment.StyleCommentsViewModel.class, com.tortefen.android.feature.style.comment.StyleCommentsComponentMavericksFactory.createFactory(com.tortefen.android.feature.style.comment.StyleCommentsComponentFactory.create()).get())
        .put(com.tortefen.android.feature.style.comment.StyleCommentRepositoryViewModel.class, com.tortefen.android.feature.style.comment.StyleCommentsMavericksFactory.createFactory(com.tortefen.android.feature.style.comment.StyleCommentsFactory.create(
            () -> new com.tortefen.android.repository.BaseApiRepository(apiServiceProvider.get()))).get())
        .put(com.tortefen.android.feature.styleguide.StyleGuideViewModel.class, com.tortefen.android.feature.styleguide.StyleGuideViewModelProvider.provide(com.tortefen.android.feature.styleguide.StyleGuideViewModelFactory.create(
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()),
            () -> new com.tortefen.android.repository.NotificationRepository(pushConfigApiProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.home.banner.viewmodel.HomeBannerViewModel.class, com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelFactory.create(com.tortefen.android.feature.feed.home.banner.viewmodel.HomeViewModelModule.create(
            () -> new com.tortefen.android.repository.CommunityRepository(homeContentApiProvider.get()))).get())
        .put(com.tortefen.android.feature.feed.qna.viewmodel.QnaViewModel.class, com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_AssistedFactory.create(com.tortefen.android.feature.feed.qna.viewmodel.QnaFeedViewModel_Factory.create(
            meRepositoryProvider,
            () -> new com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()), new com.tortefen.android.feature.style.factory.ReactionsUseCase(new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()))))).get())
        .build();
  }

  /**
   * The ActionViewModels' providers, keyed by view model class: the tree's generated factory of each,
   * which also sets the members a view model takes after construction. Not here, being in no file of the
   * tree: IntroViewModel, ShoppableLiveHomeViewModel, ShoppableLivePlayerViewModel,
   * ShoppingViewModel, ShoppableLiveReplayViewModel, OldHashtagViewModel, UploadTypeViewModel,
   * SearchViewModel, NotificationSettingViewModel, QnaFeedPresenter; nor the NewHashtagFeedKore
   * that NewHashtagFeedFragment asks for.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends com.tortefen.android.feature.shared.ActionViewModel<?, ?>>, Provider<com.tortefen.android.feature.shared.ActionViewModel<?, ?>>> actionViewModelProviders() {
    return (Map) com.google.common.collect.ImmutableMap.<Class<?>, Provider<?>>builder()
        .put(com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel.class, com.tortefen.android.feature.shoppablelive.ShoppableFragmentViewModelProvider.create(
            featureCheckerProvider,
            remoteConfigManagerProvider))
        .put(com.tortefen.android.feature.profile.ShoppingStatusKore.class, com.tortefen.android.feature.profile.ProfileViewModelFactory.create(
            () -> commonModule.getIoDispatcher(),
            shopRepositoryProvider))
        .put(com.tortefen.android.feature.profile.UserActivityKore.class, com.tortefen.android.feature.profile.ProfileStoreFactory.create(
            () -> commonModule.getIoDispatcher(),
            apiServiceManagerProvider,
            shopRepositoryProvider,
            meRepositoryProvider))
        .put(com.tortefen.android.feature.setting.notification.NotificationSettingKore.class, com.tortefen.android.feature.setting.notification.NotificationSettingViewModelFactory.create(
            () -> commonModule.getIoDispatcher(), () -> notificationConditionsStoreProvider.get()))
        .put(com.tortefen.android.feature.onboarding.OnboardingViewModel.class, () -> new com.tortefen.android.feature.onboarding.OnboardingViewModel())
        .put(com.tortefen.android.feature.shop.brand.list.BrandListViewModel.class, com.tortefen.android.feature.shop.brand.list.BrandListFactory.create(
            () -> new BrandRepository(apiServiceProvider.get()),
            apiServiceManagerProvider,
            () -> new com.tortefen.android.repository.SearchRepository2(appModule.provideCatalogApi(app, appPreferencesProvider.get())),
            () -> new com.tortefen.android.feature.shop.newproducts.NewProductReadTracker(PreferenceModule.Factory.provideNewBrandProductCount(app)),
            () -> new com.tortefen.android.feature.follows.FollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.UnfollowBrandUseCase(new BrandRepository(apiServiceProvider.get())),
            () -> new com.tortefen.android.feature.follows.BrandRemovalUseCase(new BrandRepository(apiServiceProvider.get()))))
        .put(com.tortefen.android.feature.intro.SignUpViewModel.class, com.tortefen.android.feature.intro.SignUpViewModelFactory.create(
            apiServiceManagerProvider,
            sessionManagerProvider))
        .put(com.tortefen.android.feature.intro.LoginViewModel.class, com.tortefen.android.feature.intro.IntroViewModelFactory.create(
            apiServiceManagerProvider, appPreferencesProvider, sessionManagerProvider))
        .put(com.tortefen.android.feature.upload.BrandTagViewModel.class, com.tortefen.android.feature.upload.ItemProviderFactory.create())
        .put(com.tortefen.android.feature.shoppablelive.PageIdsReducer.class, com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModelFactory.create(
            () -> new com.tortefen.android.repository.ShoppableLiveRepository(liveServiceProvider.get())))
        .put(com.tortefen.android.feature.shoppablelive.ShoppableLiveStore.class, com.tortefen.android.feature.shoppablelive.VideoViewModelProvider.create(
            () -> new SharedPrefAdWatchHistoryManager(app),
            remoteConfigManagerProvider))
        .put(com.tortefen.android.feature.profile.wishlist.WishListKore.class, com.tortefen.android.feature.profile.wishlist.WishListViewModel_Factory.create(
            () -> commonModule.getIoDispatcher(),
            shopRepositoryProvider))
        .put(com.tortefen.android.feature.shoppablelive.ShoppableKore.class, com.tortefen.android.feature.shoppablelive.LiveViewModelProvider.create(
            () -> commonModule.getIoDispatcher(),
            () -> new com.tortefen.android.repository.ShoppableLiveRepository(liveServiceProvider.get()),
            () -> new com.tortefen.android.repository.GoodsRepository(apiServiceProvider.get()),
            shopRepositoryProvider,
            featureCheckerProvider,
            remoteConfigManagerProvider))
        .put(com.tortefen.android.feature.shoppablelive.shopping.CartCountViewModel.class, com.tortefen.android.feature.shoppablelive.shopping.CartViewModel_Factory.create())
        .put(com.tortefen.android.feature.shoppablelive.comment.CommentViewModel.class, com.tortefen.android.feature.shoppablelive.comment.CommentViewModelFactory.create(
            () -> new com.tortefen.android.repository.CommentRepository(commentApiProvider.get()),
            userStoreProvider))
        .put(com.tortefen.android.feature.shop.shared.ProductsStore.class, com.tortefen.android.feature.shop.shared.ProductsViewModelFactory.create(
            () -> new GoodsOverviewRepository(apiServiceProvider.get()),
            shopRepositoryProvider))
        .put(com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.class, com.tortefen.android.feature.shoppablelive.comment.CommentFlagViewModelFactory.create(
            apiServiceManagerProvider))
        .put(com.tortefen.android.feature.collection.CollectionViewModel.class, com.tortefen.android.feature.collection.CollectionViewModelFactory.create(
            () -> new com.tortefen.android.repository.CollectionRepository(apiServiceProvider.get()),
            apiServiceManagerProvider))
        .put(com.tortefen.android.feature.search.SearchStore.class, com.tortefen.android.feature.search.SearchViewModelFactory.create(
            () -> commonModule.getIoDispatcher(),
            apiServiceManagerProvider,
            () -> new com.tortefen.android.repository.FeedsRepository(apiServiceProvider.get()),
            searchRepository2Provider,
            () -> new com.tortefen.android.repository.SearchRepository(searchApiProvider.get()),
            appPreferencesProvider,
            remoteConfigManagerProvider,
            userStoreProvider))
        .put(com.tortefen.android.feature.search.brand.BrandSearchViewModel.class, com.tortefen.android.feature.search.brand.BrandDependenciesFactory.create(
            searchRepository2Provider,
            () -> new com.tortefen.android.feature.search.brand.RecommendedBrandProvider()))
        .put(com.tortefen.android.feature.upload.UploadViewModel.class, com.tortefen.android.feature.upload.UploadPresenterFactory.create(
            () -> new com.tortefen.android.feature.style.factory.UpdateStyleUseCase(meRepositoryProvider.get()),
            uploadDraftStorageProvider,
            featureCheckerProvider,
            eventTrackerProvider))
        .put(com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.class, com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModelProvider.create(
            () -> new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get()),
            meRepositoryProvider))
        .put(com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModel.class, com.tortefen.android.feature.feed.oldhashtag.NewHashtagViewModelProvider.create(
            () -> new HashtagRepository(apiServiceProvider.get(), apiServiceManagerProvider.get())))
        .build();
  }

  /**
   * The app-wide bindings. Each is made on its first get() and kept, so the order of these lines
   * carries no meaning: a binding reads the others only when it is first asked for.
   */
  private void initialize(AppModule appModule, AnalyticsModule analyticsModule,
      FirebaseModule firebaseModule, RecaptchaModule recaptchaModule, NetworkModule networkModule,
      CoroutineDispatchers coroutineDispatchers, TorteFenApp app) {
    applicationProvider = InstanceFactory.<Application>create(app);
    viewModelFactoryProvider = singleton(() -> new com.tortefen.android.mavericks.ViewModelFactoryProvider(mavericksViewModelFactories()));
    mapViewModelFactoryProvider = singleton(() -> new com.tortefen.android.feature.shared.MapViewModelFactory(actionViewModelProviders()));
    remoteConfigManagerProvider = singleton(() -> new com.tortefen.android.config.RemoteConfigManager());
    appPreferencesProvider = singleton(() -> new com.tortefen.android.cart.AppPreferences(app, remoteConfigManagerProvider.get()));
    languageRangeHolderProvider = singleton(() -> new com.tortefen.common.preference.LanguageRangeHolder());
    languageRangeGetterProvider = singleton(() -> appModule.provideHttpCallHeaderSettings(languageRangeHolderProvider.get()));
    apiServiceProvider = singleton(() -> appModule.provideCartApi(app, appPreferencesProvider.get(), languageRangeGetterProvider.get()));
    uploadServiceProvider = singleton(() -> appModule.provideShortCacheApi(app, appPreferencesProvider.get(), languageRangeGetterProvider.get()));
    videoUploadApiProvider = singleton(() -> appModule.provideLongCacheApi(app, appPreferencesProvider.get(), languageRangeGetterProvider.get()));
    imageShareApiProvider = singleton(() -> appModule.provideImageShareApi(app, appPreferencesProvider.get()));
    goodsServiceProvider = singleton(() -> appModule.provideCommerceApi(app, appPreferencesProvider.get()));
    reviewApiProvider = singleton(() -> appModule.provideGeneratedOpenApi(app, appPreferencesProvider.get(), languageRangeGetterProvider.get()));
    liveServiceProvider = singleton(() -> appModule.provideWebApi(app, appPreferencesProvider.get()));
    pushConfigApiProvider = singleton(() -> appModule.provideMainApi(app, appPreferencesProvider.get()));
    searchBrandApiProvider = singleton(() -> appModule.provideCatalogApi(app, appPreferencesProvider.get()));
    chatApiProvider = singleton(() -> appModule.provideTorteFenApi(app, appPreferencesProvider.get()));
    userStoreProvider = singleton(() -> new app.user.store.UserStore(networkModule.provideUserProfile(appPreferencesProvider.get()), commonModule.getDefaultDispatcher(), appPreferencesProvider.get()));
    eventTrackerProvider = singleton(() -> analyticsModule.provideAnalyticsTracker(
            new com.tortefen.android.tracker.provider.BrazeProvider(app, remoteConfigManagerProvider.get(), commonModule.getIoDispatcher(), userStoreProvider.get()),
            installTrackingId -> new com.tortefen.android.tracker.provider.AppsFlyerProvider(app, installTrackingId, commonModule.getIoDispatcher(), userStoreProvider.get()),
            new com.tortefen.android.tracker.provider.FacebookProvider(app),
            new com.tortefen.android.tracker.provider.ApiAnalyticsTracker(apiServiceProvider.get()),
            new com.tortefen.android.tracker.provider.FirebaseProvider(app, commonModule.getIoDispatcher(), userStoreProvider.get()),
            new com.tortefen.android.tracker.provider.LogAnalyticsTracker()));
    featureCheckerProvider = singleton(() -> new app.config.FeatureChecker(new app.config.FeatureRepository(new app.config.SharedPrefFeatureDataSource(app))));
    appDropoutTrackerProvider = singleton(() -> new com.tortefen.android.analytics.AppDropoutTracker(new com.tortefen.android.analytics.ActiveTimeAccumulator(), userStoreProvider.get(), eventTrackerProvider.get()));
    apiServiceManagerProvider = singleton(() -> new com.tortefen.android.api.ApiServiceManager(commonModule.getIoDispatcher(), apiServiceProvider.get()));
    meRepositoryProvider = singleton(() -> new com.tortefen.android.repository.MeRepository(apiServiceProvider.get(), new com.tortefen.android.repository.UploadRepository(uploadServiceProvider.get()), userStoreProvider.get()));
    cartCountManagerProvider = singleton(() -> new com.tortefen.android.cart.CartCountManager(networkModule.provideCategoryService(), meRepositoryProvider.get()));
    notificationConditionsStoreProvider = singleton(() -> new com.tortefen.android.notification.NotificationConditionsStore(networkModule.provideGoodsBundleService(), commonModule.getDefaultDispatcher(),
            new com.tortefen.android.domain.notification.GetNotificationConditionsUseCase(new com.tortefen.android.repository.NotificationRepository(pushConfigApiProvider.get())),
            new com.tortefen.android.domain.notification.GetNotificationConditionUseCase(apiServiceManagerProvider.get()),
            new com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase(new com.tortefen.android.repository.NotificationRepository(pushConfigApiProvider.get()))));
    recentlyViewedGoodsRepositoryProvider = singleton(() -> PreferenceModule.Factory.provideRecentlyViewedHistory(app));
    sessionManagerProvider = singleton(() -> new com.tortefen.android.session.SessionManager(commonModule.getIoDispatcher(), app, userStoreProvider.get(), appModule.getCookieManager(),
            appDropoutTrackerProvider.get(), cartCountManagerProvider.get(), notificationConditionsStoreProvider.get(), appPreferencesProvider.get(),
            recentlyViewedGoodsRepositoryProvider.get()));
    preferenceStoreProvider = singleton(() -> PreferenceModule.Factory.provideLastVisitPreferences(app));
    remoteConfigFetcherProvider = singleton(() -> new com.tortefen.android.config.RemoteConfigFetcher(app, remoteConfigManagerProvider.get()));
    impressionTrackerProvider = singleton(() -> new app.event.ImpressionTracker(apiServiceProvider.get()));
    serviceTrackerProvider = singleton(() -> new app.event.ServiceTracker(apiServiceProvider.get()));
    dimensionCacheProvider = singleton(() -> new com.tortefen.common.DimensionCache());
    videoCacheProvider = singleton(() -> CacheDiModule.Factory.provideVideoCache(app));
    selectedMediaStoreProvider = singleton(() -> new com.tortefen.android.state.SelectedMediaStore());
    instagramSharerProvider = singleton(() -> new com.tortefen.android.sharer.instagram.InstagramSharer());
    shopRepositoryProvider = singleton(() -> new com.tortefen.android.repository.ShopRepository(goodsServiceProvider.get()));
    viewDurationTrackerProvider = singleton(() -> new com.tortefen.android.analytics2.ViewDurationTracker(eventTrackerProvider.get()));
    reviewPrompterProvider = singleton(() -> new com.tortefen.android.shared.utils.ReviewPrompter(app, appPreferencesProvider.get(), eventTrackerProvider.get()));
    latestVersionViewModelProvider = singleton(() -> new com.tortefen.android.di.interactor.LatestVersionViewModel(networkModule.provideSearchService(), commonModule.getDefaultDispatcher()));
    appResourcesProvider = singleton(() -> new com.tortefen.android.cart.AppResources(app));
    onboardingRepositoryProvider = singleton(() -> new com.tortefen.android.repository.OnboardingRepository(apiServiceProvider.get()));
    liveViewReporterProvider = singleton(() -> new com.tortefen.android.analytics.LiveViewReporter(new com.tortefen.android.repository.ShoppableLiveRepository(liveServiceProvider.get())));
    dmApiProvider = singleton(() -> appModule.provideChatApi(app, appPreferencesProvider.get()));
    directMessengerProvider = singleton(() -> new directmessage.DirectMessenger(dmApiProvider.get(), firebaseModule.provideFirebaseAuth(), firebaseModule.provideFirebaseDatabase(),
        com.tortefen.chat.dm.model.DirectChannel_Factory_Impl.create(new com.tortefen.chat.dm.model.DirectChannel_Factory(dmApiProvider, () -> firebaseModule.provideFirebaseDatabase())).get()));
    liveChatMessengerProvider = singleton(() -> new app.auth.session.LiveChatMessenger(chatApiProvider.get(), firebaseModule.provideFirebaseAuth(), firebaseModule.provideFirebaseDatabase()));
    searchRepository2Provider = singleton(() -> new com.tortefen.android.repository.SearchRepository2(searchBrandApiProvider.get()));
    screenHeightProviderProvider = singleton(() -> new com.tortefen.android.shared.utils.ScreenHeightProvider(app));
    uploadDraftStorageProvider = singleton(() -> new com.tortefen.android.feature.upload.UploadDraftStorage(appPreferencesProvider.get()));
    reviewRepositoryProvider = singleton(() -> new com.tortefen.android.repository.ReviewRepository(reviewApiProvider.get(), apiServiceProvider.get()));
    imageFileLoaderProvider = singleton(() -> new com.tortefen.common.image.ImageFileLoader());
    facebookAccountServiceProvider = singleton(() -> new com.tortefen.android.feature.auth.FacebookAccountService());
    googleSignInHelperProvider = singleton(() -> new com.tortefen.android.feature.auth.GoogleSignInHelper());
    kakaoSignInHelperProvider = singleton(() -> new com.tortefen.android.feature.auth.KakaoSignInHelper());
    kakaoLinkSharerProvider = singleton(() -> new com.tortefen.android.sharer.kakao.KakaoLinkSharer());
    messengerSharerProvider = singleton(() -> new com.tortefen.android.sharer.facebook.MessengerSharer(new com.tortefen.android.sharer.facebook.FacebookContentCreator()));
    facebookSharerProvider = singleton(() -> new com.tortefen.android.sharer.facebook.FacebookSharer(new com.tortefen.android.sharer.facebook.FacebookContentCreator()));
    getCouponUseCaseProvider = singleton(() -> new com.tortefen.android.repository.remote.GetCouponUseCase(shopRepositoryProvider.get()));
    getCouponListUseCaseProvider = singleton(() -> new com.tortefen.android.repository.remote.GetCouponListUseCase(shopRepositoryProvider.get()));
    downloadCouponUseCaseProvider = singleton(() -> new com.tortefen.android.repository.remote.DownloadCouponUseCase(shopRepositoryProvider.get()));
    photoPickerViewModelProvider = singleton(() -> new com.tortefen.android.feature.photopicker.PhotoPickerViewModel(new com.tortefen.android.feature.photopicker.PhotoPickerRepository(new com.tortefen.android.repository.StickersRepository(apiServiceProvider.get()))));
    homeContentApiProvider = singleton(() -> appModule.provideCommunityApi(app, appPreferencesProvider.get()));
    searchApiProvider = singleton(() -> appModule.provideGoodsApi(app, appPreferencesProvider.get()));
    styleApiProvider = singleton(() -> appModule.provideGeneratedOpenApiC(app, appPreferencesProvider.get(), languageRangeGetterProvider.get()));
    commentApiProvider = singleton(() -> appModule.provideCommentApi(app));
    screenshotDetectorProvider = singleton(() -> new com.tortefen.android.shared.utils.ScreenshotDetector(app));
    articleCommentsViewModelViewModelFactoryProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsFactoryImpl.create(com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModelCreator.create(
        () -> new com.tortefen.android.article.remote.ArticleCommentsLoader(apiServiceManagerProvider.get()),
        () -> new com.tortefen.android.article.remote.NextCommentsLoader(apiServiceManagerProvider.get()),
        () -> new com.tortefen.android.repository2.ArticleCommentLoader(apiServiceManagerProvider.get()),
        () -> new com.tortefen.android.repository2.CommentReplyLoader(apiServiceManagerProvider.get())));
    articleCommentViewModelFactoryProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsFactoryImpl.create(com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsViewModelCreator.create(
        () -> new com.tortefen.android.article.remote.ArticleLoader(apiServiceManagerProvider.get()),
        () -> new com.tortefen.android.article.remote.CommentCreator(apiServiceManagerProvider.get()),
        () -> new com.tortefen.android.article.remote.CommentUpdater(apiServiceManagerProvider.get())));
  }

    private final AppComponentImpl self = this;
    /**
     * Final, so it is assigned exactly once when the component is constructed and cannot be
     * replaced afterwards.
     */
    private final AppModule appModule;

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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // injectUploadState takes the EventTracker held by eventTrackerProvider, and injectDeps takes the
      // FeatureChecker held by imageLoader2. If either setter's parameter type changes, the
      // provider passed here must change with it.
      ReviewUploadFragmentInjector.injectUploadState(instance, parentComponent.eventTrackerProvider.get());
      ReviewUploadFragmentInjector.injectDeps(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }
  }

    /**
     * Same shape as the review upload subcomponent: static, holding an explicit reference to the
     * component so it can reach its private members.
     */
    private static final class BrandDetailActivitySubcomponentImpl implements BrandDetailActivitySubcomponent {
        private final BrandDetailActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;

        /**
         * Injects base-activity members only. The android injector goes in first and the
         * application context second, both through ActivityMembersInjector.
         */
        private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity activity) {
            // androidInjector() is called on every injection, so each BrandDetailActivity instance
            // receives the value current at that moment rather than one captured when the
            // subcomponent was built.
            ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
            // As with fragments, the application context is stored instead of the activity itself,
            // so holders of this context do not keep the activity alive.
            ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
            MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
            return activity;
        }

        @Override
        public void inject(BrandDetailActivity activity) {
            injectBrandDetailActivity(activity);
        }

        /**
         * As above, the activity argument is not retained. Only the component reference is kept
         * for use by inject().
         */
        private BrandDetailActivitySubcomponentImpl(AppComponentImpl appComponent, BrandDetailActivity activity) {
            this.appComponent = appComponent;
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
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.androidInjector());
            // The sharer and tracker are fetched from the parent's providers each time inject
            // runs.
            com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragmentMembersInjector
                    .injectInstagramSharer(fragment,
                            appComponentImpl.instagramSharerProvider.get());
            com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragmentMembersInjector
                    .injectEventTracker(fragment, appComponentImpl.eventTrackerProvider.get());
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
   * Injects one FeedsFragment. The preferences slot gets AppPreferences, the navigator slot gets
   * the EventTracker, and the tracker slot gets the CartCountManager.
   */
  private static final class FeedsFragmentSubcomponentImpl implements FeedsFragmentSubcomponent {
    private final FeedsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Base and Mavericks fields first, then the feed fields. A failing get() leaves the later
     * fields unset.
     */
    private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      FeedsFragment_MembersInjector.injectPreferences(instance, component.appPreferencesProvider.get());
      FeedsFragment_MembersInjector.injectNavigator(instance, component.eventTrackerProvider.get());
      FeedsFragment_MembersInjector.injectTracker(instance, component.cartCountManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(FeedsFragment arg0) {
      injectFeedsFragment(arg0);
    }

    private FeedsFragmentSubcomponentImpl(AppComponentImpl component, FeedsFragment arg0) {
      this.component = component;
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
      CommentOverflowDialogFragmentMembersInjector.injectSharedDependency(instance, parentComponent.mapViewModelFactoryProvider.get());
      CommentOverflowDialogFragmentMembersInjector.injectEventDependency(instance, parentComponent.userStoreProvider.get());
      return instance;
    }
  }
    private final com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers;
    private final com.tortefen.android.di.component.RecaptchaModule safetyNetModule;

    /**
     * Each call gets its own SafetyNetClient through safetyNetClient(). Two token providers made
     * here never share a client.
     */
    private com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider recaptchaTokenProvider() {
        return com.tortefen.android.di.component.RecaptchaVerifierFactory
                .proxyProvideRecaptchaService(safetyNetModule, applicationProvider.get(), safetyNetClient());
    }

    /**
     * Asks the module for a client on every call and does not cache it. It reads
     * applicationProvider, so it must not run before that field is assigned.
     */
    private SafetyNetClient safetyNetClient() {
        return com.tortefen.android.di.component.SafetyNetClientFactory
                .proxyProvideSafetyNetClient(safetyNetModule, applicationProvider.get());
    }

    /**
     * Entry point for making the component. Each call returns a new builder with nothing set.
     */
    public static com.tortefen.android.di.component.TorteFenComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call instead of reusing one. The second map
     * is empty, so dispatch depends only on the factories from injectorMap().
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap(),
                com.google.common.collect.ImmutableMap.of());
    }

  // Each provider hands out a fresh injector builder bound to this component.
  private void initializeProviders(AppModule apiModuleParam,
      AnalyticsModule analyticsModuleParam, FirebaseModule firebaseModuleParam,
      RecaptchaModule recaptchaModuleParam, NetworkModule serviceModuleParam,
      CoroutineDispatchers coroutineDispatchersParam, TorteFenApp appParam) {
    // Every provider below refers only to self, never to another field or to the method
    // parameters. None depends on another, so the assignments may be reordered freely. Nothing is
    // built here: each builder is constructed inside get(), and again on every later get().
    this.partnershipInformationDrawerInjector = new Provider<PartnershipInformationDrawerSubcomponent.Factory>() {
      // Inside an anonymous Provider, this refers to the Provider itself, not the enclosing
      // object. That is why each get() passes self instead of this.
      @Override
      public PartnershipInformationDrawerSubcomponent.Factory get() {
        // A new builder on every call. Two injections never share builder state, and nothing here
        // keeps a builder once the caller drops it.
        return new PartnershipDrawerSubcomponentFactory(self);
      }};

    this.myPageFragmentInjector = new Provider<MyPageFragmentSubcomponent.Factory>() {
      @Override
      public MyPageFragmentSubcomponent.Factory get() {
        return new MyPageSubcomponentFactory(self);
      }};

    // The activity and its fragment below have separate providers and separate builder types.
    // Injecting the activity does not inject the fragment, and each has to be looked up on its
    // own.
    this.myFollowingBrandsActivityInjector = new Provider<MyFollowingBrandsActivitySubcomponent.Factory>() {
      @Override
      public MyFollowingBrandsActivitySubcomponent.Factory get() {
        return new MyFollowingBrandsActivitySubcomponentFactory(self);
      }};

    this.myFollowingBrandsFragmentInjector = new Provider<MyFollowingBrandsFragmentSubcomponent.Factory>() {
      @Override
      public MyFollowingBrandsFragmentSubcomponent.Factory get() {
        return new MyFollowingBrandsFragmentSubcomponentFactory(self);
      }};

    this.questionFeedFragmentInjector = new Provider<QuestionFeedFragmentSubcomponent.Factory>() {
      @Override
      public QuestionFeedFragmentSubcomponent.Factory get() {
        return new QuestionFeedFragmentSubcomponentFactory(self);
      }};

    this.followingFeedFragmentInjector = new Provider<FollowingFeedFragmentSubcomponent.Factory>() {
      @Override
      public FollowingFeedFragmentSubcomponent.Factory get() {
        return new FollowingFeedFragmentSubcomponentFactory(self);
      }};

    // The following feed fragment above and this activity each get their own builder. Neither is
    // reached through the other.
    this.followingFeedActivityInjector = new Provider<FollowingFeedActivitySubcomponent.Factory>() {
      @Override
      public FollowingFeedActivitySubcomponent.Factory get() {
        return new FollowingFeedActivitySubcomponentFactory(self);
      }};

    this.newFeedFragmentInjector = new Provider<NewFeedFragmentSubcomponent.Factory>() {
      @Override
      public NewFeedFragmentSubcomponent.Factory get() {
        return new NewFeedFragmentSubcomponentFactory(self);
      }};

    // As with the following feed, the new feed activity and fragment are injected independently.
    this.newFeedActivityInjector = new Provider<NewFeedActivitySubcomponent.Factory>() {
      @Override
      public NewFeedActivitySubcomponent.Factory get() {
        return new NewFeedActivitySubcomponentFactory(self);
      }};

    // The old and the current beauty feed fragments are different builder types with their own
    // providers. Both stay reachable, and removing one leaves the other untouched.
    this.oldBeautyFeedFragmentInjector = new Provider<OldBeautyFeedFragmentSubcomponent.Factory>() {
      @Override
      public OldBeautyFeedFragmentSubcomponent.Factory get() {
        return new OldBeautyFeedFragmentSubcomponentFactory(self);
      }};

    this.beautyFeedFragmentInjector = new Provider<BeautyFeedFragmentSubcomponent.Factory>() {
      @Override
      public BeautyFeedFragmentSubcomponent.Factory get() {
        return new BeautyFeedFragmentSubcomponentFactory(self);
      }};

    // Like every entry here, this builder is created only when get() is called. Registering it
    // costs nothing until the screen is actually injected.
    this.secondhandContentFragmentInjector = new Provider<SecondhandContentFragmentSubcomponent.Factory>() {
      @Override
      public SecondhandContentFragmentSubcomponent.Factory get() {
        return new SecondhandContentFragmentSubcomponentFactory(self);
      }};

    // The direct conversation activity and fragment are injected independently, like the channel
    // list pair that follows.
    this.directConversationActivityInjector = new Provider<DirectConversationActivitySubcomponent.Factory>() {
      @Override
      public DirectConversationActivitySubcomponent.Factory get() {
        return new DirectConversationActivitySubcomponentFactory(self);
      }};

    this.directConversationFragmentInjector = new Provider<DirectConversationFragmentSubcomponent.Factory>() {
      @Override
      public DirectConversationFragmentSubcomponent.Factory get() {
        return new DirectConversationFragmentSubcomponentFactory(self);
      }};

    this.directChannelListActivityInjector = new Provider<DirectChannelListActivitySubcomponent.Factory>() {
      @Override
      public DirectChannelListActivitySubcomponent.Factory get() {
        return new DirectChannelListActivitySubcomponentFactory(self);
      }};

    this.directChannelListFragmentInjector = new Provider<DirectChannelListFragmentSubcomponent.Factory>() {
      @Override
      public DirectChannelListFragmentSubcomponent.Factory get() {
        return new DirectChannelListFragmentSubcomponentFactory(self);
      }};

    this.tempLiveCouponDownloadActivityInjector = new Provider<TempLiveCouponDownloadActivitySubcomponent.Factory>() {
      @Override
      public TempLiveCouponDownloadActivitySubcomponent.Factory get() {
        return new TempLiveCouponDownloadActivitySubcomponentFactory(self);
      }};

    // The fragment and the drawer below that share the live coupons name have different builder
    // types. One provider cannot stand in for the other.
    this.liveCouponsFragmentInjector = new Provider<LiveCouponsFragmentSubcomponent.Factory>() {
      @Override
      public LiveCouponsFragmentSubcomponent.Factory get() {
        return new LiveCouponsFragmentSubcomponentFactory(self);
      }};

    this.liveCouponsDrawerInjector = new Provider<LiveCouponsDrawerSubcomponent.Factory>() {
      @Override
      public LiveCouponsDrawerSubcomponent.Factory get() {
        return new LiveCouponsDrawerSubcomponentFactory(self);
      }};

    // The withdrawal fragment's provider is assigned before the withdrawal activity's. Since no
    // provider refers to another, that order has no effect.
    this.withdrawalFragmentInjector = new Provider<WithdrawalFragmentSubcomponent.Factory>() {
      @Override
      public WithdrawalFragmentSubcomponent.Factory get() {
        return new WithdrawalFragmentSubcomponentFactory(self);
      }};

    this.myFollowingsFragmentInjector = new Provider<MyFollowingsFragmentSubcomponent.Factory>() {
      @Override
      public MyFollowingsFragmentSubcomponent.Factory get() {
        return new MyFollowingsFragmentSubcomponentFactory(self);
      }};

    this.deepLinkActivityInjector = new Provider<DeepLinkActivitySubcomponent.Factory>() {
      @Override
      public DeepLinkActivitySubcomponent.Factory get() {
        return new DeepLinkActivitySubcomponentFactory(self);
      }};

    this.withdrawalActivityInjector = new Provider<WithdrawalActivitySubcomponent.Factory>() {
      @Override
      public WithdrawalActivitySubcomponent.Factory get() {
        return new WithdrawalActivitySubcomponentFactory(self);
      }};

    this.pointFragmentInjector = new Provider<PointFragmentSubcomponent.Factory>() {
      @Override
      public PointFragmentSubcomponent.Factory get() {
        return new PointFragmentSubcomponentFactory(self);
      }};

    // The sub-option selector has its own builder type, separate from the option selector assigned
    // later. Each one must be looked up through its own field.
    this.goodsDetailSubOptionSelectorInjector = new Provider<GoodsDetailSubOptionSelectorSubcomponent.Factory>() {
      @Override
      public GoodsDetailSubOptionSelectorSubcomponent.Factory get() {
        return new GoodsDetailSubOptionSelectorSubcomponentFactory(self);
      }};

    this.manageAddressActivityInjector = new Provider<ManageAddressActivitySubcomponent.Factory>() {
      @Override
      public ManageAddressActivitySubcomponent.Factory get() {
        return new ManageAddressActivitySubcomponentFactory(self);
      }};

    this.manageAddressFragmentInjector = new Provider<ManageAddressFragmentSubcomponent.Factory>() {
      @Override
      public ManageAddressFragmentSubcomponent.Factory get() {
        return new ManageAddressFragmentSubcomponentFactory(self);
      }};

    this.notificationSettingActivityInjector = new Provider<NotificationSettingActivitySubcomponent.Factory>() {
      @Override
      public NotificationSettingActivitySubcomponent.Factory get() {
        return new NotificationSettingActivitySubcomponentFactory(self);
      }};

    this.adPushConsentingDrawerInjector = new Provider<AdPushConsentingDrawerSubcomponent.Factory>() {
      @Override
      public AdPushConsentingDrawerSubcomponent.Factory get() {
        return new AdPushConsentingDrawerSubcomponentFactory(self);
      }};

    // The dormant account activity and fragment are injected independently.
    this.dormantAccountActivityInjector = new Provider<DormantAccountActivitySubcomponent.Factory>() {
      @Override
      public DormantAccountActivitySubcomponent.Factory get() {
        return new DormantAccountActivitySubcomponentFactory(self);
      }};

    this.dormantAccountFragmentInjector = new Provider<DormantAccountFragmentSubcomponent.Factory>() {
      @Override
      public DormantAccountFragmentSubcomponent.Factory get() {
        return new DormantAccountFragmentSubcomponentFactory(self);
      }};

    // Each video screen below, edit, pick and cover select, comes as an activity and fragment pair
    // with four separate providers per pair position. Adding a screen to the flow means adding
    // both halves.
    this.videoEditFragmentInjector = new Provider<VideoEditFragmentSubcomponent.Factory>() {
      @Override
      public VideoEditFragmentSubcomponent.Factory get() {
        return new VideoEditFragmentSubcomponentFactory(self);
      }};

    this.videoEditActivityInjector = new Provider<VideoEditActivitySubcomponent.Factory>() {
      @Override
      public VideoEditActivitySubcomponent.Factory get() {
        return new VideoEditActivitySubcomponentFactory(self);
      }};

    this.videoPickActivityInjector = new Provider<VideoPickActivitySubcomponent.Factory>() {
      @Override
      public VideoPickActivitySubcomponent.Factory get() {
        return new VideoPickActivitySubcomponentFactory(self);
      }};

    this.videoPickFragmentInjector = new Provider<VideoPickFragmentSubcomponent.Factory>() {
      @Override
      public VideoPickFragmentSubcomponent.Factory get() {
        return new VideoPickFragmentSubcomponentFactory(self);
      }};

    this.videoCoverSelectActivityInjector = new Provider<VideoCoverSelectActivitySubcomponent.Factory>() {
      @Override
      public VideoCoverSelectActivitySubcomponent.Factory get() {
        return new VideoCoverSelectActivitySubcomponentFactory(self);
      }};

    this.videoCoverSelectFragmentInjector = new Provider<VideoCoverSelectFragmentSubcomponent.Factory>() {
      @Override
      public VideoCoverSelectFragmentSubcomponent.Factory get() {
        return new VideoCoverSelectFragmentSubcomponentFactory(self);
      }};

    // The order sheet activity and fragment each receive their own builder. Injecting one leaves
    // the other uninjected.
    this.orderSheetActivityInjector = new Provider<OrderSheetActivitySubcomponent.Factory>() {
      @Override
      public OrderSheetActivitySubcomponent.Factory get() {
        return new OrderSheetActivitySubcomponentFactory(self);
      }};

    this.orderSheetFragmentInjector = new Provider<OrderSheetFragmentSubcomponent.Factory>() {
      @Override
      public OrderSheetFragmentSubcomponent.Factory get() {
        return new OrderSheetFragmentSubcomponentFactory(self);
      }};

    // The goods bundle detail activity and fragment are injected independently.
    this.goodsBundleDetailActivityInjector = new Provider<GoodsBundleDetailActivitySubcomponent.Factory>() {
      @Override
      public GoodsBundleDetailActivitySubcomponent.Factory get() {
        return new GoodsBundleDetailActivitySubcomponentFactory(self);
      }};

    this.goodsBundleDetailFragmentInjector = new Provider<GoodsBundleDetailFragmentSubcomponent.Factory>() {
      @Override
      public GoodsBundleDetailFragmentSubcomponent.Factory get() {
        return new GoodsBundleDetailFragmentSubcomponentFactory(self);
      }};

    // The three filter drawers, price, brand and goods type, each have their own builder. Only the
    // brand filter uses the standalone builder type.
    this.priceFilterDrawerInjector = new Provider<PriceFilterDrawerSubcomponent.Factory>() {
      @Override
      public PriceFilterDrawerSubcomponent.Factory get() {
        return new PriceFilterDrawerSubcomponentFactory(self);
      }};


    this.goodsTypeFilterDrawerInjector = new Provider<GoodsTypeFilterDrawerSubcomponent.Factory>() {
      @Override
      public GoodsTypeFilterDrawerSubcomponent.Factory get() {
        return new GoodsTypeFilterDrawerSubcomponentFactory(self);
      }};

    this.writeQnaActivityInjector = new Provider<WriteQnaActivitySubcomponent.Factory>() {
      @Override
      public WriteQnaActivitySubcomponent.Factory get() {
        return new WriteQnaActivitySubcomponentFactory(self);
      }};

    this.blockedUsersActivityInjector = new Provider<BlockedUsersActivitySubcomponent.Factory>() {
      @Override
      public BlockedUsersActivitySubcomponent.Factory get() {
        return new BlockedUsersActivitySubcomponentFactory(self);
      }};

    this.blockedUsersFragmentInjector = new Provider<BlockedUsersFragmentSubcomponent.Factory>() {
      @Override
      public BlockedUsersFragmentSubcomponent.Factory get() {
        return new BlockedUsersFragmentSubcomponentFactory(self);
      }};

    // The old and the current daily look feed fragments are separate builder types with separate
    // providers. Both remain available side by side.
    this.oldDailyLookFeedFragmentInjector = new Provider<OldDailyLookFeedFragmentSubcomponent.Factory>() {
      @Override
      public OldDailyLookFeedFragmentSubcomponent.Factory get() {
        return new OldDailyLookFeedFragmentSubcomponentFactory(self);
      }};

    this.dailyLookFeedFragmentInjector = new Provider<DailyLookFeedFragmentSubcomponent.Factory>() {
      @Override
      public DailyLookFeedFragmentSubcomponent.Factory get() {
        return new DailyLookFeedFragmentSubcomponentFactory(self);
      }};

    // The collection select and collection create drawers have separate builders. Injecting one
    // does not prepare the other.
    this.collectionSelectDrawerInjector = new Provider<CollectionSelectDrawerSubcomponent.Factory>() {
      @Override
      public CollectionSelectDrawerSubcomponent.Factory get() {
        return new CollectionSelectDrawerSubcomponentFactory(self);
      }};

    this.collectionCreateDrawerInjector = new Provider<CollectionCreateDrawerSubcomponent.Factory>() {
      @Override
      public CollectionCreateDrawerSubcomponent.Factory get() {
        return new CollectionCreateDrawerBuilder(self);
      }};

    this.loginFragmentInjector = new Provider<LoginFragmentSubcomponent.Factory>() {
      @Override
      public LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory(self);
      }};

    this.reviewRequestDrawerInjector = new Provider<ReviewRequestDrawerSubcomponent.Factory>() {
      @Override
      public ReviewRequestDrawerSubcomponent.Factory get() {
        return new ReviewRequestDrawerSubcomponentFactory(self);
      }};

    // The photo picker activity and its three fragments, the picker, detail view and crop view,
    // are each injected through their own provider. None is reached through the activity's
    // builder.
    this.photoPickerActivityInjector = new Provider<PhotoPickerActivitySubcomponent.Factory>() {
      @Override
      public PhotoPickerActivitySubcomponent.Factory get() {
        return new PhotoPickerActivitySubcomponentFactory(self);
      }};

    this.photoPickerFragmentInjector = new Provider<PhotoPickerFragmentSubcomponent.Factory>() {
      @Override
      public PhotoPickerFragmentSubcomponent.Factory get() {
        return new PhotoPickerFragmentSubcomponentFactory(self);
      }};

    this.photoPickerDetailViewFragmentInjector = new Provider<PhotoPickerDetailViewFragmentSubcomponent.Factory>() {
      @Override
      public PhotoPickerDetailViewFragmentSubcomponent.Factory get() {
        return new PhotoPickerDetailViewFragmentSubcomponentFactory(self);
      }};

    this.photoPickerCropViewFragmentInjector = new Provider<PhotoPickerCropViewFragmentSubcomponent.Factory>() {
      @Override
      public PhotoPickerCropViewFragmentSubcomponent.Factory get() {
        return new PhotoPickerCropViewFragmentSubcomponentFactory(self);
      }};

    // The comment tabs fragment and the comments fragment use separate builder types. A tab host
    // being injected does not inject the fragments inside it.
    this.articleCommentTabsFragmentInjector = new Provider<ArticleCommentTabsFragmentSubcomponent.Factory>() {
      @Override
      public ArticleCommentTabsFragmentSubcomponent.Factory get() {
        return new ArticleCommentTabsFragmentSubcomponentFactory(self);
      }};

    this.articleCommentsFragmentInjector = new Provider<ArticleCommentsFragmentSubcomponent.Factory>() {
      @Override
      public ArticleCommentsFragmentSubcomponent.Factory get() {
        return new ArticleCommentsFragmentSubcomponentFactory(self);
      }};

    this.articleCommentsActivityInjector = new Provider<ArticleCommentsActivitySubcomponent.Factory>() {
      @Override
      public ArticleCommentsActivitySubcomponent.Factory get() {
        return new ArticleCommentsActivitySubcomponentFactory(self);
      }};

    this.qnaFeedFragmentInjector = new Provider<QnaFeedFragmentSubcomponent.Factory>() {
      @Override
      public QnaFeedFragmentSubcomponent.Factory get() {
        return new QnaFeedFragmentSubcomponentFactory(self);
      }};

    // The current and the old hot feed fragments have separate builder types and providers. Both
    // remain reachable.
    this.hotFeedFragmentInjector = new Provider<HotFeedFragmentSubcomponent.Factory>() {
      @Override
      public HotFeedFragmentSubcomponent.Factory get() {
        return new HotFeedFragmentSubcomponentFactory(self);
      }};

    this.oldHotFeedFragmentInjector = new Provider<OldHotFeedFragmentSubcomponent.Factory>() {
      @Override
      public OldHotFeedFragmentSubcomponent.Factory get() {
        return new OldHotFeedFragmentSubcomponentFactory(self);
      }};

    this.shareDrawerInjector = new Provider<ShareDrawerSubcomponent.Factory>() {
      @Override
      public ShareDrawerSubcomponent.Factory get() {
        return new ShareDrawerSubcomponentFactory(self);
      }};

    this.followersFragmentInjector = new Provider<FollowersFragmentSubcomponent.Factory>() {
      @Override
      public FollowersFragmentSubcomponent.Factory get() {
        return new FollowersFragmentSubcomponentFactory(self);
      }};

    this.goodsDefaultTwoColumnActivityInjector = new Provider<GoodsDefaultTwoColumnActivitySubcomponent.Factory>() {
      @Override
      public GoodsDefaultTwoColumnActivitySubcomponent.Factory get() {
        return new GoodsDefaultTwoColumnActivitySubcomponentFactory(self);
      }};

    this.followingsFragmentInjector = new Provider<FollowingsFragmentSubcomponent.Factory>() {
      @Override
      public FollowingsFragmentSubcomponent.Factory get() {
        return new FollowingsFragmentSubcomponentFactory(self);
      }};

    this.resetPasswordActivityInjector = new Provider<ResetPasswordActivitySubcomponent.Factory>() {
      @Override
      public ResetPasswordActivitySubcomponent.Factory get() {
        return new ResetPasswordActivitySubcomponentFactory(self);
      }};

    // This option selector builder is distinct from the sub-option selector's. The two providers
    // cannot be swapped.
    this.goodsDetailOptionSelectorInjector = new Provider<GoodsDetailOptionSelectorSubcomponent.Factory>() {
      @Override
      public GoodsDetailOptionSelectorSubcomponent.Factory get() {
        return new GoodsDetailOptionSelectorSubcomponentFactory(self);
      }};

    // The style detail activity and fragment are injected independently.
    this.styleDetailActivityInjector = new Provider<StyleDetailActivitySubcomponent.Factory>() {
      @Override
      public StyleDetailActivitySubcomponent.Factory get() {
        return new StyleDetailActivitySubcomponentFactory(self);
      }};

    this.styleDetailFragmentInjector = new Provider<StyleDetailFragmentSubcomponent.Factory>() {
      @Override
      public StyleDetailFragmentSubcomponent.Factory get() {
        return new StyleDetailFragmentSubcomponentFactory(self);
      }};

    this.secondhandFeedActivityInjector = new Provider<SecondhandFeedActivitySubcomponent.Factory>() {
      @Override
      public SecondhandFeedActivitySubcomponent.Factory get() {
        return new SecondhandFeedActivitySubcomponentFactory(self);
      }};

    this.billsActivityInjector = new Provider<BillsActivitySubcomponent.Factory>() {
      @Override
      public BillsActivitySubcomponent.Factory get() {
        return new BillsActivitySubcomponentFactory(self);
      }};

    // The edit profile activity and fragment each get their own builder.
    this.editProfileActivityInjector = new Provider<EditProfileActivitySubcomponent.Factory>() {
      @Override
      public EditProfileActivitySubcomponent.Factory get() {
        return new EditProfileActivitySubcomponentFactory(self);
      }};

    this.editProfileFragmentInjector = new Provider<EditProfileFragmentSubcomponent.Factory>() {
      @Override
      public EditProfileFragmentSubcomponent.Factory get() {
        return new EditProfileFragmentSubcomponentFactory(self);
      }};

    this.earthDayEventDialogFragmentInjector = new Provider<EarthDayEventDialogFragmentSubcomponent.Factory>() {
      @Override
      public EarthDayEventDialogFragmentSubcomponent.Factory get() {
        return new EarthDayEventDialogFragmentSubcomponentFactory(self);
      }};

    this.rankingFragmentInjector = new Provider<RankingFragmentSubcomponent.Factory>() {
      @Override
      public RankingFragmentSubcomponent.Factory get() {
        return new RankingFragmentSubcomponentFactory(self);
      }};

    this.itemTagDrawerInjector = new Provider<ItemTagDrawerSubcomponent.Factory>() {
      @Override
      public ItemTagDrawerSubcomponent.Factory get() {
        return new ItemTagDrawerSubcomponentFactory(self);
      }};

    this.couponListActivityInjector = new Provider<CouponListActivitySubcomponent.Factory>() {
      @Override
      public CouponListActivitySubcomponent.Factory get() {
        return new CouponListActivitySubcomponentFactory(self);
      }};

    // The brand detail activity and fragment are injected independently. Brand followers has a
    // separate provider further down.
    this.brandDetailActivityInjector = new Provider<BrandDetailActivitySubcomponent.Factory>() {
      @Override
      public BrandDetailActivitySubcomponent.Factory get() {
        return new BrandDetailActivitySubcomponentFactory(self);
      }};

    this.brandDetailFragmentInjector = new Provider<BrandDetailFragmentSubcomponent.Factory>() {
      @Override
      public BrandDetailFragmentSubcomponent.Factory get() {
        return new BrandDetailFragmentSubcomponentFactory(self);
      }};

    // The new goods activity and fragment each receive a fresh builder per get().
    this.newGoodsActivityInjector = new Provider<NewGoodsActivitySubcomponent.Factory>() {
      @Override
      public NewGoodsActivitySubcomponent.Factory get() {
        return new NewGoodsActivitySubcomponentFactory(self);
      }};

    this.newGoodsFragmentInjector = new Provider<NewGoodsFragmentSubcomponent.Factory>() {
      @Override
      public NewGoodsFragmentSubcomponent.Factory get() {
        return new NewGoodsFragmentSubcomponentFactory(self);
      }};

    // The upload goods search activity and fragment have their own providers. Both are separate
    // from the directly held upload goods search factory field.
    this.uploadGoodsSearchActivityInjector = new Provider<UploadGoodsSearchActivitySubcomponent.Factory>() {
      @Override
      public UploadGoodsSearchActivitySubcomponent.Factory get() {
        return new UploadGoodsSearchActivitySubcomponentFactory(self);
      }};

    this.uploadGoodsSearchFragmentInjector = new Provider<UploadGoodsSearchFragmentSubcomponent.Factory>() {
      @Override
      public UploadGoodsSearchFragmentSubcomponent.Factory get() {
        return new UploadGoodsSearchFragmentSubcomponentFactory(self);
      }};

    this.brandFollowersFragmentInjector = new Provider<BrandFollowersFragmentSubcomponent.Factory>() {
      @Override
      public BrandFollowersFragmentSubcomponent.Factory get() {
        return new BrandFollowersFragmentSubcomponentBuilder(self);
      }};

    this.hotFeedPeriodDrawerInjector = new Provider<HotFeedPeriodDrawerSubcomponent.Factory>() {
      @Override
      public HotFeedPeriodDrawerSubcomponent.Factory get() {
        return new HotFeedPeriodDrawerSubcomponentFactory(self);
      }};

    this.uploadTypeSelectDrawerInjector = new Provider<UploadTypeSelectDrawerSubcomponent.Factory>() {
      @Override
      public UploadTypeSelectDrawerSubcomponent.Factory get() {
        return new UploadTypeSelectDrawerSubcomponentFactory(self);
      }};

    // The style, review and question upload screens each come as a fragment and activity pair.
    // Every half is registered separately, so an injector lookup for one half never yields the
    // other's builder.
    this.styleUploadFragmentInjector = new Provider<StyleUploadFragmentSubcomponent.Factory>() {
      @Override
      public StyleUploadFragmentSubcomponent.Factory get() {
        return new StyleUploadFragmentSubcomponentFactory(self);
      }};

    this.styleUploadActivityInjector = new Provider<StyleUploadActivitySubcomponent.Factory>() {
      @Override
      public StyleUploadActivitySubcomponent.Factory get() {
        return new StyleUploadActivitySubcomponentFactory(self);
      }};

    this.reviewUploadFragmentInjector = new Provider<ReviewUploadFragmentSubcomponent.Factory>() {
      @Override
      public ReviewUploadFragmentSubcomponent.Factory get() {
        return new ReviewUploadFragmentSubcomponentFactory(self);
      }};

    this.reviewUploadActivityInjector = new Provider<ReviewUploadActivitySubcomponent.Factory>() {
      @Override
      public ReviewUploadActivitySubcomponent.Factory get() {
        return new ReviewUploadActivitySubcomponentFactory(self);
      }};

    this.questionUploadFragmentInjector = new Provider<QuestionUploadFragmentSubcomponent.Factory>() {
      @Override
      public QuestionUploadFragmentSubcomponent.Factory get() {
        return new QuestionUploadFragmentSubcomponentFactory(self);
      }};

    this.questionUploadActivityInjector = new Provider<QuestionUploadActivitySubcomponent.Factory>() {
      @Override
      public QuestionUploadActivitySubcomponent.Factory get() {
        return new QuestionUploadActivitySubcomponentFactory(self);
      }};

    this.qnaFullViewActivityInjector = new Provider<QnaFullViewActivitySubcomponent.Factory>() {
      @Override
      public QnaFullViewActivitySubcomponent.Factory get() {
        return new QnaFullViewActivitySubcomponentFactory(self);
      }};

    // The like articles activity and fragment are injected independently.
    this.likeArticlesActivityInjector = new Provider<LikeArticlesActivitySubcomponent.Factory>() {
      @Override
      public LikeArticlesActivitySubcomponent.Factory get() {
        return new LikeArticlesActivitySubcomponentFactory(self);
      }};

    this.likeArticlesFragmentInjector = new Provider<LikeArticlesFragmentSubcomponent.Factory>() {
      @Override
      public LikeArticlesFragmentSubcomponent.Factory get() {
        return new LikeArticlesFragmentSubcomponentFactory(self);
      }};

    // The style comments fragment and activity, and the singular style comment fragment after
    // them, are three distinct builder types. A lookup must use the exact field for the screen
    // being injected.
    this.styleCommentsFragmentInjector = new Provider<StyleCommentsFragmentSubcomponent.Factory>() {
      @Override
      public StyleCommentsFragmentSubcomponent.Factory get() {
        return new StyleCommentsFragmentSubcomponentFactory(self);
      }};

    this.styleCommentsActivityInjector = new Provider<StyleCommentsActivitySubcomponent.Factory>() {
      @Override
      public StyleCommentsActivitySubcomponent.Factory get() {
        return new StyleCommentsActivitySubcomponentFactory(self);
      }};

    this.styleCommentFragmentInjector = new Provider<StyleCommentFragmentSubcomponent.Factory>() {
      @Override
      public StyleCommentFragmentSubcomponent.Factory get() {
        return new StyleCommentFragmentSubcomponentFactory(self);
      }};
  }
  // Each provider hands out a fresh injector factory for one screen, as in initializeProviders.
  private void initializeProviders2(AppModule apiModuleParam,
      AnalyticsModule analyticsModuleParam, FirebaseModule firebaseModuleParam,
      RecaptchaModule recaptchaModuleParam, NetworkModule serviceModuleParam,
      CoroutineDispatchers coroutineDispatchersParam, TorteFenApp appParam) {
        webViewActivityInjector = new Provider<WebViewActivitySubcomponent.Factory>() {
            @Override
            public WebViewActivitySubcomponent.Factory get() {
                return new WebViewActivityBuilder(AppComponentImpl.this.self);
            }
        };
        mainActivityInjector = new Provider<MainActivitySubcomponent.Factory>() {
            @Override
            public MainActivitySubcomponent.Factory get() {
                return new MainActivityBuilder(AppComponentImpl.this.self);
            }
        };
        wishListActivityInjector = new Provider<WishListActivitySubcomponent.Factory>() {
            @Override
            public WishListActivitySubcomponent.Factory get() {
                return new WishListActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        wishListFragmentInjector = new Provider<WishListFragmentSubcomponent.Factory>() {
            @Override
            public WishListFragmentSubcomponent.Factory get() {
                return new WishListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewEditorActivityInjector = new Provider<ReviewEditorActivitySubcomponent.Factory>() {
            @Override
            public ReviewEditorActivitySubcomponent.Factory get() {
                return new ReviewEditorActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewEditorFragmentInjector = new Provider<ReviewEditorFragmentSubcomponent.Factory>() {
            @Override
            public ReviewEditorFragmentSubcomponent.Factory get() {
                return new ReviewEditorFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewStylingListActivityInjector = new Provider<ReviewStylingListActivitySubcomponent.Factory>() {
            @Override
            public ReviewStylingListActivitySubcomponent.Factory get() {
                return new ReviewStylingListActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewStylingListFragmentInjector = new Provider<ReviewStylingListFragmentSubcomponent.Factory>() {
            @Override
            public ReviewStylingListFragmentSubcomponent.Factory get() {
                return new ReviewStylingListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewListFragmentInjector = new Provider<ReviewListFragmentSubcomponent.Factory>() {
            @Override
            public ReviewListFragmentSubcomponent.Factory get() {
                return new ReviewListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        searchActivityInjector = new Provider<SearchActivitySubcomponent.Factory>() {
            @Override
            public SearchActivitySubcomponent.Factory get() {
                return new SearchActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        userProfileActivityInjector = new Provider<UserProfileActivitySubcomponent.Factory>() {
            @Override
            public UserProfileActivitySubcomponent.Factory get() {
                return new UserProfileActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        profileActivityInjector = new Provider<ProfileActivitySubcomponent.Factory>() {
            @Override
            public ProfileActivitySubcomponent.Factory get() {
                return new ProfileActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleListActivityInjector = new Provider<StyleListActivitySubcomponent.Factory>() {
            @Override
            public StyleListActivitySubcomponent.Factory get() {
                return new StyleListActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleListFragmentInjector = new Provider<StyleListFragmentSubcomponent.Factory>() {
            @Override
            public StyleListFragmentSubcomponent.Factory get() {
                return new StyleListFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        browseGoodsFragmentInjector = new Provider<BrowseGoodsFragmentSubcomponent.Factory>() {
            @Override
            public BrowseGoodsFragmentSubcomponent.Factory get() {
                return new BrowseGoodsFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        cartActivityInjector = new Provider<CartActivitySubcomponent.Factory>() {
            @Override
            public CartActivitySubcomponent.Factory get() {
                return new CartActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        agreementDrawerInjector = new Provider<AgreementDrawerSubcomponent.Factory>() {
            @Override
            public AgreementDrawerSubcomponent.Factory get() {
                return new AgreementDrawerSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentOverflowDialogFragmentInjector = new Provider<CommentOverflowDialogFragmentSubcomponent.Factory>() {
            @Override
            public CommentOverflowDialogFragmentSubcomponent.Factory get() {
                return new CommentOverflowDialogFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        myShoppingStatusDetailActivityInjector = new Provider<MyShoppingStatusDetailActivitySubcomponent.Factory>() {
            @Override
            public MyShoppingStatusDetailActivitySubcomponent.Factory get() {
                return new MyShoppingStatusDetailActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        // This field hands out MembershipFragment subcomponent builders. Look it up by what it
        // returns, not by its name.
        membershipFragmentInjector = new Provider<MembershipFragmentSubcomponent.Factory>() {
            @Override
            public MembershipFragmentSubcomponent.Factory get() {
                return new MembershipFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        couponFragmentInjector = new Provider<CouponFragmentSubcomponent.Factory>() {
            @Override
            public CouponFragmentSubcomponent.Factory get() {
                return new CouponFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        collectionListActivityInjector = new Provider<CollectionListActivitySubcomponent.Factory>() {
            @Override
            public CollectionListActivitySubcomponent.Factory get() {
                return new CollectionListActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        collectionDetailViewActivityInjector = new Provider<CollectionDetailViewActivitySubcomponent.Factory>() {
            @Override
            public CollectionDetailViewActivitySubcomponent.Factory get() {
                return new CollectionDetailViewActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        // This field hands out SearchResultActivity subcomponent builders. Its name does not match
        // what it returns.
        searchResultActivityInjector = new Provider<SearchResultActivitySubcomponent.Factory>() {
            @Override
            public SearchResultActivitySubcomponent.Factory get() {
                return new SearchResultActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        searchResultStyleFragmentInjector = new Provider<SearchResultStyleFragmentSubcomponent.Factory>() {
            @Override
            public SearchResultStyleFragmentSubcomponent.Factory get() {
                return new SearchResultStyleFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        // This field hands out WebSearchResultAllFragment subcomponent builders. Code that needs
        // that screen's injector reads this field.
        webSearchResultAllFragmentInjector = new Provider<WebSearchResultAllFragmentSubcomponent.Factory>() {
            @Override
            public WebSearchResultAllFragmentSubcomponent.Factory get() {
                return new WebSearchResultAllFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        // This field hands out SearchResultGoodsFragment subcomponent builders. Its name does not
        // match what it returns.
        searchResultGoodsFragmentInjector = new Provider<SearchResultGoodsFragmentSubcomponent.Factory>() {
            @Override
            public SearchResultGoodsFragmentSubcomponent.Factory get() {
                return new SearchResultGoodsFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        searchResultHashtagFragmentInjector = new Provider<SearchResultHashtagFragmentSubcomponent.Factory>() {
            @Override
            public SearchResultHashtagFragmentSubcomponent.Factory get() {
                return new SearchResultHashtagFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        searchResultUserFragmentInjector = new Provider<SearchResultUserFragmentSubcomponent.Factory>() {
            @Override
            public SearchResultUserFragmentSubcomponent.Factory get() {
                return new SearchResultUserFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        // Assigns the field declared near the top of the class. From here on it yields
        // WebProductFilterActivity builders.
        webProductFilterActivityInjector = new Provider<WebProductFilterActivitySubcomponent.Factory>() {
            @Override
            public WebProductFilterActivitySubcomponent.Factory get() {
                return new WebProductFilterActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        goodsDetailActivityInjector = new Provider<GoodsDetailActivitySubcomponent.Factory>() {
            @Override
            public GoodsDetailActivitySubcomponent.Factory get() {
                return new GoodsDetailActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        goodsDetailFragmentInjector = new Provider<GoodsDetailFragmentSubcomponent.Factory>() {
            @Override
            public GoodsDetailFragmentSubcomponent.Factory get() {
                return new GoodsDetailFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        oldHashtagFeedActivityInjector = new Provider<OldHashtagFeedActivitySubcomponent.Factory>() {
            @Override
            public OldHashtagFeedActivitySubcomponent.Factory get() {
                return new OldHashtagFeedSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        trendingHashtagFeedFragmentInjector = new Provider<TrendingHashtagFeedFragmentSubcomponent.Factory>() {
            @Override
            public TrendingHashtagFeedFragmentSubcomponent.Factory get() {
                return new TrendingHashtagFeedSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        settingsActivityInjector = new Provider<SettingsActivitySubcomponent.Factory>() {
            @Override
            public SettingsActivitySubcomponent.Factory get() {
                return new SettingsActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featureFlagActivityInjector = new Provider<FeatureFlagActivitySubcomponent.Factory>() {
            @Override
            public FeatureFlagActivitySubcomponent.Factory get() {
                return new FeatureFlagActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featureFlagFragmentInjector = new Provider<FeatureFlagFragmentSubcomponent.Factory>() {
            @Override
            public FeatureFlagFragmentSubcomponent.Factory get() {
                return new FeatureFlagFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        splashActivityInjector = new Provider<SplashActivitySubcomponent.Factory>() {
            @Override
            public SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        oldFeedsFragmentInjector = new Provider<OldFeedsFragmentSubcomponent.Factory>() {
            @Override
            public OldFeedsFragmentSubcomponent.Factory get() {
                return new OldFeedsFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        feedsFragmentInjector = new Provider<FeedsFragmentSubcomponent.Factory>() {
            @Override
            public FeedsFragmentSubcomponent.Factory get() {
                return new FeedsFragmentSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        advertisementUiFragmentInjector = new Provider<AdvertisementUiFragmentSubcomponent.Factory>() {
            @Override
            public AdvertisementUiFragmentSubcomponent.Factory get() {
                return new AdvertisementUiSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        newHashtagFeedFragmentInjector = new Provider<NewHashtagFeedFragmentSubcomponent.Factory>() {
            @Override
            public NewHashtagFeedFragmentSubcomponent.Factory get() {
                return new NewHashtagFeedSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featuredContentsViewAllActivityInjector = new Provider<FeaturedContentsViewAllActivitySubcomponent.Factory>() {
            @Override
            public FeaturedContentsViewAllActivitySubcomponent.Factory get() {
                return new FeaturedContentsViewAllActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        featuredContentsViewAllFragmentInjector = new Provider<FeaturedContentsViewAllFragmentSubcomponent.Factory>() {
            @Override
            public FeaturedContentsViewAllFragmentSubcomponent.Factory get() {
                return new FeaturedContentsViewAllFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        couponReceiveActivityInjector = new Provider<CouponReceiveActivitySubcomponent.Factory>() {
            @Override
            public CouponReceiveActivitySubcomponent.Factory get() {
                return new CouponReceiveActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        brandFollowersActivityInjector = new Provider<BrandFollowersActivitySubcomponent.Factory>() {
            @Override
            public BrandFollowersActivitySubcomponent.Factory get() {
                return new BrandFollowersActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        webNotificationsTabFragmentInjector = new Provider<WebNotificationsTabFragmentSubcomponent.Factory>() {
            @Override
            public WebNotificationsTabFragmentSubcomponent.Factory get() {
                return new WebNotificationsTabSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        orderHistoryFragmentInjector = new Provider<OrderHistoryFragmentSubcomponent.Factory>() {
            @Override
            public OrderHistoryFragmentSubcomponent.Factory get() {
                return new OrderHistorySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        orderHistoryDetailActivityInjector = new Provider<OrderHistoryDetailActivitySubcomponent.Factory>() {
            @Override
            public OrderHistoryDetailActivitySubcomponent.Factory get() {
                return new OrderHistoryDetailSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleInfoEditActivityInjector = new Provider<StyleInfoEditActivitySubcomponent.Factory>() {
            @Override
            public StyleInfoEditActivitySubcomponent.Factory get() {
                return new StyleInfoEditSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        brandSearchActivityInjector = new Provider<BrandSearchActivitySubcomponent.Factory>() {
            @Override
            public BrandSearchActivitySubcomponent.Factory get() {
                return new BrandSearchSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        storeBrandsFragmentInjector = new Provider<StoreBrandsFragmentSubcomponent.Factory>() {
            @Override
            public StoreBrandsFragmentSubcomponent.Factory get() {
                return new StoreBrandsSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        oldHomeFragmentInjector = new Provider<OldHomeFragmentSubcomponent.Factory>() {
            @Override
            public OldHomeFragmentSubcomponent.Factory get() {
                return new OldHomeSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        homeFragmentInjector = new Provider<HomeFragmentSubcomponent.Factory>() {
            @Override
            public HomeFragmentSubcomponent.Factory get() {
                return new HomeSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        editStyleActivityInjector = new Provider<EditStyleActivitySubcomponent.Factory>() {
            @Override
            public EditStyleActivitySubcomponent.Factory get() {
                return new EditStyleSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        editQuestionActivityInjector = new Provider<EditQuestionActivitySubcomponent.Factory>() {
            @Override
            public EditQuestionActivitySubcomponent.Factory get() {
                return new EditQuestionSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        // This field hands out PartnerBrandPresentDrawer subcomponent builders. Its name does not
        // match what it returns.
        partnerBrandPresentDrawerInjector = new Provider<PartnerBrandPresentDrawerSubcomponent.Factory>() {
            @Override
            public PartnerBrandPresentDrawerSubcomponent.Factory get() {
                return new PartnerBrandPresentDrawerSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        uploadStyleServiceInjector = new Provider<UploadStyleServiceSubcomponent.Factory>() {
            @Override
            public UploadStyleServiceSubcomponent.Factory get() {
                return new UploadStyleServiceBuilder(AppComponentImpl.this.self);
            }
        };
        ssfcmListenerServiceInjector = new Provider<FcmListenerServiceSubcomponent.Factory>() {
            @Override
            public FcmListenerServiceSubcomponent.Factory get() {
                return new SSFCMListenerServiceBuilder(AppComponentImpl.this.self);
            }
        };
        startActivityInjector = new Provider<StartActivitySubcomponent.Factory>() {
            @Override
            public StartActivitySubcomponent.Factory get() {
                return new StartActivityBuilder(AppComponentImpl.this.self);
            }
        };
        emailSignUpActivityInjector = new Provider<EmailSignUpActivitySubcomponent.Factory>() {
            @Override
            public EmailSignUpActivitySubcomponent.Factory get() {
                return new EmailSignUpActivityBuilder(AppComponentImpl.this.self);
            }
        };
        emailLoginActivityInjector = new Provider<EmailLoginActivitySubcomponent.Factory>() {
            @Override
            public EmailLoginActivitySubcomponent.Factory get() {
                return new EmailLoginActivityBuilder(AppComponentImpl.this.self);
            }
        };
        snsSignUpActivityInjector = new Provider<SnsSignUpActivitySubcomponent.Factory>() {
            @Override
            public SnsSignUpActivitySubcomponent.Factory get() {
                return new SnsSignUpActivityBuilder(AppComponentImpl.this.self);
            }
        };
        kakaoSignUpActivityInjector = new Provider<KakaoSignUpActivitySubcomponent.Factory>() {
            @Override
            public KakaoSignUpActivitySubcomponent.Factory get() {
                return new KakaoSignUpActivityBuilder(AppComponentImpl.this.self);
            }
        };
        loginHistoryActivityInjector = new Provider<LoginHistoryActivitySubcomponent.Factory>() {
            @Override
            public LoginHistoryActivitySubcomponent.Factory get() {
                return new LoginHistoryActivityBuilder(AppComponentImpl.this.self);
            }
        };
        loginHistoryFragmentInjector = new Provider<LoginHistoryFragmentSubcomponent.Factory>() {
            @Override
            public LoginHistoryFragmentSubcomponent.Factory get() {
                return new LoginHistoryFragmentBuilder(AppComponentImpl.this.self);
            }
        };
        versionActivityInjector = new Provider<VersionActivitySubcomponent.Factory>() {
            @Override
            public VersionActivitySubcomponent.Factory get() {
                return new VersionActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        stylingListFragmentInjector = new Provider<StylingListFragmentSubcomponent.Factory>() {
            @Override
            public StylingListFragmentSubcomponent.Factory get() {
                return new StylingListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        myReviewListActivityInjector = new Provider<MyReviewListActivitySubcomponent.Factory>() {
            @Override
            public MyReviewListActivitySubcomponent.Factory get() {
                return new MyReviewListActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        myReviewListFragmentInjector = new Provider<MyReviewListFragmentSubcomponent.Factory>() {
            @Override
            public MyReviewListFragmentSubcomponent.Factory get() {
                return new MyReviewListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        myReviewWrittenListFragmentInjector = new Provider<MyReviewWrittenListFragmentSubcomponent.Factory>() {
            @Override
            public MyReviewWrittenListFragmentSubcomponent.Factory get() {
                return new MyReviewWrittenListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        myReviewPossibleListFragmentInjector = new Provider<MyReviewPossibleListFragmentSubcomponent.Factory>() {
            @Override
            public MyReviewPossibleListFragmentSubcomponent.Factory get() {
                return new MyReviewPossibleListFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewEditorGuideActivityInjector = new Provider<ReviewEditorGuideActivitySubcomponent.Factory>() {
            @Override
            public ReviewEditorGuideActivitySubcomponent.Factory get() {
                return new ReviewEditorGuideActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewEditorGuideFragmentInjector = new Provider<ReviewEditorGuideFragmentSubcomponent.Factory>() {
            @Override
            public ReviewEditorGuideFragmentSubcomponent.Factory get() {
                return new ReviewEditorGuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        reviewEditorDanchuGuideDrawerInjector = new Provider<ReviewEditorDanchuGuideDrawerSubcomponent.Factory>() {
            @Override
            public ReviewEditorDanchuGuideDrawerSubcomponent.Factory get() {
                return new ReviewEditorDanchuGuideDrawerSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        fashionFeedFragmentInjector = new Provider<FashionFeedFragmentSubcomponent.Factory>() {
            @Override
            public FashionFeedFragmentSubcomponent.Factory get() {
                return new FashionFeedFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        hashtagFeedFragmentInjector = new Provider<HashtagFeedFragmentSubcomponent.Factory>() {
            @Override
            public HashtagFeedFragmentSubcomponent.Factory get() {
                return new HashtagFeedFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        hashtagFeedActivityInjector = new Provider<HashtagFeedActivitySubcomponent.Factory>() {
            @Override
            public HashtagFeedActivitySubcomponent.Factory get() {
                return new HashtagFeedActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        commentDetailActivityInjector = new Provider<CommentDetailActivitySubcomponent.Factory>() {
            @Override
            public CommentDetailActivitySubcomponent.Factory get() {
                return new CommentDetailActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        followerFollowingActivityInjector = new Provider<FollowerFollowingActivitySubcomponent.Factory>() {
            @Override
            public FollowerFollowingActivitySubcomponent.Factory get() {
                return new FollowerFollowingActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        myUnifiedFollowActivityInjector = new Provider<MyUnifiedFollowActivitySubcomponent.Factory>() {
            @Override
            public MyUnifiedFollowActivitySubcomponent.Factory get() {
                return new MyUnifiedFollowActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        profileFragmentInjector = new Provider<ProfileFragmentSubcomponent.Factory>() {
            @Override
            public ProfileFragmentSubcomponent.Factory get() {
                return new ProfileFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        qnaFeedsActivityInjector = new Provider<QnaFeedsActivitySubcomponent.Factory>() {
            @Override
            public QnaFeedsActivitySubcomponent.Factory get() {
                return new QnaFeedsActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        particleEffectActivityInjector = new Provider<ParticleEffectActivitySubcomponent.Factory>() {
            @Override
            public ParticleEffectActivitySubcomponent.Factory get() {
                return new ParticleEffectActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        onboardingMissionActivityInjector = new Provider<OnboardingMissionActivitySubcomponent.Factory>() {
            @Override
            public OnboardingMissionActivitySubcomponent.Factory get() {
                return new OnboardingMissionActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        featuredUserListActivityInjector = new Provider<FeaturedUserListActivitySubcomponent.Factory>() {
            @Override
            public FeaturedUserListActivitySubcomponent.Factory get() {
                return new FeaturedUserListActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleList2GridActivityInjector = new Provider<StyleList2GridActivitySubcomponent.Factory>() {
            @Override
            public StyleList2GridActivitySubcomponent.Factory get() {
                return new StyleList2GridActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        styleList2GridFragmentInjector = new Provider<StyleList2GridFragmentSubcomponent.Factory>() {
            @Override
            public StyleList2GridFragmentSubcomponent.Factory get() {
                return new StyleList2GridFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shoppableLiveActivityInjector = new Provider<ShoppableLiveActivitySubcomponent.Factory>() {
            @Override
            public ShoppableLiveActivitySubcomponent.Factory get() {
                return new ShoppableLiveActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shoppableFragmentInjector = new Provider<ShoppableFragmentSubcomponent.Factory>() {
            @Override
            public ShoppableFragmentSubcomponent.Factory get() {
                return new ShoppableFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        shoppableVideoFragmentInjector = new Provider<ShoppableVideoFragmentSubcomponent.Factory>() {
            @Override
            public ShoppableVideoFragmentSubcomponent.Factory get() {
                return new ShoppableVideoFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        liveUiFragmentInjector = new Provider<LiveUiFragmentSubcomponent.Factory>() {
            @Override
            public LiveUiFragmentSubcomponent.Factory get() {
                return new LiveUiFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        browseFragmentInjector = new Provider<BrowseFragmentSubcomponent.Factory>() {
            @Override
            public BrowseFragmentSubcomponent.Factory get() {
                return new BrowseFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        replayUiFragmentInjector = new Provider<ReplayUiFragmentSubcomponent.Factory>() {
            @Override
            public ReplayUiFragmentSubcomponent.Factory get() {
                return new ReplayUiFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        relatedGoodsDrawerInjector = new Provider<RelatedGoodsDrawerSubcomponent.Factory>() {
            @Override
            public RelatedGoodsDrawerSubcomponent.Factory get() {
                return new RelatedGoodsDrawerSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        cartFragmentInjector = new Provider<CartFragmentSubcomponent.Factory>() {
            @Override
            public CartFragmentSubcomponent.Factory get() {
                return new CartFragmentSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        cartDrawerInjector = new Provider<CartDrawerSubcomponent.Factory>() {
            @Override
            public CartDrawerSubcomponent.Factory get() {
                return new CartDrawerSubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        productsActivityInjector = new Provider<ProductsActivitySubcomponent.Factory>() {
            @Override
            public ProductsActivitySubcomponent.Factory get() {
                return new ProductsActivitySubcomponentBuilder(AppComponentImpl.this.self);
            }
        };
        commentDrawerInjector = new Provider<CommentDrawerSubcomponent.Factory>() {
            @Override
            public CommentDrawerSubcomponent.Factory get() {
                return new CommentDrawerSubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        createCollectionActivityInjector = new Provider<CreateCollectionActivitySubcomponent.Factory>() {
            @Override
            public CreateCollectionActivitySubcomponent.Factory get() {
                return new CreateCollectionActivitySubcomponentBuilderImpl(AppComponentImpl.this.self);
            }
        };
        brandFilterDrawerInjector = new Provider<BrandFilterDrawerSubcomponent.Factory>() {
            @Override
            public BrandFilterDrawerSubcomponent.Factory get() {
                return new BrandFilterDrawerSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        photoPickerStickerViewFragmentInjector = new Provider<PhotoPickerStickerViewFragmentSubcomponent.Factory>() {
            @Override
            public PhotoPickerStickerViewFragmentSubcomponent.Factory get() {
                return new PhotoPickerStickerViewFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleGuideActivityInjector = new Provider<StyleGuideActivitySubcomponent.Factory>() {
            @Override
            public StyleGuideActivitySubcomponent.Factory get() {
                return new StyleGuideActivitySubcomponentFactory(AppComponentImpl.this.self);
            }
        };
        styleGuideFragmentInjector = new Provider<StyleGuideFragmentSubcomponent.Factory>() {
            @Override
            public StyleGuideFragmentSubcomponent.Factory get() {
                return new StyleGuideFragmentSubcomponentFactory(AppComponentImpl.this.self);
            }
        };
  }


    /**
     * Fills the app's injected members and returns the same instance that was passed in.
     */
    private TorteFenApp injectApp(TorteFenApp app) {
        TorteFenAppMembersInjector.injectAndroidInjector(app, androidInjector());
        // Each get() call is made here, so the app keeps the values these providers return at
        // injection time.
        TorteFenAppMembersInjector.injectCommon(app, dimensionCacheProvider.get());
        TorteFenAppMembersInjector.injectUtils(app, screenshotDetectorProvider.get());
        TorteFenAppMembersInjector.injectSessionHelper(app, preferenceStoreProvider.get());
        TorteFenAppMembersInjector.injectComponentHelper(app, remoteConfigManagerProvider.get());
        return app;
    }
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

  private Provider<UploadStyleServiceSubcomponent.Factory> uploadStyleServiceInjector;

  private Provider<FcmListenerServiceSubcomponent.Factory> ssfcmListenerServiceInjector;

  private Provider<StartActivitySubcomponent.Factory> startActivityInjector;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivityInjector;

  private Provider<EmailSignUpActivitySubcomponent.Factory> emailSignUpActivityInjector;

  private Provider<EmailLoginActivitySubcomponent.Factory> emailLoginActivityInjector;

  private Provider<SnsSignUpActivitySubcomponent.Factory> snsSignUpActivityInjector;

  private Provider<KakaoSignUpActivitySubcomponent.Factory> kakaoSignUpActivityInjector;

  private Provider<LoginHistoryActivitySubcomponent.Factory> loginHistoryActivityInjector;

  private Provider<LoginHistoryFragmentSubcomponent.Factory> loginHistoryFragmentInjector;

  private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;

  private Provider<VersionActivitySubcomponent.Factory> versionActivityInjector;

  private Provider<WishListActivitySubcomponent.Factory> wishListActivityInjector;

  private Provider<WishListFragmentSubcomponent.Factory> wishListFragmentInjector;

  private Provider<ReviewEditorActivitySubcomponent.Factory> reviewEditorActivityInjector;

  private Provider<ReviewEditorFragmentSubcomponent.Factory> reviewEditorFragmentInjector;

  private Provider<ReviewStylingListActivitySubcomponent.Factory> reviewStylingListActivityInjector;

  private Provider<ReviewStylingListFragmentSubcomponent.Factory> reviewStylingListFragmentInjector;

  private Provider<ReviewListFragmentSubcomponent.Factory> reviewListFragmentInjector;

  private Provider<StylingListFragmentSubcomponent.Factory> stylingListFragmentInjector;

  private Provider<BrowseGoodsFragmentSubcomponent.Factory> browseGoodsFragmentInjector;

  private Provider<ReplayUiFragmentSubcomponent.Factory> replayUiFragmentInjector;

  private Provider<RelatedGoodsDrawerSubcomponent.Factory> relatedGoodsDrawerInjector;

  private Provider<CartActivitySubcomponent.Factory> cartActivityInjector;

  private Provider<CartFragmentSubcomponent.Factory> cartFragmentInjector;

  private Provider<CartDrawerSubcomponent.Factory> cartDrawerInjector;

  private Provider<AgreementDrawerSubcomponent.Factory> agreementDrawerInjector;

  private Provider<ProductsActivitySubcomponent.Factory> productsActivityInjector;

  private Provider<CommentDrawerSubcomponent.Factory> commentDrawerInjector;

  private Provider<CreateCollectionActivitySubcomponent.Factory> createCollectionActivityInjector;

  private Provider<CommentOverflowDialogFragmentSubcomponent.Factory> commentOverflowDialogFragmentInjector;

  private Provider<MyShoppingStatusDetailActivitySubcomponent.Factory> myShoppingStatusDetailActivityInjector;

  private Provider<MembershipFragmentSubcomponent.Factory> membershipFragmentInjector;

  private Provider<CouponFragmentSubcomponent.Factory> couponFragmentInjector;

  private Provider<CollectionListActivitySubcomponent.Factory> collectionListActivityInjector;

  private Provider<CollectionDetailViewActivitySubcomponent.Factory> collectionDetailViewActivityInjector;

  private Provider<SearchResultActivitySubcomponent.Factory> searchResultActivityInjector;

  private Provider<SearchResultStyleFragmentSubcomponent.Factory> searchResultStyleFragmentInjector;

  private Provider<WebSearchResultAllFragmentSubcomponent.Factory> webSearchResultAllFragmentInjector;

  private Provider<SearchResultGoodsFragmentSubcomponent.Factory> searchResultGoodsFragmentInjector;

  private Provider<SearchResultHashtagFragmentSubcomponent.Factory> searchResultHashtagFragmentInjector;

  private Provider<SearchResultUserFragmentSubcomponent.Factory> searchResultUserFragmentInjector;

  private Provider<MyFollowingBrandsActivitySubcomponent.Factory> myFollowingBrandsActivityInjector;

  private Provider<MyFollowingBrandsFragmentSubcomponent.Factory> myFollowingBrandsFragmentInjector;

  private Provider<QuestionFeedFragmentSubcomponent.Factory> questionFeedFragmentInjector;

  private Provider<FollowingFeedFragmentSubcomponent.Factory> followingFeedFragmentInjector;

  private Provider<FollowingFeedActivitySubcomponent.Factory> followingFeedActivityInjector;

  private Provider<NewFeedFragmentSubcomponent.Factory> newFeedFragmentInjector;

  private Provider<NewFeedActivitySubcomponent.Factory> newFeedActivityInjector;

  private Provider<OldBeautyFeedFragmentSubcomponent.Factory> oldBeautyFeedFragmentInjector;

  private Provider<BeautyFeedFragmentSubcomponent.Factory> beautyFeedFragmentInjector;

  private Provider<SecondhandContentFragmentSubcomponent.Factory> secondhandContentFragmentInjector;

  private Provider<SecondhandFeedActivitySubcomponent.Factory> secondhandFeedActivityInjector;

  private Provider<BillsActivitySubcomponent.Factory> billsActivityInjector;

  private Provider<MyFollowingsFragmentSubcomponent.Factory> myFollowingsFragmentInjector;

  private Provider<DeepLinkActivitySubcomponent.Factory> deepLinkActivityInjector;

  private Provider<WithdrawalActivitySubcomponent.Factory> withdrawalActivityInjector;

  private Provider<WithdrawalFragmentSubcomponent.Factory> withdrawalFragmentInjector;

  private Provider<HotFeedFragmentSubcomponent.Factory> hotFeedFragmentInjector;

  private Provider<OldHotFeedFragmentSubcomponent.Factory> oldHotFeedFragmentInjector;

  private Provider<ShareDrawerSubcomponent.Factory> shareDrawerInjector;

  private Provider<GoodsDefaultTwoColumnActivitySubcomponent.Factory> goodsDefaultTwoColumnActivityInjector;

  private Provider<ResetPasswordActivitySubcomponent.Factory> resetPasswordActivityInjector;

  private Provider<GoodsDetailOptionSelectorSubcomponent.Factory> goodsDetailOptionSelectorInjector;

  private Provider<PhotoPickerActivitySubcomponent.Factory> photoPickerActivityInjector;

  private Provider<PhotoPickerFragmentSubcomponent.Factory> photoPickerFragmentInjector;

  private Provider<PhotoPickerDetailViewFragmentSubcomponent.Factory> photoPickerDetailViewFragmentInjector;

  private Provider<PhotoPickerCropViewFragmentSubcomponent.Factory> photoPickerCropViewFragmentInjector;

  private Provider<PhotoPickerStickerViewFragmentSubcomponent.Factory> photoPickerStickerViewFragmentInjector;

  private Provider<ArticleCommentsActivitySubcomponent.Factory> articleCommentsActivityInjector;

  private Provider<ArticleCommentTabsFragmentSubcomponent.Factory> articleCommentTabsFragmentInjector;

  private Provider<ArticleCommentsFragmentSubcomponent.Factory> articleCommentsFragmentInjector;

  private Provider<DirectConversationActivitySubcomponent.Factory> directConversationActivityInjector;

  private Provider<DirectConversationFragmentSubcomponent.Factory> directConversationFragmentInjector;

  private Provider<DirectChannelListActivitySubcomponent.Factory> directChannelListActivityInjector;

  private Provider<DirectChannelListFragmentSubcomponent.Factory> directChannelListFragmentInjector;

  private Provider<TempLiveCouponDownloadActivitySubcomponent.Factory> tempLiveCouponDownloadActivityInjector;

  private Provider<LiveCouponsFragmentSubcomponent.Factory> liveCouponsFragmentInjector;

  private Provider<LiveCouponsDrawerSubcomponent.Factory> liveCouponsDrawerInjector;

  private Provider<EditProfileActivitySubcomponent.Factory> editProfileActivityInjector;

  private Provider<EditProfileFragmentSubcomponent.Factory> editProfileFragmentInjector;

  private Provider<EarthDayEventDialogFragmentSubcomponent.Factory> earthDayEventDialogFragmentInjector;

  private Provider<PointFragmentSubcomponent.Factory> pointFragmentInjector;

  private Provider<FollowersFragmentSubcomponent.Factory> followersFragmentInjector;

  private Provider<FollowingsFragmentSubcomponent.Factory> followingsFragmentInjector;

  private Provider<StyleDetailActivitySubcomponent.Factory> styleDetailActivityInjector;

  private Provider<StyleDetailFragmentSubcomponent.Factory> styleDetailFragmentInjector;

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

  /**
   * Application instance handed to every activity and to every BaseDi2 fragment through injectApp.
   * It is final, so all injections in this graph receive the same object.
   */
  private final TorteFenApp application;

  /**
   * Subcomponent for EditProfileFragment. It sets only the application and the shared view model
   * factory, with nothing specific to this screen.
   */
  private static final class EditProfileFragmentSubcomponentImpl implements EditProfileFragmentSubcomponent {
    private final EditProfileFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, component.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, component.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, component.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
      // This is a second, screen-specific factory, separate from the ViewModelFactoryProvider set
      // just above. The fragment receives both.
      ArticleCommentsFragmentMembersInjector.injectViewModelFactory(fragment, component.articleCommentsViewModelViewModelFactoryProvider.get());
      ArticleCommentsFragmentMembersInjector.injectStateFactory(fragment, component.eventTrackerProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, component.viewModelFactoryProvider.get());
      ArticleCommentTabsFragmentMembersInjector.injectViewModelFactory(fragment, component.articleCommentViewModelFactoryProvider.get());
      ArticleCommentTabsFragmentMembersInjector.injectAnalytics(fragment, component.userStoreProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, component.viewModelFactoryProvider.get());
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
      PhotoPickerStickerViewFragmentMembersInjector.injectPresenter(fragment, component.photoPickerViewModelProvider.get());
      PhotoPickerStickerViewFragmentMembersInjector.injectViewModelFactory(fragment, component.eventTrackerProvider.get());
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
      PhotoPickerCropViewFragmentMembersInjector.injectPresenter(fragment, component.photoPickerViewModelProvider.get());
      PhotoPickerCropViewFragmentMembersInjector.injectViewModelFactory(fragment, component.eventTrackerProvider.get());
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
      PhotoPickerDetailViewFragmentMembersInjector.injectPresenter(fragment, component.photoPickerViewModelProvider.get());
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
      PhotoPickerFragmentMembersInjector.injectPhotoEditor(fragment, component.selectedMediaStoreProvider.get());
      PhotoPickerFragmentMembersInjector.injectPresenter(fragment, component.photoPickerViewModelProvider.get());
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
      ActivityMembersInjector.injectAndroidInjector(activity, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, component.application);
      PhotoPickerActivityMembersInjector.injectPresenter(activity, component.photoPickerViewModelProvider.get());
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
      MvRxBottomSheetMembersInjector.injectViewModelFactory(drawer, component.viewModelFactoryProvider.get());
      ReviewRequestDrawerMembersInjector.injectFactory(drawer, component.eventTrackerProvider.get());
      ReviewRequestDrawerMembersInjector.injectViewModel(drawer, component.featureCheckerProvider.get());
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
      LoginFragmentMembersInjector.injectRecaptchaHandler(fragment, component.recaptchaTokenProvider());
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

  /**
   * Almost every fragment and drawer injector below reads viewModelFactoryProvider. get() runs once
   * per injection, so whether two screens share one ViewModelFactoryProvider depends on how that
   * provider is bound, not on this class.
   */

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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // The field names do not match the types here. appPreferences supplies the
      // RemoteConfigManager and collectionDataSource supplies the AppPreferences. When rewiring,
      // pair each setter with the provider whose type matches, not the one whose name matches.
      CollectionSelectDrawer_MembersInjector.injectRemoteConfigManager(instance, parentComponent.remoteConfigManagerProvider.get());
      CollectionSelectDrawer_MembersInjector.injectAppPreferences(instance, parentComponent.appPreferencesProvider.get());
      return instance;
    }
  }

  private static final class CollectionSelectDrawerSubcomponentFactory implements CollectionSelectDrawerSubcomponent.Factory {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // imageLoader2 holds the FeatureChecker, eventTrackerProvider the EventTracker and dropoutTracker
      // the AppDropoutTracker. The three setters take independent objects, and none reads
      // another's field here.
      DailyLookFeedFragmentMembersInjector.injectAnalyticsHelper(instance, parentComponent.featureCheckerProvider.get());
      DailyLookFeedFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      DailyLookFeedFragmentMembersInjector.injectDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      return instance;
    }
  }

  private static final class DailyLookFeedFragmentSubcomponentFactory implements DailyLookFeedFragmentSubcomponent.Factory {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      OldDailyLookFeedFragment_MembersInjector.injectPresenter(instance, parentComponent.featureCheckerProvider.get());
      OldDailyLookFeedFragment_MembersInjector.injectViewModelFactory(instance, parentComponent.eventTrackerProvider.get());
      OldDailyLookFeedFragment_MembersInjector.injectDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment before building, as the other factories do.
   */
  private static final class OldDailyLookFeedFragmentSubcomponentFactory implements OldDailyLookFeedFragmentSubcomponent.Factory {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class BlockedUsersFragmentSubcomponentFactory implements BlockedUsersFragmentSubcomponent.Factory {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * A null activity throws NullPointerException here, so no subcomponent exists for it.
   */
  private static final class BlockedUsersActivitySubcomponentFactory implements BlockedUsersActivitySubcomponent.Factory {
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
      WriteQnaActivity_MembersInjector.injectQnaService(instance, parentComponent.shopRepositoryProvider.get());
      return instance;
    }
  }

  private static final class WriteQnaActivitySubcomponentFactory implements WriteQnaActivitySubcomponent.Factory {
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class GoodsTypeFilterDrawerSubcomponentFactory implements GoodsTypeFilterDrawerSubcomponent.Factory {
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
   * Same wiring as the goods type filter drawer. It shares viewModelFactoryProvider with every other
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class BrandFilterDrawerSubcomponentFactory implements BrandFilterDrawerSubcomponent.Factory {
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class PriceFilterDrawerSubcomponentFactory implements PriceFilterDrawerSubcomponent.Factory {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // analyticsTracker3 holds the CartCountManager that this setter takes. The setter matches on
      // type, so the field name says nothing about what is supplied.
      GoodsBundleDetailFragment_MembersInjector.injectCartCountManager(instance, parentComponent.cartCountManagerProvider.get());
      GoodsBundleDetailFragment_MembersInjector.injectNavigator(instance, parentComponent.eventTrackerProvider.get());
      GoodsBundleDetailFragment_MembersInjector.injectFeatureFlags(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }
  }

  private static final class GoodsBundleDetailFragmentSubcomponentFactory implements GoodsBundleDetailFragmentSubcomponent.Factory {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class GoodsBundleDetailActivitySubcomponentFactory implements GoodsBundleDetailActivitySubcomponent.Factory {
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

  private static final class OrderSheetFragmentSubcomponentFactory implements OrderSheetFragmentSubcomponent.Factory {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class OrderSheetActivitySubcomponentFactory implements OrderSheetActivitySubcomponent.Factory {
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
   * It receives the application and the view model factory.
   */
  private static final class VideoCoverSelectFragmentSubcomponentImpl implements VideoCoverSelectFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoCoverSelectFragmentSubcomponentImpl self = this;

    private VideoCoverSelectFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        VideoCoverSelectFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoCoverSelectFragment fragment) {
      injectVideoCoverSelectFragment(fragment);
    }

    private VideoCoverSelectFragment injectVideoCoverSelectFragment(VideoCoverSelectFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoCoverSelectFragmentSubcomponentFactory implements VideoCoverSelectFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private VideoCoverSelectFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VideoCoverSelectFragmentSubcomponent create(VideoCoverSelectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VideoCoverSelectFragmentSubcomponentImpl(parentComponent, fragment);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoCoverSelectActivitySubcomponentFactory implements VideoCoverSelectActivitySubcomponent.Factory {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoPickFragmentSubcomponentFactory implements VideoPickFragmentSubcomponent.Factory {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoPickActivitySubcomponentFactory implements VideoPickActivitySubcomponent.Factory {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * A null activity is rejected with NullPointerException before the subcomponent is built.
   */
  private static final class VideoEditActivitySubcomponentFactory implements VideoEditActivitySubcomponent.Factory {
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
   * It receives the application and the view model factory, like the other video fragments.
   */
  private static final class VideoEditFragmentSubcomponentImpl implements VideoEditFragmentSubcomponent {
    private final AppComponentImpl parentComponent;

    private final VideoEditFragmentSubcomponentImpl self = this;

    private VideoEditFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        VideoEditFragment fragment) {
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(VideoEditFragment fragment) {
      injectVideoEditFragment(fragment);
    }

    private VideoEditFragment injectVideoEditFragment(VideoEditFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final CoroutineDispatchers commonModule;

  private final FirebaseModule firebaseModule;

  /**
   * Injects WithdrawalActivity with only the base activity members; its wiring matches
   * BrandDetailActivity.
   */
  private static final class WithdrawalActivitySubcomponentImpl
      implements WithdrawalActivitySubcomponent {
    private final WithdrawalActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(WithdrawalActivity activity) {
      injectWithdrawalActivity(activity);
    }

    private WithdrawalActivitySubcomponentImpl(
        AppComponentImpl appComponent, WithdrawalActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a WithdrawalActivitySubcomponent per activity, following the same create pattern as the
   * other factories.
   */
  private static final class WithdrawalActivitySubcomponentFactory
      implements WithdrawalActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public WithdrawalActivitySubcomponent create(WithdrawalActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WithdrawalActivitySubcomponentImpl(appComponent, activity);
    }

    private WithdrawalActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects DeepLinkActivity. It is the only activity here that also receives the AppRouter.
   */
  private static final class DeepLinkActivitySubcomponentImpl
      implements DeepLinkActivitySubcomponent {
    private final DeepLinkActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * AppRouter is set after the base activity members, so the android injector and application
     * are already in place when it is assigned.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      DeepLinkActivityMembersInjector.injectAppSettings(activity, appComponent.sessionManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }

    private DeepLinkActivitySubcomponentImpl(
        AppComponentImpl appComponent, DeepLinkActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new DeepLinkActivitySubcomponent on every create call.
   */
  private static final class DeepLinkActivitySubcomponentFactory
      implements DeepLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public DeepLinkActivitySubcomponent create(DeepLinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeepLinkActivitySubcomponentImpl(appComponent, activity);
    }

    private DeepLinkActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingsFragment with only the app reference and the Mavericks view model factory;
   * it takes no screen-specific members.
   */
  private static final class MyFollowingsFragmentSubcomponentImpl
      implements MyFollowingsFragmentSubcomponent {
    private final MyFollowingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingsFragment injectMyFollowingsFragment(MyFollowingsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(MyFollowingsFragment fragment) {
      injectMyFollowingsFragment(fragment);
    }

    private MyFollowingsFragmentSubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingsFragmentSubcomponent on every create call.
   */
  private static final class MyFollowingsFragmentSubcomponentFactory
      implements MyFollowingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingsFragmentSubcomponent create(MyFollowingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyFollowingsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private MyFollowingsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects BillsActivity with the base activity members plus shop, review-prompt and
   * remote-config dependencies.
   */
  private static final class BillsActivitySubcomponentImpl implements BillsActivitySubcomponent {
    private final BillsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The three BillsActivityInjector calls run after the base members; each reads its provider at
     * inject time.
     */
    private BillsActivity injectBillsActivity(BillsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      BillsActivityInjector.injectRepository(activity, appComponent.shopRepositoryProvider.get());
      BillsActivityInjector.injectUtils(activity, appComponent.reviewPrompterProvider.get());
      BillsActivityInjector.injectTracker(activity, appComponent.remoteConfigManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(BillsActivity activity) {
      injectBillsActivity(activity);
    }

    private BillsActivitySubcomponentImpl(AppComponentImpl appComponent, BillsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new BillsActivitySubcomponent on every create call.
   */
  private static final class BillsActivitySubcomponentFactory
      implements BillsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BillsActivitySubcomponent create(BillsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillsActivitySubcomponentImpl(appComponent, activity);
    }

    private BillsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects SecondhandFeedActivity with only the base activity members.
   */
  private static final class SecondhandFeedActivitySubcomponentImpl
      implements SecondhandFeedActivitySubcomponent {
    private final SecondhandFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private SecondhandFeedActivity injectSecondhandFeedActivity(SecondhandFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(SecondhandFeedActivity activity) {
      injectSecondhandFeedActivity(activity);
    }

    private SecondhandFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, SecondhandFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new SecondhandFeedActivitySubcomponent on every create call.
   */
  private static final class SecondhandFeedActivitySubcomponentFactory
      implements SecondhandFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public SecondhandFeedActivitySubcomponent create(SecondhandFeedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SecondhandFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private SecondhandFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects SecondhandContentFragment with the base fragment members plus feature, event and
   * dropout tracking.
   */
  private static final class SecondhandContentFragmentSubcomponentImpl
      implements SecondhandContentFragmentSubcomponent {
    private final SecondhandContentFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * FeatureChecker, EventTracker and the dropout tracker are set after the view model factory.
     */
    private SecondhandContentFragment injectSecondhandContentFragment(
        SecondhandContentFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      SecondhandContentFragment_MembersInjector.injectFeatureChecker(fragment, appComponent.featureCheckerProvider.get());
      SecondhandContentFragment_MembersInjector.injectEventTracker(fragment, appComponent.eventTrackerProvider.get());
      SecondhandContentFragment_MembersInjector.injectAppDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(SecondhandContentFragment fragment) {
      injectSecondhandContentFragment(fragment);
    }

    private SecondhandContentFragmentSubcomponentImpl(
        AppComponentImpl appComponent, SecondhandContentFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new SecondhandContentFragmentSubcomponent on every create call.
   */
  private static final class SecondhandContentFragmentSubcomponentFactory
      implements SecondhandContentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public SecondhandContentFragmentSubcomponent create(SecondhandContentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SecondhandContentFragmentSubcomponentImpl(appComponent, fragment);
    }

    private SecondhandContentFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects BeautyFeedFragment. Unlike the other fragments here, it also receives a
   * ViewDurationTracker built by this subcomponent.
   */
  private static final class BeautyFeedFragmentSubcomponentImpl
      implements BeautyFeedFragmentSubcomponent {
    private final BeautyFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    // A new tracker is created for every injection.
    private ViewDurationTracker viewDurationTracker() {
      return new ViewDurationTracker(appComponent.eventTrackerProvider.get());
    }

    /**
     * eventTrackerProvider is read twice per inject: once for the fragment and once inside
     * viewDurationTracker(). The two are the same object only if that provider returns a shared
     * instance.
     */
    private BeautyFeedFragment injectBeautyFeedFragment(BeautyFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      BeautyFeedFragment_MembersInjector.injectNavigator(fragment, appComponent.eventTrackerProvider.get());
      BeautyFeedFragment_MembersInjector.injectDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      BeautyFeedFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.userStoreProvider.get());
      BeautyFeedFragment_MembersInjector.injectPreferences(fragment, appComponent.featureCheckerProvider.get());
      BeautyFeedFragment_MembersInjector.injectFeedTracker(fragment, appComponent.viewDurationTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(BeautyFeedFragment fragment) {
      injectBeautyFeedFragment(fragment);
    }

    private BeautyFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, BeautyFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new BeautyFeedFragmentSubcomponent on every create call.
   */
  private static final class BeautyFeedFragmentSubcomponentFactory
      implements BeautyFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BeautyFeedFragmentSubcomponent create(BeautyFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BeautyFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private BeautyFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects OldBeautyFeedFragment with the same set of members as BeautyFeedFragment, but through
   * its own injector class. A change to one of them is not applied to the other.
   */
  private static final class OldBeautyFeedFragmentSubcomponentImpl
      implements OldBeautyFeedFragmentSubcomponent {
    private final OldBeautyFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    // A new tracker is created for every injection.
    private ViewDurationTracker viewDurationTracker() {
      return new ViewDurationTracker(appComponent.eventTrackerProvider.get());
    }

    /**
     * As in BeautyFeedFragment, EventTracker is fetched once for the fragment and once more for
     * the ViewDurationTracker.
     */
    private OldBeautyFeedFragment injectOldBeautyFeedFragment(OldBeautyFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectNavigator(fragment, appComponent.eventTrackerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.userStoreProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectPreferences(fragment, appComponent.featureCheckerProvider.get());
      OldBeautyFeedFragment_MembersInjector.injectFeedTracker(fragment, appComponent.viewDurationTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(OldBeautyFeedFragment fragment) {
      injectOldBeautyFeedFragment(fragment);
    }

    private OldBeautyFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, OldBeautyFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new OldBeautyFeedFragmentSubcomponent on every create call.
   */
  private static final class OldBeautyFeedFragmentSubcomponentFactory
      implements OldBeautyFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public OldBeautyFeedFragmentSubcomponent create(OldBeautyFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OldBeautyFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private OldBeautyFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects NewFeedActivity with only the base activity members.
   */
  private static final class NewFeedActivitySubcomponentImpl
      implements NewFeedActivitySubcomponent {
    private final NewFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private NewFeedActivity injectNewFeedActivity(NewFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(NewFeedActivity activity) {
      injectNewFeedActivity(activity);
    }

    private NewFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, NewFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new NewFeedActivitySubcomponent on every create call.
   */
  private static final class NewFeedActivitySubcomponentFactory
      implements NewFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public NewFeedActivitySubcomponent create(NewFeedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private NewFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects NewFeedFragment. It is the only fragment here that receives the MeRepository.
   */
  private static final class NewFeedFragmentSubcomponentImpl
      implements NewFeedFragmentSubcomponent {
    private final NewFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Tracking, MeRepository and FeatureChecker are set after the app reference and the view model
     * factory.
     */
    private NewFeedFragment injectNewFeedFragment(NewFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      NewFeedFragmentMembersInjector.injectEventLogger(fragment, appComponent.eventTrackerProvider.get());
      NewFeedFragmentMembersInjector.injectDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      NewFeedFragmentMembersInjector.injectMeRepository(fragment, appComponent.meRepositoryProvider.get());
      NewFeedFragmentMembersInjector.injectFeatureFlags(fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(NewFeedFragment fragment) {
      injectNewFeedFragment(fragment);
    }

    private NewFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, NewFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new NewFeedFragmentSubcomponent on every create call.
   */
  private static final class NewFeedFragmentSubcomponentFactory
      implements NewFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public NewFeedFragmentSubcomponent create(NewFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private NewFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects FollowingFeedActivity with only the base activity members.
   */
  private static final class FollowingFeedActivitySubcomponentImpl
      implements FollowingFeedActivitySubcomponent {
    private final FollowingFeedActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private FollowingFeedActivity injectFollowingFeedActivity(FollowingFeedActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(FollowingFeedActivity activity) {
      injectFollowingFeedActivity(activity);
    }

    private FollowingFeedActivitySubcomponentImpl(
        AppComponentImpl appComponent, FollowingFeedActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new FollowingFeedActivitySubcomponent on every create call.
   */
  private static final class FollowingFeedActivitySubcomponentFactory
      implements FollowingFeedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public FollowingFeedActivitySubcomponent create(FollowingFeedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FollowingFeedActivitySubcomponentImpl(appComponent, activity);
    }

    private FollowingFeedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects FollowingFeedFragment, which takes the widest set of members in this component,
   * including the video cache and the dimension cache.
   */
  private static final class FollowingFeedFragmentSubcomponentImpl
      implements FollowingFeedFragmentSubcomponent {
    private final FollowingFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Ten members are set in sequence. Each one comes from the outer component at inject time, so
     * a provider that fails on get() leaves the fragment partly injected.
     */
    private FollowingFeedFragment injectFollowingFeedFragment(FollowingFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      FollowingFeedFragmentMembersInjector.injectVideoCache(fragment, appComponent.videoCacheProvider.get());
      FollowingFeedFragmentMembersInjector.injectResourceProvider(fragment, appComponent.dimensionCacheProvider.get());
      FollowingFeedFragmentMembersInjector.injectSessionState(fragment, appComponent.featureCheckerProvider.get());
      FollowingFeedFragmentMembersInjector.injectCarouselRegistry(fragment, appComponent.eventTrackerProvider.get());
      FollowingFeedFragmentMembersInjector.injectLoggingHelper(fragment, appComponent.remoteConfigManagerProvider.get());
      FollowingFeedFragmentMembersInjector.injectAppDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      FollowingFeedFragmentMembersInjector.injectNavigator(fragment, appComponent.userStoreProvider.get());
      FollowingFeedFragmentMembersInjector.injectPreferences(fragment, appComponent.appPreferencesProvider.get());
      FollowingFeedFragmentMembersInjector.injectImageLoader(fragment, appComponent.serviceTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(FollowingFeedFragment fragment) {
      injectFollowingFeedFragment(fragment);
    }

    private FollowingFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, FollowingFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new FollowingFeedFragmentSubcomponent on every create call.
   */
  private static final class FollowingFeedFragmentSubcomponentFactory
      implements FollowingFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public FollowingFeedFragmentSubcomponent create(FollowingFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FollowingFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private FollowingFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects QuestionFeedFragment. No Mavericks view model factory is set for this fragment; it
   * gets the app reference followed directly by its own members.
   */
  private static final class QuestionFeedFragmentSubcomponentImpl
      implements QuestionFeedFragmentSubcomponent {
    private final QuestionFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private QuestionFeedFragment injectQuestionFeedFragment(QuestionFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      QuestionFeedFragment_MembersInjector.injectAnalyticsTracker(fragment, appComponent.eventTrackerProvider.get());
      QuestionFeedFragment_MembersInjector.injectAppDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      QuestionFeedFragment_MembersInjector.injectScreenTracker(fragment, appComponent.remoteConfigManagerProvider.get());
      QuestionFeedFragment_MembersInjector.injectImpressionTracker(fragment, appComponent.featureCheckerProvider.get());
      QuestionFeedFragment_MembersInjector.injectFeatureCallbacks(fragment, appComponent.mapViewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(QuestionFeedFragment fragment) {
      injectQuestionFeedFragment(fragment);
    }

    private QuestionFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent, QuestionFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new QuestionFeedFragmentSubcomponent on every create call.
   */
  private static final class QuestionFeedFragmentSubcomponentFactory
      implements QuestionFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QuestionFeedFragmentSubcomponent create(QuestionFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QuestionFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QuestionFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingBrandsFragment with only the app reference and a content action handler; no
   * view model factory is set.
   */
  private static final class MyFollowingBrandsFragmentSubcomponentImpl
      implements MyFollowingBrandsFragmentSubcomponent {
    private final MyFollowingBrandsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingBrandsFragment injectMyFollowingBrandsFragment(
        MyFollowingBrandsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.application);
      MyFollowingBrandsFragmentInjector.injectViewModelFactory(fragment, appComponent.mapViewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(MyFollowingBrandsFragment fragment) {
      injectMyFollowingBrandsFragment(fragment);
    }

    private MyFollowingBrandsFragmentSubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingBrandsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingBrandsFragmentSubcomponent on every create call.
   */
  private static final class MyFollowingBrandsFragmentSubcomponentFactory
      implements MyFollowingBrandsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingBrandsFragmentSubcomponent create(MyFollowingBrandsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyFollowingBrandsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private MyFollowingBrandsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects MyFollowingBrandsActivity with only the base activity members.
   */
  private static final class MyFollowingBrandsActivitySubcomponentImpl
      implements MyFollowingBrandsActivitySubcomponent {
    private final MyFollowingBrandsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyFollowingBrandsActivity injectMyFollowingBrandsActivity(
        MyFollowingBrandsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.application);
      return activity;
    }

    @Override
    public void inject(MyFollowingBrandsActivity activity) {
      injectMyFollowingBrandsActivity(activity);
    }

    private MyFollowingBrandsActivitySubcomponentImpl(
        AppComponentImpl appComponent, MyFollowingBrandsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builds a new MyFollowingBrandsActivitySubcomponent on every create call.
   */
  private static final class MyFollowingBrandsActivitySubcomponentFactory
      implements MyFollowingBrandsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public MyFollowingBrandsActivitySubcomponent create(MyFollowingBrandsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyFollowingBrandsActivitySubcomponentImpl(appComponent, activity);
    }

    private MyFollowingBrandsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private final FirebaseModule activityModule;

  /**
   * Injects BrowseGoodsFragment. It gets the application, the Mavericks factory, and the
   * EventTracker from eventTrackerProvider.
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.viewModelFactoryProvider.get());
      BrowseGoodsFragmentMembersInjector.injectAnalytics(instance, outerComponent.eventTrackerProvider.get());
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
     * therefore gets its own tracker, built around whatever EventTracker eventTrackerProvider returns at
     * that moment.
     */
    private ViewDurationTracker newMyPageHelper() {
      return new ViewDurationTracker(outerComponent.eventTrackerProvider.get());
    }

    /**
     * eventTrackerProvider.get() runs twice per injection: directly for injectUserRepository and again
     * inside newMyPageHelper. Whether both calls return the same EventTracker depends on how that
     * provider is bound.
     */
    private MyPageFragment injectMyPageFragment(MyPageFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, outerComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.viewModelFactoryProvider.get());
      MyPageFragmentInjector.injectEventBus(instance, outerComponent.userStoreProvider.get());
      MyPageFragmentInjector.injectUserSession(instance, outerComponent.apiServiceManagerProvider.get());
      MyPageFragmentInjector.injectSession(instance, outerComponent.meRepositoryProvider.get());
      MyPageFragmentInjector.injectConfig(instance, outerComponent.shopRepositoryProvider.get());
      MyPageFragmentInjector.injectViewModelFactory(instance, outerComponent.mapViewModelFactoryProvider.get());
      MyPageFragmentInjector.injectDropoutTracker(instance, outerComponent.appDropoutTrackerProvider.get());
      MyPageFragmentInjector.injectUserRepository(instance, outerComponent.eventTrackerProvider.get());
      // newMyPageHelper() is evaluated at this point, after the members above have been written.
      MyPageFragmentInjector.injectStyleRepository(instance, outerComponent.viewDurationTrackerProvider.get());
      MyPageFragmentInjector.injectImageCache(instance, outerComponent.cartCountManagerProvider.get());
      MyPageFragmentInjector.injectAnalyticsTracker(instance, outerComponent.featureCheckerProvider.get());
      MyPageFragmentInjector.injectPreferences(instance, outerComponent.remoteConfigManagerProvider.get());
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
  private static final class MyPageSubcomponentFactory implements MyPageFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private MyPageSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public MyPageFragmentSubcomponent create(MyPageFragment fragment) {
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, outerComponent.viewModelFactoryProvider.get());
      PartnershipInformationDrawerInjector.injectDrawerField(instance, outerComponent.remoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(PartnershipInformationDrawer drawer) {
      injectPartnershipDrawer(drawer);
    }
  }

  private static final class PartnershipDrawerSubcomponentFactory implements PartnershipInformationDrawerSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private PartnershipDrawerSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public PartnershipInformationDrawerSubcomponent create(PartnershipInformationDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new PartnershipDrawerSubcomponent(outerComponent, drawer);
    }
  }

  /**
   * PartnerBrandPresentDrawer receives a single member, the UserStore. Unlike
   * PartnershipInformationDrawer, it gets no view-model factory, so viewModelFactoryProvider is not read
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
      PartnerBrandPresentDrawerMembersInjector.injectNavigator(instance, outerComponent.userStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(PartnerBrandPresentDrawer drawer) {
      injectPartnerBrandPresentDrawer(drawer);
    }
  }

  private static final class PartnerBrandPresentDrawerSubcomponentFactory implements PartnerBrandPresentDrawerSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private PartnerBrandPresentDrawerSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public PartnerBrandPresentDrawerSubcomponent create(PartnerBrandPresentDrawer drawer) {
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
      EditQuestionActivityMembersInjector.injectPresenter(instance, outerComponent.mapViewModelFactoryProvider.get());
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
  private static final class EditQuestionSubcomponentFactory implements EditQuestionActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private EditQuestionSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public EditQuestionActivitySubcomponent create(EditQuestionActivity activity) {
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
      EditStyleActivityMembersInjector.injectAnalytics(instance, outerComponent.mapViewModelFactoryProvider.get());
      EditStyleActivityMembersInjector.injectNavigator(instance, outerComponent.userStoreProvider.get());
      EditStyleActivityMembersInjector.injectRepository(instance, outerComponent.remoteConfigManagerProvider.get());
      EditStyleActivityMembersInjector.injectTagHelper(instance, outerComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(EditStyleActivity activity) {
      injectEditStyleActivity(activity);
    }
  }

  private static final class EditStyleSubcomponentFactory implements EditStyleActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private EditStyleSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public EditStyleActivitySubcomponent create(EditStyleActivity activity) {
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.viewModelFactoryProvider.get());
      HomeFragmentMembersInjector.injectExperiments(instance, outerComponent.remoteConfigManagerProvider.get());
      HomeFragmentMembersInjector.injectImageLoader(instance, outerComponent.userStoreProvider.get());
      // The EventTracker from eventTrackerProvider is what this screen receives as its view-model
      // factory member.
      HomeFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.eventTrackerProvider.get());
      HomeFragmentMembersInjector.injectDropoutTracker(instance, outerComponent.appDropoutTrackerProvider.get());
      HomeFragmentMembersInjector.injectPreferences(instance, outerComponent.appPreferencesProvider.get());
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

  private static final class HomeSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private HomeSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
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
      OldHomeFragmentMembersInjector.injectSessionState(instance, outerComponent.featureCheckerProvider.get());
      OldHomeFragmentMembersInjector.injectExperiments(instance, outerComponent.remoteConfigManagerProvider.get());
      OldHomeFragmentMembersInjector.injectImageLoader(instance, outerComponent.userStoreProvider.get());
      OldHomeFragmentMembersInjector.injectViewModelFactory(instance, outerComponent.eventTrackerProvider.get());
      OldHomeFragmentMembersInjector.injectDropoutTracker(instance, outerComponent.appDropoutTrackerProvider.get());
      OldHomeFragmentMembersInjector.injectPreferences(instance, outerComponent.appPreferencesProvider.get());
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

  private static final class OldHomeSubcomponentFactory implements OldHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private OldHomeSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OldHomeFragmentSubcomponent create(OldHomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OldHomeSubcomponent(outerComponent, fragment);
    }
  }

  /**
   * StoreBrandsFragment gets the application, then the MapViewModelFactory and the dropout
   * tracker. There is no Mavericks factory, so viewModelFactoryProvider is never read for this screen.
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
      StoreBrandsFragmentInjector.injectViewModelFactory(instance, outerComponent.mapViewModelFactoryProvider.get());
      StoreBrandsFragmentInjector.injectDropoutTracker(instance, outerComponent.appDropoutTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(StoreBrandsFragment fragment) {
      injectStoreBrandsFragment(fragment);
    }
  }

  private static final class StoreBrandsSubcomponentFactory implements StoreBrandsFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private StoreBrandsSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public StoreBrandsFragmentSubcomponent create(StoreBrandsFragment fragment) {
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
      BrandSearchActivityMembersInjector.injectPresenter(instance, outerComponent.mapViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BrandSearchActivity activity) {
      injectBrandSearchActivity(activity);
    }
  }

  private static final class BrandSearchSubcomponentFactory implements BrandSearchActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private BrandSearchSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public BrandSearchActivitySubcomponent create(BrandSearchActivity activity) {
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
      StyleInfoEditActivityMembersInjector.injectStyleRepository(instance, outerComponent.mapViewModelFactoryProvider.get());
      StyleInfoEditActivityMembersInjector.injectTagRepository(instance, outerComponent.appPreferencesProvider.get());
      StyleInfoEditActivityMembersInjector.injectNavigator(instance, outerComponent.userStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(StyleInfoEditActivity activity) {
      injectStyleInfoEditActivity(activity);
    }
  }

  private static final class StyleInfoEditSubcomponentFactory implements StyleInfoEditActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private StyleInfoEditSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public StyleInfoEditActivitySubcomponent create(StyleInfoEditActivity activity) {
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

  private static final class OrderHistoryDetailSubcomponentFactory implements OrderHistoryDetailActivitySubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private OrderHistoryDetailSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OrderHistoryDetailActivitySubcomponent create(OrderHistoryDetailActivity activity) {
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

  private static final class OrderHistorySubcomponentFactory implements OrderHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private OrderHistorySubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public OrderHistoryFragmentSubcomponent create(OrderHistoryFragment fragment) {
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
      WebNotificationsTabFragmentMembersInjector.injectSessionManager(instance, outerComponent.appPreferencesProvider.get());
      WebNotificationsTabFragmentMembersInjector.injectConfigRepository(instance, outerComponent.cartCountManagerProvider.get());
      WebNotificationsTabFragmentMembersInjector.injectAnalyticsTracker(instance, outerComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(WebNotificationsTabFragment fragment) {
      injectWebNotificationsTabFragment(fragment);
    }
  }

  private static final class WebNotificationsTabSubcomponentFactory implements WebNotificationsTabFragmentSubcomponent.Factory {
    private final AppComponentImpl outerComponent;

    private WebNotificationsTabSubcomponentFactory(AppComponentImpl outerComponent) {
      this.outerComponent = outerComponent;
    }

    @Override
    public WebNotificationsTabFragmentSubcomponent create(WebNotificationsTabFragment fragment) {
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, outerComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BrandFollowersActivity activity) {
      injectBrandFollowersActivity(activity);
    }
  }

  /**
   * Injects CouponReceiveActivity. The activity-level members come first, then coupon data and the
   * EventTracker from eventTrackerProvider.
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
      CouponReceiveActivityInjector.injectCouponData(instance, outerComponent.downloadCouponUseCaseProvider.get());
      CouponReceiveActivityInjector.injectImageLoader(instance, outerComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(CouponReceiveActivity activity) {
      injectCouponReceiveActivity(activity);
    }
  }

  /**
   * Builds one coupon subcomponent per activity instance. Nothing is cached between calls.
   */
  private static final class CouponReceiveActivitySubcomponentBuilder implements CouponReceiveActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public CouponReceiveActivitySubcomponent create(CouponReceiveActivity arg0) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      // Every builder in this class applies the same rule.
      Preconditions.checkNotNull(arg0);
      return new CouponReceiveSubcomponent(component, arg0);
    }

    private CouponReceiveActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeaturedContentsViewAllFragment with only the base-fragment app and the Mavericks
   * view model factory.
   */
  private static final class FeaturedContentsViewAllFragmentSubcomponentImpl implements FeaturedContentsViewAllFragmentSubcomponent {
    private final FeaturedContentsViewAllFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeaturedContentsViewAllFragment injectFeaturedContentsViewAllFragment(
        FeaturedContentsViewAllFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeaturedContentsViewAllFragment arg0) {
      injectFeaturedContentsViewAllFragment(arg0);
    }

    private FeaturedContentsViewAllFragmentSubcomponentImpl(AppComponentImpl component, FeaturedContentsViewAllFragment arg0) {
      this.component = component;
    }
  }

  private static final class FeaturedContentsViewAllFragmentSubcomponentBuilder implements FeaturedContentsViewAllFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeaturedContentsViewAllFragmentSubcomponent create(FeaturedContentsViewAllFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeaturedContentsViewAllFragmentSubcomponentImpl(component, arg0);
    }

    private FeaturedContentsViewAllFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeaturedContentsViewAllActivity with only the shared activity fields.
   */
  private static final class FeaturedContentsViewAllActivitySubcomponentImpl implements FeaturedContentsViewAllActivitySubcomponent {
    private final FeaturedContentsViewAllActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeaturedContentsViewAllActivity injectFeaturedContentsViewAllActivity(
        FeaturedContentsViewAllActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeaturedContentsViewAllActivity arg0) {
      injectFeaturedContentsViewAllActivity(arg0);
    }

    private FeaturedContentsViewAllActivitySubcomponentImpl(AppComponentImpl component, FeaturedContentsViewAllActivity arg0) {
      this.component = component;
    }
  }

  private static final class FeaturedContentsViewAllActivitySubcomponentBuilder implements FeaturedContentsViewAllActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeaturedContentsViewAllActivitySubcomponent create(FeaturedContentsViewAllActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeaturedContentsViewAllActivitySubcomponentImpl(component, arg0);
    }

    private FeaturedContentsViewAllActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one NewHashtagFeedFragment. Unlike the Mavericks fragments, it gets no view model
   * factory from viewModelFactoryProvider.
   */
  private static final class NewHashtagFeedSubcomponentImpl implements NewHashtagFeedFragmentSubcomponent {
    private final NewHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private NewHashtagFeedFragment injectNewHashtagFeedFragment(NewHashtagFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      // hashtagProvider yields a MapViewModelFactory, and it is cast to
      // ActionViewModel.ViewModelFactory here. If the bound object is not one, injection throws
      // ClassCastException. That happens after the app is set and before the dropout tracker is
      // set, so the fragment is left half-injected.
      NewHashtagFeedFragmentMembersInjector.injectAnalytics(instance, component.mapViewModelFactoryProvider.get());
      NewHashtagFeedFragmentMembersInjector.injectDropoutTracker(instance, component.appDropoutTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(NewHashtagFeedFragment arg0) {
      injectNewHashtagFeedFragment(arg0);
    }

    private NewHashtagFeedSubcomponentImpl(AppComponentImpl component, NewHashtagFeedFragment arg0) {
      this.component = component;
    }
  }

  private static final class NewHashtagFeedSubcomponentBuilder implements NewHashtagFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public NewHashtagFeedFragmentSubcomponent create(NewHashtagFeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewHashtagFeedSubcomponentImpl(component, arg0);
    }

    private NewHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for AdvertisementUiFragment whose inject sets no fields.
   */
  private static final class AdvertisementUiSubcomponentImpl implements AdvertisementUiFragmentSubcomponent {
    private final AdvertisementUiSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private AdvertisementUiSubcomponentImpl(AppComponentImpl component, AdvertisementUiFragment arg0) {
      this.component = component;
    }

    /**
     * No fields are set, so the fragment leaves injection exactly as it came in.
     */
    @Override
    public void inject(AdvertisementUiFragment arg0) {
    }
  }

  private static final class AdvertisementUiSubcomponentBuilder implements AdvertisementUiFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public AdvertisementUiFragmentSubcomponent create(AdvertisementUiFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AdvertisementUiSubcomponentImpl(component, arg0);
    }

    private AdvertisementUiSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one OldFeedsFragment. The view model factory slot receives the UserStore, the
   * preferences slot the RemoteConfigManager, and the settings slot AppPreferences.
   */
  private static final class OldFeedsFragmentSubcomponentImpl implements OldFeedsFragmentSubcomponent {
    private final OldFeedsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private OldFeedsFragment injectOldFeedsFragment(OldFeedsFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      OldFeedsFragment_MembersInjector.injectViewModelFactory(instance, component.userStoreProvider.get());
      OldFeedsFragment_MembersInjector.injectPreferences(instance, component.remoteConfigManagerProvider.get());
      OldFeedsFragment_MembersInjector.injectSettings(instance, component.appPreferencesProvider.get());
      OldFeedsFragment_MembersInjector.injectNavigator(instance, component.eventTrackerProvider.get());
      OldFeedsFragment_MembersInjector.injectTracker(instance, component.cartCountManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(OldFeedsFragment arg0) {
      injectOldFeedsFragment(arg0);
    }

    private OldFeedsFragmentSubcomponentImpl(AppComponentImpl component, OldFeedsFragment arg0) {
      this.component = component;
    }
  }

  private static final class OldFeedsFragmentSubcomponentBuilder implements OldFeedsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public OldFeedsFragmentSubcomponent create(OldFeedsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OldFeedsFragmentSubcomponentImpl(component, arg0);
    }

    private OldFeedsFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one SplashActivity. It receives the widest set of bindings in this file, so it is the
   * first to fail if any of these providers is left unassigned.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Splash uses its own setters for the android injector and the app, not the
     * ActivityMembersInjector ones the other activities here share. A change to that shared base
     * injection does not reach this activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectDispatchingAndroidInjector(instance, component.androidInjector());
      SplashActivityMembersInjector.injectApp(instance, component.application);
      SplashActivityMembersInjector.injectSharedPreferenceManager(instance, component.appPreferencesProvider.get());
      SplashActivityMembersInjector.injectApiServiceManager(instance, component.apiServiceManagerProvider.get());
      SplashActivityMembersInjector.injectFirebaseRemoteConfigManager(instance, component.remoteConfigManagerProvider.get());
      SplashActivityMembersInjector.injectEventTracker(instance, component.eventTrackerProvider.get());
      SplashActivityMembersInjector.injectDeepLinkSink(instance, component.impressionTrackerProvider.get());
      SplashActivityMembersInjector.injectAppDropoutTracker(instance, component.appDropoutTrackerProvider.get());
      SplashActivityMembersInjector.injectLoginManager(instance, component.sessionManagerProvider.get());
      SplashActivityMembersInjector.injectCoroutineScope(instance, component.commonModule.getMainDispatcher());
      SplashActivityMembersInjector.injectMeRepository(instance, component.meRepositoryProvider.get());
      SplashActivityMembersInjector.injectViewModelFactory(instance, component.serviceTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivitySubcomponentImpl(AppComponentImpl component, SplashActivity arg0) {
      this.component = component;
    }
  }

  private static final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(component, arg0);
    }

    private SplashActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeatureFlagFragment with only the base-fragment app and the Mavericks view model
   * factory.
   */
  private static final class FeatureFlagFragmentSubcomponentImpl implements FeatureFlagFragmentSubcomponent {
    private final FeatureFlagFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeatureFlagFragment injectFeatureFlagFragment(FeatureFlagFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeatureFlagFragment arg0) {
      injectFeatureFlagFragment(arg0);
    }

    private FeatureFlagFragmentSubcomponentImpl(AppComponentImpl component, FeatureFlagFragment arg0) {
      this.component = component;
    }
  }

  private static final class FeatureFlagFragmentSubcomponentBuilder implements FeatureFlagFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeatureFlagFragmentSubcomponent create(FeatureFlagFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeatureFlagFragmentSubcomponentImpl(component, arg0);
    }

    private FeatureFlagFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one FeatureFlagActivity with only the shared activity fields.
   */
  private static final class FeatureFlagActivitySubcomponentImpl implements FeatureFlagActivitySubcomponent {
    private final FeatureFlagActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private FeatureFlagActivity injectFeatureFlagActivity(FeatureFlagActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, component.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeatureFlagActivity arg0) {
      injectFeatureFlagActivity(arg0);
    }

    private FeatureFlagActivitySubcomponentImpl(AppComponentImpl component, FeatureFlagActivity arg0) {
      this.component = component;
    }
  }

  private static final class FeatureFlagActivitySubcomponentBuilder implements FeatureFlagActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public FeatureFlagActivitySubcomponent create(FeatureFlagActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeatureFlagActivitySubcomponentImpl(component, arg0);
    }

    private FeatureFlagActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one SettingsActivity. The analytics-tracker slot gets the RemoteConfigManager and the
   * preference-helper slot the FeatureChecker.
   */
  private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl self = this;

    private final AppComponentImpl component;

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Uses only SettingsActivity's own setters. Unlike the ActivityMembersInjector activities,
      // it gets no application context from this method.
      SettingsActivityInjector.injectAndroidInjector(instance, component.androidInjector());
      SettingsActivityInjector.injectImageLoader(instance, component.appPreferencesProvider.get());
      SettingsActivityInjector.injectAnalyticsTracker(instance, component.remoteConfigManagerProvider.get());
      SettingsActivityInjector.injectEventBus(instance, component.userStoreProvider.get());
      SettingsActivityInjector.injectConfigStore(instance, component.sessionManagerProvider.get());
      SettingsActivityInjector.injectPreferenceHelper(instance, component.featureCheckerProvider.get());
      SettingsActivityInjector.injectPreferenceStore(instance, component.latestVersionViewModelProvider.get());
      SettingsActivityInjector.injectSessionStore(instance, component.recentlyViewedGoodsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivitySubcomponentImpl(AppComponentImpl component, SettingsActivity arg0) {
      this.component = component;
    }
  }

  private static final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(component, arg0);
    }

    private SettingsActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one TrendingHashtagFeedFragment. After the cast, the slots receive the dropout
   * tracker, EventTracker, RemoteConfigManager, UserStore and FeatureChecker, in that order.
   */
  private static final class TrendingHashtagFeedSubcomponentImpl implements TrendingHashtagFeedFragmentSubcomponent {
    private final TrendingHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TrendingHashtagFeedFragment injectTrendingHashtagFeedFragment(
        TrendingHashtagFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      // Same cast as in the new hashtag feed. A ClassCastException here stops injection after the
      // base and Mavericks fields are set, so the dropout tracker, event tracker and later fields
      // stay unset.
      TrendingHashtagFeedFragmentMembersInjector.injectNavigator(instance, component.mapViewModelFactoryProvider.get());
      TrendingHashtagFeedFragmentMembersInjector.injectDropoutTracker(instance, component.appDropoutTrackerProvider.get());
      TrendingHashtagFeedFragmentMembersInjector.injectEventBus(instance, component.eventTrackerProvider.get());
      TrendingHashtagFeedFragmentMembersInjector.injectPreferences(instance, component.remoteConfigManagerProvider.get());
      TrendingHashtagFeedFragmentMembersInjector.injectNetworkMonitor(instance, component.userStoreProvider.get());
      TrendingHashtagFeedFragmentMembersInjector.injectImageLoader(instance, component.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendingHashtagFeedFragment arg0) {
      injectTrendingHashtagFeedFragment(arg0);
    }

    private TrendingHashtagFeedSubcomponentImpl(AppComponentImpl component, TrendingHashtagFeedFragment arg0) {
      this.component = component;
    }
  }

  private static final class TrendingHashtagFeedSubcomponentBuilder implements TrendingHashtagFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public TrendingHashtagFeedFragmentSubcomponent create(TrendingHashtagFeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrendingHashtagFeedSubcomponentImpl(component, arg0);
    }

    private TrendingHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one Old_HashtagFeedActivity. It is the only activity here that also gets the Mavericks
   * view model factory.
   */
  private static final class OldHashtagFeedSubcomponentImpl implements OldHashtagFeedActivitySubcomponent {
    private final OldHashtagFeedSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private Old_HashtagFeedActivity injectOldHashtagFeedActivity(Old_HashtagFeedActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, component.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, component.application);
      // Set after the shared activity fields and before the hashtag-specific ones, so a failing
      // viewModelFactoryProvider get() leaves the cast factory and event bus unset.
      MavericksActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      // The third place that casts hashtagProvider's MapViewModelFactory to
      // ActionViewModel.ViewModelFactory. A binding change that breaks the cast fails this
      // activity, the new hashtag feed and the trending hashtag feed alike.
      OldHashtagFeedActivityMembersInjector.injectAnalytics(instance, component.mapViewModelFactoryProvider.get());
      OldHashtagFeedActivityMembersInjector.injectEventBus(instance, component.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(Old_HashtagFeedActivity arg0) {
      injectOldHashtagFeedActivity(arg0);
    }

    private OldHashtagFeedSubcomponentImpl(AppComponentImpl component, Old_HashtagFeedActivity arg0) {
      this.component = component;
    }
  }

  private static final class OldHashtagFeedSubcomponentBuilder implements OldHashtagFeedActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public OldHashtagFeedActivitySubcomponent create(Old_HashtagFeedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OldHashtagFeedSubcomponentImpl(component, arg0);
    }

    private OldHashtagFeedSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Injects one GoodsDetailFragment. It gets session, feature checks, remote config, the cart
   * count manager as navigator, preferences, event tracker and notification conditions.
   */
  private static final class GoodsDetailFragmentSubcomponentImpl implements GoodsDetailFragmentSubcomponent {
    private final GoodsDetailFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Base and Mavericks fields first, then the goods-detail fields. The notification conditions
     * store is read last, from feedPresenter.
     */
    private GoodsDetailFragment injectGoodsDetailFragment(GoodsDetailFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, component.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      GoodsDetailFragmentInjector.injectLoginManager(instance, component.sessionManagerProvider.get());
      GoodsDetailFragmentInjector.injectRemoteConfig(instance, component.remoteConfigManagerProvider.get());
      GoodsDetailFragmentInjector.injectCartCountManager(instance, component.cartCountManagerProvider.get());
      GoodsDetailFragmentInjector.injectSharedPreferenceManager(instance, component.appPreferencesProvider.get());
      GoodsDetailFragmentInjector.injectEventTracker(instance, component.eventTrackerProvider.get());
      GoodsDetailFragmentInjector.injectFeatureFlagManager(instance, component.featureCheckerProvider.get());
      GoodsDetailFragmentInjector.injectNotificationConditionsStore(instance, component.notificationConditionsStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(GoodsDetailFragment arg0) {
      injectGoodsDetailFragment(arg0);
    }

    private GoodsDetailFragmentSubcomponentImpl(AppComponentImpl component, GoodsDetailFragment arg0) {
      this.component = component;
    }
  }

  private static final class GoodsDetailFragmentSubcomponentBuilder implements GoodsDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public GoodsDetailFragmentSubcomponent create(GoodsDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GoodsDetailFragmentSubcomponentImpl(component, arg0);
    }

    private GoodsDetailFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // goodsDetailPresenterProvider() is a method call on the parent rather than a field read, so
      // it runs once per injection.
      GoodsDetailActivityInjector.injectAnalyticsService(instance, parentComponent.preferenceStoreProvider.get());
      // injectNavigator receives the RemoteConfigManager from preferenceProvider.
      GoodsDetailActivityInjector.injectNavigator(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }
  }

  /**
   * The builder holds nothing but the parent reference, so one builder can create any number of
   * subcomponents, each bound to the same parent providers.
   */
  private static final class GoodsDetailActivitySubcomponentBuilderImpl implements GoodsDetailActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private GoodsDetailActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public GoodsDetailActivitySubcomponent create(GoodsDetailActivity activity) {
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

  private static final class WebProductFilterActivitySubcomponentBuilderImpl implements WebProductFilterActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private WebProductFilterActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WebProductFilterActivitySubcomponent create(WebProductFilterActivity activity) {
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
      SearchResultUserFragmentInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      SearchResultUserFragmentInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      SearchResultUserFragmentInjector.injectUserRepository(instance, parentComponent.meRepositoryProvider.get());
      SearchResultUserFragmentInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }
  }

  private static final class SearchResultUserFragmentSubcomponentBuilderImpl implements SearchResultUserFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private SearchResultUserFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultUserFragmentSubcomponent create(SearchResultUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultUserFragmentSubcomponentImpl(parentComponent, fragment);
    }
  }

  /**
   * Besides the three shared tab members, this tab takes the EventTracker from eventTrackerProvider as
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
      SearchResultHashtagFragmentInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      SearchResultHashtagFragmentInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      SearchResultHashtagFragmentInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      SearchResultHashtagFragmentInjector.injectHashtagSource(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }
  }

  private static final class SearchResultHashtagFragmentSubcomponentBuilderImpl implements SearchResultHashtagFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private SearchResultHashtagFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultHashtagFragmentSubcomponent create(SearchResultHashtagFragment fragment) {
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
      SearchResultGoodsFragmentInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      SearchResultGoodsFragmentInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      SearchResultGoodsFragmentInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }
  }

  private static final class SearchResultGoodsFragmentSubcomponentBuilderImpl implements SearchResultGoodsFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private SearchResultGoodsFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultGoodsFragmentSubcomponent create(SearchResultGoodsFragment fragment) {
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
      WebSearchResultAllFragmentInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      WebSearchResultAllFragmentInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      WebSearchResultAllFragmentInjector.injectUserRepository(instance, parentComponent.meRepositoryProvider.get());
      WebSearchResultAllFragmentInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }
  }

  private static final class WebSearchResultAllFragmentSubcomponentBuilderImpl implements WebSearchResultAllFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private WebSearchResultAllFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WebSearchResultAllFragmentSubcomponent create(WebSearchResultAllFragment fragment) {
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
      SearchResultStyleFragmentInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      SearchResultStyleFragmentInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      SearchResultStyleFragmentInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }
  }

  private static final class SearchResultStyleFragmentSubcomponentBuilderImpl implements SearchResultStyleFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private SearchResultStyleFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultStyleFragmentSubcomponent create(SearchResultStyleFragment fragment) {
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

  private static final class SearchResultActivitySubcomponentBuilderImpl implements SearchResultActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private SearchResultActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SearchResultActivitySubcomponent create(SearchResultActivity activity) {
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
     * tracker instance. The EventTracker it wraps is fetched from eventTrackerProvider at call time.
     */
    private ViewDurationTracker eventsHelper() {
      return new ViewDurationTracker(parentComponent.eventTrackerProvider.get());
    }

    /**
     * Does not use ActivityMembersInjector, so no application context is set for this activity.
     * Only the android injector and the screen's own members are set.
     */
    private CollectionDetailViewActivity injectCollectionDetailViewActivity(CollectionDetailViewActivity instance) {
      CollectionDetailViewActivity_MembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      CollectionDetailViewActivity_MembersInjector.injectDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      // The event tracker is built last, after the dropout tracker. If building it fails, the four
      // members above are already in place.
      CollectionDetailViewActivity_MembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      CollectionDetailViewActivity_MembersInjector.injectViewDurationTracker(instance, parentComponent.viewDurationTrackerProvider.get());
      CollectionDetailViewActivity_MembersInjector.injectUserStore(instance, parentComponent.userStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(CollectionDetailViewActivity activity) {
      injectCollectionDetailViewActivity(activity);
    }
  }

  private static final class CollectionDetailViewActivitySubcomponentBuilderImpl implements CollectionDetailViewActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CollectionDetailViewActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionDetailViewActivitySubcomponent create(CollectionDetailViewActivity activity) {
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
      CollectionListActivity_MembersInjector.injectActionViewModelFactory(instance, parentComponent.mapViewModelFactoryProvider.get());
      CollectionListActivity_MembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      CollectionListActivity_MembersInjector.injectMeRepository(instance, parentComponent.meRepositoryProvider.get());
      CollectionListActivity_MembersInjector.injectUserStore(instance, parentComponent.userStoreProvider.get());
      return instance;
    }
  }

  private static final class CollectionListActivitySubcomponentBuilderImpl implements CollectionListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CollectionListActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CollectionListActivitySubcomponent create(CollectionListActivity activity) {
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

  private static final class CouponFragmentSubcomponentBuilderImpl implements CouponFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CouponFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CouponFragmentSubcomponent create(CouponFragment fragment) {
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
      MembershipFragmentMembersInjector.injectSessionManager(instance, parentComponent.appPreferencesProvider.get());
      return instance;
    }
  }

  private static final class MembershipFragmentSubcomponentBuilderImpl implements MembershipFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MembershipFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MembershipFragmentSubcomponent create(MembershipFragment fragment) {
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
      MyShoppingStatusDetailActivityInjector.injectSession(instance, parentComponent.meRepositoryProvider.get());
      MyShoppingStatusDetailActivityInjector.injectAnalyticsTracker(instance, parentComponent.featureCheckerProvider.get());
      MyShoppingStatusDetailActivityInjector.injectImageCache(instance, parentComponent.cartCountManagerProvider.get());
      return instance;
    }
  }

  private static final class MyShoppingStatusDetailActivitySubcomponentBuilderImpl implements MyShoppingStatusDetailActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MyShoppingStatusDetailActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyShoppingStatusDetailActivitySubcomponent create(
        MyShoppingStatusDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyShoppingStatusDetailActivitySubcomponentImpl(parentComponent, activity);
    }
  }

  private static final class CommentOverflowDialogFragmentSubcomponentBuilderImpl implements CommentOverflowDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CommentOverflowDialogFragmentSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CommentOverflowDialogFragmentSubcomponent create(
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
      CreateCollectionActivity_MembersInjector.injectMeRepository(instance, parentComponent.meRepositoryProvider.get());
      CreateCollectionActivity_MembersInjector.injectUserStore(instance, parentComponent.userStoreProvider.get());
      return instance;
    }
  }

  private static final class CreateCollectionActivitySubcomponentBuilderImpl implements CreateCollectionActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CreateCollectionActivitySubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CreateCollectionActivitySubcomponent create(CreateCollectionActivity activity) {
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
      CommentDrawerMembersInjector.injectSharedDependency(instance, parentComponent.mapViewModelFactoryProvider.get());
      CommentDrawerMembersInjector.injectEventDependency(instance, parentComponent.userStoreProvider.get());
      return instance;
    }
  }

  private static final class CommentDrawerSubcomponentBuilderImpl implements CommentDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private CommentDrawerSubcomponentBuilderImpl(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public CommentDrawerSubcomponent create(CommentDrawer drawer) {
      // Rejects a null drawer with a NullPointerException when the subcomponent is built. The
      // drawer itself is not stored.
      Preconditions.checkNotNull(drawer);
      return new CommentDrawerSubcomponentImpl(parentComponent, drawer);
    }
  }


  /**
   * Builder for BrandFollowersFragment subcomponents. It only carries the parent component into
   * each subcomponent it creates.
   */
  private static final class BrandFollowersFragmentSubcomponentBuilder
      implements BrandFollowersFragmentSubcomponent.Factory {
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
   * Builder for FeedsFragment subcomponents. It rejects a null fragment before creating one.
   */
  private static final class FeedsFragmentSubcomponentBuilderImpl
      implements FeedsFragmentSubcomponent.Factory {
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
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      ProductsActivityMembersInjector.injectFeatureHelper(activity, parentComponent.mapViewModelFactoryProvider.get());
      ProductsActivityMembersInjector.injectRouter(activity, parentComponent.appResourcesProvider.get());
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
      implements ProductsActivitySubcomponent.Factory {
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
      implements AgreementDrawerSubcomponent.Factory {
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
      CartDrawer_MembersInjector.injectCartCountManager(drawer, parentComponent.cartCountManagerProvider.get());
      CartDrawer_MembersInjector.injectKoreFactory(drawer, parentComponent.mapViewModelFactoryProvider.get());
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
      implements CartDrawerSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      CartFragmentInjector.injectViewModelFactory(fragment, parentComponent.cartCountManagerProvider.get());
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
      implements CartFragmentSubcomponent.Factory {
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
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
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
      implements CartActivitySubcomponent.Factory {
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
      RelatedGoodsDrawer_MembersInjector.injectKoreFactory(drawer, parentComponent.mapViewModelFactoryProvider.get());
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
      implements RelatedGoodsDrawerSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      ReplayUiFragmentInjector.injectEventLogger(fragment, parentComponent.featureCheckerProvider.get());
      ReplayUiFragmentInjector.injectImageLoader(fragment, parentComponent.mapViewModelFactoryProvider.get());
      ReplayUiFragmentInjector.injectAnalytics(fragment, parentComponent.liveViewReporterProvider.get());
      return fragment;
    }

    /**
     * Builds a new LiveViewReporter on every call, each one around a repository over whatever
     * liveServiceProvider.get() returns at that moment. Nothing is cached in this subcomponent.
     */
    private LiveViewReporter liveViewReporter() {
      return new LiveViewReporter(new ShoppableLiveRepository(parentComponent.liveServiceProvider.get()));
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
      implements ReplayUiFragmentSubcomponent.Factory {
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
   * Builder for BrowseGoodsFragment. It null-checks before creating.
   */
  private static final class BrowseGoodsFragmentSubcomponentBuilder
      implements BrowseGoodsFragmentSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, parentComponent.viewModelFactoryProvider.get());
      BrowseFragmentMembersInjector.injectAnalytics(fragment, parentComponent.remoteConfigManagerProvider.get());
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
      implements BrowseFragmentSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      LiveUiFragmentInjector.injectHelper(fragment, parentComponent.appResourcesProvider.get());
      LiveUiFragmentInjector.injectNavigator(fragment, parentComponent.remoteConfigManagerProvider.get());
      LiveUiFragmentInjector.injectEventLogger(fragment, parentComponent.featureCheckerProvider.get());
      LiveUiFragmentInjector.injectImageLoader(fragment, parentComponent.mapViewModelFactoryProvider.get());
      LiveUiFragmentInjector.injectChatTracker(fragment, parentComponent.liveChatMessengerProvider.get());
      return fragment;
    }

    /**
     * The ChatApi comes from chatApiProvider. The auth and database are fetched from the Firebase
     * module on each call, in the order the LiveChatMessenger constructor takes them.
     */
    private LiveChatMessenger liveChatMessenger() {
      return new LiveChatMessenger(parentComponent.chatApiProvider.get(),
          parentComponent.activityModule.provideFirebaseAuth(),
          parentComponent.activityModule.provideFirebaseDatabase());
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
      implements LiveUiFragmentSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      ShoppableVideoFragmentInjector.injectEventLogger(fragment, parentComponent.eventTrackerProvider.get());
      ShoppableVideoFragmentInjector.injectImageLoader(fragment, parentComponent.mapViewModelFactoryProvider.get());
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
      implements ShoppableVideoFragmentSubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      ShoppableFragmentMembersInjector.injectImageLoader(fragment, parentComponent.mapViewModelFactoryProvider.get());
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
      implements ShoppableFragmentSubcomponent.Factory {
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
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      ShoppableLiveActivityMembersInjector.injectSharedDependency(activity, parentComponent.mapViewModelFactoryProvider.get());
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
      implements ShoppableLiveActivitySubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, parentComponent.viewModelFactoryProvider.get());
      StyleList2GridFragment_MembersInjector.injectTracker(fragment, parentComponent.featureCheckerProvider.get());
      StyleList2GridFragment_MembersInjector.injectPresenter(fragment, parentComponent.eventTrackerProvider.get());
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
      implements StyleList2GridFragmentSubcomponent.Factory {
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
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, parentComponent.viewModelFactoryProvider.get());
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
      implements StyleList2GridActivitySubcomponent.Factory {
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
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, parentComponent.viewModelFactoryProvider.get());
      StyleListFragmentMembersInjector.injectCache(fragment, parentComponent.videoCacheProvider.get());
      StyleListFragmentMembersInjector.injectVideoPlayStatus(fragment, parentComponent.dimensionCacheProvider.get());
      StyleListFragmentMembersInjector.injectContentTracker(fragment, parentComponent.featureCheckerProvider.get());
      StyleListFragmentMembersInjector.injectSharedPreferenceManager(fragment, parentComponent.appPreferencesProvider.get());
      StyleListFragmentMembersInjector.injectEventTracker(fragment, parentComponent.eventTrackerProvider.get());
      StyleListFragmentMembersInjector.injectTorteFenTracker(fragment, parentComponent.serviceTrackerProvider.get());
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
      implements StyleListFragmentSubcomponent.Factory {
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

  /**
   * This injects StyleListActivity with only the base-activity members, in the same order as
   * BrandDetailActivity.
   */
  private static final class StyleListActivitySubcomponentImpl implements StyleListActivitySubcomponent {
    private final StyleListActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private StyleListActivity injectStyleListActivity(StyleListActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      // The repository is fetched from the provider on every injection. Two activities share it
      // only if the provider hands back the same instance.
      FeaturedUserListActivityMembersInjector.injectImageLoader(instance, parentComponent.onboardingRepositoryProvider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      OnboardingMissionActivityMembersInjector.injectImageLoader(instance, parentComponent.onboardingRepositoryProvider.get());
      OnboardingMissionActivityMembersInjector.injectViewModelFactory(instance, parentComponent.eventTrackerProvider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      ProfileFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      ProfileFragmentMembersInjector.injectDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      ProfileFragmentMembersInjector.injectAppConfig(instance, parentComponent.featureCheckerProvider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      UserProfileActivityMembersInjector.injectApplication(instance, parentComponent.application);
      // The Mavericks view-model factory is set right after the base-activity members, the same
      // order MyUnifiedFollowActivity uses.
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      UserProfileActivityMembersInjector.injectApiServiceManager(instance, parentComponent.apiServiceManagerProvider.get());
      UserProfileActivityMembersInjector.injectFeatureFlagManager(instance, parentComponent.featureCheckerProvider.get());
      UserProfileActivityMembersInjector.injectMeRepository(instance, parentComponent.meRepositoryProvider.get());
      // The same application instance is passed a second time, this time through the activity's
      // own injector.
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      UserProfileActivityMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      UserProfileActivityMembersInjector.injectDropoutTracker(instance, parentComponent.appDropoutTrackerProvider.get());
      UserProfileActivityMembersInjector.injectFirebaseRemoteConfigManager(instance, parentComponent.remoteConfigManagerProvider.get());
      UserProfileActivityMembersInjector.injectKoreFactory(instance, parentComponent.mapViewModelFactoryProvider.get());
      UserProfileActivityMembersInjector.injectUserStore(instance, parentComponent.userStoreProvider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      MyUnifiedFollowActivityInjector.injectUserSession(instance, parentComponent.apiServiceManagerProvider.get());
      MyUnifiedFollowActivityInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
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
      SnsSettingsInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      SnsSettingsInjector.injectDataSource(instance, parentComponent.apiServiceManagerProvider.get());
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
      SnsSettingsInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      SnsSettingsInjector.injectDataSource(instance, parentComponent.apiServiceManagerProvider.get());
      CommentDetailActivityMembersInjector.injectLogger(instance, parentComponent.featureCheckerProvider.get());
      CommentDetailActivityMembersInjector.injectAppPreferences(instance, parentComponent.remoteConfigManagerProvider.get());
      CommentDetailActivityMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      CommentDetailActivityMembersInjector.injectUserStore(instance, parentComponent.userStoreProvider.get());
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
      SnsSettingsInjector.injectAndroidInjector(instance, parentComponent.androidInjector());
      SnsSettingsInjector.injectDataSource(instance, parentComponent.apiServiceManagerProvider.get());
      SearchActivityMembersInjector.injectRouter(instance, parentComponent.appPreferencesProvider.get());
      SearchActivityMembersInjector.injectPresenter(instance, parentComponent.mapViewModelFactoryProvider.get());
      SearchActivityMembersInjector.injectAnalytics(instance, parentComponent.remoteConfigManagerProvider.get());
      SearchActivityMembersInjector.injectSession(instance, parentComponent.searchRepository2Provider.get());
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
      ActivityMembersInjector.injectApplicationContext(instance, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // The event tracker is fetched on each injection, like the other provider-backed members.
      FashionFeedFragment_MembersInjector.injectPresenter(instance, parentComponent.eventTrackerProvider.get());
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
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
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

  private static final class ReviewEditorGuideFragmentSubcomponentFactory implements ReviewEditorGuideFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    /**
     * Like every factory below, this returns a fresh subcomponent bound to this parent on each
     * call. The argument goes on to the constructor, which does not keep it.
     */
    @Override
    public ReviewEditorGuideFragmentSubcomponent create(
        ReviewEditorGuideFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorGuideActivity arg0) {
      injectReviewEditorGuideActivity(arg0);
    }
  }

  private static final class ReviewEditorGuideActivitySubcomponentFactory implements ReviewEditorGuideActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewEditorGuideActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorGuideActivitySubcomponent create(
        ReviewEditorGuideActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      MyReviewPossibleListFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(MyReviewPossibleListFragment arg0) {
      injectMyReviewPossibleListFragment(arg0);
    }
  }

  private static final class MyReviewPossibleListFragmentSubcomponentFactory implements MyReviewPossibleListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MyReviewPossibleListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewPossibleListFragmentSubcomponent create(
        MyReviewPossibleListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      MyReviewWrittenListFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(MyReviewWrittenListFragment arg0) {
      injectMyReviewWrittenListFragment(arg0);
    }
  }

  private static final class MyReviewWrittenListFragmentSubcomponentFactory implements MyReviewWrittenListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MyReviewWrittenListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewWrittenListFragmentSubcomponent create(
        MyReviewWrittenListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MyReviewListFragment arg0) {
      injectMyReviewListFragment(arg0);
    }
  }

  private static final class MyReviewListFragmentSubcomponentFactory implements MyReviewListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MyReviewListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewListFragmentSubcomponent create(MyReviewListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MyReviewListActivity arg0) {
      injectMyReviewListActivity(arg0);
    }
  }

  private static final class MyReviewListActivitySubcomponentFactory implements MyReviewListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private MyReviewListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MyReviewListActivitySubcomponent create(MyReviewListActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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

    private StylingListFragment injectStylingListFragment(StylingListFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, parentComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      StylingListFragmentMembersInjector.injectEventTracker(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(StylingListFragment arg0) {
      injectStylingListFragment(arg0);
    }
  }

  private static final class StylingListFragmentSubcomponentFactory implements StylingListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private StylingListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public StylingListFragmentSubcomponent create(StylingListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      ReviewListFragmentMembersInjector.injectFirstDependency(instance, parentComponent.eventTrackerProvider.get());
      ReviewListFragmentMembersInjector.injectSecondDependency(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewListFragment arg0) {
      injectReviewListFragment(arg0);
    }
  }

  private static final class ReviewListFragmentSubcomponentFactory implements ReviewListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewListFragmentSubcomponent create(ReviewListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // injectMembers here is the fragment's own injector, and it receives only the
      // FeatureChecker.
      ReviewStylingListFragmentInjector.injectMembers(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewStylingListFragment arg0) {
      injectReviewStylingListFragment(arg0);
    }
  }

  private static final class ReviewStylingListFragmentSubcomponentFactory implements ReviewStylingListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewStylingListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewStylingListFragmentSubcomponent create(
        ReviewStylingListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewStylingListActivity arg0) {
      injectReviewStylingListActivity(arg0);
    }
  }

  private static final class ReviewStylingListActivitySubcomponentFactory implements ReviewStylingListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewStylingListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewStylingListActivitySubcomponent create(
        ReviewStylingListActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      ReviewEditorFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.eventTrackerProvider.get());
      ReviewEditorFragmentMembersInjector.injectNavigator(instance, parentComponent.selectedMediaStoreProvider.get());
      ReviewEditorFragmentMembersInjector.injectUtils(instance, parentComponent.screenHeightProviderProvider.get());
      ReviewEditorFragmentMembersInjector.injectUploadRepository(instance, parentComponent.uploadDraftStorageProvider.get());
      ReviewEditorFragmentMembersInjector.injectAnalytics(instance, parentComponent.featureCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorFragment arg0) {
      injectReviewEditorFragment(arg0);
    }
  }

  private static final class ReviewEditorFragmentSubcomponentFactory implements ReviewEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewEditorFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorFragmentSubcomponent create(ReviewEditorFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewEditorActivity arg0) {
      injectReviewEditorActivity(arg0);
    }
  }

  private static final class ReviewEditorActivitySubcomponentFactory implements ReviewEditorActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private ReviewEditorActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ReviewEditorActivitySubcomponent create(ReviewEditorActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      // The cast is checked only at runtime, after get() returns. If the object from
      // hashtagProvider does not implement Router, this line throws ClassCastException during
      // injection rather than failing at compile time.
      WishListFragment_MembersInjector.injectRouter(instance, parentComponent.mapViewModelFactoryProvider.get());
      WishListFragment_MembersInjector.injectFactory(instance, parentComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(WishListFragment arg0) {
      injectWishListFragment(arg0);
    }
  }

  private static final class WishListFragmentSubcomponentFactory implements WishListFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private WishListFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WishListFragmentSubcomponent create(WishListFragment arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(WishListActivity arg0) {
      injectWishListActivity(arg0);
    }
  }

  private static final class WishListActivitySubcomponentFactory implements WishListActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private WishListActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public WishListActivitySubcomponent create(WishListActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      VersionActivityInjector.injectAnalyticsTracker(instance, parentComponent.remoteConfigManagerProvider.get());
      VersionActivityInjector.injectEventBus(instance, parentComponent.userStoreProvider.get());
      VersionActivityInjector.injectPreferenceStore(instance, parentComponent.latestVersionViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(VersionActivity arg0) {
      injectVersionActivity(arg0);
    }
  }

  private static final class VersionActivitySubcomponentFactory implements VersionActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    private VersionActivitySubcomponentFactory(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public VersionActivitySubcomponent create(VersionActivity arg0Instance) {
      Preconditions.checkNotNull(arg0Instance);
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
      MavericksActivityMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactoryProvider.get());
      MainActivityMembersInjector.injectRepository(instance, parentComponent.apiServiceManagerProvider.get());
      MainActivityMembersInjector.injectUserManager(instance, parentComponent.meRepositoryProvider.get());
      MainActivityMembersInjector.injectNotifier(instance, parentComponent.reviewRepositoryProvider.get());
      MainActivityMembersInjector.injectImageLoader(instance, parentComponent.appPreferencesProvider.get());
      // Unlike the other members, this value comes from a method call on the parent rather than
      // from get() on a provider field.
      MainActivityMembersInjector.injectLogger(instance, parentComponent.preferenceStoreProvider.get());
      MainActivityMembersInjector.injectConfig(instance, parentComponent.remoteConfigManagerProvider.get());
      MainActivityMembersInjector.injectViewModel(instance, parentComponent.featureCheckerProvider.get());
      MainActivityMembersInjector.injectViewModelFactory(instance, parentComponent.eventTrackerProvider.get());
      MainActivityMembersInjector.injectRouter(instance, parentComponent.impressionTrackerProvider.get());
      MainActivityMembersInjector.injectBus(instance, parentComponent.userStoreProvider.get());
      MainActivityMembersInjector.injectPreferences(instance, parentComponent.reviewPrompterProvider.get());
      MainActivityMembersInjector.injectSharer(instance, parentComponent.instagramSharerProvider.get());
      MainActivityMembersInjector.injectSchedulers(instance, parentComponent.imageFileLoaderProvider.get());
      MainActivityMembersInjector.injectAnalytics(instance, parentComponent.cartCountManagerProvider.get());
      MainActivityMembersInjector.injectSession(instance, parentComponent.remoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  private Provider<app.api.VideoUploadService> videoUploadApiProvider;

  private Provider<app.api.ImageUploadApi> imageShareApiProvider;

  /**
   * Every Factory here follows one rule: reject a null instance at once, then return a new
   * subcomponent per call. Repeated calls never share subcomponent state, only the parent's
   * providers.
   */
  private static final class CollectionCreateDrawerBuilder implements CollectionCreateDrawerSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public CollectionCreateDrawerSubcomponent create(CollectionCreateDrawer drawer) {
      // Fails fast with a NullPointerException here instead of later inside injection.
      Preconditions.checkNotNull(drawer);
      return new CollectionCreateDrawerSubcomponentImpl(parentComponent, drawer);
    }

    private CollectionCreateDrawerBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class MainActivityBuilder implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(parentComponent, activity);
    }

    private MainActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Unlike the other subcomponents, this one carries its own AuthModule, so the auth bindings
   * belong to one fragment's subcomponent and not to the app.
   */
  private static final class LoginHistoryFragmentSubcomponentImpl implements LoginHistoryFragmentSubcomponent {
    private final LoginHistoryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private final AuthModule authModule;

    private LoginHistoryFragment injectLoginHistoryFragment(LoginHistoryFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, parentComponent.application);
      // The session manager comes from the parent. The three auth objects above come from the
      // per-fragment module.
      LoginHistoryFragmentMembersInjector.injectLoginManager(fragment, parentComponent.sessionManagerProvider.get());
      LoginHistoryFragmentMembersInjector.injectFacebookSignInManager(fragment, parentComponent.facebookAccountServiceProvider.get());
      LoginHistoryFragmentMembersInjector.injectGoogleSignInManager(fragment, parentComponent.googleSignInHelperProvider.get());
      LoginHistoryFragmentMembersInjector.injectKakaoSignInManager(fragment, parentComponent.kakaoSignInHelperProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, parentComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(LoginHistoryFragment fragment) {
      injectLoginHistoryFragment(fragment);
    }

    private LoginHistoryFragmentSubcomponentImpl(AppComponentImpl parentComponent,
        AuthModule authModule, LoginHistoryFragment fragment) {
      this.parentComponent = parentComponent;
      this.authModule = authModule;
    }
  }

  private static final class LoginHistoryFragmentBuilder implements LoginHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public LoginHistoryFragmentSubcomponent create(LoginHistoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new AuthModule for each fragment, so two LoginHistoryFragment subcomponents never share
      // module state.
      return new LoginHistoryFragmentSubcomponentImpl(parentComponent, new AuthModule(), fragment);
    }

    private LoginHistoryFragmentBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class LoginHistoryActivitySubcomponentImpl implements LoginHistoryActivitySubcomponent {
    private final LoginHistoryActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private LoginHistoryActivity injectLoginHistoryActivity(LoginHistoryActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, parentComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(LoginHistoryActivity activity) {
      injectLoginHistoryActivity(activity);
    }

    private LoginHistoryActivitySubcomponentImpl(AppComponentImpl parentComponent,
        LoginHistoryActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class LoginHistoryActivityBuilder implements LoginHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public LoginHistoryActivitySubcomponent create(LoginHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginHistoryActivitySubcomponentImpl(parentComponent, activity);
    }

    private LoginHistoryActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class KakaoSignUpActivitySubcomponentImpl implements KakaoSignUpActivitySubcomponent {
    private final KakaoSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private KakaoSignUpActivity injectKakaoSignUpActivity(KakaoSignUpActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      KakaoSignUpMembersInjector.injectPreferences(activity, parentComponent.remoteConfigFetcherProvider.get());
      KakaoSignUpMembersInjector.injectImageLoader(activity, parentComponent.appPreferencesProvider.get());
      KakaoSignUpMembersInjector.injectSignUpFactory(activity, parentComponent.eventTrackerProvider.get());
      KakaoSignUpMembersInjector.injectSignUpViewModel(activity, parentComponent.featureCheckerProvider.get());
      KakaoSignUpMembersInjector.injectEventTracker(activity, parentComponent.remoteConfigManagerProvider.get());
      KakaoSignUpMembersInjector.injectNavigator(activity, parentComponent.mapViewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(KakaoSignUpActivity activity) {
      injectKakaoSignUpActivity(activity);
    }

    private KakaoSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        KakaoSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class KakaoSignUpActivityBuilder implements KakaoSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public KakaoSignUpActivitySubcomponent create(KakaoSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new KakaoSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private KakaoSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * SnsSignUp, EmailLogin, EmailSignUp and Start extend the BaseActivity line, not
   * BaseDaggerActivity. They receive ActivityDependencies instead of the application.
   */
  private static final class SnsSignUpActivitySubcomponentImpl implements SnsSignUpActivitySubcomponent {
    private final SnsSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private SnsSignUpActivity injectSnsSignUpActivity(SnsSignUpActivity activity) {
      SnsSettingsInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      SnsSignUpActivityMembersInjector.injectPreferences(activity, parentComponent.remoteConfigFetcherProvider.get());
      SnsSignUpActivityMembersInjector.injectUserRepository(activity, parentComponent.appPreferencesProvider.get());
      SnsSignUpActivityMembersInjector.injectValidator(activity, parentComponent.featureCheckerProvider.get());
      SnsSignUpActivityMembersInjector.injectAnalytics(activity, parentComponent.remoteConfigManagerProvider.get());
      SnsSignUpActivityMembersInjector.injectNavigator(activity, parentComponent.mapViewModelFactoryProvider.get());
      SnsSettingsInjector.injectDataSource(activity, parentComponent.apiServiceManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(SnsSignUpActivity activity) {
      injectSnsSignUpActivity(activity);
    }

    private SnsSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        SnsSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class SnsSignUpActivityBuilder implements SnsSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public SnsSignUpActivitySubcomponent create(SnsSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SnsSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private SnsSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailLoginActivitySubcomponentImpl implements EmailLoginActivitySubcomponent {
    private final EmailLoginActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity activity) {
      SnsSettingsInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      EmailLoginActivityMembersInjector.injectAuthSession(activity, parentComponent.mapViewModelFactoryProvider.get());
      EmailLoginActivityMembersInjector.injectPreferences(activity, parentComponent.remoteConfigFetcherProvider.get());
      SnsSettingsInjector.injectDataSource(activity, parentComponent.apiServiceManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(EmailLoginActivity activity) {
      injectEmailLoginActivity(activity);
    }

    private EmailLoginActivitySubcomponentImpl(AppComponentImpl parentComponent,
        EmailLoginActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailLoginActivityBuilder implements EmailLoginActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public EmailLoginActivitySubcomponent create(EmailLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailLoginActivitySubcomponentImpl(parentComponent, activity);
    }

    private EmailLoginActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailSignUpActivitySubcomponentImpl implements EmailSignUpActivitySubcomponent {
    private final EmailSignUpActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private EmailSignUpActivity injectEmailSignUpActivity(EmailSignUpActivity activity) {
      SnsSettingsInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      EmailSignUpActivityMembersInjector.injectPreferences(activity, parentComponent.remoteConfigFetcherProvider.get());
      EmailSignUpActivityMembersInjector.injectUserRepository(activity, parentComponent.appPreferencesProvider.get());
      EmailSignUpActivityMembersInjector.injectValidator(activity, parentComponent.featureCheckerProvider.get());
      EmailSignUpActivityMembersInjector.injectAnalytics(activity, parentComponent.remoteConfigManagerProvider.get());
      EmailSignUpActivityMembersInjector.injectNavigator(activity, parentComponent.mapViewModelFactoryProvider.get());
      SnsSettingsInjector.injectDataSource(activity, parentComponent.apiServiceManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(EmailSignUpActivity activity) {
      injectEmailSignUpActivity(activity);
    }

    private EmailSignUpActivitySubcomponentImpl(AppComponentImpl parentComponent,
        EmailSignUpActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class EmailSignUpActivityBuilder implements EmailSignUpActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public EmailSignUpActivitySubcomponent create(EmailSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailSignUpActivitySubcomponentImpl(parentComponent, activity);
    }

    private EmailSignUpActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * WebViewActivity takes only the user store beyond the base members. Adding a dependency means
     * adding a call here and a field in its injector.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, parentComponent.application);
      WebViewActivity_MembersInjector.injectUserStore(activity, parentComponent.userStoreProvider.get());
      return activity;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivitySubcomponentImpl(AppComponentImpl parentComponent,
        WebViewActivity activity) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class WebViewActivityBuilder implements WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(parentComponent, activity);
    }

    private WebViewActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * This subcomponent keeps the activity it was created for, because the auth helpers below are
   * built from it.
   */
  private static final class StartActivitySubcomponentImpl implements StartActivitySubcomponent {
    private final StartActivitySubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    private final StartActivity startActivity;

    /**
     * Each call builds a new helper bound to the stored startActivity, not to the argument later
     * passed to inject. Helpers are never shared between injections.
     */
    private LegacyFacebookAuth createAuthHelper() {
      return new LegacyFacebookAuth(startActivity);
    }

    private GoogleSignInManager createAuthManager() {
      return new GoogleSignInManager(startActivity);
    }

    private StartActivity injectStartActivity(StartActivity activity) {
      SnsSettingsInjector.injectAndroidInjector(activity, parentComponent.androidInjector());
      StartActivityMembersInjector.injectViewModelFactory(activity, parentComponent.eventTrackerProvider.get());
      StartActivityMembersInjector.injectAppPreferences(activity, parentComponent.appPreferencesProvider.get());
      StartActivityMembersInjector.injectSessionManager(activity, parentComponent.sessionManagerProvider.get());
      StartActivityMembersInjector.injectLegacyFacebookAuth(activity, new com.tortefen.android.feature.auth.LegacyFacebookAuth(activity));
      StartActivityMembersInjector.injectGoogleSignInManager(activity, new com.tortefen.android.feature.auth.GoogleSignInManager(activity));
      StartActivityMembersInjector.injectRemoteConfigFetcher(activity, parentComponent.remoteConfigFetcherProvider.get());
      SnsSettingsInjector.injectDataSource(activity, parentComponent.apiServiceManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }

    private StartActivitySubcomponentImpl(AppComponentImpl parentComponent,
        StartActivity startActivity) {
      this.parentComponent = parentComponent;
      // Set in the constructor, so the field is non-null before any helper is created. The factory
      // has already rejected null.
      this.startActivity = startActivity;
    }
  }

  private static final class StartActivityBuilder implements StartActivitySubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public StartActivitySubcomponent create(StartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StartActivitySubcomponentImpl(parentComponent, activity);
    }

    private StartActivityBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Implements FcmListenerServiceSubcomponent under the SSFCMListenerService name. The factory
   * that binds the two is SSFCMListenerServiceBuilder.
   */
  private static final class SSFCMListenerServiceSubcomponentImpl implements FcmListenerServiceSubcomponent {
    private final SSFCMListenerServiceSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * The service gets only the session manager, from the parent.
     */
    private SSFCMListenerService injectSSFCMListenerService(SSFCMListenerService service) {
      SSFCMListenerServiceMembersInjector.injectLoginManager(service, parentComponent.sessionManagerProvider.get());
      return service;
    }

    @Override
    public void inject(SSFCMListenerService service) {
      injectSSFCMListenerService(service);
    }

    private SSFCMListenerServiceSubcomponentImpl(AppComponentImpl parentComponent,
        SSFCMListenerService service) {
      this.parentComponent = parentComponent;
    }
  }

  private static final class SSFCMListenerServiceBuilder implements FcmListenerServiceSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public FcmListenerServiceSubcomponent create(SSFCMListenerService service) {
      Preconditions.checkNotNull(service);
      return new SSFCMListenerServiceSubcomponentImpl(parentComponent, service);
    }

    private SSFCMListenerServiceBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Upload service subcomponent with its own two repository providers. Those repositories live as
   * long as this subcomponent, not the app.
   */
  private static final class UploadStyleServiceSubcomponentImpl implements UploadStyleServiceSubcomponent {
    /**
     * Not final because they are assigned in initialize, after construction starts. They are null
     * until initialize runs.
     */
    private Provider<VideoUploadRepository> videoUploadRepositoryProvider;

    private Provider<ImageShareRepository> imageShareRepositoryProvider;

    private final UploadStyleServiceSubcomponentImpl self = this;

    private final AppComponentImpl parentComponent;

    /**
     * Reads parentComponent's API providers, so it must run after parentComponent is assigned.
     * Otherwise it fails with a NullPointerException.
     */
    private void initialize(UploadStyleService service) {
      // DoubleCheck makes the repository a lazy singleton within this subcomponent. It is created
      // on the first get(), once even under concurrent calls, and reused after. A new subcomponent
      // gets a new repository.
      videoUploadRepositoryProvider = DoubleCheck.provider(UserFactory.create(parentComponent.videoUploadApiProvider));
      imageShareRepositoryProvider = DoubleCheck.provider(StoreFactory.create(parentComponent.imageShareApiProvider));
    }

    private UploadStyleService injectUploadStyleService(UploadStyleService service) {
      // The two local repositories come first. Everything else comes from parent-level providers.
      UploadStyleServiceMembersInjector.injectUploader(service, videoUploadRepositoryProvider.get());
      UploadStyleServiceMembersInjector.injectAnalytics(service, imageShareRepositoryProvider.get());
      UploadStyleServiceMembersInjector.injectStorage(service, parentComponent.meRepositoryProvider.get());
      UploadStyleServiceMembersInjector.injectPreferences(service, parentComponent.reviewRepositoryProvider.get());
      UploadStyleServiceMembersInjector.injectClient(service, new UploadRepository(parentComponent.uploadServiceProvider.get()));
      UploadStyleServiceMembersInjector.injectLogger(service, parentComponent.featureCheckerProvider.get());
      UploadStyleServiceMembersInjector.injectTracker(service, parentComponent.remoteConfigManagerProvider.get());
      UploadStyleServiceMembersInjector.injectImageLoader(service, parentComponent.userStoreProvider.get());
      UploadStyleServiceMembersInjector.injectRepository(service, parentComponent.uploadDraftStorageProvider.get());
      UploadStyleServiceMembersInjector.injectEventBus(service, parentComponent.eventTrackerProvider.get());
      // The IO dispatcher is fetched on every injection. A null result throws a
      // NullPointerException naming the component method instead of injecting null.
      UploadStyleServiceMembersInjector.injectScope(service, Preconditions.checkNotNullFromComponent(parentComponent.commonModule.getIoDispatcher()));
      return service;
    }

    @Override
    public void inject(UploadStyleService service) {
      injectUploadStyleService(service);
    }

    private UploadStyleServiceSubcomponentImpl(AppComponentImpl parentComponent,
        UploadStyleService service) {
      // Must precede initialize, which dereferences parentComponent.
      this.parentComponent = parentComponent;
      initialize(service);
    }
  }

  private static final class UploadStyleServiceBuilder implements UploadStyleServiceSubcomponent.Factory {
    private final AppComponentImpl parentComponent;

    @Override
    public UploadStyleServiceSubcomponent create(UploadStyleService service) {
      Preconditions.checkNotNull(service);
      return new UploadStyleServiceSubcomponentImpl(parentComponent, service);
    }

    private UploadStyleServiceBuilder(AppComponentImpl parentComponent) {
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Collects the two required inputs. Both setters must be called before build.
   */
  private static final class AppComponentBuilder implements TorteFenComponent.Builder {
    private TorteFenApp application;

    private CoroutineDispatchers config;

    @Override
    public TorteFenComponent build() {
      // Throws IllegalStateException if a required setter was never called. The nulls were already
      // rejected by the setters.
      Preconditions.checkBuilderRequirement(application, TorteFenApp.class);
      Preconditions.checkBuilderRequirement(config, CoroutineDispatchers.class);
      // New module instances are built on every build(), so two components never share module
      // state. config is passed in as commonModule.
      return new AppComponentImpl(new AppModule(), new AnalyticsModule(),
          new FirebaseModule(), new RecaptchaModule(),
          new NetworkModule(), config, application);
    }

    @Override
    public AppComponentBuilder application(TorteFenApp application) {
      // A null value fails at the call, not at build. Calling again replaces the earlier value,
      // and the builder returns itself for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponentBuilder config(CoroutineDispatchers config) {
      // Same rule as application: reject null now, and the last value wins.
      this.config = Preconditions.checkNotNull(config);
      return this;
    }
  }

  /**
   * Refers to this same object. The nested types are static and have no enclosing instance, so
   * they must be handed the root explicitly.
   */
  private final AppComponentImpl appComponent = this;

  /**
   * Fixed at construction. app() and every injector below hand out this same reference.
   */
  private final TorteFenApp app;

  private final CoroutineDispatchers dispatchers;

  private static final class AdPushConsentingDrawerSubcomponentFactory
      implements AdPushConsentingDrawerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public AdPushConsentingDrawerSubcomponent create(AdPushConsentingDrawer drawer) {
      Preconditions.checkNotNull(drawer);
      return new AdPushConsentingDrawerSubcomponentImpl(appComponent, drawer);
    }

    private AdPushConsentingDrawerSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class BrandFollowersActivitySubcomponentFactory
      implements BrandFollowersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BrandFollowersActivitySubcomponent create(BrandFollowersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandFollowersActivitySubcomponentImpl(appComponent, activity);
    }

    private BrandFollowersActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class CartActivitySubcomponentFactory
      implements CartActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public CartActivitySubcomponent create(CartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CartActivitySubcomponentImpl(appComponent, activity);
    }

    private CartActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class BrowseGoodsFragmentSubcomponentFactory
      implements BrowseGoodsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public BrowseGoodsFragmentSubcomponent create(BrowseGoodsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BrowseGoodsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private BrowseGoodsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Built from the app each time it is asked. Nothing is cached on this component.
   */
  @Override
  public LanguageRangeSetter getLanguageRangeSetter() {
    return appModule.provideHttpCallHeaderProvider(languageRangeHolderProvider.get());
  }

  /**
   * Accessors of this form defer to the matching provider on every call. Whether callers share one
   * instance depends on how that provider was built in the init steps.
   */
  @Override
  public MeRepository getMeRepository() {
    return meRepositoryProvider.get();
  }

  @Override
  public FeatureChecker getFeatureChecker() {
    return featureCheckerProvider.get();
  }

  /**
   * Asks the module on every call. This component keeps no reference to the result, so whether
   * callers share one cookie manager depends on the module.
   */
  @Override
  public CookieManager getCookieManager() {
    return appModule.getCookieManager();
  }

  @Override
  public RemoteConfigManager getRemoteConfigManager() {
    return remoteConfigManagerProvider.get();
  }

  /**
   * A new tracker on every call, built around whatever user store the provider yields at that
   * moment. Callers that need a single tracker must keep the one they get.
   */
  @Override
  public ServiceTracker getServiceTracker() {
    return serviceTrackerProvider.get();
  }

  @Override
  public ApiServiceManager getApiServiceManager() {
    return apiServiceManagerProvider.get();
  }

  @Override
  public EventTracker getEventTracker() {
    return eventTrackerProvider.get();
  }

  /**
   * Always the instance passed at construction.
   */
  @Override
  public TorteFenApp getApplication() {
    return app;
  }

  @Override
  public ImpressionTracker getImpressionTracker() {
    return impressionTrackerProvider.get();
  }

  @Override
  public SelectedMediaStore getSelectedMediaStore() {
    return selectedMediaStoreProvider.get();
  }

  @Override
  public ScreenHeightProvider getScreenHeightProvider() {
    return screenHeightProviderProvider.get();
  }

  /**
   * Callable only on a constructed component, after all init steps in the constructor have run.
   */
  /**
   * The device id, the component's one String binding, which the app sends as its client id.
   */
  @Override
  public String getDeviceId() {
    return StringFactory.provideString(app);
  }

  @Override
  public UserStore getUserStore() {
    return userStoreProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public void inject(TorteFenApp app) {
    injectApp(app);
  }

  /**
   * Private, so instances come only from within this class. The module and app arguments are
   * stored as given, with no null check here.
   */
  private AppComponentImpl(
      AppModule appModule,
      AnalyticsModule analyticsModule,
      FirebaseModule firebaseModule,
      RecaptchaModule safetyNetModule,
      NetworkModule networkModule,
      CoroutineDispatchers dispatchers,
      TorteFenApp app) {
    // Final fields are set first. The init steps below, and anything they build that reads back
    // through this component, then already see the app and modules.
    this.app = app;
    this.application = app;
    this.appModule = appModule;
    this.dispatchers = dispatchers;
    this.coroutineDispatchers = dispatchers;
    this.commonModule = dispatchers;
    this.firebaseModule = firebaseModule;
    this.activityModule = firebaseModule;
    this.safetyNetModule = safetyNetModule;
    this.networkModule = networkModule;
    this.analyticsModule = analyticsModule;
    // These steps run in this fixed order. A step that reads a provider field captures its current
    // value. Moving a step ahead of the one that assigns a field it reads would therefore capture
    // null.
    initialize(appModule, analyticsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initializeProviders(appModule, analyticsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
    initializeProviders2(appModule, analyticsModule, firebaseModule, safetyNetModule, networkModule, dispatchers, app);
  }


  /**
   * Injects QnaFeedFragment. The base app and view-model factory members go in first, then the
   * trackers, remote config and the feature checker.
   */
  private static final class QnaFeedFragmentSubcomponentImpl implements QnaFeedFragmentSubcomponent {
    private final QnaFeedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Every dependency is pulled from the root's providers at injection time. Injecting the same
     * fragment again stores whatever each provider yields then.
     */
    private QnaFeedFragment injectQnaFeedFragment(QnaFeedFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      QnaFeedFragment_MembersInjector.injectAnalyticsTracker(fragment, appComponent.eventTrackerProvider.get());
      QnaFeedFragment_MembersInjector.injectAppDropoutTracker(fragment, appComponent.appDropoutTrackerProvider.get());
      QnaFeedFragment_MembersInjector.injectScreenTracker(fragment, appComponent.remoteConfigManagerProvider.get());
      QnaFeedFragment_MembersInjector.injectImpressionTracker(fragment, appComponent.featureCheckerProvider.get());
      return fragment;
    }

    @Override
    public void inject(QnaFeedFragment fragment) {
      injectQnaFeedFragment(fragment);
    }

    private QnaFeedFragmentSubcomponentImpl(AppComponentImpl appComponent, QnaFeedFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class QnaFeedFragmentSubcomponentFactory
      implements QnaFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QnaFeedFragmentSubcomponent create(QnaFeedFragment fragment) {
      // A null fragment fails here with NullPointerException instead of later during injection.
      Preconditions.checkNotNull(fragment);
      return new QnaFeedFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QnaFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects StyleGuideFragment with the base fragment members plus the event tracker and the
   * app preferences.
   */
  private static final class StyleGuideFragmentSubcomponentImpl
      implements StyleGuideFragmentSubcomponent {
    private final StyleGuideFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleGuideFragment injectStyleGuideFragment(StyleGuideFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      StyleGuideFragmentInjector.injectFactory(fragment, appComponent.eventTrackerProvider.get());
      StyleGuideFragmentInjector.injectAnalytics(fragment, appComponent.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleGuideFragment fragment) {
      injectStyleGuideFragment(fragment);
    }

    private StyleGuideFragmentSubcomponentImpl(
        AppComponentImpl appComponent, StyleGuideFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideFragmentSubcomponentFactory
      implements StyleGuideFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleGuideFragmentSubcomponent create(StyleGuideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleGuideFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleGuideFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideActivitySubcomponentImpl
      implements StyleGuideActivitySubcomponent {
    private final StyleGuideActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * The Android injector is fetched from the root on each injection. The app is the root's
     * single instance.
     */
    private StyleGuideActivity injectStyleGuideActivity(StyleGuideActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(StyleGuideActivity activity) {
      injectStyleGuideActivity(activity);
    }

    private StyleGuideActivitySubcomponentImpl(
        AppComponentImpl appComponent, StyleGuideActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleGuideActivitySubcomponentFactory
      implements StyleGuideActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleGuideActivitySubcomponent create(StyleGuideActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleGuideActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleGuideActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the two base fragment members. Nothing specific to this screen is set.
   */
  private static final class StyleCommentFragmentSubcomponentImpl
      implements StyleCommentFragmentSubcomponent {
    private final StyleCommentFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleCommentFragment injectStyleCommentFragment(StyleCommentFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleCommentFragment fragment) {
      injectStyleCommentFragment(fragment);
    }

    private StyleCommentFragmentSubcomponentImpl(
        AppComponentImpl appComponent, StyleCommentFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentFragmentSubcomponentFactory
      implements StyleCommentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleCommentFragmentSubcomponent create(StyleCommentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleCommentFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleCommentFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class StyleCommentsActivitySubcomponentImpl
      implements StyleCommentsActivitySubcomponent {
    private final StyleCommentsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleCommentsActivity injectStyleCommentsActivity(StyleCommentsActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(StyleCommentsActivity activity) {
      injectStyleCommentsActivity(activity);
    }

    private StyleCommentsActivitySubcomponentImpl(
        AppComponentImpl appComponent, StyleCommentsActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentsActivitySubcomponentFactory
      implements StyleCommentsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleCommentsActivitySubcomponent create(StyleCommentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleCommentsActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleCommentsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the base fragment members, like StyleCommentFragment.
   */
  private static final class StyleCommentsFragmentSubcomponentImpl
      implements StyleCommentsFragmentSubcomponent {
    private final StyleCommentsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleCommentsFragment injectStyleCommentsFragment(StyleCommentsFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleCommentsFragment fragment) {
      injectStyleCommentsFragment(fragment);
    }

    private StyleCommentsFragmentSubcomponentImpl(
        AppComponentImpl appComponent, StyleCommentsFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleCommentsFragmentSubcomponentFactory
      implements StyleCommentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleCommentsFragmentSubcomponent create(StyleCommentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StyleCommentsFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleCommentsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects only the base fragment members: the app and the view-model factory.
   */
  private static final class LikeArticlesFragmentSubcomponentImpl
      implements LikeArticlesFragmentSubcomponent {
    private final LikeArticlesFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private LikeArticlesFragment injectLikeArticlesFragment(LikeArticlesFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(LikeArticlesFragment fragment) {
      injectLikeArticlesFragment(fragment);
    }

    private LikeArticlesFragmentSubcomponentImpl(
        AppComponentImpl appComponent, LikeArticlesFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class LikeArticlesFragmentSubcomponentFactory
      implements LikeArticlesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public LikeArticlesFragmentSubcomponent create(LikeArticlesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LikeArticlesFragmentSubcomponentImpl(appComponent, fragment);
    }

    private LikeArticlesFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class LikeArticlesActivitySubcomponentImpl
      implements LikeArticlesActivitySubcomponent {
    private final LikeArticlesActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private LikeArticlesActivity injectLikeArticlesActivity(LikeArticlesActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(LikeArticlesActivity activity) {
      injectLikeArticlesActivity(activity);
    }

    private LikeArticlesActivitySubcomponentImpl(
        AppComponentImpl appComponent, LikeArticlesActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class LikeArticlesActivitySubcomponentFactory
      implements LikeArticlesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public LikeArticlesActivitySubcomponent create(LikeArticlesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LikeArticlesActivitySubcomponentImpl(appComponent, activity);
    }

    private LikeArticlesActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Unlike the other activities here, this one goes through its own members injector. It gets the
   * API client instead of the app instance.
   */
  private static final class QnaFullViewActivitySubcomponentImpl
      implements QnaFullViewActivitySubcomponent {
    private final QnaFullViewActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private QnaFullViewActivity injectQnaFullViewActivity(QnaFullViewActivity activity) {
      QnaFullViewActivity_MembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      QnaFullViewActivity_MembersInjector.injectViewModelFactory(activity, appComponent.userStoreProvider.get());
      return activity;
    }

    @Override
    public void inject(QnaFullViewActivity activity) {
      injectQnaFullViewActivity(activity);
    }

    private QnaFullViewActivitySubcomponentImpl(
        AppComponentImpl appComponent, QnaFullViewActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class QnaFullViewActivitySubcomponentFactory
      implements QnaFullViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QnaFullViewActivitySubcomponent create(QnaFullViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QnaFullViewActivitySubcomponentImpl(appComponent, activity);
    }

    private QnaFullViewActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class QuestionUploadActivitySubcomponentImpl
      implements QuestionUploadActivitySubcomponent {
    private final QuestionUploadActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private QuestionUploadActivity injectQuestionUploadActivity(QuestionUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(QuestionUploadActivity activity) {
      injectQuestionUploadActivity(activity);
    }

    private QuestionUploadActivitySubcomponentImpl(
        AppComponentImpl appComponent, QuestionUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class QuestionUploadActivitySubcomponentFactory
      implements QuestionUploadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QuestionUploadActivitySubcomponent create(QuestionUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuestionUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private QuestionUploadActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects QuestionUploadFragment with the base members plus the event tracker, media uploader
   * and selected-media store. StyleUploadFragment reads these same providers.
   */
  private static final class QuestionUploadFragmentSubcomponentImpl
      implements QuestionUploadFragmentSubcomponent {
    private final QuestionUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private QuestionUploadFragment injectQuestionUploadFragment(QuestionUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      QuestionUploadFragmentInjector.injectUploadState(fragment, appComponent.eventTrackerProvider.get());
      QuestionUploadFragmentInjector.injectTracker(fragment, appComponent.selectedMediaStoreProvider.get());
      QuestionUploadFragmentInjector.injectDeps(fragment, appComponent.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(QuestionUploadFragment fragment) {
      injectQuestionUploadFragment(fragment);
    }

    private QuestionUploadFragmentSubcomponentImpl(
        AppComponentImpl appComponent, QuestionUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class QuestionUploadFragmentSubcomponentFactory
      implements QuestionUploadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QuestionUploadFragmentSubcomponent create(QuestionUploadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QuestionUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private QuestionUploadFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class ReviewUploadActivitySubcomponentImpl
      implements ReviewUploadActivitySubcomponent {
    private final ReviewUploadActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ReviewUploadActivity injectReviewUploadActivity(ReviewUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(ReviewUploadActivity activity) {
      injectReviewUploadActivity(activity);
    }

    private ReviewUploadActivitySubcomponentImpl(
        AppComponentImpl appComponent, ReviewUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class ReviewUploadActivitySubcomponentFactory
      implements ReviewUploadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public ReviewUploadActivitySubcomponent create(ReviewUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReviewUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private ReviewUploadActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class ReviewUploadFragmentSubcomponentFactory
      implements ReviewUploadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public ReviewUploadFragmentSubcomponent create(ReviewUploadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private ReviewUploadFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same two activity members as the other activities: the Android injector and the app.
   */
  private static final class StyleUploadActivitySubcomponentImpl
      implements StyleUploadActivitySubcomponent {
    private final StyleUploadActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleUploadActivity injectStyleUploadActivity(StyleUploadActivity activity) {
      ActivityMembersInjector.injectAndroidInjector(activity, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(activity, appComponent.app);
      MavericksActivityMembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactoryProvider.get());
      return activity;
    }

    @Override
    public void inject(StyleUploadActivity activity) {
      injectStyleUploadActivity(activity);
    }

    private StyleUploadActivitySubcomponentImpl(
        AppComponentImpl appComponent, StyleUploadActivity activity) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleUploadActivitySubcomponentFactory
      implements StyleUploadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleUploadActivitySubcomponent create(StyleUploadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleUploadActivitySubcomponentImpl(appComponent, activity);
    }

    private StyleUploadActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Injects StyleUploadFragment with the base members plus the event tracker, media uploader and
   * selected-media store, all from the root's shared providers.
   */
  private static final class StyleUploadFragmentSubcomponentImpl
      implements StyleUploadFragmentSubcomponent {
    private final StyleUploadFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StyleUploadFragment injectStyleUploadFragment(StyleUploadFragment fragment) {
      BaseDi2FragmentMembersInjector.injectApp(fragment, appComponent.app);
      MavericksFragmentMembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactoryProvider.get());
      StyleUploadFragment_MembersInjector.injectEventTracker(fragment, appComponent.eventTrackerProvider.get());
      StyleUploadFragment_MembersInjector.injectUploadManager(fragment, appComponent.selectedMediaStoreProvider.get());
      StyleUploadFragment_MembersInjector.injectSharePreferenceManager(fragment, appComponent.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(StyleUploadFragment fragment) {
      injectStyleUploadFragment(fragment);
    }

    private StyleUploadFragmentSubcomponentImpl(
        AppComponentImpl appComponent, StyleUploadFragment fragment) {
      this.appComponent = appComponent;
    }
  }

  private static final class StyleUploadFragmentSubcomponentFactory
      implements StyleUploadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public StyleUploadFragmentSubcomponent create(StyleUploadFragment fragment) {
      // A null fragment fails here with NullPointerException, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new StyleUploadFragmentSubcomponentImpl(appComponent, fragment);
    }

    private StyleUploadFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class WithdrawalFragmentSubcomponentFactory implements WithdrawalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WithdrawalFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WithdrawalFragmentSubcomponent create(WithdrawalFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WithdrawalFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class WithdrawalFragmentSubcomponentImpl implements WithdrawalFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private WithdrawalFragmentSubcomponentImpl(AppComponentImpl appComponent, WithdrawalFragment instance) {
      this.appComponent = appComponent;
    }

    private WithdrawalFragment injectWithdrawalFragment(WithdrawalFragment instance) {
      WithdrawalFragment_MembersInjector.injectNavigator(instance, appComponent.apiServiceManagerProvider.get());
      WithdrawalFragment_MembersInjector.injectToaster(instance, appComponent.remoteConfigManagerProvider.get());
      WithdrawalFragment_MembersInjector.injectLogger(instance, appComponent.sessionManagerProvider.get());
      WithdrawalFragment_MembersInjector.injectViewModelFactory(instance, appComponent.recentlyViewedGoodsRepositoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(WithdrawalFragment instance) {
      injectWithdrawalFragment(instance);
    }
  }

  private static final class HotFeedFragmentSubcomponentFactory implements HotFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HotFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HotFeedFragmentSubcomponent create(HotFeedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HotFeedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class HotFeedFragmentSubcomponentImpl implements HotFeedFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private HotFeedFragmentSubcomponentImpl(AppComponentImpl appComponent, HotFeedFragment instance) {
      this.appComponent = appComponent;
    }

    private HotFeedFragment injectHotFeedFragment(HotFeedFragment instance) {
      HotFeedFragmentMembersInjector.injectVideoCache(instance, appComponent.videoCacheProvider.get());
      HotFeedFragmentMembersInjector.injectDropoutTracker(instance, appComponent.appDropoutTrackerProvider.get());
      HotFeedFragmentMembersInjector.injectFeedProvider(instance, appComponent.eventTrackerProvider.get());
      HotFeedFragmentMembersInjector.injectViewModelFactory(instance, appComponent.featureCheckerProvider.get());
      HotFeedFragmentMembersInjector.injectExperiments(instance, appComponent.remoteConfigManagerProvider.get());
      HotFeedFragmentMembersInjector.injectFeedLoader(instance, appComponent.impressionTrackerProvider.get());
      HotFeedFragmentMembersInjector.injectPreferences(instance, appComponent.appPreferencesProvider.get());
      HotFeedFragmentMembersInjector.injectFeedConfig(instance, appComponent.serviceTrackerProvider.get());
      HotFeedFragmentMembersInjector.injectSchedulers(instance, appComponent.dimensionCacheProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(HotFeedFragment instance) {
      injectHotFeedFragment(instance);
    }
  }

  private static final class OldHotFeedFragmentSubcomponentFactory implements OldHotFeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private OldHotFeedFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OldHotFeedFragmentSubcomponent create(OldHotFeedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OldHotFeedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class OldHotFeedFragmentSubcomponentImpl implements OldHotFeedFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private OldHotFeedFragmentSubcomponentImpl(AppComponentImpl appComponent, OldHotFeedFragment instance) {
      this.appComponent = appComponent;
    }

    private OldHotFeedFragment injectOldHotFeedFragment(OldHotFeedFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      HotFeedFragment_MembersInjector.injectDropoutTracker(instance, appComponent.appDropoutTrackerProvider.get());
      HotFeedFragment_MembersInjector.injectGroupRepository(instance, appComponent.eventTrackerProvider.get());
      HotFeedFragment_MembersInjector.injectFeedRepository(instance, appComponent.featureCheckerProvider.get());
      HotFeedFragment_MembersInjector.injectImageLoader(instance, appComponent.remoteConfigManagerProvider.get());
      HotFeedFragment_MembersInjector.injectTimeFormatter(instance, appComponent.impressionTrackerProvider.get());
      HotFeedFragment_MembersInjector.injectEventLogger(instance, appComponent.appPreferencesProvider.get());
      HotFeedFragment_MembersInjector.injectScrollTracker(instance, appComponent.serviceTrackerProvider.get());
      HotFeedFragment_MembersInjector.injectVideoCache(instance, appComponent.videoCacheProvider.get());
      HotFeedFragment_MembersInjector.injectConfig(instance, appComponent.dimensionCacheProvider.get());
      return instance;
    }

    @Override
    public void inject(OldHotFeedFragment instance) {
      injectOldHotFeedFragment(instance);
    }
  }

  private static final class ShareDrawerSubcomponentFactory implements ShareDrawerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ShareDrawerSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareDrawerSubcomponent create(ShareDrawer instance) {
      Preconditions.checkNotNull(instance);
      return new ShareDrawerSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class ShareDrawerSubcomponentImpl implements ShareDrawerSubcomponent {
    private final AppComponentImpl appComponent;

    private ShareDrawerSubcomponentImpl(AppComponentImpl appComponent, ShareDrawer instance) {
      this.appComponent = appComponent;
    }

    private ShareDrawer injectShareDrawer(ShareDrawer instance) {
      ShareDrawerInjector.injectFacebookMessengerSharer(instance, appComponent.messengerSharerProvider.get());
      ShareDrawerInjector.injectFacebookSharer(instance, appComponent.facebookSharerProvider.get());
      ShareDrawerInjector.injectInstagramSharer(instance, appComponent.instagramSharerProvider.get());
      ShareDrawerInjector.injectKakaoSharer(instance, appComponent.kakaoLinkSharerProvider.get());
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ShareDrawer instance) {
      injectShareDrawer(instance);
    }
  }

  private static final class GoodsDefaultTwoColumnActivitySubcomponentFactory implements GoodsDefaultTwoColumnActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private GoodsDefaultTwoColumnActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsDefaultTwoColumnActivitySubcomponent create(GoodsDefaultTwoColumnActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GoodsDefaultTwoColumnActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class GoodsDefaultTwoColumnActivitySubcomponentImpl implements GoodsDefaultTwoColumnActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private GoodsDefaultTwoColumnActivitySubcomponentImpl(AppComponentImpl appComponent, GoodsDefaultTwoColumnActivity instance) {
      this.appComponent = appComponent;
    }

    private GoodsDefaultTwoColumnActivity injectGoodsDefaultTwoColumnActivity(GoodsDefaultTwoColumnActivity instance) {
      GoodsDefaultTwoColumnActivityInjector.injectGoodsFilter(instance, appComponent.apiServiceManagerProvider.get());
      GoodsDefaultTwoColumnActivityInjector.injectTracker(instance, appComponent.remoteConfigManagerProvider.get());
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(GoodsDefaultTwoColumnActivity instance) {
      injectGoodsDefaultTwoColumnActivity(instance);
    }
  }

  private static final class ResetPasswordActivitySubcomponentFactory implements ResetPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ResetPasswordActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ResetPasswordActivitySubcomponent create(ResetPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ResetPasswordActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class ResetPasswordActivitySubcomponentImpl implements ResetPasswordActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private ResetPasswordActivitySubcomponentImpl(AppComponentImpl appComponent, ResetPasswordActivity instance) {
      this.appComponent = appComponent;
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivityMembersInjector.injectTracker(instance, appComponent.apiServiceManagerProvider.get());
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(ResetPasswordActivity instance) {
      injectResetPasswordActivity(instance);
    }
  }

  private static final class GoodsDetailOptionSelectorSubcomponentFactory implements GoodsDetailOptionSelectorSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private GoodsDetailOptionSelectorSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsDetailOptionSelectorSubcomponent create(GoodsDetailOptionSelector instance) {
      Preconditions.checkNotNull(instance);
      return new GoodsDetailOptionSelectorSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class GoodsDetailOptionSelectorSubcomponentImpl implements GoodsDetailOptionSelectorSubcomponent {
    private final AppComponentImpl appComponent;

    private GoodsDetailOptionSelectorSubcomponentImpl(AppComponentImpl appComponent, GoodsDetailOptionSelector instance) {
      this.appComponent = appComponent;
    }

    private GoodsDetailOptionSelector injectGoodsDetailOptionSelector(GoodsDetailOptionSelector instance) {
      MvRxBottomSheetMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      GoodsDetailOptionSelector_MembersInjector.injectRepository(instance, appComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(GoodsDetailOptionSelector instance) {
      injectGoodsDetailOptionSelector(instance);
    }
  }

  private static final class GoodsDetailSubOptionSelectorSubcomponentFactory implements GoodsDetailSubOptionSelectorSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private GoodsDetailSubOptionSelectorSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsDetailSubOptionSelectorSubcomponent create(GoodsDetailSubOptionSelector instance) {
      Preconditions.checkNotNull(instance);
      return new GoodsDetailSubOptionSelectorSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class GoodsDetailSubOptionSelectorSubcomponentImpl implements GoodsDetailSubOptionSelectorSubcomponent {
    private final AppComponentImpl appComponent;

    private GoodsDetailSubOptionSelectorSubcomponentImpl(AppComponentImpl appComponent, GoodsDetailSubOptionSelector instance) {
      this.appComponent = appComponent;
    }

    private GoodsDetailSubOptionSelector injectGoodsDetailSubOptionSelector(GoodsDetailSubOptionSelector instance) {

      MvRxBottomSheetMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());

      return instance;
    }

    @Override
    public void inject(GoodsDetailSubOptionSelector instance) {
      injectGoodsDetailSubOptionSelector(instance);
    }
  }

  private static final class ManageAddressActivitySubcomponentFactory implements ManageAddressActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ManageAddressActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ManageAddressActivitySubcomponent create(ManageAddressActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ManageAddressActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class ManageAddressActivitySubcomponentImpl implements ManageAddressActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private ManageAddressActivitySubcomponentImpl(AppComponentImpl appComponent, ManageAddressActivity instance) {
      this.appComponent = appComponent;
    }

    private ManageAddressActivity injectManageAddressActivity(ManageAddressActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ManageAddressActivity instance) {
      injectManageAddressActivity(instance);
    }
  }

  private static final class ManageAddressFragmentSubcomponentFactory implements ManageAddressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ManageAddressFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ManageAddressFragmentSubcomponent create(ManageAddressFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ManageAddressFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class ManageAddressFragmentSubcomponentImpl implements ManageAddressFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private ManageAddressFragmentSubcomponentImpl(AppComponentImpl appComponent, ManageAddressFragment instance) {
      this.appComponent = appComponent;
    }

    private ManageAddressFragment injectManageAddressFragment(ManageAddressFragment instance) {
      ManageAddressFragmentInjector.injectAnalyticsTracker(instance, appComponent.remoteConfigManagerProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(ManageAddressFragment instance) {
      injectManageAddressFragment(instance);
    }
  }

  private static final class NotificationSettingActivitySubcomponentFactory implements NotificationSettingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NotificationSettingActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationSettingActivitySubcomponent create(NotificationSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class NotificationSettingActivitySubcomponentImpl implements NotificationSettingActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private NotificationSettingActivitySubcomponentImpl(AppComponentImpl appComponent, NotificationSettingActivity instance) {
      this.appComponent = appComponent;
    }

    private NotificationSettingActivity injectNotificationSettingActivity(NotificationSettingActivity instance) {
      NotificationSettingActivity_MembersInjector.injectSettingsLogger(instance, appComponent.apiServiceManagerProvider.get());
      NotificationSettingActivity_MembersInjector.injectSharedCallback(instance, appComponent.mapViewModelFactoryProvider.get());
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(NotificationSettingActivity instance) {
      injectNotificationSettingActivity(instance);
    }
  }

  private static final class AdPushConsentingDrawerSubcomponentImpl implements AdPushConsentingDrawerSubcomponent {
    private final AppComponentImpl appComponent;

    private AdPushConsentingDrawerSubcomponentImpl(AppComponentImpl appComponent, AdPushConsentingDrawer instance) {
      this.appComponent = appComponent;
    }

    private AdPushConsentingDrawer injectAdPushConsentingDrawer(AdPushConsentingDrawer instance) {
      AdPushConsentingDrawerMembersInjector.injectPresenterFactory(instance, appComponent.eventTrackerProvider.get());
      AdPushConsentingDrawerMembersInjector.injectTracker(instance, appComponent.notificationConditionsStoreProvider.get());
      AdPushConsentingDrawerMembersInjector.injectImageLoader(instance, appComponent.appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AdPushConsentingDrawer instance) {
      injectAdPushConsentingDrawer(instance);
    }
  }

  private static final class DormantAccountActivitySubcomponentFactory implements DormantAccountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private DormantAccountActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DormantAccountActivitySubcomponent create(DormantAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DormantAccountActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class DormantAccountActivitySubcomponentImpl implements DormantAccountActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private DormantAccountActivitySubcomponentImpl(AppComponentImpl appComponent, DormantAccountActivity instance) {
      this.appComponent = appComponent;
    }

    private DormantAccountActivity injectDormantAccountActivity(DormantAccountActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DormantAccountActivity instance) {
      injectDormantAccountActivity(instance);
    }
  }

  private static final class DormantAccountFragmentSubcomponentFactory implements DormantAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private DormantAccountFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DormantAccountFragmentSubcomponent create(DormantAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DormantAccountFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class DormantAccountFragmentSubcomponentImpl implements DormantAccountFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private DormantAccountFragmentSubcomponentImpl(AppComponentImpl appComponent, DormantAccountFragment instance) {
      this.appComponent = appComponent;
    }

    private DormantAccountFragment injectDormantAccountFragment(DormantAccountFragment instance) {
      DormantAccountFragmentMembersInjector.injectViewModelFactory(instance, appComponent.sessionManagerProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(DormantAccountFragment instance) {
      injectDormantAccountFragment(instance);
    }
  }

  private static final class VideoEditFragmentSubcomponentFactory implements VideoEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VideoEditFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VideoEditFragmentSubcomponent create(VideoEditFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VideoEditFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class EarthDayEventDialogFragmentSubcomponentFactory implements EarthDayEventDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private EarthDayEventDialogFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EarthDayEventDialogFragmentSubcomponent create(EarthDayEventDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EarthDayEventDialogFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PointFragmentSubcomponentFactory implements PointFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private PointFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PointFragmentSubcomponent create(PointFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PointFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PointFragmentSubcomponentImpl implements PointFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private PointFragmentSubcomponentImpl(AppComponentImpl appComponent, PointFragment instance) {
      this.appComponent = appComponent;
    }

    private PointFragment injectPointFragment(PointFragment instance) {
      PointFragmentInjector.injectFilter(instance, appComponent.apiServiceManagerProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(PointFragment instance) {
      injectPointFragment(instance);
    }
  }

  private static final class FollowersFragmentSubcomponentFactory implements FollowersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private FollowersFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FollowersFragmentSubcomponent create(FollowersFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FollowersFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class FollowersFragmentSubcomponentImpl implements FollowersFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private FollowersFragmentSubcomponentImpl(AppComponentImpl appComponent, FollowersFragment instance) {
      this.appComponent = appComponent;
    }

    private FollowersFragment injectFollowersFragment(FollowersFragment instance) {
      FollowersFragmentMembersInjector.injectService(instance, appComponent.apiServiceManagerProvider.get());
      FollowersFragmentMembersInjector.injectPreferences(instance, appComponent.meRepositoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(FollowersFragment instance) {
      injectFollowersFragment(instance);
    }
  }

  private static final class FollowingsFragmentSubcomponentFactory implements FollowingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private FollowingsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FollowingsFragmentSubcomponent create(FollowingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FollowingsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class FollowingsFragmentSubcomponentImpl implements FollowingsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private FollowingsFragmentSubcomponentImpl(AppComponentImpl appComponent, FollowingsFragment instance) {
      this.appComponent = appComponent;
    }

    private FollowingsFragment injectFollowingsFragment(FollowingsFragment instance) {
      FollowingsFragmentMembersInjector.injectService(instance, appComponent.apiServiceManagerProvider.get());
      FollowingsFragmentMembersInjector.injectPreferences(instance, appComponent.meRepositoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(FollowingsFragment instance) {
      injectFollowingsFragment(instance);
    }
  }

  private static final class StyleDetailActivitySubcomponentFactory implements StyleDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private StyleDetailActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StyleDetailActivitySubcomponent create(StyleDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StyleDetailActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class StyleDetailActivitySubcomponentImpl implements StyleDetailActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private StyleDetailActivitySubcomponentImpl(AppComponentImpl appComponent, StyleDetailActivity instance) {
      this.appComponent = appComponent;
    }

    private StyleDetailActivity injectStyleDetailActivity(StyleDetailActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(StyleDetailActivity instance) {
      injectStyleDetailActivity(instance);
    }
  }

  private static final class StyleDetailFragmentSubcomponentFactory implements StyleDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private StyleDetailFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StyleDetailFragmentSubcomponent create(StyleDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StyleDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class StyleDetailFragmentSubcomponentImpl implements StyleDetailFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private StyleDetailFragmentSubcomponentImpl(AppComponentImpl appComponent, StyleDetailFragment instance) {
      this.appComponent = appComponent;
    }

    private StyleDetailFragment injectStyleDetailFragment(StyleDetailFragment instance) {
      StyleDetailFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTrackerProvider.get());
      StyleDetailFragment_MembersInjector.injectFeatureChecker(instance, appComponent.featureCheckerProvider.get());
      StyleDetailFragment_MembersInjector.injectImpressionTracker(instance, appComponent.impressionTrackerProvider.get());
      StyleDetailFragment_MembersInjector.injectServiceTracker(instance, appComponent.serviceTrackerProvider.get());
      StyleDetailFragment_MembersInjector.injectCache(instance, appComponent.videoCacheProvider.get());
      StyleDetailFragment_MembersInjector.injectDimensionCache(instance, appComponent.dimensionCacheProvider.get());
      StyleDetailFragment_MembersInjector.injectDropoutTracker(instance, appComponent.appDropoutTrackerProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(StyleDetailFragment instance) {
      injectStyleDetailFragment(instance);
    }
  }

  private static final class RankingFragmentSubcomponentFactory implements RankingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private RankingFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RankingFragmentSubcomponent create(RankingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RankingFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class RankingFragmentSubcomponentImpl implements RankingFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private RankingFragmentSubcomponentImpl(AppComponentImpl appComponent, RankingFragment instance) {
      this.appComponent = appComponent;
    }

    private RankingFragment injectRankingFragment(RankingFragment instance) {
      RankingFragment_MembersInjector.injectNavigator(instance, appComponent.eventTrackerProvider.get());
      RankingFragment_MembersInjector.injectPreferences(instance, appComponent.featureCheckerProvider.get());
      RankingFragment_MembersInjector.injectLogger(instance, appComponent.appPreferencesProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(RankingFragment instance) {
      injectRankingFragment(instance);
    }
  }

  private static final class ItemTagDrawerSubcomponentFactory implements ItemTagDrawerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ItemTagDrawerSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ItemTagDrawerSubcomponent create(ItemTagDrawer instance) {
      Preconditions.checkNotNull(instance);
      return new ItemTagDrawerSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class ItemTagDrawerSubcomponentImpl implements ItemTagDrawerSubcomponent {
    private final AppComponentImpl appComponent;

    private ItemTagDrawerSubcomponentImpl(AppComponentImpl appComponent, ItemTagDrawer instance) {
      this.appComponent = appComponent;
    }

    private ItemTagDrawer injectItemTagDrawer(ItemTagDrawer instance) {
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ItemTagDrawer instance) {
      injectItemTagDrawer(instance);
    }
  }

  private static final class CouponListActivitySubcomponentFactory implements CouponListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CouponListActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CouponListActivitySubcomponent create(CouponListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CouponListActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CouponListActivitySubcomponentImpl implements CouponListActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private CouponListActivitySubcomponentImpl(AppComponentImpl appComponent, CouponListActivity instance) {
      this.appComponent = appComponent;
    }

    private CouponListActivity injectCouponListActivity(CouponListActivity instance) {
      CouponListActivityInjector.injectCouponStore(instance, appComponent.getCouponUseCaseProvider.get());
      CouponListActivityInjector.injectCouponData(instance, appComponent.downloadCouponUseCaseProvider.get());
      CouponListActivityInjector.injectCouponUtils(instance, appComponent.getCouponListUseCaseProvider.get());
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(CouponListActivity instance) {
      injectCouponListActivity(instance);
    }
  }

  private static final class BrandDetailActivitySubcomponentFactory implements BrandDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private BrandDetailActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandDetailActivitySubcomponent create(BrandDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BrandDetailActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class BrandDetailFragmentSubcomponentFactory implements BrandDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private BrandDetailFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandDetailFragmentSubcomponent create(BrandDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BrandDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class BrandDetailFragmentSubcomponentImpl implements BrandDetailFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private BrandDetailFragmentSubcomponentImpl(AppComponentImpl appComponent, BrandDetailFragment instance) {
      this.appComponent = appComponent;
    }

    private BrandDetailFragment injectBrandDetailFragment(BrandDetailFragment instance) {
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BrandDetailFragmentInjector.injectAnalytics(instance, appComponent.featureCheckerProvider.get());
      BrandDetailFragmentInjector.injectImageLoader(instance, appComponent.eventTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(BrandDetailFragment instance) {
      injectBrandDetailFragment(instance);
    }
  }

  private static final class NewGoodsActivitySubcomponentFactory implements NewGoodsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NewGoodsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewGoodsActivitySubcomponent create(NewGoodsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewGoodsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class NewGoodsActivitySubcomponentImpl implements NewGoodsActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private NewGoodsActivitySubcomponentImpl(AppComponentImpl appComponent, NewGoodsActivity instance) {
      this.appComponent = appComponent;
    }

    private NewGoodsActivity injectNewGoodsActivity(NewGoodsActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NewGoodsActivity instance) {
      injectNewGoodsActivity(instance);
    }
  }

  private static final class NewGoodsFragmentSubcomponentFactory implements NewGoodsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NewGoodsFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewGoodsFragmentSubcomponent create(NewGoodsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NewGoodsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class NewGoodsFragmentSubcomponentImpl implements NewGoodsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private NewGoodsFragmentSubcomponentImpl(AppComponentImpl appComponent, NewGoodsFragment instance) {
      this.appComponent = appComponent;
    }

    private NewGoodsFragment injectNewGoodsFragment(NewGoodsFragment instance) {
      NewGoodsFragmentMembersInjector.injectEventTracker(instance, appComponent.eventTrackerProvider.get());
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(NewGoodsFragment instance) {
      injectNewGoodsFragment(instance);
    }
  }

  private static final class UploadGoodsSearchActivitySubcomponentFactory implements UploadGoodsSearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private UploadGoodsSearchActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadGoodsSearchActivitySubcomponent create(UploadGoodsSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UploadGoodsSearchActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UploadGoodsSearchActivitySubcomponentImpl implements UploadGoodsSearchActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private UploadGoodsSearchActivitySubcomponentImpl(AppComponentImpl appComponent, UploadGoodsSearchActivity instance) {
      this.appComponent = appComponent;
    }

    private UploadGoodsSearchActivity injectUploadGoodsSearchActivity(UploadGoodsSearchActivity instance) {
      ActivityMembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      ActivityMembersInjector.injectApplicationContext(instance, appComponent.application);
      MavericksActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UploadGoodsSearchActivity instance) {
      injectUploadGoodsSearchActivity(instance);
    }
  }

  private static final class UploadGoodsSearchFragmentSubcomponentFactory implements UploadGoodsSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private UploadGoodsSearchFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadGoodsSearchFragmentSubcomponent create(UploadGoodsSearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UploadGoodsSearchFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UploadGoodsSearchFragmentSubcomponentImpl implements UploadGoodsSearchFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private UploadGoodsSearchFragmentSubcomponentImpl(AppComponentImpl appComponent, UploadGoodsSearchFragment instance) {
      this.appComponent = appComponent;
    }

    private UploadGoodsSearchFragment injectUploadGoodsSearchFragment(UploadGoodsSearchFragment instance) {
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(UploadGoodsSearchFragment instance) {
      injectUploadGoodsSearchFragment(instance);
    }
  }

  private static final class BrandFollowersFragmentSubcomponentImpl implements BrandFollowersFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private BrandFollowersFragmentSubcomponentImpl(AppComponentImpl appComponent, BrandFollowersFragment instance) {
      this.appComponent = appComponent;
    }

    private BrandFollowersFragment injectBrandFollowersFragment(BrandFollowersFragment instance) {
      MavericksFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      BaseDi2FragmentMembersInjector.injectApp(instance, appComponent.application);
      return instance;
    }

    @Override
    public void inject(BrandFollowersFragment instance) {
      injectBrandFollowersFragment(instance);
    }
  }

  private static final class HotFeedPeriodDrawerSubcomponentFactory implements HotFeedPeriodDrawerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HotFeedPeriodDrawerSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HotFeedPeriodDrawerSubcomponent create(HotFeedPeriodDrawer instance) {
      Preconditions.checkNotNull(instance);
      return new HotFeedPeriodDrawerSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class HotFeedPeriodDrawerSubcomponentImpl implements HotFeedPeriodDrawerSubcomponent {
    private final AppComponentImpl appComponent;

    private HotFeedPeriodDrawerSubcomponentImpl(AppComponentImpl appComponent, HotFeedPeriodDrawer instance) {
      this.appComponent = appComponent;
    }

    private HotFeedPeriodDrawer injectHotFeedPeriodDrawer(HotFeedPeriodDrawer instance) {

      return instance;
    }

    @Override
    public void inject(HotFeedPeriodDrawer instance) {
      injectHotFeedPeriodDrawer(instance);
    }
  }

  private static final class UploadTypeSelectDrawerSubcomponentFactory implements UploadTypeSelectDrawerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private UploadTypeSelectDrawerSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadTypeSelectDrawerSubcomponent create(UploadTypeSelectDrawer instance) {
      Preconditions.checkNotNull(instance);
      return new UploadTypeSelectDrawerSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UploadTypeSelectDrawerSubcomponentImpl implements UploadTypeSelectDrawerSubcomponent {
    private final AppComponentImpl appComponent;

    private UploadTypeSelectDrawerSubcomponentImpl(AppComponentImpl appComponent, UploadTypeSelectDrawer instance) {
      this.appComponent = appComponent;
    }

    private UploadTypeSelectDrawer injectUploadTypeSelectDrawer(UploadTypeSelectDrawer instance) {
      UploadTypeSelectDrawerInjector.injectUploadState(instance, appComponent.eventTrackerProvider.get());
      MvRxDrawerMembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UploadTypeSelectDrawer instance) {
      injectUploadTypeSelectDrawer(instance);
    }
  }
}
