/*
 * Turns a list of collections into Epoxy editorial cards, one per item in order, and handles taps
 * on them. Each card's CollectionCardClickListener calls onClickCard, which opens the detail
 * screen and records a click event carrying the card's index. Calling setData triggers
 * buildModels.
 */
package com.tortefen.android.feature.collection

import android.view.View
import app.tracking.TrackerHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickCollectionListCard
import com.tortefen.android.feature.shared.design.editorialCardLarge16to9
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.network.model.Old_Collection

class CollectionController : TypedEpoxyController<List<Old_Collection>>() {

    override fun buildModels(collections: List<Old_Collection>) {
        collections.forEachIndexed { index, collection ->
            editorialCardLarge16to9 {
                // Collection ids double as Epoxy model ids, so each id should appear only once per
                // list.
                id(collection.id)
                setTitle(collection.title)
                setBadgeLabelRes(R.string.collection)
                setCover(collection.getCoverImage(2))
                setClickListener(CollectionCardClickListener(collection, index, this@CollectionController))
            }
        }
    }

    internal fun onClickCard(view: View, collection: Old_Collection, position: Int) {
        // If no activity is found for the view's context, the tap does nothing.
        IntentHelpers.findActivity(view.context)?.let { activity ->
            CollectionDetailViewActivity.launch(activity, collection.id, false, SourceScreen.requestCodeOf(SourceScreen.DetailView), null)
            TrackerHolder.eventTracker.track(ClickCollectionListCard(collection.id, collection.title, position))
        }
    }
}
