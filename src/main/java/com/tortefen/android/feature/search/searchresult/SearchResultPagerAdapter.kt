/*
 * Supplies the pages of a search-result pager, one per entry of the given tab list, in list order.
 * Each position gets a fragment for its tab, and every fragment receives the same search word and
 * query. Page titles come from each tab's labelRes string. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.tortefen.android.feature.search.searchresult

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragment
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragment
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment
import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment
import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragment
import com.tortefen.common.empty

class SearchResultPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val searchWord: String,
    private val query: String?,
    private val menus: List<SearchResultActivity.Tab>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Page count and position order follow menus exactly, so reordering the list reorders the
     * pages and their titles together.
     */
    override fun getCount(): Int = menus.size

    override fun getItem(position: Int): Fragment {
        // Indexing throws for a position outside the list, unlike getPageTitle, which tolerates
        // it.
        val tab = menus[position]
        // This when is used as an expression with no else branch, so it must name every Tab value
        // to compile, and a new Tab value needs its own branch here.
        return when(tab) {
            SearchResultActivity.Tab.GOODS -> SearchResultGoodsFragment.newInstance(searchWord, query)
            SearchResultActivity.Tab.ALL -> WebSearchResultAllFragment.newInstance(searchWord, query)
            SearchResultActivity.Tab.HASHTAG -> SearchResultHashtagFragment.newInstance(searchWord, query)
            SearchResultActivity.Tab.USER -> SearchResultUserFragment.newInstance(searchWord, query)
            SearchResultActivity.Tab.STYLE -> SearchResultStyleFragment.newInstance(searchWord, query)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // An out-of-range position or a labelRes of 0 falls back to empty() instead of throwing;
        // for example, position 5 with three tabs gives that fallback.
        val tab = menus.getOrNull(position)
        val titleResId = tab?.labelRes ?: 0

        return if (titleResId != 0) context.getString(titleResId) else empty()
    }
}
