/*
 * Builds a horizontal row of featured tiles from a mixed content list and reports analytics for
 * the tiles that are on screen. setContents rebuilds all children whenever the list changes. It
 * picks a style, collection or article tile by runtime type and skips any other type. Each tile is
 * 268dp tall, with an 8dp left gap unless it is at index 0. checkVisibleViews is meant to run
 * after setContents has added children: it waits 100ms, tests each child against the screen edges
 * and triggers that tile's tracking call.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.mapper.ArticleViewData
import com.tortefen.network.model.mapper.CollectionViewData
import com.tortefen.network.model.style.BaseStyle

/**
 * Horizontal container that hosts featured content tiles for the Beauty feed.
 */
class BeautyFeaturedListContainer : LinearLayout {

    /**
     * Last list passed to setContents, compared with List equality; a list with equal elements in
     * the same order skips the rebuild.
     */
    private var contents: List<BaseContent> = emptyList()

    /**
     * Sets wrap-content width and a 320dp height, taller than any 268dp tile; the three-argument
     * constructor repeats this setup.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setBackgroundRes(R.color.white)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(320))
        orientation = HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        setBackgroundRes(R.color.white)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(320))
        orientation = HORIZONTAL
    }

    /**
     * The margin index is the position in data, not the child count. If data[0] is an unsupported
     * type it adds no view, and the first visible tile, at idx 1, still gets the 8dp left margin.
     */
    fun setContents(data: List<BaseContent>) {
        if (data == contents) return
        if (this.childCount > 0) {
            this.removeAllViews()
        }
        contents = data
        data.forEachIndexed { idx, content ->
            val child = when (content) {
                is BaseStyle -> createStyleView(idx, content)
                is CollectionContent -> createCollectionView(idx, content)
                is ArticleOverView -> createArticleView(idx, content)
                else -> null
            }
            child?.let { addView(it) }
        }
    }

    /**
     * Writes the analytics fields onto the style object it was given, so the instance held in
     * contents changes too. A null style yields an empty plain View.
     */
    private fun createStyleView(position: Int, style: BaseStyle?): View {
        return style?.let {
            it.position = -1
            it.referrer = AnalyticsScreen.BEAUTY_FEED.screenName
            it.previousScreen = null
            it.currentScreen = AnalyticsScreen.BEAUTY_FEED.screenName
            BeautyFeaturedStyleTileView(context, it).apply {
                // Style tiles are 180dp wide, while collection and article tiles are 320dp.
                val params = LayoutParams(dpToPx(180), dpToPx(268))
                if (position != 0) params.leftMargin = dpToPx(8)
                layoutParams = params
            }
        } ?: View(context)
    }

    private fun createCollectionView(position: Int, content: CollectionContent?): View {
        return content?.let {
            BeautyFeaturedCollectionTileView(context, CollectionViewData.fromCollectionContent(it)).apply {
                val params = LayoutParams(dpToPx(320), dpToPx(268))
                if (position != 0) params.leftMargin = dpToPx(8)
                layoutParams = params
            }
        } ?: View(context)
    }

    private fun createArticleView(position: Int, article: ArticleOverView?): View {
        return article?.let {
            BeautyFeaturedArticleTileView(context, ArticleViewData.fromArticleContent(it)).apply {
                val params = LayoutParams(dpToPx(320), dpToPx(268))
                if (position != 0) params.leftMargin = dpToPx(8)
                layoutParams = params
            }
        } ?: View(context)
    }

    /**
     * Each call posts a new check 100ms later and fires tracking again for every tile that passes,
     * so repeated calls send repeated events.
     */
    fun checkVisibleViews() {
        try {
            postDelayed({
                val childCount = this.childCount
                val screenWidth = ScreenUtils.DisplayHelper.width(context)
                val rightLimit = screenWidth - dpToPx(32)
                for (index in 0 until childCount) {
                    val child = getChildAt(index)
                    val rect = Rect()
                    child.getGlobalVisibleRect(rect)
                    val left = rect.left
                    val right = rect.right
                    // A tile counts as visible if its left edge is in [0, screenWidth - 32dp) or
                    // its right edge is in [32dp, screenWidth). Example with screenWidth 1080 and
                    // 32dp = 96px: left 1000 and right 1080 fail both tests, because 1000 ≥ 984
                    // and until excludes 1080. Left 900 passes.
                    if ((left in 0 until rightLimit) || (right in dpToPx(32) until screenWidth)) {
                        applyViewAction(child)
                    } else {
                        // A tile failing both tests is skipped; tiles after it are still
                        // checked.
                        continue
                    }
                }
            }, 100)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Style tiles report an impression, article and collection tiles call their trackClick, and
     * any other view is ignored.
     */
    private fun applyViewAction(view: View) {
        when (view) {
            is BeautyFeaturedStyleTileView -> view.trackImpression()
            is BeautyFeaturedArticleTileView -> view.trackClick()
            is BeautyFeaturedCollectionTileView -> view.trackClick()
        }
    }
}
