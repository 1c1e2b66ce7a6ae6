package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 핫 피드에 있는 추천 유저 컴포넌트를 클릭함.
 */
class ClickHotFeedFeaturedUserComponent : TrackingEvent {
    override val eventName: String = "Click Hot Feed Featured User Component"
    /**
     * No parameters, so the event carries only its name. Instances compare by identity.
     */
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
