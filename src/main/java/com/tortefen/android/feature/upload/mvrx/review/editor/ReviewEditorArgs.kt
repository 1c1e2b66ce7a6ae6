package com.tortefen.android.feature.upload.mvrx.review.editor

import android.os.Parcelable
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import kotlinx.android.parcel.Parcelize

/**
 * 후기 작성/수정 화면을 구성하기 위한 Intent 정보.
 *
 * @property editType 후기 작성/수정 화면에서 사용자 편집 가능한 후기를 지정하는 값.
 * @property medium 유입 경로
 * @property previousScreen 이전 화면
 */
@Parcelize
data class ReviewEditorArgs(
    val editType: EditType,
    val reviewableGoodsInfo: ReviewableGoodsInfo? = null,
    val description: String? = null,
    val medium: String? = null,
    val previousScreen: String? = null
) : Parcelable
