/*
 * Builds a two-tab pager for one hashtag keyword. The order of the HashtagFeedTab constants sets
 * each page's position, fragment and title, so getCount, getItem and getPageTitle all index the
 * same values array.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tortefen.android.R

class HashtagFeedPagerAdapter(private val context: Context,
                               private val hashtagKeyword: String,
                               fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class HashtagFeedTab(@StringRes val titleRes: Int) {
        TRENDING(R.string.hotfeed),
        NEW(R.string.newfeed),
    }

    override fun getCount(): Int {
        return HashtagFeedTab.values().count()
    }

    override fun getItem(position: Int): Fragment {
        // Position must lie in 0 until getCount. Position 0 gives the trending fragment and
        // position 1 the new one, and both are built with the same keyword.
        val menu = HashtagFeedTab.values()[position]

        return when(menu) {
            HashtagFeedTab.TRENDING -> {
                TrendingHashtagFeedFragment.newInstance(hashtagKeyword)
            }
            HashtagFeedTab.NEW -> {
                NewHashtagFeedFragment.newInstance(hashtagKeyword)
            }
        }
    }
    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(HashtagFeedTab.values()[position].titleRes)
    }
}
