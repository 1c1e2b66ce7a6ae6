package app.event

import com.tortefen.network.model.shop.order.OrderDetail

interface TrackerListener {

    /**
     * This method will be called before sending an event to each event listener.
     * True (default) will allow this event to be sent. False will filter and block current event from being
     * sent to this event listener.
     */
    fun shouldTrack(event: TrackingEvent): Boolean = true

    /**
     * Track an event.
     */
    fun onTracked(eventName: String, parameters: Map<String, Any>)

    /**
     * Track an error.
     */
    fun onError(throwable: Throwable) = Unit

    /**
     * Track ecommerce event.
     *
     * @param billId the bill id of the ecommerce payment
     * @param orderDetail the order detail info
     * @param revenue the revenue
     */
    fun onOrder(billId: String, orderDetail: OrderDetail, revenue: Int) = Unit

    /**
     * Filters with shouldTrack, then reads through eventName and eventParameters. A listener can
     * override those hooks to rename or reshape its own payload without changing the event.
     */
    fun onEvent(event: TrackingEvent) {
        if (shouldTrack(event)) {
            onTracked(eventName(event), eventParameters(event))
        }
    }

    /**
     * Has no default body, unlike onError and onOrder, so every listener must implement it.
     */
    fun onPageLifecycle(page: String, lifecycle: String)

    fun eventParameters(event: TrackingEvent): Map<String, Any> = event.presentParameters

    fun eventName(event: TrackingEvent): String = event.eventName
}
