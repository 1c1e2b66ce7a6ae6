/*
 * Calls the hot feed's reducers directly as functions of a state and an async result, with no view
 * model or server. One test covers the optimistic like toggle and its undo on failure; the other
 * covers removing a component only once the request succeeds.
 */
package com.tortefen.android.feature.feed.hot

import android.app.Application
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotFeedReducersTest {

    private val liked = BaseStyle(id = "7", isLiked = true, likeCount = 0)
    /**
     * Key 1 holds the liked style and key 0 holds another style, which the removal test takes out.
     */
    private val state = HotFeedState(feedComponents = mapOf(0 to BaseStyle(id = "6"), 1 to liked))

    @Test
    fun likeToggleFlipsWhileLoadingAndRestoresOnFailure() {
        val toggle = ToggleLikeResult(liked, 1)

        val loading = toggle(state, Loading())
        val unliked = loading.feedComponents!![1] as BaseStyle
        assertFalse(unliked.isLiked)
        // Unliking a count of 0 leaves it at 0 rather than -1.
        assertEquals(0, unliked.likeCount)

        val failed = toggle(loading, Fail(RuntimeException("offline")))
        // The failure brings back the exact original style, liked and with count 0.
        assertEquals(liked, failed.feedComponents!![1])
        assertTrue(failed.likeRequest is Fail)
    }

    @Test
    fun componentIsRemovedOnlyAfterTheRequestSucceeds() {
        val remove = RemoveComponentOnSuccess(0)

        // While the request is loading, removal returns a state equal to the one passed in.
        assertEquals(state, remove(state, Loading()))
        assertEquals(listOf(1), remove(state, Success(Unit)).feedComponents!!.keys.toList())
    }
}
