/*
 * Holds the immutable MvRx state of a review editor: goods info, rating, question answers,
 * description, selected and uploaded media, brand tags, and the status of initializing, publishing
 * and saving a draft. Being a data class, it changes by copying, and the secondary constructor
 * seeds it from screen arguments.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.network.model.content.review.ReviewGoodsQuestions
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.upload.BrandTag

/**
 * Every field but editType has a default, so async fields start Uninitialized, and rating and
 * keyboardHeight start at zero.
 */
data class ReviewEditorState(
    val editType: EditType,
    val initializeAsync: Async<Unit> = Uninitialized,
    val reviewableGoodsInfo: ReviewableGoodsInfo? = null,

    // Rating
    val rating: Int = 0,

    // Question
    val reviewGoodsQuestions: ReviewGoodsQuestions? = null,
    val selectedAnswers: Map<String, String> = emptyMap(),

    // Description
    val initialDescription: String? = null,
    val description: String? = null,

    // Images
    val uploadSelectMediaList: List<UploadSelectMedia> = emptyList(),
    val uploadedMediaList: List<Media> = emptyList(),

    // Brand tag
    val brandTags: List<BrandTag> = emptyList(),

    val publishReviewAsync: Async<Unit> = Uninitialized,
    val draftSaveAsync: Async<Unit> = Uninitialized,
    val keyboardHeight: Int = 0
) : MvRxState {
    /**
     * Takes only editType, goods info and description from the args, so initialDescription stays
     * null and the other fields keep their defaults.
     */
    constructor(args: ReviewEditorArgs) : this(
        editType = args.editType,
        reviewableGoodsInfo = args.reviewableGoodsInfo,
        description = args.description
    )
}
