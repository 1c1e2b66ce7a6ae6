/*
 * Fetches the first list of recommended goods from the upload repository in one suspending call,
 * with no cursor.
 */
package com.tortefen.android.feature.upload.goods

import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.upload.UploadRecommendGoodsList

class RecommendGoodsListUseCase(
    private val uploadRepository: UploadRepository
) {
    suspend fun recommendGoodsList(): UploadRecommendGoodsList = uploadRepository.getRecommendGoods()
}
