/*
 * Pairs an option ID with whether restock notification was already requested.
 */
package com.tortefen.network.model.shop.restock

import com.google.gson.annotations.SerializedName

data class RestockNotification(
        val optionId: String,
        @SerializedName("isRequestedNoti") val isAlreadyRequested: Boolean = false
)
