/*
 * Wraps a live broadcast as a feed entry tagged with the live-content type value. A local ended
 * flag can override the broadcast's own on-air state.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.shoppablelive.LiveContent

/**
 * 피드 목록에 넣을 방송 데이터.
 */
data class FeaturedLiveContent(
    override var __type__: String = BaseContent.ContentType.LIVE_CONTENT.value,
    val liveContent: LiveContent? = null,
    var isEnded: Boolean = false
): BaseContent {
    /**
     * True only when liveContent exists, reports on air, and isEnded is still false; a null
     * liveContent gives false.
     */
    val isOnAir: Boolean
        get() = liveContent?.isOnAir == true && !isEnded
}
