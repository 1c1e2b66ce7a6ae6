/*
 * Click handler for a daily-deal item that opens the item's goods detail screen. The launch is
 * tagged with the fragment's screen name and a daily-deal source, and the click is then logged
 * with the goods id.
 */
package com.tortefen.android.feature.browse.goods

import android.content.Context
import android.view.View
import com.tortefen.android.analytics2.ClickStoreHomeDailyDealItem
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.joda.time.LocalDateTime

internal class DailyDealClickListener(
    private val content: GoodsOverviewContent,
    private val fragment: BrowseGoodsFragment,
    private val date: LocalDateTime,
    private val deals: DailyDeals,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The launch runs before the analytics post, so if the launch throws, the event is never
        // posted.
        GoodsDetailActivity.launch(context, content.id, fragment.screen.screenName, "store_home_daily_deal")
        fragment.eventTracker.post(ClickStoreHomeDailyDealItem(content.id))
    }
}
