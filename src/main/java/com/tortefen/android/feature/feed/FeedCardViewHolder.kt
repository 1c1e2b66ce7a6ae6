/*
 * Base RecyclerView holder for feed cards, keeping a mutable highlighted flag and the
 * LayoutInflater it was built with.
 */
package com.tortefen.android.feature.feed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class FeedCardViewHolder : RecyclerView.ViewHolder {

    var highlighted = false

    private val inflater: LayoutInflater

    constructor(
        cardView: View, mInflater: LayoutInflater, screenName: String?
    ) : super(cardView) {
        inflater = mInflater
    }
}
