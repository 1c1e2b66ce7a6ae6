/*
 * Starts the signed-in app from its launch intent under Robolectric, with native graphics. It then
 * drives MainActivity by clicking real views. Each screen reached from a click is started through
 * AppStart.startFrom, using the intent that Robolectric recorded as next started. Every click goes
 * through `tap`, which also advances the main looper so that work posted from background threads
 * is handled before the assertions.
 */
package com.tortefen.android.feature.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.tortefen.android.AppStart
import com.tortefen.android.R
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.feed.FeedsFragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.notifications.WebNotificationsTabFragment
import com.tortefen.android.feature.profile.editprofile.EditProfileActivity
import com.tortefen.android.feature.profile.editprofile.EditProfileEditText
import com.tortefen.android.feature.profile.editprofile.EditProfileFragment
import com.tortefen.android.feature.profile.mypage.MyPageFragment
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A signed-in user, after the start from the launcher, taps each of MainActivity's bottom tabs in turn with the
 * servers out of reach: each tab shows its own screen alone, and UPLOAD opens the upload type drawer; the store tab's
 * cart icon opens the cart, whose page loads me/cart, and MY_PAGE's settings open the profile form, its fields under
 * their titles, from their edit-profile row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest {

    /**
     * The set of fragments that are visible after each tap must be exactly that tab's screen.
     */
    @Test
    fun eachBottomTabShowsItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Signs in before the start, so the launch intent leads to MainActivity; any other result
        // fails the cast on the next line.
        val start = AppStart().apply { signIn() }
        val main = start.startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        // The class of the feed fragment shown at start, which may be either of two fragment
        // classes. The style tab is then expected to show that same class.
        val feed = main.supportFragmentManager.fragments.first { it is FeedsFragment || it is OldFeedsFragment }.javaClass

        // The style tab comes last, so going back to the first screen after the others is checked
        // too.
        for ((tab, screen) in listOf(R.id.browse to BrowseFragment::class.java, R.id.notification to WebNotificationsTabFragment::class.java,
            R.id.myPage to MyPageFragment::class.java, R.id.style to feed)) {
            tap(main.findViewById<View>(tab)!!)
            // Comparing against a one-element list shows both that the tab's screen is visible and
            // that nothing else is.
            assertEquals(listOf(screen), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }

        // UPLOAD opens a drawer, found by its tag, rather than switching the visible screen.
        tap(main.findViewById<View>(R.id.upload)!!)
        assertTrue(main.supportFragmentManager.findFragmentByTag("upload type select drawer") is UploadTypeSelectDrawer)
    }

    @Test
    fun storeTabsCartIconOpensTheCartAndSettingsOpenTheProfileForm() {
        val app = RuntimeEnvironment.getApplication()
        val start = AppStart().apply { signIn() }
        val main = start.startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity

        tap(main.findViewById<View>(R.id.browse)!!)
        // The cart button lives inside the browse fragment's own view, not in the activity's
        // layout.
        tap(main.supportFragmentManager.fragments.first { it is BrowseFragment }.requireView().findViewById<View>(R.id.cartButton)!!)
        // Robolectric records the started intent instead of launching it; startFrom brings up that
        // activity.
        val cart = start.startFrom(shadowOf(app).nextStartedActivity) as CartActivity
        // The cart WebView is expected to have loaded AppStart.LOCAL_SERVER followed by "me/cart".
        assertEquals(AppStart.LOCAL_SERVER + "me/cart", shadowOf(cart.findViewById<WebView>(R.id.wvCart)!!).lastLoadedUrl)

        tap(main.findViewById<View>(R.id.myPage)!!)
        tap(main.supportFragmentManager.fragments.first { it is MyPageFragment }.requireView().findViewById<View>(R.id.settingButton)!!)
        // The type of the settings activity is not checked; only its editProfile row is used.
        val settings = start.startFrom(shadowOf(app).nextStartedActivity)
        tap(settings.findViewById<View>(R.id.editProfile)!!)
        val form = start.startFrom(shadowOf(app).nextStartedActivity) as EditProfileActivity
        // The form activity must host exactly one fragment: a visible EditProfileFragment.
        assertTrue(form.supportFragmentManager.fragments.single().let { it is EditProfileFragment && it.isVisible })
        // Walks the whole window's view tree, because the fields can sit at any depth.
        val fields = form.window.decorView.all().filterIsInstance<EditProfileEditText>()
        // The first two fields, in tree order, must carry the two expected titles in this order.
        assertEquals(listOf("닉네임*", "자기소개"), fields.take(2).map { it.findViewById<TextView>(R.id.title)!!.text.toString() })
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order. A view that is
     * not a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** Taps as the user does, then lets the screen meet the refused connections. */
    private fun tap(view: View) {
        // The click runs the listener synchronously. The loop below handles anything posted
        // afterwards.
        view.performClick()
        // 30 rounds of 100 ms advance the main looper by 3 s of looper time. The 20 ms real
        // sleeps, about 600 ms in all, give other threads time to post their results.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
