/*
 * Wraps the optional onExpand callback in a plain function object of type () -> Unit. It can then
 * be passed wherever a no-argument lambda is expected, even when no expand action was supplied.
 * Invoking it calls onExpand once when it is set and does nothing when it is null. The other feed
 * values it carries take no part in the call.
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
 * Implementing the Kotlin function type lets callers write runner() instead of calling a named
 * method. Every constructor value is fixed once the instance is built.
 */
internal class OptionalActionRunner(
    private val items: List<BaseStyleImageSpecModel_>,
    private val headerType: HeaderType,
    private val style: BaseStyle,
    private val context: Context,
    private val onAuthorClick: ((authorId: String) -> Unit)?,
    private val onPrimaryAction: () -> Unit,
    private val showAuthor: Boolean,
    private val showProduct: Boolean,
    private val listener: View.OnClickListener?,
    private val onStyleClick: () -> Unit,
    private val cache: Cache,
    private val videoLinkDelegate: VideoLinkDelegate,
    private val dimensionCache: DimensionCache,
    private val onItemClick: ((Int) -> Unit)?,
    private val onCommentClick: ((Int) -> Unit)?,
    private val onLikeClick: (() -> Unit)?,
    private val videoActionListener: VideoActionListener?,
    private val onExpand: (() -> Unit)?,
    private val onCollapse: (() -> Unit)?,
    private val relatedItems: List<RelatedStyleShopItem>,
    private val onProductSelected: (productId: String) -> Unit,
    private val onFeedAction: (feedId: Int, content: FeedContent, position: Int, type: StyleAction) -> Unit,
    private val reviewInformation: ReviewInformation?,
    private val styleReactions: StyleReactions,
    private val author: User,
    private val isFavorite: Boolean?,
    private val onShareClick: (() -> Unit)?,
    private val onReportClick: (() -> Unit)?,
    private val onDeleteClick: (() -> Unit)?,
    private val onHideClick: () -> Unit,
    private val onMoreClick: () -> Unit,
    private val onUserClick: ((id: String) -> Unit)?,
    private val onEditClick: (() -> Unit)?,
    private val isEditable: Boolean,
    private val text: String,
    private val onSaveClick: (() -> Unit)?,
    private val onTagClick: ((tag: String) -> Unit)?,
    private val onColorClick: ((color: String) -> Unit)?,
    private val onBuyClick: () -> Unit?,
    private val commentActionListener: CommentActionListener?,
    private val secondhandUser: SecondhandUser?
) : () -> Unit {

    // invoke only forwards to runOptional, which keeps the null handling in one private place.
    override fun invoke() = runOptional()

    // Returns Unit whether or not onExpand ran, so a caller cannot tell the two cases apart from
    // the result.
    private fun runOptional() {
        // A null onExpand is treated as the empty case. For example, a runner built with onExpand
        // = null can be invoked any number of times with no effect.
        if (onExpand != null) {
            // The smart cast holds because onExpand is a private val that cannot be reassigned
            // between the check and the call.
            onExpand.invoke()
        }
    }
}
