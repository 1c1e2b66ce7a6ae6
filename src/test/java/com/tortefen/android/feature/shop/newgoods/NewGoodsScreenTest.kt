/*
 * Drives the new-goods screen end to end under Robolectric: a local server answers only the listed
 * routes, the app is signed in and opened from a deep link, and a listener on the fragment's event
 * tracker collects the goods IDs of each "View New Arrival Goods" event. Once the list has bound
 * its items and the main looper is idle, the list is scrolled in small steps, and the cards still
 * on screen are checked against the collected IDs.
 */
package com.tortefen.android.feature.shop.newgoods

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.TrackerListener
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.waitFor
import com.tortefen.ui.designsystem.card.Card2GridGoods
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A signed-in user opens the new goods by their link, with the servers answered on this machine, and scrolls
 * the goods.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewGoodsScreenTest {

    /**
     * A call is answered only when it starts with a listed "METHOD path" followed by a space, so
     * the query string does not matter. Other calls get null from this lambda. The server is
     * pointed at when the test instance is built, before any test starts the app.
     */
    private val server = LocalServer { call ->
        ANSWERS.entries.firstOrNull { call.startsWith(it.key + " ") }?.let { 200 to it.value }
    }.apply { pointAppHere() }

    @After
    fun stop() = server.close()

    @Test
    fun goodsScrolledIntoViewAreTrackedAsSeen() {
        // The user is signed in before the link is opened, so the screen starts signed in.
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val screen = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://new-goods")).setPackage(app.packageName)) as FragmentActivity
        val seen = mutableListOf<Any?>()
        // The listener goes on the single NewGoodsFragment of the opened activity and records the
        // "Goods ID" parameter of the matching events, including a missing one as null.
        screen.supportFragmentManager.fragments.filterIsInstance<NewGoodsFragment>().single().eventTracker.addListener(object : TrackerListener {
            override fun onTracked(eventName: String, parameters: Map<String, Any>) {
                if (eventName == "View New Arrival Goods") seen += parameters["Goods ID"]
            }

            override fun onPageLifecycle(page: String, lifecycle: String) = Unit
        })
        val list = screen.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // There are 30 goods plus the two leading rows, which gives 32 items, so a count above 30
        // means the goods page has been bound.
        waitFor { (list.adapter?.itemCount ?: 0) > 30 }
        // Idling runs any pending layout and posted work before scrolling starts.
        shadowOf(Looper.getMainLooper()).idle()

        // Scrolled a little at a time, as a finger drags it.
        repeat(60) { list.scrollBy(0, 12) }

        // The list starts with a space and the filter row, then the goods.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }.filter { it is Card2GridGoods && it.bottom > 0 && it.top < list.height }
            .map { "g${list.getChildAdapterPosition(it) - 2}" }
        // The visible cards must be non-empty, must not include g0, and must all have been
        // tracked. A card at adapter position 2 is named "g0". 60 steps of 12 px move the list 720
        // px, which is expected to take the first card out of view. The message prints both lists
        // on failure.
        assertTrue("$shown $seen", shown.isNotEmpty() && "g0" !in shown && seen.containsAll(shown))
    }

    private companion object {
        /**
         * The single goods page holds g0 to g29 with total 30, so the list has no further page to
         * ask for.
         */
        val ANSWERS = mapOf(
            "GET /display/api/v1/categories" to """{"data":[{"id":5,"name":"Outer"}]}""",
            "GET /display/api/v1/new-goods-list" to """{"data":[${(0 until 30).joinToString(",") { """{"id":"g$it","name":"Coat $it"}""" }}],"total":30}""",
        )
    }
}
