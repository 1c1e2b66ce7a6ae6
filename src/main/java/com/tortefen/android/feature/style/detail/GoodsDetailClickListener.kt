/*
 * Click handler for one recommended goods item that opens the goods detail screen, passing the
 * current style's id and media type as the previous context, and then logs a recommended-goods
 * click.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.tortefen.android.analytics2.ClickDetailRecommendGoodsEvent
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle

class GoodsDetailClickListener(
    private val content: GoodsOverviewContent?,
    private val modelBuilder: ModelBuilder,
    private val list: List<GoodsOverviewContent>?,
    private val style: BaseStyle
):View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws a NullPointerException when the view or the content id is null, and in that case
        // no event is logged.
        GoodsDetailActivity.launch(
            v?.context!!,
            content?.id!!,
            StyleDetailFragment.screenType.screenName,
            previousStyleMediaType = style.getMediaType(),
            previousStyleId = style.id
        )
        // This line is only reached if the assertions above passed, so content is non-null here.
        modelBuilder.fragment.eventTracker.track(
            ClickDetailRecommendGoodsEvent(
                content.id
            )
        )
    }
}
