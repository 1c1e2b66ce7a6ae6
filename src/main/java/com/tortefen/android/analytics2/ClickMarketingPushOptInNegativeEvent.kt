/*
 * Records a tap on the negative choice of the marketing push opt-in modal. The modal type is a
 * required, non-null constructor argument.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.common.util.MapUtils

/**
 *
 * 마케팅 수신 ‘아니오’ 클릭
 */
data class ClickMarketingPushOptInNegativeEvent(
    private val type: ModalType
) : TrackingEvent {

    override val eventName: String = "Click Marketing Push Opt In Negative"

    /**
     * Only type.label goes into the map under Type; the ModalType object itself is never sent.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Type" to type.label
            )
        )
}
