/*
 * Gives every Q&A text card one grid cell, whatever the total cell count.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyModel

internal object QnaCardSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(viewType: Int, totalCells: Int, position: Int): Int = 1
}
