/*
 * Serves hashtag data: follow status, follow and unfollow, keyword details, and new and trending
 * feeds. Each Rx method subscribes on the io scheduler and adds no observeOn, so callers that
 * update UI must switch threads themselves. getHashtagKeyword is the only suspend function, and it
 * runs in the caller's coroutine context. The class is open, so it can be subclassed.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.BooleanResponse
import com.tortefen.network.model.feed.hashtag.HashtagKeyword
import com.tortefen.network.model.feed.hashtag.NewHashtagFeeds
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

open class HashtagRepository(
  private val apiServiceInterface: ApiService,
  private val apiServiceManager: ApiServiceManager
) {

  // region follow
  fun getHashtagFollowStatus(keyword: String): Single<BooleanResponse> =
    apiServiceInterface.getKeywordFollowingStatus(keyword).subscribeOn(Schedulers.io())

  /**
   * Completes without a value, and a failed request reaches the subscriber's onError.
   */
  fun followHashtag(keyword: String): Completable =
    apiServiceInterface.followKeyword(keyword).subscribeOn(Schedulers.io())

  fun unfollowHashtag(keyword: String): Completable =
    apiServiceInterface.deleteKeywordFollowing(keyword).subscribeOn(Schedulers.io())
  // endregion

  suspend fun getHashtagKeyword(keyword: String): HashtagKeyword =
    apiServiceInterface.getHashtagKeyword(keyword)

  /**
   * The ByUrl variants load from a URL the caller supplies, while the keyword variants below load
   * by hashtag keyword.
   */
  fun getNewHashtagFeedsByUrl(url: String): Single<NewHashtagFeeds> =
    apiServiceInterface.getNewHashtagFeedsByUrl(url).subscribeOn(Schedulers.io())

  fun getTrendingHashtagFeedsByUrl(url: String): Single<TrendingHashtagFeeds> =
    apiServiceInterface.getTrendingHashtagFeedsByUrl(url).subscribeOn(Schedulers.io())

  fun getNewHashtagFeeds(keyword: String): Single<NewHashtagFeeds> =
    apiServiceInterface.getNewHashtagFeeds(keyword).subscribeOn(Schedulers.io())

  fun getTrendingHashtagFeeds(keyword: String): Single<TrendingHashtagFeeds> =
    apiServiceInterface.getTrendingHashtagFeeds(keyword).subscribeOn(Schedulers.io())
}
