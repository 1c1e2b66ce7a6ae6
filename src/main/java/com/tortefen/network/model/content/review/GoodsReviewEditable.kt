/*
 * Describes an editable goods review: the reviewer wrapper, description text, tagged brands and
 * one partnership brand tag. Every field defaults to null.
 */
package com.tortefen.network.model.content.review

import com.tortefen.network.model.upload.BrandTag

data class GoodsReviewEditable(val review: GoodsEditableReviewerInfo? = null,
                               val description: String ? = null,
                               val brands: List<BrandTag>? = null,
                               val partnership: BrandTag? = null
)
