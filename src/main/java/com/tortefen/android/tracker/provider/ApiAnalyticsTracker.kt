/*
 * Sends a chosen set of analytics events to the backend through ApiService. shouldTrack admits
 * eleven event types; eventName and eventParameters reshape the default name and keys; onTracked
 * turns every value into a string and fires the request on the io scheduler. Page lifecycle calls
 * are ignored, and errors and orders go to the TrackerListener defaults.
 */
package com.tortefen.android.tracker.provider

import android.annotation.SuppressLint
import app.event.TrackerListener
import app.event.TrackingEvent
import app.api.ApiService
import com.tortefen.android.analytics2.ClickCatalogSeeAll
import com.tortefen.android.analytics2.ClickCloseButton
import com.tortefen.android.analytics2.ClickGoodsBuyButton
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickGoodsDetailAddCartEvent
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.VisitOrderDetail
import com.tortefen.android.analytics2.VisitStyleDetailView
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.network.model.shop.order.OrderDetail
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ApiAnalyticsTracker(private val apiServiceInterface: ApiService) : TrackerListener {

    override fun shouldTrack(event: TrackingEvent): Boolean {
        // The `is` checks also match subclasses of the listed types, and every other event returns
        // false.
        return when (event) {
            is ClickCloseButton,
            is VisitOrderDetail,
            is ClickGoodsDetailAddCartEvent,
            is ClickGoodsBuyButton,
            is CompleteWatchingVideoEvent,
            is ClickGoodsButton,
            is ViewVideoCard,
            is PlayVideo,
            is ClickCatalogSeeAll,
            is VisitStyleDetailView,
            is WatchingVideoEvent -> true
            else -> false
        }
    }

    /**
     * The Disposable returned by subscribeBy is dropped on purpose, so this lint check is
     * suppressed and the request cannot be cancelled once started.
     */
    @SuppressLint("CheckResult")
    override fun onTracked(
        eventName: String,
        parameters: Map<String, Any>
    ) {
        // Values are sent through toString(), so an Int 3 becomes "3". The empty onError means a
        // failed request is dropped without reporting.
        apiServiceInterface.trackAnalyticsEvent(
            eventName, parameters.mapValues { it.value.toString() }
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onComplete = {}, onError = {})
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
    }

    override fun onOrder(billId: String, orderDetail: OrderDetail, price: Int) {
        super.onOrder(billId, orderDetail, price)
    }

    override fun onPageLifecycle(page: String, lifecycle: String) {
        // do nothing
    }

    override fun eventParameters(event: TrackingEvent): Map<String, Any> {
        // After the default sanitising, spaces are stripped and keys lower-cased, so "Item Id"
        // becomes "itemid". Lower-casing ignores the device locale. Keys that then collide keep
        // the later value.
        return super.eventParameters(event).mapKeys {
            it.key.replace(" ", "").lowercase(Locale.ROOT)
        }
    }

    override fun eventName(event: TrackingEvent): String {
        // Only spaces are removed and case is kept, so "Play Video" becomes "PlayVideo", unlike
        // the lower-cased parameter keys.
        return super.eventName(event).replace(" ", "")
    }
}
