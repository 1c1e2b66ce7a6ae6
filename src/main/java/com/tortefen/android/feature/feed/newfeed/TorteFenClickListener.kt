/*
 * Opens the fragment's collection picker for the style, then records a ClickCollect event for the
 * new feed screen. It is the collect click of the Q&A text card and behaves like
 * StyleClickLogListener.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

/**
 * 스타일 컬렉션 버튼 클릭 리스너
 *
 * @param style - 선택된 스타일
 */
internal class TorteFenClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: NewFeedModelBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.showCollectionSelect(style)

        builder.fragment.eventTracker.track(ClickCollect(style.id, currentScreen = ScreenType.NEW_FEED.screenName))
    }
}
