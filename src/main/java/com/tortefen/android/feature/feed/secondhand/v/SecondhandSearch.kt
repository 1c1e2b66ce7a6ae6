/*
 * Fetches secondhand styles filtered by a search keyword, which is URL-encoded and appended as a
 * query parameter to the styles path.
 */
package com.tortefen.android.feature.feed.secondhand.v

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import com.tortefen.common.IdUtils
import com.tortefen.network.model.feed.secondhand.SecondhandContents
import io.reactivex.Single
import java.net.URLEncoder

class SecondhandSearch(private val repository: SecondhandContentsRepository) {
    fun searchStyles(keyword: String?): Single<SecondhandContents> {
        // A null or blank keyword uses IdUtils.empty() as the suffix; otherwise "red coat" becomes
        // ?keyword=red+coat.
        val ss = if (keyword.isNullOrBlank()) {
            IdUtils.empty()
        } else {
            "?keyword=" + URLEncoder.encode(keyword, "UTF-8")
        }
        return repository.getSecondhandContents("feeds/secondhand/styles$ss")
    }
}
