/*
 * Singleton "Click Upload Body Spec Component" event with no parameters, so every use shares this
 * one object.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ClickUploadBodySpecComponentEvent : TrackingEvent {
  override val eventName = "Click Upload Body Spec Component"

  override val parameters
    get() = emptyMap<String, Any?>()
}
