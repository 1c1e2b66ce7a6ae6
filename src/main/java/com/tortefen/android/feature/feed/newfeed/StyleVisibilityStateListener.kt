/*
 * Records and reports impressions for the Q&A image card. The fragment's pendingImpressions map,
 * keyed by style id, holds the start index and time between the two visibility callbacks, so a
 * record survives model rebuilds that replace this listener.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel

/**
 * 스타일 노출 이벤트
 *
 * 상태가 0 이면 노출 시작 위치와 시각을 기록하고, 1 이면 기록된 값으로 노출 이벤트를 보낸다.
 *
 * @param style - 선택된 스타일
 */
internal class StyleVisibilityStateListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: NewFeedModelBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {
    override fun onVisibilityStateChanged(model: Card2Grid30to37QnaImageStyleModel, view: Card2Grid30to37QnaImageStyle,
                   visibilityState: Int) {
        // 0 and 1 match Epoxy's VisibilityState.VISIBLE and INVISIBLE, and other states are
        // ignored. A second 0 before a 1 overwrites the stored start time.
        if (visibilityState == 0) {
            with(builder.fragment) {
                updateMaxVisibleIndex(position)
                pendingImpressions[style.id] = position to System.currentTimeMillis()
            }
        } else if (visibilityState == 1) {
            with(builder.fragment) {
                val pendingImpress = pendingImpressions[style.id]
                if (pendingImpress != null) {
                    val (index, itemCreatedTime) = pendingImpress
                    // Removing the entry first means a repeated 1 sends nothing. For example, a
                    // card that became visible at index 3 at time 1000 gives trackImpression(1000,
                    // id, 3).
                    pendingImpressions.remove(style.id)

                    trackImpression(itemCreatedTime, style.id, index)
                }

            }
        }
    }
}
