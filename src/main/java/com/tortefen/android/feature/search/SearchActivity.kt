/*
 * Runs the search screen: it shows a discovery list while the query is empty and autocomplete
 * suggestions while the user types, and it opens search results when the keyboard action key is
 * pressed. Typed text from the toolbar goes, after a short debounce, to a SearchStore view model
 * as actions, and the store's view-state stream decides which panel is shown. onCreate must wire
 * the store subscription, the toolbar streams and the discovery binding before dispatching the
 * first load. Every subscription shares one CompositeDisposable, which is released in onDestroy,
 * and analytics events are sent on resume and whenever the discovery page is shown.
 */
package com.tortefen.android.feature.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitSearchDiscoveryPage
import com.tortefen.android.analytics2.VisitSearchPage
import com.tortefen.android.analytics2.ViewSearchCurationKeywords
import com.tortefen.android.analytics2.ViewSearchHistoryKeywords
import com.tortefen.android.analytics2.ViewSearchPopularProductsEvent
import com.tortefen.android.analytics2.ViewSearchPopularReviewsEvent
import com.tortefen.android.analytics2.ViewSearchRealtimeKeywords
import com.tortefen.android.analytics2.ViewSearchTrendingKeywords
import com.tortefen.android.binding.SearchBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.IdUtils
import com.tortefen.common.Persistable
import com.tortefen.common.util.getLocationYInWindow
import com.tortefen.common.util.isVisible
import com.tortefen.common.util.show
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.utils.isLollipopOrLater
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchActivity : InjectedActivity() {

    companion object {
        /**
         * Builds the search intent and starts it, passing any ActivityOptionsCompat as a
         * transition bundle, which may be null. With clearTop, an existing SearchActivity in the
         * task is brought forward and the activities above it are finished. showKeyboard is read
         * in onCreate to decide whether the input is focused after the discovery content loads.
         */
        fun startFromActivity(
            activity: Activity,
            previousScreen: String?,
            focusingContents: Persistable? = null,
            searchKeyword: String? = null,
            compat: ActivityOptionsCompat? = null,
            clearTop: Boolean = true,
            showKeyboard: Boolean = true
        ) {
            val intent = Intent(activity, SearchActivity::class.java)
            if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            intent.putExtra("EXTRA_SERIALIZABLE_FOCUSING_CONTENTS", focusingContents)
            intent.putExtra("EXTRA_SEARCH_KEYWORD", searchKeyword)
            intent.putExtra("EXTRA_SHOW_KEYBOARD", showKeyboard)
            ContextCompat.startActivity(activity, intent, compat?.toBundle())
        }

        /**
         * Puts no keyboard or keyword extras and no clear-top flag, so onCreate falls back to
         * showing the keyboard and to the empty-query discovery load.
         */
        fun startFromContext(context: Context, focusingContents: Persistable? = null,
                             compat: ActivityOptionsCompat? = null, previousScreen: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("EXTRA_SERIALIZABLE_FOCUSING_CONTENTS", focusingContents)
            intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)

            context.startActivity(intent, compat?.toBundle())
        }
    }

    @Inject lateinit var sharedPreferenceManager: AppPreferences
    @Inject lateinit var remoteConfigManager: RemoteConfigManager
    @Inject lateinit var tracker: SearchRepository2
    /**
     * Factory that ViewModelProvider uses to build the activity-scoped SearchStore held in
     * searchKore.
     */
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    private lateinit var searchKore: SearchStore

    /**
     * Inflated on first access, which happens at setContentView in onCreate; every later view
     * lookup goes through this same instance.
     */
    private val binding: SearchBinding by lazy { SearchBinding.inflate(layoutInflater) }
    /**
     * Holds every Rx subscription made in onCreate so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reports whether the cached autocomplete data should be cleared. A stored value of 0 means no
     * timestamp was saved, so nothing is due. Otherwise it builds a cutoff from today's year,
     * month and day (with 5 as the extra argument) and passes the stored value and that cutoff to
     * DateUtils.isBeforeInstant.
     */
    private fun isPromptDue(): Boolean {
        val dayAutocompleteSellected = sharedPreferenceManager.getSearchAutocompleteTimestamp()
        if (dayAutocompleteSellected == 0L) return false

        val now = DateUtils.createDateTime(DateUtils.getCurrentYear(),
                DateUtils.getCurrentMonth(), DateUtils.getCurrentDay(), 5).millis
        return DateUtils.isBeforeInstant(dayAutocompleteSellected, now)
    }

    private var previousScreen: String? = null

    /**
     * Sends one analytics event for each discovery section on screen. It walks the positions from
     * the first to the last visible item and checks each one against the bottom of the window's
     * visible frame. For example, if positions 2 to 4 are visible and the frame bottom is 1700, an
     * item whose top is at y 1800 is skipped. Nothing is sent when the adapter is missing or empty
     * or the layout manager is not a LinearLayoutManager. Labels that match no branch send
     * nothing.
     */
    private fun sendVisibleImpressions() {
        val adapter = binding.searchDiscovery.adapter as? SearchDiscoveryView.DiscoveryAdapter

        val rootView = window.decorView.findViewById<View>(android.R.id.content) as View
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        if (adapter != null && adapter.itemCount > 0) {
            val layoutManager = binding.searchDiscovery.layoutManager as? LinearLayoutManager
            if (layoutManager == null) return
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            (firstVisibleItem..lastVisibleItem).forEach { itemPos ->
                val view = layoutManager.findViewByPosition(itemPos) ?: return@forEach
                if (rect.bottom >= view.getLocationYInWindow() && adapter != null) {
                    when (adapter.getViewAllLabel(view)) {
                        "View Search Trending Keywords" ->
                            TrackerHolder.eventTracker.track(ViewSearchTrendingKeywords())
                        "View Search Popular Products" ->
                            TrackerHolder.eventTracker.track(ViewSearchPopularProductsEvent())
                        "View Search Realtime Keywords" ->
                            TrackerHolder.eventTracker.track(ViewSearchRealtimeKeywords())
                        "View Search Curation Keywords" ->
                            TrackerHolder.eventTracker.track(ViewSearchCurationKeywords())
                        "View Search History Keywords" ->
                            TrackerHolder.eventTracker.track(ViewSearchHistoryKeywords())
                        "View Search Popular Reviews" ->
                            TrackerHolder.eventTracker.track(ViewSearchPopularReviewsEvent())
                    }
                }
            }
        }
    }

    /**
     * While autocomplete suggestions are showing, back only clears the query. Otherwise the
     * activity closes as usual.
     */
    override fun onBackPressed() {
        if (binding.searchAutocompleteWords.isVisible()) {
            binding.toolbar.binding.searchInput.text?.clear()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        // Goes through the setRequestedOrientation override below, so this has no effect on API
        // 26.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        // Passing 0 for both animations turns off the default window animation for this launch.
        overridePendingTransition(0, 0)
        binding.searchDiscovery.sharedPreferenceManager = sharedPreferenceManager
        val scoreType = remoteConfigManager.storeGoodsRankingScoreType
        // For example, a score type of "abc" gives
        // "categories/best/goods?sort=score-desc&limit=30&score_type=abc". For a blank score type,
        // IdUtils.empty() is appended in place of the score_type parameter.
        binding.searchDiscovery.bestProductViewAllUrl = "categories/best/goods" +
                "?sort=score-desc" + "&limit=30" +
                "${if (scoreType.isBlank()) IdUtils.empty() else "&score_type=" + scoreType}"

        // Must run before the store starts loading, so that autocomplete does not read the stale
        // cache.
        if (isPromptDue()) sharedPreferenceManager.clearSearchAutocompleteCache()

        if (isLollipopOrLater) {
            val fade = Fade()
            // Leaving the system bar backgrounds out of the fade stops the status and navigation
            // bars from fading with the content.
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            window?.apply {
                exitTransition = fade
                enterTransition = fade
            }
        }
        previousScreen = intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")
        val focusingContents = intent.getSerializableExtra("EXTRA_SERIALIZABLE_FOCUSING_CONTENTS") as? Persistable
        val searchKeyword = intent.getStringExtra("EXTRA_SEARCH_KEYWORD")
        // Defaults to true when the extra is absent, as it is for startFromContext.
        val showKeyboard = intent.getBooleanExtra("EXTRA_SHOW_KEYBOARD", true)
        binding.toolbar.binding.backButton.setOnClickListener { onBackPressed() }
        binding.toolbar.setTargetContent(focusingContents)

        searchKeyword.let {
            if (!it.isNullOrBlank()) {
                // Fills in the keyword passed at launch. The matching autocomplete load is
                // dispatched at the end of onCreate.
                binding.toolbar.binding.searchInput.append(it)
            }
        }

        // The store is tied to this activity through ViewModelProvider, so it survives
        // configuration changes. Its view-state stream drives the progress bar, the discovery
        // panel and the autocomplete panel.
        searchKore = ViewModelProvider(this, koreFactory).get(SearchStore::class.java).also { kore ->
            disposables.add(kore.subscribeViewData { viewData ->
                when (viewData.state) {
                    SearchStore.ViewState.DISCOVER_CONTENTS_LOADING ->
                        binding.processBar.visibility = View.VISIBLE

                    SearchStore.ViewState.LOAD_FAIL_DISCOVER_CONTENTS -> {
                        binding.processBar.visibility = View.GONE
                        showToastRes(R.string.failed)
                    }
                    SearchStore.ViewState.LOAD_COMPLETE_DISCOVER_CONTENTS -> {
                        binding.searchDiscovery.show()
                        // The 500 ms delay lets the discovery panel appear before the input takes
                        // focus.
                        if (showKeyboard) binding.searchDiscovery.postDelayed({
                            binding.toolbar.binding.searchInput.requestFocus()
                            binding.toolbar.binding.searchInput.isCursorVisible = true
                        }, 500)
                        binding.processBar.visibility = View.GONE
                    }
                    SearchStore.ViewState.AUTO_COMPLETE_WORDS_LOAD_COMPLETE -> {
                        binding.searchAutocompleteWords.showKeywords(
                                viewData.searchKeyword,
                                viewData.autoCompleteWords,
                                focusingContents)
                        binding.searchAutocompleteWords.visibility = View.VISIBLE
                    }
                    // An empty query hides the suggestions. Discovery content is reloaded only
                    // when that panel is not already visible, and then the discovery visit and its
                    // impressions are tracked.
                    SearchStore.ViewState.SEARCH_KEYWORD_EMPTY -> {
                        binding.searchAutocompleteWords.visibility = View.GONE
                        if (!binding.searchDiscovery.isVisible()) {
                            searchKore.dispatch(SearchStore.SearchAction.LoadDiscoverContents)
                        }
                        TrackerHolder.eventTracker.track(VisitSearchDiscoveryPage())
                        sendVisibleImpressions()
                    }
                    else -> {
                    }
                }
            })
        }
        // Only the text that stays unchanged for 200 ms is sent. For example, typing "ca", "cak"
        // and "cake" in quick succession dispatches one update, for "cake".
        disposables.add(binding.toolbar.searchInputChanged
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe { keyword ->
                    searchKore.dispatch(SearchStore.SearchAction.UpdateAutoCompleteWords(keyword))
                })

        disposables.add(binding.toolbar.clearButtonClicked.subscribe {
            binding.toolbar.binding.searchInput.text?.clear()
        })

        // The action key opens results only for non-blank input, and it tags the search with the
        // "organic" context.
        disposables.add(binding.toolbar.actionKeyEvent.subscribe {
            if (!binding.toolbar.binding.searchInput.text.isNullOrBlank()) {
                SearchResultActivity.start(
                        this@SearchActivity,
                        binding.toolbar.binding.searchInput.text?.toString() ?: IdUtils.empty(),
                        null,
                        searchContext = "organic")
            }
        })
        // Gives the discovery list the launch target and the store, and closes the soft keyboard
        // as soon as the user starts dragging the list.
        binding.searchDiscovery.run {
            keywordTargetable = focusingContents
            bind(searchKore, remoteConfigManager.growthHashtagWebLinkAos)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val rootView = window.decorView.findViewById<View>(android.R.id.content) as View
                        if (IntentHelpers.isKeyboardVisible(this@SearchActivity, rootView)) {
                            IntentHelpers.toggleSoftInput(false,
                                    context = this@SearchActivity,
                                    windowToken = binding.toolbar.binding.searchInput.windowToken)
                        }
                    }

                }
            })
        }

        // Sends the first load: discovery content for a blank keyword, or autocomplete for the
        // launch keyword. It dispatches through the discovery view's kore, so it stays after the
        // run block above that binds searchKore to that view.
        searchKeyword.let {
            if (searchKeyword.isNullOrBlank())
                binding.searchDiscovery.kore.dispatch(SearchStore.SearchAction.LoadDiscoverContents)
            else
                binding.searchDiscovery.kore.dispatch(
                        SearchStore.SearchAction.UpdateAutoCompleteWords(searchKeyword))
        }
    }

    override fun onDestroy() {
        // Stops all store and toolbar callbacks, so none of them touch the views after the
        // activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the keyboard so it does not stay open over the next screen.
        IntentHelpers.toggleSoftInput(false, this, binding.toolbar.binding.searchInput.windowToken)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sends the visit events on every return to the screen, including a discovery visit while
        // the query is blank.
        sendVisibleImpressions()
        TrackerHolder.eventTracker.track(VisitSearchPage(previousScreen))
        if (binding.toolbar.binding.searchInput.text.isNullOrBlank()) {
            TrackerHolder.eventTracker.track(VisitSearchDiscoveryPage())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Orientation requests are ignored on API 26.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Because of this check, the portrait request in onCreate is skipped on API 26 and the
        // system decides the orientation there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) return
        super.setRequestedOrientation(requestedOrientation)
    }
}
