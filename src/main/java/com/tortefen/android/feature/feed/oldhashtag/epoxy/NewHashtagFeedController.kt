/*
 * Builds Epoxy models for a hashtag feed from a list of components. Only ThreeGrid components are
 * used, and each BaseStyle item in them becomes one style card spanning a single column of the
 * three-column grid. Helper checks on a style's pictures, videos, goods count and type pick the
 * card's indicator type and its thumbnail URL. Each card gets a click listener that sends the
 * style id back to the controller, which opens either the Q&A full view or the style detail
 * screen.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.ThreeGrid
import com.tortefen.network.model.style.BaseStyle

class NewHashtagFeedController :
    TypedEpoxyController<List<Component>>() {

    init {
        // Span Count 3을 전제로 동작
        setSpanCount(3)
    }

    /**
     * The order of the checks decides the card type. Q&A checks come first, then video, then
     * products, then multiple images. A non-question style with one video and two goods becomes
     * VIDEO, and the same style without the video becomes PRODUCT.
     */
    private fun getCardType(style: BaseStyle) = when {
        isQnaWithImage(style) -> NewStyleCardModelView.CardType.QNA_WITH_IMAGE
        isQnaWithoutImage(style) -> NewStyleCardModelView.CardType.QNA_WITHOUT_IMAGE
        hasVideo(style) -> NewStyleCardModelView.CardType.VIDEO
        hasProduct(style) -> NewStyleCardModelView.CardType.PRODUCT
        hasMultipleImage(style) -> NewStyleCardModelView.CardType.MULTIPLE_IMAGE
        else -> NewStyleCardModelView.CardType.NONE
    }

    /**
     * Pictures flagged as default are left out. A null picture list gives null rather than an
     * empty list.
     */
    private fun getPicturesExceptDefault(style: BaseStyle) = style.pictures?.filter { it.isDefault.not() }

    /**
     * Resizes the first non-default picture to a square of S_128 pixel size. The result is null
     * when there is no such picture.
     */
    private fun getThumbnailImageUrl(style: BaseStyle) = getPicturesExceptDefault(style)
        ?.firstOrNull()
        ?.run {
            val imageSize = ImageSize.S_128
            getResizeUrl(imageSize.pixelSize, imageSize.pixelSize)
        }

    /**
     * Needs at least two non-default pictures. A null list counts as zero, so the result is false.
     */
    private fun hasMultipleImage(style: BaseStyle) = (getPicturesExceptDefault(style)?.size ?: 0) > 1

    private fun hasProduct(style: BaseStyle) = style.goodsCount > 0

    private fun hasVideo(style: BaseStyle) = (style.videos?.size ?: 0) > 0

    fun isQnaType(style: BaseStyle) = style.styleType == BaseContent.ContentType.QUESTION

    /**
     * A question counts as "with image" only if at least one non-default picture remains. A
     * question whose only picture is a default one falls to QNA_WITHOUT_IMAGE.
     */
    private fun isQnaWithImage(style: BaseStyle) = isQnaType(style) && getPicturesExceptDefault(style).isNullOrEmpty().not()

    private fun isQnaWithoutImage(style: BaseStyle) = isQnaType(style) && getPicturesExceptDefault(style).isNullOrEmpty()

    /**
     * Gives each card one column, so three cards fill a row under the span count set in init.
     */
    private object SingleSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return 1
        }
    }

    /**
     * Keeps a reference to the style and the controller, so a click can look up the id and Q&A
     * type when it happens.
     */
    private class CardClickListener(private val style: BaseStyle, private val controller: NewHashtagFeedController) : View.OnClickListener {
        override fun onClick(v: View) {
            controller.onClickStyleCard(v, style.id, controller.isQnaType(style))
        }
    }

    /**
     * A null or blank id does nothing. Otherwise questions open QnaFullViewActivity and all other
     * styles open StyleDetailActivity, both tagged with the hashtag feed new-tab screen.
     */
    private fun onClickStyleCard(v: View, styleId: String?, isQnaType: Boolean) {
        if (styleId.isNullOrBlank()) {
            return
        }
        if (isQnaType) {
            QnaFullViewActivity.start(v.context, styleId, previousScreen = ScreenType.HASHTAG_FEED_NEW_TAB.screenName)
        } else {
            StyleDetailActivity.start(v.context, styleId, ScreenType.HASHTAG_FEED_NEW_TAB.label, ScreenType.HASHTAG_FEED_NEW_TAB.screenName)
        }
    }

    /**
     * An empty list makes buildModels add no models, so the grid is cleared.
     */
    fun clearData() {
        setData(emptyList())
    }

    /**
     * Components other than ThreeGrid, and items that are not BaseStyle, are skipped with no model
     * added. Each card's Epoxy id is the style's id, and its image size uses the controller's span
     * count of 3 with one column.
     */
    override fun buildModels(components: List<Component>) {
        components.forEach { component ->
            if (component is ThreeGrid) {
                component.items
                    .filterIsInstance<BaseStyle>()
                    .forEach { style ->
                        NewStyleCardModelViewModel()
                            .id(style.id)
                            .setImageViewSize(NewStyleCardModelView.GridInformation(spanCount, 1))
                            .loadStyleImage(getThumbnailImageUrl(style))
                            .setIndicatorWithCardType(getCardType(style))
                            .also {
                                // Only question styles get a title and a Q&A style. The card type
                                // is worked out a second time here by the same getCardType call.
                                if (isQnaType(style)) {
                                    it.setQnaTitle(style.description)
                                        .setQnaStyle(getCardType(style))
                                }
                            }
                            .setOnClickListener(CardClickListener(style, this))
                            .spanSizeOverride(SingleSpanLookup)
                            .also { add(it) }
                    }
            }
        }
    }
}
