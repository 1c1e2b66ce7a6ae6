/*
 * Sets up a retry after a failed request: a click hides the requesting title and gives the button
 * an action that restarts the idle animations and sends the request again.
 */
package com.tortefen.android.feature.feed.hot

import android.view.View

internal class RetryClickListener(
    private val button: DanchuEventButton,
    private val cardView: DanchuCardView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        cardView.findView(DanchuCardView.ViewType.RequestingDanchuTitle).alpha = 0f
        button.setListener(object : DanchuEventButton.ButtonActionListener {
            override fun onAction() {
                cardView.startIdleAnimations()
                cardView.requestReceive()
            }
        })
    }
}
