/*
 * Returns "video" only when videos is non-empty; a null list counts as zero.
 */
package com.tortefen.network.model.feed.hot.featured

val StyleOverview.mediaType: String
    get() = if (hasVideo()) "video" else "picture"

fun StyleOverview.hasVideo(): Boolean = (videos?.size ?: 0) > 0
