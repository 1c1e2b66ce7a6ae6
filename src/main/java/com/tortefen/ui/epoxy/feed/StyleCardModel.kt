/*
 * Turns one feed style and the screen's callbacks into a StyleCard, and tells Epoxy when the card
 * must be bound again. Screens fill a Builder, and the built model reads that Builder's fields
 * directly. bind copies them onto the card's parts from top to bottom, preferring reactions and
 * builder overrides over the style's own values. onVisibilityStateChanged reports impressions once
 * the card comes into view. equals and hashCode compare a subset of the builder's data fields,
 * which decides whether Epoxy sees a changed model.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.review.model.ReviewInformation
import app.review.model.StyleReactions
import app.ui.StringIds
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.VideoPlayStatus
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.search.AdOutLink
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.ShowMoreTextView

/**
 * The feed's style card. A Builder collects the style, its reactions and the screen's handlers;
 * build gives the model, whose id is the style id. Reactions, when set, win over the counts the
 * style came with. showGuide shows the collect guide tooltip over the action bar. With the description
 * disabled it shows whole and takes no taps.
 */
class StyleCardModel private constructor(private val card: Builder, private val nOthersMentioned: String) :
    EpoxyModel<StyleCard>() {

    /**
     * There is no layout resource to return, because buildView makes the card in code.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * EpoxyModel's default view type comes from its layout, which here would throw, so a fixed
     * value is returned instead; RecyclerView reuses StyleCard views only among models that report
     * this same type.
     */
    override fun getViewType(): Int = 0

    // The card spans the whole row of a grid, as a view's generated model does unless told otherwise.
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    /**
     * The width fills the row and the height follows the content; StyleCard's own init already
     * arranges every part.
     */
    override fun buildView(parent: ViewGroup): View =
        StyleCard(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    override fun bind(view: StyleCard) {
        // Without a style, bind returns before touching the view, so a recycled card keeps
        // whatever its last bind set.
        val style = card.style ?: return
        val author = style.author
        val reactions = card.reactions
        with(view.header) {
            setThumbnail(author.profileImageUrl)
            setUserName(author.nickname)
            setOfficial(author.isOfficial)
            setSponsored(style.sponsored)
            setPartnerBrandTag(style.partnership)
            // Each header lambda reads the builder at tap time, and the user callback receives
            // this style's author id.
            setOnUserClicked { card.onUserClick?.invoke(author.id) }
            setOnPartnershipClicked { card.onPartnershipClick?.invoke() }
        }
        view.followButton.setVisibleWhen(card.followButtonVisible)
        view.followButton.followingStatus =
            if (card.following) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
        // A null listener clears one left on a recycled card by an earlier bind.
        view.followButton.setOnClickListener(card.onFollowClick)
        view.moreButton.setOnClickListener { card.onMoreClick?.invoke() }

        // A style without media shows an empty grid. The same list backs the click handler below,
        // so a clicked index maps to the item shown, and an index past its end is ignored.
        val mediaList = style.media?.list ?: emptyList()
        with(view.media) {
            onVideoEventListener = card.videoActionListener
            setVideoCache(card.videoCache)
            setVideoPlayStatus(card.videoPlayStatus)
            setVideoLinkDelegate(card.outroAction)
            tagCount = style.itemCount
            setOnTagChipClicked { card.onItemTagClick?.invoke() }
            onFocusingItemChanged = { card.onMediaPageChanged?.invoke(it) }
            setMediaList(mediaList)
            setOnItemClicked { index -> mediaList.getOrNull(index)?.let { card.onMediaClick?.invoke(it) } }
            // Called last, after the list and every grid handler are set.
            refreshItems()
        }

        // Builder goods tags replace the style's own whenever they are non-null, even when empty:
        // an empty list hides every link although the style has tagged goods. A click looks up the
        // goods by its row index in this same list.
        val goods = card.goodsTags ?: style.taggedGoods ?: emptyList()
        view.setGoodsLinks(goods.map { it.name }) { index -> card.onGoodsClick?.invoke(goods[index].id) }
        val outlink = style.outlink
        view.outlink.setVisibleWhen(outlink != null)
        // The title falls back to the display URL when the outlink has no title.
        view.outlink.title = outlink?.title ?: outlink?.displayUrl
        view.outlink.setOnClick { outlink?.let { card.onOutlinkClick?.invoke(it) } }

        with(view.feedback) {
            // Each value here prefers reactions and falls back to the style's when reactions, or
            // the field, are null; the collect count is taken from the style alone.
            setLiked(reactions?.isLiked ?: style.isLiked)
            setLikeCount(reactions?.likeCount ?: style.likeCount)
            setCommentCount(reactions?.commentsCount ?: style.commentCount)
            setCollectCount(style.collectCount)
            // Only the author sees the view count.
            setViewCount(if (card.currentUser?.id == author.id) style.viewCount else null)
            setOnLikeButtonClicked { card.onLikeClick?.invoke() }
            setOnCommentButtonClicked { card.onCommentClick?.invoke() }
            setOnShareButtonClicked { card.onShareClick?.invoke() }
            setOnCollectButtonClicked { card.onCollectClick?.invoke() }
            setOnLikeCountClicked { card.onLikeCountClick?.invoke() }
            setOnCommentCountClicked { card.onCommentCountClick?.invoke() }
            // Unlike the other feedback callbacks, this one receives the tapped view.
            setOnViewCountInformationClicked { card.onViewCountClick?.invoke(it) }
        }

        val bodySpec = author.bodySpec
        view.authorSpec.setVisibleWhen(bodySpec != null)
        // The spec is pushed only when present, so a hidden part keeps its previous spec.
        bodySpec?.let { view.authorSpec.setBodySpec(it) }
        view.authorSpec.onExpandBodySpec = { card.onBodySpecInfoClick?.invoke() }

        with(view.reviewInformation) {
            // All three fields are assigned even when reviewInformation is null, so refresh never
            // sees values from an earlier style.
            rating = card.reviewInformation?.rating
            options = card.reviewInformation?.choiceOptionNames
            answers = card.reviewInformation?.answers
            refresh()
        }
        // A seller given for a style of any other type is ignored, and the part is hidden.
        val seller = card.secondhandSeller?.takeIf { style.styleType == BaseContent.ContentType.SECONDHAND }
        view.secondhandSeller.setVisibleWhen(seller != null)
        seller?.let { view.secondhandSeller.setSeller(it) }

        with(view.description) {
            setVisibleWhen(!style.description.isNullOrBlank())
            onHashtagClick = card.onHashtagClick
            // An enabled description starts collapsed and reports taps. A disabled one starts
            // expanded, and its null listener drops a tap handler left by an earlier bind.
            val textState = if (card.descriptionEnabled) ShowMoreTextView.TextState.COLLAPSED else ShowMoreTextView.TextState.EXPANDED
            setCollapsibleText(style.description, textState)
            setOnClickListener(if (card.descriptionEnabled) View.OnClickListener { card.onDescriptionClick?.invoke() } else null)
        }

        with(view.comments) {
            commentCount = reactions?.commentsCount ?: style.commentCount
            styleAuthorId = author.id
            currentUserId = card.currentUser?.id
            // The label arrives already resolved from build, so bind needs no Context.
            nOthersMentioned = this@StyleCardModel.nOthersMentioned
            // Preview comments come from reactions first, then from the style, then an empty list.
            // The comment count follows the same order as the feedback bar's.
            previewComments = reactions?.previewComments ?: style.previewComments ?: emptyList()
            updateComments()
            setOnLikeClickListener { card.commentListener?.onLike(it) }
            // Comment author taps go to onReport and overflow taps go to onDelete, as wired here.
            setOnCommentAuthorClickListener { card.commentListener?.onReport(it) }
            setOnOverflowClickListener { card.commentListener?.onDelete(it) }
            setOnContainerClickListener { card.onCommentClick?.invoke() }
        }
        // Taps on the card itself, rather than on a child that handles them, run onContentClick.
        view.setOnClickListener { card.onContentClick?.invoke() }
        // The flag is set first and the tooltip updated after it, so the update sees this bind's
        // value.
        view.feedback.visibleCollectGuideTooltip = card.showGuide
        view.feedback.updateCollectGuideTooltip()
        // onBound runs last, once every part of the card has been bound.
        card.onBound?.invoke()
    }

    /**
     * Passes Epoxy's visibility state on (VISIBLE 0 when the card comes into view, INVISIBLE 1 when
     * it leaves) and to the collect guide; coming into view also reports the goods links and the
     * body spec as shown.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: StyleCard) {
        // These two run for every state, even when no style is set; the impressions below need a
        // style and fire only on VISIBLE, one per goods with its list position.
        card.onVisibilityChanged?.invoke(visibilityState)
        view.feedback.onGuideAction(visibilityState)
        val style = card.style ?: return
        if (visibilityState != VisibilityState.VISIBLE) return
        (card.goodsTags ?: style.taggedGoods)?.forEachIndexed { index, goods ->
            card.onGoodsImpression?.invoke(style.id, goods.id, style.styleType, index)
        }
        if (style.author.bodySpec != null) card.onBodySpecInfoImpression?.invoke()
    }

    /**
     * Only data fields take part; handlers, video settings and the resolved label do not. Epoxy
     * skips rebinding a model equal to the last one, so a changed handler alone does not reach the
     * view until some data field changes too.
     */
    override fun equals(other: Any?): Boolean =
        other is StyleCardModel && super.equals(other) && card.style == other.card.style &&
            card.reactions == other.card.reactions && card.goodsTags == other.card.goodsTags &&
            card.currentUser == other.card.currentUser && card.following == other.card.following &&
            card.followButtonVisible == other.card.followButtonVisible &&
            card.reviewInformation == other.card.reviewInformation && card.secondhandSeller == other.card.secondhandSeller &&
            card.showGuide == other.card.showGuide && card.descriptionEnabled == other.card.descriptionEnabled

    /**
     * Hashes a subset of the fields that equals compares, so equal models always hash alike.
     */
    override fun hashCode(): Int =
        31 * super.hashCode() + listOf(card.style, card.reactions, card.goodsTags, card.currentUser, card.following).hashCode()

    /**
     * The model keeps this Builder itself, not a copy, so setting a field after build also changes
     * every model already built from it.
     */
    class Builder {
        internal var style: BaseStyle? = null
        internal var goodsTags: List<Old_Goods>? = null
        internal var reactions: StyleReactions? = null
        internal var currentUser: User? = null
        internal var reviewInformation: ReviewInformation? = null
        internal var secondhandSeller: SecondhandUser? = null
        // Defaults: the follow button is hidden, not following, the description is enabled and the
        // guide is off.
        internal var followButtonVisible: Boolean = false
        internal var following: Boolean = false
        internal var onFollowClick: View.OnClickListener? = null
        internal var descriptionEnabled: Boolean = true
        internal var videoCache: Cache? = null
        internal var videoPlayStatus: VideoPlayStatus? = null
        internal var outroAction: VideoLinkDelegate? = null
        internal var videoActionListener: VideoActionListener? = null
        internal var commentListener: CommentActionListener? = null
        internal var onMediaPageChanged: ((position: Int) -> Unit)? = null
        internal var onUserClick: ((userId: Int) -> Unit)? = null
        internal var onPartnershipClick: (() -> Unit)? = null
        internal var onMoreClick: (() -> Unit)? = null
        internal var onContentClick: (() -> Unit)? = null
        internal var onMediaClick: ((Media) -> Unit)? = null
        internal var onItemTagClick: (() -> Unit)? = null
        internal var onGoodsClick: ((goodsId: String) -> Unit)? = null
        internal var onOutlinkClick: ((AdOutLink) -> Unit)? = null
        internal var onDescriptionClick: (() -> Unit)? = null
        internal var onHashtagClick: ((hashtag: String) -> Unit)? = null
        internal var onLikeClick: (() -> Unit)? = null
        internal var onCommentClick: (() -> Unit)? = null
        internal var onShareClick: (() -> Unit)? = null
        internal var onCollectClick: (() -> Unit)? = null
        internal var onLikeCountClick: (() -> Unit)? = null
        internal var onCommentCountClick: (() -> Unit)? = null
        internal var onViewCountClick: ((View) -> Unit)? = null
        internal var onVisibilityChanged: ((visibilityState: Int) -> Unit)? = null
        internal var onGoodsImpression: ((styleId: String, goodsId: String, styleType: BaseContent.ContentType, position: Int) -> Unit)? = null
        internal var onBodySpecInfoClick: (() -> Unit)? = null
        internal var onBodySpecInfoImpression: (() -> Unit)? = null
        internal var showGuide: Boolean = false
        internal var onBound: (() -> Unit)? = null

        // Only style requires a non-null value; the other data setters accept null, which clears
        // an earlier value.
        fun style(style: BaseStyle) = apply { this.style = style }
        fun goodsTags(goodsTags: List<Old_Goods>?) = apply { this.goodsTags = goodsTags }
        fun reactions(reactions: StyleReactions?) = apply { this.reactions = reactions }
        fun currentUser(currentUser: User?) = apply { this.currentUser = currentUser }
        fun reviewInformation(reviewInformation: ReviewInformation?) = apply { this.reviewInformation = reviewInformation }
        fun secondhandSeller(seller: SecondhandUser?) = apply { secondhandSeller = seller }
        fun followButtonVisible(visible: Boolean) = apply { followButtonVisible = visible }
        fun following(following: Boolean) = apply { this.following = following }
        fun onFollowClick(listener: View.OnClickListener) = apply { onFollowClick = listener }
        fun descriptionEnabled(enabled: Boolean) = apply { descriptionEnabled = enabled }
        fun videoCache(videoCache: Cache?) = apply { this.videoCache = videoCache }
        fun videoPlayStatus(videoPlayStatus: VideoPlayStatus?) = apply { this.videoPlayStatus = videoPlayStatus }
        fun outroAction(outroAction: VideoLinkDelegate?) = apply { this.outroAction = outroAction }
        fun videoActionListener(listener: VideoActionListener?) = apply { videoActionListener = listener }
        fun commentListener(listener: CommentActionListener?) = apply { commentListener = listener }
        fun onMediaPageChanged(action: (position: Int) -> Unit) = apply { onMediaPageChanged = action }
        fun onUserClick(action: (userId: Int) -> Unit) = apply { onUserClick = action }
        fun onPartnershipClick(action: () -> Unit) = apply { onPartnershipClick = action }
        fun onMoreClick(action: () -> Unit) = apply { onMoreClick = action }
        fun onContentClick(action: () -> Unit) = apply { onContentClick = action }
        fun onMediaClick(action: (Media) -> Unit) = apply { onMediaClick = action }
        fun onItemTagClick(action: () -> Unit) = apply { onItemTagClick = action }
        fun onGoodsClick(action: (goodsId: String) -> Unit) = apply { onGoodsClick = action }
        fun onOutlinkClick(action: (AdOutLink) -> Unit) = apply { onOutlinkClick = action }
        fun onDescriptionClick(action: () -> Unit) = apply { onDescriptionClick = action }
        fun onHashtagClick(action: (hashtag: String) -> Unit) = apply { onHashtagClick = action }
        fun onLikeClick(action: () -> Unit) = apply { onLikeClick = action }
        fun onCommentClick(action: () -> Unit) = apply { onCommentClick = action }
        fun onShareClick(action: () -> Unit) = apply { onShareClick = action }
        fun onCollectClick(action: () -> Unit) = apply { onCollectClick = action }
        fun onLikeCountClick(action: () -> Unit) = apply { onLikeCountClick = action }
        fun onCommentCountClick(action: () -> Unit) = apply { onCommentCountClick = action }
        fun onViewCountClick(action: (View) -> Unit) = apply { onViewCountClick = action }
        fun onVisibilityChanged(action: (visibilityState: Int) -> Unit) = apply { onVisibilityChanged = action }
        fun onGoodsImpression(action: (styleId: String, goodsId: String, styleType: BaseContent.ContentType, position: Int) -> Unit) =
            apply { onGoodsImpression = action }
        fun onBodySpecInfoClick(action: () -> Unit) = apply { onBodySpecInfoClick = action }
        fun onBodySpecInfoImpression(action: () -> Unit) = apply { onBodySpecInfoImpression = action }
        fun showGuide(show: Boolean) = apply { showGuide = show }
        fun onBound(action: () -> Unit) = apply { onBound = action }

        // The mention label is read from the context once, here. The id pairs a fixed key with the
        // style id, so Epoxy matches the card to the same style across rebuilds.
        fun build(context: Context): StyleCardModel =
            StyleCardModel(this, context.getString(StringIds.and_n_others_mentioned)).apply {
                id("style card", style?.id.orEmpty())
            }
    }
}
