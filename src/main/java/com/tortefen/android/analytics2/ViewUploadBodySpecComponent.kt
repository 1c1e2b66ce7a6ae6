/*
 * Singleton event for showing the fit-data upload UI; its empty parameters are stored once rather
 * than recomputed.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 핏 데이터 업로드 UI 노출
 */
object ViewUploadBodySpecComponent : TrackingEvent {

    override val eventName = "View Upload Body Spec Component"
    override val parameters: Map<String, Any> = emptyMap()
}
