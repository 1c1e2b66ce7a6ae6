/*
 * Mutable seller profile whose properties all have defaults and can be set one at a time; counts
 * and join time are kept as strings, not numbers.
 */
package com.tortefen.network.model.feed.secondhand

import com.tortefen.network.model.Picture

/**
 * __type__ stays SecondhandSeller unless something overwrites it.
 */
data class SecondhandUser(
    var id: String? = null,
    var soldCount: String? = null,
    var followersCount: String? = null,
    var nickname: String? = null,
    var onSaleCount: String? = null,
    var profilePicture: Picture? = null,
    var isPhoneNumberVerified: Boolean = false,
    var stylesCount: String? = null,
    var joinedAt: String? = null,
    var __type__: String = "SecondhandSeller"
)
