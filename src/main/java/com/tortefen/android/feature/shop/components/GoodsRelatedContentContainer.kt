/*
 * Stacks related-content sections vertically on a gray background. bindContent turns a styles,
 * recommended-goods or catalogs content into a horizontally scrolling section, and
 * addRecommendList appends a grid-style recommended list. Every child added after the first gets a
 * 16dp top gap, so call order decides spacing. dispatchImpression forwards a create-or-scroll
 * signal to each child type that tracks impressions.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.shop.content.GoodsRecommenededGoodsContent
import com.tortefen.network.model.shop.content.GoodsRelatedCatalogsContent
import com.tortefen.network.model.shop.content.GoodsRelatedStylesContent
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class GoodsRelatedContentContainer @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Overwritten by every bindContent call before its section is built, and passed into that
    // HorizontalScrollContentFrameView.
    var referrer: String? = null

    init {
        orientation = LinearLayout.VERTICAL
        backgroundResource = R.color.gray50
    }

    // Null content is ignored. An unknown content type still adds an empty View, which counts as a
    // child for later top margins. Catalog sections never get a button.
    fun bindContent(content: BaseContent?, referrer: String, baseContentIndex: Int) {
        if (content == null) {
            return
        }
        this.referrer = referrer
        val sectionView: View = when (content){
            is GoodsRelatedStylesContent -> createSectionView(BaseContent.ContentType.GoodsRelatedStyles, content.title, content.button, content.data as ArrayList<BaseContent>, content.total, content.recommendType, baseContentIndex)
            is GoodsRecommenededGoodsContent -> createSectionView(BaseContent.ContentType.GoodsRecommendedGoodsList, content.title, content.button, content.data as ArrayList<BaseContent>, content.total, content.recommendType, baseContentIndex)
            is GoodsRelatedCatalogsContent -> createSectionView(BaseContent.ContentType.GoodsRelatedCatalogs, content.title, null, content.data as ArrayList<BaseContent>, content.total, content.recommendType, baseContentIndex)
            else -> View(context)
        }
        addView(sectionView)
    }

    fun addRecommendList(content: GoodsRecommenededGoodsContent?, pageName: String?) {
        if (content == null) {
            return
        }
        // Index -1 marks this list in its impression events. The top gap depends on children
        // already added, and the bottom gap applies only when the list shows no more button.
        val recommendListContainer = GoodsRecommendListContainer(context, content = content, pageName = pageName, contentType = BaseContent.ContentType.GoodsRecommendedGoodsList, recommendType = content.recommendType, index = -1).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                if (this@GoodsRelatedContentContainer.childCount > 0) {
                    topMargin = dip(16)
                }
                if (content.button == null && content.paging?.next.isNullOrBlank()) {
                    // The default bottom margin should be applied when
                    // the list has exposed all the content.
                    bottomMargin = dip(16)
                }
            }
        }
        addView(recommendListContainer)
    }

    // The margin is computed before the view is added, so the first section sits flush and each
    // later one starts 16dp lower.
    private fun createSectionView(contentType: BaseContent.ContentType, title: String?, button: ActionButton?, data: ArrayList<BaseContent>, total: String?, recommendType: String?, baseContentIndex: Int): View {
        val view = HorizontalScrollContentFrameView(context, title = title, items = data,
                button = button, total = total, contentType = contentType, referrer = referrer, recommendType = recommendType,
                baseContentIndex = baseContentIndex).apply {
            backgroundResource = R.drawable.rect_white_bottom_0_5dp_gray

            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (this@GoodsRelatedContentContainer.childCount > 0) {
                    topMargin = dip(16)
                }
            }
        }
        return view
    }

    // fromCreate becomes the list container's fromLayout flag, so true selects the layout-based
    // check. Children of other types, such as the placeholder View, are skipped.
    fun dispatchImpression(fromCreate: Boolean) {
        val N = childCount
        for (i in 0 until N) {
            val view = getChildAt(i)
            when (view) {
                is HorizontalScrollContentFrameView -> {
                    view.applyVisibility(fromCreate)
                }
                is GoodsRecommendListContainer -> {
                    view.updateImpression(fromCreate)
                }
            }
        }
    }
}
