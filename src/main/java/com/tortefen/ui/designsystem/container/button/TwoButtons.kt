/*
 * A bar with a negative and a positive button, inflated from TwoButtonsBinding with 12 dp padding
 * on every side.
 */
package com.tortefen.ui.designsystem.container.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoButtonsBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingAll

class TwoButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: TwoButtonsBinding

    init {
        binding = TwoButtonsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        setPaddingAll(dipIntToPixels(12))
    }

    fun setNegativeButtonVisible(visible: Boolean?) {
        // A null value counts as false, and the negative button and the space view are shown or
        // hidden together.
        binding.negative.visibility = if(visible == true) VISIBLE else GONE
        binding.space.visibility = if(visible == true) VISIBLE else GONE
    }

    fun setNegativeClickListener(listener: OnClickListener?) {
        binding.negative.setOnClickListener(listener)
    }

    fun setNegativeText(text: String) {
        binding.negative.text = text
    }

    fun setPositiveClickListener(listener: OnClickListener?) {
        binding.positive.setOnClickListener(listener)
    }

    fun setPositiveText(text: String) {
        binding.positive.text = text
    }

}
