/*
 * Shows one selectable sub-option row: its name with any price difference, plus a stock line that
 * may say sold out or give the count. The four public properties are plain fields, so a caller
 * sets them and then calls updateContent, which rebuilds the texts, text style and enabled state.
 * Changing a property on its own redraws nothing.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailSubOptionItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.utils.NumberFormatUtils

class GoodsDetailSubOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var subOptionName: CharSequence? = null

    var additionalPrice: Int? = null

    var stock: Int? = null

    var stockHidden: Boolean? = null

    private val binding = GoodsDetailSubOptionItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
        setPadding(dipIntToPixels(12), 0, dipIntToPixels(12), 0)
    }

    fun updateContent() {
        // Null and zero both mean no price difference and show the bare name. A positive price
        // gets a leading plus sign; a negative one is formatted as it is, with no plus added.
        if (additionalPrice != null && additionalPrice != 0) {
            binding.subOptionNameText.text = if (additionalPrice!! < 0) {
                "$subOptionName (${NumberFormatUtils.format2(additionalPrice!!)}원)"
            } else {
                "$subOptionName (+${NumberFormatUtils.format2(additionalPrice!!)}원)"
            }
        } else {
            binding.subOptionNameText.text = subOptionName
        }

        // For example, stock 0 disables the row as sold out. Stock 5 with stockHidden false shows
        // the stock string filled with 5. Stock 5 with stockHidden true or null, or a null stock,
        // clears the stock text.
        if (stock != null && stock!! <= 0) {
            isEnabled = false
            TextViewCompat.setTextAppearance(binding.subOptionNameText, R.style.Body2Gray200)
            binding.stockText.text = context.getString(R.string.cmrc_soldout)
        } else if (stock != null && stockHidden != null && !stockHidden!!) {
            isEnabled = true
            TextViewCompat.setTextAppearance(binding.subOptionNameText, R.style.Body2Gray800)
            binding.stockText.text = context.getString(R.string.cmrc_stock_info, stock)
        } else {
            isEnabled = true
            TextViewCompat.setTextAppearance(binding.subOptionNameText, R.style.Body2Gray800)
            binding.stockText.text = null
        }
    }

    fun setOnClick(l: OnClickListener?) {
        setOnClickListener(l)
    }
}
