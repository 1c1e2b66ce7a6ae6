/*
 * Adapts ApiServiceManager calls into what the secondhand feed needs. Feed pages, the verification
 * flag and recommended keywords arrive as RxJava Singles, the notice component is built locally,
 * and the user lookup is a suspend call.
 */
package com.tortefen.android.feature.feed.secondhand

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.feed.secondhand.SecondhandComponent
import com.tortefen.network.model.feed.secondhand.SecondhandContents
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.mapper.BaseViewDataInterface
import io.reactivex.Single

class SecondhandContentsRepository(
    private val apiServiceManager: ApiServiceManager,
    private val secondhandNoticeProvider: SecondhandComponentFactory
) : BaseViewDataInterface {
    fun getSecondhandContents(url: String): Single<SecondhandContents> {
        return apiServiceManager.getBaseContent(url).map {
            // A null conversion becomes an empty list, so callers never receive null content. The
            // next-page link stays null when the response has no paging.
            SecondhandContents(convertToList(it.data) ?: emptyList(), it.paging?.next)
        }
    }

    fun getPhoneNumberVerified(): Single<Boolean> = apiServiceManager.getPointBalanceFlag()

    fun getRecommendedKeywords(): Single<List<String>> = apiServiceManager.getRecommendedKeywords().map { it.keywords }

    /**
     * buildComponent() runs when this method is called, not on subscription, because Single.just takes an
     * already built value.
     */
    fun getSecondhandNotice(): Single<SecondhandComponent> = Single.just(secondhandNoticeProvider.buildComponent())

    /**
     * userUrl!! throws before any request is made when the URL is null.
     */
    suspend fun getSecondhandUser(userUrl: String?): SecondhandUser = apiServiceManager.getSecondhandUser(userUrl!!)
}
