/*
 * Fetches a following page of secondhand contents by passing the given URL straight to the
 * repository, with no error handling of its own.
 */
package com.tortefen.android.feature.feed.secondhand.v

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import com.tortefen.network.model.feed.secondhand.SecondhandContents
import io.reactivex.Single

class SecondhandNextPageLoader(private val repository: SecondhandContentsRepository) {
    fun loadNextPage(nextUrl: String): Single<SecondhandContents> {
        return repository.getSecondhandContents(nextUrl)
    }
}
