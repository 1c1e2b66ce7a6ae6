/*
 * Builds a vertical shop section from a recommended-goods content: a title row, a two-column goods
 * grid and, when the content has an action button or a next page, a bordered more button. All
 * child views are created once in the constructor. The stored page name, content type, recommend
 * type and title are read again later by click handlers for navigation and tracking. The owner
 * calls updateImpression after layout or scroll, and the impressionLogged flag limits each stay on
 * screen to one impression event, until the section leaves the screen again.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import butterknife.ButterKnife
import com.tortefen.android.R
import com.tortefen.android.common.util.DisplayUtil
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity
import com.tortefen.android.tracking.ActionButtonClickEvent
import com.tortefen.android.tracking.ContentClickEvent
import com.tortefen.android.tracking.ContentImpressionEvent
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsRecommenededGoodsContent
import lib.tracking.provider.TrackerProvider
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource

/**
 * The arguments after defStyleAttr carry the section data. With their defaults (null content), the
 * view gets only its orientation and background and no children.
 */
class GoodsRecommendListContainer @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,

        content: GoodsRecommenededGoodsContent? = null,
        pageName: String? = null,

        contentType: BaseContent.ContentType? = null,
        recommendType: String? = null,
        index: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Set when an impression is sent and cleared once the section is judged off screen, so each
    // new entry into view logs again.
    private var impressionLogged: Boolean = false

    private var pageName: String? = null

    private var contentType: BaseContent.ContentType? = null
    private var recommendType: String? = null
    // Position sent with every impression event; GoodsRelatedContentContainer passes -1.
    private var index: Int = 0

    // Resolved in init to the content title or a fixed fallback text, and reused as the screen
    // title when the full list is opened.
    private var title: String? = null

    init {
        this.pageName = pageName
        this.orientation = VERTICAL
        backgroundResource = R.drawable.rect_white_bottom_0_5dp_gray

        this.contentType = contentType
        this.recommendType = recommendType
        this.index = index

        title = content?.title ?: "추천 상품"

        val goodsList = content?.data
        val goodsSize = goodsList?.size ?: 0

        // Children are added only when the list has at least one item. An empty or missing list
        // leaves the view childless, and updateImpression then does nothing.
        if (goodsSize > 0 && content != null && goodsList != null) {
            val titleView = createTitleView(title!!)
            addView(titleView)
            val goodsView = createGoodsView(goodsList)
            addView(goodsView)
            // A server button wins, and its action decides what a click does. Without one, a
            // non-blank paging.next still yields a button, labelled with the default text because
            // button is null.
            if (content.button != null) {
                val moreButtonView = createMoreButton(content.button)
                addView(moreButtonView)
            } else if (content.paging?.next.isNullOrBlank().not()) {
                val moreButtonView = createMoreButton(content.button)
                // Replaces the tag-driven listener set in createMoreButton. That listener's tag is
                // null here, so it could not act. This one opens the full list directly and stops
                // when pageName is null.
                moreButtonView.setOnClickListener {
                    val listPageName = this.pageName ?: return@setOnClickListener
                    // For a type value "a" and a null recommendType, interpolation gives "a-null".
                    // A null contentType gives null.
                    val trackProps: String? = this.contentType?.let { type -> "${type.value}-${this.recommendType}" }
                    GoodsDefaultTwoColumnActivity.start(context, listPageName, trackProps, title ?: "추천 상품")
                }
                addView(moreButtonView)
            }
        }

        ButterKnife.bind(this)
    }

    // Full-width row 58dp tall with a 16dp left inset and vertically centred text.
    private fun createTitleView(title: String): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(58)).apply {
                leftMargin = dip(16)
            }
            gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.H5BoldGray800)
            setText(title)
        }
    }

    // Label for the more button. A null text is shown as empty, and the 48dp height matches the
    // button frame.
    private fun createBodyTextView(title: String?): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(48)).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
            setText(title ?: "")
        }
    }

    // The listener only records a ContentClickEvent keyed "<type>-<recommendType>" and needs
    // contentType to be non-null. The grid always gets the fixed page name "goods_detail", not
    // this view's pageName.
    private fun createGoodsView(list: ArrayList<GoodsOverviewContent>): View {
        val onMoreClick = View.OnClickListener {
            TrackerProvider.getTracker().track(ContentClickEvent("${contentType!!.value}-$recommendType"))
        }
        val goodsContainer = GoodsTwoColumnContainer(context, goodsList = list, pageName = "goods_detail", onMoreClick = onMoreClick).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return goodsContainer
    }

    // Makes a 48dp bordered frame with 16dp side margins, 7dp above and 24dp below. The frame
    // holds the centred label and caret.
    private fun createMoreButton(button: ActionButton?): View {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(48)).apply {
                topMargin = dip(7)
                leftMargin = dip(16)
                rightMargin = dip(16)
                bottomMargin = dip(24)
            }

            isClickable = true
            isFocusable = true

            backgroundResource = R.drawable.rounded_rect_f3_outline_de
            addView(createHeaderView(button?.title ?: "더보기"))

            // The button is stored as the view's tag and read back when clicked, so the listener
            // acts on whatever tag is present at click time.
            tag = button
            setOnClickListener {
                val actionButton: ActionButton? = it?.tag as? ActionButton
                // A button without a url does nothing, not even tracking. With a url, the click is
                // tracked first. Then Landing opens the url through LinkNavigator and LoadMore
                // opens the full list. Any other action is only tracked.
                actionButton?.url?.let {
                    TrackerProvider.getTracker().track(ActionButtonClickEvent("${contentType!!.value}-$recommendType"))
                    if (actionButton?.action == ActionButton.Action.Landing.value) {
                        LinkNavigator.open(this@GoodsRecommendListContainer.context, it)
                    } else if (actionButton?.action == ActionButton.Action.LoadMore.value) {
                        openGoodsList(actionButton)
                    }
                }
            }
        }
    }

    // Groups the label and the caret into one horizontal row, centred inside the frame.
    private fun createHeaderView(title: String): View {
        return LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(48)).apply {
                gravity = Gravity.CENTER
            }
            orientation = LinearLayout.HORIZONTAL
            addView(createBodyTextView(title))
            addView(createCaretView())
        }
    }

    private fun createCaretView(): View {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = dip(6)
                gravity = Gravity.CENTER_VERTICAL
            }

            imageResource = R.drawable.caret_right_darkgray
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    // Needs both a page name and a button, otherwise returns silently. The tracking key follows
    // the same "<type>-<recommendType>" pattern used by the click handlers.
    private fun openGoodsList(button: ActionButton?) {
        val pageName = this.pageName
        if (pageName == null || button == null) {
            return
        }
        val trackProps: String? = contentType?.let { "${it.value}-$recommendType" }
        GoodsDefaultTwoColumnActivity.start(context, pageName, trackProps, title ?: "추천 상품")
    }

    // Does nothing for a childless section. The caller picks the check: fromLayout uses the layout
    // rule, anything else uses the scroll rule.
    fun updateImpression(fromLayout: Boolean) {
        if (childCount == 0) {
            return
        }
        if (fromLayout) {
            checkImpressionAfterLayout()
        } else {
            checkImpressionAfterScroll()
        }
    }

    // Off screen only when the bottom edge is above the top. For example, height 300 at screenY
    // -350 gives -50, which resets the flag. At screenY -200 the bottom is at 100, and -200 is
    // below the display height, so an impression is logged once.
    private fun checkImpressionAfterLayout() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val screenY = location[1]
        val displayBottom = DisplayUtil.getDisplayHeight(context)
        if (screenY + height < 0) {
            if (impressionLogged) {
                impressionLogged = false
            }
            return
        }
        if (screenY < displayBottom) {
            if (!impressionLogged) {
                logImpression()
            }
        }
    }

    // Mirror of the layout check. The section is off screen only when its top is below the display
    // height. Otherwise it is logged once if its bottom edge is still below the screen top, i.e.
    // screenY + height > 0.
    private fun checkImpressionAfterScroll() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val screenY = location[1]
        if (screenY > DisplayUtil.getDisplayHeight(context)) {
            if (impressionLogged) {
                impressionLogged = false
            }
            return
        }
        if (screenY + height > 0) {
            if (!impressionLogged) {
                logImpression()
            }
        }
    }

    // The flag is set before tracking, and the event carries the "<type>-<recommendType>" key plus
    // index. contentType must be non-null here.
    private fun logImpression() {
        impressionLogged = true
        val trackProps: String = "${contentType!!.value}-$recommendType"
        TrackerProvider.getTracker().track(ContentImpressionEvent(trackProps, index))
    }

}
