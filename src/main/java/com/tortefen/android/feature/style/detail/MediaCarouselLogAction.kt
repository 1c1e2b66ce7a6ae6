package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.FlickStyleMultipleImage
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class MediaCarouselLogAction(
    private val modelBuilder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState?,
    private val userState:UserState,
    private val user:User,
    private val isMe:Boolean,
    private val context: Context
) : Function1<Int, Unit> {
    /**
     * The page index is not read. The event fires once per style id and only for styles with
     * more than one media item, where missing media counts as 0.
     */
    override fun invoke(pageIndex: Int) {
        val mediaSize = style.media?.list?.size ?: 0
        if (mediaSize > 1 && !modelBuilder.fragment.trackedIds.contains(style.id)) {
            modelBuilder.fragment.eventTracker.track(
                FlickStyleMultipleImage(
                    style.id,
                    style.styleType.value,
                    StyleDetailFragment.screenType.screenName
                )
            )
            // Added after tracking, so later flicks of the same style are skipped.
            modelBuilder.fragment.trackedIds.add(style.id)
        }
    }
}
