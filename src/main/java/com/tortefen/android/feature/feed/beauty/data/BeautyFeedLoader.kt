/*
 * Maps a page from BeautyContentLoader into BeautyFeeds. It calls initOutLinkContentsId on each
 * BaseStyle item and leaves other items unchanged.
 */
package com.tortefen.android.feature.feed.beauty.data

import com.tortefen.network.model.feed.beauty.BeautyFeeds
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single

class BeautyFeedLoader(
    private val getBeautyContents: BeautyContentLoader,
) {

    fun fetchFeeds(url: String): Single<BeautyFeeds> =
        getBeautyContents(url)
            .map { (contents, nextUrl) ->
                contents.forEach {
                    if (it is BaseStyle) {
                        it.initOutLinkContentsId()
                    }
                }
                BeautyFeeds(contents, nextUrl)
            }
}
