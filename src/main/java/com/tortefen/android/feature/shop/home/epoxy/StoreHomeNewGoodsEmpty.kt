/*
 * Shows the empty state for a category with no new goods, as centered, styled text. The message is
 * fixed in the initializer. Padding is not read from attributes and comes only through
 * `applyPadding`.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.setTextAppearanceCompat

class StoreHomeNewGoodsEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextAppearanceCompat(R.style.S13RegularGray100)
        text = "\ud574\ub2f9 \uce74\ud14c\uace0\ub9ac\uc758 \uc0c8\ub85c\uc6b4 \uc0c1\ud488\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.\n\ub2e4\ub978 \uce74\ud14c\uace0\ub9ac\uc758 \uc0c8\ub85c\uc6b4 \uc0c1\ud488\uc744 \ud655\uc778\ud574\ubcf4\uc138\uc694."
    }

    /**
     * A null rectangle keeps the current padding. Otherwise all four sides are replaced together.
     */
    fun applyPadding(padding: Rect?) {
        if (padding != null) {
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }
    }
}
