package com.tortefen.network.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from image_id. A missing key can still leave it null at runtime.
 */
data class ImageShareResponse(
    // 해당 이미지에 대해 서버에서 매핑한 ID
    @SerializedName("image_id")
    val id: String
)
