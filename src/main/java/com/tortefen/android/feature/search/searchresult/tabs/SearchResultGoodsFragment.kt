/*
 * Shows goods search results inside a web view and reports search analytics for them. The factory
 * stores the keyword and context in the arguments, which are read lazily with an empty fallback.
 * onViewCreated wires the web view's pager, loading, collect and analytics callbacks and pushes
 * like-state changes into the page; onResume loads the result page once and sends visit events;
 * onActivityResult forwards filter JSON to the page. Tab, position and count fields are set and
 * read through the SearchResultListener methods, and onPause reports the output total and glance
 * count stored there.
 */
package com.tortefen.android.feature.search.searchresult.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.user.store.UserStore
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.FirstVisitGoodsSearchResult
import com.tortefen.android.analytics2.LeaveGoodsSearchResult
import com.tortefen.android.analytics2.VisitGoodsSearchResult
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.FragmentWebProductsSearchResultBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.search.searchresult.SearchResultListener
import com.tortefen.common.empty
import com.tortefen.common.util.setGone
import com.tortefen.common.util.urlEncode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

class SearchResultGoodsFragment :
    BaseDi2Fragment<FragmentWebProductsSearchResultBinding>(FragmentWebProductsSearchResultBinding::inflate),
    SearchResultListener {

    companion object Factory {
        private const val KEY_SEARCH_KEYWORD = "EXTRA_SEARCH_KEYWORD"
        private const val KEY_SEARCH_CONTEXT = "EXTRA_SEARCH_CONTEXT"

        /**
         * Either value may be null; the lazy readers below then turn a missing keyword or context
         * into empty().
         */
        fun newInstance(keyword: String?, context: String?): SearchResultGoodsFragment {
            val fragment = SearchResultGoodsFragment()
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

    /**
     * Lazy, so arguments are read on first use, which happens in a lifecycle callback after
     * newInstance has attached them.
     */
    private val searchKeyword: String by lazy { arguments?.getString(KEY_SEARCH_KEYWORD) ?: empty() }

    private val contextArgument: String by lazy { arguments?.getString(KEY_SEARCH_CONTEXT) ?: empty() }

    /**
     * Filled only through the listener setters below; each stays null until set.
     */
    private var tab: String? = null
    private var initialPosition: Int? = null
    private var lastMaxPosition: Int? = null
    private var glanceCount: Int? = null
    private var outputTotal: Int? = null

    /**
     * A plain field that is not saved to instance state, so the first-visit event fires once per
     * fragment instance.
     */
    private var keywordSent = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Only this request code is handled; any other code, or a result other than
                    // RESULT_OK, is ignored.
                    310 -> {
                        val filterJsonString = data?.getStringExtra("EXTRA_STRING_FILTER_JSON_FORMAT")
                        if (filterJsonString != null && filterJsonString.isNotBlank()) {
                            // The JSON is placed as-is as the message payload, so it has to be a
                            // valid JavaScript object literal for the page to receive it.
                            binding.nwvSearchProductsWeb.loadUrl("javascript:window.postMessage({event: \"updateFilter\",payload: $filterJsonString},location.origin);")
                        }
                    }
                }
            }
        }
    }

    /**
     *  Lifecycle Events
     */
    override fun onPause() {
        super.onPause()

        // searchHistoryKeywords.getOrNull(1) is the second history entry, or null when fewer than
        // two are stored; the total and count may still be null if the listener setters were never
        // called.
        if (searchKeyword.isNotBlank()) {
            TrackerHolder.getEventTracker().track(
                LeaveGoodsSearchResult(
                    searchKeyword,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1),
                    getOutputTotal(),
                    getGlanceCount()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        val keyword = searchKeyword.urlEncode()

        if (keyword.isNotBlank()) {
            with(binding.nwvSearchProductsWeb) {
                // Load URL Latest SearchResult Web
                if (this.url.isNullOrBlank() == true) {
                    // No current user, or a blank country, leaves the country piece empty; for
                    // country "KR" it becomes "&country=kr".
                    val user = userStore.state.currentUser
                    val country = user?.country?.lowercase(Locale.ENGLISH)?.takeIf { it.isNotBlank() }?.let { "&country=$it" } ?: empty()
                    // The built-in address is used when no remote URLs are available.
                    val url = application.remoteUrls?.webSearchResultUrl ?: "https://webview.fashion-app.example/search/result/"

                    // A/B Test 적용
                    val tab = SearchResultActivity.Tab.GOODS.id
                    // test_group is always added, even when the ranking type is empty, for example
                    // "&test_group=" followed by nothing.
                    var abTest = "&test_group=${firebaseRemoteConfigManager.searchGoodsRankingType}"

                    // With a sort type of "popular", abTest grows to "&test_group=A&sort=popular"
                    // when the ranking type is "A".
                    if (firebaseRemoteConfigManager.searchResultGoodsSortType.isNotBlank()) {
                        abTest += "&sort=${firebaseRemoteConfigManager.searchResultGoodsSortType}"
                    }

                    // The experiment string is appended raw after "&", so it is expected to be
                    // already in key=value form.
                    if (firebaseRemoteConfigManager.searchResultExp.isNotEmpty()) {
                        abTest += "&${firebaseRemoteConfigManager.searchResultExp}"
                    }

                    // The query is keyword, tab, country, then the test parameters, for example
                    // "?keyword=shoes&tab=<goods id>&country=kr&test_group=A".
                    loadWithReferer(url, "?keyword=$keyword&tab=$tab$country$abTest")
                }
            }
        }

        // Setting the flag before tracking keeps a later resume of the same instance from sending
        // the first-visit event again.
        if (!keywordSent && searchKeyword.isNotBlank()) {
            keywordSent = true
            TrackerHolder.getEventTracker().track(
                FirstVisitGoodsSearchResult(
                    searchKeyword,
                    contextArgument,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }

        // Unlike the first-visit event, this one is sent on every resume while the keyword is
        // non-blank.
        if (searchKeyword.isNotBlank()) {
            TrackerHolder.getEventTracker().track(
                VisitGoodsSearchResult(
                    searchKeyword,
                    contextArgument,
                    sharedPreferenceManager.searchHistoryKeywords.getOrNull(1)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nwvSearchProductsWeb.run {
            // GoodsSearchResult Web Page만의 Mobile Webview 메소드
            // start
            setupViewPager(((activity as? TabViewPagerHost)?.tabViewPager))

            // The callback can arrive after the view is destroyed, so it returns early when there
            // is no binding instead of touching it.
            setWebPageAlmostLoaded {
                if (!hasBinding()) return@setWebPageAlmostLoaded
                binding.pbLoadingIndicator.setGone()
            }

            setOnCollectClick { styleId, _ ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(childFragmentManager, "Collection Select Drawer")
            }

            // The callback's arguments are passed on in a different order: keyword moves ahead of
            // remain and costsTime.
            setAnalyticsInformationChanged { position, maxPosition, remain, costsTime, keyword ->
                applyAnalytics(position, maxPosition, keyword, remain, costsTime)
            }
            // end

            // GoodsSearchResult Web Page 공통 Mobile Webview 메소드
            // start

            setLifecycleOwner(viewLifecycleOwner)

            // GoodsEvent
            GoodsEvent.subject.filter { it is GoodsEvent.LikeGoods || it is GoodsEvent.ClearLikeGoods }.observeOn(AndroidSchedulers.mainThread()).subscribeBy { event ->
                val id = (event as GoodsEvent.HasGoodsId).goodsId
                // The filter above lets through only LikeGoods and ClearLikeGoods, so "false" here
                // means ClearLikeGoods; the cast before it depends on both types implementing
                // HasGoodsId.
                val actionText = when (event) {
                    is GoodsEvent.LikeGoods -> "true"
                    else -> "false"
                }

                // Runs on the main thread because of observeOn, and the subscription is disposed
                // with the view, so the binding is available while it runs.
                binding.nwvSearchProductsWeb.loadUrl("javascript:window.postMessage({event: \"updateGoodsLikeState\",payload: { goodsID: $id, isLiked: $actionText}},location.origin);")
            }.disposeOnDestroyView()
            // end
        }
    }

    override fun setTab(tab: String?) {
        this.tab = tab
    }

    override fun setLastMaxPosition(lastMaxPosition: Int?) {
        this.lastMaxPosition = lastMaxPosition
    }

    override fun setOutputTotal(outputTotal: Int?) {
        this.outputTotal = outputTotal
    }

    override fun setInitialPosition(initialPosition: Int?) {
        this.initialPosition = initialPosition
    }

    override fun setGlanceCount(glanceCount: Int?) {
        this.glanceCount = glanceCount
    }

    override fun getTab(): String? = tab

    override fun getLastMaxPosition(): Int? = lastMaxPosition

    /**
     * Not part of the listener overrides; onPause reads this and getGlanceCount for the leave
     * event.
     */
    fun getOutputTotal(): Int? = outputTotal

    override fun getInitialPosition(): Int? = initialPosition

    fun getGlanceCount(): Int? = glanceCount
}
