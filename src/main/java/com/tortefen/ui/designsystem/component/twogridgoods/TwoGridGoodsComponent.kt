/*
 * Shows goods as a tab strip over a pager of two-grid pages, with a see-more button that acts on
 * the current tab. Callers set the public data, flags and callbacks, then call refresh. refresh
 * copies these into the adapter and diffs old tabs against new ones. Selecting a tab moves the
 * pager, relabels the button and reports the position through onSnap.
 */
package com.tortefen.ui.designsystem.component.twogridgoods

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.TwoGridGoodsComponentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.component.twogridgoods.TwoGridGoodsData.TwoGridGoodsTab
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuContents

class TwoGridGoodsComponent : LinearLayout {

    /**
     * Passing this as parent places the inflated layout inside this LinearLayout.
     */
    private val binding = TwoGridGoodsComponentBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )
    private val adapter = TwoGridGoodsAdapter()

    var twoGridGoodsData: TwoGridGoodsData? = null
    var badgeVisible: Boolean? = null
    var seeMoreLabelSuffix: String? = null

    var onGoodsLikeClick: ((id: String) -> Unit)? = null
    var onGoodsClick: ((id: String) -> Unit)? = null
    var onSeeMoreButtonClick: ((tab: TwoGridGoodsTab) -> Unit)? = null
    var onSnap: ((position: Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL

        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side built, so nearby tabs do not rebind when swiped to.
        binding.viewPager.offscreenPageLimit = 3
        // ViewPager2 wraps an inner RecyclerView. Disabling its nested scrolling and change
        // animations stops it dispatching nested scrolls to parents and stops diffed pages from
        // cross-fading.
        binding.viewPager.children.find { it is RecyclerView }?.let { view ->
            (view as RecyclerView).apply {
                isNestedScrollingEnabled = false
                (itemAnimator as? SimpleItemAnimator)?.let {
                    it.supportsChangeAnimations = false
                }
            }
        }

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // A position past the end of tabs gives a null label instead of a crash.
                    tab.customView = TabSubMenuContents(context).apply {
                        setPadding(Rect(dipIntToPixels(8), 0, dipIntToPixels(8), 0))
                        setMenuName(twoGridGoodsData?.tabs?.getOrNull(position)?.label)
                    }
                }
            }
        ).attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The mediator also selects the tab when the pager is swiped, so this runs for
                    // both swipes and taps.
                    binding.viewPager.currentItem = it.position
                    // "<tab label> <suffix>", or only the suffix when the tab has no label
                    binding.seeMoreButton.text = buildString {
                        twoGridGoodsData?.tabs?.getOrNull(it.position)?.label?.let {
                            append(it)
                            append(" ")
                        }
                        append(seeMoreLabelSuffix ?: "상품 더 보기")
                    }
                    onSnap?.invoke(it.position)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Call this after setting the public properties. With twoGridGoodsData null, every page is
     * removed.
     */
    fun refresh() {
        adapter.apply {
            // The old data must be captured before it is replaced, since the diff compares the
            // adapter's previous data with the new data.
            val oldData = data
            val newData = twoGridGoodsData
            data = newData
            this@apply.badgeVisible = this@TwoGridGoodsComponent.badgeVisible
            this@apply.onGoodsClick = this@TwoGridGoodsComponent.onGoodsClick
            this@apply.onGoodsLikeClick = this@TwoGridGoodsComponent.onGoodsLikeClick
            // Only pages whose tab or reactions changed rebind, so callbacks swapped in above
            // reach unchanged pages only on their next bind.
            DiffUtil.calculateDiff(DiffCallback(oldData, newData)).dispatchUpdatesTo(this@apply)
        }

        // The button shows only when a see-more callback exists. A click resolves the tab at the
        // current page and does nothing if there is none.
        binding.seeMoreButton.visibility = if (onSeeMoreButtonClick != null) View.VISIBLE else View.GONE
        binding.seeMoreButton.setOnClickListener {
            twoGridGoodsData?.tabs?.getOrNull(binding.viewPager.currentItem)?.let {
                onSeeMoreButtonClick?.invoke(it)
            }
        }
    }

    private class DiffCallback(
        private val oldData: TwoGridGoodsData?,
        private val newData: TwoGridGoodsData?
    ) : DiffUtil.Callback() {

        /**
         * Identity is the label plus the ordered goods ids. For example, "A" with ids 1,2 matches
         * "A" with 1,2 but not "A" with 2,1.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldData?.tabs?.get(oldItemPosition)
            val new = newData?.tabs?.get(newItemPosition)
            return old?.label == new?.label &&
                    old?.goods?.joinToString { it.id } == new?.goods?.joinToString { it.id }
        }

        override fun getOldListSize() = oldData?.tabs?.size ?: 0

        override fun getNewListSize() = newData?.tabs?.size ?: 0

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldData?.tabs?.get(oldItemPosition)
            val new = newData?.tabs?.get(newItemPosition)

            // Only reactions for this tab's goods count, so a like on another tab's goods leaves
            // this page unchanged.
            val oldReactions = oldData?.reactions?.filterKeys {
                old?.goods?.map { it.id }?.contains(it) ?: false
            }
            val newReactions = newData?.reactions?.filterKeys {
                new?.goods?.map { it.id }?.contains(it) ?: false
            }

            return old == new && oldReactions == newReactions
        }
    }
}
