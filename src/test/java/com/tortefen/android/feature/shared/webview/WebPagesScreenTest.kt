/*
 * Starts the signed-in app from the launcher intent and from three deep links, lets the main
 * looper run, then gathers every WebView's last loaded URL from the screen's view tree. Each case
 * passes when the expected page, joined onto the base URL in the remoteconfig.api_base_url
 * property, is among those URLs. The property is read after the local server has been built and
 * pointAppHere has run, so it reflects whatever that call sets.
 */
package com.tortefen.android.feature.shared.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A signed-in user opens the screens that are web pages named by a full URL in the settings (remote config): FEED's
 * home tab, a search's results, the order history and an article, each loads its page from the server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebPagesScreenTest {

    private val server = LocalServer { null }.apply { pointAppHere() }
    /**
     * Field initializers run in order, so this read happens only after pointAppHere on the line
     * above.
     */
    private val here = System.getProperty("remoteconfig.api_base_url")

    @After
    fun stop() = server.close()

    /**
     * Walks the tree recursively, adding each WebView's last URL with its query string cut off, so
     * pages compare by path alone; a WebView that has loaded nothing adds no entry.
     */
    private fun View.pages(): List<String> = listOfNotNull((this as? WebView)?.let { shadowOf(it).lastLoadedUrl?.substringBefore('?') }) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).pages() } } ?: emptyList())

    private fun pagesOf(start: AppStart, intent: Intent): List<String> {
        val screen = start.startFrom(intent)
        // A fixed twenty rounds of 100 ms looper time, each followed by a short real sleep, give
        // asynchronous loads time to post back to the main thread; the loop does not stop early
        // when a page appears.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return screen.window.decorView.pages()
    }

    @Test
    fun feedHomeSearchResultsOrdersAndAnArticleLoadTheirPagesFromThisMachine() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)

        for ((intent, page) in listOf(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!! to "feed/home",
            link("stsh://search?keyword=coat") to "search/result/",
            link("stsh://order/history") to "order/history/",
            link("stsh://article/501") to "articles/501",
        )) {
            val pages = pagesOf(start, intent)
            // The assert message names both the page sought and every page found, so a failure
            // shows what loaded instead.
            assertTrue("$page in $pages", here + page in pages)
        }
    }
}
