/*
 * Runs one case per row of the links table. Each case signs in through AppStart, fires an
 * ACTION_VIEW intent for the row's link, and checks that the object startFrom returns has exactly
 * the expected class. The expected class is given as a suffix that is appended to the
 * com.tortefen.android.feature package. The link text serves as both the case's display name and
 * the assertion message, so a failure names the link it broke on. To cover a new link, add a pair
 * of link and class suffix.
 */
package com.tortefen.android.deeplink

import android.content.Intent
import android.net.Uri
import com.tortefen.android.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in user opens a stsh:// link and, with the real Application, the program's own path
 * (DeepLinkActivity, SplashActivity, MainActivity) ends on the link's screen, which meets the
 * unreachable servers without crashing.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkedScreensTest(private val link: String, private val screen: String) {

    @Test
    fun linkOpensItsScreen() {
        val start = AppStart()
        // signIn runs before the intent is sent, so every link is opened as a signed-in user.
        start.signIn()
        val app = RuntimeEnvironment.getApplication()

        // setPackage limits resolution of the intent to this app's components, so another handler
        // of the stsh scheme cannot take the link.
        val shown = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))

        // The full class name is compared exactly, so a subclass, or a screen in another feature
        // package, fails the case.
        assertEquals(link, "com.tortefen.android.feature.$screen", shown.javaClass.name)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun links() = listOf(
            arrayOf("stsh://goods/1", "shop.goods.detail.GoodsDetailActivity"),
            arrayOf("stsh://brand/1", "shop.brand.detail.BrandDetailActivity"),
            arrayOf("stsh://temp-style/1/comments?style_type=style&style_author_id=2&previous_screen=push", "feed.comment.CommentDetailActivity"),
            arrayOf("stsh://live/1", "shoppablelive.ShoppableLiveActivity"),
            arrayOf("stsh://settings/push-notifications", "setting.notification.NotificationSettingActivity"),
            arrayOf("stsh://article/1", "shared.webview.WebViewActivity"),
            arrayOf("stsh://coupons", "profile.mypage.MyShoppingStatusDetailActivity"),
            arrayOf("stsh://upload/review?order_item_option_id=4010", "upload.mvrx.review.editor.ReviewEditorActivity"),
            arrayOf("stsh://category/5", "shop.goodsbundle.detail.GoodsBundleDetailActivity"),
            arrayOf("stsh://goods-bundle/5", "shop.goodsbundle.detail.GoodsBundleDetailActivity"),
            arrayOf("stsh://likes/products", "profile.wishlist.WishListActivity"),
            arrayOf("stsh://feed/hashtag/x", "feed.oldhashtag.Old_HashtagFeedActivity"),
            arrayOf("stsh://feed/trending/x", "feed.oldhashtag.Old_HashtagFeedActivity"),
            arrayOf("stsh://style-list?api_url=http%3A%2F%2F127.0.0.1%3A8080%2Fstyles", "feed.stylelist.oneandthreegrid.StyleListActivity"),
        )
    }
}
