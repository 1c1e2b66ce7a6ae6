/*
 * Holds the Mavericks state of the secondhand feed: three separate Async trackers for the full
 * load, paging and keyword search, plus what is shown, which is contents, keywords, notice,
 * verification flag and the URL of the next page.
 */
package com.tortefen.android.feature.feed.secondhand

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.secondhand.SecondhandComponent
import com.tortefen.network.model.feed.secondhand.SecondhandContents
import com.tortefen.network.model.feed.secondhand.SecondhandFeeds

/**
 * The defaults describe a screen with nothing loaded. A null or blank nextUrl stops paging in the
 * view model, and a null selectedKeyword means no keyword is chosen.
 */
data class SecondhandFeedState(
    val fetchRequest: Async<SecondhandFeeds> = Uninitialized,
    val fetchNextRequest: Async<SecondhandContents> = Uninitialized,
    val fetchRequestByKeyword: Async<SecondhandContents> = Uninitialized,
    val contents: List<BaseContent> = emptyList(),
    val recommendedKeywords: List<String> = emptyList(),
    val selectedKeyword: String? = null,
    val notice: SecondhandComponent = SecondhandComponent(),
    val isPhoneNumberVerified: Boolean = false,
    val nextUrl: String? = null
) : MavericksState
