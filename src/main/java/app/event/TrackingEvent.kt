package app.event

/**
 * Parameter values are typed Any, so each listener must handle whatever types an event supplies.
 */
interface TrackingEvent {
    /**
     * Event name for tracking service.
     */
    val eventName: String

    /**
     * Map containing event parameters. The parameters and their allowed values depend on the actual events.
     */
    val parameters: Map<String, Any?>?
}

/**
 * The parameters that hold a value: a null map or a null value is left out.
 */
val TrackingEvent.presentParameters: Map<String, Any>
    get() = parameters.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
