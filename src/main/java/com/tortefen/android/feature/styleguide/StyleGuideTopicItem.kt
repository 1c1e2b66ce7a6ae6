/*
 * A vertical LinearLayout that inflates a topic item layout into itself and exposes setters the
 * caller uses to drive its appearance. Focus changes the bottom line colour and the arrow
 * direction, selection changes the topic text style, and the label is shown only when it has
 * visible text. The view keeps no state of its own beyond the binding.
 */
package com.tortefen.android.feature.styleguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.ui.binding.ViewStyleGuideTopicItemBinding
import com.tortefen.android.R
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setRightDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible

class StyleGuideTopicItem
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStyleGuideTopicItemBinding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate attaches the inflated children directly to this layout.
        binding = ViewStyleGuideTopicItemBinding.inflate(inflater, this)
        orientation = VERTICAL
    }

    fun setIsTopicFocused(isFocused: Boolean) {
        // Focused shows a darker line and an up arrow; unfocused shows a lighter line and a down
        // arrow.
        binding.bottomLine.setBackgroundColorResource(if (isFocused) R.color.gray_100 else R.color.gray_20)
        binding.topic.setRightDrawableRes(if (isFocused) R.drawable.ic_arrow_up_24_line else R.drawable.ic_arrow_down_24_line)
    }

    fun setIsTopicSelected(isSelected: Boolean) {
        binding.topic.setTextAppearanceCompat(if (isSelected) R.style.S24BoldPointLightMode else R.style.S24BoldGray100)
    }

    fun setTopic(topic: CharSequence?) {
        binding.topic.text = topic
    }

    fun setLabel(label: CharSequence?) {
        // Null, empty or whitespace-only labels hide the label instead of showing blank text.
        if (label == null || label.isBlank()) {
            binding.label.setInvisible()
        } else {
            binding.label.text = label
            binding.label.setVisible()
        }
    }

    fun setLabelTextAppearance(@StyleRes styleResId: Int?) {
        // A null style leaves the label's current appearance unchanged.
        styleResId?.let {
            binding.label.setTextAppearanceCompat(styleResId)
        }
    }

    fun setOnItemClick(listener: View.OnClickListener?) {
        // The listener covers the whole item, and passing null removes it.
        setOnClickListener(listener)
    }
}
