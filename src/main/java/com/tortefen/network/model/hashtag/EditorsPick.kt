/*
 * Pairs an id with a list of pictures for one editors' pick.
 */
package com.tortefen.network.model.hashtag

import com.tortefen.network.model.media.Picture

data class EditorsPick(
    val id: Int,
    val pictures: List<Picture>
)
