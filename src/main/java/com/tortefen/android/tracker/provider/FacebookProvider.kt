/*
 * Sends analytics events and purchases to the Facebook app-events logger. Construction activates
 * the app and creates one logger. shouldTrack admits only AnalyticsEvent, and onTracked turns the
 * total_price parameter into the event's value and the rest into a Bundle. onOrder logs a KRW
 * purchase with the ordered product ids, and page lifecycle calls are ignored.
 */
package com.tortefen.android.tracker.provider

import android.app.Application
import android.os.Bundle
import app.event.TrackerListener
import app.event.TrackingEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.GsonBuilder
import com.tortefen.android.analytics2.AnalyticsEvent
import com.tortefen.network.model.shop.order.OrderDetail
import java.math.BigDecimal
import java.util.Currency

internal class FacebookProvider(
    application: Application
) : TrackerListener {
    private val logger: AppEventsLogger

    init {
        // Activation comes before the logger is created, so events logged through it are tied to
        // an active app.
        AppEventsLogger.activateApp(application)
        logger = AppEventsLogger.newLogger(application)
    }

    override fun shouldTrack(event: TrackingEvent): Boolean {
        return event is AnalyticsEvent
    }

    override fun onPageLifecycle(page: String, lifecycle: String) {
    }

    override fun onTracked(eventName: String, parameters: Map<String, Any>) {
        // For {total_price=12000.0, category="x"}, the value is 12000.0 and the bundle holds only
        // category. An Int total_price such as 12000 fails the Double cast, so the value is 0.0,
        // yet the line below still removes it.
        val value = (parameters[TrackingParameterKey.TOTAL_PRICE] as? Double) ?: 0.0
        val parameters = parameters.filter { it.key != TrackingParameterKey.TOTAL_PRICE }
        val bundle = Bundle().apply {
            parameters.forEach {
                // Values of other types are left out of the bundle.
                when (it.value) {
                    is String -> putString(it.key, it.value as String)
                    is Int -> putInt(it.key, it.value as Int)
                    is Long -> putLong(it.key, it.value as Long)
                    is Float -> putFloat(it.key, it.value as Float)
                    is Double -> putDouble(it.key, it.value as Double)
                    is Boolean -> putBoolean(it.key, it.value as Boolean)
                }
            }
        }

        logger.logEvent(eventName, value, bundle)
    }

    /**
     * Product ids are collected once per product, skipping null ids, and sent as a JSON array
     * string such as ["12","34"]. The purchase amount is the revenue argument.
     */
    override fun onOrder(billId: String, orderDetail: OrderDetail, revenue: Int) {
        val idList = mutableListOf<String>()
        // Ids are gathered in group, shipping and item order, one entry per item that has a
        // goodsId, so a repeated item repeats its id.
        orderDetail.groupedItems?.forEach { orderProvider ->
            orderProvider.shippings?.forEach { it ->
                it.items?.forEach { product ->
                    product.goodsId?.let { goodsId ->
                        idList.add(goodsId)
                    }
                }
            }
        }
        // Gson turns the list into a JSON array string, because the content-id parameter is a
        // single string.
        val items = GsonBuilder().create().toJsonTree(idList).asJsonArray.toString()

        val bundle = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "KRW")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, items)
        }
        // The Int revenue becomes an exact BigDecimal, so 15000 is logged as 15000 KRW.
        logger.logPurchase(
            BigDecimal.valueOf(revenue.toLong()),
            Currency.getInstance("KRW"),
            bundle
        )
    }

    companion object {
        @Suppress("unused")
        private object TrackingParameterKey {
            /**
             * The same constant is used both to read the value and to filter it out, so the two
             * steps always agree.
             */
            const val TOTAL_PRICE = "total_price"
        }
    }
}
