/*
 * Shows search results for one keyword as five tabbed pages in a ViewPager. The keyword and search
 * context come either from the extras set by start or from a deep-link extras bundle. onCreate
 * builds the tab list first, because every index helper reads it. It then picks the first page
 * from a deep-link tab id or from the focusing contents, attaches the adapter and selects that
 * page. Tapping the keyword, clearing it or going back reopens SearchActivity, and analytics
 * events are sent on page changes, visits and keyword taps.
 */
package com.tortefen.android.feature.search.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsSearchResultEvent
import com.tortefen.android.analytics2.ClickHashtagSearchResult
import com.tortefen.android.analytics2.ClickOverallSearchResult
import com.tortefen.android.analytics2.ClickSearchInput
import com.tortefen.android.analytics2.ClickStyleSearchResult
import com.tortefen.android.analytics2.ClickUserSearchResult
import com.tortefen.android.analytics2.FirstVisitResultSearchPage
import com.tortefen.android.analytics2.VisitResultSearchPage
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.SearchResultActivityBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.main.BottomNavigationView.MenuItem as MenuItem2
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.search.components.SearchResultToolbar
import com.tortefen.android.feature.shared.components.MenuTabLayout
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.common.IdUtils
import com.tortefen.common.Persistable
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.makeFragmentTag
import app.tracking.TrackerHolder

class SearchResultActivity : BaseDiActivity(), TabViewPagerHost {

    /**
     * When the deep-link flag extra is true the keyword is read from the bundle key "keyword";
     * otherwise it is read from the extra that start writes. A missing value falls back to
     * IdUtils.empty(). Because it is lazy, the intent is read on first access, in onCreate.
     */
    private val keyword: String by lazy {
        (if (intent.getBooleanExtra(KEY_IS_DEEP_LINK_FLAG, false)) intent.extras?.getString(KEY_DEEP_LINK_KEYWORD) else intent.getStringExtra(EXTRA_STRING_SEARCH_KEYWORD))
            ?: IdUtils.empty()
    }

    /**
     * Same source choice as keyword, using the "context" key for deep links. A null searchContext
     * passed to start also ends here as IdUtils.empty().
     */
    private val searchContext: String by lazy {
        (if (intent.getBooleanExtra(KEY_IS_DEEP_LINK_FLAG, false)) intent.extras?.getString(KEY_DEEP_LINK_SEARCH_CONTEXT) else intent.getStringExtra(EXTRA_STRING_SEARCH_CONTEXT))
            ?: IdUtils.empty()
    }

    private val binding by lazy {
        SearchResultActivityBinding.inflate(layoutInflater)
    }

    private lateinit var searchToolbar: SearchResultToolbar
    private lateinit var searchTabLayout: MenuTabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var searchKeywordTextView: AppCompatTextView
    /**
     * The list order defines page indices, so it must be assigned before indexOfTab, getTabAt,
     * findTabById or startSearch run.
     */
    private lateinit var searchTabMenus: List<Tab>

    companion object {

        private const val KEY_DEEP_LINK_KEYWORD = "keyword"
        private const val KEY_DEEP_LINK_SEARCH_CONTEXT = "context"
        private const val EXTRA_STRING_SEARCH_KEYWORD =
            "EXTRA_STRING_SEARCH_KEYWORD"
        private const val EXTRA_STRING_SEARCH_CONTEXT =
            "EXTRA_STRING_SEARCH_CONTEXT"
        private const val EXTRA_SERIALIZABLE_FOCUSING_CONTENTS =
            "EXTRA_SERIALIZABLE_FOCUSING_CONTENTS"
        private const val EXTRA_BOOLEAN_FORCE_FOCUSING_CONTENTS =
            "EXTRA_BOOLEAN_FORCE_FOCUSING_CONTENTS"
        private const val EXTRA_INT_BACK_STACK = "EXTRA_INT_BACK_STACK"
        private const val KEY_DEEP_LINK_TAB = "tab"
        private const val KEY_IS_DEEP_LINK_FLAG = "is_deep_link_flag"

        // The keyword is saved to preferences before launch. backStack is stored for
        // onBackPressed, which reopens SearchActivity only when it is 1.
        fun start(
            context: Context,
            searchKeyword: String,
            focusingContents: Persistable? = null,
            forceFocusingContents: Boolean = false,
            searchContext: String? = null,
            clearTop: Boolean = true,
            backStack: Int = 1
        ) {
            TorteFenApp.getInstance().daggerComponent.getAppPreferences().saveSearchKeyword(searchKeyword)

            val intent = Intent(context, SearchResultActivity::class.java).apply {
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                putExtra(EXTRA_STRING_SEARCH_KEYWORD, searchKeyword)
                putExtra(EXTRA_STRING_SEARCH_CONTEXT, searchContext)
                putExtra(EXTRA_SERIALIZABLE_FOCUSING_CONTENTS, focusingContents)
                putExtra(EXTRA_BOOLEAN_FORCE_FOCUSING_CONTENTS, forceFocusingContents)
                putExtra(EXTRA_INT_BACK_STACK, backStack)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    @Suppress("unused")
    object DeepLinkIntents {
        @DeepLink(
            "stsh://search"
        )
        @JvmStatic
        fun searchResultIntent(context: Context, extras: Bundle): Intent =
            Intent(context, SearchResultActivity::class.java).apply {
                // Assigning flags replaces any flags already set rather than adding to them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }
    }

    /**
     * The ViewPager is exposed to TabViewPagerHost consumers; it is the same view as the viewPager
     * field.
     */
    override val tabViewPager: TabViewPager
        get() = binding.vpContentsPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // ALL sits at index 0, which is also every fallback index. GOODS is 1, STYLE is 2, HASHTAG
        // is 3 and USER is 4.
        searchTabMenus =
            listOf(Tab.ALL, Tab.GOODS, Tab.STYLE, Tab.HASHTAG, Tab.USER)

        searchToolbar = binding.srtSearchToolbar
        searchTabLayout = binding.mtlSearchTab
        viewPager = binding.vpContentsPager
        // Maps the selected page index back to its Tab and sends that tab's click event. getTabAt
        // turns an unknown index into ALL.
        viewPager.addOnPageSelectedListener {
            when (getTabAt(it)) {
                Tab.ALL -> TrackerHolder.eventTracker.track(ClickOverallSearchResult())
                Tab.GOODS -> TrackerHolder.eventTracker.track(ClickGoodsSearchResultEvent())
                Tab.STYLE -> TrackerHolder.eventTracker.track(ClickStyleSearchResult())
                Tab.HASHTAG -> TrackerHolder.eventTracker.track(ClickHashtagSearchResult())
                Tab.USER -> TrackerHolder.eventTracker.track(ClickUserSearchResult())
            }
        }
        searchKeywordTextView = binding.srtSearchToolbar.binding.searchText

        // The deep-link flag wins over the focusing-contents extras. For example, tab=style
        // resolves to STYLE and index 2. An unknown id such as "foo" resolves to ALL and index 0,
        // and a blank or missing tab also gives 0.
        val currentTab = if (intent.getBooleanExtra(KEY_IS_DEEP_LINK_FLAG, false)) {
            val tabId = intent.extras?.getString(KEY_DEEP_LINK_TAB)
            if (tabId.isNullOrBlank()) {
                0
            } else {
                val tab = findTabById(tabId)
                indexOfTab(tab)
            }
        } else if (intent.getBooleanExtra(EXTRA_BOOLEAN_FORCE_FOCUSING_CONTENTS, false)) {
            val focusingContents =
                intent.getSerializableExtra(EXTRA_SERIALIZABLE_FOCUSING_CONTENTS) as? Persistable
            tabIndexFor(focusingContents)
        } else {
            0
        }

        searchKeywordTextView.text = keyword
        searchKeywordTextView.setOnClickListener {
            // Finds the visible page's fragment through the tag derived from currentItem.
            // ClickSearchInput is sent only when that fragment implements SearchResultListener and
            // returns both positions and a non-blank tab.
            supportFragmentManager.findFragmentByTag(viewPager.makeFragmentTag(viewPager.currentItem))
                ?.let { fragment ->
                    if (fragment is SearchResultListener) {
                        val initialPosition = fragment.getInitialPosition()
                        val lastMaxPosition = fragment.getLastMaxPosition()
                        val tab = fragment.getTab()
                        if (initialPosition != null && lastMaxPosition != null && !tab.isNullOrBlank()) {
                            TrackerHolder.eventTracker.track(
                                ClickSearchInput(
                                    lastInitialPosition = initialPosition,
                                    lastMaxPosition = lastMaxPosition,
                                    tab = tab,
                                    previousKeyword = searchKeywordTextView.text?.toString()
                                )
                            )
                        }
                    }
                }

            // Returns to SearchActivity with the current keyword prefilled and no tab focus, then
            // closes this screen.
            startSearch(withTab = false, searchContext = keyword)
            finish()
        }

        viewPager.adapter = SearchResultPagerAdapter(
            supportFragmentManager,
            this,
            keyword,
            searchContext,
            searchTabMenus
        )
        // The adapter must be set before the layout is bound and before currentItem is set, so the
        // chosen index maps to an existing page.
        searchTabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = currentTab
        // Clearing reopens search with an empty keyword but keeps the current tab as focusing
        // contents.
        binding.srtSearchToolbar.binding.clearButton.setOnClickListener {
            startSearch(true, IdUtils.empty())
            finish()
        }
        binding.srtSearchToolbar.binding.backButton.setOnClickListener { onBackPressed() }

        // Sent once per onCreate. VisitResultSearchPage is sent on every onResume.
        TrackerHolder.eventTracker.track(
            FirstVisitResultSearchPage(
                keyword = keyword,
                context = searchContext
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards activity results only to the fragment of the currently shown page, found
        // through the same tag scheme as the keyword tap.
        supportFragmentManager.findFragmentByTag(viewPager.makeFragmentTag(viewPager.currentItem))
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Defaults to 1 when the extra is absent, as in a deep-link launch. In that case back also
        // opens SearchActivity with an empty keyword before the normal back handling runs.
        val backStackLevel = intent.getIntExtra(EXTRA_INT_BACK_STACK, 1)

        if (backStackLevel == 1) {
            startSearch(withTab = false, searchContext = IdUtils.empty())
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        TrackerHolder.eventTracker.track(VisitResultSearchPage(keyword = keyword, context = searchContext))
    }

    fun selectTab(tabId: String) {
        // Posted to the ViewPager's message queue, so the page changes after work already queued
        // on that view. An unknown id selects ALL at index 0.
        viewPager.post {
            val tab = findTabById(tabId)
            val index = indexOfTab(tab)
            viewPager.currentItem = index
        }
    }

    // Bottom navigation menus map to their matching result tabs.
    private fun tabIndexFor(focusingContents: Persistable?): Int {
        // A Tab instance selects its own index, and anything else, including null, selects 0. For
        // example, MenuItem2.FEED gives STYLE at index 2.
        return when {
            focusingContents == MenuItem2.STORE -> indexOfTab(
                Tab.GOODS
            )
            focusingContents == MenuItem2.FEED -> indexOfTab(
                Tab.STYLE
            )
            focusingContents is Tab -> indexOfTab(focusingContents).takeIf { it >= 0 } ?: 0
            else -> 0
        }
    }

    private fun indexOfTab(tab: Tab): Int {
        // indexOf returns -1 for a tab not in searchTabMenus, which is coerced to 0.
        return searchTabMenus.indexOf(tab).coerceAtLeast(0)
    }

    private fun getTabAt(index: Int): Tab {
        // An index outside 0..4 yields ALL instead of throwing.
        return searchTabMenus.getOrNull(index) ?: Tab.ALL
    }

    private fun findTabById(tabId: String): Tab {
        // Matches on Tab.id, the same values a deep link's tab parameter carries.
        return searchTabMenus.firstOrNull { it.id == tabId } ?: Tab.ALL
    }

    private fun startSearch(withTab: Boolean, searchContext: String) {
        // The current page's screen name is passed to SearchActivity as the previous screen.
        // Unlike getTabAt, this uses direct list indexing.
        val originalScreeName = searchTabMenus[viewPager.currentItem].screenName
        val tab = if (withTab) getTabAt(viewPager.currentItem) else null

        SearchActivity.startFromActivity(
            activity = this@SearchResultActivity,
            previousScreen = originalScreeName,
            focusingContents = tab,
            searchKeyword = searchContext
        )
    }

    /**
     * Implementing Persistable lets a Tab be passed as focusing contents, which tabIndexFor
     * resolves back to its index. The id is matched against deep-link tab ids, and screenName is
     * reported as the previous screen.
     */
    enum class Tab(@StringRes val labelRes: Int, val id: String, val screenName: String) : Persistable {
        ALL(R.string.cmrc_tr_all, "overall", ScreenType.SEARCH_RESULT_OVERALL.screenName),
        GOODS(R.string.goods, "goods", ScreenType.SEARCH_RESULT_GOODS.screenName),
        STYLE(R.string.style, "style", ScreenType.SEARCH_RESULT_STYLE.screenName),
        HASHTAG(R.string.hashtag, "hashtag", ScreenType.SEARCH_RESULT_HASHTAG.screenName),
        USER(R.string.people, "user", ScreenType.SEARCH_RESULT_USER.screenName)
    }
}
