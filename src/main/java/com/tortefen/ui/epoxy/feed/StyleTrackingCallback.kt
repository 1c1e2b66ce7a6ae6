/*
 * Reports a goods-tag carousel item to onAction20 when invoked for position 0. It sends the
 * captured style's id, the goods id, the style type and the style author's id. It implements b1
 * for CardCarouselGoodsTagMultiModel and CardCarouselGoodsTagMulti. Its override a reads only the
 * position, and the values it sends come from objects fixed at construction.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import com.airbnb.epoxy.b1
import com.airbnb.epoxy.u
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagMulti
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagMultiModel
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import app.review.model.ReviewInformation
import app.review.model.StyleReactions

/**
 * style and goods are fixed here, so every call that passes the position check sends the same four
 * values.
 */
internal class StyleTrackingCallback<T : u<V>, V>(
    private val goods: Old_Goods,
    private val callbacks: PhotoAdapter.HeaderType,
    private val style: BaseStyle,
    private val context: Context,
    private val onAction3: (String) -> Unit,
    private val onAction4: () -> Unit,
    private val isFirst: Boolean,
    private val isSecond: Boolean,
    private val listener: View.OnClickListener?,
    private val onAction8: () -> Unit,
    private val cache: Cache,
    private val linkDelegate: VideoLinkDelegate,
    private val dimensionCache: DimensionCache,
    private val onAction12: (String) -> Unit,
    private val onAction13: (String) -> Unit,
    private val onAction14: () -> Unit,
    private val videoListener: VideoActionListener,
    private val onAction16: () -> Unit,
    private val onAction17: () -> Unit,
    private val tags: List<*>,
    private val onAction19: (String) -> Unit,
    private val onAction20: (String, String, String?, String?) -> Unit,
    private val review: ReviewInformation,
    private val reactions: StyleReactions,
    private val user: User,
    private val isFlagged: Boolean?,
    private val onAction25: () -> Unit,
    private val onAction26: () -> Unit,
    private val onAction27: () -> Unit,
    private val onAction28: () -> Unit,
    private val onAction29: () -> Unit,
    private val onAction30: (String) -> Unit,
    private val onAction31: () -> Unit,
    private val isPrivate: Boolean,
    private val caption: String?,
    private val onAction34: () -> Unit,
    private val onAction35: (String) -> Unit,
    private val onAction36: (String) -> Unit,
    private val onAction37: () -> Unit,
    private val handler: CommentActionListener,
    private val secondhandUser: SecondhandUser?
) : b1<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> {

    // Neither model nor view is read; a call for any position other than 0 returns without effect.
    override fun a(
        model: CardCarouselGoodsTagMultiModel,
        view: CardCarouselGoodsTagMulti,
        position: Int
    ) {
        // For example, position 0 fires onAction20 once, while positions 1, 2 and so on do
        // nothing.
        if (position == 0) {
            // Argument order follows the (String, String, String?, String?) signature: style id,
            // goods id, style type, author id. The first two are both String, so swapping them
            // would still compile but send the ids in each other's place.
            onAction20.invoke(style.id, goods.id, style.styleType, style.author.id)
        }
    }
}
