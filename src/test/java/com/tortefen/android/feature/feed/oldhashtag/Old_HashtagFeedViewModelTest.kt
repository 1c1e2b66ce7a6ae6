/*
 * Checks the hashtag header view model: turning a feed id into its tag, reading whether the reader
 * follows that tag, and toggling the follow. The toggle sends a PUT or a DELETE and is undone if
 * the request fails. A second test checks that the activity's intent builder takes the feed id
 * from a link's path.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.repository.HashtagRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hashtag feed's header (Old_HashtagFeedActivity): the tag named by a feed link, and following it; built as the DI root builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Old_HashtagFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // Each provider calls repository(), so each dependency gets its own HashtagRepository.
        val repository = { HashtagRepository(server.apiService, server.manager) }
        HashtagFeedViewModelFactory.create(
            { HashtagFollowChecker(repository()) }, { HashtagViewLogger(repository()) }, { HashtagUnfollowUseCase(repository()) }, repository
        ).build(HashtagFeedState())
    }

    private fun following() = withState(viewModel) { it.hashtag to it.isFollowing }

    @Test
    fun aFeedLinkNamesTheTagWhoseFollowingIsReadAndToggled() {
        server.routes["GET /hashtags/42"] = """{"data":{"hashtag":"#denim"}}"""
        // The follow endpoint uses the tag without its leading #.
        server.routes["GET /api/v1/keyword/denim/followings"] = """{"data":false}"""
        server.routes["PUT /api/v1/keyword/denim/followings"] = "{}"

        viewModel.getHashtagFromFeedId("42")
        viewModel.loadFollowingStatus()
        assertEquals("#denim" to false, following())

        viewModel.toggleFollow()
        assertEquals("#denim" to true, following())
        // No DELETE route is set, so the unfollow fails and following goes back to true.
        viewModel.toggleFollow()
        assertEquals("#denim" to true, following())
        assertEquals("DELETE /api/v1/keyword/denim/followings", server.sent.last())
    }

    @Test
    fun aFeedLinkWhoseQueryHoldsAnotherLinkOpensTheFeedOfItsPath() {
        // The link's path ends in 42, and its query holds a second link with its own query.
        val intent = Old_HashtagFeedActivity.createIntent(
            RuntimeEnvironment.getApplication(), "https://web.example/hashtag/42?next=https://web.example/a?b=1", null
        )

        assertEquals("42", intent.getStringExtra("EXTRA_HASHTAG_FEED_ID"))
    }
}
