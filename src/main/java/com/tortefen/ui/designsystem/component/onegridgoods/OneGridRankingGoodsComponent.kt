/*
 * Shows ranking goods as labelled tabs over a swipeable pager. The mediator keeps the tab strip
 * and the pages in step, and selecting a tab moves the pager, relabels the see-more button and
 * reports the position through onSnap. Callers set the data and callbacks first and then call
 * render. Render passes them to the adapter, diffs the old tabs against the new ones and wires the
 * see-more button.
 */
package com.tortefen.ui.designsystem.component.onegridgoods

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.RankingTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuContents

class OneGridRankingGoodsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Tab labels and click handlers read this directly, but the adapter only receives it when
     * render runs.
     */
    var oneGridRankingGoodsData: OneGridRankingGoodsData? = null
    var onGoodsClick: ((String) -> Unit)? = null
    var onSeeMoreButtonClick: ((OneGridRankingGoodsData.Section) -> Unit)? = null
    var onSnap: ((Int) -> Unit)? = null

    private val binding = RankingTabsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    private val adapter = OneGridRankingGoodsAdapter()

    init {
        orientation = VERTICAL

        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 3

        // Each tab's view reads the data when that tab is created, which happens again whenever
        // the adapter reports changed pages after render.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = TabSubMenuContents(context).apply {
                setPadding(Rect(dipIntToPixels(8), 0, dipIntToPixels(8), 0))
                setMenuName(oneGridRankingGoodsData?.tabs?.getOrNull(position)?.label)
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val position = tab.position
                binding.viewPager.currentItem = position
                val label = oneGridRankingGoodsData?.tabs?.getOrNull(position)?.label
                // When no tab exists at this position the label is null and the button text is
                // cleared; otherwise the label is followed by the fixed suffix.
                binding.seeMoreButton.text = label?.let { "$it 전체 랭킹 보기" }
                onSnap?.invoke(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    fun render() {
        val oldList = adapter.data
        val newList = oneGridRankingGoodsData
        adapter.data = newList
        adapter.onGoodsClick = onGoodsClick
        // The old data is captured before the field is replaced because the diff compares the two,
        // then notifies the adapter with the resulting inserts, removals and changes.
        DiffUtil.calculateDiff(GoodsDiffCallback(oldList, newList)).dispatchUpdatesTo(adapter)

        // Hidden whenever no see-more callback was set before render, so setting one later needs
        // another render.
        binding.seeMoreButton.isGone = onSeeMoreButtonClick == null
        binding.seeMoreButton.setOnClickListener {
            // The pager's current page at click time picks the section, so the callback gets the
            // tab the user is looking at.
            val selectedTab = oneGridRankingGoodsData?.tabs?.getOrNull(binding.viewPager.currentItem) ?: return@setOnClickListener
            onSeeMoreButtonClick?.invoke(selectedTab)
        }
    }

    private class GoodsDiffCallback(
        private val oldData: OneGridRankingGoodsData?,
        private val newData: OneGridRankingGoodsData?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldData?.tabs?.size ?: 0

        override fun getNewListSize(): Int = newData?.tabs?.size ?: 0

        /**
         * Two tabs are the same item when their labels and the joined ids of their goods both
         * match; goods ids a,b against a,c make them different.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData?.tabs?.get(oldItemPosition)
            val newItem = newData?.tabs?.get(newItemPosition)
            return oldItem?.label == newItem?.label &&
                oldItem?.goods?.joinToString { it.id } == newItem?.goods?.joinToString { it.id }
        }

        /**
         * Compares whole sections with equals, so any difference in id, label or goods list
         * rebinds that page.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldData?.tabs?.get(oldItemPosition) == newData?.tabs?.get(newItemPosition)
    }
}
