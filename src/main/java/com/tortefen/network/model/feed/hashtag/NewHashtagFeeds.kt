/*
 * Components with Old_Paging only, lacking the total and reactions that HashtagFeeds carries.
 */
package com.tortefen.network.model.feed.hashtag

import com.tortefen.network.model.component.Component
import com.tortefen.network.model.rest.Old_Paging

data class NewHashtagFeeds(
    val paging: Old_Paging? = null,
    val data: List<Component> = emptyList()
)
