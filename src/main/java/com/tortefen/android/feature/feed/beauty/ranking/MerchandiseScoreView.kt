/*
 * Draws a score as a row of flame icons, one ImageView per point. The i-th icon uses the i-th
 * drawable of scorePresentIconList, so each position can have its own image. setScore clears
 * earlier icons first, so it can be called again for a new score.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.common.view.DrawableUtils
import com.tortefen.common.util.ViewUtils
import kotlin.math.min

/**
 * The alias only marks that the list holds drawable resource ids.
 */
typealias DrawableResId = Int

class MerchandiseScoreView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        orientation = HORIZONTAL
    }

    fun setScore(score: Int) {
        if (childCount > 0) removeAllViews()

        // A null or empty icon list leaves the row empty.
        val iconRes = scorePresentIconList ?: return

        val count = iconRes.size

        if (count == 0) return

        val convertedScore = score
        // The icon count is capped at the list size. A score of 3 shows fire1 to fire3, 8 shows
        // all five, and 0 or a negative score shows none.
        for (i in 0 until min(count, convertedScore) step 1) {
            val iconView = createIconView(iconRes[i])
            addView(iconView)
        }
    }

    // Flame
    var scorePresentIconList: ArrayList<DrawableResId>? = arrayListOf(R.drawable.ic_beauty_ranking_fire1,
        R.drawable.ic_beauty_ranking_fire2,
        R.drawable.ic_beauty_ranking_fire3,
        R.drawable.ic_beauty_ranking_fire4,
        R.drawable.ic_beauty_ranking_fire5)


    /**
     * Each icon is 10 by 13dp with a 2dp right gap, and the drawable is centered without scaling.
     */
    private fun createIconView(iconRes: Int): View {
        val iconView = ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewUtils.dpToPx(this, 10), ViewUtils.dpToPx(this, 13))
                .also {
                    it.rightMargin = ViewUtils.dpToPx(this, 2)
                }
            DrawableUtils.loadImage(this, iconRes) // Flame
            scaleType = ImageView.ScaleType.CENTER
        }
        return iconView
    }
}
