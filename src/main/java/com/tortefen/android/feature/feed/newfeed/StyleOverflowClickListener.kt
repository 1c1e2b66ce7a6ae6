/*
 * Opens the comments for the style through the fragment, like StyleMenuClickListener;
 * NewFeedModelBuilder sets it as the comment click of the Q&A text card.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

/**
 * 스타일 댓글 버튼 클릭 리스너
 *
 * @param style - 선택된 스타일
 */
internal class StyleOverflowClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: NewFeedModelBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.openComments(style)
    }
}
