package com.tortefen.network.model.shop.restock

import com.google.gson.annotations.SerializedName

/**
 * @property optionId 재입고 하고 싶은 옵션의 ID
 * @property optionNames 재입고 하고 싶은 옵션의 이름
 */
data class RequestRestockNotification(
        @SerializedName("option_id") val optionId: String,
        @SerializedName("option_names") val optionNames: List<String>
)
