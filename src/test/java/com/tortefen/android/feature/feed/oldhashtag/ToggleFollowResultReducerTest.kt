/*
 * Calls ToggleFollowResultReducer directly on states to check the optimistic follow toggle and its
 * undo on failure.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import org.junit.Assert.assertEquals
import org.junit.Test

class ToggleFollowResultReducerTest {

    @Test
    fun followFlipsWhileRequestingAndComesBackWhenItFails() {
        val following = HashtagFeedState(hashtag = "denim", isFollowing = true)
        // Built with the state from before the toggle; on failure, isFollowing comes back to that
        // state's value, true.
        val toggle = ToggleFollowResultReducer(following)

        val requesting = toggle(following, Loading())
        assertEquals(false, requesting.isFollowing)
        assertEquals(false, toggle(requesting, Success(Unit)).isFollowing)
        assertEquals(true, toggle(requesting, Fail(RuntimeException("offline"))).isFollowing)
    }
}
