/*
 * Builds a fixed-height vertical text block for one ranked merchandise item: a brand line, a bold
 * name line, and a row with flame score icons and a related-styles count. Both constructors build
 * the same child views in code and give each a resource id. bind later finds the children by those
 * ids, so the ids set at creation and the lookups in bind must stay in sync. Children are added in
 * top-to-bottom order: brand, name, score row.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.CountFormatter
import com.tortefen.common.view.TextStyleUtils
import com.tortefen.common.util.ViewUtils
import com.tortefen.network.model.mapper.MerchandiseViewData

class BeautyRankingTextContainerView : LinearLayout {

    constructor(context: Context) : super(context) {
        // The container sets its own RelativeLayout params with a 56dp height. The children fit
        // inside it: brand 15dp, name 2dp margin plus 17dp, and score row 7dp margin plus 13dp,
        // for 54dp in all.
        layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, ViewUtils.dpToPx(this, 56)) // 56dp
        orientation = VERTICAL

        addView(createBrandView()) // - brand name

        addView(createNameView()) // - merchandise name

        addView(createScoreRow()) // - merchandise score row
    }

    /**
     * Runs the same build steps as the single-argument constructor, so a change to one must be
     * made in both.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, ViewUtils.dpToPx(this, 56)) // 56dp
        orientation = VERTICAL

        addView(createBrandView()) // - brand name

        addView(createNameView()) // - merchandise name

        addView(createScoreRow()) // - merchandise score row
    }

    /**
     *  -> score row
     */
    private fun createScoreRow(): View {
        val layout = LinearLayout(context)
        // The 13dp row height matches the 13dp heights of the score view and the count view inside
        // it.
        layout.layoutParams = LayoutParams(MATCH_PARENT, ViewUtils.dpToPx(layout, 13)).apply {
            topMargin = ViewUtils.dpToPx(layout, 7)
        }

        layout.addView(createScoreView())

        layout.addView(createRelatedCountView())

        return layout
    }

    /**
     *  -> merchandise name (bold)
     */
    private fun createNameView(): View {
        val view = TextView(context)
        view.id = R.id.beautyRankingMerchandiseNameId

        view.layoutParams = LayoutParams(MATCH_PARENT, ViewUtils.dpToPx(view, 17)).apply {
            topMargin = ViewUtils.dpToPx(view, 2)
        }
        view.includeFontPadding = false
        view.ellipsize = TextUtils.TruncateAt.END
        TextStyleUtils.setBold(view, true)
        // setLines(1) fixes the height to one line, and maxLines with END ellipsize trims a long
        // name with a trailing ellipsis.
        view.setLines(1)
        view.maxLines = 1
        TextViewCompat.setTextAppearance(view, R.style.Body2BoldGray800)

        return view
    }

    /**
     *  -> merchandise brand name
     */
    private fun createBrandView(): View {
        val view = TextView(context)
        view.id = R.id.beautyRankingMerchandiseBrandId
        view.layoutParams = LayoutParams(MATCH_PARENT, ViewUtils.dpToPx(view, 15))
        view.includeFontPadding = false
        view.ellipsize = TextUtils.TruncateAt.END
        view.maxLines = 1
        TextViewCompat.setTextAppearance(view, R.style.Caption2Gray400)

        return view
    }

    /**
     *  -> flame icons
     */
    private fun createScoreView(): View {
        val layout = MerchandiseScoreView(context)
        layout.id = R.id.beautyRankingMerchandiseScoreId

        layout.layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            ViewUtils.dpToPx(layout, 13))

        return layout
    }

    /**
     *  -> 관련 \n 스타일 수
     */
    private fun createRelatedCountView(): View {
        val view = TextView(context)
        view.id = R.id.beautyRankingMerchandiseRelatedCountId
        // The 4dp left margin separates the count text from the last flame icon.
        view.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, ViewUtils.dpToPx(view, 13)).apply {
            leftMargin = ViewUtils.dpToPx(view, 4)
        }
        view.includeFontPadding = false
        view.maxLines = 1
        TextViewCompat.setTextAppearance(view, R.style.Caption2Gray400)

        return view
    }

    /**
     * A null item returns at once, so the previously bound texts and icons stay on screen. Null
     * brand or name fields show empty text.
     */
    fun bind(data: MerchandiseViewData?) {
        if (data == null) return

        findViewById<TextView>(R.id.beautyRankingMerchandiseBrandId)!!.text = data.brand ?: ""

        findViewById<TextView>(R.id.beautyRankingMerchandiseNameId)!!.text = data.name ?: ""

        // The score string is parsed as a float and truncated, so "3.7" gives 3 flames. A null
        // score becomes "1.0", which gives one flame. A non-numeric string throws
        // NumberFormatException.
        findViewById<MerchandiseScoreView>(R.id.beautyRankingMerchandiseScoreId)!!
            .setScore((data.score ?: "1.0").toFloat().toInt())

        val relatedStyleCountView = findViewById<TextView>(R.id.beautyRankingMerchandiseRelatedCountId)!!
        val stylesCount = data.stylesCount ?: "0"

        // Only the exact string "0" hides the count. INVISIBLE keeps its space in the row, so the
        // flames do not shift.
        if (stylesCount == "0") {
            relatedStyleCountView.visibility = View.INVISIBLE
        } else {
            relatedStyleCountView.visibility = View.VISIBLE
            // The count is parsed as an Int, formatted by CountFormatter and inserted into the
            // n_related_styles format string; a non-integer string throws here.
            relatedStyleCountView.text = String.format(relatedStyleCountView.context.getString(R.string.n_related_styles), CountFormatter.format(stylesCount.toInt()))
        }
    }
}
