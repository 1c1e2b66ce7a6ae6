/*
 * Single-label view that shows a total price; setPriceLabel passes the text through unchanged.
 */
package com.tortefen.ui.feature.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TotalPriceBinding as ViewTotalPriceBinding

/**
 * 총 금액을 나타내는 뷰
 */
class TotalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewTotalPriceBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setPriceLabel(priceLabel: CharSequence?) {
        // Null clears the text; unlike SubOptionView's labels, this label's visibility is never
        // changed here.
        binding.priceLabel.text = priceLabel
    }

}
