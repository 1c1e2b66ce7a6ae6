/*
 * Carries no attributes: the event is identified only by its name, and parameters returns a new
 * empty map on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 *
 * 팔로우 미션 리워드 버튼 클릭
 */
class ClickFollowMissionRewardButtonEvent() : TrackingEvent {

    override val eventName: String = "Click Follow Mission Reward Button"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
