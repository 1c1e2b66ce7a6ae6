package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.h_2
import com.airbnb.epoxy.preload.i_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.j_2
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

/**
 * Builds the Glide request for a style card's image from styleImageUrl, j_2 and a 4dp
 * RoundedCorners. The corner radius is converted to pixels for this view.
 */
class ProfileImagePreloadBuilder(private val view: EpoxyRecyclerView) : 
    Function3<RequestManager, Card2Grid30to37StyleModel, @ParameterName(name = "holder") h_2<out i_2?>, RequestBuilder<*>> {
        override fun invoke(requestManager: RequestManager, card2Grid30to37StyleModel: Card2Grid30to37StyleModel, holder: h_2<out i_2?>): RequestBuilder<*> = requestManager.v(card2Grid30to37StyleModel.styleImageUrl).p0(j_2(), RoundedCorners(view.dipIntToPixels(4)))
    }
