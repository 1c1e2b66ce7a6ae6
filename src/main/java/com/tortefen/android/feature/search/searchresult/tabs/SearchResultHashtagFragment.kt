/*
 * Shows hashtag search results in a web view and reports visit analytics. As in the goods tab,
 * factory-stored arguments are read lazily, onViewCreated wires the web view's pager, loading
 * indicator and collect callbacks, and onResume loads the page only while the web view has no URL,
 * then tracks visits. It differs in sending the tab id as a query piece of its own with no ranking
 * or sort parameters, tracking through an injected EventTracker, and sending no leave event,
 * analytics callback or like-state updates.
 */
package com.tortefen.android.feature.search.searchresult.tabs

import android.os.Bundle
import android.view.View
import app.event.EventTracker
import app.user.store.UserStore
import com.tortefen.android.analytics2.FirstVisitHashtagSearchResult
import com.tortefen.android.analytics2.VisitHashtagSearchResult
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.FragmentWebStyleSearchResultBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.common.empty
import com.tortefen.common.util.setGone
import com.tortefen.common.util.urlEncode
import java.util.Locale
import javax.inject.Inject

class SearchResultHashtagFragment : BaseDi2Fragment<FragmentWebStyleSearchResultBinding>(FragmentWebStyleSearchResultBinding::inflate) {

    companion object Factory {
        private const val KEY_SEARCH_KEYWORD = "EXTRA_SEARCH_KEYWORD"
        private const val KEY_SEARCH_CONTEXT = "EXTRA_SEARCH_CONTEXT"

        /**
         * A null keyword or context is stored as null and later read back as empty() by the lazy
         * properties.
         */
        fun newInstance(keyword: String?, context: String?): SearchResultHashtagFragment {
            val fragment = SearchResultHashtagFragment()
            val args = Bundle().apply {
                putString(KEY_SEARCH_KEYWORD, keyword)
                putString(KEY_SEARCH_CONTEXT, context)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Read lazily from the arguments; an empty keyword turns off both the page load and the
     * tracking in onResume.
     */
    private val searchKeyword: String by lazy { arguments?.getString(KEY_SEARCH_KEYWORD) ?: empty() }

    private val contextArgument: String by lazy { arguments?.getString(KEY_SEARCH_CONTEXT) ?: empty() }

    /**
     * Not saved to instance state, so each new fragment instance sends its own first-visit event.
     */
    private var keywordSent = false

    override fun onResume() {
        super.onResume()

        val keyword = searchKeyword.urlEncode()

        if (keyword.isNotBlank()) {
            with(binding.nwvSearchStyleWeb) {
                // Load URL Latest SearchResult Web
                if (this.url.isNullOrBlank() == true) {
                    val user = userStore.state.currentUser
                    // Lowercased with Locale.ENGLISH, so a country of "KR" gives "&country=kr"; a
                    // missing user or blank country gives nothing.
                    val country = user?.country?.lowercase(Locale.ENGLISH)?.takeIf { it.isNotBlank() }?.let { "&country=$it" } ?: empty()
                    val url = application.remoteUrls?.webSearchResultUrl ?: "https://webview.fashion-app.example/search/result/"

                    // Here the tab id starts the extra parameters; no test_group or sort values
                    // are added.
                    var abTest = "&tab=${SearchResultActivity.Tab.HASHTAG.id}"

                    if (firebaseRemoteConfigManager.searchResultExp.isNotEmpty()) {
                        abTest += "&${firebaseRemoteConfigManager.searchResultExp}"
                    }

                    // The query is keyword, country, tab, then any experiment string, for example
                    // "?keyword=denim&country=kr&tab=<hashtag id>".
                    loadWithReferer(url, "?keyword=$keyword$country$abTest")
                }
            }
        }

        if (!keywordSent && searchKeyword.isNotBlank()) {
            // Set before tracking so a later resume of the same instance skips this event.
            keywordSent = true
            eventTracker.track(
                FirstVisitHashtagSearchResult(
                    searchKeyword,
                    contextArgument,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }

        // Sent on every resume with a non-blank keyword; getOrNull(1) gives null when fewer than
        // two history keywords exist.
        if (searchKeyword.isNotBlank()) {
            eventTracker.track(
                VisitHashtagSearchResult(
                    searchKeyword,
                    contextArgument,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nwvSearchStyleWeb.run {
            // HashtagSearchResult Web Page만의 Mobile Webview 메소드
            // start
            setupViewPager(((activity as? TabViewPagerHost)?.tabViewPager))

            setWebPageAlmostLoaded {
                // Skips hiding the indicator if the callback comes after the view's binding is
                // gone.
                if (!hasBinding()) return@setWebPageAlmostLoaded
                binding.pbLoadingIndicator.setGone()
            }

            setOnCollectClick { styleId, _ ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(childFragmentManager, "Collection Select Drawer")
            }
            // end

            // HashtagSearchResult Web Page 공통 Mobile Webview 메소드
            // start
            setLifecycleOwner(viewLifecycleOwner)
            // end
        }
    }
}
