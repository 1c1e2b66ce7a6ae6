package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

/**
 * Builds the Glide request for a style card's image from styleImageUrl, CenterCrop and a 4dp
 * RoundedCorners. The corner radius is converted to pixels for this view.
 */
class ProfileImagePreloadBuilder(private val view: EpoxyRecyclerView) : 
    Function3<RequestManager, Card2Grid30to37StyleModel, @ParameterName(name = "holder") ViewData<out ViewMetadata?>, RequestBuilder<*>> {
        override fun invoke(requestManager: RequestManager, card2Grid30to37StyleModel: Card2Grid30to37StyleModel, holder: ViewData<out ViewMetadata?>): RequestBuilder<*> = requestManager.load(card2Grid30to37StyleModel.styleImageUrl).transform(CenterCrop(), RoundedCorners(view.dipIntToPixels(4)))
    }
