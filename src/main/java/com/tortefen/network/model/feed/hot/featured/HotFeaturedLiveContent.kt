/*
 * Wraps live content for the hot feed, with a flag marking it as ended.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.shoppablelive.LiveContent

data class HotFeaturedLiveContent(
    override var __type__: String = BaseContent.ContentType.LIVE_CONTENT.value,
    val liveContent: LiveContent? = null,
    val isEnded: Boolean = false
) : BaseContent {

    /**
     * False when liveContent is null or isEnded is set, whatever the live item itself reports.
     */
    val isOnAir: Boolean
        get() = (liveContent?.isOnAir ?: false) && !isEnded
}
