/*
 * Opens the comment detail screen for a feed style. It passes the style id, its author id, its
 * comment count, the hot-feed screen name and the style type as text.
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

class HotFeedCommentOpenAction(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: EpoxyController,
    private val count: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val scrollToTop: Boolean,
    private val prevMaxPosition: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val maxPosition: Int?,
    private val finished: Boolean
) : () -> Unit {

    override fun invoke() {
        // After the cast to BaseStyle, the private val component is smart-cast, so the following
        // arguments read author, commentCount and styleType from the same object. A non-style
        // component throws here.
        CommentDetailActivity.start(context,
            (component as BaseStyle).id,
            component.author.id,
            component.commentCount,
            ScreenType.HOT_FEED.screenName,
            component.styleType.toString())
    }
}
