/*
 * An immutable snapshot of an in-progress style upload, which UploadDraftStorage saves as JSON.
 * Every field except selectedReviewGoodsInfo has an empty or zero default, so callers must always
 * supply that one.
 */
package com.tortefen.android.feature.upload

import com.tortefen.common.IdUtils
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandTag

data class StyleUploadDraft(
    val id: Long = 0L,
    val contentsType: Int = 0,
    val rating: Int = 0,
    val selectedAnswers: Map<String, String> = emptyMap(),
    val description: String = IdUtils.empty(),
    val mediaList: List<UploadSelectMedia> = emptyList(),
    val brandTags: List<BrandTag> = emptyList(),
    val goodsTags: List<GoodsOverviewContent> = emptyList(),
    val questionTitle: String = IdUtils.empty(),
    val selectedReviewGoodsInfo: ReviewableGoodsInfo
)
