/*
 * Tab layout for the article comment detail screen. Once it is bound to a ViewPager, it replaces
 * each tab's view with a GNBMainItem whose title comes from the
 * ArticleCommentDetailTabs.GNBMainItemType entry at the same position.
 */
package com.tortefen.android.feature.article.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.feature.main.BaseGNBTabLayout
import com.tortefen.android.feature.main.GNBMainItem

class ArticleCommentDetailTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGNBTabLayout(context, attrs, defStyleAttr) {

    /**
     * The position indexes values() directly, so a pager with more pages than the enum has entries
     * throws here.
     */
    private fun createTabView(position: Int): View {
        return GNBMainItem(
            context,
            null,
            0,
            ArticleCommentDetailTabs.GNBMainItemType.values()[position].titleRes()
        )
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        // Runs before the loop so that tabCount and getTabAt see the tabs the superclass set up.
        super.setupWithViewPager(viewPager)

        (0..tabCount - 1).forEach {
            getTabAt(it)?.also { tab ->
                tab.customView = createTabView(it).apply {
                    // Only the first tab's custom view starts out marked as selected.
                    if (it == 0) {
                        isSelected = true
                    }
                }
            }
        }
    }

}
