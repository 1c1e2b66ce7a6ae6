/*
 * Holds the new feed screen's state: the progress of the first-page and next-page requests, the
 * next page's URL, and the list of styles. All start out uninitialised or empty.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.feed.StyleFeed
import com.tortefen.network.model.style.BaseStyle

data class NewFeedState(
	val fetchRequest: Async<StyleFeed> = Uninitialized,
	val fetchNextRequest: Async<StyleFeed> = Uninitialized,
	val nextUrl: String? = null,
	val styles: List<BaseStyle> = emptyList()
) : MavericksState
