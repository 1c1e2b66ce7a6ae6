/*
 * Passes the JSON strings a web page would send to the follow and like bridge objects, and checks
 * the event each call puts on the app's Rx streams. The TestObservers are subscribed before the
 * calls, so they see only the events these calls emit, in the order emitted.
 */
package com.tortefen.android.feature.shared.webview

import android.app.Application
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.shared.webview.interfaces.ArticleStateInterface
import com.tortefen.android.feature.shared.webview.interfaces.StyleLikeStateInterface
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageStateInterfacesTest {

    @Test
    fun followsMadeOnAPageReachTheAppsFollowEvents() {
        // test() subscribes a TestObserver that records every value emitted from this point on.
        val users = KUser.event.test()
        val brands = Brand.event.test()
        val hashtags = HashtagEvent.subject.test()
        val following = FollowingStateInterface()

        following.updateUserFollowingState("""{"userID":7,"isFollowing":true}""")
        following.updateUserFollowingState("""{"userID":8,"isFollowing":false}""")
        following.updateBrandFollowingState("""{"brandID":"b1","isFollowing":false}""")
        following.updateHashtagFollowingState("""{"keyword":"ootd","isFollowing":true}""")

        // A follow event carries a whole user, so only its id is compared; an unfollow carries
        // just the id and is compared as a value.
        assertEquals(7, (users.values()[0] as KUser.Event.UserFollowed).user.id)
        assertEquals(KUser.Event.UserUnfollowed(8), users.values()[1])
        // isFollowing false gives the unfollow event, carrying the brand id string exactly as it
        // appears in the JSON.
        assertEquals(listOf(Brand.Event.BrandUnfollowed("b1")), brands.values())
        assertEquals(listOf(HashtagEvent.HashtagFollowed("ootd")), hashtags.values())
    }

    @Test
    fun likesMadeOnAPageReachTheStyleAndArticleEvents() {
        val styles = StyleEvent.subject.test()
        val articles = ArticleEvent.subject.test()

        // A style like keeps isLiked as a flag on one event, while a true article like becomes the
        // LikeArticle event.
        StyleLikeStateInterface().updateStyleLike("""{"styleId":"s1","isLiked":false}""")
        ArticleStateInterface().updateArticleLike("""{"articleId":"a1","isLiked":true}""")

        assertEquals(listOf(StyleEvent.StyleLikedChangedOnWebView("s1", false)), styles.values())
        assertEquals(listOf(ArticleEvent.LikeArticle("a1")), articles.values())
    }
}
