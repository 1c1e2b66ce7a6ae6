/*
 * Checks UserStore, which keeps the signed-in user and writes it to UserPreferences on each
 * change. It also adjusts the user's following counts from the Brand and KUser follow events. The
 * store works on its own thread, so the asserts are retried through eventually.
 */
package app.user.store

import android.app.Application
import com.tortefen.network.model.KUser
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The signed-in user held for the whole app: saved on every change, and its follow counts kept up
 * with the follow events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserStoreTest {

    /**
     * In-memory UserPreferences, so saved shows what the store last wrote, or null after
     * clearUser.
     */
    private val preferences = object : UserPreferences {
        var saved: SSUserResult? = null
        override fun getUser() = saved
        override fun setUser(user: SSUserResult) { saved = user }
        override fun clearUser() { saved = null }
    }

    private val store = UserStore(UserStore.State(), Dispatchers.Unconfined, preferences)

    /** The store applies changes on its own thread; waits up to two seconds for them. */
    private fun eventually(check: () -> Unit) {
        // Retries every 10 ms and rethrows the last AssertionError once two seconds have passed.
        val end = System.currentTimeMillis() + 2000
        while (true) {
            try {
                return check()
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun signedInUserIsSavedAndSigningOutClearsIt() {
        // The user is stored as an SSUserResult: id 42 is saved as "42" and gender "MALE" as
        // "male".
        store.setState { copy(user = User(id = 42, nickname = "kim", gender = "MALE")) }
        eventually { assertEquals("42", preferences.saved?.id) }
        assertEquals("male", preferences.saved?.gender)

        store.setState { copy(user = null) }
        eventually { assertNull(preferences.saved) }
    }

    @Test
    fun followEventsCountUpAndDownButNotBelowZero() {
        store.setState { copy(user = User(id = 1, brandFollowingCount = 0, userFollowingCount = 2)) }
        // Waits for the user to be set, so the follow events below apply to it.
        eventually { assertEquals(1, store.state.user?.id) }

        // Brand count: followed 0→1, unfollowed 1→0, and unfollowed again stays 0. User count: one
        // unfollow 2→1.
        Brand.event.onNext(Brand.Event.BrandFollowed(Brand()))
        Brand.event.onNext(Brand.Event.BrandUnfollowed("7"))
        Brand.event.onNext(Brand.Event.BrandUnfollowed("7"))
        KUser.event.onNext(KUser.Event.UserUnfollowed(3))

        eventually {
            assertEquals(0, store.state.user?.brandFollowingCount)
            assertEquals(1, store.state.user?.userFollowingCount)
        }
    }
}
