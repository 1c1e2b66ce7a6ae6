/*
 * Identifies a banner image by its string id alone.
 */
package com.tortefen.network.model.feed.banner.v1

data class Image(val id: String)
