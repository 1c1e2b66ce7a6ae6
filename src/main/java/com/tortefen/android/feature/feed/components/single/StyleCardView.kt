/*
 * Builds a feed style card as a RelativeLayout, and each of its methods forwards to
 * StyleCardViews.StyleCardBinders with the card itself as the first argument, so the binders share
 * the card's properties as common state. The constructor takes the goods type that shapes the
 * layout, and init builds that layout through setupLayout. Unlike the question card, init attaches
 * no click listener, and nothing in this class invokes onStyleClicked. bindAll binds the whole
 * card in one call when data is present.
 */
package com.tortefen.android.feature.feed.components.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tortefen.android.feature.feed.components.StyleCardViews
import com.tortefen.android.feature.feed.components.StyleCardViews.GoodsViewType
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime
import java.util.ArrayList

/**
 * The goodsViewType argument defaults to GoodsEmpty. It is copied into the property, which the layout built in
 * init depends on.
 */
class StyleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    goodsViewType: GoodsViewType = GoodsViewType.GoodsEmpty
) : RelativeLayout(context, attrs, defStyle), StyleCardViews {

    /**
     * Starts at 0 and is never written in this class.
     */
    override var viewWidth: Int = 0

    /**
     * This class neither reads nor writes it beyond its null start.
     */
    override var currentStyleCardData: BaseStyle? = null
    // Assigned before setupLayout so the layout is built for the requested goods type
    override var goodsViewType: GoodsViewType? = goodsViewType
    /**
     * Defaults to the card itself.
     */
    override var currentView: View = this
    /**
     * The no-op default lets it be invoked without a null check, and no code in this class calls
     * it.
     */
    override var onStyleClicked: (styleId: String, currentPosition: Int) -> Unit = { _, _ -> }
    override var onViewCountInformationClicked: (View.() -> Unit)? = null
    override var currentScreen: String? = null

    /**
     * Every property is declared above this block, so goodsViewType already holds the constructor
     * value when buildLayout runs. A property moved below this block would still be unset during
     * layout.
     */
    init {
        setupLayout(this)
    }

    override fun getItemPosition(parentView: View): Int {
        // getTopOffset computes the position from this card and the parent.
        return StyleCardViews.StyleCardBinders.getTopOffset(this, parentView)
    }

    /**
     * Forwards to bindMediaContent, the same binder bindMedia uses, so both calls bind the same
     * content.
     */
    fun bindHeader(view: View, currentData: BaseStyle?) {
        StyleCardViews.StyleCardBinders.bindMediaContent(this, view, currentData)
    }

    override fun bindLikeButton(
        view: View,
        currentData: BaseStyle?,
        likeListener: LikeActionButton.LikeListener?
    ) {
        StyleCardViews.StyleCardBinders.bindLikeButton(this, view, currentData, likeListener)
    }

    override fun bindDescriptionClicks(
        parentView: View,
        currentData: BaseStyle?,
        touchHandler: HyperLinkTextView.TouchHandler?
    ) {
        StyleCardViews.StyleCardBinders.bindDescription(this, parentView, currentData, touchHandler)
    }

    override fun createActionBarView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createActionBarView(this, context)
    }

    override fun bindLabel(view: View, isSponsored: Boolean, date: LocalDateTime?) {
        StyleCardViews.StyleCardBinders.bindLabel(this, view, isSponsored, date)
    }

    override fun createOutLinkView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createOutLinkStub(this, context)
    }

    override fun bindComments(
        view: View,
        currentData: BaseStyle?,
        comments: ArrayList<Comment>?
    ) {
        StyleCardViews.StyleCardBinders.bindComments(this, view, currentData, comments)
    }

    /**
     * Forwards to bindOutLinkView. It is not an interface member, so only direct callers reach it.
     */
    fun bindActionBar(parentView: View, currentData: BaseStyle?) {
        StyleCardViews.StyleCardBinders.bindOutLinkView(this, parentView, currentData)
    }

    /**
     * Not an interface member; builds the view through createMediaView.
     */
    fun createMediaContentView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createMediaView(this, context)
    }

    override fun createReactionView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createReactionView(this, context)
    }

    override fun createCommentStub(context: Context): View {
        return StyleCardViews.StyleCardBinders.createCommentStub(this, context)
    }

    override fun bindMedia(view: View, currentData: BaseStyle?) {
        StyleCardViews.StyleCardBinders.bindMediaContent(this, view, currentData)
    }

    override fun createProfileView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createProfileView(this, context)
    }

    override fun createGoodsContainer(parent: View, context: Context): View {
        return StyleCardViews.StyleCardBinders.createGoodsContainer(this, parent, context)
    }

    /**
     * Accepts a null view and passes it on unchanged together with overrideWholeViews.
     */
    override fun bindReactions(view: View?, currentData: BaseStyle?, overrideWholeViews: Boolean) {
        StyleCardViews.StyleCardBinders.bindReactions(this, view, currentData, overrideWholeViews)
    }

    override fun bindProfile(view: View, model: User?, brandTag: BrandTag?) {
        StyleCardViews.StyleCardBinders.bindProfileView(this, view, model, brandTag)
    }

    override fun createDescriptionView(context: Context): View {
        return StyleCardViews.StyleCardBinders.createDescriptionView(this, context)
    }

    /**
     * No code in this class calls it, unlike the question card, whose click listener does.
     */
    override fun bindGoods(view: View, currentData: BaseStyle?) {
        StyleCardViews.StyleCardBinders.bindGoods(this, view, currentData)
    }

    /**
     * With a null currentData it skips all binding. Otherwise bindStyleCard gets the data, the
     * comment list as given (its type allows null) and the product-tag flag.
     */
    fun bindAll(
        view: View,
        currentData: BaseStyle?,
        nonNullComments: ArrayList<Comment>?,
        isProductTag: Boolean
    ) {
        currentData?.also {
            StyleCardViews.StyleCardBinders.bindStyleCard(
                this, view, currentData, nonNullComments,
                isProductTag
            )
        }
    }

    /**
     * Called once from init with the card itself as the view.
     */
    fun setupLayout(view: RelativeLayout) {
        StyleCardViews.StyleCardBinders.buildLayout(this, view)
    }

}
