/*
 * Wraps an optional reviewer info for an editable goods review, null by default.
 */
package com.tortefen.network.model.content.review

data class GoodsEditableReviewerInfo(
    val reviewerInfo: GoodsReviewerInfo? = null
)
