/*
 * Runs the style-click callback from the a method, but only when the position it receives is 0.
 * That call passes four String identifiers taken from style and goods to onStyleClicked. The
 * method reads only goods, style and onStyleClicked. All other constructor arguments are held as
 * private read-only fields. No state changes between calls, so repeated calls at position 0 each
 * fire the callback again.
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
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagSingle
import com.tortefen.ui.designsystem.card.CardCarouselGoodsTagSingleModel
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import app.review.model.ReviewInformation
import app.review.model.StyleReactions

/**
 * The class declares two type parameters, T bounded by u<V> and V. The interface it implements is
 * fixed to the card model and card view types, so these parameters never reach the a method. Every
 * argument is a constructor val, so a different callback or style needs a new binder instance.
 */
class CarouselGoodsTagBinder<T : u<V>, V>(
    private val goods: Old_Goods,
    private val callbacks: PhotoAdapter.FeedItemCallbacks,
    private val style: BaseStyle,
    private val context: Context,
    private val onMediaSelected: (Any?) -> Unit,
    private val onCommentClick: () -> Unit,
    private val showLikeCount: Boolean,
    private val showCommentCount: Boolean,
    private val clickListener: View.OnClickListener,
    private val onShareClick: () -> Unit,
    private val cache: Cache,
    private val videoLinkDelegate: VideoLinkDelegate,
    private val dimensionCache: DimensionCache,
    private val onTagClick: (Any?) -> Unit,
    private val onPreviewClick: (Any?) -> Unit,
    private val onBuyClick: () -> Unit,
    private val videoActionListener: VideoActionListener,
    private val onMoreClick: () -> Unit,
    private val onProfileClick: () -> Unit,
    private val tags: List<Any?>,
    private val onTagSelected: (Any?) -> Unit,
    private val onStyleClicked: (String, String, String, String) -> Unit,
    private val reviewInformation: ReviewInformation,
    private val styleReactions: StyleReactions,
    private val user: User,
    private val isFollowing: Boolean?,
    private val onFirstActionClick: () -> Unit,
    private val onSecondActionClick: () -> Unit,
    private val onThirdActionClick: () -> Unit,
    private val onFourthActionClick: () -> Unit,
    private val onFifthActionClick: () -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val onCommentsClick: () -> Unit,
    private val isMine: Boolean,
    private val title: String,
    private val onReportClick: () -> Unit,
    private val onMediaIndexChanged: (Any?) -> Unit,
    private val onStyleMediaIndexChanged: (Any?) -> Unit,
    private val onHideClick: () -> Unit,
    private val feedActionHandler: FeedActionHandler,
    private val secondhandUser: SecondhandUser?
) : b1<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle>  {

    // The model and view are nullable and the method never dereferences them. A null model or null
    // view still reaches the position check, and position alone decides whether the callback runs.
    override fun a(model: CardCarouselGoodsTagSingleModel?, view: CardCarouselGoodsTagSingle?, position: Int) {
        // Guard: any position other than 0 returns at once with no call, for example 1 or 5. A
        // negative position returns the same way.
        if (position != 0) return
        // The arguments go in this order: style id, goods id, style type, style author id. The
        // callback takes four plain Strings by position, so swapping any two still compiles but
        // delivers the wrong identifier.
        onStyleClicked(style.id, goods.id, style.styleType, style.author.id)
    }
}
