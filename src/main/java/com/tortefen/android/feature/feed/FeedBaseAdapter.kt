/*
 * Turns a list of style posts into feed cards for a RecyclerView, picking one of fourteen
 * view-type codes per item. The code comes from the post's kind (question, video, several pictures
 * or one picture) plus how many tagged goods are stored for it, capped at three. In thumbnail mode
 * every non-null item becomes a small grid cell instead. Tagged goods, comment previews and
 * reaction flags are gathered through the add* methods and written onto each style while it binds.
 * Subclasses supply getStyle and must call bindViewHolder, which picks the bind path by the
 * holder's class.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.feature.feed.FeedBaseAdapter.StyleViewType.*
import com.tortefen.android.feature.feed.components.StyleCardViews.GoodsViewType
import com.tortefen.android.feature.feed.components.multiple.StylesMultipleCardView
import com.tortefen.android.feature.feed.components.single.QnACardView
import com.tortefen.android.feature.feed.components.single.StyleCardView
import com.tortefen.android.feature.feed.components.single.VideoStyleCardView
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.android.widget.recyclerview.SSRecyclerView
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import app.tracking.TrackerHolder

/**
 * Subclasses provide the item source through getStyle, and usually item count and onBindViewHolder
 * as well. Card state added through the add* methods stays in this adapter for its whole life and
 * is never cleared here.
 */
abstract class FeedBaseAdapter(
        private val user: User?,
        var parentInflater: LayoutInflater,
        protected var feedContextName: String, // referrer
        private val currentScreen: String?,
        protected val previousScreen: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Goods counts are capped at this value plus one, so 3 or more tagged goods all select the
         * "More" variant.
         */
        private const val MAX_PREVIEW_GOODS = 2
    }

    /**
     * Read once from the inflater's context at construction; only screenWidth feeds later layout
     * math, the thumbnail cell height.
     */
    private var screenWidth: Int
    private var halfScreenSize: Int
    private val relatedContentsTopMargin: Int
    private var goodsCountByPosition: HashMap<Int, Int>? = null

    private var showBadge: Boolean = false

    private var styleReaction: StyleReaction? = null
    private var commentPreview: CommentPreview? = null
    /**
     * Keyed by style id; getViewType reads it to choose a goods layout and the binders copy each
     * entry onto its style.
     */
    private var taggedGoodsMap: HashMap<String, ArrayList<Old_Goods>>? = null

    var onViewCountInformationClicked: ((View) -> Unit)? = null // 조회수 정보 클릭 콜백

    /**
     * The only way to set showBadge; the primary constructor leaves it false. It drives
     * FeedCardViewHolder.highlighted and the question-thumbnail badge.
     */
    constructor(
            user: User?,
            inflater: LayoutInflater,
            feedContext: String,
            currentScreen: String?,
            previousScreen: String?,
            showBadge: Boolean
    ) : this(user, inflater, feedContext, currentScreen, previousScreen) {
        this.showBadge = showBadge
    }

    protected var recyclerView: SSRecyclerView? = null
        private set
    /**
     * Stays 0 until attachRecyclerView is called; a value of 1 makes getItemViewType return the
     * thumbnail type for every non-null item.
     */
    val recyclerViewMode: Int
        get() = recyclerView?.viewMode ?: 0

    fun attachRecyclerView(recyclerView: SSRecyclerView) {
        this.recyclerView = recyclerView
    }

    init {
        val context = parentInflater.context
        screenWidth =  ScreenUtils.getScreenWidthCached(context)
        halfScreenSize = ScreenUtils.getScreenHeightCached(context) / 2
        relatedContentsTopMargin = context.resources.getDimensionPixelOffset(R.dimen.related_contents_top_margin)
        goodsCountByPosition = hashMapOf()
    }

    /**
     * May return null, for example for a row that is not a style; getItemViewType then uses the
     * default type 0.
     */
    abstract fun getStyle(position: Int): BaseStyle?

    enum class StyleViewType(val code: Int) {
        // Each goods variant is its base code plus the capped goods count (0 to 3), so base codes
        // 0, 4 and 10 leave room for three variants each.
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
        VideoStyleGoodsMore(13);

        companion object {
            fun codeOf(slotType: StyleViewType): Int {
                return slotType.code
            }

            /**
             * Linear search over values(); any code without a match, such as a subclass's own
             * type, becomes SingleStyle and so builds the default FeedCardViewHolder.
             */
            fun fromCode(code: Int): StyleViewType {
                return try {
                    values().first { it.code == code }
                } catch (ex: NoSuchElementException) {
                    StyleViewType.SingleStyle
                }
            }

            fun count(): Int {
                return values().size
            }
        }
    }

    /**
     * Example: a non-question post with two pictures and five tagged goods gets goodsCount min(5,
     * 3) = 3, so 4 + 3 = 7, MultiStyleGoodsMore. A video post with one tagged goods gets 10 + 1 =
     * 11. A null style gives SingleStyle.
     */
    fun getViewType(style: BaseStyle?, position: Int): Int {
        return style?.let {
            // Question posts always use the QnA card, whatever goods or media they have.
            if (BaseContent.ContentType.QUESTION == style.styleType) {
                StyleViewType.codeOf(StyleViewType.QnAStyle)

            } else {
                // A style with no entry, or an entry with an empty list, counts as 0 goods and
                // keeps the base layout.
                val goodsCount = if (taggedGoodsMap?.containsKey(style.id) == true) {
                    minOf(taggedGoodsMap!![style.id]?.size ?: 0, MAX_PREVIEW_GOODS + 1)
                } else 0

                when {
                    // Videos are checked before pictures, so a post with both a video and several
                    // pictures still gets a video card.
                    style.videos?.isNotEmpty() == true -> {
                        if (goodsCountByPosition == null) goodsCountByPosition = hashMapOf()
                        goodsCountByPosition!![position] = position
                        StyleViewType.codeOf(StyleViewType.fromCode(StyleViewType.VideoStyle.code + goodsCount))
                    }

                    (style.pictures?.size ?: 0) > 1 -> StyleViewType.codeOf(StyleViewType.fromCode(StyleViewType.MultipleStyle.code + goodsCount))

                    else -> {
                        StyleViewType.codeOf(StyleViewType.fromCode(StyleViewType.SingleStyle.code + goodsCount))
                    }
                }
            }
        } ?: StyleViewType.codeOf(StyleViewType.SingleStyle)
    }

    /**
     * Merges into what is already stored; a style id already present has its goods list replaced,
     * not appended to. Callers need notifyDataSetChanged or similar for view types to refresh.
     */
    fun addTaggedGoods(goodsMap: Map<String, ArrayList<Old_Goods>>) {
        if (taggedGoodsMap == null) {
            taggedGoodsMap = hashMapOf()
        }
        taggedGoodsMap?.putAll(goodsMap)
    }

    /**
     * Returns the thumbnail type only when a style exists. A null style falls to the base adapter,
     * which returns 0, and 0 creates the default single card.
     */
    override fun getItemViewType(position: Int): Int {
        return getStyle(position)?.let {
            if (recyclerViewMode == 1) {
                StyleViewType.codeOf(StyleViewType.ThumbnailStyle)
            } else {
                getViewType(it, position)
            }
        } ?: super.getItemViewType(position)

    }

    private fun isAuthor(style: BaseStyle): Boolean {
        // False when no user was given, so author-only controls stay hidden for anonymous viewers.
        return user != null && user.id == style.author?.id
    }

    fun addCommentPreview(preview: CommentPreview) {
        // The first preview object passed in becomes the stored accumulator, so later calls add
        // their comments into that same object.
        commentPreview = commentPreview?.apply { add(preview.comments) } ?: preview
    }

    fun addStyleReaction(styleReaction: StyleReaction?) {
        // A null argument changes nothing. The first non-null reaction is kept as the accumulator
        // and later ones are added into it.
        this.styleReaction = this.styleReaction?.apply { styleReaction?.let { add(it) } } ?: styleReaction
    }

    /**
     * Only reached with a ThumbnailViewHolder from bindViewHolder; any other holder here would
     * fail the cast.
     */
    private fun bindThumbnail(holder: RecyclerView.ViewHolder, style: BaseStyle, position: Int) {
        (holder as ThumbnailViewHolder).let {
            if (BaseContent.ContentType.QUESTION == style.styleType) {
                bindQuestionThumbnail(it, style, position)
            } else {
                bindStyleThumbnail(it, style, position)
            }
        }
    }

    /**
     * Holders are reused, so every view this path may have changed (QnA overlay, multi-image icon,
     * play button) is reset here.
     */
    private fun bindStyleThumbnail(
            holder: ThumbnailViewHolder,
            style: BaseStyle,
            position: Int
    ) {
        holder.setQnaState(false, false)
        // Requests the first picture at the S_128 size. The video branch below may replace this
        // with the video thumbnail.
        holder.thumbnailView.loadImageWithOverlay(
                style.pictures?.firstOrNull()?.getResizeUrl(ImageSize.S_128.pixelSize, ImageSize.S_128.pixelSize)
        )
        // Mutates the shared style object directly; the same fields are set in prepareStyle for
        // full cards.
        style.position = position
        styleReaction?.getReactionData(style.id)?.let {
            style.isLiked = it.isLiked
            style.isCommented = it.isCommented
            style.isFlagged = it.isFlagged
        }

        style.taggedGoods = taggedGoodsMap?.get(style.id)?.toList()

        style.currentScreen = feedContextName
        style.referrer = feedContextName
        style.relatedCollectionId = relatedCollectionId
        style.relatedCollectionAuthorId = relatedCollectionAuthorId

        style.previousScreen = previousScreen
        // Always passes true for the badge flag, unlike question thumbnails, which pass showBadge.
        holder.thumbnailView.bindStyleCard(style, true)
        // The icon is hidden only when there is exactly one picture; any other count, including
        // none, shows it.
        if ((style.pictures?.size ?: 0) == 1) {
            holder.multiImageIcon.visibility = View.GONE
        } else {
            holder.multiImageIcon.visibility = View.VISIBLE
        }
        if (style.videos?.isNotEmpty() == true) {
            bindVideoThumbnail(holder, style)
        } else {
            holder.playButton.visibility = View.GONE
        }
    }

    /**
     * A question with no picture, or only a default picture, skips image loading and gets the
     * white-background QnA style instead.
     */
    private fun bindQuestionThumbnail(
            holder: ThumbnailViewHolder,
            style: BaseStyle,
            position: Int
    ) {
        // The title is only set when present, so a recycled holder keeps the previous item's text
        // if this one has none.
        style.questionTitle?.let {
            holder.titleView.text = it
        }

        val picture = style.pictures?.getOrNull(0)
        val withoutImage: Boolean
        if (picture == null || picture.isDefault) {
            withoutImage = true
        } else {
            withoutImage = false
            holder.thumbnailView.loadImageWithOverlay(picture.getResizeUrl(150, 150))
        }
        style.position = position
        styleReaction?.getReactionData(style.id)?.let {
            style.isLiked = it.isLiked
            style.isCommented = it.isCommented
            style.isFlagged = it.isFlagged
        }

        style.taggedGoods = taggedGoodsMap?.get(style.id)?.toList()

        style.currentScreen = feedContextName
        style.referrer = feedContextName
        style.relatedCollectionId = relatedCollectionId
        style.relatedCollectionAuthorId = relatedCollectionAuthorId

        style.previousScreen = previousScreen
        // Binds the style before setQnaState so the QnA overlay settings are applied last.
        holder.thumbnailView.bindFullView(style, showBadge)
        holder.setQnaState(true, withoutImage)
        if ((style.pictures?.size ?: 0) == 1) {
            holder.multiImageIcon.visibility = View.GONE
        } else {
            holder.multiImageIcon.visibility = View.VISIBLE
        }
        holder.playButton.visibility = View.GONE
    }

    private fun bindVideoThumbnail(
            holder: ThumbnailViewHolder,
            style: BaseStyle
    ) {
        // The loop runs at most once. The break on a missing first video is an early exit from
        // this block. The caller only enters when the videos list is non-empty.
        while (true) {
            val video = style.videos?.get(0) ?: break
            val thumbnailUrl = (video.thumbnails?.size ?: 0) > 0
            when (thumbnailUrl) {
                // Thumbnails load at 150x150; without any thumbnail, a gray800 background is shown
                // instead.
                true -> holder.thumbnailView.loadImageWithOverlay(video.thumbnails!![0].getResizeUrl(150, 150))
                else -> holder.thumbnailView.setBackgroundColor(ContextCompat.getColor(parentInflater.context, R.color.gray800))
            }
            // The click listener in ThumbnailViewHolder reads this tag to know which style to
            // open.
            holder.playButton.tag = style
            holder.playButton.visibility = View.VISIBLE
            // A ViewVideoCard event is sent on every bind, so scrolling the same cell back into
            // view tracks it again.
            TrackerHolder.eventTracker.track(ViewVideoCard(video.id, style.id, "style"))
            break
        }
    }

    /**
     * Writes reaction flags only when reaction data exists for the id, so flags set earlier on the
     * style stay as they are otherwise. toList gives the style its own copy of the goods list, so
     * later addTaggedGoods calls do not change cards already bound.
     */
    private fun prepareStyle(style: BaseStyle, position: Int): BaseStyle {
        style.position = position
        styleReaction?.getReactionData(style.id)?.let {
            style.isLiked = it.isLiked
            style.isCommented = it.isCommented
            style.isFlagged = it.isFlagged
        }

        style.taggedGoods = taggedGoodsMap?.get(style.id)?.toList()

        style.currentScreen = feedContextName
        style.referrer = feedContextName
        style.relatedCollectionId = relatedCollectionId
        // Read at bind time, so a subclass that sets relatedCollectionId before binding has it
        // carried on every card bound after that.
        style.relatedCollectionAuthorId = relatedCollectionAuthorId

        style.previousScreen = previousScreen

        return style
    }

    private fun bindSingleStyle(holder: RecyclerView.ViewHolder, style: BaseStyle, position: Int) {
        val view = holder.itemView as StyleCardView
        // The callback and screen are set before binding so the card has them when it wires its
        // views.
        view.onViewCountInformationClicked = onViewCountInformationClicked // 조회수 정보 클릭 콜백
        view.currentScreen = currentScreen
        view.bindAll(view, prepareStyle(style, position), commentPreview?.get(style.id), isAuthor(style))
    }

    private fun bindVideoStyle(holder: RecyclerView.ViewHolder, style: BaseStyle, position: Int) {
        val view = holder.itemView as VideoStyleCardView
        view.onViewCountInformationClicked = onViewCountInformationClicked // 조회수 정보 클릭 콜백
        view.currentScreen = currentScreen
        view.bindCardContents(view, prepareStyle(style, position), commentPreview?.get(style.id), isAuthor(style))
    }


    private fun bindQnaCard(holder: RecyclerView.ViewHolder, style: BaseStyle, position: Int) {
        // The view is cast twice; both casts succeed only for holders built in the QnAStyle branch
        // of onCreateViewHolder.
        val view = (holder as QnaCardViewHolder).itemView as QnACardView
        view.onViewCountInformationClicked = onViewCountInformationClicked // 조회수 정보 클릭 콜백
        view.currentScreen = currentScreen
        view.bindAll(holder.itemView, prepareStyle(style, position), commentPreview?.get(style.id), isAuthor(style))
    }

    private fun bindMultipleStyle(holder: RecyclerView.ViewHolder, style: BaseStyle, position: Int) {
        val view = holder.itemView as StylesMultipleCardView
        view.onViewCountInformationClicked = onViewCountInformationClicked // 조회수 정보 클릭 콜백
        view.currentScreen = currentScreen
        view.bindStyle(view, prepareStyle(style, position), commentPreview?.get(style.id), isAuthor(style))
    }

    /**
     * Three cells fill the width. Example: width 1080 px at density 3 gives padding 6, so height
     * (1080 - 6) / 3 = 358 px by integer division.
     */
    private fun createThumbnailViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = parent.context.dipToPxInt(2)
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_thumbnail_style, parent, false)
        itemView.layoutParams.height = (screenWidth - padding) / 3
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Uses the inflater's context rather than parent.context; the holder resolves its activity
        // from this context when the play button is clicked.
        return ThumbnailViewHolder(itemView, parentInflater.context, feedContextName)
    }

    /**
     * feedType is the code from getItemViewType. SingleStyle (0) and unknown codes both fall to
     * the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, feedType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        val type = StyleViewType.fromCode(feedType)

        return when (type) {
            ThumbnailStyle -> createThumbnailViewHolder(parent)

            QnAStyle -> {
                val viewHolder = QnaCardViewHolder(QnACardView(context))
                viewHolder
            }

            MultipleStyle -> {
                val viewHolder = MultipleStyleViewHolder(StylesMultipleCardView(context))
                viewHolder
            }

            MultiStyleGoods1 -> {
                val viewHolder = MultiStyleGoods1ViewHolder(StylesMultipleCardView(context, goodsViewType = GoodsViewType.Goods1))
                viewHolder
            }

            MultiStyleGoods2 -> {
                val viewHolder = MultiStyleGoods2ViewHolder(StylesMultipleCardView(context, goodsViewType = GoodsViewType.Goods2))
                viewHolder
            }

            MultiStyleGoodsMore -> {
                val viewHolder = MultiStyleGoodsMoreViewHolder(StylesMultipleCardView(context, goodsViewType = GoodsViewType.GoodsMore))
                viewHolder
            }

            VideoStyle -> {
                val viewHolder = VideoStyleViewHolder(VideoStyleCardView(context))
                viewHolder
            }

            VideoStyleGoods1 -> {
                val viewHolder = VideoStyleGoods1ViewHolder(VideoStyleCardView(context, goodsViewType = GoodsViewType.Goods1))
                viewHolder
            }

            VideoStyleGoods2 -> {
                val viewHolder = VideoStyleGoods2ViewHolder(VideoStyleCardView(context, goodsViewType = GoodsViewType.Goods2))
                viewHolder
            }

            VideoStyleGoodsMore -> {
                val viewHolder = VideoStyleGoodsMoreViewHolder(VideoStyleCardView(context, goodsViewType = GoodsViewType.GoodsMore))
                viewHolder
            }

            SingleStyleGoods1 -> {
                val viewHolder = SingleStyleGoods1ViewHolder(StyleCardView(context, goodsViewType = GoodsViewType.Goods1))
                viewHolder
            }

            SingleStyleGoods2 -> {
                val viewHolder = SingleStyleGoods2ViewHolder(StyleCardView(context, goodsViewType = GoodsViewType.Goods2))
                viewHolder
            }

            SingleStyleGoodsMore -> {
                val viewHolder = SingleStyleGoodsMoreViewHolder(StyleCardView(context, goodsViewType = GoodsViewType.GoodsMore))
                viewHolder
            }

            else -> {
                // Only this default holder gets the highlight flag from showBadge.
                FeedCardViewHolder(StyleCardView(parent.context), parentInflater, feedContextName).apply {
                    highlighted = showBadge
                }
            }
        }
    }

    /**
     * Chooses the binder by holder class, not by view type. A holder of any other class is left
     * unbound without error.
     */
    protected fun bindViewHolder(holder: RecyclerView.ViewHolder, styleCard: BaseStyle, position: Int) {
        when (holder) {
            is ThumbnailViewHolder -> {
                bindThumbnail(holder, styleCard, position)
            }

            is MultipleStyleViewHolder, is MultiStyleGoods1ViewHolder, is MultiStyleGoods2ViewHolder, is MultiStyleGoodsMoreViewHolder -> {
                bindMultipleStyle(holder, styleCard, position)
            }

            is QnaCardViewHolder -> {
                bindQnaCard(holder, styleCard, position)
            }

            is VideoStyleViewHolder, is VideoStyleGoods1ViewHolder, is VideoStyleGoods2ViewHolder, is VideoStyleGoodsMoreViewHolder -> {
                bindVideoStyle(holder, styleCard, position)
            }

            is FeedCardViewHolder, is SingleStyleGoods1ViewHolder, is SingleStyleGoods2ViewHolder, is SingleStyleGoodsMoreViewHolder -> {
                bindSingleStyle(holder, styleCard, position)
            }
        }
    }

    /**
     * These holders add nothing to RecyclerView.ViewHolder; their classes only tell bindViewHolder
     * which binder to use.
     */
    class MultipleStyleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MultiStyleGoods1ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MultiStyleGoods2ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MultiStyleGoodsMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoStyleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoStyleGoods1ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoStyleGoods2ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoStyleGoodsMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class QnaCardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SingleStyleGoods1ViewHolder(cardView: View) : RecyclerView.ViewHolder(cardView)

    class SingleStyleGoods2ViewHolder(cardView: View) : RecyclerView.ViewHolder(cardView)

    class SingleStyleGoodsMoreViewHolder(cardView: View) : RecyclerView.ViewHolder(cardView)

    /**
     * The layout must contain all five ids below; the non-null assertions throw when the holder is
     * created if one is missing.
     */
    class ThumbnailViewHolder(
            itemView: View,
            val mContext: Context,
            private val mFeedContext: String
    ) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: GlideImageView = itemView.findViewById<GlideImageView>(R.id.style_thumbnail)!!

        val titleView: TextView = itemView.findViewById<TextView>(R.id.qna_title)!!
        private val qnaBg: View = itemView.findViewById<View>(R.id.qna_bg)!!

        val playButton: ImageView = itemView.findViewById<ImageView>(R.id.playButton)!!
        val multiImageIcon: View = itemView.findViewById<View>(R.id.multiImageIcon)!!

        private val clickListener = View.OnClickListener {
            // Clicks with no BaseStyle tag are ignored, and so are clicks whose context yields no
            // activity.
            val style = it.tag as? BaseStyle ?: return@OnClickListener
            IntentHelpers.findActivity(mContext)?.let { fromActivity ->
                StyleDetailActivity.startForResult(fromActivity, style.id, mFeedContext, requestCode = 104)
            }
        }

        init {
            playButton.setOnClickListener(clickListener)
        }

        /**
         * showTitle turns the QnA overlay on or off. whiteBackgroundOfQnA picks the light style,
         * dark icon and gray text for image-less questions; otherwise it uses a translucent dark
         * background with a white icon and text.
         */
        fun setQnaState(showTitle: Boolean, whiteBackgroundOfQnA: Boolean) {
            if (showTitle) {
                when (whiteBackgroundOfQnA) {
                    true -> {
                        qnaBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                        titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_question_thumbnail_bl, 0, 0)
                        TextViewCompat.setTextAppearance(titleView, R.style.Caption1Gray800)
                    }

                    else -> {
                        qnaBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray900_alpha_40))
                        titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_question_thumbnail_wh, 0, 0)
                        TextViewCompat.setTextAppearance(titleView, R.style.Caption1White)
                    }
                }

                // Visibility is only assigned when it differs, so rebinding a recycled cell in the
                // same state changes nothing.
                if (qnaBg.visibility != View.VISIBLE) {
                    qnaBg.visibility = View.VISIBLE
                }
                if (titleView.visibility != View.VISIBLE) {
                    titleView.visibility = View.VISIBLE
                }

            } else {
                if (titleView.visibility != View.GONE) {
                    titleView.visibility = View.GONE
                }
                if (qnaBg.visibility != View.GONE) {
                    qnaBg.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Copied onto each style while it binds; null unless a subclass assigns them.
     */
    protected var relatedCollectionId: String? = null
    protected var relatedCollectionAuthorId: String? = null

}
