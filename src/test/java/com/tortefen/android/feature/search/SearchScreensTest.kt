/*
 * Drives the search screens end to end under Robolectric: the real app starts, signs in, opens
 * screens from intents and receives taps, while a LocalServer in the test answers its calls from
 * `routes`. `settle` advances the main looper in steps and lets background threads run, so network
 * answers and the input debounce land before assertions. `texts` and `all` walk the view tree to
 * find rows and read what is shown. `searchFromAClearedResult` reaches the discovery sections by
 * clearing a result's keyword. Two tests build the row and history views directly and bind them,
 * without the server.
 */
package com.tortefen.android.feature.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.feature.search.discovery.RealtimeKeywordItemView
import com.tortefen.android.feature.search.discovery.SearchHistoryKeywordItemView
import com.tortefen.android.feature.search.discovery.SearchHistoryKeywordsView
import com.tortefen.android.feature.search.discovery.SearchRealtimeKeywordsView
import com.tortefen.network.model.search.SearchRealtimeKeyword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A signed-in user goes from a search result back to the search screen, with the servers answered on this machine
 * by a server in the test: the real Application and the program's own path, taps as the user makes them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreensTest {

    /**
     * Keys are "METHOD path". Any call matching no key gets no answer from the lambda below.
     */
    private val routes = mapOf(
        "GET /api/v1/autocomplete" to """{"data":[{"__type__":"AutocompleteTextKeyword","name":"coat camel"}]}""",
        "GET /api/v1/realtime-keywords" to """{"data":[{"word":"wool coat","diff":2},{"word":"padding","diff":0}]}""",
        "GET /rest/v1/trending-keywords" to """{"keywords":[{"word":"winter","type":"hot"}]}""",
        "GET /categories/best/goods" to """{"data":[]}""",
    )
    /**
     * A key matches only if the call text has a space right after the key. A path that merely
     * begins with a key, such as "/api/v1/autocomplete-x", does not match and yields null.
     */
    private val server = LocalServer { call -> routes.entries.firstOrNull { call.startsWith(it.key + " ") }?.let { 200 to it.value } }

    /**
     * Closes the server after each test.
     */
    @After
    fun stop() = server.close()

    /** Lets the main looper, the calls on their way and the input's debounce finish. */
    private fun settle() = repeat(30) {
        // Each of the 30 rounds moves the looper 100 ms and sleeps 20 ms of real time. That is 3
        // seconds of looper time for posted and delayed work, plus about 0.6 seconds for network
        // threads to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Collects text depth first. A view that is not VISIBLE contributes nothing and hides its
     * whole subtree, so hidden sections never match.
     */
    private fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    /**
     * Unlike `texts`, this lists every view in pre-order, hidden ones too, with the receiver
     * first.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** Clears the keyword of a result, which reopens the search on the result's tab with the discovery sections. */
    private fun searchFromAClearedResult(): Activity {
        server.pointAppHere()
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        // Restricting the intent to the app's own package makes the app's own activity handle the
        // link.
        val result = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://search?keyword=coat")).setPackage(app.packageName))
        // Clearing the keyword starts another activity rather than changing this one.
        result.findViewById<View>(R.id.clearButton)!!.performClick()
        // Takes the intent the click started from the shadow application and launches it as the
        // search screen.
        val search: Activity = start.startFrom(shadowOf(app).nextStartedActivity)
        settle()
        return search
    }

    private fun <T : View> T.laidOut(): T = apply {
        // Width exactly 1080 px, height at most 2000 px, then layout at the measured size so
        // children get positions.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun theKeywordOfAResultReopensTheSearchWithItsWordsAndClearingItShowsTheDiscoverySections() {
        server.pointAppHere()
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val result = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://search?keyword=coat")).setPackage(app.packageName))
        // Tapping the keyword text, not the clear button, reopens the search with "coat" still in
        // it.
        result.findViewById<View>(R.id.searchText)!!.performClick()
        val search: Activity = start.startFrom(shadowOf(app).nextStartedActivity)
        settle()
        val discovery = search.findViewById<View>(R.id.searchDiscovery)!!
        // The keyword "coat" brings autocomplete, answered with "coat camel", while the discovery
        // sections stay GONE.
        assertTrue(search.findViewById<View>(R.id.searchAutocompleteWords)!!.texts().any { it.contains("camel") })
        assertEquals(View.GONE, discovery.visibility)

        // Clearing the input is expected to switch from autocomplete to the discovery sections.
        search.findViewById<View>(R.id.clearButton)!!.performClick()
        settle()
        // Section titles and a realtime word must all be visible, taken from the realtime and
        // trending routes.
        assertTrue(discovery.texts().containsAll(listOf("실시간 검색어", "wool coat", "인기 검색어")))
    }

    @Test
    fun aRealtimeKeywordOpensItsResultsOnTheTabTheSearchWasOpenedFrom() {
        val search = searchFromAClearedResult()
        // The tab the search was opened from travels on its intent; the keyword tap is expected to
        // pass the same value on.
        val tab = search.intent.getSerializableExtra("EXTRA_SERIALIZABLE_FOCUSING_CONTENTS")
        assertNotNull(tab)

        // Searches all views, not just visible text, for the realtime row whose own texts hold
        // "wool coat".
        search.findViewById<View>(R.id.searchDiscovery)!!.all().first { it is RealtimeKeywordItemView && "wool coat" in it.texts() }.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("wool coat", opened.getStringExtra("EXTRA_STRING_SEARCH_KEYWORD"))
        assertEquals(tab, opened.getSerializableExtra("EXTRA_SERIALIZABLE_FOCUSING_CONTENTS"))
    }

    @Test
    fun realtimeKeywordsBoundAgainShowTheNewWords() {
        val search = searchFromAClearedResult()
        val realtime = search.findViewById<View>(R.id.searchDiscovery)!!.all().filterIsInstance<SearchRealtimeKeywordsView>().single()
        assertTrue("wool coat" in realtime.texts())

        // Rebinds the same view with a one-word list; the old word must be gone, not kept beside
        // the new one.
        realtime.bind(listOf(SearchRealtimeKeyword("cardigan", 1)), null)
        settle()

        assertTrue("cardigan" in realtime.texts())
        assertFalse("wool coat" in realtime.texts())
    }

    @Test
    fun theFirstSearchAddsTheHistoryRowOnTopAndTheListKnowsItsNewCount() {
        server.pointAppHere()
        val start = AppStart().apply { signIn() }
        val search = start.startFrom(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
        settle()
        val discovery = search.findViewById<RecyclerView>(R.id.searchDiscovery)!!
        val adapter = discovery.adapter!!
        // Starts from the current count and follows only notifications. `onChanged` resyncs to the
        // real count; inserts and removes adjust it.
        var reportedCount = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { reportedCount = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reportedCount += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reportedCount -= itemCount }
        })

        // Tapping a realtime keyword runs a search, which adds that word to the history.
        discovery.all().first { it is RealtimeKeywordItemView && "wool coat" in it.texts() }.performClick()
        settle()
        // The two counts match only if the adapter announced every row it added or removed.
        assertEquals(adapter.itemCount, reportedCount)
        // The new history row is expected above every other section.
        assertTrue(discovery.getChildAt(0) is SearchHistoryKeywordsView)
    }

    @Test
    fun aFullHistoryThatDropsItsOldestWordShowsTheNewWords() {
        val history = SearchHistoryKeywordsView(RuntimeEnvironment.getApplication())
        // A full history of three words, laid out once before the change.
        history.bind(listOf("coat", "scarf", "boots"), null)
        history.laidOut()

        // The new word goes first and the oldest, "boots", drops out, while "coat" and "scarf"
        // move one place down.
        history.bind(listOf("denim", "coat", "scarf"), null)
        assertEquals(listOf("denim", "coat", "scarf"), history.laidOut().all().filterIsInstance<SearchHistoryKeywordItemView>().map { it.texts().first() })
    }

    @Test
    fun aRowReboundWithANewKeywordShowsNewAndNoRankIcon() {
        val row = RealtimeKeywordItemView(RuntimeEnvironment.getApplication())
        // Two earlier binds, one with a rank change and one with none, leave state a reused row
        // must shed.
        row.bind(SearchRealtimeKeyword("wool coat", -2), 0)
        row.bind(SearchRealtimeKeyword("padding", 0), 0)

        // A null change marks a new keyword.
        row.bind(SearchRealtimeKeyword("denim", null), 1)
        val distance = row.findViewById<TextView>(R.id.distance)!!
        assertTrue("NEW" in row.texts())
        // The row shows "NEW", and no compound drawable from the earlier binds stays on the
        // distance text.
        assertTrue(distance.compoundDrawables.all { it == null })
    }
}
