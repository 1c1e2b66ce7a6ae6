/*
 * Shows the overall search result tab as a web page and tracks visits to it. On resume it builds
 * the page URL once from the keyword, the user's country and remote config values. onViewCreated
 * wires the web view to the host activity's tab pager, a progress-bar JavaScript bridge, the
 * collection drawer, follow events, tab switching and analytics callbacks. newInstance writes the
 * keyword and context into arguments that the lazy properties read back, and the
 * SearchResultListener accessors keep position, tab and count values in plain fields.
 */
package com.tortefen.android.feature.search.searchresult.tabs

import android.os.Bundle
import android.view.View
import app.tracking.TrackerHolder
import app.user.store.UserStore
import com.tortefen.android.analytics2.FirstVisitOverallSearchResult
import com.tortefen.android.analytics2.VisitOverallSearchResult
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.WebSearchResultAllBinding as FragmentWebSearchResultAllBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.search.searchresult.SearchResultListener
import com.tortefen.android.feature.shared.webview.ProgressBarInterface
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.empty
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.urlEncode
import java.util.Locale
import javax.inject.Inject

class WebSearchResultAllFragment : BaseDi2Fragment<FragmentWebSearchResultAllBinding>(FragmentWebSearchResultAllBinding::inflate), SearchResultListener {
    /**
     * Read once on first access; missing arguments or a missing key fall back to empty().
     */
    private val searchKeyword by lazy { arguments?.getString("EXTRA_SEARCH_KEYWORD") ?: empty() }
    private val searchContext by lazy { arguments?.getString("EXTRA_SEARCH_CONTEXT") ?: empty() }

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    /**
     * Guards the first-visit event so it fires once per fragment instance, while the plain visit
     * event below fires on every resume. The flag is not saved, so a recreated fragment tracks a
     * first visit again.
     */
    private var firstSearchTracked = false

    override fun onResume() {
        super.onResume()

        with(binding.nwvSearchAllWeb) {
            val escapeKeyword = searchKeyword.urlEncode()
            if (escapeKeyword.isNotBlank()) {
                // Loads only when the web view has no URL yet, so coming back to this tab keeps
                // the current page instead of reloading it.
                if (url.isNullOrBlank()) {
                    // Lowercases with Locale.ENGLISH so the code does not change with the device
                    // locale; a missing user or country gives an empty code and drops the country
                    // parameter.
                    val countryCode = userStore.state.user?.country?.lowercase(Locale.ENGLISH).orEmpty()
                    val countryPlaceholder = if (countryCode.isNotBlank()) "&country=$countryCode" else empty()
                    val testGroup = "&test_group=" + firebaseRemoteConfigManager.searchGoodsRankingType
                    // Used when the remote URLs are unavailable or have no entry for this page.
                    val urlPlaceholder = application.remoteUrls?.webSearchResultUrl ?: "https://webview.shop.example/search/result/"
                    var paramPlaceholder = "$testGroup"
                    if (firebaseRemoteConfigManager.searchResultGoodsSortType.isNotBlank()) {
                        paramPlaceholder += "&sort=${firebaseRemoteConfigManager.searchResultGoodsSortType}"
                    }

                    // The experiment string is appended raw after "&", so it must already be in
                    // key=value query form.
                    if (firebaseRemoteConfigManager.searchResultExp.isNotEmpty()) {
                        paramPlaceholder += "&${firebaseRemoteConfigManager.searchResultExp}"
                    }

                    // For country "JP" and sort type "price", the query reads
                    // ?keyword=<encoded>&tab=<ALL id>&country=jp&test_group=<ranking
                    // type>&sort=price, with the experiment string last.
                    loadWithReferer(urlPlaceholder, "?keyword=$escapeKeyword&tab=${SearchResultActivity.Tab.ALL.id}$countryPlaceholder$paramPlaceholder")
                }
            }
        }

        if (!firstSearchTracked && searchKeyword.isNotBlank()) {
            firstSearchTracked = true
            // previousKeyword is the second entry of the saved search history, or null when the
            // history has fewer than two entries.
            TrackerHolder.eventTracker
                .track(
                    FirstVisitOverallSearchResult(
                        keyword = searchKeyword,
                        context = searchContext,
                        previousKeyword = sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                    )
                )
        }

        if (searchKeyword.isNotBlank()) {
            TrackerHolder.eventTracker
                .track(
                    VisitOverallSearchResult(
                        keyword = searchKeyword,
                        context = searchContext,
                        previousKeyword = sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                    )
                )
        }
    }

    var maxPosition: Int? = null
    private var initialPosition: Int? = null
    private var tab: String? = null
    override fun getLastMaxPosition(): Int? = maxPosition
    override fun setLastMaxPosition(lastMaxPosition: Int?) { maxPosition = lastMaxPosition }
    override fun getInitialPosition(): Int? = initialPosition
    override fun setInitialPosition(initialPosition: Int?) { this.initialPosition = initialPosition }
    override fun getTab(): String? = tab
    override fun setTab(tab: String?) { this.tab = tab }
    private var lastOutputTotal: Int? = null
    private var lastGlanceCount: Int? = null

    override fun setOutputTotal(outputTotal: Int?) {
        lastOutputTotal = outputTotal
    }

    override fun setGlanceCount(glanceCount: Int?) {
        lastGlanceCount = glanceCount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.nwvSearchAllWeb) {
            // Passes null when the hosting activity is not a TabViewPagerHost.
            setupViewPager((activity as? TabViewPagerHost)?.tabViewPager)
            addJavascriptInterface(
                ProgressBarInterface(
                    {
                        // The bridge can call back after the view is destroyed, so the binding is
                        // checked before the progress bar is touched.
                        if (hasBinding()) {
                            binding.pbLoadingIndicator.setVisible()
                        }
                    }, {
                        if (hasBinding()) {
                            binding.pbLoadingIndicator.setGone()
                        }
                    }
                ),
                "ProgressBarInterface"
            )

            // Opens the collection drawer for the clicked style id; the second callback value is
            // not used.
            onCollectClick = { styleId, _ ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId)
                    .show(childFragmentManager, "Collection Select Drawer")
            }

            followEvent = meRepository.followEvents

            // Tab switching only works when the host is a SearchResultActivity; otherwise the
            // request is dropped.
            moveTabClicked = { tabId ->
                (activity as? SearchResultActivity)?.selectTab(tabId)
            }

            // The web view reports the tab last, while applyAnalytics expects it third.
            analyticsInformationChanged = {
                    lastMaxPosition: Int?, outputTotal: Int?, glanceCount: Int?, position: Int?, tab: String? ->
                applyAnalytics(lastMaxPosition, outputTotal, tab, glanceCount, position)
            }

            // Ties the web view to the view lifecycle rather than the fragment's, which outlives
            // the view on the back stack.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    companion object {
        /**
         * The argument keys must match the ones read by the lazy properties; null values are
         * stored as null and read back through the empty() fallback.
         */
        fun newInstance(
            keyword: String?,
            context: String?
        ): WebSearchResultAllFragment {
            val fragment = WebSearchResultAllFragment()

            val args = Bundle()
            args.putString("EXTRA_SEARCH_KEYWORD", keyword)
            args.putString("EXTRA_SEARCH_CONTEXT", context)
            fragment.arguments = args

            return fragment
        }
    }
}
