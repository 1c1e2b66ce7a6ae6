/*
 * Acts as a callback under the b1 interface for AuthorSpecModel and AuthorSpec. It is handed a
 * model, a spec and a position, and fires onCollapse only for the item at position 0. Calls at any
 * other position return at once with no effect. Repeated calls at position 0 fire onCollapse each
 * time, since nothing records that it has already run.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import com.airbnb.epoxy.b1
import com.airbnb.epoxy.u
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
 * Holds the items list together with the same feed values and callbacks as the click listeners.
 * All of them are private vals and stay fixed once the instance is built.
 */
internal class ItemBindCallback<T : u<V>, V>(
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
) : b1<AuthorSpecModel, AuthorSpec> {

    // model and spec are not read here, so the outcome depends only on position and on whether
    // onCollapse was supplied.
    override fun a(model: AuthorSpecModel, spec: AuthorSpec, position: Int) {
        // Only the first position counts. For example, position 0 goes on to the collapse step,
        // while position 1 or 5 returns here without touching onCollapse.
        if (position != 0) return
        // onCollapse is optional. When it is null, a call at position 0 simply does nothing rather
        // than throwing.
        if (onCollapse != null) {
            // The smart cast to a non-null function is allowed because onCollapse is a private
            // val, so it cannot change between the check and the call.
            onCollapse.invoke()
        }
    }
}
