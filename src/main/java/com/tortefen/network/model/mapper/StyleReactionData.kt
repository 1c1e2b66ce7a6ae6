/*
 * Three reaction flags for a style, all false until set.
 */
package com.tortefen.network.model.mapper

import java.io.Serializable

class StyleReactionData : Serializable {
    var isLiked: Boolean = false
    var isCommented: Boolean = false
    var isFlagged: Boolean = false
}
