/*
 * Holds the two-column style list's state: the first-page and next-page requests, the next page
 * URL and the loaded styles.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.style.BaseStyle

data class StyleList2GridState(
    val fetchRequest: Async<StyleContents> = Uninitialized,
    val fetchNextRequest: Async<StyleContents> = Uninitialized,
    val nextApiUrl: String? = null,
    val styles: List<BaseStyle> = emptyList()
) : MvRxState {
    /**
     * Built from screen arguments, which only set the starting URL; both requests start
     * Uninitialized.
     */
    constructor(args: StyleList2GridArgs) : this(
        nextApiUrl = args.apiUrl
    )
}
