package com.tortefen.android.feature.shoppablelive

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.feature.shoppablelive.comment.CommentOverflowDialogFragment
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user opens a live show by its link, with the servers answered on this machine: the show's page
 * draws its controls (the like effect among them) and shows the chat's entrance message and the show's goods.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveShowScreenTest {

    /**
     * A call is answered only when it starts with a listed "METHOD path" and a space, so query
     * strings are ignored. The server is pointed at when the test instance is built, before any
     * test starts the app.
     */
    private val server = LocalServer { call ->
        ANSWERS.entries.firstOrNull { call.startsWith(it.key + " ") }?.let { 200 to it.value }
    }.apply { pointAppHere() }

    @After
    fun stop() = server.close()

    @Test
    fun aLiveShowOpensWithItsChatAndGoods() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()

        // setPackage keeps the deep link inside this app.
        val live = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://live/1")).setPackage(app.packageName))

        // The link must resolve to ShoppableLiveActivity itself.
        assertEquals(ShoppableLiveActivity::class.java, live.javaClass)
        // "Welcome" is the entranceMessage from /api/v2/livetvs/1. "Wool coat" is the name from
        // /goods/g1, the one goods listed by /products.
        assertEquals("Welcome", live.findViewById<TextView>(R.id.tv_chat_system_message)?.text?.toString())
        assertEquals("Wool coat", live.findViewById<TextView>(R.id.tv_goods_tag_title)?.text?.toString())
    }

    @Test
    fun theCartButtonOpensTheCartDrawer() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val live = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://live/1")).setPackage(app.packageName)) as FragmentActivity

        live.findViewById<View>(R.id.iv_cart_button)!!.performClick()
        // Idling lets the click's fragment transaction commit before the search.
        shadowOf(Looper.getMainLooper()).idle()

        // Flattens a fragment together with its children at every depth, so a drawer nested under
        // another fragment is still found.
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        assertTrue(live.supportFragmentManager.fragments.flatMap { it.withChildren() }.any { it is CartDrawer && it.isAdded })
    }

    @Test
    fun reportingAnotherUsersCommentAsksForAReason() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val live = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://live/1")).setPackage(app.packageName)) as FragmentActivity

        // The dialog is shown directly with fixed arguments instead of being reached through the
        // chat.
        CommentOverflowDialogFragment.newInstance("comments", "c1", "Nice coat", "8", "kim", "7")
            .show(live.supportFragmentManager, "CommentOverflowDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog at this point is the overflow menu.
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMenu)!!
        // Adapter position 3 is the fourth row, and the test expects it to lead to the reason
        // dialog.
        menu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The latest dialog is now the new one, which must contain R.id.reason.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.reason))
    }

    private companion object {
        /**
         * These routes cover the requests the show's page makes on opening, from its sibling ids
         * to the chat join with its database paths.
         */
        val ANSWERS = mapOf(
            "GET /api/v1/livetvs/1/sibling-ids" to """{"data":["1"]}""",
            "GET /api/v2/livetvs/1" to """{"data":{"id":"1","author":{"id":7},"title":"Spring live","urls":{"master":"x"},"entranceMessage":"Welcome"}}""",
            "GET /api/v1/livetvs/1/products" to """{"data":[{"id":"g1"}]}""",
            "GET /goods/g1" to """{"id":"g1","name":"Wool coat","price":"59000"}""",
            "GET /api/v1/profanities" to """{"data":[]}""",
            "GET /api/v1/firebase/token" to """{"data":"h.eyJ1aWQiOiIxIn0.s"}""",
            "POST /api/v1/livetvs/1/chat/join" to """{"data":{"id":"c1","livetvId":"1","dbPaths":{"announcements":"l1/a","messages":"l1/m","reactions":"l1/r","users":"l1/u","fixedMessages":"l1/f","states":"l1/s"}}}""",
        )
    }
}
