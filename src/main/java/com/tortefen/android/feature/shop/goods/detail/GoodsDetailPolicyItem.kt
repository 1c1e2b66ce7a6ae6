/*
 * Horizontal row that inflates its own layout and shows one line of policy text with fixed side
 * and bottom padding.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.binding.GoodsDetailPolicyItemBinding
import com.tortefen.common.util.dipIntToPixels

class GoodsDetailPolicyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding =
        GoodsDetailPolicyItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation = HORIZONTAL

        // This gives 20dp on the left and right, nothing on top and 16dp below, each converted to
        // pixels for the current screen density.
        setPadding(dipIntToPixels(20), 0, dipIntToPixels(20), dipIntToPixels(16))
    }

    /**
     * A null policy leaves the row with empty text.
     */
    fun setPolicy(policy: CharSequence?) {
        binding.policyItemText.text = policy
    }
}
