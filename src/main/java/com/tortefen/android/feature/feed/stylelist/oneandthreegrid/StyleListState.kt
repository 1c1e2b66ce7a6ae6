/*
 * Holds the screen state for a paged style list: the endpoint, the first-page and next-page
 * request statuses, the filter flag, the thumbnail mode and the merged style contents.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.mypage.StyleContents

data class StyleListState(
    val apiUrl: String,
    val getStylesRequest: Async<StyleContents> = Uninitialized,
    val getNextStylesRequest: Async<StyleContents> = Uninitialized,
    val isSimilarUserFilterEnabled: Boolean = false,
    val viewMode: ThumbnailType = ThumbnailType.BLOG,
    val styles: StyleContents? = null
) : MavericksState {
    /**
     * Builds the initial state from StyleListArgs, copying only apiUrl; every other field starts
     * at its default.
     */
    constructor(args: StyleListArgs) : this(
        apiUrl = args.apiUrl
    )
}
