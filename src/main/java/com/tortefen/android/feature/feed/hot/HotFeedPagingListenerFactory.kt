/*
 * Creates a new paging listener bound to this factory's fragment on each call.
 */
package com.tortefen.android.feature.feed.hot

class HotFeedPagingListenerFactory(
    val fragment: HotFeedFragment
) : () -> HotFeedPagingListener {

    override fun invoke(): HotFeedPagingListener = HotFeedPagingListener(this)
}
