package com.tortefen.network.model.content.review

import java.io.Serializable

/**
 * Serializable because GoodsReviewInfo writes it with writeSerializable.
 */
data class GoodsReviewerInfo(
    val reviewerHeight: Int? = null,
    val reviewerHeightOpen: Boolean? = false,
    val reviewerWeight: Int? = null,
    val reviewerWeightOpen: Boolean? = false
) : Serializable {
}
