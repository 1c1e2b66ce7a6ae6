/*
 * Mutable model of one event item: every field is nullable and starts null, except the type tag,
 * which is fixed to "BeautyEvent".
 */
package com.tortefen.network.model.feed.beauty.event

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import java.util.ArrayList

class BeautyEvent : BaseContent {

    override var __type__: String = "BeautyEvent"
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var picture: Picture? = null
    var landingUrl: String? = null
    var hostName: String? = null
    /**
     * expiresAt is a plain String, not LocalDateTime, so parse it before comparing.
     */
    var expiresAt: String? = null
    /**
     * Tags and the counts below start null, so callers must tell an unset value apart from zero.
     */
    var tags: ArrayList<String>? = null
    var state: String? = null
    var likesCount: Int? = null
    var viewsCount: Int? = null
    var commentsCount: Int? = null

}
