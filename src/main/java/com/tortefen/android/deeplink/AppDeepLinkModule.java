package com.tortefen.android.deeplink;

import com.airbnb.deeplinkdispatch.b_2;
import com.airbnb.deeplinkdispatch.d_2;
import com.airbnb.deeplinkdispatch.l.c_2;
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
import com.tortefen.android.feature.intro.StartActivity;
import com.tortefen.android.feature.main.MainDeepLinkDispatcher;
import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;
import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.profile.wishlist.WishListActivity;
import com.tortefen.android.feature.search.searchresult.SearchResultActivity;
import com.tortefen.android.feature.setting.address.ManageAddressActivity;
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity;
import com.tortefen.android.feature.shared.AlertActivity;
import com.tortefen.android.feature.shared.webview.WebViewActivity;
import com.tortefen.android.feature.sharer.ShareActivity;
import com.tortefen.android.feature.shop.CouponListActivity;
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity;
import com.tortefen.android.feature.shop.cart.CartActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity;
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity;
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity;
import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity;
import com.tortefen.android.feature.shoppablelive.coupon.TempLiveCouponDownloadActivity;
import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity;
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity;
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity;
import com.tortefen.android.goods.WriteQnaActivity;

import java.util.Arrays;
import java.util.Collections;

public final class AppDeepLinkModule extends b_2 {
    public AppDeepLinkModule() {
        super(Collections.unmodifiableList(Arrays.asList(new d_2[]{
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}" + "" + "/{path10}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}/{path5}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://feed/{tab}/{category}/{periodType}/{styleId}", d_2.a.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}/{path4}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://feed/{tab}/{category}/{periodType}", d_2.a.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new d_2("stsh://web/{path1}/{path2}/{path3}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://style/{style_id}/comments?style_type={style_type}&style_author_id={style_author_id}&previous_screen={previous_screen}", d_2.a.CLASS, CommentDetailActivity.class, null),
            new d_2("stsh://temp-style/{style_id}/comments?style_type={style_type}&style_author_id={style_author_id}&previous_screen={previous_screen}", d_2.a.METHOD, StyleCommentsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://article/{EXTRA_STRING_ARTICLE_ID}/comments", d_2.a.METHOD, ArticleCommentsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://feed/hashtag/{hashtag}", d_2.a.CLASS, Old_HashtagFeedActivity.class, null),
            new d_2("stsh://feed/trending/{hashtag}", d_2.a.CLASS, Old_HashtagFeedActivity.class, null),
            new d_2("", d_2.a.CLASS, WriteQnaActivity.class, null),
            new d_2("stsh://order/history/{EXTRA_ORDER_ID}", d_2.a.CLASS, OrderHistoryDetailActivity.class, null),
            new d_2("stsh://web/{path1}/{path2}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("", d_2.a.CLASS, AlertActivity.class, null),
            new d_2("stsh://browse", d_2.a.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new d_2("", d_2.a.CLASS, CartActivity.class, null),
            new d_2("stsh://category", d_2.a.METHOD, MainDeepLinkDispatcher.class, "storeCategoryIntent"),
            new d_2("stsh://coupons", d_2.a.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailCoupon"),
            new d_2("stsh://featured-contents", d_2.a.METHOD, FeaturedContentsViewAllActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("", d_2.a.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new d_2("stsh://following-collections", d_2.a.CLASS, CollectionListActivity.class, null),
            new d_2("stsh://goods-list", d_2.a.CLASS, GoodsDefaultTwoColumnActivity.class, null),
            new d_2("stsh://likes/products", d_2.a.METHOD, WishListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://membership", d_2.a.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailMembership"),
            new d_2("stsh://new-goods", d_2.a.METHOD, NewGoodsActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://notifications", d_2.a.METHOD, MainDeepLinkDispatcher.class, "notificationIntent"),
            new d_2("stsh://onboarding-missions", d_2.a.CLASS, OnboardingMissionActivity.class, null),
            new d_2("stsh://order/gift-request", d_2.a.METHOD, OrderSheetActivity.DeepLinkDispatcher.class, "buildIntentForGiftRequest"),
            new d_2("stsh://order/history", d_2.a.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailOrderHistory"),
            new d_2("", d_2.a.METHOD, OrderSheetActivity.DeepLinkDispatcher.class, "buildIntentForOrder"),
            new d_2("stsh://orders", d_2.a.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailOrderHistoryForLegacyScheme"),
            new d_2("", d_2.a.METHOD, MyShoppingStatusDetailActivity.DeepLinkDispatchLauncher.class, "startMyShoppingStatusDetailPoint"),
            new d_2("stsh://profile", d_2.a.METHOD, MainDeepLinkDispatcher.class, "myPageIntent"),
            new d_2("stsh://search", d_2.a.METHOD, SearchResultActivity.DeepLinkIntents.class, "searchResultIntent"),
            new d_2("stsh://settings/manage-shipping-address", d_2.a.METHOD, ManageAddressActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://settings/password", d_2.a.CLASS, ResetPasswordActivity.class, null),
            new d_2("stsh://settings/push-notifications", d_2.a.CLASS, NotificationSettingActivity.class, null),
            new d_2("", d_2.a.CLASS, ShareActivity.class, null),
            new d_2("", d_2.a.METHOD, StartActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("", d_2.a.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new d_2("stsh://style-guide", d_2.a.METHOD, StyleGuideActivity.DeepLinkDispatcher.class, "buildIntentFromDeepLink"),
            new d_2("stsh://style-list/two-grid", d_2.a.METHOD, StyleList2GridActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://style-list", d_2.a.METHOD, StyleListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("", d_2.a.METHOD, QuestionUploadActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://upload/review", d_2.a.METHOD, ReviewUploadActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://upload", d_2.a.METHOD, MainDeepLinkDispatcher.class, "uploadDrawerIntent"),
            new d_2("stsh://article/{content_id}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntentForArticle"),
            new d_2("stsh://brand/{brandId}", d_2.a.METHOD, BrandDetailActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://browse/{tab}", d_2.a.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new d_2("stsh://catalog/{catalogId}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntentForCatalog"),
            new d_2("stsh://category/{categoryId}", d_2.a.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByCategory"),
            new d_2("stsh://collection/{EXTRA_COLLECTION_ID}", d_2.a.CLASS, CollectionDetailViewActivity.class, null),
            new d_2("stsh://coupon/{coupon_id}", d_2.a.CLASS, CouponListActivity.class, null),
            new d_2("stsh://feed/{tab}", d_2.a.METHOD, MainDeepLinkDispatcher.class, "feedIntent"),
            new d_2("stsh://goods-bundle-theme/{themeId}", d_2.a.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByTheme"),
            new d_2("stsh://goods-bundle/{categoryId}", d_2.a.METHOD, GoodsBundleDetailActivity.DeepLinkDispatcher.class, "buildIntentByCategory"),
            new d_2("stsh://goods/{goodsId}", d_2.a.METHOD, GoodsDetailActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://live/{EXTRA_STRING_LIVE_ID}", d_2.a.CLASS, ShoppableLiveActivity.class, null),
            new d_2("stsh://livetv/{EXTRA_STRING_LIVE_ID}", d_2.a.CLASS, ShoppableLiveActivity.class, null),
            new d_2("stsh://my-reviews/{tab}", d_2.a.METHOD, MyReviewListActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://review-list/{goodsId}", d_2.a.METHOD, ReviewStylingListActivity.DeepLinkDispatcher.class, "buildIntentForReview"),
            new d_2("stsh://store/{tab}", d_2.a.METHOD, MainDeepLinkDispatcher.class, "storeIntent"),
            new d_2("stsh://style/{styleId}", d_2.a.METHOD, StyleDetailDeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://styling-list/{goodsId}", d_2.a.METHOD, ReviewStylingListActivity.DeepLinkDispatcher.class, "buildIntentForStyling"),
            new d_2("stsh://test-live-coupon/{EXTRA_STRING_LIVE_ID}", d_2.a.CLASS, TempLiveCouponDownloadActivity.class, null),
            new d_2("stsh://upload/{EXTRA_STRING_UPLOAD_TYPE}", d_2.a.METHOD, StyleUploadActivity.DeepLinkDispatcher.class, "buildIntent"),
            new d_2("stsh://user/{EXTRA_STRING_USER_ID_OR_NAME}", d_2.a.CLASS, UserProfileActivity.class, null),
            new d_2("stsh://web/{path1}", d_2.a.METHOD, WebViewActivity.DeepLinkDispatcher.class, "buildIntent")
        })), c_2.a(new String[]{matchIndex()}), new String[0]);
    }

    // Serialized match index handed to the registry.
    private static String matchIndex() {
        return "";
    }
}
