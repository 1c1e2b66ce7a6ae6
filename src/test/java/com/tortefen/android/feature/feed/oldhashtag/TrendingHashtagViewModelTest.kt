/*
 * Tests the trending hashtag reducer directly. createReducer() gives a function from the current
 * ViewData and an action to the next ViewData, so no repository or server is involved. The tests
 * feed it page loads, a load-more past the last page, style updates and deletions. They then check
 * the list, nextUrl and state that come out.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.app.Application
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagFeedState
import com.tortefen.network.model.component.GoodsCarousel
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import com.tortefen.network.model.rest.Old_Paging
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrendingHashtagViewModelTest {

    private val reduce = TrendingHashtagViewModel().createReducer()

    /**
     * A null next gives a page with no paging at all.
     */
    private fun page(next: String?, vararg styles: BaseStyle) =
        TrendingHashtagFeeds(paging = next?.let { Old_Paging().apply { this.next = it } }, data = styles.toList())

    @Test
    fun pagesAppendUntilTheFeedHasNoNextPage() {
        val first = reduce(TrendingHashtagViewModel.ViewData(), TrendingHashtagAction.TrendingHashtagFeedLoadComplete(page("next-2", BaseStyle(id = "1"))))
        assertEquals("next-2", first.nextUrl)

        // This second page has no next link, which sets up the load-more below.
        val second = reduce(first, TrendingHashtagAction.MoreTrendingHashtagFeedLoadComplete(page(null, BaseStyle(id = "2"))))
        assertEquals(listOf("1", "2"), second.trendingHashtagFeeds.map { (it as BaseStyle).id })

        // With no next page, asking for more touches no repository and ends the paging.
        val end = reduce(second, TrendingHashtagAction.LoadMoreTrendingHashtagFeed)
        assertEquals(TrendingHashtagFeedState.NO_MORE_CONTENTS, end.state)
        assertEquals(2, end.trendingHashtagFeeds.size)
    }

    @Test
    fun deletedStyleLeavesAndAnUpdateTakesOnlyTheDescription() {
        val shown = TrendingHashtagViewModel.ViewData(
            trendingHashtagFeeds = listOf(BaseStyle(id = "1", description = "old", likeCount = 3), BaseStyle(id = "2"))
        )

        val updated = reduce(shown, TrendingHashtagAction.UpdateStyle(BaseStyle(id = "1", description = "new", likeCount = 0)))
        val style = updated.trendingHashtagFeeds.first() as BaseStyle
        assertEquals("new", style.description)
        // The update carries likeCount 0, yet the shown style keeps 3, because only the
        // description is taken.
        assertEquals(3, style.likeCount)

        val deleted = reduce(updated, TrendingHashtagAction.StyleDeleted("2"))
        assertEquals(TrendingHashtagFeedState.STYLE_DELETED, deleted.state)
        // Style 2 leaves, while style 1, already updated, stays.
        assertEquals(listOf("1"), deleted.trendingHashtagFeeds.map { (it as BaseStyle).id })
    }

    @Test
    fun anUpdateInAFeedThatAlsoHoldsAGoodsCarouselChangesOnlyTheStyle() {
        val shown = TrendingHashtagViewModel.ViewData(
            trendingHashtagFeeds = listOf(GoodsCarousel(title = "goods"), BaseStyle(id = "1", description = "old"))
        )

        val updated = reduce(shown, TrendingHashtagAction.UpdateStyle(BaseStyle(id = "1", description = "new")))
        // The carousel at the head of the list comes out equal to the one that went in.
        assertEquals(GoodsCarousel(title = "goods"), updated.trendingHashtagFeeds.first())
        assertEquals("new", (updated.trendingHashtagFeeds.last() as BaseStyle).description)
    }
}
