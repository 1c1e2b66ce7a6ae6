/*
 * Writes each analytics callback to Logcat under the tag "AnalyticsEvent": errors at warning level
 * and all else at debug level. Event names and parameter keys are converted to snake case first.
 * shouldTrack is not overridden, so the interface default decides which events reach this logger.
 */
package com.tortefen.android.tracker.provider

import android.util.Log
import app.event.TrackerListener
import app.event.TrackingEvent
import app.event.presentParameters
import com.tortefen.common.util.toSnakeCase
import com.tortefen.network.model.shop.order.OrderDetail

class LogAnalyticsTracker : TrackerListener {
    override fun onTracked(
        eventName: String,
        parameters: Map<String, Any>
    ) {
        Log.d("AnalyticsEvent", "$eventName, $parameters")
    }

    override fun onError(throwable: Throwable) {
        Log.w("AnalyticsEvent", throwable)
    }

    override fun onOrder(billId: String, orderDetail: OrderDetail, price: Int) {
        Log.d("AnalyticsEvent", "billId: $billId, orderId: ${orderDetail.id}, price: $price")
    }

    override fun onPageLifecycle(page: String, lifecycle: String) {
        Log.d("AnalyticsEvent", "$page $lifecycle")
    }

    override fun eventParameters(event: TrackingEvent): Map<String, Any> {
        // Keys that become the same snake-case string collide, and the later entry's value is
        // kept.
        return event.presentParameters.mapKeys { it.key.toSnakeCase() }
    }

    override fun eventName(event: TrackingEvent): String {
        return event.eventName.toSnakeCase()
    }
}
