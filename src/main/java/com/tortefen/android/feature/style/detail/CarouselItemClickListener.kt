/*
 * Sends the uploader's latest styles view event, with the overview's id, to the fragment's tracker
 * when a carousel card's visibility changes. Nothing is tracked for other values, and the model
 * and view arguments are never read.
 */
package com.tortefen.android.feature.style.detail

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics2.ViewDetailUploadersLatestStyles
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.CardCarouselStyle
import com.tortefen.ui.designsystem.card.CardCarouselStyleModel

internal class CarouselItemClickListener(
    private val overview: StyleOverview,
    private val builder: ModelBuilder,
    private val list: List<*>,
    private val user: User,
    private val style: BaseStyle
) : OnModelVisibilityStateChangedListener<CardCarouselStyleModel, CardCarouselStyle> {
    override fun onVisibilityStateChanged(junction: CardCarouselStyleModel?, view: CardCarouselStyle?, position: Int) {
        // Epoxy passes a visibility state as the third argument, so position holds that state
        // here. Only the value 0 tracks, and it does so on every change reported with 0.
        when (position) {
            0 -> {
                builder.fragment.eventTracker.track(ViewDetailUploadersLatestStyles(overview.id))
            }
            else -> {
                // no action
            }
        }
    }
}
