/*
 * Builds one Epoxy editorial card per collection, in list order, and handles taps on those cards.
 * Each card carries a CollectionOldCardClickListener bound to this controller, so a tap reaches
 * onClickCard with the collection and its index. That method opens the collection's detail screen
 * and then sends a ClickCollectionListCard event. Setting data on the controller triggers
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

class CollectionOldController : TypedEpoxyController<List<Old_Collection>>() {

    override fun buildModels(collections: List<Old_Collection>) {
        collections.forEachIndexed { index, collection ->
            editorialCardLarge16to9 {
                // The collection id is the Epoxy model id, so a list should not repeat an id.
                id(collection.id)
                setTitle(collection.title)
                setBadgeLabelRes(R.string.collection)
                setCover(collection.getCoverImage(2))
                setClickListener(
                    CollectionOldCardClickListener(
                        collection,
                        index,
                        this@CollectionOldController
                    )
                )
            }
        }
    }

    internal fun onClickCard(view: View, collection: Old_Collection, position: Int) {
        // Without an activity from the view's context, neither the launch nor the tracking
        // happens.
        IntentHelpers.findActivity(view.context)?.let { activity ->
            CollectionDetailViewActivity.launch(
                activity,
                collection.id,
                false,
                SourceScreen.requestCodeOf(SourceScreen.DetailView),
                null
            )
            TrackerHolder.eventTracker.track(
                ClickCollectionListCard(
                    collection.id,
                    collection.title,
                    position
                )
            )
        }
    }
}
