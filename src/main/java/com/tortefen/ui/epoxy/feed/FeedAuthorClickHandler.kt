/*
 * Turns a click on a feed card's author area into one call to onAuthorClick, passing the id of the
 * style's author. The constructor takes the card's whole set of values and callbacks as read-only
 * properties. The click path itself reads only style and onAuthorClick. Android calls onClick,
 * which forwards to handleClick, and handleClick makes the callback.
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
 * Implements View.OnClickListener, so an instance can be passed straight to setOnClickListener on
 * any view of the card. Each instance holds the style object it was given when it was built.
 */
internal class FeedAuthorClickHandler(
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

    private fun handleClick() {
        // style.author.id is read at click time, not when the handler is built, so the id comes
        // from the style object as it is when the tap happens. onAuthorClick takes Any, so the id
        // is passed on without conversion.
        onAuthorClick(style.author.id)
    }

    /**
     * The clicked view is not read, so a null v changes nothing. The same author id is reported
     * whichever view this listener is attached to.
     */
    override fun onClick(v: View?) {
        handleClick()
    }
}
