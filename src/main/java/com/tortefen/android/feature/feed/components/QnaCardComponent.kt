/*
 * Builds and fills the views of a question-and-answer feed card, as stateless functions in
 * QnaCardDelegate that each take the owning QnaCardComponent. The create functions build the
 * title, the content block and the shared header, meta, action, extra and footer views, and
 * applyLayout arranges them through StyleCardViews.StyleCardBinders. The bind functions then fill
 * those views from a BaseStyle, finding them again by the ViewId ids and child positions the
 * create functions gave them. The content block holds the question description and a thumbnail
 * strip, and CardSlot records their child order, so the create and bind steps must agree on it.
 * Parts common to all style cards, such as profile, like button, comments and date label, are
 * forwarded unchanged to StyleCardBinders.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.android.widget.recyclerview.ThumbnailHRecyclerView
import com.tortefen.common.util.backgroundColor
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User

interface QnaCardComponent: StyleCardViews {

    /**
     * Child indexes inside the content LinearLayout. They hold only because createContentLayout
     * adds the description first and the thumbnail list second, so changing either order breaks
     * the casts in bindDescription and bindThumbnails.
     */
    enum class CardSlot(val position: Int){
        Description(0),
        ThumbnailList(1)
    }

    object QnaCardDelegate{
        fun createTitleView(component: QnaCardComponent, context: Context): View {
            // Inflated with a null root, so layout_ attributes on the XML root are dropped. The
            // params below supply full width, wrapped height and 16dp side margins instead.
            val layout = LayoutInflater.from(context).inflate(R.layout.qna_card_title, null, false)

            with(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                leftMargin = layout.dipIntToPixels(16)
                rightMargin = layout.dipIntToPixels(16)

                layout.layoutParams = this
            }

            return layout
        }

        fun createContentLayout(component: QnaCardComponent, context: Context):  View {

            // The Description id is how bindContent finds this block later. The BELOW rule places
            // it under the media view and takes effect only inside a RelativeLayout parent.
            val layout = LinearLayout(context).apply {
                id = StyleCardViews.ViewId.Description.id
                layoutParams = with(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    addRule(RelativeLayout.BELOW, StyleCardViews.ViewId.MediaContent.id)
                    topMargin = dipIntToPixels(13)
                    this
                }
                orientation = LinearLayout.VERTICAL

            }
            layout.addView(createDescriptionView(component,context))

            layout.addView(createThumbnailView(component, context))
            return layout
        }
        private fun createDescriptionView(component: QnaCardComponent, context: Context): View {
            val descriptionView: TextView = HyperLinkTextView(context).apply {
                backgroundColor(Color.WHITE)

                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END

                layoutParams = with(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    leftMargin = dipIntToPixels(16)
                    rightMargin = dipIntToPixels(16)
                    this
                }
            }

            // lineSpacingExtra can only be read from API 16, so older devices keep the default
            // spacing. Newer ones keep the current extra and scale lines by 1.2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                descriptionView.setLineSpacing(descriptionView.lineSpacingExtra, 1.2f)
            }

            return descriptionView
        }

        private fun createThumbnailView(component: QnaCardComponent, context: Context): View {
            // 144dp is passed both to the list and as its layout height, so the two stay equal.
            // The transparent background lets the card colour show through.
            val thumbnailView = ThumbnailHRecyclerView(context, context.dipToPxInt(144)).apply {
                layoutParams = with(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(144))) {
                    topMargin = dipIntToPixels(12)
                    bottomMargin = dipIntToPixels(6)

                    this
                }

                backgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }

            return thumbnailView
        }

        /**
         * Does nothing when the style or its id is null, or when no Activity can be found from the
         * parent's context. Otherwise it opens the full question screen with the style's id,
         * author id, position, related collection and referrer.
         */
        fun openFullView(component: QnaCardComponent, parent: View, style: BaseStyle?){
            style ?: return
            style.id ?: return

            val activity = IntentHelpers.findActivity(parent.context) ?: return

            QnaFullViewActivity.start(activity, style.id, style.author.id, style.position, style.relatedCollectionId,
                style.referrer)
        }

        fun bindContent(component: QnaCardComponent, parentView: View, style: BaseStyle?, touchHandler: HyperLinkTextView.TouchHandler?) {
            style ?: return

            // The !! means the block from createContentLayout must already be inside parentView.
            // Binding before the views are built throws instead of skipping.
            val content = parentView.findViewById<LinearLayout>(StyleCardViews.ViewId.Description.id)!!

            bindDescription(component,content, style, touchHandler)
            bindThumbnails(component,content, style)
        }
        private fun bindDescription(component: QnaCardComponent, parent: LinearLayout, style: BaseStyle?, touchHandler: HyperLinkTextView.TouchHandler?) {
            style ?: return
            val container = parent.getChildAt(CardSlot.Description.position) as HyperLinkTextView

            with(container) {
                setContent(style.questionDescription, style.linkEnabled, true, style.currentScreen, style.previousScreen)
                setTouchProcess(touchHandler)
            }
        }
        private fun bindThumbnails(component: QnaCardComponent, parent: LinearLayout, style: BaseStyle?) {
            // With a null style or no pictures, the thumbnail list is hidden.
            val container = parent.getChildAt(CardSlot.ThumbnailList.position) as ThumbnailHRecyclerView
            // Example: null pictures give 0 and hide the list, while three pictures give 3 and go
            // on to the check below.
            val pictureCount = style?.pictures?.size ?: 0
            if (pictureCount <= 0) {
                container.visibility = View.GONE
                return
            }

            // The !! cannot fail here, since a count above zero needs a non-null style. Only the
            // first picture is inspected.
            style!!.let {
                // A default placeholder picture means there is nothing worth showing
                if (it.pictures!![0].isDefault) {
                    container.visibility = View.GONE
                } else {
                    container.bindStyle(style, true)
                    container.visibility = View.VISIBLE
                }
            }
        }
        /**
         * Reports the shared top offset from StyleCardBinders, not a page index as the carousel
         * card does.
         */
        fun getCurrentPosition(component: QnaCardComponent, parent: View): Int {
            return StyleCardViews.StyleCardBinders.getTopOffset(component,parent)
        }
        fun applyLayout(component: QnaCardComponent, parent: RelativeLayout) {
            StyleCardViews.StyleCardBinders.buildLayout(component,parent)
        }
        fun bindComments(component: QnaCardComponent, parent: View, style: BaseStyle?, result: ArrayList<Comment>?, hideComment: Boolean) {
            StyleCardViews.StyleCardBinders.bindStyleCard(component,parent, style, result, hideComment)
        }

        /**
         * The create functions map slots onto shared builders: header is the profile view, meta
         * the action bar, additional the goods container, action the out-link stub, extra the
         * reaction view and footer the comment stub.
         */
        fun createHeaderView(component: QnaCardComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createProfileView(component,context)
        }
        fun createMetaView(component: QnaCardComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createActionBarView(component,context)
        }

        fun createAdditionalView(component: QnaCardComponent, parent: View, context: Context): View {
            return StyleCardViews.StyleCardBinders.createGoodsContainer(component,parent, context)
        }
        fun createActionView(component: QnaCardComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createOutLinkStub(component,context)
        }
        fun createExtraView(component: QnaCardComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createReactionView(component,context)
        }

        fun createFooterView(component: QnaCardComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createCommentStub(component,context)
        }

        /**
         * The remaining bind functions forward to the shared binders with their arguments
         * unchanged, except bindQuestionTitle, which fills the title itself. bindSaveState goes to
         * bindReactions and bindStyleInfo to bindGoods.
         */
        fun bindLikeButton(component: QnaCardComponent, parent: View, style: BaseStyle?, likeListener: LikeActionButton.LikeListener?) {
            StyleCardViews.StyleCardBinders.bindLikeButton(component,parent, style, likeListener)
        }

        fun bindCommentList(component: QnaCardComponent, parent: View, style: BaseStyle?, result: ArrayList<Comment>?) {
            StyleCardViews.StyleCardBinders.bindComments(component,parent,style,result)
        }

        fun bindSaveState(component: QnaCardComponent, parent: View?, style: BaseStyle?, shouldAnimateOnce: Boolean) {
            StyleCardViews.StyleCardBinders.bindReactions(component,parent, style, shouldAnimateOnce)
        }

        fun bindStyleInfo(component: QnaCardComponent, parent: View, style: BaseStyle?) {
            StyleCardViews.StyleCardBinders.bindGoods(component,parent,style)
        }

        fun bindQuestionTitle(component: QnaCardComponent, parent: View, style: BaseStyle?) {
            // Returns when either the style or its title is null, leaving the view's existing text
            // in place.
            style?.questionTitle ?: return

            // The title TextView is searched inside the MediaContent view, so that view must hold
            // a questionTitle child, and a missing lookup throws through !!. A title such as Shoes
            // for rain? is shown as Q. Shoes for rain?
            val container = parent.findViewById<View>(StyleCardViews.ViewId.MediaContent.id)!!.findViewById<TextView>(R.id.questionTitle)!!
            container.text = "Q. ${style.questionTitle}"
        }

        fun bindDate(component: QnaCardComponent, parent: View, since: Boolean, serverDate: org.joda.time.LocalDateTime?) {
           StyleCardViews.StyleCardBinders.bindLabel(component,parent,since, serverDate)
        }

        fun bindMetaInfo(component: QnaCardComponent, parent: View, style: BaseStyle?) {
            StyleCardViews.StyleCardBinders.bindOutLinkView(component,parent,style)
        }

        fun bindAuthor(component: QnaCardComponent, parent: View, author: User?, brand: BrandTag?) {
            StyleCardViews.StyleCardBinders.bindProfileView(component,parent,author, brand)
        }

    }
}
