/*
 * Drives LoadMoreListView without laying it out. update attaches a load view as header or footer
 * by type and wires the given callback to it, while clicks, setLoadingState and idle scroll states
 * act on that view and callback. The second and third arguments decide whether a load view exists
 * at all: 25 and 20 add one, 20 and 20 add none. Each test gets a fresh list and a counter at
 * zero.
 */
package com.tortefen.android.widget.listview

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import com.tortefen.android.R
import com.tortefen.common.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadMoreListViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    private val list = LoadMoreListView(context, Robolectric.buildAttributeSet().build())
    private var requests = 0
    /**
     * Counts callback invocations; each one is a request for more items.
     */
    private val listener = CommonUtils.Callback { requests++ }

    @Test
    fun tappingSeePreviousInTheHeaderAsksForOlderItems() {
        list.update(LoadMoreListView.headerType, 25, 20, inflater, listener, false)
        assertEquals(1, list.headerViewsCount)

        list.loadMoreView.findViewById<View>(R.id.see_btn)!!.performClick()
        assertEquals(1, requests)
    }

    @Test
    fun theFooterShowsTheSpinnerInPlaceOfItsTextWhileLoading() {
        list.update(LoadMoreListView.footerType, 25, 20, inflater, listener, false)
        val text = list.loadMoreView.findViewById<View>(R.id.more_text)!!
        val spinner = list.loadMoreView.findViewById<View>(R.id.loading_icon)!!

        list.setLoadingState(true)
        assertEquals(View.INVISIBLE, text.visibility)
        assertEquals(View.VISIBLE, spinner.visibility)

        list.setLoadingState(false)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(View.INVISIBLE, spinner.visibility)
    }

    @Test
    fun stoppingNearTheEndAgainWhileAPageIsLoadingAsksOnlyOnce() {
        // Only this test passes true as the last argument, and with it an idle scroll state alone
        // makes a request. The repeated idle must not make a second one.
        list.update(LoadMoreListView.footerType, 25, 20, inflater, listener, true)

        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals(1, requests)
    }

    @Test
    fun aSinglePageGetsNoLoadView() {
        list.update(LoadMoreListView.footerType, 20, 20, inflater, listener, false)
        assertEquals(0, list.footerViewsCount)
    }
}
