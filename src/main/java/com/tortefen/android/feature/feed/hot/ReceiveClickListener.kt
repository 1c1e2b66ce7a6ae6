/*
 * Bridges a DanchuEventButton action to its card view: each action starts the card's receive
 * animations through playReceiveAnimations.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.feed.hot.DanchuCard

class ReceiveClickListener internal constructor(
    card: DanchuCard,
    private val cardView: DanchuCardView,
    shouldAnimate: Boolean
) : DanchuEventButton.ButtonActionListener {

    override fun onAction() {
        cardView.playReceiveAnimations()
    }
}
