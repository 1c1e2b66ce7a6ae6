/*
 * Renders a rounded filter chip that shows the label for a sort key, with a tinted caret drawn at
 * its end. All styling is applied in `init`, and the label changes only through the `sortType`
 * setter.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.util.extensions.DrawableHelper
import com.tortefen.android.util.extensions.tint
import org.jetbrains.anko.dip

internal class CategorySortButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Keys are the companion's sort constants, and each maps to the label shown for it.
     */
    private val sortTypeLabelMap = mapOf(
        SORT_TYPE_SCORE_DESC to "인기순",
        SORT_TYPE_DATE_DESC to "최신순",
        SORT_TYPE_PRICE_ASC to "가격↓",
        SORT_TYPE_PRICE_DESC to "가격↑",
        SORT_TYPE_RATE_DESC to "할인율"
    )

    /**
     * The initializer does not run the setter, so no label is shown until `sortType` is assigned.
     * A key missing from the map sets the text to null, which leaves the chip blank.
     */
    var sortType: String = SORT_TYPE_DEFAULT
        set(value) {
            field = value
            text = sortTypeLabelMap[value]
        }

    init {
        setBackgroundResource(R.drawable.category_filter_bg)
        gravity = Gravity.CENTER_VERTICAL
        // The padding sits between the label and the caret; the end padding is smaller than the
        // start, leaving room for the icon.
        compoundDrawablePadding = dip(2)
        setPadding(dip(12), 0, dip(8), 0)
        setTextColor(ContextCompat.getColorStateList(context, R.color.category_filter_text))
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_caret_down_16)?.also {
            it.tint(context, R.color.gray500)
        }
        DrawableHelper.setEndDrawable(this, drawable)
    }

    companion object {
        private const val SORT_TYPE_PRICE_ASC = "price-asc"
        private const val SORT_TYPE_PRICE_DESC = "price-desc"
        private const val SORT_TYPE_SCORE_DESC = "score-desc"
        private const val SORT_TYPE_DATE_DESC = "date-desc"
        private const val SORT_TYPE_RATE_DESC = "rate-desc"
        private const val SORT_TYPE_DEFAULT = SORT_TYPE_SCORE_DESC
    }
}
