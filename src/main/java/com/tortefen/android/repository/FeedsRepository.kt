/*
 * Forwards feed, comment, reaction, hashtag and goods requests to ApiService and returns each
 * result unchanged, apart from turning the hashtag response into a List. Most methods are suspend
 * functions that the caller awaits, while the two following-feed methods return Single for Rx
 * chains. The class keeps no state between calls, so paging depends on the keys or URLs the caller
 * passes back in.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import com.tortefen.network.model.feed.following.FollowingFeeds
import com.tortefen.network.model.feed.hot.HotFeeds
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers
import com.tortefen.network.model.feed.qna.QnaFeeds
import com.tortefen.network.model.hashtag.Hashtag
import com.tortefen.network.model.oldgoods.Old_Goods
import io.reactivex.Single

/**
 * Thin pass-through over ApiService. Suspend calls run in the caller's coroutine context;
 * Single-returning calls subscribe on the Rx io scheduler.
 */
class FeedsRepository(private val apiServiceInterface: ApiService) {

  suspend fun getDailyLookFeeds(): DailyLookFeeds = apiServiceInterface.getDailyLookStyles()

  suspend fun getFeaturedUsers(): FeaturedUsers = apiServiceInterface.getHotFeaturedUsers()

  /**
   * The first following page comes from here, and later pages come from getNextFollowingFeeds with
   * a URL the caller supplies.
   */
  fun getFollowingFeeds(): Single<FollowingFeeds> =
    apiServiceInterface.getFollowingFeeds().subscribeOn(io.reactivex.schedulers.Schedulers.io())


  suspend fun getOldGoodsMap(status: String): Map<String, List<Old_Goods>> =
    apiServiceInterface.getStyleGoods(status)


  /**
   * The argument 14 is fixed here and cannot be set by callers, and toList converts the response's
   * hashtags into a List.
   */
  suspend fun getHashtags(): List<Hashtag> = apiServiceInterface.getHomeHashtag(14).hashtags.toList()

  suspend fun getFeaturedContents(tag: String?): FeaturedContentList =
    apiServiceInterface.getFeaturedContents(tag)


  suspend fun getHotFeeds(
    days: String,
    periodUnit: String
  ): HotFeeds = apiServiceInterface.getHotFeeds2(days, periodUnit)

  /**
   * The names cross over: getHotFeeds above calls getHotFeeds2, and this paged variant calls
   * getHotFeeds with nextFeedId, so check the ApiService method before you change either one.
   */
  suspend fun getHotFeedsPaged(
    days: String,
    periodUnit: String,
    nextFeedId: String
  ): HotFeeds = apiServiceInterface.getHotFeeds(days, periodUnit, nextFeedId)


  fun getNextFollowingFeeds(nextUrl: String): Single<FollowingFeeds> =
    apiServiceInterface.getFollowingFeedsByUrl(nextUrl)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())

  suspend fun getHotFeedsByKey(key: String): HotFeeds = apiServiceInterface.getHotFeedsByUrl(key)

  suspend fun getComments(styleKey: String): Map<String, List<Comment>> =
    apiServiceInterface.getStyleMyComments(styleKey)

  suspend fun getQnaFeeds(key: String): QnaFeeds = apiServiceInterface.getQnaStyles(key)

  suspend fun getQnaFeedsPage(key: String): QnaFeeds = apiServiceInterface.getQnaFeedsByUrl(key)

  suspend fun getMyReactions(styleKey: String): StyleMyReactionsMap =
    apiServiceInterface.getStyleMyReactions(styleKey)
}
