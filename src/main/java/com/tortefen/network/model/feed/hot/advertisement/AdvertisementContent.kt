/*
 * An ad feed item holding the ad id, a button label, a landing URL and an optional style post to
 * show.
 */
package com.tortefen.network.model.feed.hot.advertisement

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.style.StyleContent

class AdvertisementContent: BaseContent {
    override var __type__: String = "Advertisement"

    var advertisementId: String? = null
    var buttonTitle: String? = null
    var landingUrl: String? = null
    var style: StyleContent? = null
}
