package com.tortefen.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cookie.store.PersistentCookieStore
import com.tortefen.network.model.user.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.HttpCookie
import java.net.Socket
import java.net.URI
import java.time.Duration

/**
 * The start, with Robolectric as the host: Robolectric creates the Application the manifest names,
 * this launches the launcher activity (or, given -Dlink=stsh://..., the activity the manifest's
 * filter picks for that link), starts each activity the program starts in turn until none follows,
 * and writes what the last one shows to -Dout (target/start): view-tree.txt and screen.png.
 * The server base URLs are remote-config settings (-Dremoteconfig.api_base_url=... and the like);
 * unless the run sets them they point at this machine, and the web pages that settings name by full URL at the
 * stand-in's pages on the API's server, from before the Application is created (as a device reads
 * the config that an earlier launch activated), so every client the app builds reaches them. -Dsignedin starts with a signed-in user (a session
 * cookie and a user, as sign-in leaves them).
 * Unless the run sets a server or the port is taken, the start runs the stand-in for the servers (stubs/server/server.py)
 * on 127.0.0.1:8080 while it runs, and stops it at the end.
 *
 *     mvn -B test -Dtest=AppStart [-Dlink=stsh://goods/1] [-Dsignedin] [-Dout=target/start]
 *
 * Not named *Test, so `mvn test` runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun start() {
        val server = startStandIn()
        try {
            pointServersHere()
            val app = RuntimeEnvironment.getApplication()
            if (System.getProperty("signedin") != null) signIn()
            val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
            val first = if (link == null) {
                app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
            }
            write(startFrom(first), File(System.getProperty("out") ?: "target/start"))
        } finally {
            server?.destroy()
        }
    }

    /** Starts the stand-in for the servers on [LOCAL_PORT], unless the run gives its own servers or the port is taken. */
    private fun startStandIn(): Process? {
        if (System.getProperties().stringPropertyNames().any { it.startsWith("remoteconfig.") } || answers()) return null
        val server = ProcessBuilder("python3", "stubs/server/server.py", LOCAL_PORT.toString()).inheritIO().start()
        repeat(50) { if (answers()) return server else Thread.sleep(100) }
        return server
    }

    private fun answers() = runCatching { Socket("127.0.0.1", LOCAL_PORT).close() }.isSuccess

    /** What sign-in leaves behind: the server's session cookie and the user in the app's user store. */
    fun signIn() {
        val app = RuntimeEnvironment.getApplication() as TorteFenApp
        PersistentCookieStore(app, LOCAL_SERVER).add(URI(LOCAL_SERVER), HttpCookie("session", "ssu-1").apply { domain = "127.0.0.1"; path = "/" })
        app.appComponent.userStore.setState { copy(user = User(id = 1, nickname = "tester")) }
    }

    /** Launches the activity the manifest gives [first] to, then each one the program starts; gives the last. */
    fun startFrom(first: Intent): Activity {
        pointServersHere()
        var activity = launch(first, root = true)
        for (hop in 1..MAX_HOPS) {
            val next = settle() ?: break
            // The next one roots the task when it clears the task or the one that started it has finished.
            activity = launch(next, root = activity.isFinishing || next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
        return activity
    }

    private fun launch(intent: Intent, root: Boolean): Activity {
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            ?: error("no activity in the manifest takes $intent")
        val type = Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
        println("start: ${type.name} <- $intent")
        val controller = Robolectric.buildActivity(type, intent)
        shadowOf(controller.get()).setIsTaskRoot(root)
        return controller.setup().get()
    }

    /** Runs the main looper and lets background work finish; gives the next activity started, if any. */
    private fun settle(): Intent? {
        val instrumentation = shadowOf(RuntimeEnvironment.getApplication())
        repeat(SETTLE_STEPS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            instrumentation.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun write(activity: Activity, out: File) {
        out.mkdirs()
        val root = activity.window.decorView
        val tree = StringBuilder("${activity.javaClass.name}\n")
        describe(root, 0, tree)
        File(out, "view-tree.txt").writeText(tree.toString())
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shown: ${activity.javaClass.name}; wrote ${out.path}/view-tree.txt and screen.png")
    }

    private fun describe(view: View, depth: Int, into: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        into.append("  ".repeat(depth)).append(view.javaClass.name)
        if (view.id != View.NO_ID) into.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        into.append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is TextView && view.text.isNotEmpty()) into.append(" \"").append(view.text).append('"')
        into.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, into)
    }

    /** Points the base URLs the run does not set at this machine, and the web pages named by full URL at the API's server. */
    private fun pointServersHere() {
        BASE_URL_KEYS.forEach { key ->
            if (System.getProperty("remoteconfig.$key") == null) System.setProperty("remoteconfig.$key", LOCAL_SERVER)
        }
        pointWebPagesAt(System.getProperty("remoteconfig.api_base_url"), onlyUnset = true)
    }

    internal companion object {
        const val SETTLE_STEPS = 300
        const val MAX_HOPS = 10
        const val LOCAL_PORT = 8080
        const val LOCAL_SERVER = "http://127.0.0.1:$LOCAL_PORT/"
        val BASE_URL_KEYS = listOf(
            "api_base_url", "search_base_url", "search_2_0_base_url", "cdn_base_url", "web_base_url",
            "livetv_base_url", "shop_gateway_base_url", "shop_order_sheet_base_url", "personalize_api_base_url",
            "comment_base_url", "dm_base_url", "community_base_url", "notification_base_url",
        )

        /** The settings that name a web page by its full URL (a release gets them from remote config), and the stand-in's page for each. */
        val WEB_PAGES = mapOf(
            "web_home_feed_url" to "feed/home", "web_search_result_url" to "search/result/",
            "web_order_history_url" to "order/history/", "web_articles_url" to "articles/", "web_share_landing_base_url" to "share",
            "web_manage_default_shipping_address_url" to "shipping-address", "web_delete_account_info_url" to "account/delete-info",
            "partnership_brand_tag_info_url" to "partnership/brand-tag-info", "secondhand_notice_guide_url" to "secondhand/guide",
            "secondhand_notice_auth_url" to "secondhand/auth",
        )

        /** Points the web-page settings (those the run does not set, with [onlyUnset]) at the pages of [server], or clears them. */
        fun pointWebPagesAt(server: String?, onlyUnset: Boolean = false) = WEB_PAGES.forEach { (key, page) ->
            when {
                server == null -> System.clearProperty("remoteconfig.$key")
                !onlyUnset || System.getProperty("remoteconfig.$key") == null -> System.setProperty("remoteconfig.$key", server + page)
            }
        }
    }
}
