/*
 * Wraps a list of hashtags with optional paging; data must be given, while paging defaults to
 * null.
 */
package com.tortefen.network.model.feed.fashion

import com.tortefen.network.model.rest.Paging

data class FashionHashtags(
        val data: List<FashionHashtag>,
        val paging: Paging? = null
)
