/*
 * Holds the app-wide trackers in lateinit fields; reading one before it is set throws, and
 * isInitialized reports whether all three are set.
 */
package app.tracking

import app.event.EventTracker
import app.event.ServiceTracker
import app.event.ImpressionTracker

object TrackerHolder {
    @get:JvmName("eventTracker")
    lateinit var eventTracker: EventTracker
    lateinit var impressionTracker: ImpressionTracker
    lateinit var ssTracker: ServiceTracker

    @JvmStatic
    fun getEventTracker(): EventTracker = eventTracker

    fun isInitialized(): Boolean = ::eventTracker.isInitialized && ::impressionTracker.isInitialized && ::ssTracker.isInitialized
}
