/*
 * Answers the three comment actions on a hot feed style card. A like shows a toast with the
 * comment id. A report opens the comment author's profile, tied to the style. A delete hands the
 * comment to the fragment's comment menu. Report and delete cast the component to BaseStyle, which
 * throws for any other component type.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.CommentActionListener as CommentClickListener
import com.tortefen.ui.widgets.showFragmentTextToast
import kotlin.jvm.internal.Ref

class CommentActionListener(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val visibleIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
): CommentClickListener {
    override fun onLike(comment: Comment) {
        // The toast text is the comment id followed by fixed text; no like request is made here.
        fragment.showFragmentTextToast("${comment.id} 좋아요 클릭")

    }

    override fun onReport(comment: Comment) {
        val targetId = comment.authorId
        // A null or blank author id skips the navigation entirely.
        if (!targetId.isNullOrBlank()) {
            UserProfileActivity.start(
                context,
                targetId,
                ScreenType.HOT_FEED.screenName,
                (component as BaseStyle).id
            )
        }
    }

    override fun onDelete(comment: Comment) {
        // The menu receives the user given at construction, which may be null.
        fragment.showCommentMenu(
            context,
            user,
            component as BaseStyle,
            comment
        )
    }
}
