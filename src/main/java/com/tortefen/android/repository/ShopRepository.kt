/*
 * Gives feature code one entry point to the goods service, covering brands, goods, coupons,
 * rankings, Q&A, restock notifications, orders and browse-home content. Most methods are suspend
 * functions that return the service's model as is and let its exceptions reach the caller. The
 * rest wrap RxJava Single or Completable values from the service, subscribing on the io scheduler
 * with no observeOn, so subscribers receive results on a background thread. The only shared state
 * is refreshTrigger, on which getPaymentReceipt calls refresh() after each successful fetch.
 */
package com.tortefen.android.repository

import app.api.GoodsService
import com.tortefen.android.feature.shop.brand.detail.GoodsSortOrder
import com.tortefen.network.model.BrowseHomeBanners
import com.tortefen.network.model.browse.BrowseHomeShortcuts
import com.tortefen.network.model.feed.beauty.BestBeautyGoodsOverviews
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.PaymentReceipt
import com.tortefen.network.model.goods.Qna
import com.tortefen.network.model.mypage.StoreActivity
import com.tortefen.network.model.ranking.BrandRanking
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.GoodsDetailVideos
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.PeriodicalType
import com.tortefen.network.model.shop.bestordered.BestOrderedGoodsOverviews
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogs
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.coupon.CouponList
import com.tortefen.network.model.shop.coupon.CouponReceive
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleFeaturedGoods
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews
import com.tortefen.network.model.shop.order.OrderDetail
import com.tortefen.network.model.shop.ranking.RankingSortType
import com.tortefen.network.model.shop.restock.RequestRestockNotification
import com.tortefen.network.model.shop.restock.RestockNotification
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ShopRepository(private val apiInterface: GoodsService) {
  /**
   * Publicly exposed; within this class its only use is the refresh() call in getPaymentReceipt's
   * success path.
   */
  val refreshTrigger = RefreshLiveData()

  /**
   * subscribeOn(Schedulers.io()) makes the service call subscribe on the io scheduler. With no
   * observeOn, completion and errors also arrive on that background thread, so UI callers must
   * switch threads themselves.
   */
  fun addToCart(goodsOrderReqs: List<GoodsOrderReq>): Completable {
    return apiInterface.addToCart(goodsOrderReqs).subscribeOn(Schedulers.io())
  }

  /**
   * Same threading as addToCart: the subscription runs on io, its signals are delivered there, and
   * errors pass to the subscriber untouched.
   */
  fun orderGoods(goodsOrderReqs: List<GoodsOrderReq>): Completable =
      apiInterface.orderGoods(goodsOrderReqs).subscribeOn(Schedulers.io())

  suspend fun sendGoodsAction(goodsId: String) {
    return apiInterface.addGoodsLike(goodsId)
  }

  suspend fun getBrand(brandId: String): Brand =
      apiInterface.getBrand(brandId)

  suspend fun getBrandCategories(brandId: String): List<Category> =
      apiInterface.getBrandCategories(brandId)

  /**
   * sort is sent as sort.value, and null categoryId, page or pageSize values are forwarded as
   * null.
   */
  suspend fun getBrandGoods(brandId: String, categoryId: Int?, isBest: Boolean, sort: GoodsSortOrder, page: Int?, pageSize: Int?): PagingGoodsOverviews =
      apiInterface.getBrandGoodsOverviewList(brandId, categoryId, isBest, sort.value, page, pageSize)

  /**
   * The period is sent as its toString() text lowercased with the default locale, so a period
   * whose toString() is WEEKLY reaches the service as weekly.
   */
  suspend fun getBrandRanking(categoryId: Int?, period: PeriodicalType): List<BrandRanking> =
      apiInterface.getBrandRanking(categoryId, period.toString().lowercase(Locale.getDefault()))

  suspend fun getCoupon(nextPage: String): Coupon =
      apiInterface.getCoupon(nextPage)

  suspend fun getCoupons(nextPage: String): List<Coupon> =
      apiInterface.getCoupons(nextPage)

  suspend fun getDailyDeals(): DailyDeals =
      apiInterface.getDailyDeals()

  suspend fun getGoods(goodsId: String): Goods =
      apiInterface.getGoods(goodsId)

  suspend fun getCategory(categoryId: Int): GoodsBundle.Category =
      apiInterface.getGoodsBundleCategory(categoryId)

  suspend fun getTheme(themeId: Int, categoryId: Int?): GoodsBundle.Theme =
      apiInterface.getGoodsBundleTheme(themeId, categoryId)

  suspend fun getNewGoodsOverviews(): NewGoodsOverviews =
      apiInterface.getNewGoodsOverview()

  suspend fun getGoodsOverviewContents(nextPage: String): List<GoodsOverviewContent> =
      apiInterface.getGoodsOverviewList(nextPage)

  suspend fun getGoodsOverviews(nextPage: String): PagingGoodsOverviews =
      apiInterface.getGoodsOverviewsByCursor(nextPage)

  /**
   * Forwards the value to getGoodsOverviewsByNextPage; getPagingGoodsByKey makes the same call, so
   * both give the same result for the same argument.
   */
  suspend fun getPagingGoodsOverviews(nextUrl: String): PagingGoodsOverviews =
      apiInterface.getGoodsOverviewsByNextPage(nextUrl)

  suspend fun getCouponList(goodsId: String): CouponList {
    return apiInterface.getGoodsCoupons(goodsId)
  }

  /**
   * Fetches Q&A from a full url rather than by goods id; the request subscribes on io and results
   * are delivered on that thread.
   */
  fun getQnaByUrl(url: String): Single<Qna> {
    return apiInterface.getQnaByUrl(url).subscribeOn(Schedulers.io())
  }

  /**
   * page and pageSize are forwarded without any check, so range validation is left to the service.
   */
  fun getGoodsQna(goodsId: String, page: Int, pageSize: Int): Single<Qna> {
    return apiInterface.getGoodsQna(goodsId, page, pageSize).subscribeOn(Schedulers.io())
  }

  suspend fun getGoodsDetailVideos(goodsId: String): GoodsDetailVideos {
    return apiInterface.getGoodsVideos(goodsId)
  }

  suspend fun getStoreHomeCatalogs(): StoreHomeCatalogs {
    return apiInterface.getStoreHomeCatalogs()
  }

  suspend fun getCategories(): Categories {
    return apiInterface.getCategories()
  }

  suspend fun getCategoryBanners(categoryId: Int): GoodsBundleBanners {
    return apiInterface.getCategoryBanners(categoryId)
  }

  suspend fun getCategoryFeaturedGoods(categoryId: Int): GoodsBundleFeaturedGoods {
    return apiInterface.getCategoryFeaturedGoods(categoryId)
  }

  suspend fun getGoodsBundleBanners(bundleId: Int, categoryId: Int?): GoodsBundleBanners {
    return apiInterface.getGoodsBundleThemeBanners(bundleId, categoryId)
  }

  suspend fun getGoodsBundleFeaturedGoods(bundleId: Int, categoryId: Int?): GoodsBundleFeaturedGoods {
    return apiInterface.getGoodsBundleThemeFeaturedGoods(bundleId, categoryId)
  }

  suspend fun getBestBeautyGoods(): BestBeautyGoodsOverviews {
    return apiInterface.getBestBeautyGoodsOverviews()
  }

  suspend fun getBestOrderedGoods(): BestOrderedGoodsOverviews {
    return apiInterface.getBestOrderedGoodsOverviews()
  }

  /**
   * Builds the period string the same way as getBrandRanking and sends the ranking type as its
   * rawValue; a null categoryId is forwarded as null.
   */
  suspend fun getPeriodicalGoods(categoryId: Int?, period: PeriodicalType, rankingType: RankingSortType): PagingGoodsOverviews {
    return apiInterface.getGoodsRanking(categoryId, period.toString().lowercase(Locale.getDefault()), rankingType.rawValue)
  }

  /**
   * Delegates to getLikedGoodsOverviewList and takes no paging arguments.
   */
  suspend fun getPagingGoods(): PagingGoodsOverviews {
    return apiInterface.getLikedGoodsOverviewList()
  }

  /**
   * enabled is passed through as the second argument to getNewGoodsOverviewList, after the page
   * number.
   */
  suspend fun getGoodsPage(page: Int, enabled: Boolean): PagingGoodsOverviews {
    return apiInterface.getNewGoodsOverviewList(page, enabled)
  }

  /**
   * Returns Unit, so success is shown only by returning without an exception.
   */
  suspend fun requestRestockNotification(goodsId: String, request: RequestRestockNotification) {
    return apiInterface.requestRestockNotification(goodsId, request)
  }

  suspend fun getRestockNotifications(nextPage: String): List<RestockNotification> {
    return apiInterface.getRestockNotifications(nextPage)
  }

  suspend fun deleteRestockNotification(notificationId: String) {
    return apiInterface.removeGoodsLike(notificationId)
  }

  /**
   * Posts a question for the given id as a Completable on the io scheduler; failures reach the
   * subscriber's error callback.
   */
  fun createGoodsQna(id: String, qnaCreate: Qna.Create): Completable {
    return apiInterface.createGoodsQna(id, qnaCreate).subscribeOn(Schedulers.io())
  }

  suspend fun receiveCoupon(couponId: String): CouponReceive {
    return apiInterface.issueCoupon(couponId)
  }

  /**
   * doOnSuccess runs on the io thread after the receipt arrives and before the subscriber sees it.
   * An error skips refreshTrigger.refresh(), so refresh happens only after a successful fetch.
   */
  fun getPaymentReceipt(id: String): Single<PaymentReceipt> {
    return apiInterface.getPaymentReceipt(id)
        .subscribeOn(Schedulers.io())
        .doOnSuccess { refreshTrigger.refresh() }
  }

  fun getOrderDetail(id: String): Single<OrderDetail> {
    return apiInterface.getOrderDetail(id).subscribeOn(Schedulers.io())
  }

  /**
   * Unlike getPagingGoodsByPath, this returns a Single on the io scheduler instead of suspending.
   */
  fun getProductsByUrl(url: String): Single<PagingGoodsOverviews> {
    return apiInterface.getGoodsOverviewsByLink(url).subscribeOn(Schedulers.io())
  }

  suspend fun getPagingGoodsByKey(nextPage: String): PagingGoodsOverviews {
    return apiInterface.getGoodsOverviewsByNextPage(nextPage)
  }

  /**
   * Coroutine form of a path-based goods page load; exceptions from the service propagate to the
   * caller.
   */
  suspend fun getPagingGoodsByPath(path: String): PagingGoodsOverviews {
    return apiInterface.getGoodsOverviewsByUrl(path)
  }

  suspend fun getStoreActivity(): StoreActivity {
    return apiInterface.getStoreActivity()
  }

  suspend fun getBrowseHomeBanners(): BrowseHomeBanners {
    return apiInterface.getBrowseHomeBanners()
  }

  suspend fun getBrowseHomeShortcuts(): BrowseHomeShortcuts {
    return apiInterface.getBrowseHomeShortcuts()
  }
}
