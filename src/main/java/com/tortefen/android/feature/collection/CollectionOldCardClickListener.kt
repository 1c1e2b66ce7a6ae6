/*
 * Click listener holding one collection and its list index, fixed when the card model is built,
 * that passes each tap to CollectionOldController.onClickCard.
 */
package com.tortefen.android.feature.collection

import android.view.View
import com.tortefen.network.model.Old_Collection

internal class CollectionOldCardClickListener(
    private val collection: Old_Collection,
    private val position: Int,
    private val controller: CollectionOldController
) : View.OnClickListener {

    override fun onClick(view: View) {
        // handle click event
        controller.onClickCard(view, collection, position)
    }
}
