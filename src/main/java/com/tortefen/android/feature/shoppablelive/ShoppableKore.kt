/*
 * Drives a shoppable live screen through a reducer that turns each Action into a new immutable
 * ViewData. Actions that need network work build an Rx Single of a follow-up Action and pass it to
 * bindStream, then return an in-progress state at once; the reducer has a case for every Action
 * those streams produce. Loading zips the live content with its related goods. Cart and order
 * requests map success or error to a completion or failure action. Coupon updates pick a display
 * state from the first coupon entry.
 */
package com.tortefen.android.feature.shoppablelive

import app.config.FeatureChecker
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.shoppablelive.chat.LiveCoupon
import com.tortefen.android.feature.shoppablelive.chat.LiveCouponInfo
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.repository.GoodsRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shoppablelive.LiveContent
import com.tortefen.network.model.shoppablelive.Old_LiveCoupon
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

/**
 * The dispatcher runs only the suspending per-goods lookups in getRelatedGoods; repository serves
 * the live and its goods list, goodsRepository serves single goods and cart adds, and
 * shopGatewayRepository places orders.
 */
class ShoppableKore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val repository: ShoppableLiveRepository,
    private val goodsRepository: GoodsRepository,
    private val shopGatewayRepository: ShopRepository,
    private val featureFlagManager: FeatureChecker,
    private val firebaseRemoteConfigManager: RemoteConfigManager
): ActionViewModel<ShoppableKore.Action, ShoppableKore.ViewData>() {

    /**
     * Only one state is current at a time, so a coupon, cart or order state replaces
     * CONTENT_LOADED while the loaded content and goods stay in ViewData.
     */
    enum class State {
        NONE,
        CONTENT_LOADING,
        CONTENT_LOADED,
        CONTENT_LOAD_FAILED,
        ERROR_CONTENT_NOT_FOUND,
        ADD_CART_REQUESTING,
        ADD_CART_COMPLETED,
        ADD_CART_FAILED,
        ORDER_GOODS_REQUESTING,
        ORDER_GOODS_COMPLETED,
        ORDER_GOODS_FAILED,
        SHOW_CODE_COUPON,
        SHOW_DOWNLOAD_COUPON,
        DOWNLOAD_COUPON_UPDATED
    }

    /**
     * Every reducer case returns a copy, so fields a case does not name carry over; throwable
     * keeps the last cart or order failure until a later failure replaces it.
     */
    data class ViewData(
        val state: State = State.NONE,
        val content: LiveContent? = null,
        val relatedGoods: List<Goods> = emptyList(),
        val coupons: List<Old_LiveCoupon> = emptyList(),
        val couponInfo: LiveCouponInfo? = null,
        val couponDisplayOffset: Int = 0,
        val couponExposedAt: Long? = null,
        val throwable: Throwable? = null
    ): SharedFeatureMarker

    sealed class Action {

        data class LoadContent(val liveId: String): Action()

        /**
         * Unlike the coupon-free variant, this also replaces coupons; the load started by
         * LoadContent here only emits ContentLoadCompletedWithoutCoupon, which leaves coupons as
         * they were.
         */
        data class ContentLoadCompleted(
            val liveContent: LiveContent,
            val relatedGoods: List<Goods>,
            val coupons: List<Old_LiveCoupon>
        ): Action()

        data class ContentLoadCompletedWithoutCoupon(
            val liveContent: LiveContent,
            val relatedGoods: List<Goods>
        ): Action()

        /**
         * couponExposedAt is stored only when the first coupon is a download coupon with a nonzero
         * display offset.
         */
        data class UpdateLiveCoupon(val couponInfo: LiveCouponInfo, val couponExposedAt: Long?): Action()

        object ShowDownloadCoupon: Action()

        object ContentLoadFailed: Action()

        object ContentNotFound: Action()

        data class AddCart(
            val cart: Cart
        ): Action()

        object AddCartCompleted: Action()

        data class AddCartFailed(val throwable: Throwable): Action()

        data class OrderGoods(
            val goodsOrderReqs: List<GoodsOrderReq>
        ): Action()

        object OrderGoodsCompleted: Action()

        data class OrderGoodsFailed(val throwable: Throwable): Action()
    }

    override fun createInitialViewData(): ViewData = ViewData()

    override fun createReducer(): (ViewData, Action) -> ViewData = object: (ViewData, Action) -> ViewData {
        override fun invoke(viewData: ViewData, action: Action): ViewData = when (action) {
            is Action.LoadContent -> {
                // A load starts only from NONE; a repeated LoadContent while loading, loaded or
                // failed returns the data unchanged, so it neither sends a second request nor
                // retries after a failure.
                when (viewData.state) {
                    State.NONE -> {
                        // Both sources must succeed for the zip to emit, but getRelatedGoods turns
                        // its own errors into an empty list, so in practice only a failure of the
                        // live content request reaches onErrorReturn.
                        val loading = Single.zip(
                            requestLiveContent(action.liveId),
                            getRelatedGoods(action.liveId),
                            BiFunction<LiveContent, List<Goods>, Action> { liveContent, relatedGoods ->
                                Action.ContentLoadCompletedWithoutCoupon(liveContent, relatedGoods)
                            }
                        ).onErrorReturn {
                            // A not-found HTTP code from the error becomes ContentNotFound; any
                            // other error becomes ContentLoadFailed, so the stream always ends in
                            // an Action rather than an error.
                            when (NetworkErrors.toErrorMessage(it).mCode) {
                                NetworkErrors.HttpStatus.NotFound.code -> Action.ContentNotFound
                                else -> Action.ContentLoadFailed
                            }
                        }
                        bindStream(loading)
                        // The returned CONTENT_LOADING state is what the screen sees until the
                        // bound stream's action is reduced.
                        viewData.copy(state = State.CONTENT_LOADING)
                    }
                    else -> viewData
                }
            }

            is Action.ContentLoadCompleted -> {
                viewData.copy(
                    state = State.CONTENT_LOADED,
                    content = action.liveContent,
                    relatedGoods = action.relatedGoods,
                    coupons = action.coupons
                )
            }

            is Action.ContentLoadCompletedWithoutCoupon -> {
                viewData.copy(
                    state = State.CONTENT_LOADED,
                    content = action.liveContent,
                    relatedGoods = action.relatedGoods
                )
            }

            is Action.UpdateLiveCoupon -> {
                // An update with no coupon entries is ignored and keeps the current state and
                // coupon info.
                if (action.couponInfo.data.isEmpty()) {
                    viewData
                } else {
                    // Only the first entry decides the state; any later entries travel inside
                    // couponInfo without being inspected here.
                    val couponData = action.couponInfo.data.first()

                    when (couponData.type) {
                        // The type string is compared with the enum constant names, so a type
                        // matching neither INPUT nor ONE leaves the data unchanged.
                        LiveCoupon.CouponKind.INPUT.name -> {
                            viewData.copy(
                                state = State.SHOW_CODE_COUPON,
                                couponInfo = action.couponInfo
                            )
                        }
                        LiveCoupon.CouponKind.ONE.name -> {
                            // For example, displayOffset 0 gives SHOW_DOWNLOAD_COUPON and keeps
                            // the previous offset and exposure time, while displayOffset 30 gives
                            // DOWNLOAD_COUPON_UPDATED and stores 30 with the action's
                            // couponExposedAt.
                            if (couponData.displayOffset == 0) {
                                viewData.copy(
                                    state = State.SHOW_DOWNLOAD_COUPON,
                                    couponInfo = action.couponInfo
                                )
                            } else {
                                viewData.copy(
                                    state = State.DOWNLOAD_COUPON_UPDATED,
                                    couponInfo = action.couponInfo,
                                    couponDisplayOffset = couponData.displayOffset,
                                    couponExposedAt = action.couponExposedAt
                                )
                            }
                        }
                        else -> viewData
                    }
                }
            }

            is Action.ShowDownloadCoupon -> {
                // This re-shows a download coupon only if coupon info with at least one entry is
                // already held; the entry's type is not checked.
                if (viewData.couponInfo?.data.isNullOrEmpty()) {
                    viewData
                } else {
                    viewData.copy(
                        state = State.SHOW_DOWNLOAD_COUPON
                    )
                }
            }

            is Action.ContentLoadFailed -> {
                viewData.copy(state = State.CONTENT_LOAD_FAILED)
            }

            is Action.ContentNotFound -> {
                viewData.copy(state = State.ERROR_CONTENT_NOT_FOUND)
            }

            is Action.AddCart -> {
                // toSingleDefault turns the completion into a value so it can be mapped to an
                // Action, and onErrorReturn keeps failures inside the stream as AddCartFailed.
                val addCart = goodsRepository.addToCart(action.cart)
                    .toSingleDefault(Unit)
                    .map<Action> { Action.AddCartCompleted }
                    .onErrorReturn { Action.AddCartFailed(it) }
                bindStream(addCart)
                viewData.copy(
                    state = State.ADD_CART_REQUESTING
                )
            }

            is Action.AddCartCompleted -> viewData.copy(
                state = State.ADD_CART_COMPLETED
            )

            is Action.AddCartFailed -> viewData.copy(
                state = State.ADD_CART_FAILED,
                throwable = action.throwable
            )

            is Action.OrderGoods -> {
                // Same shape as the cart request: completion maps to OrderGoodsCompleted and any
                // error to OrderGoodsFailed carrying the throwable.
                val orderGoods = shopGatewayRepository.orderGoods(action.goodsOrderReqs)
                    .toSingleDefault(Unit)
                    .map<Action> { Action.OrderGoodsCompleted }
                    .onErrorReturn { Action.OrderGoodsFailed(it) }
                bindStream(orderGoods)
                viewData.copy(
                    state = State.ORDER_GOODS_REQUESTING
                )
            }

            is Action.OrderGoodsCompleted -> viewData.copy(
                state = State.ORDER_GOODS_COMPLETED
            )

            is Action.OrderGoodsFailed -> viewData.copy(
                state = State.ORDER_GOODS_FAILED,
                throwable = action.throwable
            )
        }
    }

    private fun requestLiveContent(liveId: String): Single<LiveContent> =
        repository.getLive(liveId)

    /**
     * Fetches the live's goods list, then loads each goods item by id. For example, ids ["a", "",
     * null, "b"] give lookups for "a" and "b" only, and the result has two items in that order.
     */
    private fun getRelatedGoods(liveId: String): Single<List<Goods>> =
        repository.getLiveGoods(liveId)
            .map { it.data }
            .flatMapObservable { relatedGoods ->
                Observable.fromIterable(relatedGoods)
                    .filter { !it.id.isNullOrBlank() }
                    .map { it.id }
                    .concatMapEager { goodsId ->
                        rxSingle(coroutineDispatcher) {
                            // A goods item that fails to load is replaced by an empty Goods
                            try {
                                goodsRepository.getGoods(goodsId)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                // An empty Goods keeps the item's slot, so one failed lookup does
                                // not fail the whole list.
                                Goods()
                            }
                        }.toObservable()
                    }
            }
            .toList()
            .onErrorReturn { emptyList() }
}
