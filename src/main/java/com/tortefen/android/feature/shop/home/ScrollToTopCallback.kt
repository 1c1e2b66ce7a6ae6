/*
 * Whenever a home Epoxy model is bound to its HomeRecyclerView, scrolls that list back to position
 * 0.
 */
package com.tortefen.android.feature.shop.home

import com.airbnb.epoxy.OnModelBoundListener
import com.tortefen.android.feature.shop.home.epoxy.HomeEpoxyModel
import com.tortefen.android.feature.shop.home.epoxy.HomeRecyclerView

object ScrollToTopCallback : OnModelBoundListener<HomeEpoxyModel, HomeRecyclerView> {

    override fun onModelBound(model: HomeEpoxyModel, view: HomeRecyclerView, index: Int) {
        // Posting runs the scroll later on the view's message queue, not inside the bind call
        // itself.
        view.post { view.scrollToPosition(0) }
    }
}
