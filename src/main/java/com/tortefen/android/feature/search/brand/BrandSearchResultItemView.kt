/*
 * A text row for one brand search result that bolds the part of the label matching the keyword.
 * Setting label or keywordForBold does not change the shown text; bindText must run afterwards to
 * build it, with a bold span when a match exists. The init block sets fixed padding, text colour
 * and a 16dp text size.
 */
package com.tortefen.android.feature.search.brand

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingSymmetric
import com.tortefen.common.util.setTextColorRes

class BrandSearchResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var keywordForBold: String? = null
    var label: String? = null

    /**
     * Padding is given in dp and converted to pixels, so the row keeps the same size across screen
     * densities.
     */
    init {
        background = ContextCompat.getDrawable(context, R.drawable.selector_rect_white_background)
        setPaddingSymmetric(
            dipIntToPixels(20),
            dipIntToPixels(19)
        )
        includeFontPadding = false
        setTextColorRes(R.color.gray800)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

    @SuppressLint("DefaultLocale")
    fun bindText() {
        var charSequence: CharSequence? = label
        keywordForBold?.takeIf { it.isNotEmpty() }?.let { keyword ->
            label?.takeIf { it.isNotEmpty() }?.let { label ->
                var index = label.lowercase()
                    .indexOf(keyword.lowercase())
                if (index >= 0) {
                    charSequence = SpannableStringBuilder(label).also {
                        it.setSpan(StyleSpan(Typeface.BOLD), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        text = charSequence
    }

    fun setClickListener(listener: View.OnClickListener?) = setOnClickListener(listener)
}
