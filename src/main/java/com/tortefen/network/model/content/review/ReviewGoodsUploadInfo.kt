/*
 * Carries the fields for uploading a goods review: description, goods and user-goods ids, option
 * titles and values, and the reviewer's weight and height, each with its own open flag. It also
 * holds media or picture ids and brand tags. All fields are nullable with null defaults, so a
 * caller sets only what it has.
 */
package com.tortefen.network.model.content.review

import com.tortefen.network.model.media.Media
import com.tortefen.network.model.upload.BrandTag

data class ReviewGoodsUploadInfo(val description: String? = null,
                                 val goodsId: Int? = null,
                                 val optionTitles: ArrayList<String>? = null,
                                 val optionValues: ArrayList<String>? = null,
                                 val reviewerWeight: Int? = null,
                                 val reviewerWeightOpen: Boolean? = null,
                                 val reviewerHeight: Int? = null,
                                 val reviewerHeightOpen: Boolean? = null,
                                 val userGoodsId: Int? = null,
                                 val media: List<Media>? = null,
                                 val pictureIds: List<Int>? = null,
                                 val brands: List<BrandTag>? = null,
                                 val partnership: BrandTag? = null
)
