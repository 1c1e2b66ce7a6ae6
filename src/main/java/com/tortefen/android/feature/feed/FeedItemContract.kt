/*
 * Decides which card layout each feed item gets and binds item data into it, for a RecyclerView
 * adapter that implements this interface. getItemViewType turns an item into an integer
 * FeedViewType value. createViewHolder turns that value's enum entry into a matching card view
 * wrapped in a marker holder class. bindContentViewHolder later routes the item, by its content
 * class and the holder's class, to that card's bind call. Style items first pass through
 * prepareStyle, which merges reaction flags and screen and collection context into the bound
 * value. The holder class created for a type must match the view class the binder casts to, or
 * binding does nothing.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.feed.components.QuoteStyleView
import com.tortefen.android.feature.feed.components.StyleCardViews
import com.tortefen.android.feature.feed.components.ThumbnailStyleView
import com.tortefen.android.feature.feed.components.multiple.StylesMultipleCardView
import com.tortefen.android.feature.feed.components.single.QnACardView
import com.tortefen.android.feature.feed.components.single.StyleCardView
import com.tortefen.android.feature.feed.components.single.VideoStyleCardView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.content.QuotesStyleContent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.mapper.QuoteStyleViewData
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle

interface FeedItemContract {

    companion object

    /**
     * Builds the style value that cards display. When the reaction holds data for this style's id,
     * the result of copy carries its commented, liked and flagged flags; otherwise a plain copy is
     * used. The context fields are then assigned on that result inside apply.
     */
    fun prepareStyle(
        styleContent: BaseStyle,
        position: Int,
        reaction: StyleReaction?,
        referrer: String?,
        relatedCollectionId: String?,
        relatedCollectionAuthorId: String?,
        taggedGoods: Map<String, ArrayList<Old_Goods>>?,
        previousScreen: String?,
        currentScreen: String?
    ): BaseStyle = styleContent.let { style ->
        reaction?.getReactionData(style.id)?.let {
            style.copy(
                isCommented = it.isCommented,
                isLiked = it.isLiked,
                isFlagged = it.isFlagged
            )
        } ?: style.copy()
    }.apply {
        this.position = position
        // With no map, the style's own taggedGoods is kept, or an empty list if that is null. With
        // a map, the entry for the style id is used, so a map lacking that id yields null rather
        // than falling back to the style's own list.
        this.taggedGoods =
            if (taggedGoods == null) styleContent.taggedGoods ?: emptyList() else taggedGoods[styleContent.id]
        this.referrer = referrer
        this.relatedCollectionId = relatedCollectionId
        this.relatedCollectionAuthorId = relatedCollectionAuthorId
        this.previousScreen = previousScreen
        this.currentScreen = currentScreen
    }

    /**
     * Binds one feed item into a holder already created for it. currentScreen is handed to the
     * card views, while styleCurrentScreen goes into the prepared style as its currentScreen, so
     * the two may differ. Content that is neither a BaseStyle nor a QuotesStyleContent matches no
     * branch and is ignored.
     */
    fun bindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        data: BaseContent?,
        position: Int,
        reaction: StyleReaction?,
        commentPreview: CommentPreview?,
        showComments: Boolean,
        referrer: String?,
        currentScreen: String?,
        relatedCollectionId: String? = null,
        relatedCollectionAuthorId: String? = null,
        onStyleClicked: (String, Int) -> Unit = { _, _ -> },
        onViewCountInformationClicked: ((View) -> Unit)? = null,
        taggedGoods: Map<String, ArrayList<Old_Goods>>? = null,
        previousScreen: String?,
        styleCurrentScreen: String?
    ) {
        // A null item returns without touching the holder.
        data ?: return
        when(data){
            is BaseStyle -> bindStyleViewHolder(
                holder, style = data,
                position = position, reaction = reaction,
                comments = commentPreview?.get(data.id), showComments = showComments,
                referrer = referrer, currentScreen = currentScreen,
                relatedCollectionId = relatedCollectionId,
                relatedCollectionAuthorId = relatedCollectionAuthorId,
                onStyleClicked = onStyleClicked,
                onViewCountInformationClicked = onViewCountInformationClicked,
                taggedGoods = taggedGoods,
                previousScreen = previousScreen,
                styleCurrentScreen = styleCurrentScreen
            )
            is QuotesStyleContent -> {
                // The safe cast passes null when the holder is not a QuoteViewHolder, and nothing
                // is bound in that case.
                bindQuoteViewHolder(
                    holder as? QuoteViewHolder,
                    quoteStyleContent = data,
                    position = position,
                    referrer = referrer
                )
            }
        }
    }

    /**
     * Returns the integer used as the RecyclerView view type. A null item or an unrecognised
     * content class falls to SingleStyle (0), the same value a plain single-picture style gets.
     */
    fun getItemViewType(data: BaseContent?, viewMode: ThumbnailType): Int {
        return when(data){
            is BaseStyle -> resolveViewType(data, viewMode)
            is QuotesStyleContent -> FeedViewType.QuoteStyle.value
            else -> return FeedViewType.SingleStyle.value
        }
    }

    /**
     * Creates the card for a view type. The Goods1, Goods2 and GoodsMore variants pass the
     * matching GoodsViewType to the same card class, and each gets its own holder class so the
     * binder can choose the card's bind call by holder type.
     */
    fun createViewHolder(
        context: Context,
        contentType: FeedViewType,
    ): RecyclerView.ViewHolder {
        return when (contentType) {
            FeedViewType.SingleStyleGoods1 -> {
                val view = StyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods1
                )
                SingleGoods1ViewHolder(view)
            }
            FeedViewType.SingleStyleGoods2 -> {
                val view = StyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods2
                )
                SingleGoods2ViewHolder(view)
            }
            FeedViewType.SingleStyleGoodsMore -> {
                val view = StyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.GoodsMore
                )
                SingleGoodsMoreViewHolder(view)
            }
            FeedViewType.MultipleStyle -> {
                val view = StylesMultipleCardView(context)
                MultipleStyleViewHolder(view)
            }
            FeedViewType.MultiStyleGoods1 -> {
                val view = StylesMultipleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods1
                )
                MultiGoods1ViewHolder(view)
            }
            FeedViewType.MultiStyleGoods2 -> {
                val view = StylesMultipleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods2
                )
                MultiGoods2ViewHolder(view)
            }
            FeedViewType.MultiStyleGoodsMore -> {
                val view = StylesMultipleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.GoodsMore
                )
                MultiGoodsMoreViewHolder(view)
            }
            FeedViewType.VideoStyle -> {
                val view = VideoStyleCardView(context)
                VideoStyleViewHolder(view)
            }
            FeedViewType.VideoStyleGoods1 -> {
                val view = VideoStyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods1
                )
                VideoGoods1ViewHolder(view)
            }
            FeedViewType.VideoStyleGoods2 -> {
                val view = VideoStyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.Goods2
                )
                VideoGoods2ViewHolder(view)
            }
            FeedViewType.VideoStyleGoodsMore -> {
                val view = VideoStyleCardView(
                    context,
                    goodsViewType = StyleCardViews.GoodsViewType.GoodsMore
                )
                VideoGoodsMoreViewHolder(view)
            }
            FeedViewType.QnAStyle -> {
                val view = QnACardView(context)
                QnaViewHolder(view)
            }
            FeedViewType.ThumbnailStyle -> {
                val view = ThumbnailStyleView(context)
                ThumbnailViewHolder(view)
            }
            FeedViewType.QuoteStyle -> {
                val view = QuoteStyleView(context)
                QuoteViewHolder(view)
            }
            else -> {
                // SingleStyle, the only enum entry without its own branch, lands here with a card
                // built without a goods view type.
                val view = StyleCardView(context)
                DefaultStyleViewHolder(view)
            }
        }
    }

    /**
     * Prepares the style once and hands it to the card whose class matches the holder's group.
     * Each cast is a safe cast, so a holder wrapping some other view class binds nothing. A
     * QuoteViewHolder, or any holder class not listed, matches no branch. A null style also binds
     * nothing.
     */
    private fun bindStyleViewHolder(
        baseViewHolder: RecyclerView.ViewHolder,
        style: BaseStyle?, position: Int, reaction: StyleReaction?,
        comments: ArrayList<Comment>?, showComments: Boolean, referrer: String?,
        currentScreen: String?, relatedCollectionId: String?,
        relatedCollectionAuthorId: String?,
        onStyleClicked: (String, Int) -> Unit,
        onViewCountInformationClicked: ((View) -> Unit)?,
        taggedGoods: Map<String, ArrayList<Old_Goods>>?, previousScreen: String?,
        styleCurrentScreen: String?
    ) {
        style?.also {
            val displayStyle = prepareStyle(
                styleContent = it,
                position = position,
                reaction = reaction,
                referrer = referrer,
                relatedCollectionId = relatedCollectionId,
                relatedCollectionAuthorId = relatedCollectionAuthorId,
                taggedGoods = taggedGoods,
                previousScreen = previousScreen,
                currentScreen = styleCurrentScreen
            )
            val itemView = baseViewHolder.itemView
            when (baseViewHolder) {
                is FeedItemContract.DefaultStyleViewHolder,
                is FeedItemContract.SingleGoods1ViewHolder,
                is FeedItemContract.SingleGoods2ViewHolder,
                is FeedItemContract.SingleGoodsMoreViewHolder -> {
                    (itemView as? StyleCardView)?.also { view ->
                        view.onStyleClicked = onStyleClicked
                        view.onViewCountInformationClicked = onViewCountInformationClicked
                        view.currentScreen = currentScreen
                        view.bindAll(view, displayStyle, comments, showComments)
                    }
                }
                is FeedItemContract.MultipleStyleViewHolder,
                is FeedItemContract.MultiGoods1ViewHolder,
                is FeedItemContract.MultiGoods2ViewHolder,
                is FeedItemContract.MultiGoodsMoreViewHolder -> {
                    (itemView as? StylesMultipleCardView)?.also { view ->
                        view.onStyleClicked = onStyleClicked
                        view.onViewCountInformationClicked = onViewCountInformationClicked
                        view.currentScreen = currentScreen
                        view.bindStyle(view, displayStyle, comments, showComments)
                    }
                }
                is FeedItemContract.VideoStyleViewHolder,
                is FeedItemContract.VideoGoods1ViewHolder,
                is FeedItemContract.VideoGoods2ViewHolder,
                is FeedItemContract.VideoGoodsMoreViewHolder -> {
                    (itemView as? VideoStyleCardView)?.also { view ->
                        view.onStyleClicked = onStyleClicked
                        view.onViewCountInformationClicked = onViewCountInformationClicked
                        view.currentScreen = currentScreen
                        view.bindCardContents(view, displayStyle, comments, showComments)
                    }
                }
                is FeedItemContract.ThumbnailViewHolder -> {
                    (itemView as? ThumbnailStyleView)?.also { view ->
                        view.onStyleClicked = onStyleClicked
                        // Only the click callback and the style reach the thumbnail card; it gets
                        // no comments, view-count callback or screen name.
                        view.setStyle(displayStyle)
                    }
                }
                is FeedItemContract.QnaViewHolder -> {
                    (itemView as? QnACardView)?.also { view ->
                        view.onStyleClicked = onStyleClicked
                        view.onViewCountInformationClicked = onViewCountInformationClicked
                        view.currentScreen = currentScreen
                        view.bindAll(view, displayStyle, comments, showComments)
                    }
                }
            }
        }
    }

    private fun bindQuoteViewHolder(
        baseViewHolder: FeedItemContract.QuoteViewHolder?,
        quoteStyleContent: QuotesStyleContent, position: Int, referrer: String?){
        // Converts the quote content with QuoteStyleViewData.convert and binds the result into the
        // holder's QuoteStyleView; a null holder binds nothing.
        baseViewHolder?.apply {
            val itemView = baseViewHolder.itemView ?: return
            (itemView as QuoteStyleView).bind(QuoteStyleViewData.convert(quoteStyleContent))
        }
    }

    /**
     * Picks the layout for a style from its type, the list's ThumbnailType, its videos, pictures
     * and goods. Tests run in a fixed order: thumbnail mode beats video, video beats the QnA
     * layout (so a QUESTION with a video gets a video card), and the QnA layout beats the
     * multi-picture layout.
     */
    private fun resolveViewType(
        style: BaseStyle,
        viewType: ThumbnailType,
    ): Int {
        val type = style.styleType
        val hasVideo = (style.videos?.size ?: 0) > 0
        // A non-null taggedGoods list is counted even when empty, and only a null list falls back
        // to goodsCount. The count comes from the style as passed in, not from the taggedGoods map
        // that prepareStyle applies at bind time.
        val goodsSize = if (style.taggedGoods != null) style.taggedGoods?.size ?: 0 else style.goodsCount
        // Capped at 3, so three or more goods share the GoodsMore variant. For example, 5 tagged
        // goods with 2 pictures, no video and no thumbnail mode gives goodsCount 3 and
        // MultiStyleGoodsMore, value 7.
        val goodsCount = if (goodsSize > 3) 3 else goodsSize
        return when (type) {
            BaseContent.ContentType.STYLE,
            BaseContent.ContentType.QUESTION -> {
                if (viewType === ThumbnailType.THUMBNAIL) {
                    return FeedViewType.ThumbnailStyle.value
                }
                if (hasVideo) {
                    return when (goodsCount) {
                        0 -> FeedViewType.VideoStyle
                        1 -> FeedViewType.VideoStyleGoods1
                        2 -> FeedViewType.VideoStyleGoods2
                        else -> FeedViewType.VideoStyleGoodsMore
                    }.value
                }

                if (style.styleType == BaseContent.ContentType.QUESTION ) {
                    return FeedViewType.QnAStyle.value
                }

                // More than one picture selects the multi-picture card; a null or single-entry
                // list falls through to the single card.
                val multipleStyle = (style.pictures?.size?: 0) > 1
                if (multipleStyle) {
                    return when (goodsCount) {
                        0 -> FeedViewType.MultipleStyle
                        1 -> FeedViewType.MultiStyleGoods1
                        2 -> FeedViewType.MultiStyleGoods2
                        else -> FeedViewType.MultiStyleGoodsMore
                    }.value
                }

                return when (goodsCount) {
                    0 -> FeedViewType.SingleStyle
                    1 -> FeedViewType.SingleStyleGoods1
                    2 -> FeedViewType.SingleStyleGoods2
                    else -> FeedViewType.SingleStyleGoodsMore
                }.value
            }
            // QUOTE content types, and any other type, use the single-style layout.
            BaseContent.ContentType.QUOTE -> FeedViewType.SingleStyle.value
            else -> FeedViewType.SingleStyle.value
        }
    }

    /**
     * Values run from 0 to 14 without gaps and serve as the RecyclerView view-type integers;
     * getItemViewType returns them and createViewHolder expects the entry recovered from them.
     */
    enum class FeedViewType(val value: Int) {
        SingleStyle(0),
        SingleStyleGoods1(1),
        SingleStyleGoods2(2),
        SingleStyleGoodsMore(3),
        MultipleStyle(4),
        MultiStyleGoods1(5),
        MultiStyleGoods2(6),
        MultiStyleGoodsMore(7),
        ThumbnailStyle(8),
        QnAStyle(9),
        VideoStyle(10),
        VideoStyleGoods1(11),
        VideoStyleGoods2(12),
        VideoStyleGoodsMore(13),
        QuoteStyle(14);

        companion object {
            /**
             * Maps a view-type integer back to its entry by linear search. An integer no entry
             * carries, such as -1 or 15, yields SingleStyle instead of throwing.
             */
            fun fromValue(value: Int): FeedViewType {
                return try {
                    FeedViewType.values().first { it.value == value }
                } catch (e: NoSuchElementException) {
                    FeedViewType.SingleStyle
                }
            }

            /**
             * Returns 15, the number of entries, which is also one more than the largest value.
             */
            fun getCount(): Int {
                return FeedViewType.values().size
            }
        }
    }

    /**
     * Carries no behaviour; it and its subclasses exist so that bindStyleViewHolder can tell card
     * groups apart by holder class.
     */
    open class BaseFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    /* Single Style */
    class DefaultStyleViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class SingleGoods1ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class SingleGoods2ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class SingleGoodsMoreViewHolder(view: View) : BaseFeedViewHolder(view) {}

    /* Multiple Style */
    class MultipleStyleViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class MultiGoods1ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class MultiGoods2ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class MultiGoodsMoreViewHolder(view: View) : BaseFeedViewHolder(view) {}

    /* Video Style */
    class VideoStyleViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class VideoGoods1ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class VideoGoods2ViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class VideoGoodsMoreViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class ThumbnailViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class QnaViewHolder(view: View) : BaseFeedViewHolder(view) {}

    class QuoteViewHolder(view: View) : BaseFeedViewHolder(view) {}

}
