/*
 * Invoked as a plain function to open the comment detail screen for one hot feed style. It
 * performs no analytics tracking of its own.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class CommentDetailAction(
        private val component: HotFeedComponent,
        private val position: Int,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val listIndex: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : () -> Unit {

    override operator fun invoke() {
        // Every argument comes from the same BaseStyle cast: style id, author id, comment count,
        // the hot feed screen name and the style type as text. The activity is started from the
        // stored context, not from a clicked view.
        CommentDetailActivity.start(
                context, (component as BaseStyle).id, (component as BaseStyle).author.id,
                (component as BaseStyle).commentCount, ScreenType.HOT_FEED.screenName,
                (component as BaseStyle).styleType.toString())
    }
}
