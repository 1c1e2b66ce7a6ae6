/*
 * Shows a horizontal, vertically centred row of minus and plus buttons and a quantity text. The
 * view keeps no count of its own, so the owner wires both click listeners and pushes each new
 * quantity in.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.binding.GoodsDetailNoOptionItemBinding

class GoodsDetailNoOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = GoodsDetailNoOptionItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setMinusClickListener(l: OnClickListener?) {
        binding.minusButton.setOnClickListener(l)
    }

    fun setPlusClickListener(l: OnClickListener?) {
        binding.plusButton.setOnClickListener(l)
    }

    fun setQuantity(quantity: Int?) {
        // A null quantity clears the text rather than showing "null".
        binding.quantityText.text = quantity?.toString() ?: ""
    }
}
