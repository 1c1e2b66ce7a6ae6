/*
 * A frame view that shows the description header parsed from HTML markup into styled text in a
 * single text view.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.tortefen.android.binding.ViewGoodsDetailDescriptionHeaderBinding

class GoodsDetailDescriptionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGoodsDetailDescriptionHeaderBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewGoodsDetailDescriptionHeaderBinding.inflate(inflater, this)
    }

    /**
     * The header comes as HTML and shows as its text; passing null clears it.
     */
    fun setHeader(header: CharSequence?) {
        // toString drops any spans already on the CharSequence before it is parsed, and legacy
        // mode separates block elements with blank lines.
        binding.headerText.text = header?.let { HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

}
