package com.tortefen.android.feature.feed.hot.featured

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.feed.hot.featured.FeaturedContent
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList

/**
 * Holds the status of both requests, the URL of the next page, the contents gathered so far and
 * the content type for the view-all screen.
 */
data class FeaturedContentsViewAllState(
    val fetchRequest: Async<FeaturedContentList> = Uninitialized,
    val fetchNextRequest: Async<FeaturedContentList> = Uninitialized,
    val nextUrl: String? = null,
    val contentList: List<FeaturedContent> = listOf(),
    val contentsType: ContentsType = ContentsType.ALL
) : MavericksState {

    /**
     * Lets Mavericks build the initial state from the fragment arguments, leaving every other
     * field at its default.
     */
    constructor(args: FeaturedContentsViewAllArgs): this(contentsType = args.contentsType)
}
