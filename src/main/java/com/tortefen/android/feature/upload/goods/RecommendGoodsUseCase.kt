/*
 * Fetches a further page of recommended taggable goods by handing the caller's cursor straight to
 * the upload repository.
 */
package com.tortefen.android.feature.upload.goods

import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.upload.UploadRecommendGoodsList

class RecommendGoodsUseCase(
    private val uploadRepository: UploadRepository
) {
    suspend fun recommendGoods(cursor: String): UploadRecommendGoodsList =
        uploadRepository.getNextRecommendTaggableGoods(cursor)
}
