/*
 * Builds a question-and-answer feed card as a RelativeLayout, and each of its methods forwards to
 * QnaCardComponent.QnaCardDelegate with the card itself as the first argument, so the delegate
 * shares the card's properties as common state. Construction builds the layout through setupLayout
 * and then makes the whole card clickable. A caller stores the card's data in
 * currentStyleCardData. A tap then reports the style id and position through onStyleClicked, and
 * afterwards asks the delegate to open the full view for currentView. bindAll binds the card in
 * one call but does nothing when no data is given.
 */
package com.tortefen.android.feature.feed.components.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tortefen.android.feature.feed.components.QnaCardComponent
import com.tortefen.android.feature.feed.components.StyleCardViews
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime
import java.util.ArrayList

class QnACardView : RelativeLayout, QnaCardComponent {

    /**
     * Starts at 0 and is never written in this class, so any other value is set from outside it.
     */
    override var viewWidth: Int = 0

    /**
     * The click listener reads this on every tap, and while it is null, taps do nothing.
     */
    override var currentStyleCardData: BaseStyle? = null
    /**
     * The no-op default lets the click listener invoke it without a null check.
     */
    override var onStyleClicked: (styleId: String, currentPosition: Int) -> Unit = { _, _ -> }
    override var onViewCountInformationClicked: (View.() -> Unit)? = null
    override var currentScreen: String? = null
    /**
     * Declared above init, so it already holds GoodsEmpty when setupLayout builds the layout.
     */
    override var goodsViewType: StyleCardViews.GoodsViewType? = StyleCardViews.GoodsViewType.GoodsEmpty
    /**
     * Defaults to the card itself, and the click listener passes this view to bindGoods.
     */
    override var currentView: View = this

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Kotlin runs the property initializers above before this block, so the delegate sees their
     * defaults while building the layout.
     */
    init {
        setupLayout(this)
        isClickable = true
        setOnClickListener {
            currentStyleCardData?.let {
                // A null or blank id skips both the callback and the full-view call.
                if (!it.id.isNullOrBlank()) {
                    onStyleClicked.invoke(it.id, it.position)
                    // This reads currentStyleCardData again instead of the captured it, so a
                    // callback that replaces or clears the data makes the full view open for the
                    // new value, or for null.
                    bindGoods(currentView, currentStyleCardData)
                }
            }
        }
    }

    override fun getItemPosition(parentView: View): Int {
        // The delegate computes the position from this card and the given parent.
        return QnaCardComponent.QnaCardDelegate.getCurrentPosition(this, parentView)
    }

    /**
     * Binds the question title through bindQuestionTitle. It has no override modifier, so only
     * direct callers reach it.
     */
    fun bindHeader(view: View, currentData: BaseStyle?) {
        QnaCardComponent.QnaCardDelegate.bindQuestionTitle(this, view, currentData)
    }

    override fun bindLikeButton(
        view: View,
        currentData: BaseStyle?,
        likeListener: LikeActionButton.LikeListener?
    ) {
        QnaCardComponent.QnaCardDelegate.bindLikeButton(this, view, currentData, likeListener)
    }

    override fun bindDescriptionClicks(
        parentView: View,
        currentData: BaseStyle?,
        onTextTouchHandler: HyperLinkTextView.TouchHandler?
    ) {
        QnaCardComponent.QnaCardDelegate.bindContent(
            this, parentView, currentData,
            onTextTouchHandler
        )
    }

    override fun createActionBarView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createMetaView(this, context)
    }

    override fun bindLabel(view: View, isSponsored: Boolean, date: LocalDateTime?) {
        QnaCardComponent.QnaCardDelegate.bindDate(this, view, isSponsored, date)
    }

    override fun createOutLinkView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createActionView(this, context)
    }

    override fun bindComments(
        view: View,
        currentData: BaseStyle?,
        comments: ArrayList<Comment>?
    ) {
        QnaCardComponent.QnaCardDelegate.bindCommentList(this, view, currentData, comments)
    }

    /**
     * Binds meta info through bindMetaInfo, and like bindHeader it is not an interface member.
     */
    fun bindActionBar(parentView: View, currentData: BaseStyle?) {
        QnaCardComponent.QnaCardDelegate.bindMetaInfo(this, parentView, currentData)
    }

    fun createMediaContentView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createTitleView(this, context)
    }

    override fun createReactionView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createFooterView(this, context)
    }

    override fun createCommentStub(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createExtraView(this, context)
    }

    override fun bindMedia(view: View, currentData: BaseStyle?) {
        QnaCardComponent.QnaCardDelegate.bindStyleInfo(this, view, currentData)
    }

    override fun createProfileView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createHeaderView(this, context)
    }

    override fun createGoodsContainer(parent: View, context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createAdditionalView(this, parent, context)
    }

    /**
     * The view may be null and is passed on unchanged with the overrideWholeViews flag.
     */
    override fun bindReactions(view: View?, currentData: BaseStyle?, overrideWholeViews: Boolean) {
        QnaCardComponent.QnaCardDelegate.bindSaveState(this, view, currentData, overrideWholeViews)
    }

    override fun bindProfile(view: View, model: User?, brandTag: BrandTag?) {
        QnaCardComponent.QnaCardDelegate.bindAuthor(this, view, model, brandTag)
    }

    override fun createDescriptionView(context: Context): View {
        return QnaCardComponent.QnaCardDelegate.createContentLayout(this, context)
    }

    /**
     * Routed to openFullView, the same call the click listener makes after onStyleClicked.
     */
    override fun bindGoods(view: View, currentData: BaseStyle?) {
        QnaCardComponent.QnaCardDelegate.openFullView(this, view, currentData)
    }

    /**
     * With a null currentData it returns without binding anything. Otherwise the delegate's
     * bindComments receives the data, the comment list as given (its type allows null) and the
     * product-tag flag.
     */
    fun bindAll(
        view: View,
        currentData: BaseStyle?,
        nonNullComments: ArrayList<Comment>?,
        isProductTag: Boolean
    ) {
        currentData?.also {
            QnaCardComponent.QnaCardDelegate.bindComments(
                this, view, currentData, nonNullComments,
                isProductTag
            )
        }
    }

    /**
     * Called once from init with the card itself as the view.
     */
    fun setupLayout(view: RelativeLayout) {
        QnaCardComponent.QnaCardDelegate.applyLayout(this, view)
    }

}
