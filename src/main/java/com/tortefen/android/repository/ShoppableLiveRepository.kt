/*
 * Loads shoppable live data from LiveService: a live's details, goods, coupons and sibling ids,
 * the featured lives list, and a view-count update. Rx calls subscribe on the io scheduler, and
 * all of them except getCouponInfo switch delivery to the Android main thread. Small stateless
 * Function classes, held as shared singletons, turn response models into app models. Two fallbacks
 * replace errors with empty results, so those two Singles succeed even when the call fails.
 */
package com.tortefen.android.repository

import app.api.LiveService
import com.tortefen.chat.live.model.Coupon
import com.tortefen.chat.live.model.CouponInfo
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.content.GoodsOverviewList
import com.tortefen.network.model.shoppablelive.CouponInfoResponse
import com.tortefen.network.model.shoppablelive.LiveContent
import com.tortefen.network.model.shoppablelive.LiveResponse
import com.tortefen.network.model.shoppablelive.LiveSiblingResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ShoppableLiveRepository(private val apiClient: LiveService) {

  /**
   * onErrorReturn comes after map, so both network and mapping errors become the fallback
   * CouponInfo. Results arrive on the io thread because there is no observeOn.
   */
  fun getCouponInfo(liveId: String): Single<CouponInfo> {
    return apiClient.getLiveCoupons(liveId)
        .map(CouponInfoMapper.instance)
        .onErrorReturn(CouponInfoFallback.instance)
        .subscribeOn(Schedulers.io())
  }

  fun getLive(liveId: String): Single<LiveContent> {
    return apiClient.getLive(liveId)
        .map(LiveContentMapper.instance)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  suspend fun getFeaturedLiveContents(): List<LiveContent> {
    return apiClient.getFeaturedLives().liveContents
  }

  /**
   * onErrorReturn sits after observeOn, so an error is first moved to the main thread and then
   * replaced there by an empty GoodsOverviewList.
   */
  fun getLiveGoods(liveId: String): Single<GoodsOverviewList> {
    return apiClient.getLiveProducts(liveId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn(GoodsOverviewListFallback.instance)
  }

  fun getSiblingIds(liveId: String): Single<List<String>> {
    return apiClient.getLiveSiblingIds(liveId)
        .map(SiblingIdsMapper.instance)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun updateViewCount(liveId: String): Completable {
    return apiClient.recordLiveView(liveId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Ignores the throwable and builds a CouponInfo whose two label fields are IdUtils.empty() and
   * whose coupon list is empty.
   */
  private class CouponInfoFallback : Function<Throwable, CouponInfo> {
    override fun apply(throwable: Throwable): CouponInfo {
      return CouponInfo(IdUtils.empty(), IdUtils.empty(), listOf())
    }

    companion object {
      internal val instance = CouponInfoFallback()
    }
  }

  /**
   * Copies the label title and subtitle, then converts each coupon response into a Coupon field by
   * field, keeping list order; two responses with the same id stay as two entries.
   */
  private class CouponInfoMapper : Function<CouponInfoResponse, CouponInfo> {
    override fun apply(response: CouponInfoResponse): CouponInfo {
      return CouponInfo(response.labelTitle,
          response.labelSubTitle,
          response.data.map { couponResp -> Coupon(couponResp.id, couponResp.title,
              couponResp.subTitle, couponResp.description,
              couponResp.displayOffset, couponResp.downloadable,
              couponResp.status, couponResp.type) })
    }

    companion object {
      internal val instance = CouponInfoMapper()
    }
  }

  private class LiveContentMapper : Function<LiveResponse, LiveContent> {
    override fun apply(response: LiveResponse): LiveContent {
      return response.data
    }

    companion object {
      internal val instance = LiveContentMapper()
    }
  }

  private class SiblingIdsMapper : Function<LiveSiblingResponse, List<String>> {
    override fun apply(response: LiveSiblingResponse): List<String> {
      return response.siblingIds
    }

    companion object {
      internal val instance = SiblingIdsMapper()
    }
  }

  private class GoodsOverviewListFallback : Function<Throwable, GoodsOverviewList> {
    override fun apply(throwable: Throwable): GoodsOverviewList {
      return GoodsOverviewList()
    }

    companion object {
      internal val instance = GoodsOverviewListFallback()
    }
  }
}
