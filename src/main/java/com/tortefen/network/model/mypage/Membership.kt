/*
 * Describes a membership tier by numeric grade, display name and icon picture.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.media.Picture

data class Membership(
    val grade: Int,
    val name: String,
    val icon: Picture
)
