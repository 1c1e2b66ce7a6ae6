/*
 * A tab layout for comment sort orders. After it is linked to a ViewPager, each tab gets a
 * GNBMainItem titled from the SortOrder at the same index, and the first tab is marked selected.
 * setTabTitle can later replace a tab's text.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.feature.feed.comment.CommentViewModel
import com.tortefen.android.feature.main.BaseGNBTabLayout
import com.tortefen.android.feature.main.GNBMainItem

class CommentDetailTabLayout : BaseGNBTabLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private fun createTabView(position: Int): View {
        // position must be less than the number of SortOrder values; a pager with more pages
        // throws ArrayIndexOutOfBoundsException.
        val order = CommentViewModel.SortOrder.values()[position]
        return GNBMainItem(context, null, 0, order.titleId)
    }

    fun setTabTitle(position: Int, title: String) {
        // Returns without change when the tab is missing or its view is not a GNBMainItem, for
        // example before setupWithViewPager.
        val tabItem = getTabAt(position)?.customView as? GNBMainItem ?: return
        tabItem.titleView.text = title
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        (0..tabCount.dec()).forEach { position ->
            getTabAt(position)?.let {
                val tabView = createTabView(position)
                if (position == 0) {
                    // Only the first tab starts selected, to match the pager's first page.
                    tabView.isSelected = true
                }
                it.customView = tabView
            }
        }
    }
}
