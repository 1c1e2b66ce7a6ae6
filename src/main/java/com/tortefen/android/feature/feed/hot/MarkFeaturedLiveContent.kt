/*
 * Marks as selected the featured-list item with the given id whose content is a live item. Every
 * other item is left untouched, and so is a null list or null data.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.feed.hot.featured.HotFeaturedLiveContent

class MarkFeaturedLiveContent(private val contentId: String) : (HotFeedState) -> HotFeedState {
    override fun invoke(state: HotFeedState): HotFeedState {
        return state.copy(featuredContentList = state.featuredContentList?.let { list ->
            list.copy(
                data = list.data?.map {
                    val content = it.content

                    // Both checks must hold, so a matching id with another content type is
                    // returned as is, and other items keep their current isSelected.
                    if (it.id == contentId && content is HotFeaturedLiveContent) {
                        it.copy(content = content.copy(isSelected = true))
                    } else {
                        it
                    }
                }
            )
        })
    }
}
