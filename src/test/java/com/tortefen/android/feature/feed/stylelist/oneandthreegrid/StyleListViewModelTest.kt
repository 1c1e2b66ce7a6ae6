/*
 * Checks that the one-and-three-grid style list loads from the link it was opened with, pages on,
 * and removes a deleted style. It also checks that the body spec is added to the first request
 * only while the similar-user filter is on. ids() reads the ids of the loaded data, which is null
 * before any load.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.network.model.user.BodySpec
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A style list (StyleListActivity, one and three grid), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleListViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        StyleListViewModelFactory.create({ server.manager }, { DeleteStyleUseCase(server.me) }).createViewModel(StyleListState("styles/denim"))
    }

    private fun ids() = withState(viewModel) { it.styles?.data?.map { style -> style.id } }

    @Test
    fun theListLoadsFromItsLinkPagesOnAndADeletedStyleLeavesIt() {
        server.routes["GET /styles/denim"] = """{"data":[{"id":"1"},{"id":"2"}],"total":3,"paging":{"next":"styles/denim/2"}}"""
        server.routes["GET /styles/denim/2"] = """{"data":[{"id":"3"}],"total":3}"""
        // The delete goes out on this path, as the sent list below expects.
        server.routes["DELETE /anyone/2"] = "{}"

        // With the filter off, height 170 is not added to the query, and the first request is the
        // bare link.
        viewModel.initialFetch(BodySpec(height = 170))
        viewModel.nextFetch()
        // Page 2 has no paging.next, so this call sends nothing, and only three requests appear
        // below.
        viewModel.nextFetch()
        // The delete removes 2 from the loaded data, leaving 1 and 3.
        viewModel.deleteStyle("2")

        assertEquals(listOf("1", "3"), ids())
        assertEquals(listOf("GET /styles/denim", "GET /styles/denim/2", "DELETE /anyone/2"), server.sent)
    }

    @Test
    fun theBodySpecNarrowsTheListOnlyWithTheSimilarUserFilterOn() {
        server.routes["GET /styles/denim"] = """{"data":[{"id":"1"}]}"""

        viewModel.setSimilarUserFilterEnabled(true)
        viewModel.initialFetch(BodySpec(height = 170, weight = 60))

        // Height and weight are appended to the list's own link as query parameters. single() also
        // shows that no other request went out.
        assertEquals("GET /styles/denim?height=170&weight=60", server.sent.single())
        assertEquals(listOf("1"), ids())
    }
}
