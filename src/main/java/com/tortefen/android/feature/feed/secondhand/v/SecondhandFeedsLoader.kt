/*
 * Builds the first secondhand feed screen by running four repository requests together and
 * combining their results into one SecondhandFeeds value.
 */
package com.tortefen.android.feature.feed.secondhand.v

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import com.tortefen.network.model.feed.secondhand.SecondhandComponent
import com.tortefen.network.model.feed.secondhand.SecondhandContents
import com.tortefen.network.model.feed.secondhand.SecondhandFeeds
import io.reactivex.Single

class SecondhandFeedsLoader(
    private val repository: SecondhandContentsRepository,
    private val checkVerifiedPhoneNumber: CheckVerifiedPhoneNumber
) {
    /**
     * Single.zip succeeds only when all four sources succeed; keywords and notice fall back to an
     * empty list and a default SecondhandComponent, and the phone check already maps errors to
     * false, so an error from the contents request fails the whole load.
     */
    fun load() = Single.zip(
        repository.getSecondhandContents("feeds/secondhand/styles"),
        repository.getRecommendedKeywords().onErrorReturnItem(emptyList()),
        repository.getSecondhandNotice().onErrorReturnItem(SecondhandComponent()),
        checkVerifiedPhoneNumber.isPhoneNumberVerified(),
        { contents: SecondhandContents, keywords: List<String>, notice: SecondhandComponent, verified: Boolean ->
            SecondhandFeeds(contents, keywords, notice, verified)
        })
}
