package com.tortefen.android.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity;
import com.tortefen.android.feature.auth.ResetPasswordActivity;
import com.tortefen.android.feature.collection.CollectionDetailViewActivity;
import com.tortefen.android.feature.collection.CollectionListActivity;
import com.tortefen.android.feature.feed.comment.CommentDetailActivity;
import com.tortefen.android.feature.feed.detail.StyleDetailDeepLinkDispatcher;
import com.tortefen.android.feature.feed.hot.featured.FeaturedContentsViewAllActivity;
import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity;
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity;
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity;
import com.tortefen.android.feature.main.MainDeepLinkDispatcher;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.profile.wishlist.WishListActivity;
import com.tortefen.android.feature.search.searchresult.SearchResultActivity;
import com.tortefen.android.feature.setting.address.ManageAddressActivity;
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity;
import com.tortefen.android.feature.shared.webview.WebViewActivity;
import com.tortefen.android.feature.shop.CouponListActivity;
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity;
import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;
import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Several templates share a target, so a change to a target's parameter names must be repeated in
 * each template that reaches it. For example, live/ and livetv/ both bind EXTRA_STRING_LIVE_ID for
 * ShoppableLiveActivity. category/{categoryId} and goods-bundle/{categoryId} both feed
 * buildIntentByCategory. storeIntent is reached from browse, browse/{tab} and store/{tab}, so it
 * is invoked both with and without a tab value. Four MyShoppingStatusDetail launcher methods split
 * coupons, membership, order/history and the older orders host.
 */
public final class AppDeepLinkModule extends BaseRegistry {
    public AppDeepLinkModule() {
        super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry[]{
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}" + "" + "/{path10}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://feed/{tab}/{category}/{periodType}/{styleId}", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}/{path4}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://feed/{tab}/{category}/{periodType}", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new DeepLinkEntry("stsh://web/{path1}/{path2}/{path3}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://style/{style_id}/comments?style_type={style_type}&style_author_id={style_author_id}&previous_screen={previous_screen}", DeepLinkEntry.Type.CLASS, CommentDetailActivity.class, null),
            new DeepLinkEntry("stsh://temp-style/{style_id}/comments?style_type={style_type}&style_author_id={style_author_id}&previous_screen={previous_screen}", DeepLinkEntry.Type.METHOD, StyleCommentsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://article/{EXTRA_STRING_ARTICLE_ID}/comments", DeepLinkEntry.Type.METHOD, ArticleCommentsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://feed/hashtag/{hashtag}", DeepLinkEntry.Type.CLASS, Old_HashtagFeedActivity.class, null),
            new DeepLinkEntry("stsh://feed/trending/{hashtag}", DeepLinkEntry.Type.CLASS, Old_HashtagFeedActivity.class, null),
            new DeepLinkEntry("stsh://order/history/{EXTRA_ORDER_ID}", DeepLinkEntry.Type.CLASS, OrderHistoryDetailActivity.class, null),
            new DeepLinkEntry("stsh://web/{path1}/{path2}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://browse", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new DeepLinkEntry("stsh://category", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "storeCategoryIntent"),
            new DeepLinkEntry("stsh://coupons", DeepLinkEntry.Type.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailCoupon"),
            new DeepLinkEntry("stsh://featured-contents", DeepLinkEntry.Type.METHOD, FeaturedContentsViewAllActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://following-collections", DeepLinkEntry.Type.CLASS, CollectionListActivity.class, null),
            new DeepLinkEntry("stsh://goods-list", DeepLinkEntry.Type.CLASS, GoodsDefaultTwoColumnActivity.class, null),
            new DeepLinkEntry("stsh://likes/products", DeepLinkEntry.Type.METHOD, WishListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://membership", DeepLinkEntry.Type.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailMembership"),
            new DeepLinkEntry("stsh://new-goods", DeepLinkEntry.Type.METHOD, NewGoodsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://notifications", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "notificationIntent"),
            new DeepLinkEntry("stsh://onboarding-missions", DeepLinkEntry.Type.CLASS, OnboardingMissionActivity.class, null),
            new DeepLinkEntry("stsh://order/gift-request", DeepLinkEntry.Type.METHOD, OrderSheetActivity.DeepLinkDispatcher.class, "buildIntentForGiftRequest"),
            new DeepLinkEntry("stsh://order/history", DeepLinkEntry.Type.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailOrderHistory"),
            new DeepLinkEntry("stsh://orders", DeepLinkEntry.Type.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailOrderHistoryForLegacyScheme"),
            new DeepLinkEntry("stsh://profile", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "myPageIntent"),
            new DeepLinkEntry("stsh://search", DeepLinkEntry.Type.METHOD, SearchResultActivity.DeepLinkIntents.class, "searchResultIntent"),
            new DeepLinkEntry("stsh://settings/manage-shipping-address", DeepLinkEntry.Type.METHOD, ManageAddressActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://settings/password", DeepLinkEntry.Type.CLASS, ResetPasswordActivity.class, null),
            new DeepLinkEntry("stsh://settings/push-notifications", DeepLinkEntry.Type.CLASS, NotificationSettingActivity.class, null),
            new DeepLinkEntry("stsh://style-guide", DeepLinkEntry.Type.METHOD, StyleGuideActivity.DeepLinkDispatcher.class, "buildIntentFromDeepLink"),
            new DeepLinkEntry("stsh://style-list/two-grid", DeepLinkEntry.Type.METHOD, StyleList2GridActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://style-list", DeepLinkEntry.Type.METHOD, StyleListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://upload/review", DeepLinkEntry.Type.METHOD, ReviewUploadActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://upload", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "uploadDrawerIntent"),
            new DeepLinkEntry("stsh://article/{content_id}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntentForArticle"),
            new DeepLinkEntry("stsh://brand/{brandId}", DeepLinkEntry.Type.METHOD, BrandDetailActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://browse/{tab}", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new DeepLinkEntry("stsh://catalog/{catalogId}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntentForCatalog"),
            new DeepLinkEntry("stsh://category/{categoryId}", DeepLinkEntry.Type.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByCategory"),
            new DeepLinkEntry("stsh://collection/{EXTRA_COLLECTION_ID}", DeepLinkEntry.Type.CLASS, CollectionDetailViewActivity.class, null),
            new DeepLinkEntry("stsh://coupon/{coupon_id}", DeepLinkEntry.Type.CLASS, CouponListActivity.class, null),
            new DeepLinkEntry("stsh://feed/{tab}", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new DeepLinkEntry("stsh://goods-bundle-theme/{themeId}", DeepLinkEntry.Type.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByTheme"),
            new DeepLinkEntry("stsh://goods-bundle/{categoryId}", DeepLinkEntry.Type.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByCategory"),
            new DeepLinkEntry("stsh://goods/{goodsId}", DeepLinkEntry.Type.METHOD, GoodsDetailActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://live/{EXTRA_STRING_LIVE_ID}", DeepLinkEntry.Type.CLASS, ShoppableLiveActivity.class, null),
            new DeepLinkEntry("stsh://livetv/{EXTRA_STRING_LIVE_ID}", DeepLinkEntry.Type.CLASS, ShoppableLiveActivity.class, null),
            new DeepLinkEntry("stsh://my-reviews/{tab}", DeepLinkEntry.Type.METHOD, MyReviewListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://review-list/{goodsId}", DeepLinkEntry.Type.METHOD, ReviewStylingListActivity.DeepLinkDispatcher.class, "buildIntentForReview"),
            new DeepLinkEntry("stsh://store/{tab}", DeepLinkEntry.Type.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new DeepLinkEntry("stsh://style/{styleId}", DeepLinkEntry.Type.METHOD, StyleDetailDeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://styling-list/{goodsId}", DeepLinkEntry.Type.METHOD, ReviewStylingListActivity.DeepLinkDispatcher.class, "buildIntentForStyling"),
            new DeepLinkEntry("stsh://test-live-coupon/{EXTRA_STRING_LIVE_ID}", DeepLinkEntry.Type.CLASS, TempLiveCouponDownloadActivity.class, null),
            new DeepLinkEntry("stsh://upload/{EXTRA_STRING_UPLOAD_TYPE}", DeepLinkEntry.Type.METHOD, StyleUploadActivity.DeepLinkDispatcher.class, "buildIntent"),
            new DeepLinkEntry("stsh://user/{EXTRA_STRING_USER_ID_OR_NAME}", DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
            new DeepLinkEntry("stsh://web/{path1}", DeepLinkEntry.Type.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent")
        })), Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
    }

    // Serialized match index handed to the registry.
    private static String matchIndex() {
        // The method must be static because it is called inside the argument list of super(...).
        // Java forbids calling instance methods there, since the object is not yet constructed.
        // Its result is wrapped in a one-element String array and read by
        // Utils.readMatchIndexFromStrings. That parsed index, not the order of the entry list, is
        // what BaseRegistry consults when matching. The entry list and this index therefore
        // describe the same templates and have to be changed together.
        return "";
    }
}
