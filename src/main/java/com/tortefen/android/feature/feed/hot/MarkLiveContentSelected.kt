/*
 * Sets isSelected to true on every featured live content whose liveContent id matches. Others keep
 * their flag, and a null list stays null.
 */
package com.tortefen.android.feature.feed.hot

class MarkLiveContentSelected(private val contentId: String) : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState {
        return state.copy(featuredLiveContents = state.featuredLiveContents?.map {
            if (it.liveContent.id == contentId) {
                it.copy(isSelected = true)
            } else {
                it
            }
        })
    }
}
