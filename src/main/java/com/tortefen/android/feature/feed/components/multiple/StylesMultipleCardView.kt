/*
 * A RelativeLayout card that implements StyleCarouselComponent and delegates both layout and
 * comment binding to StyleCarouselComponent.StyleCarouselDelegate, passing itself as the
 * component. The overridden properties hold the state that delegate works with. goodsViewType
 * starts from the constructor argument, which defaults to GoodsEmpty.
 */
package com.tortefen.android.feature.feed.components.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tortefen.android.feature.feed.components.StyleCardViews
import com.tortefen.android.feature.feed.components.StyleCarouselComponent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import java.util.ArrayList

class StylesMultipleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    goodsViewType: StyleCardViews.GoodsViewType = StyleCardViews.GoodsViewType.GoodsEmpty
) : RelativeLayout(context, attrs, defStyle), StyleCarouselComponent {

    override var viewWidth: Int = 0
    override var currentStyleCardData: BaseStyle? = null
    /**
     * This points at the card itself, so the delegate treats the whole layout as the current view.
     */
    override var currentView: View = this
    override var currentScreen: String? = null
    override var goodsViewType: StyleCardViews.GoodsViewType? = goodsViewType
    override var onStyleClicked: (styleId: String, goodsInfo: Int) -> Unit = { _, _ -> }
    override var onViewCountInformationClicked: ((View) -> Unit)? = null

    init {
        // Layout is applied once here, before any bindStyle call.
        StyleCarouselComponent.StyleCarouselDelegate.applyLayout(this, this)
    }

    fun bindStyle(view: View, style: BaseStyle?, comments: ArrayList<Comment>?, isFullWidth: Boolean) {
        // A null style returns early and leaves whatever was bound before in place.
        style ?: return

        StyleCarouselComponent.StyleCarouselDelegate.bindComments(this, view, style, comments, isFullWidth)
    }
}
