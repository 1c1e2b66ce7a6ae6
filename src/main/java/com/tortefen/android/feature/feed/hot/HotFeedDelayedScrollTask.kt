/*
 * Runnable that scrolls the handler's fragment to the handler's key.
 */
package com.tortefen.android.feature.feed.hot

class HotFeedDelayedScrollTask(
    private val handler: HotFeedTabSelectionHandler
) : Runnable {

    override fun run() {
        handler.fragment.scrollToModel(handler.key)
    }
}
