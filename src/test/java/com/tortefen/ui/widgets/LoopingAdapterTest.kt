/*
 * Wraps a five-banner adapter in LoopingAdapter and checks that positions map back onto it, that
 * change notices pass through to the looping adapter's observers, and that a carousel with no
 * banners lays out nothing. The banner with an id starting with "ad" has view type 1.
 */
package com.tortefen.ui.widgets

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The banner carousels go round: any position shows the banner it falls on, and banner changes reach the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoopingAdapterTest {

    private class Banners(var ids: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val bound = mutableListOf<String>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { bound += ids[position] }
        override fun getItemCount() = ids.size
        override fun getItemViewType(position: Int) = if (ids[position].startsWith("ad")) 1 else 0
    }

    private val banners = Banners(listOf("a", "b", "ad-c", "d", "e"))
    private val looping = LoopingAdapter(banners)

    @Test
    fun positionsGoRoundTheBanners() {
        val holder = looping.onCreateViewHolder(android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Positions wrap by the banner count. Position 12 falls on 12 mod 5 = 2, which is "ad-c",
        // and position 5 falls on 0, which is "a". View types wrap the same way, so position 7
        // gives type 1.
        looping.onBindViewHolder(holder, 12)
        looping.onBindViewHolder(holder, 5)

        assertEquals(listOf("ad-c", "a"), banners.bound)
        assertEquals(1, looping.getItemViewType(7))
        assertEquals(Int.MAX_VALUE, looping.itemCount)
    }

    @Test
    fun newBannersReachTheListShowingTheCarousel() {
        var changes = 0
        looping.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })

        banners.ids = listOf("x")
        banners.notifyDataSetChanged()
        // The inner adapter's notifyDataSetChanged already reaches this observer, so the looping
        // adapter's own notice brings the count to 2.
        looping.notifyDataSetChanged()

        assertEquals(2, changes)
        // With one banner left, every position wraps to 0.
        assertEquals(0, looping.wrapPosition(7))
    }

    @Test
    fun aCarouselWithNoBannersYetLaysOutEmpty() {
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = LoopingAdapter(Banners(emptyList()))
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 100)

        // With no banners there is nothing to wrap a position onto, so the layout must bind no
        // position at all.
        assertEquals(0, list.childCount)
    }
}
