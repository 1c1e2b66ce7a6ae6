package app.event

import com.tortefen.network.model.shop.order.OrderDetail

/**
 * Forwards tracking calls to all registered listeners.
 */

class EventTracker {

    /**
     * Listeners are called in the order they were added. Adding the same one twice delivers every
     * call twice.
     */
    val listeners = mutableListOf<TrackerListener>()

    /**
     * forEach has no catch here, so an exception thrown by one listener stops delivery to the
     * listeners after it.
     */
    fun trackEvent(event: TrackingEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    /** The same as trackEvent, under the names most screens call. */
    fun track(event: TrackingEvent) = trackEvent(event)

    fun post(event: TrackingEvent) = trackEvent(event)

    fun trackPageLifecycle(page: String, lifecycle: String) {
        listeners.forEach { it.onPageLifecycle(page, lifecycle) }
    }

    fun trackOrder(billId: String, orderDetail: OrderDetail, revenue: Int) {
        listeners.forEach { it.onOrder(billId, orderDetail, revenue) }
    }

    fun trackError(throwable: Throwable) {
        listeners.forEach { it.onError(throwable) }
    }

    fun addListener(provider: TrackerListener) {
        listeners.add(provider)
    }

    companion object {
        /** The tracker that the app's component made and TrackerHolder holds. */
        @JvmStatic
        fun getInstance(): EventTracker = app.tracking.TrackerHolder.eventTracker
    }
}
