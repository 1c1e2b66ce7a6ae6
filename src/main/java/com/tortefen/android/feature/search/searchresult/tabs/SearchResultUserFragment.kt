/*
 * Shows the user tab of search results in a web view and sends first-visit and visit analytics for
 * it. Arguments from newInstance hold the keyword and context, which lazy properties read back.
 * onViewCreated wires the web view, including follow events from MeRepository. onResume builds the
 * result URL from the keyword, the user's country and remote config, and loads it only while the
 * view has no URL.
 */
package com.tortefen.android.feature.search.searchresult.tabs

import android.os.Bundle
import android.view.View
import com.tortefen.android.binding.WebUsersSearchResultFragmentBinding as FragmentWebUsersSearchResultBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.analytics2.FirstVisitUserSearchResultEvent
import com.tortefen.android.analytics2.VisitUserSearchResultEvent
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.search.searchresult.SearchResultListener
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.IdUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.urlEncode
import app.tracking.TrackerHolder
import app.user.store.UserStore
import java.util.Locale
import javax.inject.Inject

class SearchResultUserFragment : BaseDi2Fragment<FragmentWebUsersSearchResultBinding>(
    FragmentWebUsersSearchResultBinding::inflate
    ), SearchResultListener {
    companion object {
        /**
         * The keyword and context go into the bundle under the keys the lazy properties read; null
         * values are kept as null.
         */
        fun newInstance(searchKeyword: String?, searchContext: String?) = SearchResultUserFragment().apply {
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
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    /**
     * Limits FirstVisitUserSearchResultEvent to once per fragment instance; the flag flips only
     * after a non-blank keyword is seen.
     */
    private var pageLoaded = false

    /**
     * Cached on first read, falling back to IdUtils.EMPTY if the arguments or the key are absent.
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
     * Filled by setOutputTotal, while subcategoryId is filled by setGlanceCount. This class
     * exposes neither through a listener getter.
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
        binding.nwvSearchUsersWeb.run {
            setupViewPager((activity as? TabViewPagerHost)?.tabViewPager)
            // Hands the repository's followEvents to the web view, a setup step the style tab does
            // not perform.
            setFollowEvent(meRepository.followEvents)
            setWebPageAlmostLoaded {
                // Skips hiding the progress indicator when no binding is held.
                if (hasBinding().not()) return@setWebPageAlmostLoaded
                binding.pbLoadingIndicator.setGone()
            }
            setOnCollectClick { styleId, _ ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(childFragmentManager, "Collection Select Drawer")
            }

            //send the analytics values reported by the web page to the analytics updater
            // which is defined in the parent interface
            setAnalyticsInformationChanged { sortOrder, page, categoryId, subcategoryId, searchTag ->
                applyAnalytics(sortOrder, page, searchTag, categoryId, subcategoryId)
            }
            // Binds the web view to viewLifecycleOwner, which ends with the view rather than with
            // the fragment.
            setLifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Each resume may load the page, then tracks: a first-visit event once per instance and a
     * visit event every time a keyword exists.
     */
    override fun onResume() {
        super.onResume()
        val keyword = searchKeyword
        val encodedKeyword = keyword.urlEncode()
        if (encodedKeyword.isNotBlank()) {
            //only load the html if the web view has no url yet
            val url = binding.nwvSearchUsersWeb.url
            // Loading only into an empty web view keeps the current results when the fragment
            // resumes again.
            if (url.isNullOrBlank()) {
                // Lowercased with Locale.ENGLISH so the device locale cannot change it, and "DE"
                // gives "&country=de". No user, no country or a blank country gives IdUtils.EMPTY.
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

                // Both values are read from remote config at the moment the web view is first
                // filled, and later changes do not reload the page.
                val goodsRankingType = firebaseRemoteConfigManager.searchGoodsRankingType
                val exp = firebaseRemoteConfigManager.searchResultExp

                //base url from the remote urls, with a fallback
                val resultUrl = application.remoteUrls?.let { urls ->
                    urls.webSearchResultUrl
                } ?: "https://webview.app.example/search/result/"

                //if we have exp parameters lets tack em on
                val testGroup = run {
                    // For ranking type 1 and exp "y=2" the result is "1&y=2", so after
                    // test_group=1 the exp text becomes a separate parameter. An empty exp leaves
                    // just "1".
                    var testGroup = "$goodsRankingType"
                    if (exp.isNotEmpty()) {
                        testGroup += "&$exp"
                    }
                    testGroup
                }

                //lets tack appropriate parameters on for search
                val query = "?keyword=$encodedKeyword&tab=${SearchResultActivity.Tab.USER.id}$country&test_group=${testGroup}"

                //load the search result page
                binding.nwvSearchUsersWeb.loadWithReferer(resultUrl, query)
            }
        }

        //first visit tracking -------------------------------------------------
        if (pageLoaded.not()) {
            val keywordExists = searchKeyword.isNotBlank()
            if (keywordExists) {
                // Set inside the keyword check, so a blank keyword leaves first-visit tracking
                // pending.
                pageLoaded = true
                // The third value is the second search history entry from getOrNull(1), or null
                // when fewer than two exist.
                TrackerHolder.eventTracker.track(
                    FirstVisitUserSearchResultEvent(
                        searchKeyword,
                        searchContext,
                        sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                    )
                )
            }
        }

        val keywordExists = searchKeyword.isNotBlank()
        if (keywordExists) {
            TrackerHolder.eventTracker.track(
                VisitUserSearchResultEvent(
                    searchKeyword,
                    searchContext,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }
    }

    /*************************** SEARCH LISTENER****************************/
    override fun getInitialPosition(): Int? {
        // The listener accessors map initial position to sortOrder, last max position to page and
        // tab to searchTag.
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
