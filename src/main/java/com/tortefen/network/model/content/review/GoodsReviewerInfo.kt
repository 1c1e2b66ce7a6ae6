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
    /** A height is shown only when the reviewer made it open. */
    fun haveHeight() = reviewerHeightOpen == true && reviewerHeight != null

    fun haveWeight() = reviewerWeightOpen == true && reviewerWeight != null
}
