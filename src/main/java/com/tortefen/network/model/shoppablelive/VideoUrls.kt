/*
 * Holds the low and master stream URLs; either may be null.
 */
package com.tortefen.network.model.shoppablelive

data class VideoUrls(
    val low: String?,
    val master: String?
)
