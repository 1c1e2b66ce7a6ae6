/*
 * Records a style card in the feed being consumed, with view type, screen, duration, position,
 * category and period. Unlike most of these events it is a plain class, so two instances with
 * identical fields are not equal.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.common.util.MapUtils

/**
 *
 * 피드 스타일 카드 소비
 */
class ConsumeStyleCardEvent(
    private val viewType: FeedColumnType? = null,
    private val styleId: String? = null,
    private val currentScreen: String? = null,
    private val duration: Int? = null,
    private val position: Int? = null,
    private val contentsCategory: String? = null,
    private val period: String? = null
) : TrackingEvent {

    override val eventName: String = "Consume Style Card"

    /**
     * viewType contributes only its label, and a null viewType yields no View Type value. Duration
     * and Position are sent as Int without any conversion, in whatever unit the caller supplied.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "View Type" to viewType?.label,
                "Style ID" to styleId,
                "Current Screen" to currentScreen,
                "Duration" to duration,
                "Position" to position,
                "Contents Category" to contentsCategory,
                "Period" to period
            )
        )
}
