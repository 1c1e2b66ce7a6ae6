/*
 * Builds and fills the views of a style card whose media area is a horizontal image carousel, as
 * stateless functions in StyleCarouselDelegate that each take the owning StyleCarouselComponent.
 * createCarouselView makes the StyleCarouselPager. bindCarousel later finds it by the MediaContent
 * id and hands it the style and the component's click callback, and getCurrentPosition reads the
 * page being shown. The other create and bind functions forward to
 * StyleCardViews.StyleCardBinders: header is built as the description view, meta as the profile,
 * extra as the action bar and side as the reaction view.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User

interface StyleCarouselComponent: StyleCardViews {


    object StyleCarouselDelegate{
        fun createCarouselView(component: StyleCarouselComponent, context: Context): View {
            return StyleCarouselPager(context).apply {
                // Example: if horizontalPadding comes to 48px on a 1080px-wide screen, the pager
                // is 984px tall and pages sit 24px apart.
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val horizontalPadding = dipIntToPixels(16)

                // Keeps up to two pages on each side of the current one built, so a neighbour that
                // peeks in is already laid out.
                setOffscreenPageLimit(2)

                // Padding without clipping lets the neighbouring pages peek in at the sides
                with(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth - horizontalPadding * 2)) {
                    clipToPadding = false
                    setPadding(horizontalPadding, 0, horizontalPadding, 0)
                    pageMargin = horizontalPadding / 2
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams = this
                }
            }
        }

        fun getCurrentPosition(component: StyleCarouselComponent, parent: View): Int {
            // The cast throws if the MediaContent view is not a StyleCarouselPager, so
            // createCarouselView must have supplied it. The result is the zero-based current page.
            val carouselPager = parent.findViewById<View>(StyleCardViews.ViewId.MediaContent.id) as StyleCarouselPager
            return (carouselPager.currentItem)
        }

        fun bindCarousel(component: StyleCarouselComponent, parent: View, style: BaseStyle?) {
            style ?: return

            val itemView = parent.findViewById<StyleCarouselPager>(StyleCardViews.ViewId.MediaContent.id)!!

            // The callback must be set before bindStyle, because the pager copies it into the
            // adapter it creates there. Setting it afterwards would not reach the current adapter.
            itemView.onStyleClicked = component.onStyleClicked
            // currentScreen becomes the pager's screen name, which it writes into the style's
            // referrer when not blank.
            itemView.bindStyle(style, style.currentScreen)
        }

        /**
         * hideComment is passed through unchanged, as are the arguments of the other forwarding
         * functions below.
         */
        fun bindComments(component: StyleCarouselComponent, parent: View, style: BaseStyle?, result: ArrayList<Comment>?,
                         hideComment: Boolean) {
            StyleCardViews.StyleCardBinders.bindStyleCard(component,parent, style, result, hideComment)
        }

        fun createHeaderView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createDescriptionView(component,context)
        }

        fun createMetaView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createProfileView(component,context)
        }

        fun createAdditionalView(component: StyleCarouselComponent, parent: View, context: Context): View {
            return StyleCardViews.StyleCardBinders.createGoodsContainer(component,parent,context)
        }

        fun createActionView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createOutLinkStub(component,context)
        }

        fun createExtraView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createActionBarView(component,context)
        }

        fun createSideView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createReactionView(component,context)
        }

        fun createFooterView(component: StyleCarouselComponent, context: Context): View {
            return StyleCardViews.StyleCardBinders.createCommentStub(component,context)
        }

        fun applyLayout(component: StyleCarouselComponent, parent: RelativeLayout) {
            StyleCardViews.StyleCardBinders.buildLayout(component,parent)
        }

        /**
         * Description binding is shared here, unlike the question card, which fills its own
         * content block.
         */
        fun bindContent(component: StyleCarouselComponent, parent: View, style: BaseStyle?, touchProcess: HyperLinkTextView.TouchHandler?) {
            StyleCardViews.StyleCardBinders.bindDescription(component,parent,style,touchProcess)
        }

        fun bindLikeButton(component: StyleCarouselComponent, parent: View, style: BaseStyle?,
                           likeListener: LikeActionButton.LikeListener?) {
            StyleCardViews.StyleCardBinders.bindLikeButton(component,parent, style, likeListener)
        }

        fun bindCommentList(component: StyleCarouselComponent, parent: View, style: BaseStyle?, result: ArrayList<Comment>?) {
            StyleCardViews.StyleCardBinders.bindComments(component,parent, style, result)
        }

        fun bindSaveState(component: StyleCarouselComponent, parent: View?, style: BaseStyle?, shouldAnimateOnce: Boolean) {
            StyleCardViews.StyleCardBinders.bindReactions(component,parent, style, shouldAnimateOnce)
        }

        /**
         * This slot forwards to bindGoods, and bindStyleInfo below forwards to openDetail.
         */
        fun bindQuestionTitle(component: StyleCarouselComponent, parent: View, style: BaseStyle?) {
            StyleCardViews.StyleCardBinders.bindGoods(component,parent,style)
        }

        fun bindStyleInfo(component: StyleCarouselComponent, parent: View, style: BaseStyle?) {
            StyleCardViews.StyleCardBinders.openDetail(component, parent, style)
        }

        fun bindDate(component: StyleCarouselComponent, parent: View, since: Boolean, serverDate: org.joda.time.LocalDateTime?) {
            StyleCardViews.StyleCardBinders.bindLabel(component, parent, since, serverDate)
        }

        fun bindMetaInfo(component: StyleCarouselComponent, parent: View, style: BaseStyle?) {
            StyleCardViews.StyleCardBinders.bindOutLinkView(component, parent, style)
        }

        fun bindAuthor(component: StyleCarouselComponent, parent: View, author: User?, brand: BrandTag?) {
            StyleCardViews.StyleCardBinders.bindProfileView(component, parent, author, brand)
        }
    }
}
