/*
 * Extends TrackingEvent with no added members; the event classes beside it implement TrackingEvent
 * directly.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

interface AnalyticsEvent : TrackingEvent {
}
