/*
 * Loads and edits styles through two APIs. ApiService provides suspend calls for the base style,
 * overviews and related content, while StyleApi returns Rx streams for detail and edit data. The
 * StyleApi calls are subscribed on the io scheduler and then awaited, so callers get plain suspend
 * functions. An Rx error is rethrown from await.
 */
package com.tortefen.android.repository

import app.review.api.StyleApi
import app.api.ApiService
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyles
import com.tortefen.network.model.content.style.StyleOverviews
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.openapi.webapi.model.GetStyleDetailV1Response
import com.tortefen.openapi.webapi.model.GetStyleEditV1Response
import com.tortefen.openapi.webapi.model.PutStyleEditV1Request
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class StyleRepository(
    private val apiServiceInterface: ApiService,
    private val styleApi: StyleApi
) {
    suspend fun getBaseStyle(styleId: String): BaseStyle {
        return apiServiceInterface.getAnyoneStyle(styleId)
    }

    /**
     * Always asks for a limit of 10, whatever the caller needs.
     */
    suspend fun getStyleOverviews(userId: Int): StyleOverviews {
        return apiServiceInterface.getUserStylesWithLimit(userId,10)
    }

    suspend fun getRelatedStyleGoods(styleId: String, userId: String?): RelatedStyleGoodsList {
        return apiServiceInterface.getRelatedStyleGoodsList(styleId, userId)
    }

    suspend fun getRelatedStyles(styleId: String, userId: String?): RelatedStyles {
        return apiServiceInterface.getRelatedStyles(styleId,userId)
    }

    suspend fun getStyleDetail(styleId: Int): GetStyleDetailV1Response {
        return styleApi.getStyleDetail(styleId).subscribeOn(Schedulers.io()).await()
    }

    suspend fun getStyleForUpdate(styleId: Int): GetStyleEditV1Response {
        return styleApi.getStyleEdit(styleId).subscribeOn(Schedulers.io()).await()
    }

    /**
     * Suspends until the edit call finishes and discards any response; a failure is thrown to the
     * caller.
     */
    suspend fun updateStyle(styleId: Int, request: PutStyleEditV1Request) {
        styleApi.putStyleEdit(styleId, request).subscribeOn(Schedulers.io()).await()
    }
}
