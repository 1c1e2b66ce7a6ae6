package com.tortefen.android.feature.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.texts
import com.tortefen.android.waitFor
import com.tortefen.android.feature.profile.epoxy.ProfileFollowButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user opens another user's profile by its link (stsh://user/2), with the server answered on this
 * machine: the user's page shows them and their styles, sees the style cards scrolled into view, and its follow
 * button follows them on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserProfileScreensTest {

    private var styles = listOf("21" to "red coat", "22" to "grey knit")
    private var profileJson = """{"id":2,"username":"mina","nickname":"mina","followersCount":240}"""

    private val server = LocalServer { call ->
        when {
            // Each prefix ends in a space, so a longer path that shares the prefix does not match.
            // Other calls get null from this handler.
            call.startsWith("GET /2/profile ") -> 200 to profileJson
            // Answering data:false to both checks makes the viewed user start neither followed nor
            // reported, so the button starts on 팔로우.
            call.startsWith("GET /me/followings/2 ") || call.startsWith("GET /me/reports/2 ") -> 200 to """{"data":false}"""
            call.startsWith("GET /2/styles ") ->
                200 to """{"total":${styles.size},"data":[${styles.joinToString(",") { (id, text) -> """{"id":"$id","description":"$text","author":{"id":2}}""" }}]}"""
            call.startsWith("PUT /me/followings/2 ") || call.startsWith("POST /api/v1/blocked-users ") -> 200 to "{}"
            else -> null
        }
    }.apply { pointAppHere() }

    @After
    fun stop() = server.close()

    /**
     * Searches the view tree depth first and returns the first ProfileFollowButton, or null if
     * there is none.
     */
    private fun View.followButton(): ProfileFollowButton? =
        this as? ProfileFollowButton ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).followButton() } }

    @Test
    fun theProfileShowsTheUserAndTheirStylesAndFollowsThem() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps the deep link inside this app. The next line checks that it resolved to
        // ProfileActivity.
        val profile = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://user/2")).setPackage(app.packageName))
        assertEquals(ProfileActivity::class.java, profile.javaClass)
        val root = profile.window.decorView
        // Waits for the second style's description, which shows the styles answer has been
        // rendered.
        waitFor { "grey knit" in root.texts().joinToString() }
        // mina and @mina are checked as separate texts, and 팔로우 is the follow button's label
        // before following.
        assertTrue(root.texts().containsAll(listOf("mina", "@mina", "팔로우")))
        assertTrue(root.texts().any { "red coat" in it } && root.texts().any { "grey knit" in it })

        (root.followButton()!!.getChildAt(0)).performClick()
        // Waits for both the PUT to reach the server and the label to turn to 팔로잉.
        waitFor { server.calls.any { it.startsWith("PUT /me/followings/2 ") } && "팔로잉" in root.texts() }

        // Exactly one PUT, so a single tap must not send the follow twice.
        assertEquals(1, server.calls.count { it.startsWith("PUT /me/followings/2 ") })
        assertTrue("팔로잉" in root.texts())
    }

    @Test
    fun styleCardsScrolledIntoViewAreSeen() {
        // Twenty styles with ids 21 to 40, enough that some cards start out of view.
        styles = (21..40).map { "$it" to "look $it" }
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val profile = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://user/2")).setPackage(app.packageName)) as ProfileActivity
        val root = profile.window.decorView
        waitFor { "look 22" in root.texts().joinToString() }
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // The keys present before scrolling are the baseline for the cards already seen.
        val seenBefore = fragment.pendingEvents.keys.toSet()

        // Scrolls the list down by one full height of the list.
        root.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!.let { it.scrollBy(0, it.height) }

        // At least one key that was not in the baseline shows that a card scrolled into view was
        // recorded.
        assertTrue(fragment.pendingEvents.keys.any { it !in seenBefore })
    }

    @Test
    fun sharingTheProfileLinksToTheUsersWebPage() {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication() as TorteFenApp
        app.initSessionConfig(false)
        val profile = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://user/2")).setPackage(app.packageName))
        val root = profile.window.decorView
        waitFor { "grey knit" in root.texts().joinToString() }

        root.findViewById<View>(R.id.moreActionButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

        val chooser = shadowOf(profile).nextStartedActivity
        // A chooser carries the shared intent in EXTRA_INTENT, and the shared text sits in that
        // intent's EXTRA_TEXT.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The part after the last hyphen must be the configured web base URL followed by the user
        // id, 2.
        assertEquals(System.getProperty("remoteconfig.web_base_url") + "2", text.substringAfterLast("-"))
    }

    @Test
    fun blockingAUserWithoutANicknameShowsTheBlockDone() {
        // The profile now has no nickname, to check that blocking still completes without one.
        profileJson = """{"id":2,"username":"mina","followersCount":240}"""
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val profile = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://user/2")).setPackage(app.packageName)) as ProfileActivity
        waitFor { "grey knit" in profile.window.decorView.texts().joinToString() }
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

        // Calls blockUser on the view model directly instead of going through the menu.
        fragment.viewModel.blockUser()
        // A showing dialog is how the screen reports that the block is done.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(1, server.calls.count { it.startsWith("POST /api/v1/blocked-users ") })
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun aProfileStartedWithoutAUserCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The intent has no extras, so there is no user. setup() runs the activity through resume,
        // and by then it must have called finish.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java)).setup().get()
        assertTrue(profile.isFinishing)
    }
}
