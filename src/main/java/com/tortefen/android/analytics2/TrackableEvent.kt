/*
 * Marker subtype of TrackingEvent that declares no members of its own.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

interface TrackableEvent : TrackingEvent
