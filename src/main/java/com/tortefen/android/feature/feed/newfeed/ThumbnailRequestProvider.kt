package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.h_2
import com.airbnb.epoxy.preload.i_2
import com.bumptech.glide.RequestManager
import com.bumptech.glide.j_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.common.util.dip
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

/**
 * Image request factory used only for plain style cards. Q&A cards are not covered.
 */
internal class ThumbnailRequestProvider(private val view: EpoxyRecyclerView) :
    Function3<RequestManager, Card2Grid30to37StyleModel, h_2<out i_2>,
        j_2<out Any>> {
    override fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        viewHolder: h_2<out i_2>): j_2<out Any> {
        // The rounded corner radius is 4 dp converted through this view, so it scales with screen
        // density.
        val request = (requestManager.v(epoxyModel.styleImageUrl))
            .p0(com.bumptech.glide.load.resource.bitmap.j_2(),
                RoundedCorners(view.dip(4)))
        return request
    }
}
