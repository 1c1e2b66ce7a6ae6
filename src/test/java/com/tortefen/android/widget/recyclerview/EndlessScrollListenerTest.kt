/*
 * Calls EndlessScrollListener.onScrolled directly on a RecyclerView that is never laid out. Its
 * adapter has a count a test can change, and its layout manager reports a chosen last visible
 * position. With 20 items, position 15 is the fifth from last and triggers a load. A repeated
 * scroll at the same count does not, until the count grows or reset is called.
 */
package com.tortefen.android.widget.recyclerview

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndlessScrollListenerTest {

    private class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Throws, because the view is never laid out here and so no holder is requested; the
         * listener reads only counts and positions.
         */
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    private class FixedLayoutManager(context: Context, var lastVisible: Int) : LinearLayoutManager(context) {
        override fun findLastVisibleItemPosition() = lastVisible
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val items = Items(20)
    private val layoutManager = FixedLayoutManager(context, 0)
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = this@EndlessScrollListenerTest.layoutManager
        adapter = items
    }
    private var loads = 0
    private val listener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            loads++
        }
    }

    @Test
    fun loadsOnceWhenTheFifthFromLastItemShowsUntilTheNextPageArrives() {
        layoutManager.lastVisible = 15
        listener.onScrolled(recyclerView, 0, 10)
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(1, loads)

        // Growing the count to 40 marks the next page as arrived, and 35 is again the fifth from
        // last.
        items.count = 40
        layoutManager.lastVisible = 35
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(2, loads)
    }

    @Test
    fun afterResetARefreshedFirstPageOfTheSameSizeLoadsMoreAgain() {
        layoutManager.lastVisible = 15
        listener.onScrolled(recyclerView, 0, 10)
        // Clears what the listener remembers, so the same 20-item count can trigger another load.
        listener.reset()
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(2, loads)
    }

    @Test
    fun positionsBeforeTheThresholdLoadNothing() {
        layoutManager.lastVisible = 10
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(0, loads)
    }
}
