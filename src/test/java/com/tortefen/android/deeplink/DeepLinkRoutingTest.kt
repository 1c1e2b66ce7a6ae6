/*
 * Dispatches links through a BaseDeepLinkDelegate over AppDeepLinkModule from a bare Activity,
 * then reads the intent Robolectric recorded as started. Links outside that registry go straight
 * to DeepLinks.resolveIntent, and push links go to createPendingIntent.
 */
package com.tortefen.android.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.event.EventTracker
import app.tracking.TrackerHolder
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsState
import com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsActivity
import com.tortefen.android.feature.auth.ResetPasswordActivity
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.main.BottomNavigationView.MenuItem
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.android.feature.styleguide.StyleGuideActivity
import com.tortefen.android.feature.styleguide.StyleGuideState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Which screen a stsh:// link opens: the registry DeepLinkActivity dispatches through (screens and
 * the main tabs), then the links it leaves to DeepLinks, and the push notification's PendingIntent
 * built from a link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRoutingTest {

    /**
     * A plain Activity as host, so each dispatched link's startActivity lands on its shadow as one
     * recorded intent.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).create().get()

    /**
     * Fails with the link as the message when dispatch does not succeed; otherwise it takes the
     * next intent the host started, or null if there is none.
     */
    private fun open(link: String): Intent? {
        val result = BaseDeepLinkDelegate(listOf(AppDeepLinkModule()))
            .dispatchFrom(host, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertTrue(link, result.isSuccessful)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun registeredLinksOpenTheirScreensWithThePathValues() {
        val live = open("stsh://live/31")!!
        assertEquals(ShoppableLiveActivity::class.java.name, live.component?.className)
        // The path value 31 arrives as a string extra, not as a number.
        assertEquals("31", live.getStringExtra("EXTRA_STRING_LIVE_ID"))

        assertEquals(NotificationSettingActivity::class.java.name, open("stsh://settings/push-notifications")?.component?.className)
        assertEquals(ResetPasswordActivity::class.java.name, open("stsh://settings/password")?.component?.className)
        val comments = open("stsh://article/5/comments")!!
        assertEquals(ArticleCommentsActivity::class.java.name, comments.component?.className)
        // Path values can also be packed into a Parcelable under the key args; here the article id
        // 5 is a string inside it.
        assertEquals("5", comments.getParcelableExtra<ArticleCommentTabsState.Arguments>("args")?.articleId)
        val guide = open("stsh://style-guide?topic_id=3&keyword_id=x&subscribe=TRUE")!!
        assertEquals(StyleGuideActivity::class.java.name, guide.component?.className)
        // From the query, topic_id becomes the number 3 and subscribe=TRUE becomes true. The
        // expected Arguments sets only those two, so keyword_id=x must leave the other fields at
        // their defaults.
        assertEquals(StyleGuideState.Arguments(topicId = 3, subscribeByDeeplink = true), guide.getParcelableExtra<StyleGuideState.Arguments>("args"))

        // The web link's path segment carries its target URL encoded, and the URL comes out in
        // WebViewActivity's EXTRA_URL; the second case checks a segment ending in = padding.
        val web = open("stsh://web/aHR0cHM6Ly93d3cuZXhhbXBsZS5jb20vY2F0YWxvZy83")!!
        assertEquals(WebViewActivity::class.java.name to "https://www.example.com/catalog/7", web.component?.className to web.getStringExtra("EXTRA_URL"))
        val padded = open("stsh://web/aHR0cHM6Ly93d3cuZXhhbXBsZS5jb20vYQ==")!!
        assertEquals(WebViewActivity::class.java.name to "https://www.example.com/a", padded.component?.className to padded.getStringExtra("EXTRA_URL"))

        // Both tab links open MainActivity and differ only in the serialized target paths: the
        // bottom-menu item and, for the store, the browse tab.
        val tabs = listOf("stsh://notifications", "stsh://store/brand").map { open(it)!! }
        assertEquals(listOf(MainActivity::class.java.name), tabs.map { it.component?.className }.distinct())
        assertEquals(
            listOf(listOf(MenuItem.NOTIFICATION), listOf(MenuItem.STORE, BrowseFragment.Tab.BRAND)),
            tabs.map { it.getSerializableExtra("EXTRA_KEY_SERIALIZABLE_TARGET_PATHS") }
        )
    }

    @Test
    fun unregisteredLinksGoToSystemSettingsShareOrTheBrowser() {
        // TrackerHolder's tracker is static, so a fresh EventTracker is set before any
        // resolveIntent call in this test.
        TrackerHolder.eventTracker = EventTracker()
        val app = RuntimeEnvironment.getApplication()

        // prefs/notifications opens the system's notification settings for this package, not one
        // of the app's screens.
        val settings = DeepLinks.resolveIntent("stsh://prefs/notifications", app)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // The url value is percent-encoded in the link; it arrives decoded as the text of an
        // ACTION_SEND wrapped under EXTRA_INTENT of the returned intent.
        val share = DeepLinks.resolveIntent("stsh://share?url=https%3A%2F%2Fx.test%2Fp%2F1", app)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://x.test/p/1", sent.getStringExtra(Intent.EXTRA_TEXT))

        // A plain web URL falls through to ACTION_VIEW on that same URL.
        val web = DeepLinks.resolveIntent("https://x.test/a", app)
        assertEquals(Intent.ACTION_VIEW to "https://x.test/a", web.action to web.dataString)
    }

    @Test
    fun aPushOpensItsLinkAndCarriesTheMarketingTrackingExtra() {
        val pending = DeepLinks.createPendingIntent("stsh://goods/7?t=spring", "restocked_goods_requested_notification", host)

        val intent = shadowOf(pending).savedIntent
        assertEquals(Intent.ACTION_VIEW to "stsh://goods/7?t=spring", intent.action to intent.dataString)
        // The extra joins the t query value, then the host and the path: t=spring, goods and 7
        // give spring,goods,7.
        assertEquals("spring,goods,7", intent.getStringExtra("track_market_push"))
    }
}
