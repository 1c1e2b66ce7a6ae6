/*
 * Shows the style tab of search results in a web view and sends analytics when the tab is visited
 * and left. newInstance stores the keyword and context as arguments, and lazy properties read them
 * back. onViewCreated wires the web view's callbacks. onResume builds the result URL from the
 * keyword, the user's country and remote config values, and loads it only while the view has no
 * URL. The SearchResultListener methods fill nullable fields that the leave event in onPause
 * reports.
 */
package com.tortefen.android.feature.search.searchresult.tabs

import android.os.Bundle
import android.view.View
import com.tortefen.android.binding.FragmentWebStyleSearchResultBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.analytics2.FirstVisitStyleSearchResult
import com.tortefen.android.analytics2.LeaveStyleSearchResult
import com.tortefen.android.analytics2.VisitStyleSearchResultEvent
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.search.searchresult.SearchResultListener
import com.tortefen.common.IdUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.urlEncode
import app.tracking.TrackerHolder
import app.user.store.UserStore
import java.util.Locale
import javax.inject.Inject

class SearchResultStyleFragment : BaseDi2Fragment<FragmentWebStyleSearchResultBinding>(
    FragmentWebStyleSearchResultBinding::inflate,
), SearchResultListener {
    companion object {
        /**
         * A null keyword or context is stored as null, and the lazy properties below substitute
         * IdUtils.EMPTY when they read it back.
         */
        fun newInstance(searchKeyword: String?, searchContext: String?) = SearchResultStyleFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_SEARCH_KEYWORD", searchKeyword)
                putString("EXTRA_SEARCH_CONTEXT", searchContext)
            }
        }
    }

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    /**
     * This is a plain field, so it starts false on each new instance. It limits
     * FirstVisitStyleSearchResult to at most one event per instance.
     */
    private var pageLoaded = false

    /**
     * The value is cached on first access, so arguments must be in place before then. A missing
     * bundle or key gives IdUtils.EMPTY.
     */
    private val searchKeyword: String by lazy {
        arguments?.getString("EXTRA_SEARCH_KEYWORD") ?: IdUtils.EMPTY
    }

    private val searchContext: String by lazy {
        arguments?.getString("EXTRA_SEARCH_CONTEXT") ?: IdUtils.EMPTY
    }

    //variable for capturing analytics data
    var page: Int? = null
        set(value) {
            field = value
        }

    var sortOrder: Int? = null
        set(value) {
            field = value
        }

    /**
     * Written through setOutputTotal and sent with the leave event in onPause; it stays null until
     * the listener sets it.
     */
    var categoryId: Int? = null
        set(value) {
            field = value
        }

    var subcategoryId: Int? = null
        set(value) {
            field = value
        }

    var searchTag: String? = null
        set(value) {
            field = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nwvSearchStyleWeb.run {
            // Passes null when the hosting activity does not implement TabViewPagerHost.
            setupViewPager((activity as? TabViewPagerHost)?.tabViewPager)
            setWebPageAlmostLoaded {
                // Returns early when the fragment holds no binding, so the progress indicator is
                // touched only while a binding exists.
                if (hasBinding().not()) return@setWebPageAlmostLoaded
                binding.pbLoadingIndicator.setGone()
            }
            // Opens the collection picker for the tapped style as a child fragment; the callback's
            // second value is ignored.
            setOnCollectClick { styleId, _ ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(childFragmentManager, "Collection Select Drawer")
            }

            //send the analytics values reported by the web page to the analytics updater
            // which is defined in the parent interface
            setAnalyticsInformationChanged { sortOrder, page, categoryId, subcategoryId, searchTag ->
                applyAnalytics(sortOrder, page, searchTag, categoryId, subcategoryId)
            }
            // Ties the web view to the view's lifecycle rather than the fragment's, which can
            // outlive its view on the back stack.
            setLifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Runs on every resume. It loads the page only while the web view is empty, then sends the
     * first-visit event once and the visit event each time.
     */
    override fun onResume() {
        super.onResume()
        val keyword = searchKeyword
        val encodedKeyword = keyword.urlEncode()
        // A keyword that encodes to blank skips loading entirely; the tracking below checks the
        // raw keyword on its own.
        if (encodedKeyword.isNotBlank()) {
            val web = binding.nwvSearchStyleWeb

            //only load the html if the web view has no url yet
            val url = web.url
            // A web view that already has a URL keeps its page, so returning to this tab does not
            // reload or reset the results.
            if (url.isNullOrBlank()) {
                // Locale.ENGLISH keeps lowercasing independent of the device locale, so "JP"
                // becomes "&country=jp". A missing user, missing country or blank value adds
                // IdUtils.EMPTY instead.
                val country =
                    userStore.state.user?.country?.lowercase(
                        Locale.ENGLISH
                    )?.let {
                        if (it.isNotBlank()) {
                            "&country=$it"
                        } else {
                            IdUtils.EMPTY
                        }
                    } ?: IdUtils.EMPTY

                val goodsRankingType = firebaseRemoteConfigManager.searchGoodsRankingType
                val exp = firebaseRemoteConfigManager.searchResultExp

                //base url from the remote urls, with a fallback
                val resultUrl = application.remoteUrls?.let { urls ->
                    urls.webSearchResultUrl
                } ?: "https://webview.app.example/search/result/"

                //if exp parameters exist add them on
                val testGroup = run {
                    // With a ranking type of 2 and exp "x=1", this gives "2&x=1", so exp lands in
                    // the query as its own parameter after test_group=2.
                    var testGroup = "$goodsRankingType"
                    if (exp.isNotEmpty()) {
                        testGroup += "&$exp"
                    }
                    testGroup
                }

                //key query string params are added in here
                val query = "?keyword=$encodedKeyword&tab=${SearchResultActivity.Tab.STYLE.id}$country&test_group=${testGroup}"

                // With keyword "shoes", country "jp" and the values above, the query reads
                // ?keyword=shoes&tab=, then the STYLE tab id, then &country=jp&test_group=2&x=1.
                // The country part carries its own ampersand.
                web.loadWithReferer(resultUrl, query)
            }
        }

        //first visit tracking -------------------------------------------------
        if (pageLoaded.not()) {
            val keywordExists = searchKeyword.isNotBlank()
            if (keywordExists) {
                // The flag is set only when a keyword exists, so a blank keyword never uses up the
                // first visit.
                pageLoaded = true
                // getOrNull(1) passes the second search history entry, or null when the history
                // holds fewer than two.
                TrackerHolder.eventTracker.track(
                    FirstVisitStyleSearchResult(
                        searchKeyword,
                        searchContext,
                        sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                    )
                )
            }
        }

        //tracking
        val keywordExists = searchKeyword.isNotBlank()
        if (keywordExists) {
            TrackerHolder.eventTracker.track(
                VisitStyleSearchResultEvent(
                    searchKeyword,
                    searchContext,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }
    }

    /**
     * Reports leaving with categoryId and subcategoryId as last set through setOutputTotal and
     * setGlanceCount, or null if they were never set.
     */
    override fun onPause() {
        super.onPause()

        val keywordExists = searchKeyword.isNotBlank()
        if (keywordExists) {
            TrackerHolder.eventTracker.track(
                LeaveStyleSearchResult(
                    searchKeyword,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1),
                    categoryId,
                    subcategoryId
                )
            )
        }
    }

    /*************************** SEARCH LISTENER****************************/
    override fun getInitialPosition(): Int? {
        // The listener accessors map onto the analytics fields: initial position to sortOrder and
        // last max position to page.
        return sortOrder
    }

    override fun setInitialPosition(initialPosition: Int?) {
        this.sortOrder = initialPosition
    }

    override fun getLastMaxPosition(): Int? {
        return page
    }
    override fun setLastMaxPosition(lastMaxPosition: Int?) {
        this.page = lastMaxPosition
    }

    override fun setGlanceCount(glanceCount: Int?) {
        this.subcategoryId = glanceCount
    }

    override fun setOutputTotal(outputTotal: Int?) {
        this.categoryId = outputTotal
    }

    override fun getTab(): String? {
        return searchTag
    }

    override fun setTab(tab: String?) {
        this.searchTag = tab
    }
    /*************************** END SEARCH LISTENER****************************/
}
