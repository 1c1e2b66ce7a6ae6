/*
 * Turns a click on a feed card's author area into one call to onAuthorClick, passing the id of the
 * style's author. The constructor takes the card's whole set of values and callbacks as read-only
 * properties, and the click path reads style and onAuthorClick from them. Android calls
 * onClick(v), which forwards to a private no-argument onClick overload that makes the callback.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import app.review.model.ReviewInformation
import app.review.model.StyleReactions

/**
 * Implements View.OnClickListener so it can be handed to setOnClickListener. The style is kept as
 * given and read again on each click.
 */
internal class FeedAuthorClickListener(
    val headerType: StyleCardModel.HeaderType,
    val style: BaseStyle,
    val context: Context,
    val onAuthorClick: (Any) -> Unit,
    val onPrimaryAction: () -> Unit,
    val isLikeEnabled: Boolean,
    val isCommentable: Boolean,
    val onClickListener: View.OnClickListener,
    val onMoreClick: () -> Unit,
    val cache: Cache,
    val videoLinkDelegate: VideoLinkDelegate,
    val dimensionCache: DimensionCache,
    val onStyleClick: (Any) -> Unit,
    val onPhotoClick: (Any) -> Unit,
    val onRetry: () -> Unit,
    val videoActionListener: VideoActionListener,
    val onShare: () -> Unit,
    val onReport: () -> Unit,
    val photos: List<*>,
    val onUserClick: (Any) -> Unit,
    val onItemMoved: (Any, Any, Any, Any) -> Unit,
    val reviewInformation: ReviewInformation,
    val reactions: StyleReactions,
    val user: User,
    val isFollowing: Boolean?,
    val onLikeClick: () -> Unit,
    val onCommentClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onHideClick: () -> Unit,
    val onTagClick: (Any) -> Unit,
    val onExpand: () -> Unit,
    val isPromoted: Boolean,
    val title: String,
    val onDismiss: () -> Unit,
    val onCommentsClick: (Any) -> Unit,
    val onReactionClick: (Any) -> Unit,
    val onFooterClick: () -> Unit,

    val actionHandler: FeedActionHandler?,
    val secondhandUser: SecondhandUser
) : View.OnClickListener {

    /**
     * This is an overload of the listener's onClick, not a recursive override. The two share a
     * name but differ in arity, so Kotlin picks the overload by the number of arguments.
     */
    private fun onClick() {
        // The author id is read when the click happens and passed as Any, the callback's parameter
        // type.
        onAuthorClick(style.author.id)
    }

    override fun onClick(v: View?) {
        // The call has no argument, so it resolves to the private overload above rather than back
        // to this method. The view v is never read, so null is accepted.
        onClick()
    }
}
