/*
 * Builds a feed style card as a RelativeLayout whose children are found by the numeric ids in
 * ViewId, then fills them from a BaseStyle. buildLayout creates every child once and chains them
 * with BELOW/ABOVE rules. bindStyleCard then runs the binders in a fixed order and stores the
 * style in currentStyleCardData, so click and like callbacks read the newest data when they fire.
 * The interface's default methods forward to StyleCardBinders with `this`, so an implementer can
 * override one step. buildLayout must run before any bind, because binders look up their views
 * with `!!`.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.feed.components.parts.CommentContainerLayout
import com.tortefen.android.feature.feed.components.parts.GoodsItemView
import com.tortefen.android.feature.feed.components.parts.OutLinkBannerView
import com.tortefen.android.feature.feed.components.parts.ProfileView
import com.tortefen.android.feature.feed.components.parts.StyleActionBarView
import com.tortefen.android.feature.feed.components.parts.StyleReactionView
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.emptyString
import com.tortefen.common.util.backgroundColor
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.search.AdOutLink
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime

/**
 * Implementers supply the card state (current data, root view, width) and the callbacks, and
 * inherit the default build and bind steps below.
 */
interface StyleCardViews {
    /**
     * Each id is set as a child view id, then used by findViewById and by RelativeLayout position
     * rules, so ids must stay distinct within one card or a lookup or rule hits the wrong child.
     */
    enum class ViewId(val id: Int) {
        Profile(10),  // author, brand tag, label
        MediaContent(50), //Picture
        Description(100), //Text ,click => go to details
        /**
         * Unlike the fixed numbers around it, this id is computed from
         * OutLinkBannerView.getItemHeight() when the enum is initialised.
         */
        OutLinkView(OutLinkBannerView.getItemHeight()),
        ReactionCountView(150), // like , comment , collection count
        ActionBarView(200), // like button
        /**
         * Only present until first inflation; the inflated comment layout is then given
         * CommentContainer's id, so later binds take the container branch.
         */
        CommentStub(250), // comment stub
        CommentContainer(260), // comment container
        /**
         * Used only for the GoodsEmpty layout, where the goods area is an uninflated stub.
         */
        GoodsContainerStub(300),
        GoodsContainer(310),
        TopLine(360)
    }

    /**
     * Chosen once per implementer: createGoodsContainer uses it to pick the goods layout and
     * bindGoods uses it to pick the matching binder; GoodsEmpty and null bind no goods.
     */
    enum class GoodsViewType {
        GoodsEmpty, Goods1, Goods2, GoodsMore
    }

    /**
     * Replaced on every bindStyleCard; description, like and detail callbacks read this at event
     * time instead of the style captured when they were built.
     */
    var currentStyleCardData: BaseStyle?
    var currentView: View
    /**
     * Set to the screen width by buildLayout; bindMediaContent uses it when the image view has not
     * been measured yet.
     */
    var viewWidth: Int

    /**
     * Passed on as the source or previous screen when binding the profile and opening a detail
     * screen.
     */
    val currentScreen: String?

    val goodsViewType: GoodsViewType?
    val onStyleClicked: (styleId: String, position: Int) -> Unit
    /**
     * Assigned as-is to the reaction view on every bindReactions, including null.
     */
    val onViewCountInformationClicked: ((View) -> Unit)?

    fun getItemPosition(parentView: View): Int {
        // The action bar asks for this through its PositionProvider each time it needs a position;
        // the value comes from getTopOffset.
        return StyleCardBinders.getTopOffset(this, parentView)
    }

    /**
     * Each helper takes the card as `mine`, so the interface defaults can delegate here while
     * implementers still override single steps.
     */
    object StyleCardBinders {
        fun getTopOffset(mine: StyleCardViews, parentView: View): Int {
            return 0
        }

        /**
         * A null style returns before anything is stored, leaving the previous binding on screen.
         * The style and view are stored first because bindProfileView reads currentStyleCardData
         * and the callbacks created below read both.
         */
        fun bindStyleCard(mine: StyleCardViews, parentView: View, styleCardData: BaseStyle?, comments: ArrayList<Comment>?, isRealTacking: Boolean) {
            if (styleCardData == null) {
                return
            }
            mine.currentStyleCardData = styleCardData
            mine.currentView = parentView

            mine.bindProfile(parentView, styleCardData.author, styleCardData.partnership)
            mine.bindLabel(parentView, styleCardData.sponsored, styleCardData.createdAt)
            mine.bindMedia(parentView, styleCardData)
            mine.bindGoods(parentView, styleCardData)

            // A touch on the description reports onStyleClicked and opens the detail screen, but
            // only when the current style has a non-blank id.
            mine.bindDescriptionClicks(parentView, styleCardData, object : HyperLinkTextView.TouchHandler {
                override fun handle(v: View, event: MotionEvent) {
                    mine.currentStyleCardData?.let { data ->
                        if (v != null) {
                            val styleId = data.id
                            if (!styleId.isNullOrBlank()) {
                                // The blank check above guarantees id is non-null here, so the
                                // assertion cannot throw.
                                mine.onStyleClicked(data.id!!, data.position)
                                mine.openDetail(v, mine.currentStyleCardData)
                            }
                        }
                    }
                }
            })
            mine.bindOutLinkView(parentView, styleCardData)

            mine.bindReactions(parentView, styleCardData, isRealTacking)

            // A like toggle edits the model in place, then redraws only the reaction counts, using
            // the stored currentView rather than the captured parentView.
            val listener = object : LikeActionButton.LikeListener {
                override fun onLikeChanged(isSelected: Boolean) {
                    mine.currentStyleCardData?.let { data ->
                        data.isLiked = isSelected
                        // Count is clamped at zero: 0 with an unlike gives -1, which becomes 0; 5
                        // with a like becomes 6.
                        data.likeCount = (data.likeCount + if (isSelected) 1 else -1).coerceAtLeast(0)
                        mine.bindReactions(mine.currentView, mine.currentStyleCardData, isRealTacking)
                    }
                }
            }

            mine.bindLikeButton(parentView, styleCardData, listener)
            mine.bindComments(parentView, styleCardData, comments)
        }

        /**
         * Comments show only when there is at least one and the style has fewer than 2 goods.
         * Example: 3 comments with goodsCount 1 are shown; with goodsCount 2 an existing container
         * is set GONE.
         */
        fun bindComments(mine: StyleCardViews, parentView: View, data: BaseStyle?, comments: ArrayList<Comment>?) {
            if (data == null) return

            // A null comment list counts as 0.
            val commentsCount: Int = comments?.count() ?: 0
            val commentStub = parentView.findViewById<View>(ViewId.CommentStub.id)
            val commentContainer = parentView.findViewById<CommentContainerLayout>(ViewId.CommentContainer.id)
            val hasGoodsTag = data.goodsCount >= 2

            // A remaining stub means this card never showed comments. With no comments or 2+ goods
            // it returns and the stub stays, so a later bind can still inflate it.
            if (commentStub != null && commentStub is ViewStub) {
                if (commentsCount <= 0 || hasGoodsTag) return

                commentStub.layoutResource = R.layout.stylecard_comment
                val view = commentStub.inflate()
                // After inflate the stub leaves the hierarchy, so the inflated view takes
                // CommentContainer's id and later lookups find it.
                view.id = ViewId.CommentContainer.id
                (view as? CommentContainerLayout)?.bindComments(comments, data.author.id, data.id, data.commentCount, data.referrer, data.styleType.value)
            } else {
                // Already-inflated path: rebinds the container, or hides it when the style has 2+
                // goods.
                if (!hasGoodsTag) {
                    commentContainer?.bindComments(comments, data.author.id, data.id, data.commentCount, data.styleType.toString())
                } else {
                    commentContainer?.visibility = View.GONE
                }
            }
        }

        /**
         * parentView may be null because the like listener passes currentView. The view count is
         * passed only when isRealTacking is true, otherwise null.
         */
        fun bindReactions(mine: StyleCardViews, parentView: View?, data: BaseStyle?, isRealTacking: Boolean) {
            if (data == null || parentView == null) return

            parentView.findViewById<StyleReactionView>(ViewId.ReactionCountView.id)?.let { view ->
                view.bindCounts(data.id, data.author?.id, data.referrer, data.likeCount.toString(), data.commentCount.toString(), data.collectCount,
                        if (isRealTacking) data.viewCount else null, data.styleType.toString())
                view.onViewCountInformationClicked = mine.onViewCountInformationClicked
            }
        }

        fun bindLikeButton(mine: StyleCardViews, parentView: View, data: BaseStyle?, listener: LikeActionButton.LikeListener?) {
            if (data == null) return
            // Throws if buildLayout did not add the action bar.
            val view: StyleActionBarView = parentView.findViewById<StyleActionBarView>(ViewId.ActionBarView.id)!!
            // The position is not computed now; the bar calls getPosition whenever it needs it, so
            // the value reflects the moment of that call.
            val provider: StyleActionBarView.PositionProvider = object : StyleActionBarView.PositionProvider {
                override fun getPosition(): Int {
                    return mine.getItemPosition(parentView)
                }
            }
            view.bind(data, listener, provider)
        }

        /**
         * An empty description collapses the view to 1 px and makes it INVISIBLE, keeping it in
         * the layout so rules anchored BELOW Description still resolve. A null description is not
         * empty by this test and goes to the else branch.
         */
        fun bindDescription(mine: StyleCardViews, parentView: View, data: BaseStyle?, touchHandler: HyperLinkTextView.TouchHandler?) {
            data ?: return

            val view = parentView.findViewById<HyperLinkTextView>(ViewId.Description.id)!!

            if (data.description?.isEmpty() == true) {
                var layoutParams = view.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.height = 1
                }

                view.visibility = View.INVISIBLE
            } else {
                // Restores wrap-content height in case an earlier bind of an empty description
                // collapsed this recycled view.
                var layoutParams = view.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                view.setContent(data.description, data.linkEnabled, true, data.currentScreen , data.previousScreen  )
                // The handler set here is the one bindStyleCard builds to open the detail screen.
                view.setTouchProcess(touchHandler)
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Returns early for a null type, a null style or goodsCount 0; GoodsEmpty reaches the
         * empty else branch and binds nothing.
         */
        fun bindGoods(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            if (mine.goodsViewType == null || data == null) return
            if (data.goodsCount == 0) return

            when (mine.goodsViewType) {
                GoodsViewType.Goods1 -> bindGoodsSingle(mine, parentView, data)
                GoodsViewType.Goods2 -> bindGoodsList(mine, parentView, data)
                GoodsViewType.GoodsMore -> bindGoodsMore(mine, parentView, data)
                else -> {
                }
            }
        }

        /**
         * Binds the first two goods through bindGoodsList, then labels the more button with the
         * rest. Example: goodsCount 5 gives "+3"; with 2 or fewer the label text is left
         * unchanged.
         */
        private fun bindGoodsMore(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            data?.let {
                bindGoodsList(mine, parentView, it)
                // The goods container and its more button must exist, since both lookups assert
                // non-null.
                val view = parentView.findViewById<View>(ViewId.GoodsContainer.id)!!

                val moreButtonView = view.findViewById<View>(R.id.goodsMoreButton)!!
                val moreGoodsCount = data.goodsCount - 2

                if (moreGoodsCount > 0) {
                    val goodsCountLabel = moreButtonView.findViewById<View>(R.id.goodsCountLabel) as TextView
                    goodsCountLabel.text = "+$moreGoodsCount"
                }
                // The click handler reads the style back from this tag, so it acts on whatever
                // style the latest bind stored.
                moreButtonView.tag = data
                moreButtonView.setOnClickListener { v ->
                    val styleCardData = v?.tag as? BaseStyle

                    val styleId = styleCardData?.id
                    if (styleId.isNullOrBlank()) {
                        return@setOnClickListener
                    }

                    // The blank check above ensures both the style and its id are non-null here.
                    mine.onStyleClicked(styleCardData!!.id!!, styleCardData.position)
                    mine.openDetail(v, styleCardData)
                }
            }

        }

        // 상품 최대 2개 표시
        private fun bindGoodsList(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            // Uses the size of taggedGoods, not goodsCount, so an empty or null list hides the
            // container even when goodsCount is positive.
            if (data == null) return
            val container = parentView.findViewById<ViewGroup>(ViewId.GoodsContainer.id)!!
            val goodsList = data.taggedGoods
            val goodsCount = goodsList?.size ?: 0

            if (goodsCount == 0) {
                container.visibility = View.INVISIBLE
                return
            }

            when {
                // One item: the first slot gets it and the second slot is hidden.
                goodsCount < 2 -> {
                    val goods = goodsList!![0]
                    (container.getChildAt(0) as GoodsItemView).bind(goods, data.id, data.author.id, data.relatedCollectionId, data.isReview, data.currentScreen)
                    (container.getChildAt(1) as GoodsItemView).visibility = View.INVISIBLE
                    container.visibility = View.VISIBLE
                }
                goodsCount >= 2 -> {
                    // Two or more: only the first two are bound. The container needs at least two
                    // GoodsItemView children, otherwise getChildAt yields null and the cast
                    // throws.
                    goodsList!!.subList(0, 2).forEachIndexed { index, goods -> (container.getChildAt(index) as GoodsItemView).bind(goods, data.id, data.author?.id, data.relatedCollectionId, data.isReview, data.currentScreen) }
                    (container.getChildAt(1) as GoodsItemView).visibility = View.VISIBLE
                    container.visibility = View.VISIBLE
                }
            }

        }

        //상품이 하나일때
        private fun bindGoodsSingle(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            // Binds just the first tagged goods into the goods1 view, or hides the container when
            // the list is null or empty.
            if (data == null) return
            val container = parentView.findViewById<View>(ViewId.GoodsContainer.id)!!
            val goodsList = data.taggedGoods

            if ((goodsList?.size ?: 0) > 0) {
                val goods = data.taggedGoods!![0]
                (container.findViewById<View>(R.id.goods1) as GoodsItemView).bind(goods, data.id, data.author?.id, data.relatedCollectionId, data.isReview, data.currentScreen)
                container.visibility = View.VISIBLE
            } else {
                container.visibility = View.INVISIBLE
            }
        }

        /**
         * Sponsored cards always show "Sponsored" whatever the date; others show relative time
         * from createdAt, or an empty string when it is null.
         */
        fun bindLabel(mine: StyleCardViews, parentView: View, isAd: Boolean, createdAt: LocalDateTime?) {
            // The profile view must already exist; the label is found inside it by ProfileView's
            // own id.
            val container = parentView.findViewById<ProfileView>(ViewId.Profile.id)!!
            val labelView = container.findViewById<TextView>(ProfileView.ViewID.Label.id)!!
            labelView.text = if (isAd) "Sponsored" else if (createdAt != null) DateUtils.formatRelativeTime(container.resources, createdAt.toDate()) else emptyString()
        }

        fun bindMediaContent(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            val pictures = data?.pictures
            // The first picture is used; a missing or empty list gives null, which flows into the
            // default ratio and a null load URL.
            val picture = if (data != null && pictures != null) pictures.getOrNull(0) else null
            val mediaView = parentView.findViewById<AppCompatImageView>(ViewId.MediaContent.id)!!
            val size = Picture.FEED_IMAGE_SIZE
            // Width is 0 before the first layout pass, so the screen width from buildLayout is
            // used instead.
            val width = if (mediaView.width <= 0) mine.viewWidth else mediaView.width
            // Fallback ratio when there is no picture or the picture has no ratio.
            val ratio = picture?.ratio ?: 1.77777f
            // orientation 1 is portrait: height follows the ratio instead of dividing by it
            val height = if (picture != null && picture.orientation == 1)
                width * ratio
            else
                width / ratio
            // Example: width 1080 with ratio 1.5 gives height 1620 for orientation 1 and 720
            // otherwise; the height is truncated to Int.
            val lp = mediaView.layoutParams
            lp.height = height.toInt()
            // Gray is shown while loading and on error, and the image is centre-cropped into the
            // computed height.
            Glide.with(parentView.context).load(picture?.getResizeUrl(size)).placeholder(R.color.gray_20).error(R.color.gray_20).centerCrop().transition(withCrossFade()).into(mediaView)
            mediaView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    data?.let {
                        // Opens detail only for a non-null, non-blank id, and reports
                        // onStyleClicked before starting the activity.
                        if (it.id?.isBlank() == false) {
                            mine.onStyleClicked(it.id!!, it.position)
                            mine.openDetail(v, it)
                        }
                    }
                }
            })
        }

        /**
         * On first bind the view is still a stub and is inflated only when the style has an out
         * link. Once inflated, a later style without a link collapses it to 1 px, hides it and
         * drops its click handling.
         */
        fun bindOutLinkView(mine: StyleCardViews, parentView: View, data: BaseStyle?) {
            if (data == null) return
            val parent = parentView.findViewById<View>(ViewId.OutLinkView.id)
            val outLink = data.outlink

            if (parent is ViewStub) {
                if (outLink != null) {
                    // The out link is stamped with the owning style's id before it is bound.
                    outLink.contentId = data.id
                    parent.layoutResource = R.layout.stylecard_outlink
                    // The stub's inflatedId equals its own id, so this view keeps the OutLinkView
                    // id and the else branch finds it on later binds.
                    val view = parent.inflate()
                    bindOutLink(mine, view, outLink)
                }
            } else if (parent != null) {
                if (outLink == null) {
                    parent.layoutParams?.let { it.height = 1 }
                    parent.visibility = View.INVISIBLE
                    // Replaces any earlier click listener on the container with the shared no-op.
                    parent.setOnClickListener(NoOpClickListener)
                } else {
                    outLink.contentId = data.id
                    bindOutLink(mine, parent, outLink)
                    parent.visibility = View.VISIBLE
                }
            }
        }

        /**
         * A single shared listener that ignores clicks.
         */
        object NoOpClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        /**
         * Margins of 10 dp above and 6 dp below and wrap-content height are applied only when the
         * view has RelativeLayout params; this undoes the 1 px height from the stub or a collapse.
         */
        private fun bindOutLink(mine: StyleCardViews, view: View, data: AdOutLink?) {
            data ?: return

            (view.layoutParams as? RelativeLayout.LayoutParams)?.also {
                it.topMargin = view.dipIntToPixels(10)
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.bottomMargin = view.dipIntToPixels(6)
            }

            view.findViewById<OutLinkBannerView>(R.id.outLinkBanner)?.bind(data)
        }

        fun bindProfileView(mine: StyleCardViews, parentView: View, user: User?, partnership: BrandTag?) {
            // A null author returns without touching the view, so it keeps its previous profile.
            if (user == null) return

            val view = parentView.findViewById<ProfileView>(ViewId.Profile.id)!!
            // targetId reads currentStyleCardData, which bindStyleCard sets before calling this.
            view.bindProfile(user, partnership, targetId = mine.currentStyleCardData?.id, sourceScreenType = mine.currentScreen)
        }

        /**
         * QUESTION styles open QnaFullViewActivity and all other types open StyleDetailActivity,
         * both with the DetailView request code. If no Activity can be found from the view's
         * context, nothing starts.
         */
        fun openDetail(mine: StyleCardViews, view: View, data: BaseStyle?) {
            data ?: return

            val activity = IntentHelpers.findActivity(view.context)
            activity?.let {
                if (data.styleType == BaseContent.ContentType.QUESTION) {
                    QnaFullViewActivity.startForResult(
                            activity = it,
                            styleId = data.id,
                            requestCode = SourceScreen.requestCodeOf(SourceScreen.DetailView),
                            previousScreen = mine.currentScreen
                    )
                } else {
                    StyleDetailActivity.startForResult(
                            activity = it,
                            styleId = data.id,
                            previousScreen = mine.currentScreen,
                            requestCode = SourceScreen.requestCodeOf(SourceScreen.DetailView),
                            title = ScreenType.fromScreenName(mine.currentScreen)
                    )
                }
            }
        }

        /**
         * The id and the BELOW Profile rule are added by buildLayout, and bindMediaContent later
         * replaces the wrap-content height.
         */
        fun createMediaView(mine: StyleCardViews, context: Context): View {
            return AppCompatImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * A fixed 56 dp tall profile row placed below the TopLine id.
         */
        fun createProfileView(mine: StyleCardViews, context: Context): View {
            return ProfileView(context).apply {
                id = ViewId.Profile.id
                setLayoutParams(
                        RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                dipIntToPixels(56)
                        ).apply {
                            addRule(RelativeLayout.BELOW, ViewId.TopLine.id)
                        })
            }
        }

        /**
         * Shows at most three lines, ending in an ellipsis, below the media view.
         */
        fun createDescriptionView(mine: StyleCardViews, context: Context): View {
            return HyperLinkTextView(context).apply {
                id = ViewId.Description.id
                backgroundColor(Color.WHITE)
                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END
                setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.BELOW, ViewId.MediaContent.id)
                    topMargin = dipIntToPixels(13)
                    leftMargin = dipIntToPixels(16)
                    rightMargin = dipIntToPixels(16)
                })
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Keeps the existing extra spacing and sets the line-height multiplier to 1.2.
                    setLineSpacing(lineSpacingExtra, 1.2f)
                }
            }
        }

        /**
         * inflatedId matches the stub id, so the view that replaces the stub keeps the OutLinkView
         * id, and the reaction view's BELOW rule still anchors to it. The inflated view takes over
         * these params, whose 1 px height bindOutLink later resets.
         */
        fun createOutLinkStub(mine: StyleCardViews, context: Context): View {
            return ViewStub(context).apply {
                id = ViewId.OutLinkView.id
                inflatedId = ViewId.OutLinkView.id
                setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1).apply {
                    addRule(RelativeLayout.BELOW, ViewId.Description.id)
                })
            }
        }

        /**
         * GoodsEmpty gets a 1 px stub above the description that nothing here inflates; every
         * other type gets an inflated goods layout with the GoodsContainer id.
         */
        fun createGoodsContainer(mine: StyleCardViews, cardView: View, context: Context): View {
            if (mine.goodsViewType == GoodsViewType.GoodsEmpty) {
                return ViewStub(context).apply {
                    id = ViewId.GoodsContainerStub.id
                    setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1).apply {
                        addRule(RelativeLayout.ABOVE, ViewId.Description.id)
                    })
                }
            }

            return createGoodsItemView(mine, cardView, context).apply { id = ViewId.GoodsContainer.id }
        }

        /**
         * The media view must already be in cardView, so buildLayout adds it before the goods
         * container. Each goods layout sits ABOVE the description, and the media view's bottom
         * margin grows to leave room for it: 64 dp for one item, 130 dp for two, 166 dp with the
         * more button.
         */
        private fun createGoodsItemView(mine: StyleCardViews, cardView: View, context: Context): View {
            val mediaView = cardView.findViewById<View>(ViewId.MediaContent.id)!!

            return when (mine.goodsViewType) {
                GoodsViewType.Goods1 -> {
                    val goodsView = LayoutInflater.from(context).inflate(R.layout.style_card_goods_1, null, false)
                    goodsView.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, goodsView.dipIntToPixels(80)).apply {
                        leftMargin = goodsView.dipIntToPixels(28)
                        rightMargin = goodsView.dipIntToPixels(28)
                        // This changes the media view's params, not the goods view's.
                        val lp = mediaView.layoutParams as RelativeLayout.LayoutParams
                        lp.bottomMargin = goodsView.dipIntToPixels(64)
                        addRule(RelativeLayout.ABOVE, ViewId.Description.id)
                    })
                    goodsView
                }
                GoodsViewType.Goods2 -> {
                    val goodsView = LayoutInflater.from(context).inflate(R.layout.style_card_goods_2, null, false)
                    goodsView.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.style_card_goods_2_height))
                            .apply {
                                leftMargin = goodsView.dipIntToPixels(28)
                                rightMargin = goodsView.dipIntToPixels(28)
                                addRule(RelativeLayout.ABOVE, ViewId.Description.id)
                                val lp = mediaView.layoutParams as RelativeLayout.LayoutParams
                                lp.bottomMargin = goodsView.dipIntToPixels(130)
                            })
                    goodsView
                }
                GoodsViewType.GoodsMore -> {
                    val goodsView = LayoutInflater.from(context).inflate(R.layout.style_card_goods_more, null, false)
                    goodsView.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.style_card_goods_more_height))
                            .apply {
                                leftMargin = goodsView.dipIntToPixels(28)
                                rightMargin = goodsView.dipIntToPixels(28)
                                addRule(RelativeLayout.ABOVE, ViewId.Description.id)
                                val lp = mediaView.layoutParams as RelativeLayout.LayoutParams
                                lp.bottomMargin = goodsView.dipIntToPixels(166)
                            })
                    return goodsView

                }
                else -> LayoutInflater.from(context).inflate(R.layout.style_card_goods_1, null, false)
            }
        }

        /**
         * A 50 dp bar below the reaction counts.
         */
        fun createActionBarView(mine: StyleCardViews, context: Context): View {
            return StyleActionBarView(context).apply {
                id = ViewId.ActionBarView.id
                setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dipIntToPixels(50)).apply {
                    addRule(RelativeLayout.BELOW, ViewId.ReactionCountView.id)
                })
            }
        }

        /**
         * Placed below the out-link id, which stays valid whether or not the stub has been
         * inflated.
         */
        fun createReactionView(mine: StyleCardViews, context: Context) = StyleReactionView(context).apply {
            id = ViewId.ReactionCountView.id
            setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.BELOW, ViewId.OutLinkView.id)
                leftMargin = dipIntToPixels(16)
                topMargin = dipIntToPixels(6)
            })
        }

        /**
         * Comments sit below the action bar; bindComments inflates this stub on demand.
         */
        fun createCommentStub(mine: StyleCardViews, context: Context): View {
            return ViewStub(context).apply {
                id = ViewId.CommentStub.id
                setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.BELOW, ViewId.ActionBarView.id)
                })
            }
        }

        /**
         * Add order only matters where creation looks up siblings: the media view must be added
         * before the goods container. The vertical order comes from the rules: profile, media,
         * description, out link, reactions, action bar and comments, with goods placed above the
         * description.
         */
        fun buildLayout(mine: StyleCardViews, parent: RelativeLayout) {
            // Stored before any child is made, so a first bind before layout still has a width for
            // the media height.
            mine.viewWidth = ScreenUtils.getScreenWidth(parent.context)
            parent.backgroundColor(Color.WHITE)
            parent.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            parent.addView(mine.createProfileView(parent.context))
            parent.addView(mine.createMediaView(parent.context).apply {
                id = ViewId.MediaContent.id
                (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, ViewId.Profile.id)
            })
            parent.addView(mine.createDescriptionView(parent.context))
            parent.addView(mine.createOutLinkView(parent.context))
            // Passes the card root as cardView so createGoodsItemView can find the media view
            // added above.
            parent.addView(mine.createGoodsContainer(parent, parent.context))
            parent.addView(mine.createCommentStub(parent.context))
            parent.addView(mine.createActionBarView(parent.context))
            parent.addView(mine.createReactionView(parent.context))
        }
    }



    fun createProfileView(context: Context): View {
        return StyleCardBinders.createProfileView(this, context)
    }

    fun createMediaView(context: Context): View {
        return StyleCardBinders.createMediaView(this, context)
    }

    fun createDescriptionView(context: Context): View {
        return StyleCardBinders.createDescriptionView(this, context)
    }

    /**
     * Returns the out-link ViewStub; bindOutLinkView inflates it when a style has an out link.
     */
    fun createOutLinkView(context: Context): View {
        return StyleCardBinders.createOutLinkStub(this, context)
    }

    fun createActionBarView(context: Context): View {
        return StyleCardBinders.createActionBarView(this, context)
    }

    fun createReactionView(context: Context): View {
        return StyleCardBinders.createReactionView(this, context)
    }

    fun createCommentStub(context: Context): View {
        return StyleCardBinders.createCommentStub(this, context)
    }

    /**
     * cardView must already contain the media view.
     */
    fun createGoodsContainer(cardView: View, context: Context): View {
        return StyleCardBinders.createGoodsContainer(this, cardView, context)
    }

    fun bindMedia(parentView: View, style: BaseStyle?) {
        StyleCardBinders.bindMediaContent(this, parentView, style)
    }

    fun bindProfile(parentView: View, user: User?, partnership: BrandTag?) {
        StyleCardBinders.bindProfileView(this, parentView, user, partnership)
    }

    /**
     * Besides setting the touch handler, this sets the description text and visibility.
     */
    fun bindDescriptionClicks(parentView: View, style: BaseStyle?, touchHandler: HyperLinkTextView.TouchHandler?) {
        StyleCardBinders.bindDescription(this, parentView, style, touchHandler)
    }

    fun bindLabel(parentView: View, isAd: Boolean, createdAt: LocalDateTime?) {
        StyleCardBinders.bindLabel(this, parentView, isAd, createdAt)
    }

    fun bindOutLinkView(parentView: View, style: BaseStyle?) {
        StyleCardBinders.bindOutLinkView(this, parentView, style)
    }

    fun bindReactions(parentView: View?, style: BaseStyle?, isRealTacking: Boolean) {
        StyleCardBinders.bindReactions(this, parentView, style, isRealTacking)
    }

    fun bindLikeButton(parentView: View, style: BaseStyle?, listener: LikeActionButton.LikeListener?) {
        StyleCardBinders.bindLikeButton(this, parentView, style, listener)
    }

    fun bindComments(parentView: View, style: BaseStyle?, comments: ArrayList<Comment>?) {
        StyleCardBinders.bindComments(this, parentView, style, comments)
    }

    fun bindGoods(parentView: View, style: BaseStyle?) {
        StyleCardBinders.bindGoods(this, parentView, style)
    }

    /**
     * Chooses the question or the standard detail screen from the style's type.
     */
    fun openDetail(view: View, style: BaseStyle?) {
        StyleCardBinders.openDetail(this, view, style)
    }
}
