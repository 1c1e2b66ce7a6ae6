/*
 * Click listener that captures one collection and its list index when the card is built, and
 * forwards each tap on the card to the controller's onClickCard.
 */
package com.tortefen.android.feature.collection

import android.view.View
import com.tortefen.network.model.Old_Collection

internal class CollectionCardClickListener(
    private val collection: Old_Collection,
    private val position: Int,
    private val controller: CollectionController
) : View.OnClickListener {

    override fun onClick(view: View) {
        // handle click event
        controller.onClickCard(view, collection, position)
    }
}
