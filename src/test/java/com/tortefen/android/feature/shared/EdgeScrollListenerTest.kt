/*
 * Feeds EdgeScrollListener scroll-state changes by hand on a RecyclerView of ten items. Its layout
 * manager reports whatever first and last visible positions the test sets. Changing those
 * positions between calls checks when atEdge is true, both for a normal list where the newest item
 * is last and for a reversed list where it is position 0.
 */
package com.tortefen.android.feature.shared

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Chat lists (DM, live replay) follow new messages only while the reader is at the newest end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdgeScrollListenerTest {

    /**
     * Reports ten items but never creates a row. onCreateViewHolder throws if anything asks for
     * one, so the listener is judged on positions alone.
     */
    private class Messages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = 10
    }

    /**
     * first and last are mutable so a test can move the visible range between calls without
     * scrolling.
     */
    private class Shown(context: Context, reverse: Boolean, var first: Int, var last: Int) :
        LinearLayoutManager(context, RecyclerView.VERTICAL, reverse) {
        override fun findFirstVisibleItemPosition() = first
        override fun findLastVisibleItemPosition() = last
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val listener = EdgeScrollListener()

    private fun list(shown: Shown) = RecyclerView(context).apply { layoutManager = shown; adapter = Messages() }

    @Test
    fun draggingLeavesTheEdgeAndComingToRestOnTheLastMessageReturnsToIt() {
        // Rows 0 to 6 of 10 are visible, so the last item, 9, is off screen.
        val shown = Shown(context, false, 0, 6)
        val list = list(shown)

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        assertFalse(listener.atEdge)
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertFalse(listener.atEdge)

        // Item 9, the last of 10, now shows, so coming to rest counts as being at the edge again.
        shown.last = 9
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertTrue(listener.atEdge)
    }

    @Test
    fun inAReversedListTheEdgeIsTheFirstItem() {
        // Reversed, with position 0 visible among rows 0 to 4, so the list is at its edge after a
        // drag and rest.
        val list = list(Shown(context, true, 0, 4))

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)

        assertTrue(listener.atEdge)
    }
}
