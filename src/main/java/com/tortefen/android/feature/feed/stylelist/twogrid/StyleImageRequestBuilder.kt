/*
 * Builds the Glide request for a style card's image URL in the shape Epoxy's preloading expects.
 * Only the model's styleImageUrl and the recycler view's density are used.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

class StyleImageRequestBuilder(
    private val recyclerView: EpoxyRecyclerView
) {

    operator fun invoke(
        requestManager: RequestManager,
        epoxyModel: Card2Grid30to37StyleModel,
        holder: ViewData<out ViewMetadata?>
    ): RequestBuilder<out Any> {
        // CenterCrop runs before RoundedCorners, so the 4 dp radius, converted to pixels through
        // the recycler view, rounds the already-cropped bitmap.
        return requestManager
            .load(epoxyModel.styleImageUrl)
            .transform(CenterCrop(), RoundedCorners(recyclerView.dipIntToPixels(4)))
    }
}
