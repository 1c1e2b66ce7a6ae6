package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.h_2
import com.airbnb.epoxy.preload.i_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.j_2
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import kotlin.jvm.functions.Function3

class RoundedThumbnailRequest(
    private val recyclerView: EpoxyRecyclerView
) : Function3<RequestManager, Card2Grid30to37StyleModel, h_2<out i_2>, RequestBuilder<out Any>> {
    override fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        t: h_2<out i_2>
    ): RequestBuilder<out Any> {
        // Transformations run in the order given, so j_2 is applied first and the corners are
        // rounded afterwards; the 4 dp radius is converted to pixels with the RecyclerView's
        // density.
        return requestManager.load(epoxyModel.styleImageUrl)
                .transform(j_2(), RoundedCorners(recyclerView.dipIntToPixels(4)))
    }
}
