/*
 * Declares the Retrofit endpoints behind the shop screens: home, ranking, brand, category and
 * theme listings, coupons, likes, Q&A, restock alerts, cart, orders and receipts. Retrofit builds
 * the implementation from the annotations, so the path strings and query names are the whole
 * contract with the server. Most calls are suspend functions. Q&A, cart, order, order detail,
 * receipt and one link-based listing return RxJava Single or Completable instead, and these send
 * nothing until subscribed. Several listing methods take a full URL instead of a fixed path, so
 * the caller decides which listing or page is fetched.
 */
package app.api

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
import com.tortefen.network.model.shop.restock.RequestRestockNotification
import com.tortefen.network.model.shop.restock.RestockNotification
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GoodsService {
    @GET("display/api/v1/browser-home-shortcuts")
    suspend fun getBrowseHomeShortcuts(): BrowseHomeShortcuts

    @GET("display/api/v1/browser-home-banner")
    suspend fun getBrowseHomeBanners(): BrowseHomeBanners

    @GET("display/api/v1/categories")
    suspend fun getCategories(): Categories

    @GET("display/api/v1/best-beauty-goods-overview")
    suspend fun getBestBeautyGoodsOverviews(): BestBeautyGoodsOverviews

    @GET("display/api/v1/best-ordered-goods-overview")
    suspend fun getBestOrderedGoodsOverviews(): BestOrderedGoodsOverviews

    @GET("display/api/v1/brand/{brandId}/goods-overview-list")
    suspend fun getBrandGoodsOverviewList(
        @Path("brandId") brandId: String,
        @Query("category_id") categoryId: Int?,
        @Query("free_delivery") freeDelivery: Boolean,
        @Query("sort_type") sortType: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): PagingGoodsOverviews

    /**
     * A null categoryId drops the category filter; periodicalType and sortType are required and
     * passed through unchanged.
     */
    @GET("display/api/v1/goods-ranking")
    suspend fun getGoodsRanking(
        @Query("category_id") categoryId: Int?,
        @Query("periodical_type") periodicalType: String,
        @Query("sort_type") sortType: String
    ): PagingGoodsOverviews

    /**
     * Returns a bare list rather than a paging wrapper, with the same optional category filter as
     * the goods ranking.
     */
    @GET("display/api/v1/brand-ranking")
    suspend fun getBrandRanking(
        @Query("category_id") categoryId: Int?,
        @Query("periodical_type") periodicalType: String
    ): List<BrandRanking>

    @GET("display/api/v1/store-activity")
    suspend fun getStoreActivity(): StoreActivity

    @GET("display/api/v1/store-home-catalog")
    suspend fun getStoreHomeCatalogs(): StoreHomeCatalogs

    @GET("display/api/v1/new-goods-overview")
    suspend fun getNewGoodsOverview(): NewGoodsOverviews

    /**
     * categoryId is non-null here, so unlike the other listings the category filter is always
     * sent.
     */
    @GET("display/api/v1/new-goods-list")
    suspend fun getNewGoodsOverviewList(
        @Query("category_id") categoryId: Int,
        @Query("free_delivery") freeDelivery: Boolean
    ): PagingGoodsOverviews

    /**
     * goodsIds travels as one query value, so several ids must already be combined into that
     * string. sort and limit default to null and are then left out of the request.
     */
    @GET("display/api/v1/goods-overview-list")
    suspend fun getGoodsOverviewList(
        @Query("goods_ids") goodsIds: String,
        @Query("sort") sort: String? = null,
        @Query("limit") limit: Int? = null
    ): List<GoodsOverviewContent>

    @GET
    suspend fun getGoodsOverviewsByUrl(
        @Url url: String
    ): PagingGoodsOverviews

    /**
     * Same request as getGoodsOverviewsByUrl, but returned as a Single that sends nothing until
     * subscribed.
     */
    @GET
    fun getGoodsOverviewsByLink(@Url link: String): Single<PagingGoodsOverviews>

    /**
     * This method and the next two have the same shape; only the URL passed in decides which page
     * comes back.
     */
    @GET
    suspend fun getGoodsOverviewsByCursor(
        @Url url: String
    ): PagingGoodsOverviews

    @GET
    suspend fun getGoodsOverviewsByNextPage(
        @Url url: String
    ): PagingGoodsOverviews

    @GET
    suspend fun getGoodsOverviewsByPrevPage(
        @Url url: String
    ): PagingGoodsOverviews

    @GET("display/api/v1/goods-coupon/{goodsId}")
    suspend fun getGoodsCoupons(
        @Path("goodsId") goodsId: String
    ): CouponList

    @GET("display/api/v1/coupons/{couponId}")
    suspend fun getCoupon(@Path("couponId") couponId: String): Coupon

    /**
     * couponIds is a single string, like goodsIds above; a null sort or limit leaves that
     * parameter out.
     */
    @GET("display/api/v1/coupon-list")
    suspend fun getCoupons(
        @Query("coupon_ids") couponIds: String,
        @Query("sort") sort: String? = null,
        @Query("limit") limit: Int? = null
    ): List<Coupon>

    /**
     * With no return type, the suspend call completes with Unit on a successful response and
     * throws on an HTTP error, so callers detect failure by exception.
     */
    @POST("user/api/members/goods/{goodsId}/likes")
    suspend fun addGoodsLike(@Path("goodsId") goodsId: String)

    @DELETE("user/api/members/goods/{goodsId}/likes")
    suspend fun removeGoodsLike(@Path("goodsId") goodsId: String)

    @GET("display/api/v2/likes/goods-overview-list")
    suspend fun getLikedGoodsOverviewList(): PagingGoodsOverviews

    @GET("display/api/v1/goods/{goodsId}")
    suspend fun getGoods(@Path("goodsId") goodsId: String): Goods

    @GET("user/api/goods/{goodsId}/videos")
    suspend fun getGoodsVideos(@Path("goodsId") goodsId: String): GoodsDetailVideos

    @GET("display/api/v1/brand/{brandId}")
    suspend fun getBrand(@Path("brandId") brandId: String): Brand

    @GET("user/api/daily-deals")
    suspend fun getDailyDeals(): DailyDeals

    @GET("user/api/goods/{goodsId}/qna")
    fun getGoodsQna(@Path("goodsId") goodsId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<Qna>

    @GET
    fun getQnaByUrl(@Url url: String): Single<Qna>

    /**
     * The Completable carries no value; the subscriber sees only completion or an error.
     */
    @POST("user/api/goods/{goodsId}/qna")
    fun createGoodsQna(@Path("goodsId") goodsId: String, @Body qna: Qna.Create): Completable

    /**
     * Returns Unit, so success is signalled only by the call not throwing.
     */
    @POST("user/api/goods/{goodsId}/restock-notification")
    suspend fun requestRestockNotification(
        @Path("goodsId") goodsId: String,
        @Body request: RequestRestockNotification
    )

    @GET("user/api/goods/restock-notifications")
    suspend fun getRestockNotifications(@Query("goods_id") goodsId: String): List<RestockNotification>

    /**
     * The three theme calls share themeId in the path and an optional camel-case categoryId query,
     * unlike the category_id used by the listing calls.
     */
    @GET("display/api/v1/themes/{themeId}/banners")
    suspend fun getGoodsBundleThemeBanners(
        @Path("themeId") themeId: Int,
        @Query("categoryId") categoryId: Int?
    ): GoodsBundleBanners

    @GET("display/api/v1/themes/{themeId}/featured-goods")
    suspend fun getGoodsBundleThemeFeaturedGoods(
        @Path("themeId") themeId: Int,
        @Query("categoryId") categoryId: Int?
    ): GoodsBundleFeaturedGoods

    @GET("display/api/v1/goods-bundles/themes/{themeId}")
    suspend fun getGoodsBundleTheme(
        @Path("themeId") themeId: Int,
        @Query("categoryId") categoryId: Int?
    ): GoodsBundle.Theme

    /**
     * These category variants put the category in the path, so they have no optional filter.
     */
    @GET("display/api/v1/categories/{categoryId}/banners")
    suspend fun getCategoryBanners(@Path("categoryId") categoryId: Int): GoodsBundleBanners

    @GET("display/api/v1/categories/{categoryId}/featured-goods")
    suspend fun getCategoryFeaturedGoods(@Path("categoryId") categoryId: Int): GoodsBundleFeaturedGoods

    @GET("display/api/v1/goods-bundles/categories/{categoryId}")
    suspend fun getGoodsBundleCategory(@Path("categoryId") categoryId: Int): GoodsBundle.Category

    @GET("display/api/v1/brand/{brandId}/categories")
    suspend fun getBrandCategories(@Path("brandId") brandId: String): List<Category>

    /**
     * The cart and order calls both post a list of GoodsOrderReq as the request body and return a
     * Completable with no response data.
     */
    @POST("user/api/cart")
    fun addToCart(@Body contents: List<GoodsOrderReq>): Completable

    @POST("user/api/orders")
    fun orderGoods(@Body contents: List<GoodsOrderReq>): Completable

    @POST("user/api/coupon-boxes/{couponId}/issue")
    suspend fun issueCoupon(@Path("couponId") couponId: String): CouponReceive

    /**
     * Order detail and receipt are Singles keyed by orderId; the receipt path sits under v2
     * order-histories rather than orders.
     */
    @GET("user/api/orders/{orderId}")
    fun getOrderDetail(@Path("orderId") orderId: String): Single<OrderDetail>

    @GET("user/api/v2/order-histories/{orderId}/receipt")
    fun getPaymentReceipt(@Path("orderId") orderId: String): Single<PaymentReceipt>
}
