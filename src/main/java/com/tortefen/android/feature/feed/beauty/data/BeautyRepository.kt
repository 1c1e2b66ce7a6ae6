/*
 * Fetches base content from a URL and maps the response to BeautyContents, using the inherited
 * convertToList for its data.
 */
package com.tortefen.android.feature.feed.beauty.data

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.beauty.BeautyContents
import com.tortefen.network.model.mapper.BaseViewDataInterface
import io.reactivex.Single

class BeautyRepository(
    private val apiServiceManager: ApiServiceManager,
) : BaseViewDataInterface {

    fun getContents(url: String): Single<BeautyContents> {
        return apiServiceManager.getBaseContent(url).map {
            // A null conversion becomes an empty list, and a missing paging block leaves nextUrl
            // null.
            val contents = convertToList(it.data) ?: emptyList()
            BeautyContents(contents, it.paging?.next)
        }
    }
}
