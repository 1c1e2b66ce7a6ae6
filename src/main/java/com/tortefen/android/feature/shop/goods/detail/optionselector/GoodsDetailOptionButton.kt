/*
 * Renders one option slot as a button whose look and enabled state follow an OptionState passed to
 * setState. The outer frame holds the click listener and a foreground drawable. The inner
 * optionButton text view gets the label, background, trailing arrow icon and text style. In the
 * non-selectable state the frame is disabled, which stops its click listener from firing.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailOptionButtonBinding
import com.tortefen.common.util.setBackgroundRes

class GoodsDetailOptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The three cases choose the styling in setState. The label is declared nullable here, though
     * every subclass supplies a non-null one.
     */
    sealed class OptionState {
        data class Selected(override val subOptionName: String) : OptionState()
        data class NotSelected(override val subOptionName: String) : OptionState()
        data class Disabled(override val subOptionName: String) : OptionState()

        abstract val subOptionName: String?
    }

    private val binding = GoodsDetailOptionButtonBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.rounded_rect_gray_btn_foreground)
    }

    fun setOnOptionClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Every branch sets the enabled flag, background, icon and text style, so a reused button
     * never keeps the look of an earlier state.
     */
    fun setState(state: OptionState?) = with(binding.optionButton) {
        text = state?.subOptionName

        when (state) {
            is OptionState.Selected -> {
                this@GoodsDetailOptionButton.isEnabled = true
                setBackgroundRes(R.drawable.rounded_rect_f3_outline_e6)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_option_arrow_up, 0)
                TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
            }
            is OptionState.NotSelected -> {
                this@GoodsDetailOptionButton.isEnabled = true
                setBackgroundRes(R.drawable.rounded_f3_gray_outline_green)
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_com_option_arrow_down_actv,
                    0
                )
                TextViewCompat.setTextAppearance(this, R.style.Body2Gray400)
            }
            else -> {
                // Reached both for Disabled and for a null state, which also leaves the label
                // empty; the button shows a plain down arrow and cannot be clicked.
                this@GoodsDetailOptionButton.isEnabled = false
                setBackgroundRes(R.drawable.rounded_rect_f3_outline_e6)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_option_arrow_down, 0)
                TextViewCompat.setTextAppearance(this, R.style.Body2Gray400)
            }
        }
    }
}
