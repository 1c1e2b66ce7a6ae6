/*
 * Carries no attributes: a visit to the reviewable goods selection screen is reported by name
 * alone, with an empty parameter map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 *
 * 리뷰 작성 페이지 방문
 */
class VisitReviewableGoodsSelectViewEvent() : TrackingEvent {

    override val eventName: String = "Visit Reviewable Goods Select View"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
